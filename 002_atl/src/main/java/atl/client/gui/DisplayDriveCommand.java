/*
 * Builds a fixed 44-row, two-column detail table for one drive of a tape library and hands it to
 * the view passed into ڀ. The LibraryInfo comes from the constructor or from _̐. ڀ draws on two
 * sources in it: the library-wide status, from which the drive's element descriptor is picked by
 * driveIndex, and the per-drive status from library.Ɨ(driveIndex), from which up to four subpages
 * are taken. Each row is a Vector holding a label and a value. A missing source leaves its value
 * cells as empty strings, so the table shape stays the same.
 */
package atl.client.gui;

import atl.scsi.ScsiConstants;
import atl.scsi.LogSenseData;
import atl.scsi.ec;
import atl.scsi.sc;
import atl.scsi.uf;
import atl.scsi.xf;
import atl.scsi.zl;
import atl.server.service.library.LibraryInfo;
import atl.util.md;
import atl.util.q;
import atl.util.qk;

import java.util.Vector;

import sunw.admin.avm.base.NamedValue;

//Container View Drive command
public class DisplayDriveCommand implements NamedValue, ScsiConstants {
    /**
     * Position of this drive in both the data-transfer descriptor list and library.Ɨ. It is fixed
     * at construction and also shown as the Drive Number row.
     */
    private int driveIndex;
    /**
     * May be null, in which case ڀ still builds the full table with every value blank.
     */
    private LibraryInfo library;

    /**
     * Must equal the number of rows filled in ڀ, whose highest index is 43. Adding a row means
     * raising this count, or the write to data[44] throws ArrayIndexOutOfBoundsException.
     */
    final private static int ROW_COUNT = 44;
 
    /**
    * This method returns the String label for this command.
    * @return "Display Drive"
    */
    public String ٿ() {
        return "Display Drive";
    } 
    
    /**
    * This method returns the String label for this command.
    * @return "Display Drive"
    */
    public String پ() {
        // Returns the same text as ٿ, so both labels for this command read Display Drive.
        return "Display Drive";
    } 
    
