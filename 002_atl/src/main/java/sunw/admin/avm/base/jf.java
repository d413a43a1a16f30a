package sunw.admin.avm.base;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Scrollbar;

/**
 * Layout manager for a scroller.  Places an optional header along the top,
 * an optional pin column at the left, the scroll area in the middle and the
 * scrollbars along the right and bottom edges.
 */

public class jf implements LayoutManager {

    private static final String version = 
    "@(#)ScrollerLayout.java 1.10 96/10/02 SMI";

    // the controller for all of our components
    private li controller;

    private Scrollbar horizontalScrollbar;
    private Scrollbar verticalScrollbar;
    
    private Component scroll;
    private Component header, pin; 

    private int margin = 2;

    public jf(li controller) {
	this.controller = controller;
    }

    public void addLayoutComponent(String name, Component comp) {
	if ("VerticalScrollbar".equals(name)) { 
	    if (comp instanceof Scrollbar) {
		verticalScrollbar = (Scrollbar)comp;
		return;
	    }
	} else if ("HorizontalScrollbar".equals(name)) {
	    if (comp instanceof Scrollbar) {
		horizontalScrollbar = (Scrollbar)comp;
		return;
	    }
	} else if ("Scroll".equals(name)) { 
	    scroll = comp;
	    return;
	} else if ("Header".equals(name)) { 
	    header = comp;
	    return;
	} else if ("Pin".equals(name)) { 
	    pin = comp;
	    return;
	} 
	throw new IllegalArgumentException("Illegal scroll component");
    }

    public void removeLayoutComponent(Component comp) {
	if (comp == verticalScrollbar) {
	    verticalScrollbar = null;
	    return;
	} else if (comp == horizontalScrollbar) {
	    horizontalScrollbar = null;
	    return;
	} else if (comp == scroll) {
	    scroll = null;
	    return;
	} else if (comp == header) {
	    header = null;
	    return;
	} else if (comp == pin) {
	    pin = null;
	    return;
	} 
    }

    // just return the container's current size

    public Dimension preferredLayoutSize(Container parent) {
	return parent.size();
    } 

    public Dimension minimumLayoutSize(Container parent) {
	Dimension minSize = new Dimension(10, 10);
	if (verticalScrollbar != null && verticalScrollbar.isVisible()) {
	    Dimension dim = verticalScrollbar.minimumSize();
	    minSize.width += dim.width;
	}
	if (horizontalScrollbar != null && horizontalScrollbar.isVisible()) {
	    Dimension dim = horizontalScrollbar.minimumSize();
	    minSize.height += dim.height;
	}
	if (header != null && header.isVisible()) {
	    Dimension dim = header.minimumSize();
	    minSize.height += dim.height;
	} 
	Insets insets = parent.insets();
	minSize.width += insets.left + insets.right + 2 * margin;
	minSize.height += insets.top + insets.bottom + 2 * margin;
	return minSize;
    }

    // lay out the header, pin, scroll area and scrollbars around each other

    public void layoutContainer(Container parent) {
	Dimension parentSize = parent.size();
	Dimension headerSize = new Dimension(0, 0);
	Dimension pinSize = new Dimension(0, 0);
	Dimension vsbarSize = new Dimension(0, 0);
	Dimension hsbarSize = new Dimension(0, 0);

	controller.ى();

        if (verticalScrollbar != null && verticalScrollbar.isVisible()) {
            vsbarSize = verticalScrollbar.preferredSize();
	}
        if (horizontalScrollbar != null && horizontalScrollbar.isVisible()) {
            hsbarSize = horizontalScrollbar.preferredSize();
	}
	if (header != null && header.isVisible()) {
	    headerSize = header.preferredSize();
	    header.reshape(0, 0,
			   parentSize.width - vsbarSize.width,
			   headerSize.height);
	} 
	if (pin != null && pin.isVisible()) {
	    pinSize = pin.preferredSize();
	    pin.reshape(0, headerSize.height + margin,  
			pinSize.width, parentSize.height - headerSize.height - 
			hsbarSize.height - 2 * margin);
	}
	if (scroll != null && scroll.isVisible()) {
	    // leave one spare pixel on the right and at the bottom
	    scroll.reshape(pinSize.width + margin, 
			   headerSize.height + margin,  
			   parentSize.width - pinSize.width - vsbarSize.width
			   - 2 * margin - 1,
			   parentSize.height - headerSize.height - 
			   hsbarSize.height - 2 * margin - 1);
	}
        if (verticalScrollbar != null && verticalScrollbar.isVisible()) {
	    verticalScrollbar.reshape(parentSize.width - vsbarSize.width, 
				      headerSize.height,  
				      vsbarSize.width,
				      parentSize.height - headerSize.height -  
				      hsbarSize.height);
	}
	if (horizontalScrollbar != null && horizontalScrollbar.isVisible()) {
	    horizontalScrollbar.reshape(pinSize.width, 
					parentSize.height - hsbarSize.height,
					parentSize.width - pinSize.width 
					- vsbarSize.width,
					hsbarSize.height);
	}
    }

    public String toString() {
        return getClass().getName() + "[scroll=" + scroll + "]";
    }

    public String getVersion() {
        return version;
    }
}
