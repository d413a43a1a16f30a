package atl.scsi;

import atl.util.rd;

public class rc extends z implements vc {

	j jComponent;
	cc ccComponent;
	k kComponent;
	lc lcComponent;
	ac acComponent;
	yd ydComponent;
	
	rd components;


public rc () {
	this.initialize ();
}

public rc (String productID, String revision) {
	this.initialize ();
	this.Ώ (productID);
	this.setRevision (revision);
}

public void initialize () {
	super.initialize ();
	
	this.components = new rd (6);
	this.setComponents (components);

	this.jComponent = new j ();
	this.components._̴ (0, jComponent);
	this.components._̷ (0, 1);
	this.components._̸ (0, "Initialized");
	
	this.ccComponent = new cc ();
	this.components._̴ (1, ccComponent);
	this.components._̷ (1, 1);
	this.components._̸ (1, "Initialized");
	
	this.kComponent = new k ();
	this.components._̴ (2, kComponent);
	this.components._̷ (2, 1);
	this.components._̸ (2, "Initialized");

	this.lcComponent = new lc ();
	this.components._̴ (3, lcComponent);
	this.components._̷ (3, 1);
	this.components._̸ (3, "Initialized");

	this.acComponent = new ac ();
	this.components._̴ (4, acComponent);
	this.components._̷ (4, 1);
	this.components._̸ (4, "Initialized");

	this.ydComponent = new yd ();
	this.components._̴ (5, ydComponent);
	this.components._̷ (5, 1);
	this.components._̸ (5, "Initialized");
}

}
