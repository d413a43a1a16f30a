package sunw.admin.avm.base;

/**
 * Lays the visible components out in one row: ColumnLayout turned on its side.
 * Written for this build from its callers.
 */
public class RowLayout extends ColumnLayout {

    public RowLayout() {
	this(LayoutAlignment.ฤ, 0, 0);
    }

    public RowLayout(LayoutAlignment alignment, int hgap, int vgap) {
	super(alignment, hgap, vgap, true);
    }
}
