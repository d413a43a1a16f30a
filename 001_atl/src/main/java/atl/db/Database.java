package atl.db;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.StringTokenizer;
import java.util.Vector;

/**<br>An ODBMS which works with extended serializable objects.</p>
 */
public class Database
{
	/**
	 * Appended to the short class name to form each object's file name, so index 3 of class
	 * a.b.Foo is stored as Foo3.pod.
	 */
	static final String POD_EXTENSION = ".pod";
	static final String PACKAGE_SEPARATOR = ".";
	File dbDirectory;

	public Database()
	{
	}



	/**<br>Closes the database. This method is included to provide
	 * an open/close structure similar to that found in a relational
	 * database implementation. Currently this method does nothing.</p>
	 */
	public void þ()
	{
	}

	/**<br>Prepares the subdirectory under the main database directory
	 * which holds persisted objects of the object's class. If the
	 * subdirectory does not exist it is created; otherwise its access
	 * rights are checked and its key table, which contains KeyRecords
	 * for all objects of this type held in the database, is opened
	 * (and created if missing).</p>
	 * @param obj - The object which is to be prepared for database
	 * persistence.
	 * @return true if the class was prepared successfully, otherwise
	 * false.
	 */
	public boolean ā(DbObject obj)
	{
		File objDir;

		// The runtime class name picks the subdirectory, so a subclass is stored apart from its
		// superclass.
		String className = obj.getClass().getName();
		String subClassPath =
			classPath(dbDirectory.getAbsolutePath(), className);

		objDir = new File(subClassPath);

		try
		{
			// A newly made directory gets no key table here; keys.tbl is created the first time
			// the table is opened.
			if ( !objDir.exists() )
			{
				if ( !objDir.mkdirs() )
				{
					return false;
				}
			}
			else if ( !objDir.isDirectory() || !objDir.canRead() ||
				!objDir.canWrite() )
			{
				return false;
			}
			else
			{
				// Opening in "rw" mode creates keys.tbl when it is missing, so this open and close
				// only make sure the table exists and can be opened.
				KeyTable keyTable = new KeyTable(subClassPath);
				keyTable.open();
				keyTable.close();
			}

			return true;
		}
		catch(IOException ioe)
		{
			return false;
		}
		catch(SecurityException se)
		{
			return false;
		}
	}

	/**<br>Creates an object in the class subdirectory based on the
	 * className of the object obj. The class subdirectory is created
	 * if it does not exist yet.</p>
	 * @param obj - The object which is to be prepared for database
	 * persistence.
	 * @return void
	 */
	public synchronized void Ć(DbObject obj)
		throws DatabaseException
	{
		FileOutputStream fOut;
		DataOutputStream dataOut;

		String className = obj.getClass().getName();
		String subClassPath =
			classPath(dbDirectory.getAbsolutePath(), className);

		KeyRecord key;
		File objectDir = new File(subClassPath);

		try
		{
			if ( !objectDir.exists() )
			{
				objectDir.mkdirs();
			}

			KeyTable keyTable = new KeyTable(subClassPath);
			keyTable.open();
			// The header's count and last index are written here, before the object file and its
			// key record.
			int nextIndex = keyTable.nextKeyIndex();
			keyTable.close();

			// With last index 2 in the header, nextIndex is 3 and class atl.x.Foo gives Foo3.pod.
			String objectFileName = objectFileName(className, nextIndex);

			String objectFilePath = new String(
				subClassPath +
				File.separator +
				objectFileName);

			fOut = new FileOutputStream(objectFilePath);
			dataOut = new DataOutputStream(fOut);

			// This is the object's own record, not a copy, so the fields set below are also what
			// the object itself writes to its file.
			key = obj.Ƥ();

			key.state = KeyRecord.STATE_CREATED;
			key.indexKey = nextIndex;
			key.setClassName(className);
			key.setDatabaseName(objectFileName);

			// The object's data goes to its file before its key is appended to the table.
			obj.λ(dataOut, 1);

			// The table was closed after nextKeyIndex, so it is reopened for the append.
			keyTable.open();
			keyTable.appendKey(key);
			keyTable.close();

			dataOut.flush();
			fOut.flush();
			dataOut.close();
			fOut.close();
		}
		catch(IOException ioe)
		{
			throw new DatabaseException("Create error: " + ioe.getMessage());
		}
		catch(SecurityException se)
		{
			throw new DatabaseException("Create error: " + se.getMessage());
		}
	}

