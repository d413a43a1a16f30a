package atl.db;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Vector;

/**<br>Defines a file which is used to store key information for each
 * object class.</p>
 */
public class KeyTable
{
	/**<br>KEY_TABLE_NAME - the permanent name of the table.</p>*/
	static final String KEY_TABLE_NAME = "keys.tbl";
	/**<br>KEY_BACKUP_NAME - the name of the table backup.</p>*/
	static final String KEY_BACKUP_NAME = "keys.bck";
	/**<br>KEY_TEMP_NAME - the name of the table used for temporary
	 * operations on the keys table. This file will only exist during
	 * a delete operation.</p>*/
	static final String KEY_TEMP_NAME = "keys.tmp";
	/**<br>STATE_OPEN - table opened.</p>*/
	static final int STATE_OPEN = 1;
	/**<br>STATE_CLOSED - table closed.</p>*/
	static final int STATE_CLOSED = 0;
	/**<br>SEARCH_BY_INDEX - search by integer key.</p>*/
	static final int SEARCH_BY_INDEX = 1;
	/**<br>SEARCH_BY_STRING - search by String key.</p>*/
	static final int SEARCH_BY_STRING = 2;
	/**<br>HEADER_SIZE - the header holds two integers specifying:</p>
	 * <ol><li>The number of keys in the table.</li>
	 * <li>The last key index.</li></ol>*/
	static final long HEADER_SIZE = 4 + 4;

	/**<br>dbPath: The path of the database</p>*/
	String dbPath;
	/**<br>keyTablePath: The path of the key table in the database</p>*/
	String keyTablePath;
	/**<br>keyTableFile: The RandomAccessFile that will contain the
	 * object's class keys.</p>*/
	RandomAccessFile keyTableFile;
	/**<br>keyTableInput: The InputStream provides access to the
	 * table.</p>*/
	FileInputStream keyTableInput;
	/**<br>keyTableDataIn: The DataInputStream provides access to the
	 * table.</p>*/
	DataInputStream keyTableDataIn;
	/**<br>keyTableOut: The OutputStream provides access to the
	 * table.</p>*/
	FileOutputStream keyTableOut;
	/**<br>keyTableDataOut: The DataOutputStream provides access to the
	 * table.</p>*/
	DataOutputStream keyTableDataOut;
	/**<br>state: The state of the keyTable. The states that it
	 * can be in are:</p>
	 * Open,
	 * Closed
	 */
	int state;

	/**<br>Creates a new KeyTable object for accessing the class keys
	 * for objects of the same type.</p>
	 */
	public KeyTable(String dbPath)
	{
		this.dbPath = dbPath;
		// Each class directory has its own keys.tbl, holding an 8-byte header followed by fixed
		// 424-byte records.
		keyTablePath = new String(
			dbPath +
			File.separator +
			KEY_TABLE_NAME);

		state = STATE_CLOSED;
	}

	/**<br>This method will close the key table files.</p>
	 * @return void
	 */
	public void close()
		throws IOException
	{
		// Call only after open(), since the stream fields are set there.
		keyTableDataIn.close();
		keyTableInput.close();
		keyTableDataOut.flush();
		keyTableDataOut.flush();
	 	keyTableOut.close();
	 	keyTableOut.close();
	 	keyTableFile.close();

		state = STATE_CLOSED;
	}

	/**<br>This method will append a key to the keys table. Note that
	 * this operation does not make use of closed() and open() but rather
	 * the opening of the table is left to the Database class. However,
	 * the calling method should ensure that the keyTable is open when
	 * appendKey() is called. This is to reduce the number of open and
	 * close calls on the key table.</p>
	 * @param key - the new key to be appended to the key table.
	 * @return void
	 */
	public synchronized void appendKey(KeyRecord key)
		throws IOException
	{
		// All streams share one descriptor with keyTableFile, so seeking here moves the position
		// keyTableDataOut writes at.
		long endOfFile = keyTableFile.length();
		keyTableFile.seek(endOfFile);

		// The stored state is always CREATED, whatever the caller had set.
		key.state = KeyRecord.STATE_CREATED;
		key.λ(keyTableDataOut, 1);

		keyTableDataOut.flush();
		keyTableOut.flush();
	}

