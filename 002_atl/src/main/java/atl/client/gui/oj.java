package atl.client.gui;

import atl.server.service.library.LibraryInfo;

import java.awt.Dimension;
import java.awt.Frame;

/**
Class CreateLibraryDialog shows the property book used to create a library.
*/
public class oj extends bg
{
  private LibraryInfo library;
  private fh libraryPanel;
  private MonitorApplet applet;


  public oj(Frame frame, boolean modal,
                             LibraryInfo library, MonitorApplet applet) {
    super(frame, "Create Library Property Book",
	  modal, "./images/Banner.gif", applet);
    this.applet = applet;

    z libEditorModel = new z();
    libraryPanel = new fh(library, applet, true, libEditorModel);
    add("Center", libraryPanel);
    libraryPanel.ϕ("Page: Create Library");
    setResizable(false);
  }

  public Dimension minimumSize() {
    return new Dimension(560, 600);
  }

  public Dimension preferredSize() {
    return minimumSize();
  }
  
  public fh _ۣ() {
    return libraryPanel;
  }
}
