/*
 * Three fixed Shadow constants; the private constructor prevents any other instances, so values
 * can be compared by identity.
 */
package sunw.admin.avm.base;

/*
 * Class to define shadow types for decoration.
 */

public class Shadow {
    static private final String         VERSION = "@(#)SHADOW.java 1.6 96/10/02 SMI";
    
    public static final Shadow          ण      = new Shadow();

    public static final Shadow          त     = new Shadow();

    public static final Shadow          थ  = new Shadow();

    private Shadow() {
    }

    public String getVersion() {
        return VERSION;
    }
}
