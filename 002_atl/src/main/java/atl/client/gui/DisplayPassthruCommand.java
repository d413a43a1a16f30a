/*
 * Builds a five-column table for one passthru element and passes it to the ViewDisplayTable given
 * to ڀ. It follows the same steps as the import/export bin command, but reads the element list
 * from я() instead of щ() and has no load-port column. The headers always come first. The data row
 * is filled from FULL_STATUS, VOL_TAG and ELEMENT_ADDRESS, or left blank when there is no library,
 * no device, or ʻ(3) is not 2.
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
 * A command object used to display the passthru 
 * at the specified index.
 */

public class DisplayPassthruCommand implements NamedValue, ScsiConstants {

    //active library and passthru

    private int index;
    /**
     * Null is allowed; ڀ then produces only headers and empty strings.
     */
    private LibraryInfo library;
	
    //number of display columns
    private static final int COLUMN_COUNT = 5;

    //returns the label for this command

    public String ٿ() {

		return "Display Passthru";

    }

    //returns the name for this command

    public String پ() {

		return "Display Passthru";
    }

    //invokes the actual command

    public void ڀ(Object receiver) {

		Vector[] columns = new Vector[COLUMN_COUNT];

		qk.৳("In "+
		"DisplayPassthruCommand.execute method");

		for(int t = 0; t < columns.length; t++) {

	    	columns[t] = new Vector();

		}
		
		q libStatus = null;
		ec passthru =null;
		md libDevice = null;
		String fullStatus;
		String volTag;
		q ptReportStatus = null;

		if (library != null) {

			libDevice = library.ƕ();

			if (libDevice != null && libDevice.ʻ(3) == 2) {

				// The index must be below the size of the list from я(), or elementAt throws.
				passthru = (ec)((xf)libDevice.ˀ(3)).я().elementAt(index);

			}

		}

		columns[0].addElement("PTM Status");
		columns[1].addElement("Barcode");
		columns[2].addElement("Media Type");
		columns[3].addElement("Element Address");
		columns[4].addElement("PTM Number");

		if (passthru != null) {

			fullStatus = passthru.Ğ("FULL_STATUS");
	    	// Anything but exactly "Full" counts as unoccupied, and the Barcode and Media Type
	    	// columns then read "Not Applicable".
	    	if (fullStatus.equals("Full")) {
				columns[0].addElement("Occupied");
	    	} else {
				columns[0].addElement("Unoccupied");
	    	}
	    	volTag = passthru.Ğ("VOL_TAG");
	    	if (fullStatus.equals("Full")) {
				if (volTag.equals("")) {
		    		columns[1].addElement("Unknown");
				} else {
					columns[1].addElement(passthru.Ğ("VOL_TAG"));
				}
	    	} else {
				columns[1].addElement("Not Applicable");
	    	}
	    	if (fullStatus.equals("Full")) {
				// Case-sensitive prefix test: a full passthru tagged "CLN9" shows "Cleaning",
				// "ABC9" shows "Data", and "" shows "Unknown".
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
	    	columns[3].addElement(passthru.Ğ("ELEMENT_ADDRESS"));
	    	// The PTM number is the command's own index, not a value read from the element.
	    	columns[4].addElement(Integer.toString(index));

		} else {
	
	    	// One empty string per column keeps all five columns the same length.
	    	columns[0].addElement("");
	    	columns[1].addElement("");
	    	columns[2].addElement("");
	    	columns[3].addElement("");
	    	columns[4].addElement("");

		}

		ViewDisplayTable view = ((ViewDisplayTable)receiver);
		view._̼(columns);

	}

	/**
	 * Replaces the library used by later ڀ calls; the index is kept.
	 */
	public void ɗ(LibraryInfo library) {

		this.library = library;

	}

	/**
     * Returns the passthru index.
	 * @return The passthru index for this command.
	 */

	public int getIndex() {

	    return index;

	}

	public DisplayPassthruCommand(int passthruIndex, LibraryInfo passthruLibrary) {

		index = passthruIndex;
		library = passthruLibrary;

	}
 
}
