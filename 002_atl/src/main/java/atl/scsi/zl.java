/*
 * Defines the field layout of the record that ScsiDataSet builds for slot 1 when that slot's
 * status is 2. The layout is a table of field name, type tag and default text, which each
 * constructor passes to the inherited ĥ.
 */
package atl.scsi;

import atl.util.q;

import java.util.Hashtable;

public class zl extends q
{
	public static final String KEY_VALUE_SEPARATOR = ":";
	public static final String KEY_VALUE_LINE_END = ":\n";
    /**
     * Each row holds a field name, a type tag (INT, HEX or STRING) and the default text. INT
     * defaults are "0", the HEX default is "0x00" and STRING defaults are empty.
     */
    static final String[][] FIELD_DEFINITIONS =
        { { "PERIPHERAL_QUALIFIER", "INT", "0" },
          { "DEVICE_TYPE", "HEX", "0x00" },
          { "REMOVABLE_MEDIUM_BIT", "INT", "0"},
          { "DEVICE_TYPE_QUALIFIER", "INT", "0" },
          { "ISOVERSION_COMPLIANCE", "INT", "0" },
          { "ECMA_VERSION_COMPLIANCE", "INT", "0" },
          { "ANSI_APPROVED_VERSION_COMPLIANCE", "INT", "0" },
          { "ASYNC_EVENT_NOTIFICATION", "STRING", "" },
          { "TERMINATE_IO_PROCESS", "STRING", "" },
          { "RESPONSE_DATA_FORMAT_STANDARD", "INT", "0" },
          { "RELATIVE_ADDRESSING", "STRING", "" },
          { "32BIT_WIDE_BUS_SUPPORT", "STRING", "" },
          { "16BIT_WIDE_BUS_SUPPORT", "STRING", "" },
          { "SYNC_DATA_TRANSFER", "STRING","" },
          { "LINKED_COMMAND", "STRING", "" },
          { "TAGGED_COMMAND_QUEUING", "STRING", ""},
          { "SOFT_RESET", "STRING", "" },
          { "VENDOR", "STRING", "" },
          { "PRODUCT_ID", "STRING", "" },
          { "PRODUCT_REVISION", "STRING", "" },
          { "SERIAL_NUMBER", "STRING", "" }
        };

    /**
     * The field is static, so every instance shares one table. Each constructor call replaces it
     * with the result ĥ returns for the definitions and the current table.
     */
    static Hashtable fieldTable;

    public zl()
    {
        super();
        fieldTable = ĥ(FIELD_DEFINITIONS,
                            fieldTable);
    }


}