	/**<br>Returns the package based directory prefix to which the
	 * objects for this class are stored. A directory is created for each
	 * class name with tokens delimited by period (".") characters, which
	 * are translated into subdirectories under the main database directory.
	 * If an invalid value is supplied for className the method will return
	 * the database directory.</p>
	 * @param dbPath - The database directory path.
	 * @param className - The name of the class for which the path is required.
	 * @return String - The path of the class type specified.
	 */
	private String classPath(String dbPath, String className)
	{
		// Each dotted token becomes one directory level: a database at /data and class a.b.Foo
		// give /data/a/b/Foo. An empty class name yields the database directory itself.
		StringTokenizer classTokens =
			new StringTokenizer(className, PACKAGE_SEPARATOR);

		String subPath = new String();
		String tempPath;

		while ( classTokens.hasMoreTokens() )
		{
			tempPath = subPath + File.separator;
			subPath = tempPath + classTokens.nextToken();
		}

		// The result is built from dbDirectory; the dbPath argument is not read.
		return new String(dbDirectory.getAbsolutePath() + subPath);
	}

	/**<br>Returns a valid file name for a object of the type className.</p>
	 * @param className - The name of the class of the object for which the
	 * file name is required.
	 */
	private String objectFileName(String className, int objNumber)
	{
		// A class name with no package is used whole.
		int classIndex = className.lastIndexOf(PACKAGE_SEPARATOR);
		String shortName;

		if ( classIndex != -1)
		{
			shortName = className.substring(classIndex + 1);
		}
		else
		{
			shortName = className;
		}

		String objectFile = new String(
			shortName + Integer.toString(objNumber) + POD_EXTENSION);

		return objectFile;
	}

	/**<br>Deletes an object from the database.</p>
	 * @param key - A KeyRecord containing the object class to be
	 * deleted in a class name field, the index key, and/or the
	 * string key.
	 * @return void
	 */
	public synchronized void ă(KeyRecord key)
		throws DatabaseException
	{
		KeyRecord foundKey = null;

		String classPath =
			classPath(dbDirectory.getAbsolutePath(), key.getClassName());

		File objectDir = new File(classPath);

		try
		{
			if ( !objectDir.exists() )
			{
				throw new DatabaseException("Delete error: " +
					"There are no objects of class type " +
					key.getClassName());
			}

			KeyTable keyTable = new KeyTable(classPath);
			keyTable.open();
			int count = keyTable.getCount();

			if ( count == -1 || count == 0 )
			{
				throw new DatabaseException("Delete error: " +
					"There are no objects of class type " +
					key.getClassName());
			}

			// On a match removeKey copies the stored record's fields into key, so the file name
			// used below is the stored one. With no match key is reset, leaving its index at
			// NO_INDEX. Either way the table is reopened, which the close below needs.
			keyTable.removeKey(key);
			keyTable.close();

			foundKey = null;

			// A reset key means no record matched.
			if ( key.indexKey == KeyRecord.NO_INDEX )
			{
				throw new DatabaseException("Delete error: Object does not exist in the database");
			}

			String objectFilePath = new String(
				classPath +
				File.separator +
				key.getDatabaseName());

			File objectFile = new File(objectFilePath);

			if( !objectFile.delete() )
			{
				throw new DatabaseException(
					"Delete error: Error deleting database file : " +
					objectFilePath);
			}
		}
		catch(IOException ioe)
		{
			throw new DatabaseException("Delete error: " + ioe.getMessage());
		}
		catch(SecurityException se)
		{
			throw new DatabaseException("Delete error: " + se.getMessage());
		}
	}

	/**<br>Opens the database with the dbName specified.</p>
	 * @param dbName - the fully qualified local machine path and name
	 * of the database. The database directory must already exist and
	 * be readable and writable.</p>
	 */
	public void ü(String dbName)
		throws DatabaseException
	{
		// Must be called before any other method, since every path is built from dbDirectory.
		dbDirectory = new File(dbName);

		if ( !dbDirectory.isDirectory() || !dbDirectory.canRead() ||
			!dbDirectory.canWrite() )
		{
			throw new DatabaseException("Cannot open database " + dbName);
		}
	}

