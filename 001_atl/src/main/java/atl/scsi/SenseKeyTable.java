package atl.scsi;

import atl.util.SettingsTable;

import java.util.Hashtable;

/**
 * A class that represents a Sense Key Table structure
 * that describes a sense key reported back from a SCSI response.
 */

public class SenseKeyTable extends SettingsTable {
///////////////////////////////////////////////////////////////////////////
//	PUBLIC DATA
///////////////////////////////////////////////////////////////////////////

    public static final String SEP_LINE = ":\n";
    /**
     * Defaults describe an unknown error condition, with SENSE_KEYS set to INVALID and SEVERITY
     * set to Warning.
     */
    public static final String SEP_FIELD = ":";

    // Field name, value type and default value of each entry
    static final String[][] TABLE = {
            {"SENSE_KEYS", "STRING", "INVALID"},
            {"TITLE", "STRING", "Unknown Error Condition Occurred"},
            {"DESCRIPTION", "STRING", "An unknown error condition has occurred."},
            {"RECOVERY_ACTION", "STRING",
                    "Make sure all connections are intact and doors are closed. Then toggle power. If problem persists, call customer support."},
            {"SEVERITY", "STRING", "Warning"},
            {"AVAILABILITY", "STRING", "Unavailable"}
    };

    /**
     * Static and shared by all instances. Each constructor replaces it with what ɤ returns for
     * TABLE.
     */
    static Hashtable tableCache;

///////////////////////////////////////////////////////////////////////////
//	CONSTRUCTORS/DESTRUCTOR
///////////////////////////////////////////////////////////////////////////

    public SenseKeyTable() {
        super();

        tableCache = ɤ(TABLE, tableCache);
    }
}
