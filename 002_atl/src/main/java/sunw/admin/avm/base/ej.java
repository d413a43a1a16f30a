package sunw.admin.avm.base;

import java.awt.Dimension;
import java.awt.Event;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.LayoutManager;
import java.util.Enumeration;
import java.util.Observable;
import java.util.Vector;

/**
 * A scrolling panel that shows the rows of a data model as a grid
 * of labelled icons.
 */
public class ej extends mc {
    
    /** Version number for IconViewer */
    private static final String VERSION = "@(#)IconViewer.java 1.2 97/02/18 SMI";

    private ComponentScroller scrollPane;
    private xh iconContainer;
    private Image icon;
    private int labelIndex;
    private int spacing;

    public ej (gb parent, Image icon) {
	super (parent);

	this.icon = icon;

	scrollPane = new ComponentScroller();

	scrollPane.ǔ (iconContainer = new xh());

	add ("Center", scrollPane);
    }

    public xh ګ() {
	return iconContainer;
    }

    public void ڮ (xh iconContainer) {

	this.iconContainer = iconContainer;

	scrollPane.ǔ (iconContainer);
    }

    public Image ڪ() {
	return icon;
    }

    public void گ (Image icon) {
	this.icon = icon;
    }

    public int ڬ() {
	return labelIndex;
    }

    /**
     * Used only when update rebuilds the icons, so a change shows on the next update.
     */
    public void ڰ (int labelIndex) {
	this.labelIndex = labelIndex;
    }

    public int ڭ() {
	return spacing;
    }

    /**
     * Spacing takes effect at once because the grid is rebuilt here.
     */
    public void ک (int spacing) {
	this.spacing = spacing;
	iconContainer.setLayout (createLayout());
    }

    public Vector Ǚ() {
	return iconContainer.ן();
    }

    public synchronized void update (Observable o, Object arg) {
	
	// A "deselect" string goes to ם, and a jj argument rebuilds every icon. Other arguments are
	// ignored.
	if ((arg instanceof String) && ((String)arg).equals ("deselect")) {
	    iconContainer.ם();
	} else if (arg instanceof jj) {
	    
	    jj model = (jj)arg;
	    
	    // Clear the layout so that no layouts are spawned by the
	    // removeAll() call
	    iconContainer.setLayout ((LayoutManager)null);
	    
	    // Remove all icons from the container
	    iconContainer.removeAll();
	    
	    // Iterate through the data model creating icons for each entry
	    Enumeration entries = model.ଟ();
	    
	    while (entries.hasMoreElements()) {
		// Each row must be a Vector holding a String at labelIndex. All icons share one image.
		Vector entry = (Vector)entries.nextElement();
		String iconLabel = (String)entry.elementAt (labelIndex);
		Icon iconLabelContainer =
				  new Icon (icon,
					    iconLabel);
		
		iconContainer.add (iconLabelContainer);
	    }

	    // Layout the attached icons
	    iconContainer.setLayout (createLayout());
	    
	    // Propagate the layout 
	    iconContainer.getParent().invalidate();
	    scrollPane.invalidate();
	    
	    // Revalidate changes
	    validate();
	}
    }

    /**
     * Forward list selections as content manager events
     */
    public boolean handleEvent (Event event) {

	if (event.id == Event.LIST_SELECT) {

	    ControlBase cme =
		new ControlBase (ǘ(),
					     event,
					     1);
	    // Returning false after delivering lets AWT pass the original event on to the parent as
	    // well.
	    deliverEvent (cme);
	    return false;
	    
	}

	return super.handleEvent (event);
    }

    /**
     * Recompute the layout
     */
    public void reshape (int x, int y, int width, int height) {
	super.reshape (x, y, width, height);
	// The column count follows the width, so the grid is rebuilt on every resize.
	iconContainer.setLayout (createLayout());
    }

    /**
     * Create the layout by computing the number of items that
     * will appear in each row.
     */
    private LayoutManager createLayout() {

	// Columns are the panel width divided by one item plus spacing, at least one. Example: width
	// 400, icon 64 and spacing 16 give 5. Only the first icon is measured, so all icons are taken
	// to be the same size.
	int columns = 1;

	if (iconContainer.countComponents() > 0) {
	    Dimension viewSize = size();
	    Dimension itemSize = ((Icon)iconContainer.getComponent(0)).size();

	    columns = Math.max ((viewSize.width)/(itemSize.width + spacing), 1);
	}

	// Zero rows lets GridLayout add as many rows as needed.
	return new GridLayout (0, columns, spacing, spacing);
    }
    
    public String ڨ() {
	return VERSION;
    }    
}
