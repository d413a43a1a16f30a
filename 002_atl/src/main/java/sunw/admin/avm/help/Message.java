package sunw.admin.avm.help;

/**
 * Handles errors, warnings, and information messages.
 */
public final class Message {

    /** SCCS identification string. */
    private static final String SCCS_ID = "@(#)Message.java 1.7 96/11/06 SMI";

    // Variables
    private static MessageSeverity severity = MessageSeverity.QUIET;

    /**
     * Private constructor prevents creation of object.
     */
    private Message() {
    }

    /**
     * Returns the severity level.
     */
    public static MessageSeverity getSeverity() {
        return severity;
    }

    /**
     * Sets the severity level to display.
     */
    public static void à(MessageSeverity level) {
        // Severity is static and shared by all callers. It starts as QUIET.
        severity = level;
    }

    /**
     * Prints out an information message to stdout.
     *
     * @param message prints out the message to stdout
     */
    public static void ß(String message) {
        // Prints regardless of severity.
        System.out.println(message);
    }

    /**
     * Prints out an information message to stdout if not in quiet mode.
     *
     * @param message prints out the message if not in quiet mode
     */
    public static void Þ(String message) {
        // Prints at every level except QUIET.
        if (severity != MessageSeverity.QUIET) {
            System.out.println(message);
        }
    }

    /**
     * Prints out a warning message on stdout if a warning mode
     * is turned on.
     *
     * @param message is the warning message to print
     */
    public static void warning(String message) {
        warning(message, 0);
    }

    /**
     * Prints out a warning message on stdout if a warning mode
     * is turned on.
     *
     * @param message is the warning message to print
     * @param line that the warning is on
     */
    public static void warning(String message, int line) {
        // Levels are not ranked. Warnings print only at WARNING or VERBOSE_WARNING, so setting
        // ERROR hides them.
        if ((severity == MessageSeverity.WARNING) ||
                (severity == MessageSeverity.VERBOSE_WARNING)) {
            System.out.print("Warning ");
            // A line of zero or less omits the number: "Warning : text" versus "Warning (line: 7
            // ): text".
            if (line > 0) {
                System.out.print("(line: " + line + " ): ");
            } else {
                System.out.print(": ");
            }
            System.out.println(message);
        }
    }

    /**
     * Prints out an ERROR message to stdout if error mode is turned on.
     *
     * @param message to print
     */
    public static void ã(String message) {
        ä(message, 0);
    }

    /**
     * Prints out an ERROR message to stdout if error mode is turned on.
     *
     * @param message to print
     * @param line that the error is on
     */
    public static void ä(String message, int line) {
        // Errors print only at ERROR and are suppressed at either warning level.
        if (severity == MessageSeverity.ERROR) {
            System.out.print("Error ");
            if (line > 0) {
                System.out.print("(line: " + line + " ): ");
            } else {
                System.out.print(": ");
            }
            System.out.println(message);
        }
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
