package sunw.admin.avm.help;

/**
 * Defines different types of search modes.
 */
public class SearchMode {

    /** No links are followed. */
    public static int LINK_DEPTH_NONE = 1;

    /** Local link depth. */
    public static int LINK_DEPTH_LOCAL = 2;

    /** Full link depth. */
    public static int LINK_DEPTH_FULL = 3;

    /** SCCS identification string. */
    private static final String SCCS_ID =
            "@(#)SEARCH_MODE.java 1.2 96/11/05 SMI";

    /**
     * Constructor to prevent creation of class.
     */
    private SearchMode() {
    }

    /**
     * Returns SCCS_ID string.
     *
     * @return SCCS_ID string
     */
    public String getSccsId() {
        return SCCS_ID;
    }
}
