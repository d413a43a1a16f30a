package atl.scsi;

import atl.util.rd;

public class tc extends z implements vc {

	j jComponent;
	cc ccComponent;
	k kComponent;
	ac acComponent;
	
	rd components;


public tc () {
	this.initialize ();
}

public tc (String productID, String revision) {
	this.initialize ();
	this.Ώ (productID);
	this.setRevision (revision);
}

public void initialize () {
	super.initialize ();
	
	this.components = new rd (6);
	this.setComponents (components);
	
	this.ccComponent = new cc ();
	this.components._̴ (1, ccComponent);
	this.components._̷ (1, 1);
	this.components._̸ (1, "Initialized");
	
	this.kComponent = new k ();
	this.components._̴ (2, kComponent);
	this.components._̷ (2, 1);
	this.components._̸ (2, "Initialized");

	this.acComponent = new ac ();
	this.components._̴ (4, acComponent);
	this.components._̷ (4, 1);
	this.components._̸ (4, "Initialized");
}

}
