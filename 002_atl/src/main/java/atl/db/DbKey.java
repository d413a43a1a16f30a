/*
 * Holds a database key made of an int index, an int state and three fixed-length char arrays for
 * the class name, string key and database name, and converts it to and from a 424-byte record. The
 * string setters copy text into zero-filled arrays and cut off anything longer, and the getters
 * trim the padding away. ___64 builds the record in memory and writes it in one call, and ___65
 * reads exactly that many bytes before parsing them, so both must keep the same field order and
 * lengths.
 */
package atl.db;

import atl.util.nd;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class DbKey implements nd
{
  //State values
  public static final int STATE_UNKNOWN = -1;
  public static final int STATE_INITIAL = 0;
  public static final int STATE_ONE = 1;
  public static final int STATE_TWO = 2;
  public static final int STATE_THREE = 3;

  //Primary key value of -1 means not set
  public static final int INDEX_UNSET = -1;

  //number of characters the key strings will be truncated to
  public static final int STRING_KEY_LENGTH = 64;
  public static final int DATABASE_NAME_LENGTH = 80;

  /**
   * This is 4 + 4 bytes for indexKey and state, plus 2 bytes per char for 64 + 64 + 80 chars: 8 +
   * 128 + 128 + 160 = 424. Changing any length above means changing this value too.
   */
  static final int RECORD_SIZE = 424;

  int state;
  
  //primary key, -1 if not set
  int indexKey;
  
  //secondary key
  char[] stringKey;
  
  //Name of class with Class.getName()
  char[] className;
  
  //Name of database associated with class
  char[] databaseName;

  public DbKey()
  {
    reset();
  }

  public DbKey(final String theClassName, final int theIndexKey, final String theStringKey)
  {
    reset();
    set(theClassName, theIndexKey, theStringKey);
  }

  /**
   * Leaves the key unset with fresh zero-filled arrays, so a record written right after reset
   * carries -1 as its index, STATE_INITIAL as its state, and strings made only of NUL chars.
   */
  public void reset()
  {
    this.state = STATE_INITIAL;
    this.indexKey = INDEX_UNSET;
    stringKey = null;
    stringKey = new char[ STRING_KEY_LENGTH ];
    className = null;
    className = new char[ STRING_KEY_LENGTH ];
    databaseName = null;
    databaseName = new char[DATABASE_NAME_LENGTH];
  }

  public String getClassName()
  {
    return new String(className).trim();
  }

  public String getDatabaseName()
  {
    return new String(databaseName).trim();
  }

  public int getIndexKey()
  {
    return this.indexKey;
  }

  public String getStringKey()
  {
    return new String( stringKey ).trim();
  }

  public void ___65(final DataInputStream inputStream, final int version) throws IOException
  {
    byte[] record = new byte[RECORD_SIZE];
    // readFully waits for all RECORD_SIZE bytes and throws EOFException if the stream ends first,
    // so no field is assigned from a short stream.
    inputStream.readFully( record );
    InputStream bis = new ByteArrayInputStream( record );
    DataInputStream dis = new DataInputStream( bis );
    indexKey = dis.readInt( );
    state = dis.readInt( );
    for (int i = 0; i < STRING_KEY_LENGTH; i++)
    {
      className[i] = dis.readChar( );
    }
    for (int i = 0; i < STRING_KEY_LENGTH; i++)
    {
      stringKey[i] = dis.readChar( );
    }
    for (int i = 0; i < DATABASE_NAME_LENGTH; i++)
    {
      databaseName[i] = dis.readChar( );
    }
    dis.close( );
    dis = null;
    bis.close( );
    bis = null;
    record = null;
  }

  public void setClassName(final String theClassName)
  {
    className = null;
    className = toFixedChars( theClassName, STRING_KEY_LENGTH );
  }

  public void setDatabaseName(final String theDatabaseName)
  {
    this.databaseName = toFixedChars( theDatabaseName, DATABASE_NAME_LENGTH );
  }

  public void setIndexKey(final int keyValue)
  {
    // Any value below -1, and Integer.MAX_VALUE itself, is stored as INDEX_UNSET; for example, -5
    // becomes -1 while 42 stays 42.
    if ( (keyValue < INDEX_UNSET) || (keyValue >= Integer.MAX_VALUE))
    {
      indexKey = INDEX_UNSET;
    }
    else
    {
      indexKey = keyValue;
    }
  }

  /**
   *
   * @param theClassName String
   * @param theIndexKey int
   * @param theStringKey String
   */
  public void set(final String theClassName, final  int theIndexKey, final String theStringKey)
  {
    // The database name is not touched here, so a key built by the three-argument constructor
    // keeps the empty name left by reset.
    setClassName(theClassName);
    setStringKey(theStringKey);
    setIndexKey(theIndexKey);
  }

  private char[] toFixedChars(final String theValue, final int theSize)
  {
    // Copies at most theSize chars. For example, "ab" with size 64 fills two slots and leaves 62
    // NUL chars, which the getters' trim() removes, while a 70-char name keeps only its first 64.
    // A null value throws NullPointerException.
    final int len = (theValue.length() < theSize) ? theValue.length() : theSize;
    char[] charArray = new char[theSize];
    theValue.getChars( 0, len, charArray, 0);
    return charArray;
  }

  public void setStringKey(final String theStringKey)
  {
    this.stringKey = toFixedChars( theStringKey, STRING_KEY_LENGTH );
  }

  public String toString()
  {
    String s = new String();
    s = s + "State         : " + state;
    s = s + "\n";
    s = s + "Index Key     : " + indexKey;
    s = s + "\n";
    s = s + "StringKey     : " + this.getStringKey();
    s = s + "\n";
    s = s + "Class Name    : " + this.getClassName();
    s = s + "\n";
    s = s + "Database Name : " + this.getDatabaseName();
    s = s + "\n";
    return s;
  }

  public void ___64(final DataOutputStream outputStream, final int version) throws IOException
  {
    ByteArrayOutputStream bos = new ByteArrayOutputStream(RECORD_SIZE);
    DataOutputStream dos = new DataOutputStream( bos );
    dos.writeInt( indexKey );
    dos.writeInt( state );
    for (int i = 0; i < STRING_KEY_LENGTH; i++)
    {
      dos.writeChar( className[i] );
    }
    for (int i = 0; i < STRING_KEY_LENGTH; i++)
    {
      dos.writeChar( stringKey[i] );
    }
    for (int i = 0; i < DATABASE_NAME_LENGTH; i++)
    {
      dos.writeChar( databaseName[i] );
    }
    outputStream.write(bos.toByteArray());
    dos.flush();
    bos.flush();
    dos.close( );
    dos = null;
    bos.close( );
    bos = null;
  }
}
