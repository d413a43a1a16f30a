/*
 * Field table for one mode page whose page code defaults to 0x20; uf.___65 creates it when it
 * reads the page key "0x20".
 */
package atl.scsi;

import atl.util.q;

import java.util.Hashtable;

public class nh extends q
{
	public final static String COLON_NEWLINE=":\n";
	public final static String COLON=":";
		
	// Each entry: field name, type, default value
	final static String[][] FIELDS = 
	{
		{"PAGE_CODE","HEX","0x20"},
		{"PARAMETERS_SAVEABLE","INT",""},
		{"PAGE_LENGTH","HEX",""},
		{"AUTO_CLEAN","INT",""},
		{"DRIVE_LOAD_RETRY","INT",""},
		{"EXABYTE_EMULATION","INT",""}
	};

	static Hashtable fields;

	public nh()
	{
		fields = ĥ(FIELDS,fields);
	}

}
