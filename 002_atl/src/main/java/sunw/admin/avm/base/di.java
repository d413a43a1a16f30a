/*
 * Three fixed constants. The constructor is private, so they are the only instances and can be
 * compared with ==.
 */
package sunw.admin.avm.base;

public class di {

    private static final String VERSION = "@(#)MESSAGE_TYPE.java 1.6 96/10/02 SMI";

    public static final di ___54 = new di();
    public static final di ___55 = new di();
    public static final di ___56 = new di();

    private di() {
    }

    public String ___42() {
	return VERSION;
    }
}
