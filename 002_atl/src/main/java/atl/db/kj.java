/*
 * Wraps a DbKey whose class name is set to the runtime class of the object, so a subclass records
 * its own name rather than this class's. Each constructor creates the key first and then applies
 * any index or string key, and the read and write methods hand the stream straight to the key.
 */
package atl.db;

import atl.util.nd;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class kj implements nd
{
  DbKey key;

  public kj()
  {
    this.initKey();
  }

  public kj(final int theIndexKey)
  {
    this.initKey();
    this.key.setIndexKey( theIndexKey );
  }

  public kj(final String theStringKey)
  {
    this.initKey();
    this.key.setStringKey( theStringKey );
  }

  public kj(final int theIndexKey, final String theStringKey)
  {
    this.initKey();
    this.key.setIndexKey( theIndexKey );
    this.key.setStringKey( theStringKey );
  }

  public void initKey()
  {
    this.key = new DbKey();
    // getClass() reports the subclass when a subclass is constructed, and DbKey keeps only the
    // first 64 chars of the name.
    this.key.setClassName( this.getClass().getName() );
  }

  public DbKey getKey()
  {
    return key;
  }

  public int getIndexKey()
  {
    return ( key.getIndexKey( ) );
  }

  public String getStringKey()
  {
    return ( key.getStringKey( ) );
  }

  public void ___65(final DataInputStream inputStream, final int version) throws IOException
  {
    this.key.___65( inputStream, version );
  }

  public void setIndexKey(final int theIndexKey)
  {
    key.setIndexKey( theIndexKey );
  }

  public void setStringKey(final String theStringKey)
  {
    key.setStringKey( theStringKey );
  }

  public void ___64(final DataOutputStream outputStream, final int version) throws IOException
  {
    this.key.___64( outputStream, version );
  }
}
