/*
 * Lists named fields, each with a type and a default value, plus the separator strings and the
 * yes/no values. Each new instance rebuilds the static FIELD_CACHE from FIELD_TABLE through ĥ.
 */
package atl.comm;

import atl.util.q;

import java.util.Hashtable;

public class FieldDefinitions extends q
{
	
	public static final String FIELD_END = ":\n";
	
	public static final String YES_VALUE = "YES";
	public static final String NO_VALUE = "NO";
	public static final String FIELD_SEPARATOR = ":";
	
	/**
	 * Each row holds a name, a type and a default. OBJECT_ID is the only INT field, and its
	 * default is -1.
	 */
	final static String[][] FIELD_TABLE = {
		{"DATA_MONITOR_ID" , "STRING", "Unknown"},
		{"REQUEST_ID", "STRING", "Unknown"},
		{"SERVICE_NAME", "STRING", "Unknown"},
		{"SERVICE_METHOD", "STRING", "Unknown"},
		{"USER_NAME", "STRING", "Unknown"},
		{"OBJECT_ID", "INT", "-1"},
		{"MORE_DATA", "STRING", "Unknown"},
		
	};
	
	static Hashtable FIELD_CACHE;
	
	public FieldDefinitions()
	{
		super();
		// Build the field lookup table
		FIELD_CACHE = ĥ(FIELD_TABLE, FIELD_CACHE);
	}
}
