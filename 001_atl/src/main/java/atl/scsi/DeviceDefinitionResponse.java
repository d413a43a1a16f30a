/*
 * Carries the reply to a device definition request over a data stream: a status code, a status
 * string and, when the code is 2, a DeviceDefinition. All three are kept under FIRST_INDEX of the
 * inherited Records storage. μ rebuilds that entry from a stream and λ writes it back in the same
 * order, so the two methods must change together.
 */
package atl.scsi;

import atl.util.Records;
import atl.util.SettingsTable;
import atl.util.StreamPersistable;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class DeviceDefinitionResponse extends Records
    implements StreamPersistable {
    ///////////////////////////////////////////////////////////////////////////
    //	CONSTRUCTORS/DESTRUCTOR
    ///////////////////////////////////////////////////////////////////////////

    public DeviceDefinitionResponse() {
       super(1); 
        
    }

    ///////////////////////////////////////////////////////////////////////////
    //	PUBLIC METHODS
    ///////////////////////////////////////////////////////////////////////////

    // The device definition follows only when the status code is 2
    public void μ(DataInputStream is, int protocolVersion) throws IOException {

       _̶();
   
       SettingsTable parsedObj;
       
       // Wire order is an int status, a UTF string, then the definition only for status 2; for
       // example, an int 1 followed by a UTF text ends the record with nothing after it.
       int statusVal = is.readInt();
       _̷(FIRST_INDEX, statusVal);
       _̸(FIRST_INDEX, is.readUTF());
       if (statusVal == 2) {
          parsedObj = (SettingsTable) new DeviceDefinition();
                parsedObj.μ(is, protocolVersion);
          _̴(FIRST_INDEX,parsedObj);
       }
    

    }

       
     public void λ(DataOutputStream os, int protocolVersion) throws IOException {

       int status = _̵(FIRST_INDEX);
       os.writeInt(status);
       os.writeUTF(_̹(FIRST_INDEX));
       // Status 2 requires a DeviceDefinition to be stored at FIRST_INDEX, or the cast throws.
       if (status == 2) {
           ((DeviceDefinition) _̺(FIRST_INDEX)).λ(os, protocolVersion);
       }
    } 

    ///////////////////////////////////////////////////////////////////////////
    //	STATIC DATA
    ///////////////////////////////////////////////////////////////////////////

    public static final int FIRST_INDEX = 0;
    public static final int SECOND_INDEX = 1;

}
