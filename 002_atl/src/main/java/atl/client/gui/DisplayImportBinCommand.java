/*
 * Builds a six-row table for one import bin of a library and hands it to a ViewDisplayTable. The
 * constructor or Ĕ supplies the library. ڀ then reads the bin's status element and the device
 * definition from the library inventory and turns their flags into readable text. The result shows
 * whether the bin is occupied, its barcode, its media type, its element address, its number and
 * the state of its load port. When no bin status can be read, every value cell is left blank.
 */
package atl.client.gui;

import atl.scsi.sc;
import atl.scsi.xf;
import atl.scsi.ec;
import atl.scsi.ScsiConstants;
import atl.server.service.library.LibraryInfo;
import atl.util.md;
import atl.util.q;
import atl.util.qk;

import java.util.Vector;

import sunw.admin.avm.base.NamedValue;

public class DisplayImportBinCommand
    implements NamedValue, ScsiConstants
{
  private LibraryInfo library;
  private int binNumber;
  
  /**
   * There is one Vector per table row, and each row holds a label followed by a single value. So
   * this constant counts rows, not columns.
   */
  private static final int COLUMN_COUNT = 6;

  public DisplayImportBinCommand(int binNum, LibraryInfo lib) {
    binNumber = binNum;
    library = lib;
  }
  
  public String ٿ() {
    return "Display Import Bin";
  }

  public String پ() {
    return "Display Import Bin";
  }

  public int getImportBinNumber() {
      return binNumber;
  }

  /**
   * Replaces the library so that the next ڀ call reads fresh inventory; the bin number is kept.
   */
  public void Ĕ(LibraryInfo library)
  {
      this.library = library;
  }
  
  public void ڀ(Object tableDataReceiver) {
    Vector[] tableData = new Vector[COLUMN_COUNT];
    qk.৳("In DisplayImportBinCommand.execute method");
    
    for (int i = 0; i < tableData.length; i++)
      tableData[i] = new Vector();
    
    md inventory = null;
    Vector bins = null;
    q binStatus = null;
    q deviceStatus = null;
    
    if (library != null) {
	inventory = library.ƕ();
	// Element 6 holds the device definition
	deviceStatus = (sc)library.ƕ().ˀ(6);
	// Element 3 holds the import bins, status 2 means it was read
	if (inventory != null) {
	    // Bins are read only when the status reports the read state. Otherwise binStatus stays
	    // null and every value cell is blank.
	    if (inventory.ʻ(3) == 2) {
		bins = ((xf) inventory.ˀ(3)).ч();
		// binNumber is used directly as an index into the bins Vector. It must lie between 0 and
		// size minus 1, or elementAt throws ArrayIndexOutOfBoundsException.
		binStatus = (ec) bins.elementAt(binNumber);
	    }
	}
    }
    
    // Each label goes into index 0 of its row before any value is added, so every value lands at
    // index 1.
    tableData[0].addElement("Import Bin Status");
    tableData[1].addElement("Barcode");
    tableData[2].addElement("Media Type");
    tableData[3].addElement("Element Address");
    tableData[4].addElement("Import Bin Number");
    tableData[5].addElement("Load Port Status");
    	
    if (binStatus != null) {
	String isFull = binStatus.Ğ("FULL_STATUS");
	
	// First column
	if (isFull.equals("Full"))
	    tableData[0].addElement("Occupied");
	else
	    tableData[0].addElement("Unoccupied");
	
	// Second column
	String volTag = binStatus.Ğ("VOL_TAG");
	// An occupied bin with an empty VOL_TAG shows Unknown. Any FULL_STATUS other than Full counts
	// as unoccupied and shows Not Applicable.
	if (isFull.equals("Full")) {
	    if (volTag.equals(""))
		tableData[1].addElement("Unknown");
	    else
		tableData[1].addElement(binStatus.Ğ("VOL_TAG"));
	}
	else
	    tableData[1].addElement("Not Applicable");
	
	// Third column
	if (isFull.equals("Full")) {
	    // A CLN prefix marks cleaning media. An empty tag cannot match startsWith("CLN"), so it
	    // falls through to the Unknown check.
	    if (volTag.startsWith("CLN"))
		tableData[2].addElement("Cleaning");
	    else {
		if (volTag.equals(""))
		    tableData[2].addElement("Unknown");
		else
		    tableData[2].addElement("Data");
	    }
	}
	else
	    tableData[2].addElement("Not Applicable");
	
	// Fourth column
	tableData[3].addElement(binStatus.Ğ("ELEMENT_ADDRESS"));
	
	// Fifth column
	tableData[4].addElement(Integer.toString(binNumber));
	
	// Sixth column
	if(deviceStatus.Ğ("MC_DEF_IMPORT_ONLY_OPEN").equals("NOT_SUPPORTED"))
	    tableData[5].addElement("Not Applicable"); 
	else if (!binStatus.Ğ("ACCESS_FIELD").equals("1"))
	    tableData[5].addElement("Open");
	else
	    tableData[5].addElement("Closed");
    }
    else {
	// One blank per row keeps every row at exactly two entries when no bin status is available.
	tableData[0].addElement("");
	tableData[1].addElement("");
	tableData[2].addElement("");
	tableData[3].addElement("");
	tableData[4].addElement("");
	tableData[5].addElement("");
    }
    ((ViewDisplayTable) tableDataReceiver)._̼(tableData);
  }

  
}
