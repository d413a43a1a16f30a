package sunw.admin.avm.help;

/**
 * Defines different types of message severities.
 */
public class MessageSeverity {

    /** Verbose warning severity. */
    public static final MessageSeverity VERBOSE_WARNING = new MessageSeverity();

    /** Warning severity. */
    public static final MessageSeverity WARNING = new MessageSeverity();

    /** Error severity. */
    public static final MessageSeverity ERROR = new MessageSeverity();

    /** Quiet (no warnings or errors) severity. */
    public static final MessageSeverity QUIET = new MessageSeverity();

    /** SCCS identification string. */
    private static final String SCCS_ID =
            "@(#)MESSAGE_SEVERITY.java 1.1 96/11/05 SMI";

    /**
     * Constructor to prevent creation of class.
     */
    private MessageSeverity() {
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
