package atl.scsi;

import atl.util.SettingsTable;

import java.util.Hashtable;

public class DefaultsPage extends SettingsTable
{
    /** field delimiters */
    public static final String FIELD_DELIMITERS = ":\n";
    public static final String FIELD_DELIMITER = ":";

    public  DefaultsPage()
    {
    	// The layout table is static and shared by all DefaultsPage instances; every constructor
    	// call hands it to ɤ together with FIELDS and stores the result.
    	table = ɤ( FIELDS, table );
    }

    /** field name, type, default */
    static final String[][] FIELDS = {
        { "PAGE_CODE", "HEX", "0x00" },
        { "PARAMETERS_SAVEABLE", "INT", "" },
        { "PARAMETER_LENGTH", "HEX", "" },
        { "AUTO_INIT", "INT", "" },
        { "UINIT", "INT", "" },
        { "PARITY", "INT", "" },
        { "NO_BARCODE_LABELS", "INT", "" },
        { "NOT_READY_DISPLAY_CONSOLE", "INT", "" },
        { "MESSAGE_DISPLAY_CONSOLE", "INT", "" },
        { "MAXIMUM_PARITY_RETRIES", "INT", "" },
        { "DISPLAY_MESSAGE", "INT", "" },
    };

    /** field layout table */
    static Hashtable table;
}
