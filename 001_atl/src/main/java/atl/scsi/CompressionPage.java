package atl.scsi;

import atl.util.SettingsTable;

import java.util.Hashtable;

public class CompressionPage extends SettingsTable
{
    /** field delimiters */
    public static final String FIELD_DELIMITERS = ":\n";
    public static final String FIELD_DELIMITER = ":";

    public  CompressionPage()
    {
    	// The layout table is static and shared by every CompressionPage, so each construction
    	// passes the current table to ɤ and keeps what comes back.
    	table = ɤ( FIELDS, table );
    }

    /** field name, type, default */
    static final String[][] FIELDS = {
        { "PAGE_CODE", "HEX", "0x0f" },
        { "DATA_COMPRESSION_ENABLE", "STRING", "" },
        { "DATA_COMPRESSION_CAPABLE", "STRING", "" },
        { "DATA_DECOMPRESSION_ENABLE", "STRING", "" },
        { "REPORT_EXCEPTTION", "STRING", "" },
        { "COMPRESSION_ALGORITHM", "HEX", "" },
        { "DECOMPRESSION_ALGORITHM", "HEX", "" },
    };

    /** field layout table */
    static Hashtable table;
}
