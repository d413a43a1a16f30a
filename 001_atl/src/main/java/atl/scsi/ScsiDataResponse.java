/*
 * Bundles the results of several SCSI queries into one reply held in the inherited Records storage
 * of size 7. Each query has its own index holding a status code, a status string and, when the
 * code is 2, the parsed data object. μ reads the entries from a data stream in the fixed order 6,
 * 0, 1, 2, 3, 4; λ writes them and toString prints them in that same order. Index 5 is never
 * touched here, and any change to one entry's format or position has to be made in all three
 * methods.
 */
package atl.scsi;

import atl.util.Records;
import atl.util.SettingsTable;
import atl.util.StreamPersistable;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class ScsiDataResponse extends Records
    implements DeviceConstants, StreamPersistable {
    ///////////////////////////////////////////////////////////////////////////
    //	CONSTRUCTORS/DESTRUCTOR
    ///////////////////////////////////////////////////////////////////////////
    
  public ScsiDataResponse()
    {
	super(7);
    }


    ///////////////////////////////////////////////////////////////////////////
    //	PUBLIC METHODS
    ///////////////////////////////////////////////////////////////////////////

    // Each slot holds a status code and a status string; the parsed data
    // follows only when the status code is 2.
    // Slots: 6 device definition, 0 test unit ready, 1 inquiry,
    // 2 mode sense map, 3 element map, 4 log sense.
    public void μ(DataInputStream is, int protocolVersion) throws IOException {
       _̶();
       SettingsTable parsedObj;
       
       // Each entry is an int status, a UTF string and, only for status 2, the object's own stream
       // form. When the status is not 2, the next int read already belongs to the following entry.
       int statusVal = is.readInt();
       _̷(6, statusVal);
       _̸(6, is.readUTF());
       if (statusVal == 2) {
	   parsedObj = (SettingsTable) new DeviceDefinition();
	   parsedObj.μ(is, protocolVersion);
	_̴(6,parsedObj);
       }
    
   statusVal = is.readInt();
       _̷(0, statusVal);
       _̸(0, is.readUTF());
       if (statusVal == 2) {
	   parsedObj = (SettingsTable) new b();
	   parsedObj.μ(is, protocolVersion);
	_̴(0,parsedObj);
       }
   
       statusVal = is.readInt();
       _̷(1, statusVal);
       _̸(1, is.readUTF());
       if (statusVal == 2) {
	   parsedObj = (SettingsTable) new db();
	   parsedObj.μ(is, protocolVersion);
	_̴(1,parsedObj);
       }  
       
       statusVal = is.readInt();
       _̷(2, statusVal);
       _̸(2, is.readUTF());
      if (statusVal == 2) {
	  // The mode sense and element map entries are built as ModePages and ElementMap directly,
	  // rather than through the parsedObj SettingsTable variable.
	  ModePages modePages = new ModePages();
	  modePages.μ(is, protocolVersion);
	 _̴(2, modePages); 
       }
       
       statusVal = is.readInt();
       _̷(3, statusVal);
       _̸(3, is.readUTF());
       if (statusVal == 2) {
	   ElementMap elementMap = new ElementMap();
	   elementMap.μ(is, protocolVersion);
	_̴(3,elementMap);
       }
   
       statusVal = is.readInt();
       _̷(4, statusVal);
       _̸(4, is.readUTF());
       if (statusVal == 2) {
	   LogParameters logSense = new LogParameters();
	   logSense.μ(is, protocolVersion);
	_̴(4,logSense);
       }
       
    }

    /**
     * Builds one block per entry: a type heading, the status, the status string and a "Data :"
     * line, with the data's own text added only for status 2. For example, status 1 with the
     * string "busy" on the inquiry entry gives DATA_TYPE_INQUIRY, Status :1, Status String:busy
     * and Data : on separate lines, followed by an empty line.
     */
    public String toString() {
       String outString = new String();
    
       int status = _̵(6);
       outString = outString + "DATA_TYPE_DEVICE_DEF" + "\n" + "Status :" + status + "\n" + "Status String:" + _̹(6) + "\n";

       outString = outString + "Data :" + "\n";
       if (status == 2) {
          DeviceDefinition obj = (DeviceDefinition) _̺(6);
      outString = outString +   obj.toString();
       } 
           // The newline after each block is added whatever the status, so every block ends the
           // same way.
           outString = outString + "\n";

       status = _̵(0);
       outString = outString + "DATA_TYPE_TEST_UNIT_READY" + "\n" + "Status :" + status + "\n" + "Status String:"
                   + _̹(0) + "\n";
       outString = outString + "Data :" + "\n";
       if (status == 2) {
          b obj = (b) _̺(0);
      outString = outString +   obj.toString();
       } 
       outString = outString + "\n";

       status = _̵(1);
       outString = outString + "DATA_TYPE_INQUIRY" + "\n" + "Status :" + status + "\n" + "Status String:" + _̹(1) + "\n";
       outString = outString + "Data :" + "\n";
       if (status == 2) {
          db obj = (db) _̺(1);
      outString = outString +   obj.toString();
       } 
       outString = outString + "\n";
 
       status = _̵(2);
       outString = outString + "DATA_TYPE_MODE_SENSE_MAP" + "\n" + "Status :" + status + "\n" + "Status String:" + _̹(2) + "\n";
       outString = outString + "Data :" + "\n";
       if (status == 2) {
          ModePages obj = (ModePages) _̺(2);
            outString = outString +   obj.toString();
       } 
       outString = outString + "\n";

       status = _̵(3);
       outString = outString + "DATA_TYPE_ELEMENT_MAP" + "\n" + "Status :" + status + "\n" + "Status String:" + _̹(3) + "\n";
       outString = outString + "Data :" + "\n";
       if (status == 2) {
          ElementMap obj = (ElementMap) _̺(3);
        outString = outString + obj.toString();
       } 
        outString = outString + "\n";

       status = _̵(4);
       outString = outString + "DATA_TYPE_LOG_SENSE" + "\n" + "Status :" + status + "\n" + "Status String:" + _̹(4) + "\n";
       outString = outString + "Data :" + "\n";
       if (status == 2) {
          LogParameters obj = (LogParameters) _̺(4);
            outString = outString +  obj.toString();
       } 
               outString = outString + "\n";

       return outString;
    }

    public void λ(DataOutputStream os, int protocolVersion) throws IOException {
    // Must mirror μ's order of 6, 0, 1, 2, 3, 4; writing in index order would make a reader take
    // the device definition bytes as the test unit ready entry.
    int statusCode = _̵(6);
       os.writeInt(statusCode);
       os.writeUTF(_̹(6));
       // Status 2 requires the matching data object at that index; a missing or different object
       // makes the cast fail.
       if (statusCode == 2) {
          ((DeviceDefinition) _̺(6)).λ(os, protocolVersion);
       }

       statusCode = _̵(0);
       os.writeInt(statusCode);
       os.writeUTF(_̹(0));
       if (statusCode == 2) {
          ((b) _̺(0)).λ(os, protocolVersion);
       }

       statusCode = _̵(1);
       os.writeInt(statusCode);
       os.writeUTF(_̹(1));
       if (statusCode == 2) {
          ((db) _̺(1)).λ(os, protocolVersion);
       }
          
       statusCode = _̵(2);
       os.writeInt(statusCode);
       os.writeUTF(_̹(2));
       if (statusCode == 2) {
           ((ModePages) _̺(2)).λ(os, protocolVersion);
    }

       statusCode = _̵(3);
       os.writeInt(statusCode);
       os.writeUTF(_̹(3));
       if (statusCode == 2) {
          ((ElementMap) _̺(3)).λ(os, protocolVersion);
       }

       statusCode = _̵(4);
       os.writeInt(statusCode);
       os.writeUTF(_̹(4));
       if (statusCode == 2) {
           ((LogParameters) _̺(4)).λ(os, protocolVersion);
       }

   }

}
