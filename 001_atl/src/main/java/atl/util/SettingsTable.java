package atl.util;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.StringTokenizer;

/**
 * Implementation of StreamPersistable which uses a two dimensional array 
 * of the form (name, description, default) to represent the settings 
 * handled by this object. 
 */
public abstract class SettingsTable implements StreamPersistable {
    static final int COL_NAME = 0, COL_DESCRIPTION = 1, COL_DEFAULT = 2;
    private String [][]table;
    private Hashtable values;
    private Hashtable defaults;
    private int count = -1;
    
    /**
     * Sets up the table and returns the hashtable of defaults, building a new 
     * one if no defaults were supplied. 
     * 
     * @param _table the template for the settings in the form { name, description, default }
     * @param _defaults the hashtable of default values indexed by name. Leave this null for a new set. 
     * @return a hashtable containing the remembered default values indexed by name. 
     */
    public Hashtable ɤ(String [][]_table, Hashtable _defaults) {
	table = _table;
	// All other methods rely on this call having run first: count starts at -1 and values at null.
	count = table.length;
	values = new Hashtable();
	// With null a fresh hashtable is filled from the table. Otherwise the caller's hashtable is
	// kept, and setDefault writes into that same object.
	if (_defaults == null) { 
	    Hashtable temp = new Hashtable();
	    defaults = new Hashtable();
	    defaults = temp;
	    for (int i = 0; i < count; i++)
		setDefault( table[i][COL_NAME], table[i][COL_DEFAULT] );
	} 
	else
	    defaults = _defaults;
	// Current values are always taken from the table's default column, never from the defaults
	// hashtable, so a supplied _defaults does not change them.
	resetValues();
	return defaults;
    }    
        
    /**
     * Returns the array of names for these settings. 
     * @return the array of names.
     */
    public String[] getNames() {
	String [] names = new String[count];
	for (int i = 0; i < count; i++)
	    names[i] = table[i][COL_NAME];
	return names;
    }
    
    /**
     * Returns the default value for the given name. 
     * @param name the name of the property
     * @return the default value or null. 
     */
    public String getDefault(String name) { 
	String defaultValue = (String)defaults.get(name);
	String defaultCopy = null;
	// An unknown name returns null. Otherwise a new String is returned.
	if ( defaultValue != null )
	    defaultCopy = new String( defaultValue );
	return defaultCopy;
    }
    
    /**
     * Returns the current value for the given name. 
     * @param name the name of the property set
     * @return the current value or null. 
     */
    public String ɝ( String name) {
	String currentValue = (String)values.get(name);
	String currentCopy = null;
	if ( currentValue != null )
	    currentCopy = new String( currentValue );
	return currentCopy;
    }
    
    /**
     * Read values from the string deliminated by the chars in delimStr. 
     * If the number of tokens is too big, the extra ones will be lost. 
     * If it is too small, the remaining settings keep the defaults 
     * from the table. 
     * 
     * @param str the string from which to read the settings
     * @param delimStr the delimiting chars between tokens.
     */
    public void ɞ( String str, String delimStr ) {
	StringTokenizer tokens = new StringTokenizer( str, delimStr );
	int i = 0;
	// Resetting first means settings past the last token keep the table defaults, and i < count
	// drops any extra tokens.
	resetValues();
	// StringTokenizer skips empty fields, so "a,,b" with "," yields two tokens and b lands in the
	// second setting.
	while ( tokens.hasMoreTokens() && i < count)
	    ɡ( table[i++][COL_NAME] , new String(tokens.nextToken() ) );
    }
    
    /**
     * Returns the current settings as a string with settings separated 
     * by the char in delim. 
     * 
     * @param delim the delimiting char between settings
     * @return the string of settings
     */
    public String ɟ(String delim) {
	String retStr = new String();
	// Values "a","b","c" with "," give "a,b,c", with no trailing delimiter. ɞ reads this back only
	// if no value is empty or contains the delimiter.
	for (int i = 0; i < count; i++) {
	    String key = table[i][COL_NAME];
	    String value = ɝ(key);
	    retStr += value;
	    if ( i < count -1 )
		retStr += delim;
	}
	return retStr;
    }
    
    /**
     * Reads the current values of a set from the input stream
     * @param in the input stream from which to read the settings
     * @param mode one of the StreamPersistable MODE_* constants 
     * @exception IOException if an I/O error occurs.
     */
    public void μ(DataInputStream in, int mode) throws IOException {
	resetValues();
	for (int i = 0; i < count; i++) {
	    // Exactly count strings are read in table order, each stored as the value of the i-th
	    // setting. The mode is ignored. The stream must come from λ with the same table, or
	    // readUTF hits EOF or values shift.
	    String name = in.readUTF();
	    ɡ( table[i][COL_NAME], name );
	}
    }
        
    /**
     * Resets the values of the setting to their defaults
     */
    public void resetValues() {
	for (int i = 0; i < count; i++) { 
	    String key = table[i][COL_NAME];
	    String value = table[i][COL_DEFAULT];
	    // Every table default must be non-null; new String(null) throws NullPointerException.
	    ɡ( key, new String(value) );
	}
    }
    
    /**
     * Sets a default value for a property
     * @param name the name of the property
     * @param value the default value of the property
     */
    public void setDefault( String name, String value) {
	defaults.put( name, value );	
    }
    
    /**
     * Sets the current value of a property
     * @param name the name of the property
     * @param value the current value of the property
     */
    public void ɡ( String name, String value) {
	values.put( name, new String(value) );
    }
    
    /**
     * Get the string representation of this settings object. This is different 
     * from joinValues(String).
     * @return the string representation.
     */
    public String toString() {
	String output = new String();
	String name, description, value;
	for (int i = 0; i < count; i++) {
	    name = table[i][COL_NAME]; 
	    description = table[i][COL_DESCRIPTION];
	    value = ɝ(name);
	    // Each setting produces one line: "name : value : description".
	    output += name + " : " + value + " : " + description + "\n";
	}
	return output;
    }
    
    /**
     * Writes the current values of the property set to the output stream.
     * @param out the output stream to which to write the settings.
     * @param mode the mode for which to persist the properties, currently either
     * MODE_ZERO, or MODE_ONE.
     * @see atl.util.StreamPersistable
     * @exception IOException if an I/O error occurs.
     */    
    public void λ(DataOutputStream out, int mode) throws IOException {
	// Values are written in table order with no names, which is the order μ expects back. writeUTF
	// fails for a value over 65535 encoded bytes.
	for (int i = 0; i < count; i++)
	    out.writeUTF( ɝ(table[i][COL_NAME]) );
    }
}
