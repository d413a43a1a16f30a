/*
 * Holds the results of several SCSI data requests in numbered slots and converts them to and from
 * a byte stream and a text dump. ___65 and ___64 visit the slots in the fixed order 6, 0, 1, 2, 3,
 * 4. For each slot they handle an int status, a UTF string and, only when the status is 2, a
 * payload object whose class is fixed per slot. The stream carries no lengths or slot markers, so
 * reader and writer must keep the same slot order and payload classes or the stream falls out of
 * step.
 */
package atl.scsi;

import atl.util.md;
import atl.util.nd;
import atl.util.q;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/*
 * Data slots by index: 6 device definition, 0 test unit ready, 1 inquiry,
 * 2 mode sense map, 3 element map, 4 log sense.
 * A status of 2 means the slot holds valid data.
 */
public class ScsiDataSet extends md implements ScsiConstants , nd {

    // seven data slots, indexed by data type
    public ScsiDataSet() {
        // Seven slots make index 6, the highest one this class uses, a valid position.
        super(7);
    }

    // deserialize from a data input stream
    public void ___65(DataInputStream in, int objectVersionNumber) throws IOException {
    	// The inherited reset runs before the first slot is filled, so it cannot undo anything
    	// this call reads.
    	reset();
        int commandStatus;
        q commandData;

        // Each slot record starts with a 4-byte big-endian int status, then a UTF string (a 2-byte
        // length, then modified UTF-8 bytes). For a status such as 5 the record ends there, and
        // the next readInt starts the following slot.
        commandStatus = in.readInt();
        ʽ(6,
                                         commandStatus);
        ʾ(6,
                                         in.readUTF());
        // A payload follows in the stream only for status 2. A new object is built, fills itself
        // from the same stream and version number, and is then stored in slot 6.
        if (commandStatus == 2) {
            commandData = new sc();
            commandData.___65(in,objectVersionNumber);
            ʺ(6,
                                        commandData);
        }

        
        commandStatus = in.readInt();
        ʽ(0,
                                         commandStatus);
        ʾ(0,
                                         in.readUTF());
        if (commandStatus == 2) {
            commandData = new ee();
            commandData.___65(in,objectVersionNumber);
            ʺ(0,
                                        commandData);
        }
        

        commandStatus = in.readInt();
        ʽ(1,
                                         commandStatus);
        ʾ(1,
                                         in.readUTF());
        if (commandStatus == 2) {
            commandData = new zl();
            commandData.___65(in, objectVersionNumber);
            ʺ(1,
                                        commandData);
        }
       
        
        // ___64 and toString cast slot 2 back to uf, so any other type stored here would make them
        // throw ClassCastException.
        commandStatus = in.readInt();
        ʽ(2,
                                         commandStatus);
        ʾ(2,
                                         in.readUTF());
        if (commandStatus == 2) {
            uf modeSenseMap = new uf();
            modeSenseMap.___65(in,objectVersionNumber);
            ʺ(2,
                                        modeSenseMap);
        }
        
         
        commandStatus = in.readInt();
        ʽ(3,
                                         commandStatus);
        ʾ(3,
                                         in.readUTF());
        if (commandStatus == 2) {
            xf elementMap = new xf();
            elementMap.___65(in,objectVersionNumber);
            ʺ(3,
                                        elementMap);
        }
       
        
        // Slot 4 is the last record read, and any bytes after it stay in the stream for the
        // caller.
        commandStatus = in.readInt();
        ʽ(4,
                                         commandStatus);
        ʾ(4,
                                         in.readUTF());
        if (commandStatus == 2) {
            LogSenseData logSense = new LogSenseData();
            logSense.___65(in,objectVersionNumber);
            ʺ(4,
                                        logSense);
        }
        
    }