	/**<br>This method will remove a key from the keys table.</p>
	 * @param key - the key index or key string of the key to be
	 * deleted from the key table.
	 * @return void
	 */
	public synchronized void removeKey(KeyRecord key)
		throws IOException
	{
		int numRecords = -1;
		int lastKeyIndex = 0;
		boolean found = false;

		// The shared descriptor means this seek also positions keyTableDataIn; the two readInt
		// calls below leave it at the first record, byte 8.
		keyTableFile.seek(0);

		// first create a temp keys file to store the keys other than
		// the key to be delted
		String keyTempPath;
		keyTempPath = new String(
			dbPath +
			File.separator +
			KEY_TEMP_NAME);

		// delete any existing keys.tmp file
		File keyTempFile = new File(keyTempPath);

		if ( keyTempFile.exists() )
		{
			keyTempFile.delete();
		}

		// create a new empty tempKeysFile
		RandomAccessFile keyRandomTempFile;
		keyRandomTempFile =
			new RandomAccessFile(keyTempPath, "rw");

		// get the number of keys currently in the table
		numRecords = keyTableFile.readInt();

		// get the last key index from the table
		lastKeyIndex = keyTableFile.readInt();

		// write the number of keys in the new table
		// number = curent number of keys - 1
		keyRandomTempFile.writeInt(numRecords - 1);
		// write the last key index
		keyRandomTempFile.writeInt(lastKeyIndex);

		// This stream shares the temp file's descriptor, so records follow the 8-byte header just
		// written.
		FileOutputStream keyFileOut =
			new FileOutputStream(keyRandomTempFile.getFD());
		DataOutputStream tempKeysDataOut = new DataOutputStream (keyFileOut);

		int state = KeyRecord.STATE_EMPTY;
		int indexKey = key.getIndexKey();
		String stringKey = key.getStringKey();
		found = false;

		// default search method is by index key
		int searchMethod = SEARCH_BY_INDEX;

		// A key without an index is matched by its string key.
		if ( indexKey == KeyRecord.NO_INDEX )
		{
			searchMethod = SEARCH_BY_STRING;
		}

		// keep reading keys until the key to be deleted is read,
		// copying the preceding keys to the temp file
		KeyRecord searchKey = new KeyRecord();

		int idx;

		if ( searchMethod == SEARCH_BY_INDEX )     // search by index key
		{
			// Records before the match are copied to the temp file; the matched one is left out,
			// and the loop stops at the first match.
			for( idx = 0; idx < numRecords; idx++ )
			{
				searchKey.μ(keyTableDataIn, 1);

				// check for key index match; ignore string key
				if ( indexKey == searchKey.indexKey )
				{
					found = true;
					break;
				}
				else
				{
					searchKey.λ(tempKeysDataOut, 1);
				}
			}
		}
		else   // search by string key
		{
			for( idx = 0; idx < numRecords; idx++ )
			{
				searchKey.μ(keyTableDataIn, 1);

				// check for string key match; ignore index key
				if ( stringKey.compareTo(searchKey.getStringKey()) == 0 )
				{
					found = true;
					break;
				}
				else
				{
					searchKey.λ(tempKeysDataOut, 1);
				}
			}
		}

		// the key to be removed was found so copy the appropriate keys
		// to temp
		if ( found == true )
		{
			// The caller's key receives the removed record's fields; Database then uses its file
			// name to delete the object file.
			key.state = searchKey.state;
			key.indexKey = searchKey.indexKey;
			key.setStringKey(searchKey.getStringKey());
			key.setClassName(searchKey.getClassName());
			key.setDatabaseName(searchKey.getDatabaseName());

			// read and write the rest of the keys
			for( idx++; idx < numRecords; idx++ )
			{
				searchKey.μ(keyTableDataIn, 1);

				searchKey.λ(tempKeysDataOut, 1);
			}
		}

		// close the keys files
		keyTableDataIn.close();
		keyTableInput.close();
		keyTableFile.close();
		tempKeysDataOut.flush();
		keyFileOut.flush();
		tempKeysDataOut.close();
		keyFileOut.close();
		keyRandomTempFile.close();

		// if the key was not found, delete the temp file and return
		if ( found == false )
		{
			// The caller's key is reset so its index reads NO_INDEX; keys.tbl is left unchanged
			// and reopened.
			key.reset();
			keyTempFile.delete();
			open();
			return;
		}

		File oldKeysFile = new File(keyTablePath);

		// The last index is carried over unchanged, so indexes freed by removal are not handed out
		// again.
		boolean success = keyTempFile.renameTo(oldKeysFile);

		if ( !success )
		{
			// renameTo reports failure only through its result, and whether it may replace an
			// existing file depends on the platform.
			throw new IOException("Error renaming key table files");
		}
		// open the new keys file
		open();
	}

