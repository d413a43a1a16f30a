/*
 * Field table for the mode page that uf.___65 builds for key "0x00". It holds the saveable flag,
 * the parameter length and integer settings such as parity and maximum parity retries.
 */
package atl.scsi;

import atl.util.q;

import java.util.Hashtable;

public class qh extends q
{
	public final static String COLON_NEWLINE=":\n";
	public final static String COLON=":";
		
	// Each entry: field name, type, default value
	final static String[][] FIELDS = 
	{
		{"PAGE_CODE","HEX","0x00"},
		{"PARAMETERS_SAVEABLE","INT",""},
		{"PARAMETER_LENGTH","HEX",""},
		{"AUTO_INIT","INT",""},
		{"UINIT","INT",""},
		{"PARITY","INT",""},
		{"NO_BARCODE_LABELS","INT",""},
		{"NOT_READY_DISPLAY_CONSOLE","INT",""},
		{"MESSAGE_DISPLAY_CONSOLE","INT",""},
		{"MAXIMUM_PARITY_RETRIES","INT",""},
		{"DISPLAY_MESSAGE","INT",""}
	};

	/**
	 * The table is static, so all qh instances share it, and each constructor call replaces it.
	 */
	static Hashtable fields;

	public qh()
	{
		fields = ĥ(FIELDS,fields);
	}

}
