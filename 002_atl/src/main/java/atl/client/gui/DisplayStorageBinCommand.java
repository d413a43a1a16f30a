/*
 * Builds a five-row, two-column detail table for one storage bin of the library and passes it to
 * the view given to ڀ. The bin's element descriptor is taken by binIndex from the storage
 * descriptor list in the library-wide status. Its full status and volume tag decide the status,
 * barcode and media type rows. A missing library, status or descriptor leaves every value blank.
 */
package atl.client.gui;

import atl.scsi.ScsiConstants;
import atl.scsi.ec;
import atl.scsi.xf;
import atl.server.service.library.LibraryInfo;
import atl.util.md;
import atl.util.q;
import atl.util.qk;

import java.util.Vector;

import sunw.admin.avm.base.NamedValue;

//Container View Storage Bin command
public class DisplayStorageBinCommand implements NamedValue, ScsiConstants {
    /**
     * Position in the storage descriptor list, shown unchanged as the Bin Number row.
     */
    private int binIndex;
    private LibraryInfo library;

    /**
     * Despite the name, this is the number of rows, one Vector each, and it must match rows 0 to 4
     * filled in ڀ.
     */
    final private static int COLUMN_COUNT = 5;
    
    /**
    * This method returns the String label for this command.
    * @return "Display Storage Bin"
    */
    public String ٿ() {
        return "Display Storage Bin";
    } 
    
    /**
    * This method returns the String label for this command.
    * @return "Display Storage Bin"
    */
    public String پ() {
        return "Display Storage Bin";
    } 
    
    public void ڀ(Object object) {
        Vector[] data = new Vector[COLUMN_COUNT];
        qk.৳("In DisplayStorageBinCommand.execute method");

        for (int i=0; i<data.length; i++)
            data[i] = new Vector();  

        // Get required md components from library
        md libraryStatus = null;
        xf mediumChangerStatus = null;
        q elementDescriptor = null;
        
        if (library != null)
        {
            libraryStatus = library.ƕ();
        
            // The descriptor is read only when ʻ(3) returns 2, and elementAt then needs binIndex
            // to fall within the storage descriptor list.
            if (libraryStatus != null && (libraryStatus.ʻ(3) == 2))
            {
                mediumChangerStatus = (xf) libraryStatus.ˀ(3);
    
                Vector storageElementDescriptors = mediumChangerStatus.ц();
                elementDescriptor =  (ec) storageElementDescriptors.elementAt(binIndex);            
            }          
        }

        data[0].addElement("Bin Status");
        data[1].addElement("Barcode");
        data[2].addElement("Media Type");
        data[3].addElement("Element Address");
        data[4].addElement("Bin Number");
                            
        if (elementDescriptor != null)
        {
            String fullStatus = elementDescriptor.Ğ("FULL_STATUS");            
            if (fullStatus.equals("Full"))
                data[0].addElement("Occupied");
            else
                data[0].addElement("Unoccupied");
            
            String inElementTag = elementDescriptor.Ğ("VOL_TAG");            
            // An occupied bin with an empty tag shows Unknown for both barcode and media type. A
            // tag such as CLN002 marks cleaning media. An unoccupied bin shows Not Applicable for
            // both.
            if (fullStatus.equals("Full"))
            {
                if (inElementTag.equals(""))
                    data[1].addElement("Unknown");
                else
                    data[1].addElement(elementDescriptor.Ğ("VOL_TAG"));
            }                
            else
                data[1].addElement("Not Applicable");

            if (fullStatus.equals("Full"))
            {
                if (inElementTag.startsWith("CLN"))
                    data[2].addElement("Cleaning");
                else if (inElementTag.equals(""))
                    data[2].addElement("Unknown");
                else
                    data[2].addElement("Data");
            }                
            else
                data[2].addElement("Not Applicable");
                    
            data[3].addElement(elementDescriptor.Ğ("ELEMENT_ADDRESS"));
            data[4].addElement(Integer.toString(binIndex));             
        }
        // no element for this bin, leave blank
        else
        {
            data[0].addElement("");
            data[1].addElement("");
            data[2].addElement("");
            data[3].addElement("");
            data[4].addElement("");                    
        }
                
        // The argument must be a ViewDisplayTable, or the cast throws ClassCastException.
        ViewDisplayTable storageBinView = (ViewDisplayTable) object;       
        // Set new data matrix to display view
        storageBinView._̼(data);
    }

    /**
     * Replaces the library for later ڀ calls. binIndex stays as it was.
     */
    public void Ի(LibraryInfo newLibrary) {
        library = newLibrary;
    }

    public int Ժ() {
        return binIndex;
    }

    public DisplayStorageBinCommand(int newBinIndex, LibraryInfo newLibrary) {
        binIndex = newBinIndex;
        library = newLibrary;
    }
}
