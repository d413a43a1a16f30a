package sunw.admin.avm.base;

/**
 * Represents each of the four available directions.
 */
public class ld{

    private static final String SCCS_ID = "@(#)DIRECTION.java 1.6 96/10/02 SMI";

    /**
     * This represents the first direction.
     */
    public static final ld _̽ = new ld();

    /**
     * This represents the second direction.
     */
    public static final ld _̾ = new ld();

    /**
     * This represents the third direction.
     */
    public static final ld _̿ = new ld();

    /**
     * This represents the fourth direction.
     */
    public static final ld _̀ = new ld();

    /**
     * Default constructor.
     */
    private ld() {
        // The private constructor limits instances to the four constants, so callers can compare
        // values with ==.
        super();
    }

    public String getSccsId() {

        return SCCS_ID;
    }
}
