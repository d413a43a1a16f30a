/*
 * Persists and prints five slots of a Records base. Each slot is stored as an int status, a UTF
 * label and, only when the status is 2, a data object whose type is fixed per slot. λ, μ and
 * toString all walk the slots in the order 6, 0, 1, 2, 4, and the reader relies on that order
 * matching the writer's because the stream carries no slot numbers. Slots 3 and 5 are never
 * written or read here.
 */
package atl.scsi;

import atl.util.Records;
import atl.util.SettingsTable;
import atl.util.StreamPersistable;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

// Data slots: 6 device definition, 0 test unit ready, 1 inquiry,
// 2 mode sense map, 4 log sense. Status 2 means the slot holds data.
public class DeviceInfo extends Records implements DeviceConstants, StreamPersistable {

  /**
   * The base gets 7 here; the slot indices used below range from 0 to 6.
   */
  public DeviceInfo () {
    super ( 7);
  }

  public void μ ( DataInputStream dataInputStream, int schemaVersion)
       throws IOException {

       this._̶ ();
       int status;
       String label;
       SettingsTable data;

       // The label is read whatever the status. For a slot with status 1, the stream holds only
       // the int and the label, so the next readInt is already slot 0's status.
       status = dataInputStream.readInt ();
       this._̷ ( 6, status);
       label = dataInputStream.readUTF ();
       this._̸ ( 6, label);
       // From this point the stream position belongs to the data object's μ. Everything after it
       // depends on that μ reading exactly the bytes its λ wrote.
       if ( status == 2) {
         data = new DeviceDefinition ();
         data.μ ( dataInputStream, schemaVersion);
         this._̴ ( 6, data);
       }


       status = dataInputStream.readInt ();
       this._̷ ( 0, status);
       label = dataInputStream.readUTF ();
       this._̸ ( 0, label);
       if ( status == 2) {
         data = new b ();
         data.μ ( dataInputStream, schemaVersion);
         this._̴ ( 0, data);
       }

       status = dataInputStream.readInt ();
       this._̷ ( 1, status);
       label = dataInputStream.readUTF ();
       this._̸ ( 1, label);
       if ( status == 2) {
         data = new db ();
         data.μ ( dataInputStream, schemaVersion);
         this._̴ ( 1, data);
       }

       status = dataInputStream.readInt ();
       this._̷ ( 2, status);
       label = dataInputStream.readUTF ();
       this._̸ ( 2, label);
       if ( status == 2) {
         ModePages modeSense = new ModePages ();
         modeSense.μ ( dataInputStream, schemaVersion);
         this._̴ ( 2, modeSense);
       }

       status = dataInputStream.readInt ();
       this._̷ ( 4, status);
       label = dataInputStream.readUTF ();
       this._̸ ( 4, label);
       if ( status == 2) {
         LogParameters logSense = new LogParameters ();
         logSense.μ ( dataInputStream, schemaVersion);
         this._̴ ( 4, logSense);
       }
  }


  /**
   * Prints each slot's status and label in stream order. Data text is added only for status 2, so
   * other slots show an empty Data section.
   */
  public String toString () {

       String toStr = new String ();

       int status;

       toStr += "DATA_TYPE_DEVICE_DEF" + "\n";
       status = this._̵ (6);
       toStr += "Status :" + status + "\n";
       toStr += "Status String:" + this._̹ ( 6) + "\n";
       toStr += "Data :\n";
       if ( status == 2) {
           // A slot with status 2 that holds an object of another type fails here with
           // ClassCastException. One that holds no object fails on toString with
           // NullPointerException.
           SettingsTable data = (DeviceDefinition)this._̺ ( 6);
         toStr += data.toString ();
       }

       toStr += "\n";

       toStr += "DATA_TYPE_TEST_UNIT_READY" + "\n";
       status = this._̵ (0);
       toStr += "Status :" + status + "\n";
       toStr += "Status String:" + this._̹ ( 0) + "\n";
       toStr += "Data :\n";
       if ( status == 2) {
           SettingsTable data = (b)this._̺ ( 0);
         toStr += data.toString ();
       }

       toStr += "\n";

       toStr += "DATA_TYPE_INQUIRY" + "\n";
       status = this._̵ (1);
       toStr += "Status :" + status + "\n";
         toStr += "Status String:" + this._̹ ( 1) + "\n";
       toStr += "Data :\n";
       if ( status == 2) {
           SettingsTable data = (db)this._̺ ( 1);
         toStr += data.toString ();
       }

       toStr += "\n";

       toStr += "DATA_TYPE_MODE_SENSE_MAP" + "\n";
       status = this._̵ (2);
       toStr += "Status :" + status + "\n";
         toStr += "Status String:" + this._̹ ( 2) + "\n";
       toStr += "Data :\n";
       if ( status == 2) {
           ModePages data = (ModePages)this._̺ ( 2);
         toStr += data.toString ();
       }
       toStr += "\n";

       toStr += "DATA_TYPE_LOG_SENSE" + "\n";
       status = this._̵ ( 4);
       toStr += "Status :" + status + "\n";
         toStr += "Status String:" + this._̹ ( 4) + "\n";
       toStr += "Data :\n";
       if ( status == 2) {
           LogParameters data = (LogParameters)this._̺ ( 4);
         toStr += data.toString ();
       }
       toStr += "\n";

       return toStr;
  }
  /**
   * Status and label are written for every slot, and data only for status 2. That slot's object
   * must be of the type μ would create, or the cast fails after the status and label have already
   * been written, leaving no data behind them.
   */
  public void λ ( DataOutputStream dataOutputStream, int schemaVersion)
      throws IOException {

      int status ;

      status = this._̵ ( 6);
      dataOutputStream.writeInt ( status);
      dataOutputStream.writeUTF ( this._̹ ( 6));
      if ( status == 2) {
           ((DeviceDefinition)this._̺ ( 6))
         .λ ( dataOutputStream, schemaVersion);
      }

      status = this._̵ ( 0);
      dataOutputStream.writeInt ( status);
      dataOutputStream.writeUTF ( this._̹ ( 0));
      if ( status == 2) {
           ((b)this._̺ ( 0))
         .λ ( dataOutputStream, schemaVersion);
      }

      status = this._̵ ( 1);
      dataOutputStream.writeInt ( status);
      dataOutputStream.writeUTF ( this._̹ ( 1));
      if ( status == 2) {
           ((db)this._̺ ( 1))
         .λ ( dataOutputStream, schemaVersion);
      }

      status = this._̵ ( 2);
      dataOutputStream.writeInt ( status);
      dataOutputStream.writeUTF ( this._̹ ( 2));
      if ( status == 2) {
           ((ModePages)this._̺ ( 2))
         .λ ( dataOutputStream, schemaVersion);
      }

      status = this._̵ ( 4);
      dataOutputStream.writeInt ( status);
      dataOutputStream.writeUTF ( this._̹ ( 4));
      if ( status == 2) {
           ((LogParameters)this._̺ ( 4))
         .λ ( dataOutputStream, schemaVersion);
      }
  }
}
