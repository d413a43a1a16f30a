/*
 * Field table for the mode page that uf.___65 builds for key "0x0f". It holds compression and
 * decompression flags typed STRING and their algorithm codes typed HEX.
 */
package atl.scsi;

import atl.util.q;

import java.util.Hashtable;

public class ph extends q
{
	public final static String COLON_NEWLINE=":\n";
	public final static String COLON=":";
		
	// Each entry: field name, type, default value
	final static String[][] FIELDS = 
	{
		{"PAGE_CODE","HEX","0x0f"},
		{"DATA_COMPRESSION_ENABLE","STRING",""},
		{"DATA_COMPRESSION_CAPABLE","STRING",""},
		{"DATA_DECOMPRESSION_ENABLE","STRING",""},
		{"REPORT_EXCEPTTION","STRING",""},
		{"COMPRESSION_ALGORITHM","HEX",""},
		{"DECOMPRESSION_ALGORITHM","HEX",""}
	};

	static Hashtable fields;

	public ph()
	{
		fields = ĥ(FIELDS,fields);
	}

}
