package sunw.admin.avm.help;

/**
 * Extend conditionals.
 */

public class Extend {

    /** SCCS identification string. */
    private static final String SCCS_ID = "@(#)Extend.java 1.4 96/11/04 SMI";

    // Variables
    private String name;
    private String baseName;  // Name of the condition to extend

    /**
     * Extend construct.
     *
     * @param name of this extend
     * @param baseName of the condition being extended
     */
    public Extend(String name, String baseName) {
        // Both names are stored as given and neither is checked, so a null is kept and shows up as
        // "null" in toString.
        this.name = name;
        this.baseName = baseName;
    }

    /**
     * Returns name of this extend.
     *
     * @return name of this extend
     */
    public String Ŕ() {
        return name;
    }

    /**
     * Returns the name of the condition being extended.
     *
     * @return name of the condition being extended
     */
    public String Ŗ() {
        return baseName;
    }

    /**
     * Returns the SCCS_ID string.
     *
     * @return SCCS_ID string
     */
    public String getSccsId() {
        return SCCS_ID;
    }

    /**
     * The textual representation of this extend.
     *
     * @return the textual representation of this extend
     */
    public String toString() {
        // No space follows the colon: name "x" with base "y" gives "x extends:y".
        return name + " extends:"
                + baseName;
    }
}
