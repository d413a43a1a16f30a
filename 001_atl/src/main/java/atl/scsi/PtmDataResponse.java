/*
 * Carries a reply made of a status code, a status string and, for status 2, a ModeDefaults table.
 * All three are stored at index 5 of the inherited Records storage, which is created with size 7.
 * μ reads the int, the UTF string and then the table in that order, and λ writes the same sequence
 * back, so both methods must change together.
 */
package atl.scsi;

import atl.util.Records;
import atl.util.SettingsTable;
import atl.util.StreamPersistable;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class PtmDataResponse extends Records
    implements DeviceConstants, StreamPersistable {
    ///////////////////////////////////////////////////////////////////////////
    //	CONSTRUCTORS/DESTRUCTOR
    ///////////////////////////////////////////////////////////////////////////

    public PtmDataResponse() {
        super(7);
    }		

    ///////////////////////////////////////////////////////////////////////////
    //	PUBLIC METHODS
    ///////////////////////////////////////////////////////////////////////////

    // Only slot 5 is used; its data follows when the status code is 2
   public void μ(DataInputStream is, int protocolVersion) throws IOException {

       _̶();
   
       SettingsTable parsedObj;   
       int statusVal = is.readInt();
   
       _̷(5, statusVal);
       _̸(5, is.readUTF());
   
       if (statusVal == 2) {
           parsedObj = (SettingsTable) new ModeDefaults();
           parsedObj.μ(is, protocolVersion);
           _̴(5,parsedObj);
       }
    
}

    public void λ(DataOutputStream os, int protocolVersion) throws IOException {
         int status = _̵(5);
        os.writeInt(status);
        os.writeUTF(_̹(5));
 
        // Status 2 requires a ModeDefaults to be stored at index 5, or the cast throws.
        if (status == 2) {
           ((ModeDefaults) _̺(5)).λ(os, protocolVersion);
        }  

}
}
