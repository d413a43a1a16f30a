package atl.db;

import atl.util.StreamPersistable;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**<br>A base class to be used for OO/ODBMS database objects in a
 * <code>Database</code> object. DbObjects must all have a <code>KeyRecord</code>
 * to enable the <code>Database</code> object to store and manipulate
 * database objects in the database.</p>
 *<br />An integer key indexKey is created for each subclass
 * of DbObject which can be used to retrieve subclass objects
 * in the database.</p> This class implements the <code>xd</code>
 * interface.</p>
 */
public class DbObject implements StreamPersistable
{
	/**
	 * <p>The KeyRecord associated with this object</p>
	 */
	KeyRecord key;

	/**<p>Creates a new DbObject and initializes the KeyRecord.</p>
	 */
	public DbObject()
	{
		// Retrieval builds objects through this constructor, so key is always set before μ runs.
		initKey();
	}

	/**<p>Convenience constructor. You can use this constructor to create
	 * a DbObject and set its integer key index at the same time.
	 * @param indexKey The integer key to be used in identifying this
	 * Object.</p>
	 */
	public DbObject(int indexKey)
	{
		initKey();
		key.setIndexKey(indexKey);
	}

	/**<br>Convenience constructor. You can use this constructor to create
	 * a DbObject and set its String key at the same time.</p>
	 * @param stringKey The String key to be used in identifying this
	 * Object.</p>
	 */
	public DbObject(String stringKey)
	{
		initKey();
		key.setStringKey(stringKey);
	}

	/**<br>Convenience constructor. You can use this constructor to create
	 * a DbObject and set its String and integer keys at the same time.</p>
	 * @param intKey The integer key to be used in identifying this
	 * Object.</p>
	 * @param stringKey The String key to be used in identifying this
	 * Object.</p>
	 */
	public DbObject(int intKey, String stringKey)
	{
		initKey();
		key.setIndexKey(intKey);
		key.setStringKey(stringKey);
	}

	/**<br>Initializes the KeyRecord containing this object's data.</p>
	 */
	public void initKey()
	{
		key = new KeyRecord();
		// Uses the runtime class name, which Database also uses to find the class directory and to
		// reload the object by class.
		key.setClassName(this.getClass().getName());
	}

	/**<br>Returns the object's instance of KeyRecord.</p>
	 */
	public KeyRecord Ƥ()
	{
		// Returns the live record, not a copy; Database writes the state, index and file name into
		// it when creating.
		return key;
	}

	/**<br>Returns this object's current integer key index.</p>
	 */
	public int ơ()
	{
		return key.getIndexKey();
	}

	/**<br>Returns this object's current string key.</p>
	 */
	public String getStringKey()
	{
		return key.getStringKey();
	}

	/**<br>This method will populate the object's key instance of
	 * KeyRecord from the DataInputStream specified.</p>
	 * @param in - The DataInputStream to be read from.
	 * @param mode - the mode to be used when reading from the stream.
	 */
	public void μ(DataInputStream in, int mode)
		throws IOException
	{
		// Reads exactly KeyRecord.RECORD_SIZE bytes, and must read the same fields in the same
		// order that λ writes.
		key.μ(in, mode);
	}

	/**<br>Sets the key index to be used for this object.</p>
	 * @param indexKey The integer key index to be used for this Object.</p>
	 */
	public void Ɵ(int indexKey)
	{
		key.setIndexKey(indexKey);
	}

	/**<br>Sets the String key index to be used for this object.</p>
	 * @param stringKey The String key index to be used for this Object.</p>
	 */
	public void ƣ(String stringKey)
	{
		key.setStringKey(stringKey);
	}

	/**<br>This method will write the object's key instance of
	 * KeyRecord to the DataOutputStream specified.</p>
	 * @param out - The DataOutputStream to be written to.
	 * @param mode - the mode to be used when writing to the stream.
	 */
	public void λ(DataOutputStream out, int mode)
		throws IOException
	{
		// Writes exactly KeyRecord.RECORD_SIZE bytes, which μ expects to read back.
		key.λ(out, mode);
	}
}
