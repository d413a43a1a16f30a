package atl.client.gui;

import atl.scsi.sc;
import atl.server.service.library.LibraryInfo;
import atl.util.q;
import atl.util.qk;

import java.awt.Dimension;
import java.awt.Event;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.LayoutManager;
import java.net.MalformedURLException;
import java.util.Enumeration;
import java.util.Observable;
import java.util.Vector;

import sunw.admin.avm.base.gb;
import sunw.admin.avm.base.ComponentScroller;
import sunw.admin.avm.base.jj;
import sunw.admin.avm.base.mc;
import sunw.admin.avm.base.ControlBase;
import sunw.admin.avm.base.Context;
import sunw.admin.avm.base.Icon;
import sunw.admin.avm.base.xh;

public class LibraryIconViewer extends mc {

    private ComponentScroller scrollPane = new ComponentScroller();
    private xh iconPane;

    private Image iconImage;
    private int labelIndex;
    private int iconSpacing;

    private LibraryTableData libraryTableData;

    public LibraryIconViewer(gb view) {
 	super(view);

	// Create the scrollable icon viewing area
	scrollPane.ǔ(iconPane = new xh());
	add("Center", scrollPane);
    }

    public xh ѩ() {
        return iconPane;
    }

    public void setIconPane(xh pane) {
        ComponentScroller temp = scrollPane;
        iconPane = pane;
        temp.ǔ(iconPane);
    }

    public int getLabelIndex() {
	return labelIndex;
    }

    public void Ѯ(int labelIndex) {
	this.labelIndex = labelIndex;
    }

    public int getIconSpacing() {
        return iconSpacing;
    }

    public void setIconSpacing(int i) {
        iconSpacing = i;
        iconPane.setLayout(createIconLayout());
    }

    public Vector Ǚ() {
	return iconPane.ן();
    }

    public synchronized void update(Observable obj, Object arg) {
        qk.৳("In LibraryIconViewer.update");

        // If the update is coming from the table view
        // then it is just a row being deselected. So,
        // we just want to remove the currently selected
        // icon from the icon view. Do not repopulate the
        // entire icon view.
        if (arg instanceof String && (((String)arg).equals("deselect"))) {
            iconPane.ם();
        }

	else if (arg instanceof jj) {
	    jj model = (jj)arg;
	    Vector data = null;
            String libKey = null;

	    // Remove everything from the icon pane
	    iconPane.setLayout(null);
	    iconPane.removeAll();

	    // Add a appropriate icon and label to the icon pane
            LibraryInfo lib = null;
	    Enumeration e = model.ଟ();
	    while (e.hasMoreElements()) {
		data = (Vector)e.nextElement();
		String name = (String)data.elementAt(labelIndex);

                // Get the library and find out its status so we
                // know what icon to use
                libKey = (String) data.elementAt(data.size()-1); // Last column in vector is always our key
                // ѭ() must have been called before a model arrives. A row whose key matches no
                // library gets no icon.
                if ( (lib=libraryTableData.findLibraryByKey(libKey)) != null ) {
                    // Now build the image path name for the library icon 
                    String iconName = new String("./images/");

                    q deviceProps = (sc) lib.ƕ().ˀ(6); // 6 == device component for libraries
                    // For example, a value "X" for an offline library gives
                    // "./images/X_UNAVAIL.gif".
                    iconName += deviceProps.Ğ("DEVICE_DEF_VISUAL"); // The name of the icon is the same as the DDF name

                    if (lib.Ə() == 1) { // Off line status
                        iconName += "_UNAVAIL";
                    }
                    iconName += ".gif";

                    // Ok, the icon name is built, first load the image and create
                    // the component.
                    Image image = null;
                    // A malformed URL is logged and only this library is left out.
                    try {
                        image = Context.ٽ(iconName, ǘ());
                        // Now create the image and sl component and add to the view
                        iconPane.add(new Icon(image, name));
                    }
                    catch (MalformedURLException mue) {
                        qk.৲("Could not load in library image: " + iconName +
                             " Exception: " + mue);
                    }
                } else {
                    qk.৳("Could not find a matching library in the list so no image has been added to the IconViewer.");
                }
	    }

	    // Resetup the layout manager for the viewer
	    iconPane.setLayout(createIconLayout());
	    validate();
	}
    }

    /**
     * Handles events that are directly related to the icon viewer.
     */
    public boolean handleEvent(Event e) {
	if (e.id == Event.LIST_SELECT) {
	    // Returning false lets the LIST_SELECT keep propagating after it is forwarded as a
	    // ControlBase.
	    deliverEvent(new ControlBase(ǘ(),
						   e, 1));
	    return false;
	}
	else {
	    return super.handleEvent(e);
	}
    }

    /**
     * Reshapes the icon viewer and reflows the icons inside.
     */
    public void reshape(int x, int y, int width, int height) {
	super.reshape(x, y, width, height);
	iconPane.setLayout(createIconLayout());
    }

    /**
     * Creates the appropriate icon layout manager given the current
     * size of the viewer.
     */
    private LayoutManager createIconLayout() {
	// Example: a width of 500, icons 64 wide and a gutter of 16 give 500/80 = 6 columns. An empty
	// pane or a viewer narrower than one icon gives 1 column. Rows grow as needed.
	int gutter = iconSpacing;
	int cols = 1;

	if (iconPane.countComponents() > 0) {
	    // Get the size of the container and an individual icon
	    Dimension size = this.size();
	    Dimension isize = ((Icon)iconPane.getComponent(0)).size();

	    // Compute the number of columns we can display
	    cols = Math.max(size.width / (isize.width + gutter), 1);
	}
	return (new GridLayout(0, cols, gutter, gutter));
    }

    /**
     * Must be set before update() receives a model, since update() looks up libraries here.
     */
    public void ѭ(LibraryTableData libData) {
        qk.৳("In LibraryIconViewer.setLibraryTableData");
        libraryTableData = libData;
    }
}
