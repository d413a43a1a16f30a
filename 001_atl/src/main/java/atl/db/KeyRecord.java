package atl.db;

import atl.util.StreamPersistable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**<br>A KeyRecord contains the index key, string key, and object state
 * information for objects which are members of the <code>Database</code>
 * class. The object state is used internally to keep track of
 * objects that are in memory and objects which are in the database
 * but currently not in memory. Use of index keys and string keys 
 * enables objects to be retrieved without the need to load the 
 * entire object into memory. The states that an object can be in are:
 * <ul><li>Invalid 	= object has been invalidated</li>
 * <li>Empty 		= the object has not been initialised and is
 * not in memory or in the database.</li>
 * <li>Created 		= the object has been created and is in memory.</li>
 * <li>Retrieved 	= the object has been retrieved from the
 * database and is in memory.</li>
 * <li>Updated 		= the object has been updated and is in 
 * memory.</li></ul>
 * This class implements the <code>xd</code> interface.</p>
 */
public class KeyRecord implements StreamPersistable
{
	/**<br>STATE_INVALID - an invalid object state.</p>*/
	public static final int STATE_INVALID = -1;
	/**<br>STATE_EMPTY - the object has not been initialised and is
	 * not in memory or in the database.</p>*/
	public static final int STATE_EMPTY = 0;
	/**<br>STATE_CREATED - the object has been created and saved in
	 * the database.</p>*/
	public static final int STATE_CREATED = 1;
	/**<br>STATE_RETRIEVED - the object has been retrieved from the
	 * database.</p>*/
	public static final int STATE_RETRIEVED = 2;
	/**<br>STATE_UPDATED - the data for this object has been updated
	 * from memory to the database.</p>*/
	public static final int STATE_UPDATED = 3;
	/**<br>NO_INDEX - is used to identify objects that do not have an
	 * index key or are not currently in the database.</p>*/
	public static final int NO_INDEX = -1;
	/**<br>SHORT_FIELD_LENGTH - the length of the StringKey field and
	 * the ClassName field.</p>*/
	public static final int SHORT_FIELD_LENGTH = 64;
	/**<br>LONG_FIELD_LENGTH - the length of the DatabaseName field.</p>*/
	public static final int LONG_FIELD_LENGTH = 80;
	/**<br>RECORD_SIZE - The record size. The following paragraph contains
	 * a description 
	 * of each of the fields that makes up the key record. Each char
	 * takes two bytes, so the entire KeyRecord is 4 + 4 + (2 * 2 * 64) +
	 * (2 * 80) = 424 bytes.</p>
	 * <strong>indexKey</strong>: 		The object's index key.<br />
	 * <strong>state</strong>: 			The object's state.<br />
	 * <strong>className</strong>: 		The object's class name.<br />
	 * <strong>stringKey</strong>: 		The object's string key.<br />
 	 * <strong>databaseName</strong>:	the name of the actual file in
	 * which the persisted object is stored.
   * <p>*/
	static final int RECORD_SIZE = 4 + 4 +
	                               (SHORT_FIELD_LENGTH * 2 * 2) +
	                               (LONG_FIELD_LENGTH * 2);

	/**<br>indexKey: The key data to be used for the object.</p>*/
	int indexKey;
	/**<br>state: The current state of the object. The states that an 
	 * object can be in are:
	 * <ul><li>Invalid 	= object has been invalidated</li>
	 * <li>Empty 		= the object has not been initialised and is
	 * not in memory or in the database.</li>
	 * <li>Created 		= the object has been created and is in memory.</li>
	 * <li>Retrieved 	= the object has been retrieved from the
	 * database and is in memory.</li>
	 * <li>Updated 		= the object has been updated and is in 
	 * memory.</li></ul>.</p>*/
	int state;
	/**<br>stringKey: Another possible access method to be used for 
	 * persisted Objects. The contents of this field can be a meaningful
	 * identifier for the object. Uniqueness across objects should be
	 * assured, however it is left to the designer to ensure that this
	 * is upheld.</p>*/
	char[] stringKey;
	/**<br>className: The name of the class of the object. The full
	 * package name will be kept here.</p>*/
	char[] className;
	/**<br>databaseName: The name under which the actual object's file
	 * containing the object's data is stored.<p>*/
	char[] databaseName;

