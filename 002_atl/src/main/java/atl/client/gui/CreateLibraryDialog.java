package atl.client.gui;

import atl.server.service.library.Library;

import java.awt.Dimension;
import java.awt.Frame;

/**
Class CreateLibraryDialog shows the property book used to create a library.
*/
public class CreateLibraryDialog extends PropertyBookDialog
{
  private Library library;
  private LibraryPanel libraryPanel;
  private MonitorApplet applet;


  public CreateLibraryDialog(Frame frame, boolean modal,
                             Library library, MonitorApplet applet) {
    super(frame, "Create Library Property Book",
	  modal, "./images/Banner.gif", applet);
    this.applet = applet;

    LibraryEditorModel libEditorModel = new LibraryEditorModel();
    libraryPanel = new LibraryPanel(library, applet, true, libEditorModel);
    add("Center", libraryPanel);
    libraryPanel.setPage("Page: Create Library");
    setResizable(false);
  }

  public Dimension minimumSize() {
    return new Dimension(560, 600);
  }

  public Dimension preferredSize() {
    return minimumSize();
  }
  
  public LibraryPanel getLibraryPanel() {
    return libraryPanel;
  }
}
