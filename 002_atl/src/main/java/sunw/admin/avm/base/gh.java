package sunw.admin.avm.base;

/*
 * Class to define shadow types for decoration.
 */

public class gh {
    static private final String         VERSION = "@(#)SHADOW.java 1.6 96/10/02 SMI";
    
    public static final gh          ण      = new gh();

    public static final gh          त     = new gh();

    public static final gh          थ  = new gh();

    private gh() {
    }

    public String getVersion() {
        return VERSION;
    }
}
