package sunw.admin.avm.base;

/**
 * Values for query clause conjunctions.
 */
public
class yd
{
    /** SCCS identification string. */
    private static final String     SCCS_ID =
	"@(#)QueryConjunction.java 1.12 96/10/22 SMI";

    private static String noneText = " ";
    private static String andText = "AND";
    private static String orText = "OR";

    public static
	final yd NONE = new yd();
    public static
	final yd AND = new yd();
    public static
	final yd OR = new yd();

    public String 
    sccsId()
    {
	return SCCS_ID;
    }	    

    /**
     * Convert clause conjunction value to a string for printing.
     */

    public String
    toString()
    {
	String result = null;
	if (this == AND) {
	    result = andText;
	} else if (this == OR) {
	    result = orText;
	} else if (this == NONE) {
	    result = noneText;
	}
	return result;
    }

    /**
     * Convert a string into a clause conjunction value.
     */
    public static yd
    _̖(String stateString)
    {
	yd result = null;
	if (stateString.equals(andText)) {
	    result = AND;
	} else if (stateString.equals(orText)) {
	    result = OR;
	} else if (stateString.equals(noneText)) {
	    result = NONE;
	}

	return result;
    }
}
