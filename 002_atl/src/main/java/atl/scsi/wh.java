/*
 * Field table with a page code and a parameter code, both HEX and defaulting to 0x00, and an INT
 * parameter value defaulting to 0.
 */
package atl.scsi;

import atl.util.q;

import java.util.Hashtable;

public class wh extends q
{
	public final static String COLON_NEWLINE=":\n";
	public final static String COLON=":";
		
	// Each entry: field name, type, default value
	final static String[][] FIELDS = 
	{
		{"PAGE_CODE","HEX","0x00"},
		{"PARAMETER_CODE","HEX","0x00"},
		{"PARAMETER_VALUE","INT","0"}
	};

	static Hashtable fields;

	public wh()
	{
		fields = ĥ(FIELDS,fields);
	}

}
