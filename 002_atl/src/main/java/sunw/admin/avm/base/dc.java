/*
 * Five fixed constants. The constructor is private, so no other instances exist and values can be
 * compared with ==.
 */
package sunw.admin.avm.base;

public class dc {

    public static final dc ǫ = new dc();
    public static final dc Ǭ = new dc();
    public static final dc ǭ = new dc();
    public static final dc Ǯ = new dc();
    public static final dc ǯ = new dc();

    /** Version number for ALIGNMENT */
    private static final String VERSION = "@(#)ALIGNMENT.java 1.8 96/10/02 SMI";

    private dc() {
    }

    public String Ʒ() {
	return VERSION;
    }
}
