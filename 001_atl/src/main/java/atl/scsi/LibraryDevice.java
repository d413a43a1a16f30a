/*
 * Builds a library's component list, filling all six positions from 0 to 5 with command objects,
 * each followed by the same two calls with 1 and "Initialized".
 */
package atl.scsi;

import atl.util.Records;

public class LibraryDevice extends z implements DeviceConstants {

	TestUnitReadyCommand jComponent;
	InquiryCommand ccComponent;
	ModeSenseCommand kComponent;
	ReadElementStatusCommand lcComponent;
	LogSenseCommand acComponent;
	yd ydComponent;
	
	/**
	 * Set in initialize to the Records object that is also passed to setComponents.
	 */
	Records components;


public LibraryDevice () {
	this.initialize ();
}

/**
 * initialize comes first so the components exist before Ώ and setRevision pass the values on.
 */
public LibraryDevice (String productID, String revision) {
	this.initialize ();
	this.Ώ (productID);
	this.setRevision (revision);
}

public void initialize () {
	super.initialize ();
	
	this.components = new Records (6);
	this.setComponents (components);

	// Each component's index is its position in the list, and the three calls for one component
	// must use the same index.
	this.jComponent = new TestUnitReadyCommand ();
	this.components._̴ (0, jComponent);
	this.components._̷ (0, 1);
	this.components._̸ (0, "Initialized");
	
	this.ccComponent = new InquiryCommand ();
	this.components._̴ (1, ccComponent);
	this.components._̷ (1, 1);
	this.components._̸ (1, "Initialized");
	
	this.kComponent = new ModeSenseCommand ();
	this.components._̴ (2, kComponent);
	this.components._̷ (2, 1);
	this.components._̸ (2, "Initialized");

	this.lcComponent = new ReadElementStatusCommand ();
	this.components._̴ (3, lcComponent);
	this.components._̷ (3, 1);
	this.components._̸ (3, "Initialized");

	this.acComponent = new LogSenseCommand ();
	this.components._̴ (4, acComponent);
	this.components._̷ (4, 1);
	this.components._̸ (4, "Initialized");

	this.ydComponent = new yd ();
	this.components._̴ (5, ydComponent);
	this.components._̷ (5, 1);
	this.components._̸ (5, "Initialized");
}

}
