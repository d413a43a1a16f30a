package atl.db;

import atl.util.nd;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class DbObject implements nd
{
  DbKey key;

  public DbObject()
  {
    this.initKey();
  }

  public DbObject(final int theIndexKey)
  {
    this.initKey();
    this.key.setIndexKey( theIndexKey );
  }

  public DbObject(final String theStringKey)
  {
    this.initKey();
    this.key.setStringKey( theStringKey );
  }

  public DbObject(final int theIndexKey, final String theStringKey)
  {
    this.initKey();
    this.key.setIndexKey( theIndexKey );
    this.key.setStringKey( theStringKey );
  }

  public void initKey()
  {
    this.key = new DbKey();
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

  public void read(final DataInputStream inputStream, final int version) throws IOException
  {
    this.key.read( inputStream, version );
  }

  public void setIndexKey(final int theIndexKey)
  {
    key.setIndexKey( theIndexKey );
  }

  public void setStringKey(final String theStringKey)
  {
    key.setStringKey( theStringKey );
  }

  public void write(final DataOutputStream outputStream, final int version) throws IOException
  {
    this.key.write( outputStream, version );
  }
}