	/**<br>This method will return the new keys index and increase the
	 * key count. The key table must already be open when this method
	 * gets called.</p>
	 * @return the new key index
	 */
	public synchronized int nextKeyIndex()
		throws IOException
	{
		int numKeys = -1;
		int nextKey = -1;

		keyTableFile.seek(0);
		// An empty file starts the table at count 1 and index 1.
		if ( keyTableFile.length() == 0L )
		{
			numKeys = 1;
			nextKey = 1;
		}
		else
		{
			numKeys = keyTableFile.readInt();
			nextKey = keyTableFile.readInt();
			numKeys++;
			// A header of (2, 5) becomes (3, 6), and 6 is returned.
			nextKey++;
		}

		// The header is rewritten in place at byte 0; the key record itself is appended later by
		// appendKey.
		keyTableFile.seek(0);
		keyTableFile.writeInt(numKeys);
		keyTableFile.writeInt(nextKey);

		return nextKey;
	}

	/**<br>Returns the number of keys in the keys table for this
	 * object type.</p>
	 * @return the number of keys, or -1 if the table is empty
	 */
	public synchronized int getCount()
		throws IOException
	{
		int numKeys = -1;
		int nextKey = -1;

		keyTableFile.seek(0);
		// An empty file gives -1, the same value as STATE_INVALID. Otherwise reading the header
		// leaves the position at HEADER_SIZE.
		if ( keyTableFile.length() == 0L )
		{
			numKeys = KeyRecord.STATE_INVALID;
		}
		else
		{
			numKeys = keyTableFile.readInt();
			nextKey = keyTableFile.readInt();
		}

		return numKeys;
	}

	/**<br>This method will open the key table.</p>
	 * @return void
	 */
	public void open()
		throws IOException
	{
		// Reopening closes the old handles first, so only one descriptor is held at a time.
		if ( state == STATE_OPEN )
		{
			close();
		}

		// open input streams
		keyTableFile = new RandomAccessFile(keyTablePath, "rw");
		// Both streams wrap the same descriptor, so they share one file position with
		// keyTableFile.
		keyTableInput = new FileInputStream(keyTableFile.getFD());
		keyTableDataIn = new DataInputStream(keyTableInput);

		// open output streams
		keyTableOut = new FileOutputStream(keyTableFile.getFD());
		keyTableDataOut = new DataOutputStream (keyTableOut);

		state = STATE_OPEN;
	}

