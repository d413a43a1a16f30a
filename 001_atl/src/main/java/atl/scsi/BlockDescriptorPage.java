package atl.scsi;

import atl.util.SettingsTable;

import java.util.Hashtable;

/**
	A class that represents the BLOCK DESCRIPTOR PAGE sub-structure
	that is returned by a SCSI 'mode sense' request.
*/

public class BlockDescriptorPage extends SettingsTable
{
	///////////////////////////////////////////////////////////////////////////
	//	PUBLIC DATA
	///////////////////////////////////////////////////////////////////////////

	public static final String SEP_LINE = ":\n";
	/**
	 * SEP_LINE is the separator ModeSenseCommand passes for lines starting with "BD". The
	 * PAGE_CODE default "BD" has no 0x prefix, unlike the other pages, and matches that line
	 * prefix.
	 */
	public static final String SEP_FIELD = ":";

	// Field name, value type and default value of each entry
	static final String[][] PAGE_FIELDS = {
		{"PAGE_CODE", "HEX", "BD"},
		{"WRITE_PROTECTED", "INT", ""},
		{"BUFFERED_MODE", "STRING", ""},
		{"SPEED", "INT", ""},
		{"DENSITY_CODE", "HEX", ""}
	};
	
	/**
	 * Static, so one table is shared by every instance. Each constructor stores back whatever ɤ
	 * returns for PAGE_FIELDS and the current table.
	 */
	static Hashtable fieldTable;

	///////////////////////////////////////////////////////////////////////////
	//	CONSTRUCTORS/DESTRUCTOR
	///////////////////////////////////////////////////////////////////////////

	public BlockDescriptorPage()
	{
		super();
		
		fieldTable = ɤ( PAGE_FIELDS, fieldTable);
		 }
}