	/**<br>Creates a new KeyRecord and resets all its fields.</p>*/
	public KeyRecord()
	{
		// A new record has index NO_INDEX, state EMPTY and all char fields zero-filled.
		reset();
	}

	/**<br>Creates a new KeyRecord with the parameters specified and
	 * sets it
	 * @param className A String containing the name of the class for
	 * which this KeyRecord is contains database access information.</p>
	 * @param indexKey An int value which can be used to identify a
	 * persisted object in the database.</p>
	 * @param stringKey A String value which can be used to identify a
	 * persisted object in the database.</p>
	 */
	public KeyRecord(String className, int indexKey, String stringKey)
	{
		reset();
		setAll(className, indexKey, stringKey);
	}

	/**<br>This method is used to reset all of the <code>KeyRecord</code>'s
	 * data fields to their default values.</p>
	 */
	public void reset()
	{
		state = STATE_EMPTY;
		indexKey = NO_INDEX;
		stringKey = null;
		// Fresh arrays of the fixed lengths keep λ and μ able to walk every field without a bounds
		// check.
		stringKey = new char[SHORT_FIELD_LENGTH];
		className = null;
		className = new char[SHORT_FIELD_LENGTH];
		databaseName = null;
		databaseName = new char[LONG_FIELD_LENGTH];
	}

	/**<br>Returns the class name of the object.</p>
	 */
	public String getClassName()
	{
		// trim drops the zero-char padding along with any leading or trailing spaces, so "Foo"
		// stored in 64 chars comes back as "Foo".
		return (new String(className)).trim();
	}

	/**<br>Returns the name of the file in which this object's data
	 * is stored.</p>
	 */
	public String getDatabaseName()
	{
		return (new String(databaseName)).trim();
	}

	/**<br>Returns the index key for the object.</p>
	 */
	public int getIndexKey()
	{
		return indexKey;
	}

	/**<br>Returns the string key for the object.</p>
	 */
	public String getStringKey()
	{
		return (new String(stringKey)).trim();
	}

	/**<br>This method will populate the object from the
	 * DataInputStream specified.</p>
	 * @param in - The DataInputStream to be read from.
	 * @param mode - the mode to be used when reading from the stream.
	 */
	public void μ(DataInputStream in, int mode) throws IOException
	{
		// The whole 424-byte record is read first, so a short stream throws EOFException before
		// any field changes.
		byte[] record = new byte[RECORD_SIZE];
		in.readFully(record);
		InputStream recordStream = new ByteArrayInputStream(record);
		DataInputStream recordIn = new DataInputStream(recordStream);

		// Field order must match λ: indexKey, state, className, stringKey, databaseName.
		indexKey = recordIn.readInt();
		state = recordIn.readInt();
		for ( int i = 0; i < SHORT_FIELD_LENGTH; i++ )
		{
			className[i] = recordIn.readChar();
		}

		for ( int i = 0; i < SHORT_FIELD_LENGTH; i++ )
		{
			stringKey[i] = recordIn.readChar();
		}

		for ( int i = 0; i < LONG_FIELD_LENGTH; i++ )
		{
			databaseName[i] = recordIn.readChar();
		}

		recordIn.close();
		recordStream.close();

		recordIn = null;
		recordStream = null;
		record = null;
	}

	/**<br>Sets the name of the class used by this object.</p>
	 * @param className A String containing the name of the class
	 * to be associated with this object.</p>
	 */
	public void setClassName(String className)
	{
		this.className = null;
		// Names longer than 64 chars are cut to 64 and lose the rest.
		this.className = toFixedChars(className, SHORT_FIELD_LENGTH);
	}

	/**<br>Sets the name of the database file name in which this object's
	 * data is stored.</p>
	 * @param databaseName A String containing the name of the file
	 * containing this object's data.</p>
	 */
	public void setDatabaseName(String databaseName)
	{
		// File names longer than 80 chars are cut to 80.
		this.databaseName = toFixedChars(databaseName, LONG_FIELD_LENGTH);
	}

