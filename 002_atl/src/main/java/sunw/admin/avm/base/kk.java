package sunw.admin.avm.base;

/**
 * Lays the visible components out in one row: cd turned on its side.
 * Written for this build from its callers.
 */
public class kk extends cd {

    public kk() {
	this(LayoutAlignment.ฤ, 0, 0);
    }

    public kk(LayoutAlignment alignment, int hgap, int vgap) {
	super(alignment, hgap, vgap, true);
    }
}
