/*
 * Holds one event record: numeric id, type and severity, a millisecond timestamp, five text fields
 * and an untyped userData reference, and writes or reads itself through λ and μ as a DbObject.
 * reset sets the defaults that both constructors start from, and the copy constructor then copies
 * every field except userData through the setters. The id is tied to the index key of the object
 * returned by Ƥ(): Ù sets both, and getId reads the key back into the field. Every setter and
 * getter of a text field copies the value with new String.
 */
package atl.event;

import atl.db.DbObject;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class Event extends DbObject implements sc {
  int id;
  int type;
  int severity;
  long timeStamp;
  String originator;
  String typeSpecificData;
  String title;
  String description;
  String recoveryMessage;
  
  /**
   * Kept only in memory: λ and μ skip it, reset and μ set it to null, and the copy constructor
   * leaves it null.
   */
  Object userData;

  public Event () {
    super ();
    reset ();
  }

  public Event ( Event newEvent) {
    super ();
    reset ();
    Ù (newEvent.getId ());
    Ö (newEvent.getType ());
    Ú (newEvent.getSeverity ());
    Þ (newEvent.getOriginator ());
    setTimeStamp (newEvent.getTimeStamp ());
    Ó (newEvent.getTypeSpecificData ());
    ã (newEvent.á ());
    ß (newEvent.getDescription ());
    Ø (newEvent.getRecoveryMessage ());
  }

  /**
   * Both constructors and μ call this. timeStamp gets the current time, id, type and severity get
   * UNDEFINED_INT, and the text fields get empty strings. Within this class the text fields
   * therefore stay non-null, because each setter's new String throws NullPointerException on a
   * null argument.
   */
  public void reset () {
      this.id = UNDEFINED_INT;
      this.type = UNDEFINED_INT;
      this.severity = UNDEFINED_INT;
      this.timeStamp = System.currentTimeMillis ();

      this.originator = new String ();
      this.title = new String ();
      this.typeSpecificData = new String ();
      this.description = new String ();
      this.recoveryMessage = new String ();

      this.userData = null;
  }

  public String getDescription () {
    return new String (this.description);
  }

  public String Û () {
    return Integer.toString (this.getId ());
  }
  
  /**
   * Reads the id from Ƥ().getIndexKey() on every call and caches it in the field, so toString,
   * which calls this, also refreshes the field.
   */
  public int getId () {
    this.id = Ƥ ().getIndexKey ();
    return this.id;
  }

  public String getOriginator () {
    return new String (this.originator);
  }

  public String getRecoveryMessage () {
    return new String (this.recoveryMessage);
  }

  public int getSeverity () {
    return this.severity;
  }

  public long getTimeStamp () {
    return this.timeStamp;
  }

  public String á () {
    return new String (this.title);
  }

  public int getType () {
    return this.type;
  }

  public String getTypeSpecificData () {
    return new String (this.typeSpecificData);
  }

  public Object getUserData () {
    return this.userData;
  }

  /**
   * Calls reset first so userData is cleared. After the superclass part, the fields must be read
   * in exactly the order λ writes them, because the stream carries no field markers.
   */
  public void μ (DataInputStream in, int schemaVersion) throws IOException {

    this.reset ();

    super.μ (in, schemaVersion);

    this.id = in.readInt ();
    this.type = in.readInt ();
    this.severity = in.readInt ();
    this.timeStamp = in.readLong ();
    this.originator = in.readUTF ();
    this.title = in.readUTF ();
    this.typeSpecificData = in.readUTF ();
    this.description = in.readUTF ();
    this.recoveryMessage = in.readUTF ();
  }
  public String toString () {

    String eventStr = new String ();

    eventStr += "Id                 : " + this.getId () + "\n";
    eventStr += "Type               : " + this.type + "\n";
    eventStr += "Severity           : " + this.severity + "\n";
    eventStr += "TimeStamp          : " + this.timeStamp + "\n";
    eventStr += "Originator         : " + this.originator + "\n";
    eventStr += "Title              : " + this.title + "\n";
    eventStr += "Type Specific Data : " + this.typeSpecificData + "\n";
    eventStr += "Description        :\n" + this.description + "\n\n";
    eventStr += "Recovery Message   :\n" + this.recoveryMessage + "\n\n";
    if (this.userData != null) {
      eventStr += "User Data          :\n" + this.userData.toString () + "\n\n";
    } else {
      eventStr += "User Data          : null\n";
    }

    return eventStr;


  }

  public void ß (String description) {
    this.description = new String (description);
  }

  /**
   * Sets the index key before the field so that getId, which reads the key back, returns this same
   * value.
   */
  public void Ù (int id) {
    this.Ƥ ().setIndexKey (id);
    this.id = id;
  }

  public void Þ (String originator) {
    this.originator = new String (originator);
  }

  public void Ø (String recoveryMessage) {
    this.recoveryMessage = new String (recoveryMessage);
  }

  public void Ú (int severity) {
    this.severity = severity;
  }

  public void setTimeStampNow () {
    this.timeStamp = System.currentTimeMillis ();
  }

  public void setTimeStamp (long timeStamp) {
    this.timeStamp = timeStamp;
  }

  public void ã (String title) {
    this.title = new String (title);
  }

  public void Ö (int type) {
    this.type = type;
  }

  public void Ó (String typeSpecificData) {
    this.typeSpecificData = new String (typeSpecificData);
  }

  public void setUserData (Object object) {
    this.userData = object;
  }

  /**
   * writeUTF throws UTFDataFormatException when a text field's modified UTF-8 form is longer than
   * 65535 bytes.
   */
  public void λ (DataOutputStream out, int schemaVersion) throws IOException {

      super.λ (out, schemaVersion);

      out.writeInt (this.id);
      out.writeInt (this.type);
      out.writeInt (this.severity);
      out.writeLong (this.timeStamp);
      out.writeUTF (this.originator);
      out.writeUTF (this.title);
      out.writeUTF (this.typeSpecificData);
      out.writeUTF (this.description);
      out.writeUTF (this.recoveryMessage);
      return;
  }
}
