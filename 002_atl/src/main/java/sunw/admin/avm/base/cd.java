package sunw.admin.avm.base;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * Lays the visible components out in one column, each at its preferred
 * height, separated by vgap.  The alignment places them across the column:
 * al.ษ and al.ส stretch them to its width, al.ศ centres them, al.ฦ puts them
 * at the right, the others at the left (hgap from the edges).
 * Written for this build from its callers.
 */
public class cd implements LayoutManager {

    private al alignment;
    private int hgap, vgap;

    public cd() {
	this(al.ฤ, 0, 0);
    }

    public cd(al alignment) {
	this(alignment, 0, 0);
    }

    public cd(al alignment, int hgap, int vgap) {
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
	    size.width = Math.max(size.width, d.width);
	    size.height += d.height + (n++ > 0 ? vgap : 0);
	}
	Insets insets = parent.insets();
	size.width += insets.left + insets.right + 2 * hgap;
	size.height += insets.top + insets.bottom;
	return size;
    }

    public void layoutContainer(Container parent) {
	Insets insets = parent.insets();
	int width = parent.size().width - insets.left - insets.right - 2 * hgap;
	int y = insets.top;
	for (int i = 0; i < parent.countComponents(); i++) {
	    Component c = parent.getComponent(i);
	    if (!c.isVisible())
		continue;
	    Dimension d = c.preferredSize();
	    int w = Math.min(d.width, width), x = insets.left + hgap;
	    if (alignment == al.ษ || alignment == al.ส)
		w = width;
	    else if (alignment == al.ศ)
		x += (width - w) / 2;
	    else if (alignment == al.ฦ)
		x += width - w;
	    c.reshape(x, y, w, d.height);
	    y += d.height + vgap;
	}
    }
}
