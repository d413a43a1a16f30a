/*
 * Builds a dialog that shows a LibPropertyBook for the given library, with a new
 * OkResetCancelPanel passed in as its editor model. The dialog keeps one fixed size, and _ۣ hands
 * out the property book to callers.
 */
package atl.client.gui;

import atl.server.service.library.LibraryInfo;

import java.awt.Dimension;
import java.awt.Frame;

/**
Class CreateLibraryDialog shows the property book used to create a library.
*/
public class CreateLibraryDialog extends ImageDialog
{
  private LibraryInfo library;
  private LibPropertyBook libraryPanel;
  private MonitorApplet applet;


  public CreateLibraryDialog(Frame frame, boolean modal,
                             LibraryInfo library, MonitorApplet applet) {
    super(frame, "Create Library Property Book",
	  modal, "./images/Banner.gif", applet);
    this.applet = applet;

    OkResetCancelPanel libEditorModel = new OkResetCancelPanel();
    // The panel is stored in a field so that _ۣ can return the same instance later.
    libraryPanel = new LibPropertyBook(library, applet, true, libEditorModel);
    add("Center", libraryPanel);
    libraryPanel.ϕ("Page: Create Library");
    setResizable(false);
  }

  /**
   * Minimum and preferred size are both 560 by 600. Together with setResizable(false), the dialog
   * keeps that size.
   */
  public Dimension minimumSize() {
    return new Dimension(560, 600);
  }

  public Dimension preferredSize() {
    return minimumSize();
  }
  
  public LibPropertyBook _ۣ() {
    return libraryPanel;
  }
}
