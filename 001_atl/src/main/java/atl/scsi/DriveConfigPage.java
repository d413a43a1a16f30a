package atl.scsi;

import atl.util.SettingsTable;

import java.util.Hashtable;

/**
	A class that represents the mode page 0x20 sub-structure
	that is returned by a SCSI 'mode sense' request.
*/

public class DriveConfigPage extends SettingsTable
{
	///////////////////////////////////////////////////////////////////////////
	//	PUBLIC DATA
	///////////////////////////////////////////////////////////////////////////

	public static final String SEP_LINE = ":\n";
	/**
	 * ModeSenseCommand passes SEP_LINE for lines starting with "0x20", the same value as the
	 * PAGE_CODE default.
	 */
	public static final String SEP_FIELD = ":";

	// Field name, value type and default value of each entry
	static final String[][] PAGE_FIELDS = {
		{"PAGE_CODE", "HEX", "0x20"},
		{"PARAMETERS_SAVEABLE", "INT", ""},
		{"PAGE_LENGTH", "HEX", ""},
		{"AUTO_CLEAN", "INT", ""},
		{"DRIVE_LOAD_RETRY", "INT", ""},
		{"EXABYTE_EMULATION", "INT", ""}
	};
	
	/**
	 * Static and shared by all instances. Each constructor replaces it with what ɤ returns for
	 * PAGE_FIELDS.
	 */
	static Hashtable fieldTable;

	///////////////////////////////////////////////////////////////////////////
	//	CONSTRUCTORS/DESTRUCTOR
	///////////////////////////////////////////////////////////////////////////

	public DriveConfigPage()
	{
		super();
		
		fieldTable = ɤ( PAGE_FIELDS, fieldTable);
		 }
}
