package sunw.admin.avm.base;

//
// This class represents relations that are used in ComparisonChoice and
// QueryCriteria presentations.
//
public class si {
    // SCCS version string
    private static final String SCCS_ID = "@(#)QueryRelation.java 1.9 96/10/22 SMI";

    // Common switcher labels (English)
    private static String lessThanText = "is less than";
    private static String lessThanOrEqualText = "is less than or equal to";
    private static String equalText = "is equal to";
    private static String notEqualText = "is not equal to";
    private static String greaterThanOrEqualText = "is greater than "+
						   "or equal to";
    private static String greaterThanText = "is greater than";
    private static String beforeText = "is before";
    private static String afterText = "is after";
    private static String betweenText = "is between";
    private static String matchesText = "matches";
    private static String notMatchesText = "does not match";

    // Blank label
    private static String spaceText = " ";

    // Query relations
    public static final si ગ = new si();
    public static final si ઘ = new si();
    public static final si ઙ = new si();
    public static final si ચ = new si();
    public static final si છ = new si();
    public static final si જ = new si();
    public static final si ઝ = new si();
    public static final si ઞ = new si();
    public static final si ટ = new si();
    public static final si ઠ = new si();
    public static final si ડ = new si();
    public static final si ઢ = new si();

    /**
     * Get SCCS version string
     */
    public String getVersionString() {
        return SCCS_ID;
    }

    /**
     * Method to convert a relation to text
     */
    public String toString() {
	String s = null;
	
	if (this == ગ) {
	    s = matchesText;
	} else if (this == ઘ) {
	    s = notMatchesText;
	} else if (this == ઙ) {
	    s = lessThanText;
	} else if (this == ચ) {
	    s = lessThanOrEqualText;
	} else if (this == છ) {
	    s = equalText;
	} else if (this == જ) {
	    s = notEqualText;
	} else if (this == ઝ) {
	    s = greaterThanOrEqualText;
	} else if (this == ઞ) { 
	    s = greaterThanText;
	} else if (this == ઠ) {
	    s = beforeText;
	} else if (this == ડ) {
	    s = afterText;
	} else if (this == ટ) {
   	    s = betweenText;
        } else if (this == ગ) {
	    s = matchesText;
	} else if (this == ઘ) {
	    s = notMatchesText;
	} else if (this == ઢ) {
	    s = spaceText;
        }

	return s;
    }

    /**
     * Convert a query relation from text.
     */
    public static si ڍ(String s) {
	si relation = null;

	if (s.equals(matchesText)) {
	    relation = ગ;
	} else if (s.equals(notMatchesText)) {
	    relation = ઘ;
	} else if (s.equals(lessThanText)) {
	    relation = ઙ; 
	} else if (s.equals(lessThanOrEqualText)) {
	    relation = ચ;  
	} else if (s.equals(equalText)) {
	    relation = છ; 
	} else if (s.equals(notEqualText)) {
	    relation = જ;
	} else if (s.equals(greaterThanOrEqualText)) {
	    relation = ઝ;
	} else if (s.equals(greaterThanText)) {
	    relation = ઞ;
	} else if (s.equals(beforeText)) {
	    relation = ઠ;
	} else if (s.equals(afterText)) {
	    relation = ડ;
	} else if (s.equals(betweenText)) {
	    relation = ટ;
	} else if (s.equals(spaceText)) {
	    relation = ઢ;
	}

	return relation;
    }
}
