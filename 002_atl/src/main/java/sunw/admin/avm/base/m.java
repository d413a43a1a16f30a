/*
 * Lays out components at one shared width, the widest minimum width among the visible ones,
 * placing them left to right in rows that wrap when the next one would pass the usable width.
 * layoutContainer resizes and measures each row, then layoutRow moves that row's components,
 * shifting the row's start by half or all of the leftover width depending on alignment. The size
 * methods report n times the widest component plus gaps, as though every component sat in one row.
 * The add and remove hooks do nothing, so the container's own component list is the only state
 * used.
 */
package sunw.admin.avm.base;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

public class m implements LayoutManager {
	dc alignment;
	int hgap;
	int vgap;
	private static final String VERSION = "@(#)ButtonLayout.java 1.9 96/10/02 SMI";

	public m() {
		// Defaults to dc.ǫ, which toString reports as center, with gaps of 5.
		this(dc.ǫ, 5, 5);
	}

	public m(dc alignment) {
		this(alignment, 5, 5);
	}

	public m(dc alignment, int hgap, int vgap) {
		this.alignment = alignment;
		this.hgap = hgap;
		this.vgap = vgap;
	}

	/**
	 * Not used.
	 */
	@Override
	public void addLayoutComponent(String name, Component component) {
	}

	/**
	 * Not used.
	 */
	@Override
	public void removeLayoutComponent(Component component) {
	}

	@Override
	public Dimension preferredLayoutSize(Container target) {
		Dimension dim = new Dimension(0, 0), d;
		int n = target.countComponents();
		Component comp;

		for (int i = 0; i < n; i++) {
			comp = target.getComponent(i);
			if (comp.isVisible()) {
				d = comp.preferredSize();
				dim.height = Math.max(dim.height, d.height);
				dim.width = Math.max(dim.width, d.width);
			}
		}
		// n includes invisible components, and the gap term is hgap*n minus 1: a widest width of
		// 80 with n = 3 and hgap = 5 gives 240 + 14 = 254, before insets and two more hgaps are
		// added.
		dim.width = dim.width * n + (hgap * n - 1);
		Insets insets = target.insets();
		dim.width += (insets.left + insets.right + hgap * 2);
		dim.height += (insets.top + insets.bottom + vgap * 2);
		return dim;
	}

	@Override
	public Dimension minimumLayoutSize(Container target) {
		Dimension dim = new Dimension(0, 0), d;
		int n = target.countComponents();
		Component comp;

		for (int i = 0; i < n; i++) {
			comp = target.getComponent(i);
			if (comp.isVisible()) {
				d = comp.minimumSize();
				dim.height = Math.max(dim.height, d.height);
				dim.width = Math.max(dim.width, d.width);
			}
		}
		dim.width = dim.width * n + (hgap * n - 1);
		Insets insets = target.insets();
		dim.width += (insets.left + insets.right + hgap * 2);
		dim.height += (insets.top + insets.bottom + vgap * 2);
		return dim;
	}

	private void layoutRow(Container target, int x, int y, int width, int height, int start, int end) {
		Component comp;
		Dimension d;

		// width is the leftover row space: with 300 usable and 200 used, dc.ǫ shifts the row by 50
		// and dc.ǭ by 100; dc.Ǭ adds nothing.
		if (alignment != dc.Ǭ) {
			if (alignment == dc.ǫ) {
				x += (width / 2);
			} else if (alignment == dc.ǭ) {
				x += width;
			}
		}

		for (int i = start; i < end; i++) {
			comp = target.getComponent(i);
			if (comp.isVisible()) {
				d = comp.size();
				// Centres each component vertically in its row: a row height of 30 and a component
				// height of 20 place it 5 below y.
				comp.move(x, y + (height - d.height) / 2);
				x += (hgap + d.width);
			}
		}
	}

	@Override
	public void layoutContainer(Container target) {
		Component comp;
		Insets insets = target.insets();
		// Usable row width is the container width minus its insets and one hgap on each side.
		int maxwidth = (target.size()).width - ((insets.left + insets.right) + (hgap * 2));
		int n = target.countComponents();
		int x = 0, y = insets.top + vgap, rowh = 0, start = 0;
		Dimension dim = new Dimension(0, 0), d;

		/*
		 * Equalize component widths.
		 */

		for (int i = 0; i < n; i++) {
			comp = target.getComponent(i);
			if (comp.isVisible()) {
				d = comp.minimumSize();
				dim.width = Math.max(dim.width, d.width);
			}
		}

		for (int i = 0; i < n; i++) {
			comp = target.getComponent(i);
			if (comp.isVisible()) {
				d = comp.preferredSize();
				// Each visible component gets the common width but keeps its own preferred height.
				comp.resize(dim.width, d.height);

				/*
				 * Layout row
				 */

				if ((x == 0) || ((x + dim.width) <= maxwidth)) {
					if (x > 0) {
						x += hgap;
					}
					x += dim.width;
					rowh = Math.max(rowh, d.height);
				} else {
					// Places components start up to i-1 as a finished row; component i then opens
					// the next row, lower by vgap plus that row's height.
					layoutRow(target, (insets.left + hgap), y, maxwidth - x, rowh, start, i);
					x = dim.width;
					y += (vgap + rowh);
					rowh = d.height;
					start = i;
				}
			}
		}

		/*
		 * Layout last row.
		 */

		layoutRow(target, (insets.left + hgap), y, maxwidth - x, rowh, start, n);
	}

	@Override
	public String toString() {
		String str = "";
		if (alignment == dc.Ǭ) {
			str = ",align=left";
		} else if (alignment == dc.ǭ) {
			str = ",align=right";
		} else if (alignment == dc.ǫ) {
			str = ",align=center";
		}
		return getClass().getName() + "[hgap=" + hgap + ",vgap=" + vgap + str + "]";
	}

	public String getVersion() {
		return VERSION;
	}

}
