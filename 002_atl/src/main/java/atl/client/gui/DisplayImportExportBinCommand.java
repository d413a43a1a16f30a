/*
 * Builds a six-column table describing one import/export bin and hands it to the ViewDisplayTable
 * passed to ڀ. ڀ finds the bin only when a library is set, its ƕ() result is non-null and ʻ(3)
 * returns 2. It then puts a header at the top of each column and adds one data row from the bin's
 * FULL_STATUS, VOL_TAG, ELEMENT_ADDRESS and ACCESS_FIELD values, or a blank row when no bin was
 * found. ___24 swaps the library for later calls while the index stays fixed.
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

/**
 * A command object used to display the import export bin 
 * at the specified index.
 */

public class DisplayImportExportBinCommand implements NamedValue, ScsiConstants {

    //active library and import export bin

    private int index;
    /**
     * May be null, in which case ڀ shows the headers over a blank row.
     */
    private LibraryInfo library;
	
    //number of display columns
    private static final int COLUMN_COUNT = 6;

    //returns the label for this command

    public String ٿ() {

		return "Display Import/Export Bin";

    }

    //returns the name for this command

    public String پ() {

		return "Display Import/Export Bin";
    }

    //invokes the actual command

    public void ڀ(Object receiver) {

		// Each column ends with exactly two elements: its header, then its value.
		Vector[] columns = new Vector[COLUMN_COUNT];

		qk.৳("In "+
		"DisplayImportExportBinCommand.execute method");

		for(int t = 0; t < columns.length; t++) {

	    	columns[t] = new Vector();

		}
		
		q libStatus = null;
		ec storageBin =null;
		md libDevice = null;
		String fullStatus;
		String volTag;
		q ptReportStatus = null;

		if (library != null) {

			libDevice = library.ƕ();

			// When ʻ(3) is not 2, storageBin stays null and the blank row follows. The index must
			// lie within the list returned by щ(), or elementAt throws instead.
			if (libDevice != null && libDevice.ʻ(3) == 2) {

				storageBin = (ec)((xf)libDevice.ˀ(3)).щ().elementAt(index);

			}

		}

		columns[0].addElement("Bin Status");
		columns[1].addElement("Barcode");
		columns[2].addElement("Media Type");
		columns[3].addElement("Element Address");
		columns[4].addElement("Bin Number");
		columns[5].addElement("Load Port Status");

		if (storageBin != null) {

			fullStatus = storageBin.Ğ("FULL_STATUS");
	    	if (fullStatus.equals("Full")) {
				columns[0].addElement("Occupied");
	    	} else {
				columns[0].addElement("Unoccupied");
	    	}
	    	volTag = storageBin.Ğ("VOL_TAG");
	    	if (fullStatus.equals("Full")) {
				// A full bin with an empty tag shows "Unknown" as both barcode and media type; a
				// full bin tagged "CLN001" shows "CLN001" and "Cleaning".
				if (volTag.equals("")) {
		    		columns[1].addElement("Unknown");
				} else {
					columns[1].addElement(storageBin.Ğ("VOL_TAG"));
				}
	    	} else {
				columns[1].addElement("Not Applicable");
	    	}
	    	if (fullStatus.equals("Full")) {
				// The prefix test is case-sensitive, so a tag like "cln001" is counted as Data.
				if (volTag.startsWith("CLN")) {
		    		columns[2].addElement("Cleaning");
				} else if (volTag.equals("")){
		    		columns[2].addElement("Unknown");
				} else {
		    		columns[2].addElement("Data");
				}
	    	} else {
				columns[2].addElement("Not Applicable");
	    	}
	    	columns[3].addElement(storageBin.Ğ("ELEMENT_ADDRESS"));
	    	columns[4].addElement(Integer.toString(index));
	    	// Only the exact string "1" gives "Closed"; any other value, including "", shows
	    	// "Open".
	    	if (!storageBin.Ğ("ACCESS_FIELD").equals("1")) {
				columns[5].addElement("Open");
	    	} else {
	    		columns[5].addElement("Closed"); 
	    	}

		} else {
	
	    	// Keeps every column at two elements, so the table stays rectangular when no bin is
	    	// found.
	    	columns[0].addElement("");
	    	columns[1].addElement("");
	    	columns[2].addElement("");
	    	columns[3].addElement("");
	    	columns[4].addElement("");
	    	columns[5].addElement("");

		}

		ViewDisplayTable view = ((ViewDisplayTable)receiver);
		view._̼(columns);

	}

	/**
	 * The index is left unchanged, so the next ڀ shows the same position in the new library.
	 */
	public void ___24(LibraryInfo library) {

		this.library = library;

	}

    /**
     * Returns the import export bin index.
	 * @return The import export bin index for this command.
	 */

	public int ___23() {

	    return index;

	}

	public DisplayImportExportBinCommand(int binIndex, LibraryInfo bindLibrary) {

		index = binIndex;
		library = bindLibrary;

	}
 
}
