package sunw.admin.avm.base;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * Lays the visible components out in one column (in one row for RowLayout), each
 * at its preferred height (width), separated by vgap (hgap).  The alignment
 * places them across the column (down the row): LayoutAlignment.ษ and LayoutAlignment.ส stretch them
 * to its width (height), LayoutAlignment.ศ centres them, LayoutAlignment.ฦ puts them at the right
 * (bottom), the others at the left (top), hgap (vgap) from the edges.
 * Written for this build from its callers.
 */
public class ColumnLayout implements LayoutManager {

    private LayoutAlignment alignment;
    private int hgap, vgap;
    private boolean row;

    public ColumnLayout() {
	this(LayoutAlignment.ฤ, 0, 0);
    }

    public ColumnLayout(LayoutAlignment alignment) {
	this(alignment, 0, 0);
    }

    public ColumnLayout(LayoutAlignment alignment, int hgap, int vgap) {
	this(alignment, hgap, vgap, false);
    }

    ColumnLayout(LayoutAlignment alignment, int hgap, int vgap, boolean row) {
	this.alignment = alignment;
	this.hgap = hgap;
	this.vgap = vgap;
	this.row = row;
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
	int along = 0, across = 0;
	int n = 0;
	for (int i = 0; i < parent.countComponents(); i++) {
	    Component c = parent.getComponent(i);
	    if (!c.isVisible())
		continue;
	    Dimension d = preferred ? c.preferredSize() : c.minimumSize();
	    across = Math.max(across, row ? d.height : d.width);
	    along += (row ? d.width : d.height) + (n++ > 0 ? (row ? hgap : vgap) : 0);
	}
	Insets insets = parent.insets();
	Dimension size = row ? new Dimension(along, across) : new Dimension(across, along);
	size.width += insets.left + insets.right + (row ? 0 : 2 * hgap);
	size.height += insets.top + insets.bottom + (row ? 2 * vgap : 0);
	return size;
    }

    public void layoutContainer(Container parent) {
	Insets insets = parent.insets();
	int room = row ? parent.size().height - insets.top - insets.bottom - 2 * vgap
		       : parent.size().width - insets.left - insets.right - 2 * hgap;
	int pos = row ? insets.left : insets.top;
	for (int i = 0; i < parent.countComponents(); i++) {
	    Component c = parent.getComponent(i);
	    if (!c.isVisible())
		continue;
	    Dimension d = c.preferredSize();
	    int length = row ? d.width : d.height;
	    int size = Math.min(row ? d.height : d.width, room);
	    int start = row ? insets.top + vgap : insets.left + hgap;
	    if (alignment == LayoutAlignment.ษ || alignment == LayoutAlignment.ส)
		size = room;
	    else if (alignment == LayoutAlignment.ศ)
		start += (room - size) / 2;
	    else if (alignment == LayoutAlignment.ฦ)
		start += room - size;
	    if (row)
		c.reshape(pos, start, length, size);
	    else
		c.reshape(start, pos, size, length);
	    pos += length + (row ? hgap : vgap);
	}
    }
}