    // return this object in string form
    public String toString() {

        int commandStatus;
        q commandData;
        // Each section adds a header, the status, the status string and, only for status 2, the
        // payload text, then a separating newline.
        String dataString = new String();

        dataString = dataString + "DATA_TYPE_DEVICE_DEF\n";
        commandStatus = ʻ(6);
        dataString = dataString + "Status :" + commandStatus + "\n";
        dataString = dataString + "Status String:" + ʿ(6)
                     + "\n";
        dataString = dataString + "Data :\n";
        if (commandStatus == 2) {
            // The cast to sc fails with ClassCastException if slot 6 holds an object of another
            // type.
            commandData = (q) (sc) ˀ(
                                                        6);
            dataString = dataString + commandData.toString();
        }
        dataString += "\n";

        dataString = dataString + "DATA_TYPE_TEST_UNIT_READY\n";
        commandStatus = ʻ(0);
        dataString = dataString + "Status :" + commandStatus + "\n";
        dataString = dataString +
                     "Status String:" +
                     ʿ(0) + "\n";
        dataString = dataString + "Data :\n";
        if (commandStatus == 2) {
            commandData = (q) (ee) ˀ(
                                                       0);
            dataString = dataString + commandData.toString();
        }
        dataString += "\n";
    
        dataString = dataString + "DATA_TYPE_INQUIRY\n";
        commandStatus = ʻ(1);
        dataString = dataString + "Status :" + commandStatus + "\n";
        dataString = dataString + "Status String:" +
				ʿ(1) + "\n";
        dataString = dataString + "Data :\n";
        if (commandStatus == 2) {
            commandData = (q) (zl) ˀ(
                                                        1);
            dataString = dataString + commandData.toString();
        }
        dataString += "\n";
        
        
        dataString = dataString + "DATA_TYPE_MODE_SENSE_MAP\n";
        commandStatus = ʻ(2);
        dataString = dataString + "Status :" + commandStatus + "\n";
        dataString = dataString + "Status String:" +
				ʿ(2) + "\n";
        dataString = dataString + "Data :\n";
        if (commandStatus == 2) {
            uf modeSenseMap = (uf) ˀ(
                                                       2);
            dataString = dataString + modeSenseMap.toString();
        }
        dataString += "\n";
        
        dataString = dataString + "DATA_TYPE_ELEMENT_MAP\n";
        commandStatus = ʻ(3);
        dataString = dataString + "Status :" + commandStatus + "\n";
        dataString = dataString + "Status String:" +
				ʿ(3) + "\n";
        dataString = dataString + "Data :\n";
        if (commandStatus == 2) {
            xf elementMap = (xf) ˀ(
                                                       3);
            dataString = dataString + elementMap.toString();
        }
        dataString += "\n";
        
        dataString = dataString + "DATA_TYPE_LOG_SENSE\n";
        commandStatus = ʻ(4);
        dataString = dataString + "Status :" + commandStatus + "\n";
        dataString = dataString + "Status String:" +
				ʿ(4) + "\n";
        dataString = dataString + "Data :\n";
        if (commandStatus == 2) {
            LogSenseData logSense = (LogSenseData) ˀ(
                                                       4);
            dataString = dataString + logSense.toString();
        }
        dataString += "\n";
    
        // All six section headers are appended whatever the statuses, so the dump always has six
        // sections, in stream order.
        return dataString;
    }

    // serialize to a data output stream
    public void ___64(DataOutputStream out, int objectVersionNumber) throws IOException {
        int commandStatus;

        // The status is read once into a local, so the int written and the payload test below use
        // the same value.
        commandStatus = ʻ(6);
        out.writeInt(commandStatus);
        // The status string is written for every slot because ___65 reads one unconditionally.
        // writeUTF throws UTFDataFormatException if the encoded text exceeds 65535 bytes.
        out.writeUTF(ʿ(6));
        // The payload is written only for status 2, the same test the reader uses to decide
        // whether one follows.
        if (commandStatus == 2) {
            ((sc) ˀ(
                                     6)).___64(out,objectVersionNumber);
        }

        commandStatus = ʻ(0);
        out.writeInt(commandStatus);
        out.writeUTF(ʿ(0));
        if (commandStatus == 2) {
            ((ee) ˀ(
                                     0)).___64(out,objectVersionNumber);
        }

        commandStatus = ʻ(1);
        out.writeInt(commandStatus);
        out.writeUTF(ʿ(1));
        if (commandStatus == 2) {
            ((zl) ˀ(
                                                 1)).___64(out, objectVersionNumber);
        }
        
        
        commandStatus = ʻ(2);
        out.writeInt(commandStatus);
        out.writeUTF(ʿ(2));
        if (commandStatus == 2) {
            ((uf) ˀ(
                                    2)).___64(out,objectVersionNumber);
        }
        
        commandStatus = ʻ(3);
        out.writeInt(commandStatus);
        out.writeUTF(ʿ(3));
        if (commandStatus == 2) {
            ((xf) ˀ(
                                    3)).___64(out,objectVersionNumber);
        }

        // Slot 4 closes the data, at the point where ___65 stops reading.
        commandStatus = ʻ(4);
        out.writeInt(commandStatus);
        out.writeUTF(ʿ(4));
        if (commandStatus == 2) {
            ((LogSenseData) ˀ(
                                    4)).___64(out,objectVersionNumber);
        }
    }
}
