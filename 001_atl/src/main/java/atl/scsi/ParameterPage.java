package atl.scsi;

import atl.util.SettingsTable;

import java.util.Hashtable;

public class ParameterPage extends SettingsTable
{
    /** field delimiters */
    public static final String FIELD_DELIMITERS = ":\n";
    public static final String FIELD_DELIMITER = ":";

    public  ParameterPage()
    {
    	// Shared static layout table, rebuilt through ɤ from FIELDS and the current table on every
    	// construction.
    	table = ɤ( FIELDS, table );
    }

    /** field name, type, default */
    static final String[][] FIELDS = {
        { "PAGE_CODE", "HEX", "0x00" },
        { "PARAMETER_CODE", "HEX", "0x00" },
        { "PARAMETER_VALUE", "INT", "0"},
    };

    /** field layout table */
    static Hashtable table;
}
