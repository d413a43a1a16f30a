/*
 * Builds a drive's six-position component list, with inquiry, mode sense and log sense commands at
 * positions 1, 2 and 4.
 */
package atl.scsi;

import atl.util.Records;

public class DriveDevice extends z implements DeviceConstants {

	TestUnitReadyCommand jComponent;
	InquiryCommand ccComponent;
	ModeSenseCommand kComponent;
	LogSenseCommand acComponent;
	
	Records components;


public DriveDevice () {
	this.initialize ();
}

/**
 * initialize runs first so the components exist when Ώ and setRevision pass the values to them.
 */
public DriveDevice (String productID, String revision) {
	this.initialize ();
	this.Ώ (productID);
	this.setRevision (revision);
}

public void initialize () {
	super.initialize ();
	
	this.components = new Records (6);
	// The same Records object is kept here and handed to setComponents.
	this.setComponents (components);
	
	this.ccComponent = new InquiryCommand ();
	this.components._̴ (1, ccComponent);
	this.components._̷ (1, 1);
	this.components._̸ (1, "Initialized");
	
	this.kComponent = new ModeSenseCommand ();
	this.components._̴ (2, kComponent);
	this.components._̷ (2, 1);
	this.components._̸ (2, "Initialized");

	this.acComponent = new LogSenseCommand ();
	this.components._̴ (4, acComponent);
	this.components._̷ (4, 1);
	this.components._̸ (4, "Initialized");
}

}
