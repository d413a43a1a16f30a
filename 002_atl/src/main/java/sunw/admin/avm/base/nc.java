package sunw.admin.avm.base;

public class nc {

    private static final String VERSION =
	"@(#)COLLAPSE.java 1.4 96/10/02 SMI";

    public static final nc ɥ = new nc ();
    public static final nc ɦ  = new nc ();

    // Get version name

    public String getVersion () {
	return VERSION;
    }

    // Constructors ..................................................

    private nc ()
    {
    }

    // Return string name .............................................

    public String toString () {
	String className = getClass().getName();

	if (this == ɥ)
	    return className + ".COLLAPSED";
	else
	    return className + ".EXPANDED";
    }
}
