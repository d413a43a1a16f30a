/*
 * Two fixed instances, ɥ and ɦ, serve as values compared by identity. The private constructor
 * means no other instance can exist, and toString names ɥ COLLAPSED and any other instance
 * EXPANDED.
 */
package sunw.admin.avm.base;

public class Collapse {

    private static final String VERSION =
	"@(#)COLLAPSE.java 1.4 96/10/02 SMI";

    public static final Collapse ɥ = new Collapse ();
    public static final Collapse ɦ  = new Collapse ();

    // Get version name

    public String getVersion () {
	return VERSION;
    }

    // Constructors ..................................................

    private Collapse ()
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