	/**<br>This method will locate the object key specified in the
	 * KeyTable.
	 * @param key - the key to be located, which may be
	 * either an integer object index or String object index.
	 * @return KeyRecord the object key. If the record was not found
	 * a reset KeyRecord is returned, whose index key is
	 * KeyRecord.NO_INDEX.
	 */
	public synchronized KeyRecord findKey(KeyRecord key)
		throws IOException
	{
		int state = KeyRecord.STATE_EMPTY;
		// Records begin after the 8-byte header; record n sits at 8 + n*424, so record 2 starts at
		// byte 856.
		keyTableFile.seek(HEADER_SIZE);
		int indexKey = key.getIndexKey();
		String stringKey = key.getStringKey();
		int idx;
		boolean found = false;

		// getCount seeks to 0 and reads the header, leaving the position at HEADER_SIZE. For an
		// empty table it returns -1 and neither loop runs.
		int numRecords = getCount();

		// default search method is by index key
		int searchMethod = SEARCH_BY_INDEX;

		if ( indexKey == KeyRecord.NO_INDEX )
		{
			searchMethod = SEARCH_BY_STRING;
		}

		KeyRecord searchKey = new KeyRecord();

		if ( searchMethod == SEARCH_BY_INDEX )     // search by index key
		{
			for( idx = 0; idx < numRecords; idx++ )
			{
				searchKey.μ(keyTableDataIn, 1);

				// check for key index match; ignore string key
				if ( indexKey == searchKey.indexKey )
				{
					found = true;
					break;
				}
			}
		}
		else   // search by string key
		{
			for( idx = 0; idx < numRecords; idx++ )
			{
				searchKey.μ(keyTableDataIn, 1);

				// check for string key match; ignore index key
				if ( stringKey.compareTo(searchKey.getStringKey()) == 0 )
				{
					found = true;
					break;
				}
			}
		}

		// if the key was not found, return a reset key
		if ( found == false )
		{
			// A fresh record has index NO_INDEX, which callers test to detect a miss.
			return new KeyRecord();
		}

		// The match is returned in the record the loop read into, so it holds the stored fields.
		return searchKey;
	}

	/**<br>Returns a vector containing a key record for each object of
	 * the type specified by the KeyTable object type.</p>
	 * @return Vector The vector contains KeyRecords. If the
	 * KeyTable is empty an empty vector is returned.
	 */
	public synchronized Vector getAllKeys()
		throws IOException
	{
		// An empty table gives -1, so no records are read and the vector is empty.
		int numRecords = getCount();
		Vector keys = new Vector();

		keyTableFile.seek(HEADER_SIZE);

		for( int idx = 0; idx < numRecords; idx++ )
		{
			KeyRecord key = new KeyRecord();
			key.μ(keyTableDataIn, 1);

			keys.addElement(key);
		}

		return keys;
	}

	/**<br>Intended to refresh an object key in the key table.
	 * Currently does nothing.</p>
	 * @return void
	 */
	public synchronized void refresh(KeyRecord key)
	{

	}

	public String toString()
	{
		String returnStr = new String();

		try
		{
			// Moves the shared position used by every reader of this table. An empty file prints
			// count -1 and no keys.
			keyTableFile.seek(0);

			returnStr += "KEYTABLE FILENAME : ";
			returnStr += keyTablePath;
			returnStr += "\n";

			int numKeys = -1;
			int nextKey = -1;

			if ( keyTableFile.length() != 0L )
			{
				numKeys = keyTableFile.readInt();
				nextKey = keyTableFile.readInt();
			}

			returnStr += "CURRENT NUMBER OF KEYS : ";
			returnStr += numKeys;
			returnStr += "\n";

			returnStr += "CURRENT KEY INDEX : ";
			returnStr += nextKey;
			returnStr += "\n";

			keyTableFile.seek(HEADER_SIZE);

			returnStr += "KEY LIST : " + "\n" + "\n";

			for( int idx = 0; idx < numKeys; idx++ )
			{
				KeyRecord key = new KeyRecord();
				key.μ(keyTableDataIn, 1);

				returnStr += "Key : " + idx + "\n";
				returnStr += key.toString();
				returnStr += "\n";
			}
		}
		catch(IOException ioe)
		{
			returnStr = "Error processing toString function : " +
				ioe;
		}

		return returnStr;
	}
}
