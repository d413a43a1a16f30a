package sunw.admin.avm.base;

/**
 * A query type indicates the semantic type of a name-value pair in the query.
 * <p>Examples of semantic types are:
 *	<ul>
 *	<li><code>STRING</code> &mdash; character string</li>
 *	<li><code>INTEGER</code> &mdash; integer value
 *	<li><code>DOUBLE</code> &mdash; double precision floating point value
 *	<li><code>DATE</code> &mdash; date
 *	</ul>
 *
 */
public class jg {

    private static final String version =
    "@(#)QueryType.java 1.9 96/10/22 SMI";
    
    private static String stringName = "STRING";
    private static String integerName = "INTEGER";
    private static String doubleName = "DOUBLE";
    private static String dateName = "DATE";
    private static String unknownName = "UNKNOWN";


    /**
     * String type (char*).
     */
    public final static jg ڕ = new jg();

    /**
     * Integer type.
     */
    public final static jg ږ = new jg();

    /**
     * Double type.
     */
    public final static jg ڗ = new jg();

    /**
     * Date type.
     */
    public final static jg ژ = new jg();

    /**
     * Unknown type.
     */
    public final static jg ڙ = new jg();

    /**
     * <em>Internal</em>
     */
    public String getVersion() {
	return version;
    }

    /**
     * Return the string representation of this QueryType.  The string
     * representation is one of "STRING", "INTEGER", "DOUBLE", "DATE", or
     * "UNKNOWN".
     */
    public String toString() {
	String str = null;

	if (this == ڕ) {
	    str = stringName;
	} else if (this == ږ) {
	    str = integerName;
	} else if (this == ڗ) {
	    str = doubleName;
	} else if (this == ژ) {
	    str = dateName;
	} else if (this == ڙ) {
	    str = unknownName;
	}

	return str;
    }

    /**
     * Return the QueryType corresponding to the specified string.
     * @param s	The string must be one of "STRING", "INTEGER", "DOUBLE",
     * "DATE", or "UNKNOWN".  All others will result in null.
     * @return	The equivalent QueryType.
     */
    public static jg fromString(String s) {
	jg qType = null;

	if (s.equals(stringName)) {
	    qType = ڕ;
	} else if (s.equals(integerName)) {
	    qType = ږ;
	} else if (s.equals(doubleName)) {
	    qType = ڗ;
	} else if (s.equals(dateName)) {
	    qType = ژ;
	} else if (s.equals(unknownName)) {
	    qType = ڙ;
	}

	return qType;
    }
}
