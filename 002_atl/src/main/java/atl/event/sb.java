package atl.event;

import atl.db.kj;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class sb extends kj implements EventConstants
{
  int id;
  int type;
  int severity;
  long timeStamp;
  String originator;
  String typeSpecificData;
  String title;
  String description;
  String recoveryMessage;

  Object userData;

  /**
   * Constructor for Event class.
   * DbObject will be constructed with id of NOT_SET.
   */
  public sb()
  {
    this.id = EventConstants.ID_NOT_SET;
    this.type = EventConstants.NOT_SET;
    this.severity = EventConstants.NOT_SET;
    this.timeStamp = EventConstants.TIMESTAMP_NOT_SET;
    this.originator = new String();
    this.typeSpecificData = new String();
    this.title = new String();
    this.description = new String();
    this.recoveryMessage = new String();
    this.userData = null;
    this.reset( );
  }

  /**
   * Constructor for Event class.  Deep copy except for userData which is set to null.
   * @param e Event to copy
   */
  public sb(final sb e )
  {
    this.reset( );
    this.setId( e.getId( ) );
    this.setType( e.getType( ) );
    this.setSeverity( e.getSeverity( ) );
    this.setOriginator( e.getOriginator( ) );
    this.setTimeStamp( e.Ƈ( ) );
    this.setTypeSpecificData( e.getTypeSpecificData( ) );
    this.setTitle( e.getTitle( ) );
    this.setDescription( e.getDescription( ) );
    this.setRecoveryMessage( e.getRecoveryMessage( ) );
  }


  /**
   * Clears all fields and sets the timestamp to the current time.
   */
  public void reset()
  {
    this.id = EventConstants.ID_NOT_SET;
    this.type = EventConstants.NOT_SET;
    this.severity = EventConstants.NOT_SET;
    this.timeStamp = System.currentTimeMillis( );
    this.originator = new String();
    this.title = new String();
    this.typeSpecificData = new String();
    this.description = new String();
    this.recoveryMessage = new String();
    this.userData = null;
  }

  /**
   *
   * @return description
   */
  public String getDescription()
  {
    return new String( description );
  }

  /**
   *
   * @return String version of primary key
   */
  public String Ɖ()
  {
    return Integer.toString( getId( ) );
  }

  /**
   *
   * @return eventId
   */
  public int getId()
  {
    this.id = this.getKey( ).getIndexKey( );
    return this.id;
  }

  /**
   *
   * @return originator
   */
  public String getOriginator()
  {
    return new String( originator );
  }

  /**
   *
   * @return recovery message
   */
  public String getRecoveryMessage()
  {
    return new String( recoveryMessage );
  }

  /**
   *
   * @return severity
   */
  public int getSeverity()
  {
    return severity;
  }

  /**
   *
   * @return time event occurred
   */
  public long Ƈ()
  {
    return timeStamp;
  }

  /**
   *
   * @return title
   */
  public String getTitle()
  {
    return new String( title );
  }

  /**
   *
   * @return event type
   */
  public int getType()
  {
    return type;
  }

  /**
   *
   * @return type specific data
   */
  public String getTypeSpecificData()
  {
    return new String( typeSpecificData );
  }

  /**
   *
   * @return user attached data object (null if not set)
   */
  public Object getUserData()
  {
    return userData;
  }

  public void ___65(final DataInputStream inputStream, final int version) throws IOException
  {
    this.reset( );

    super.___65( inputStream, version );

    this.id = inputStream.readInt( );
    this.type = inputStream.readInt( );
    this.severity = inputStream.readInt( );
    this.timeStamp = inputStream.readLong( );
    this.originator = inputStream.readUTF( );
    this.title = inputStream.readUTF( );
    this.typeSpecificData = inputStream.readUTF( );
    this.description = inputStream.readUTF( );
    this.recoveryMessage = inputStream.readUTF( );
  }

  public String toString()
  {
    String s = new String();
    s = s + "Id                 : " + this.getId( ) + "\n";
    s = s + "Type               : " + this.type + "\n";
    s = s + "Severity           : " + this.severity + "\n";
    s = s + "TimeStamp          : " + this.timeStamp + "\n";
    s = s + "Originator         : " + this.originator + "\n";
    s = s + "Title              : " + this.title + "\n";
    s = s + "Type Specific Data : " + this.typeSpecificData + "\n";
    s = s + "Description        :\n" + this.description + "\n\n";
    s = s + "Recovery Message   :\n" + this.recoveryMessage + "\n\n";
    if (userData != null)
    {
      s = s + "User Data          :\n" + this.userData.toString() + "\n\n";
    }
    else
    {
      s = s + "User Data          : null\n";
    }
    return s;
  }

  /**
   *
   * @param theDescription description
   */
  public void setDescription(final String theDescription)
  {
    this.description = new String( theDescription );
  }

  /**
   * Sets the event ID
   * @param id int
   */
  public void setId(final int id)
  {
    this.getKey( ).setIndexKey( id );
    this.id = id;
  }

  /**
   *
   * @param theOriginator originator
   */
  public void setOriginator(final String theOriginator)
  {
    this.originator = new String( theOriginator );
  }

  /**
   *
   * @param theRecoveryMessage recovery message
   */
  public void setRecoveryMessage(final String theRecoveryMessage)
  {
    this.recoveryMessage = new String( theRecoveryMessage );
  }

  /**
   *
   * @param theSeverity event severity
   */
  public void setSeverity(final int theSeverity)
  {
    this.severity = theSeverity;
  }

  /**
   * Sets the current time as the event time
   */
  public void setTimeStampToNow()
  {
    this.timeStamp = System.currentTimeMillis( );
  }

  /**
   * Set time event occurred.
   * @param time long : milliseconds since January 1, 1970 Unix epoch
   */
  public void setTimeStamp(final long time)
  {
    this.timeStamp = time;
  }

  /**
   *
   * @param theTitle title
   */
  public void setTitle(final String theTitle)
  {
    this.title = new String( theTitle );
  }

  /**
   *
   * @param theType event type
   */
  public void setType(final int theType)
  {
    this.type = theType;
  }

  /**
   *
   * @param theTypeSpecificData type specifical data
   */
  public void setTypeSpecificData(final String theTypeSpecificData)
  {
    this.typeSpecificData = new String(theTypeSpecificData);
  }

  /**
   * A reference to an object the user attached to this event
   * @param obj Object
   */
  public void setUserData(final Object obj)
  {
    this.userData = obj;
  }

  public void ___64(final DataOutputStream outputStream, final int version) throws IOException
  {
    super.___64( outputStream, version );

    outputStream.writeInt( this.id );
    outputStream.writeInt( this.type );
    outputStream.writeInt( this.severity );
    outputStream.writeLong( this.timeStamp );
    outputStream.writeUTF( this.originator );
    outputStream.writeUTF( this.title );
    outputStream.writeUTF( this.typeSpecificData );
    outputStream.writeUTF( this.description );
    outputStream.writeUTF( this.recoveryMessage );
  }
}
