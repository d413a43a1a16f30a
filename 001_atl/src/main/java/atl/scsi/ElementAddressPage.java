package atl.scsi;

import atl.util.SettingsTable;

import java.util.Hashtable;

/**
 * A class that represents the ELEMENT ADDRESS PAGE sub-structure
 * that is returned by a SCSI 'mode sense' request.
 */

public class ElementAddressPage extends SettingsTable {
///////////////////////////////////////////////////////////////////////////
//	PUBLIC DATA
///////////////////////////////////////////////////////////////////////////

    public static final String SEP_LINE = ":\n";
    /**
     * ModeSenseCommand passes SEP_LINE for lines starting with "0x1d", matching the PAGE_CODE
     * default. The address fields come in FIRST/NUM pairs for transport, storage, import/export
     * and data transport.
     */
    public static final String SEP_FIELD = ":";

    // Field name, value type and default value of each entry
    static final String[][] PAGE_FIELDS = {
            {"PAGE_CODE", "HEX", "0x1d"},
            {"PARAMETERS_SAVEABLE", "INT", ""},
            {"FIRST_TRANSPORT_ADDRESS", "INT", ""},
            {"NUM_TRANSPORTS", "INT", ""},
            {"FIRST_STORAGE_ADDRESS", "INT", ""},
            {"NUM_STORAGE", "INT", ""},
            {"FIRST_IMPEXP_ADDRESS", "INT", ""},
            {"NUM_IMPEXP", "INT", ""},
            {"FIRST_DATA_TRANSPORT_ADDRESS", "INT", ""},
            {"NUM_DATA_TRANSPORTS", "INT", ""}
    };

    /**
     * Static and shared by all instances. Each constructor replaces it with what ɤ returns for
     * PAGE_FIELDS.
     */
    static Hashtable fieldTable;

///////////////////////////////////////////////////////////////////////////
//	CONSTRUCTORS/DESTRUCTOR
///////////////////////////////////////////////////////////////////////////

    public ElementAddressPage() {
        super();

        fieldTable = ɤ(PAGE_FIELDS, fieldTable);
    }
}
