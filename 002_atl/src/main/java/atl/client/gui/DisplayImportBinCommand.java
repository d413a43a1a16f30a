package atl.client.gui;

import atl.scsi.DeviceStatus;
import atl.scsi.ElementContainer;
import atl.scsi.ElementStatus;
import atl.scsi.ScsiCommand;
import atl.server.service.library.Library;
import atl.util.InventoryData;
import atl.util.StatusRecord;
import atl.util.Log;

import java.util.Vector;

import sunw.admin.avm.base.pi;

public class DisplayImportBinCommand
    implements pi, ScsiCommand
{
  private Library library;
  private int binNumber;
  
  private static final int COLUMN_COUNT = 6;

  public DisplayImportBinCommand(int binNum, Library lib) {
    binNumber = binNum;
    library = lib;
  }
  
  public String getName() {
    return "Display Import Bin";
  }

  public String getDescription() {
    return "Display Import Bin";
  }

  public int getImportBinNumber() {
      return binNumber;
  }

  public void setLibrary(Library library)
  {
      this.library = library;
  }
  
  public void execute(Object tableDataReceiver) {
    Vector[] tableData = new Vector[COLUMN_COUNT];
    Log.debug("In DisplayImportBinCommand.execute method");
    
    for (int i = 0; i < tableData.length; i++)
      tableData[i] = new Vector();
    
    InventoryData inventory = null;
    Vector bins = null;
    StatusRecord binStatus = null;
    StatusRecord deviceStatus = null;
    
    if (library != null) {
	inventory = library.getInventory();
	// Element 6 holds the device definition
	deviceStatus = (DeviceStatus)library.getInventory().getElement(6);
	// Element 3 holds the import bins, status 2 means it was read
	if (inventory != null) {
	    if (inventory.getStatus(3) == 2) {
		bins = ((ElementContainer) inventory.getElement(3)).getElements();
		binStatus = (ElementStatus) bins.elementAt(binNumber);
	    }
	}
    }
    
    tableData[0].addElement("Import Bin Status");
    tableData[1].addElement("Barcode");
    tableData[2].addElement("Media Type");
    tableData[3].addElement("Element Address");
    tableData[4].addElement("Import Bin Number");
    tableData[5].addElement("Load Port Status");
    	
    if (binStatus != null) {
	String isFull = binStatus.getProperty("FULL_STATUS");
	
	// First column
	if (isFull.equals("Full"))
	    tableData[0].addElement("Occupied");
	else
	    tableData[0].addElement("Unoccupied");
	
	// Second column
	String volTag = binStatus.getProperty("VOL_TAG");
	if (isFull.equals("Full")) {
	    if (volTag.equals(""))
		tableData[1].addElement("Unknown");
	    else
		tableData[1].addElement(binStatus.getProperty("VOL_TAG"));
	}
	else
	    tableData[1].addElement("Not Applicable");
	
	// Third column
	if (isFull.equals("Full")) {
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
	tableData[3].addElement(binStatus.getProperty("ELEMENT_ADDRESS"));
	
	// Fifth column
	tableData[4].addElement(Integer.toString(binNumber));
	
	// Sixth column
	if(deviceStatus.getProperty("MC_DEF_IMPORT_ONLY_OPEN").equals("NOT_SUPPORTED"))
	    tableData[5].addElement("Not Applicable"); 
	else if (!binStatus.getProperty("ACCESS_FIELD").equals("1"))
	    tableData[5].addElement("Open");
	else
	    tableData[5].addElement("Closed");
    }
    else {
	tableData[0].addElement("");
	tableData[1].addElement("");
	tableData[2].addElement("");
	tableData[3].addElement("");
	tableData[4].addElement("");
	tableData[5].addElement("");
    }
    ((TableDataReceiver) tableDataReceiver).setTableData(tableData);
  }

  
}
