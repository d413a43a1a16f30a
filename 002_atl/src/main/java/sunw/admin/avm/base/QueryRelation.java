/*
 * Defines a fixed set of query relations as distinct singleton instances, each paired with an
 * English label. toString maps an instance to its label, and ڍ maps a label back to its instance,
 * so the two round-trip for every listed relation. Both directions read the same static label
 * strings, so editing a label changes display and parsing together.
 */
package sunw.admin.avm.base;

//
// This class represents relations that are used in ComparisonChoice and
// QueryCriteria presentations.
//
public class QueryRelation {
    // SCCS version string
    private static final String SCCS_ID = "@(#)QueryRelation.java 1.9 96/10/22 SMI";

    // Common switcher labels (English)
    private static String lessThanText = "is less than";
    private static String lessThanOrEqualText = "is less than or equal to";
    private static String equalText = "is equal to";
    private static String notEqualText = "is not equal to";
    /**
     * The label is joined from two literals into "is greater than or equal to"; ڍ matches it
     * exactly, so the spacing across the split matters.
     */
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
    public static final QueryRelation MATCHES = new QueryRelation();
    /**
     * These instances carry no fields and differ only by identity, which the == checks in toString
     * rely on.
     */
    public static final QueryRelation DOES_NOT_MATCH = new QueryRelation();
    public static final QueryRelation LESS_THAN = new QueryRelation();
    public static final QueryRelation LESS_THAN_OR_EQUAL = new QueryRelation();
    public static final QueryRelation EQUAL = new QueryRelation();
    public static final QueryRelation NOT_EQUAL = new QueryRelation();
    public static final QueryRelation GREATER_THAN_OR_EQUAL = new QueryRelation();
    public static final QueryRelation GREATER_THAN = new QueryRelation();
    public static final QueryRelation BETWEEN = new QueryRelation();
    public static final QueryRelation BEFORE = new QueryRelation();
    public static final QueryRelation AFTER = new QueryRelation();
    public static final QueryRelation SPACE = new QueryRelation();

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
	
	// Only these constants map to text; any other QueryRelation built with new falls through every
	// branch and returns null.
	if (this == MATCHES) {
	    s = matchesText;
	} else if (this == DOES_NOT_MATCH) {
	    s = notMatchesText;
	} else if (this == LESS_THAN) {
	    s = lessThanText;
	} else if (this == LESS_THAN_OR_EQUAL) {
	    s = lessThanOrEqualText;
	} else if (this == EQUAL) {
	    s = equalText;
	} else if (this == NOT_EQUAL) {
	    s = notEqualText;
	} else if (this == GREATER_THAN_OR_EQUAL) {
	    s = greaterThanOrEqualText;
	} else if (this == GREATER_THAN) { 
	    s = greaterThanText;
	} else if (this == BEFORE) {
	    s = beforeText;
	} else if (this == AFTER) {
	    s = afterText;
	} else if (this == BETWEEN) {
   	    s = betweenText;
        } else if (this == MATCHES) {
	    s = matchesText;
	} else if (this == DOES_NOT_MATCH) {
	    s = notMatchesText;
	} else if (this == SPACE) {
	    // SPACE shows as a single blank, and ڍ maps that blank back to SPACE.
	    s = spaceText;
        }

	return s;
    }

    /**
     * Convert a query relation from text.
     */
    public static QueryRelation ڍ(String s) {
	// Stays null when no label matches. s must be non-null, since s.equals is called on it first.
	QueryRelation relation = null;

	// The match is exact and case-sensitive, so "Is less than" or a label with trailing spaces
	// returns null.
	if (s.equals(matchesText)) {
	    relation = MATCHES;
	} else if (s.equals(notMatchesText)) {
	    relation = DOES_NOT_MATCH;
	} else if (s.equals(lessThanText)) {
	    relation = LESS_THAN; 
	} else if (s.equals(lessThanOrEqualText)) {
	    relation = LESS_THAN_OR_EQUAL;  
	} else if (s.equals(equalText)) {
	    relation = EQUAL; 
	} else if (s.equals(notEqualText)) {
	    relation = NOT_EQUAL;
	} else if (s.equals(greaterThanOrEqualText)) {
	    relation = GREATER_THAN_OR_EQUAL;
	} else if (s.equals(greaterThanText)) {
	    relation = GREATER_THAN;
	} else if (s.equals(beforeText)) {
	    relation = BEFORE;
	} else if (s.equals(afterText)) {
	    relation = AFTER;
	} else if (s.equals(betweenText)) {
	    relation = BETWEEN;
	} else if (s.equals(spaceText)) {
	    relation = SPACE;
	}

	return relation;
    }
}
