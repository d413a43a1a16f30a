package sunw.admin.avm.base;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.util.Hashtable;

/**
 * The form layout of property sections: components added as "Label" make
 * the left column (right aligned to it), each followed on its row by the
 * component added as "Field", which takes the rest of the width at its
 * preferred height.  A component added under any other name has a row to
 * itself.
 * Written for this build from its callers.
 */
public class FormLayout implements LayoutManager {

    private int hgap, vgap;
    private Hashtable labels = new Hashtable();

    public FormLayout() {
	this(5, 5);
    }

    public FormLayout(int hgap, int vgap) {
	this.hgap = hgap;
	this.vgap = vgap;
    }

    public void addLayoutComponent(String name, Component comp) {
	if ("Label".equals(name))
	    labels.put(comp, name);
	else
	    labels.remove(comp);
    }

    public void removeLayoutComponent(Component comp) {
	labels.remove(comp);
    }

    private boolean isLabel(Component comp) {
	return labels.get(comp) != null;
    }

    private int labelWidth(Container parent) {
	int width = 0;
	for (int i = 0; i < parent.countComponents(); i++) {
	    Component c = parent.getComponent(i);
	    if (c.isVisible() && isLabel(c))
		width = Math.max(width, c.preferredSize().width);
	}
	return width;
    }

    public Dimension preferredLayoutSize(Container parent) {
	int labelWidth = labelWidth(parent), fieldWidth = 0, height = 0;
	int rowHeight = 0, rows = 0;
	for (int i = 0; i < parent.countComponents(); i++) {
	    Component c = parent.getComponent(i);
	    if (!c.isVisible())
		continue;
	    Dimension d = c.preferredSize();
	    if (isLabel(c)) {
		rowHeight = d.height;
		continue;
	    }
	    boolean field = i > 0 && isLabel(parent.getComponent(i - 1))
		&& parent.getComponent(i - 1).isVisible();
	    fieldWidth = Math.max(fieldWidth, field ? d.width : d.width - labelWidth - hgap);
	    height += Math.max(field ? rowHeight : 0, d.height) + (rows++ > 0 ? vgap : 0);
	    rowHeight = 0;
	}
	height += rowHeight;
	Insets insets = parent.insets();
	return new Dimension(insets.left + labelWidth + hgap + fieldWidth + insets.right,
			     insets.top + height + insets.bottom);
    }

    public Dimension minimumLayoutSize(Container parent) {
	return preferredLayoutSize(parent);
    }

    public void layoutContainer(Container parent) {
	Insets insets = parent.insets();
	int labelWidth = labelWidth(parent);
	int width = parent.size().width - insets.left - insets.right;
	int y = insets.top;
	Component label = null;
	for (int i = 0; i < parent.countComponents(); i++) {
	    Component c = parent.getComponent(i);
	    if (!c.isVisible())
		continue;
	    Dimension d = c.preferredSize();
	    if (isLabel(c)) {
		if (label != null) {
		    Dimension ld = label.preferredSize();
		    label.reshape(insets.left + labelWidth - ld.width, y, ld.width, ld.height);
		    y += ld.height + vgap;
		}
		label = c;
		continue;
	    }
	    if (label != null) {
		Dimension ld = label.preferredSize();
		int h = Math.max(ld.height, d.height);
		label.reshape(insets.left + labelWidth - ld.width, y + (h - ld.height) / 2,
			      ld.width, ld.height);
		c.reshape(insets.left + labelWidth + hgap, y + (h - d.height) / 2,
			  width - labelWidth - hgap, d.height);
		y += h + vgap;
		label = null;
	    } else {
		c.reshape(insets.left, y, width, d.height);
		y += d.height + vgap;
	    }
	}
	if (label != null) {
	    Dimension ld = label.preferredSize();
	    label.reshape(insets.left + labelWidth - ld.width, y, ld.width, ld.height);
	}
    }
}
