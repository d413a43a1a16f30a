package atl.util;

//----------------------------------------------------------------------
public class f {

    //----------------------------------------------------------------------
    public static String b() {
	return new String("LibMON Release: 1.1");
    }

    //----------------------------------------------------------------------
    public static String d() {
	return new String("1.00");
    }

    //----------------------------------------------------------------------
    public static boolean Z() {
	return false;
    }

    //----------------------------------------------------------------------
    public static String a() {
	return new String("LibMON");
    }

    //----------------------------------------------------------------------
    public static String packageName() {
	return new String("SUNWlmon");
    }
}
