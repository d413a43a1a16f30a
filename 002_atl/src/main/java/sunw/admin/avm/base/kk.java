package sunw.admin.avm.base;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * Lays the visible components out in one row, each at its preferred
 * width, separated by hgap.  The alignment places them down the row:
 * al.ษ and al.ส stretch them to its height, al.ศ centres them, al.ฦ puts them
 * at the bottom, the others at the top (vgap from the edges).
 * Written for this build from its callers.
 */
public class kk implements LayoutManager {

    private al alignment;
    private int hgap, vgap;

    public kk() {
	this(al.ฤ, 0, 0);
    }

    public kk(al alignment, int hgap, int vgap) {
	this.alignment = alignment;
	this.hgap = hgap;
	this.vgap = vgap;
    }

    public void addLayoutComponent(String name, Component comp) {
    }

    public void removeLayoutComponent(Component comp) {
    }

    public Dimension preferredLayoutSize(Container parent) {
	return layoutSize(parent, true);
    }

    public Dimension minimumLayoutSize(Container parent) {
	return layoutSize(parent, false);
    }

    private Dimension layoutSize(Container parent, boolean preferred) {
	Dimension size = new Dimension(0, 0);
	int n = 0;
	for (int i = 0; i < parent.countComponents(); i++) {
	    Component c = parent.getComponent(i);
	    if (!c.isVisible())
		continue;
	    Dimension d = preferred ? c.preferredSize() : c.minimumSize();
	    size.height = Math.max(size.height, d.height);
	    size.width += d.width + (n++ > 0 ? hgap : 0);
	}
	Insets insets = parent.insets();
	size.width += insets.left + insets.right;
	size.height += insets.top + insets.bottom + 2 * vgap;
	return size;
    }

    public void layoutContainer(Container parent) {
	Insets insets = parent.insets();
	int height = parent.size().height - insets.top - insets.bottom - 2 * vgap;
	int x = insets.left;
	for (int i = 0; i < parent.countComponents(); i++) {
	    Component c = parent.getComponent(i);
	    if (!c.isVisible())
		continue;
	    Dimension d = c.preferredSize();
	    int h = Math.min(d.height, height), y = insets.top + vgap;
	    if (alignment == al.ษ || alignment == al.ส)
		h = height;
	    else if (alignment == al.ศ)
		y += (height - h) / 2;
	    else if (alignment == al.ฦ)
		y += height - h;
	    c.reshape(x, y, d.width, h);
	    x += d.width + hgap;
	}
    }
}
