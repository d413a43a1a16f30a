/*
 * Describes a device definition as a SettingsTable whose layout comes from FIELDS, with rows
 * grouped under the DEVICE_DEF_, MC_DEF_ and SCSI_DEF_ prefixes. Each constructor call hands
 * FIELDS and the current static fieldTable to the inherited ɤ, then stores what it returns back
 * into that static field, so all instances share one table. DeviceDefinitionResponse and
 * ScsiDataResponse create an instance only when a status of 2 says a definition follows in the
 * stream.
 */
package atl.scsi;

import atl.util.SettingsTable;

import java.util.Hashtable;

/**
	A class that represents the Device Definition structure.
*/

public class DeviceDefinition extends SettingsTable
{
	///////////////////////////////////////////////////////////////////////////
	//	PUBLIC DATA
	///////////////////////////////////////////////////////////////////////////

	public static final String SEP_LINE = ":\n";
	public static final String SEP_FIELD = ":";

	// Field name, value type and default value of each entry
	static final String[][] FIELDS = {
		{"DEVICE_DEF_SUPPORTED", "STRING", "FALSE"},
		{"DEVICE_DEF_VENDOR", "STRING", "DEFAULT"},
		{"DEVICE_DEF_PRODUCT_ID", "STRING", "DEFAULT"},
		{"DEVICE_DEF_REV", "STRING", "DEFAULT"},
		{"DEVICE_DEF_NAME", "STRING", "DEFAULT"},
		{"DEVICE_DEF_VISUAL", "STRING", "DEFAULT"},
		{"DEVICE_DEF_PHYSICAL", "STRING", "DEFAULT"},
		{"DEVICE_DEF_SCSI", "STRING", "DEFAULT"},
		{"DEVICE_DEF_SERIAL", "STRING", "DEFAULT"},
		{"DEVICE_DEF_SNMP", "STRING", "DEFAULT"},
		{"DEVICE_DEF_NICKNAME", "STRING", ""},
		{"MC_DEF_MAX_TRANSPORTS", "INT", "-1"},
		{"MC_DEF_MAX_DATA_TRANSPORTS", "INT", "-1"},
		{"MC_DEF_MAX_IMPEXP", "INT", "-1"},
		{"MC_DEF_MAX_STORAGE", "INT", "-1"},
		{"MC_DEF_EXPORT_ONLY", "STRING", "DEFAULT"},
		{"MC_DEF_EXPORT_ONLY_OPEN", "STRING", "DEFAULT"},
		{"MC_DEF_EXPORT_ONLY_ADDRESS", "HEX", "0x00"},
		{"MC_DEF_IMPORT_ONLY", "STRING", "DEFAULT"},
		{"MC_DEF_IMPORT_ONLY_OPEN", "STRING", "DEFAULT"},
		{"MC_DEF_IMPORT_ONLY_ADDRESS", "HEX", "0x00"},
		{"MC_DEF_PTM", "STRING", "DEFAULT"},
		{"MC_DEF_PTM_ADDRESS", "HEX", "0x00"},
		{"MC_DEF_AUTO_CLEAN", "STRING", "DEFAULT"},
		{"MC_DEF_AUTO_INIT", "STRING", "DEFAULT"},
		{"MC_DEF_DRIVE_LOAD_RETRY", "STRING", "DEFAULT"},
		{"MC_DEF_NO_BARCODE_LABELS", "STRING", "DEFAULT"},
		{"SCSI_DEF_NAME", "STRING", ""},
		{"SCSI_DEF_TYPE", "HEX", "0x1f"},
		{"SCSI_DEF_ID", "INT", "-1"},
		{"SCSI_DEF_LUN", "INT", "-1"},
	};

	/**
	 * Shared by every instance and reassigned on each construction. As a static reference it
	 * starts as null, so the first constructor call passes null to ɤ.
	 */
	static Hashtable fieldTable;

	///////////////////////////////////////////////////////////////////////////
	//	CONSTRUCTORS/DESTRUCTOR
	///////////////////////////////////////////////////////////////////////////

	public DeviceDefinition()
	{
		super();
		
		fieldTable = ɤ( FIELDS, fieldTable);
		 }
}
