/*
 * Builds a properties dialog, on the banner dialog set up by ImageDialog, that holds a
 * PropertyBook with one "Library Page Layout" page backed by a ViewModePanel for the given home.
 * The shorter constructor passes "Properties" as the title.
 */
package atl.client.gui;

import atl.util.cb;

import java.awt.Frame;
import java.awt.Image;

import sunw.admin.avm.base.PropertyBook;
import sunw.admin.avm.base.id;

/**
  *  This class supports the dialog used to
  *  set the attributes for the library.
  *  @see bg
  */

public class PropertiesDialog extends ImageDialog {
    PropertyBook page;
    private ViewModePanel layoutPanel;
    private LibMonitorHome home;
    private Image bannerImage;

    public PropertiesDialog(Frame parent, boolean modal,
                            LibMonitorHome home) {
        this(parent, "Properties", modal, home);
    }

    public PropertiesDialog(Frame parent, String title, boolean modal,
                            LibMonitorHome home) {
        super(parent, title, modal, "./images/Banner.gif", home);

        this.home = home;

        page = new PropertyBook(
                         new ListPanel(), new id(), new am());

        page.ϖ(home.logViewIcon);

        // The header text is "Page: ", then the value of cb.Ļ(), then " Home".
        page.ϕ(new StringBuffer().append("Page: ").append(
                          cb.Ļ()).append(" Home").toString());

        page.Ϯ(null);
        page.ϯ(null);
        page.ϑ().ਣ(null);
        // layoutPanel keeps a reference to the page's panel after it is handed to the book.
        page.ϥ("Library Page Layout",
                         layoutPanel = new ViewModePanel(home));

        add("Center", page);

    }

}