    /**
     * Fills data in a fixed order: media rows 0 to 4, configuration rows 5 to 13, SCSI rows 15 to
     * 23, data handling rows 25 to 35 and error statistics rows 37 to 43. Rows 4, 14, 24 and 36
     * are blank spacers. In every branch each row ends up with exactly two entries.
     */
    public void ڀ(Object object) {
        Vector[] data = new Vector[ROW_COUNT];
        qk.৳("In DisplayDriveCommand.execute method");
        
        // Every row needs its own Vector before any addElement, since a new array holds only
        // nulls.
        for (int i=0; i<data.length; i++)
            data[i] = new Vector();
            
        // Get required md components from library
        md libraryStatus = null;
        xf mediumChangerStatus = null;
        md dataTransferStatus = null;
        q elementDescriptor = null;
        
        uf compressionSubpage = null;
        LogSenseData errorSubpage = null;
        
        zl inquiry = null;
        sc scsiIdentifierPage = null;
                
        if (library != null)
        {
            // Library-wide status. Its medium changer part is read only when ʻ(3) on it returns 2;
            // otherwise elementDescriptor stays null.
            libraryStatus = library.ƕ();
        
            if (libraryStatus != null && (libraryStatus.ʻ(3) == 2))
            {
                mediumChangerStatus = (xf) libraryStatus.ˀ(3);
    
                Vector dataTransferElementDescriptors = mediumChangerStatus.ы();
                // The descriptor is chosen by position, so driveIndex must be a valid index into
                // the data-transfer descriptor list.
                elementDescriptor =  (ec) dataTransferElementDescriptors.elementAt(driveIndex);            
            }
            
            // Per-drive status. Each of the four subpages below is taken only when ʻ on its slot
            // number returns 2; otherwise it stays null and its rows are blank.
            dataTransferStatus = library.Ɨ(driveIndex);
                
            if (dataTransferStatus != null && (dataTransferStatus.ʻ(2) == 2))
                compressionSubpage = (uf) dataTransferStatus.ˀ(2);
            
            if (dataTransferStatus != null && (dataTransferStatus.ʻ(4) == 2))
                errorSubpage = (LogSenseData) dataTransferStatus.ˀ(4);

            if (dataTransferStatus != null && (dataTransferStatus.ʻ(1) == 2))
                inquiry = (zl) dataTransferStatus.ˀ(1);

            if (dataTransferStatus != null && (dataTransferStatus.ʻ(6) == 2))
                scsiIdentifierPage = (sc) dataTransferStatus.ˀ(6);
        }
       
        // Section header rows carry an empty string as their second entry, so they keep the same
        // two-entry shape as the value rows.
        data[0].addElement("Media Information:");
        data[0].addElement("");
        data[1].addElement("Drive Status");
        data[2].addElement("Barcode");
        data[3].addElement("Media Type");
        data[4].addElement("");
        data[4].addElement("");
        data[5].addElement("Configuration Information:");
        data[5].addElement("");
        data[6].addElement("Element Address");
        data[7].addElement("Drive Number");
        
        // The status, barcode and media type rows all depend on FULL_STATUS being exactly Full.
        // For example, Full with VOL_TAG CLN001 gives Occupied, barcode CLN001 and Cleaning. Full
        // with an empty tag gives Occupied, Unknown and Unknown. Any other status gives Unoccupied
        // and Not Applicable twice.
        if (elementDescriptor != null)
        {
            String fullStatus = elementDescriptor.Ğ("FULL_STATUS");
            if (fullStatus.equals("Full"))
                data[1].addElement("Occupied");
            else
                data[1].addElement("Unoccupied");
            
            String tag = elementDescriptor.Ğ("VOL_TAG");
            if (fullStatus.equals("Full"))
            {
                if (tag.equals(""))
                    data[2].addElement("Unknown");
                else
                    data[2].addElement(elementDescriptor.Ğ("VOL_TAG"));
            }
            else
                data[2].addElement("Not Applicable");

            if (fullStatus.equals("Full"))
            {
                if (tag.startsWith("CLN"))
                    data[3].addElement("Cleaning");
                else if (tag.equals(""))
                    data[3].addElement("Unknown");
                else
                    data[3].addElement("Data");
            }
            else
                data[3].addElement("Not Applicable");

            data[6].addElement(elementDescriptor.Ğ("ELEMENT_ADDRESS"));
            // Shows the driveIndex exactly as given, so index 0 appears as 0.
            data[7].addElement(Integer.toString(driveIndex));            
        }
        // no element descriptor for this drive, leave blank
        else
        {
            data[1].addElement("");
            data[2].addElement("");
            data[3].addElement("");
            data[6].addElement("");
            data[7].addElement("");                    
        }
        
        data[8].addElement("Drive Name");
        // The drive name comes from the slot 6 subpage, not from the element descriptor.
        if (scsiIdentifierPage != null)
            data[8].addElement(scsiIdentifierPage.Ğ("SCSI_DEF_NAME"));
        else
            data[8].addElement("");
            
        data[9].addElement("Drive Cleaning Needed");
        // Yes only when EXCEPT_FIELD is 1, ASC is 0x80 and ASCQ is 0x01 or 0x02. For instance, ASC
        // 0x80 with ASCQ 0x03 still reads No. With no descriptor the row is blank rather than No.
        if (elementDescriptor != null)
        {
            if (elementDescriptor.Ğ("EXCEPT_FIELD").equals("1"))
            {
                String asc = elementDescriptor.Ğ("ASC");
                String ascq =  elementDescriptor.Ğ("ASCQ");
                if ((asc.equals("0x80") && ascq.equals("0x01")) || 
                    (asc.equals("0x80") && ascq.equals("0x02")))
                    data[9].addElement("Yes");
                else
                    data[9].addElement("No");
            }
            else
                data[9].addElement("No");
        }
        else
            data[9].addElement("");

        data[10].addElement("Serial Number");
        data[11].addElement("Vendor ID");
        data[12].addElement("Product ID");
        data[13].addElement("Firmware Revision Level");
        // The slot 1 subpage feeds both these identity rows and the SCSI rows 16 to 23 below, so
        // one missing subpage blanks twelve values.
        if (inquiry != null)
        {
            data[10].addElement(inquiry.Ğ("SERIAL_NUMBER"));
            data[11].addElement(inquiry.Ğ("VENDOR"));
            data[12].addElement(inquiry.Ğ("PRODUCT_ID"));
            data[13].addElement(inquiry.Ğ("PRODUCT_REVISION"));
        }
        else
        {
            data[10].addElement("");
            data[11].addElement("");
            data[12].addElement("");
            data[13].addElement("");
        }

        data[14].addElement("");   
        data[14].addElement("");

        data[15].addElement("SCSI Information:");
        data[15].addElement("");
        data[16].addElement("ISO Version Compliance");
        data[17].addElement("ECMA Version Compliance");
        data[18].addElement("ANSI Version Compliance");
        data[19].addElement("32-bit Data Transfer");
        data[20].addElement("16-bit Data Transfer");
        data[21].addElement("Synchronous Data Transfer");
        data[22].addElement("Linked Command");
        data[23].addElement("Command Queueing");
        
        if (inquiry != null)
        {
            data[16].addElement(inquiry.Ğ("ISOVERSION_COMPLIANCE"));
            data[17].addElement(inquiry.Ğ("ECMA_VERSION_COMPLIANCE"));
            data[18].addElement(inquiry.Ğ("ANSI_APPROVED_VERSION_COMPLIANCE"));
            data[19].addElement(inquiry.Ğ("32BIT_WIDE_BUS_SUPPORT"));
            data[20].addElement(inquiry.Ğ("16BIT_WIDE_BUS_SUPPORT"));
            data[21].addElement(inquiry.Ğ("SYNC_DATA_TRANSFER"));
            data[22].addElement(inquiry.Ğ("LINKED_COMMAND"));
            data[23].addElement(inquiry.Ğ("TAGGED_COMMAND_QUEUING"));
        }
        else
        {
            data[16].addElement("");
            data[17].addElement("");        
            data[18].addElement("");
            data[19].addElement("");
            data[20].addElement("");
            data[21].addElement("");
            data[22].addElement("");
            data[23].addElement("");
        }
            
        data[24].addElement("");   
        data[24].addElement("");

        data[25].addElement("Data Handling Information:");
        data[25].addElement("");
        data[26].addElement("Data Compression Capable");
        data[27].addElement("Data Compression Enable");
        data[28].addElement("Data Decompression Enable");
        data[29].addElement("Compression Algorithm ID");
        data[30].addElement("Decompression Algorithm ID");
        data[31].addElement("Media Write Protected");
        data[32].addElement("Buffered Mode");
        data[33].addElement("Density");

        // The compression values are read with м, not with Ğ like the other subpages.
        if (compressionSubpage != null)
        {            
            data[26].addElement(compressionSubpage.м("DATA_COMPRESSION_CAPABLE"));
            data[27].addElement(compressionSubpage.м("DATA_COMPRESSION_ENABLE"));
            data[28].addElement(compressionSubpage.м("DATA_DECOMPRESSION_ENABLE"));
            data[29].addElement(compressionSubpage.м("COMPRESSION_ALGORITHM"));
            data[30].addElement(compressionSubpage.м("DECOMPRESSION_ALGORITHM"));
            data[31].addElement(compressionSubpage.м("WRITE_PROTECTED"));
            data[32].addElement(compressionSubpage.м("BUFFERED_MODE"));
            data[33].addElement(compressionSubpage.м("DENSITY_CODE"));
        }
        else
        {
            data[26].addElement("");            
            data[27].addElement("");
            data[28].addElement("");
            data[29].addElement("");
            data[30].addElement("");
            data[31].addElement("");
            data[32].addElement("");
            data[33].addElement("");
        }
        
        data[34].addElement("Read Compression Ratio");
        data[35].addElement("Write Compression Ratio");
        // Both compression ratios come from the slot 4 subpage, the same one that feeds the error
        // statistics, not from the compression subpage.
        if (errorSubpage != null)
        {
            data[34].addElement(errorSubpage.getStatistic("READ_COMPRESSION_RATIO"));
            data[35].addElement(errorSubpage.getStatistic("WRITE_COMPRESSION_RATIO"));
        }
        else
        {
            data[34].addElement("");            
            data[35].addElement("");
        }
        
        data[36].addElement("");
        data[36].addElement("");   
  
        data[37].addElement("Error Statistics:");
        data[37].addElement("");
        data[38].addElement("Total Re-Writes");
        data[39].addElement("Write Corrected Errors");
        data[40].addElement("Write Hard Errors");
        data[41].addElement("Total Re-Reads");
        data[42].addElement("Read Corrected Errors");
        data[43].addElement("Read Hard Errors");
        
        if (errorSubpage != null)
        {
            data[38].addElement(errorSubpage.getStatistic("TOTAL_REWRITES"));
            data[39].addElement(errorSubpage.getStatistic("WRITE_CORRECTED_ERRORS"));
            data[40].addElement(errorSubpage.getStatistic("WRITE_HARD_ERRORS"));
            data[41].addElement(errorSubpage.getStatistic("TOTAL_REREADS"));
            data[42].addElement(errorSubpage.getStatistic("READ_CORRECTED_ERRORS"));
            data[43].addElement(errorSubpage.getStatistic("READ_HARD_ERRORS"));
        }
        else
        {
            data[38].addElement("");            
            data[39].addElement("");
            data[40].addElement("");
            data[41].addElement("");
            data[42].addElement("");
            data[43].addElement("");
        }
 
        // The argument must be a ViewDisplayTable. Any other object fails here with
        // ClassCastException, after the whole table has been built.
        ViewDisplayTable storageBinView = (ViewDisplayTable) object;
        // Set new data matrix to display view
        storageBinView._̼(data);
    }

    /**
     * Swaps the library used by later ڀ calls. driveIndex is kept.
     */
    public void _̐(LibraryInfo newLibrary) {
        library = newLibrary;
    }

    public int _̏() {
        return driveIndex;
    }

    public DisplayDriveCommand(int newDriveIndex, LibraryInfo newLibrary) {
        driveIndex = newDriveIndex;
        library = newLibrary;
    }
}
