package atl.util;

//----------------------------------------------------------------------
public class ProductInfo {

    //----------------------------------------------------------------------
    public static String releaseString() {
	return new String("LibMON Release: 1.1");
    }

    //----------------------------------------------------------------------
    public static String version() {
	return new String("1.00");
    }

    //----------------------------------------------------------------------
    public static boolean isDevelopment() {
	return false;
    }

    //----------------------------------------------------------------------
    public static String name() {
	return new String("LibMON");
    }

    //----------------------------------------------------------------------
    public static String packageName() {
	return new String("SUNWlmon");
    }
}