	/**<br>Returns a vector of all objects of the specified className
	 * in the database. A DatabaseException is thrown if there are no
	 * such objects.</p>
	 * @param className - the name of the class of the object for which
	 * all persisted instances are to be returned.</p>
	 * @return Vector - containing objects of the type specified by className.
	 */
	public synchronized Vector Ă(String className)
		throws DatabaseException
	{
		DbObject obj;
		FileInputStream fIn;
		DataInputStream dataIn;

		Vector obects = new Vector();

		String classPath =
			classPath(dbDirectory.getAbsolutePath(), className);

		KeyRecord key = null;
		File objectDir = new File(classPath);

		try
		{
			if ( !objectDir.exists() )
			{
				throw new DatabaseException("Retrieve error: " +
					"There are no classes of type " + className);
			}

			KeyTable keyTable = new KeyTable(classPath);
			keyTable.open();
			int numRecords = keyTable.getCount();

			// STATE_INVALID is -1, the value getCount returns for an empty table file.
			if ( numRecords == KeyRecord.STATE_INVALID || numRecords == 0 )
			{
				throw new DatabaseException("Retrieve error: " +
					"There are no object of class type " + className);
			}

			Vector keys = keyTable.getAllKeys();

			keyTable.close();

			for( int idx = 0; idx < numRecords; idx++ )
			{
				try
				{
					key = (KeyRecord)keys.elementAt(idx);

					if ( key.indexKey == KeyRecord.NO_INDEX )
					{
						throw new DatabaseException(
							"Retrieve error: Object does not exist in the database");
					}

					String objectFilePath = new String(
						classPath +
						File.separator +
						key.getDatabaseName());

					fIn = new FileInputStream(objectFilePath);
					dataIn = new DataInputStream(fIn);

					// The stored class needs a no-argument constructor that newInstance can reach.
					obj = (DbObject)
						(Class.forName(key.getClassName())).newInstance();

					// The file holds what λ wrote in Ć or ą, read back in the same mode.
					obj.μ(dataIn, 1);

					// The record from the key table replaces the one read from the file and is
					// marked RETRIEVED.
					obj.key = key;
					obj.key.state = key.STATE_RETRIEVED;

					obects.addElement(obj);

					dataIn.close();
					fIn.close();
				}
				catch(ArrayIndexOutOfBoundsException ae)
				{
					continue;
				}
			}

			return obects;
		}
		catch(ClassNotFoundException we)
		{
			throw new DatabaseException("Retrieve error: " + we.getMessage());
		}
		catch(InstantiationException ie)
		{
			throw new DatabaseException("Retrieve error: " + ie.getMessage());
		}
		catch(IllegalAccessException iae)
		{
			throw new DatabaseException("Retrieve error: " + iae.getMessage());
		}
		catch(IOException ioe)
		{
			throw new DatabaseException("Retrieve error: " + ioe.getMessage());
		}
		catch(SecurityException se)
		{
			throw new DatabaseException("Retrieve error: " + se.getMessage());
		}
	}

	/**<br>Intended to list the KeyRecords of all objects of the
	 * specified className in the database. Currently always returns
	 * an empty vector.</p>
	 * @param className - the name of the class of the objects to be
	 * listed.</p>
	 * @return Vector - an empty vector.
	 */
	public synchronized Vector listObjects(String className)
	{
		return new Vector();
	}

