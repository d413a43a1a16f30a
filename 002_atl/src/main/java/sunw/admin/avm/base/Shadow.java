package sunw.admin.avm.base;

/*
 * Class to define shadow types for decoration.
 */

public class Shadow {
    static private final String         VERSION = "@(#)SHADOW.java 1.6 96/10/02 SMI";
    
    public static final Shadow          IN      = new Shadow();

    public static final Shadow          OUT     = new Shadow();

    public static final Shadow          ETCHED  = new Shadow();

    private Shadow() {
    }

    public String getVersion() {
        return VERSION;
    }
}