	/**<br>Sets the integer key to be used when retrieving objects
	 * from the database.</p>
	 * @param indexKey The integer key to be used for the object.</p>
	 */
	public void setIndexKey(int indexKey)
	{
		if ( indexKey < -1 && indexKey >= Integer.MAX_VALUE )
		{
			this.indexKey = -1;
		}
		else
		{
			this.indexKey = indexKey;
		}
	}

	/**<br>Sets the class name, integer key and string key to be
	 * used for the object. This is a convenience function to set
	 * the key data in one method call.</p>
	 * @param className A String containing the name of the class
	 * to be associated with this object.</p>
	 * @param indexKey The integer key to be used when retrieving the
	 * object.</p>
	 * @param stringKey The string key to be used when retrieving the
	 * object.</p>
	 */
	public void setAll(String className, int indexKey, String stringKey)
	{
		// Each setter replaces its array with a new fixed-length one, so earlier content never
		// leaks past the new value.
		setClassName(className);
		setStringKey(stringKey);
		setIndexKey(indexKey);
	}

	/**<br>Returns a char array of the given length holding the string,
	 * truncated if too long and padded with zero chars if too short.</p>
	 * @param s The string to be copied.</p>
	 * @param length The length of the char array.</p>
	 */
	private char[] toFixedChars(String s, int length)
	{
    int strLength;

		// Copies at most length chars: "Foo" into 64 fills 3 and leaves 61 zero chars. A null
		// string throws NullPointerException.
		strLength = (s.length() < length) ? s.length() : length;

    char[] flds = new char[length];

    s.getChars(0,strLength,flds,0);

    return flds;
  }

	/**<br>Sets the string key to be used when retrieving objects
	 * from the database.</p>
	 * @param stringKey The string key to be used for the object.</p>
	 */
	public void setStringKey(String stringKey)
	{
		this.stringKey = toFixedChars(stringKey, SHORT_FIELD_LENGTH);
	}

	/**<br>Returns a String representation of the object.</p>
	 */
	public String toString()
	{
		String returnStr = new String();

		returnStr += "State         : " + state;
		returnStr += "\n";
		returnStr += "Index Key     : " + indexKey;
		returnStr += "\n";
		returnStr += "StringKey     : " + getStringKey();
		returnStr += "\n";
		returnStr += "Class Name    : " + getClassName();
		returnStr += "\n";
		returnStr += "Database Name : " + getDatabaseName();
		returnStr += "\n";

		return returnStr;
	}

	/**<br>This method will write the object to the DataOutputStream 
	 * specified.</p>
	 * @param out - The DataOutputStream to be written to.
	 * @param mode - the mode to be used when writing to the stream.
	 */
	public void λ(DataOutputStream out, int mode) throws IOException
	{
		// The record is built in memory and written as one 424-byte block: 4 + 4 + 64*2 + 64*2 +
		// 80*2.
		ByteArrayOutputStream recordStream =
			new ByteArrayOutputStream(RECORD_SIZE);
		DataOutputStream recordOut = new DataOutputStream(recordStream);

		// The int fields are big-endian, and each char takes two bytes.
		recordOut.writeInt(indexKey);
		recordOut.writeInt(state);
		for ( int i = 0; i < SHORT_FIELD_LENGTH; i++ )
		{
			recordOut.writeChar(className[i]);
		}

		for ( int i = 0; i < SHORT_FIELD_LENGTH; i++ )
		{
			recordOut.writeChar(stringKey[i]);
		}

		for ( int i = 0; i < LONG_FIELD_LENGTH; i++ )
		{
			recordOut.writeChar(databaseName[i]);
		}

		byte[] record = recordStream.toByteArray();
		out.write(record);

		recordOut.flush();
		recordStream.flush();

		recordOut.close();
		recordStream.close();

		recordOut = null;
		recordStream = null;
		record = null;
	}
}