	/**<br>Returns the database object with the specified key.</p>
	 * @param key A KeyRecord containing the object class and the
	 * key value of the object to be retrieved.
	 * @return DbObject A database object of type key.className
	 * with a key index of key.indexKey or a key string of key.stringKey.
	 */
	public synchronized DbObject Ā(KeyRecord key)
		throws DatabaseException
	{
		KeyRecord foundKey = null;
		DbObject obj = null;
		FileInputStream fIn;
		DataInputStream dataIn;

		String classPath =
			classPath(dbDirectory.getAbsolutePath(), key.getClassName());

		File objectDir = new File(classPath);

		try
		{
			if ( !objectDir.exists() )
			{
				throw new DatabaseException("Retrieve error: " +
					"There are no objects of class type " +
					key.getClassName());
			}

			KeyTable keyTable = new KeyTable(classPath);
			keyTable.open();
			int count = keyTable.getCount();

			if ( count == -1 || count == 0 )
			{
				throw new DatabaseException("Retrieve error: " +
					"There are no objects of class type " +
					key.getClassName());
			}

			// Matches on the index key unless it is NO_INDEX, then on the string key. With no
			// match a fresh record with NO_INDEX comes back, which the next check catches.
			foundKey = keyTable.findKey(key);
			keyTable.close();

			if ( foundKey.indexKey == KeyRecord.NO_INDEX )
			{
				throw new DatabaseException("Retrieve error: Object does not exist in the database");
			}

			String objectFilePath = new String(
				classPath +
				File.separator +
				foundKey.getDatabaseName());

			fIn = new FileInputStream(objectFilePath);
			dataIn = new DataInputStream(fIn);

			obj = (DbObject)
					(Class.forName(foundKey.getClassName())).newInstance();

			obj.μ(dataIn, 1);

			obj.key = foundKey;
			obj.key.state = foundKey.STATE_RETRIEVED;

			dataIn.close();
			fIn.close();

			dataIn = null;
			fIn = null;

			return obj;
		}
		catch(ClassNotFoundException we)
		{
			throw new DatabaseException("Retrieve error: " + we.getMessage());
		}
		catch(InstantiationException ie)
		{
			throw new DatabaseException("Retrieve error: " + ie.getMessage());
		}
		catch(IllegalAccessException iae)
		{
			throw new DatabaseException("Retrieve error: " + iae.getMessage());
		}
		catch(IOException ioe)
		{
			throw new DatabaseException("Retrieve error: " + ioe.getMessage());
		}
		catch(SecurityException se)
		{
			throw new DatabaseException("Retrieve error: " + se.getMessage());
		}
	}

	/**<br>Updates an object in the class subdirectory based on the
	 * className of the object obj.</p>
	 * @param obj - The object which is to be prepared for database
	 * persistence.
	 * @return void
	 */
	public synchronized void ą(DbObject obj)
		throws DatabaseException
	{
		FileOutputStream fOut;
		DataOutputStream dataOut;

		String className = obj.getClass().getName();
		String subClassPath =
			classPath(dbDirectory.getAbsolutePath(), className);

		File objectDir = new File(subClassPath);

		try
		{
			if ( !objectDir.exists() )
			{
				throw new DatabaseException("Update error: " +
					"There are no objects of class type " + className);
			}

			KeyTable keyTable = new KeyTable(subClassPath);
			keyTable.open();

			int count = keyTable.getCount();

			if ( count == -1 || count == 0 )
			{
				throw new DatabaseException("Update error: " +
					"There are no objects of class type " + className);
			}

			// obj.key must name a record already in the table, by index key or, if that is
			// NO_INDEX, by string key.
			KeyRecord foundKey = keyTable.findKey(obj.key);
			keyTable.close();

			if ( foundKey.indexKey == KeyRecord.NO_INDEX )
			{
				throw new DatabaseException("Update error: Object does not exist in the database");
			}

			String objectFilePath = new String(
				subClassPath +
				File.separator +
				foundKey.getDatabaseName());

			// FileOutputStream truncates the file, so the old contents are fully replaced.
			fOut = new FileOutputStream(objectFilePath);
			dataOut = new DataOutputStream(fOut);

			// The UPDATED state is set before writing so the object file records it; the record in
			// the key table keeps the state appendKey gave it.
			obj.key = foundKey;
			obj.key.state = foundKey.STATE_UPDATED;

			// and write the object to the database
			obj.λ(dataOut, 1);

			dataOut.flush();
			fOut.flush();
			dataOut.close();
			fOut.close();
		}
		catch(IOException ioe)
		{
			throw new DatabaseException("Update error: " + ioe.getMessage());
		}
		catch(SecurityException se)
		{
			throw new DatabaseException("Update error: " + se.getMessage());
		}
	}
}
