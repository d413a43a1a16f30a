/*
 * Places each visible child of a container at its current location and sizes it to its preferred
 * size. The container's preferred or minimum size is the union of those child rectangles plus the
 * insets. Nothing is kept per component, so add and remove do nothing.
 */
package sunw.admin.avm.base;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Point;
import java.awt.Rectangle;

/**
 * A blackboard layout that uses a component's preferred size.
 *
 * @version 	1.8 10/02/96
 */

public class BulletinLayout implements LayoutManager {
    private static final String VERSION = "@(#)BulletinLayout.java 1.8 96/10/02 SMI";

    public void addLayoutComponent(String name, Component comp) {
    }

    public void removeLayoutComponent(Component comp) {
    }

    public Dimension preferredLayoutSize(Container target) {
	Insets insets = target.insets();
	Dimension dim = new Dimension(0, 0);
	int ncomponents = target.countComponents();
	// The start rectangle is (0,0,0,0) and the union keeps it, so the result reaches from the
	// origin to the far child edge. A child at (10,20) sized 30x40 gives 40x60, and insets of 5 on
	// every side make it 50x70.
	Rectangle prim = new Rectangle(0, 0);
        
	for (int i = 0; i < ncomponents; i++) {
	    Component comp = target.getComponent(i);
	    // Hidden children add nothing to the size and are not moved or resized by layoutContainer.
	    if (comp.isVisible()) {
		Dimension d = comp.preferredSize();
		Rectangle r = new Rectangle(comp.location());
		r.width = d.width;
		r.height = d.height;
		prim = prim.union(r);
	    }
	}

	dim.width = prim.width;
	dim.height = prim.height;
	dim.width += insets.left + insets.right;
	dim.height += insets.top + insets.bottom;

	return dim;
    }

    /**
     * Same computation as the preferred size, but uses each child's minimum size.
     */
    public Dimension minimumLayoutSize(Container target) {
	Insets insets = target.insets();
	Dimension dim = new Dimension(0, 0);
	int ncomponents = target.countComponents();
	Rectangle prim = new Rectangle(0, 0);
        
	for (int i = 0; i < ncomponents; i++) {
	    Component comp = target.getComponent(i);
	    if (comp.isVisible()) {
		Dimension d = comp.minimumSize();
		Rectangle r = new Rectangle(comp.location());
		r.width = d.width;
		r.height = d.height;
		prim = prim.union(r);
	    }
	}

	dim.width = prim.width;
	dim.height = prim.height;
	dim.width += insets.left + insets.right;
	dim.height += insets.top + insets.bottom;

	return dim;
    }

    /**
     * Neither insets nor the container's own size are consulted. Children keep their location and
     * only their size changes.
     */
    public void layoutContainer(Container target) {
	int ncomponents = target.countComponents();
        
	for (int i = 0; i < ncomponents; i++) {
	    Component comp = target.getComponent(i);
	    if (comp.isVisible()) {
		Dimension d = comp.preferredSize();
		Point loc = comp.location();
		comp.reshape(loc.x, loc.y,
			     d.width, d.height);
	    }
	}
    }

    public String toString() {
	return getClass().getName();
    }

    public String getVersion() {
	return VERSION;
    }
}
