/*
 * Field table for the mode page that uf.___65 builds for key "0x1d". It holds the first address
 * and the count of transports, storage, import/export and data transports, all typed INT.
 */
package atl.scsi;

import atl.util.q;

import java.util.Hashtable;

public class oh extends q
{
	public final static String COLON_NEWLINE=":\n";
	public final static String COLON=":";
		
	// Each entry: field name, type, default value
	final static String[][] FIELDS = 
	{
		{"PAGE_CODE","HEX","0x1d"},
		{"PARAMETERS_SAVEABLE","INT",""},
		{"FIRST_TRANSPORT_ADDRESS","INT",""},
		{"NUM_TRANSPORTS","INT",""},
		{"FIRST_STORAGE_ADDRESS","INT",""},
		{"NUM_STORAGE","INT",""},
		{"FIRST_IMPEXP_ADDRESS","INT",""},
		{"NUM_IMPEXP","INT",""},
		{"FIRST_DATA_TRANSPORT_ADDRESS","INT",""},
		{"NUM_DATA_TRANSPORTS","INT",""}
	};

	/**
	 * The table is static, so every instance shares it, and each construction reassigns it from
	 * ĥ's result.
	 */
	static Hashtable fields;

	public oh()
	{
		fields = ĥ(FIELDS,fields);
	}

}
