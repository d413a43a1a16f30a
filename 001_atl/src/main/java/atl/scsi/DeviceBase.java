/*
 * Keeps a device's product ID, revision, vendor and instance number, and copies each value set
 * through Ώ, setRevision, Η or setInstanceNumber down to every DeviceComponent in the Records
 * given to setComponents. Components must be attached first, because setComponents only stores the
 * list and does not push values set earlier.
 */
package atl.scsi;

import atl.util.Records;

public abstract class DeviceBase {

	String productId;
	String revision;
	String vendor;
	int instanceNumber;

	Records components;


/**
 * initialize is overridable, so a subclass version runs from here before that subclass's own field
 * initializers.
 */
public DeviceBase () {
	this.initialize ();
}

public void initialize () {
	this.productId = new String ();
	this.revision = new String ();
	this.vendor = new String ();
	this.components = null;
	this.instanceNumber = 0;
}

public String getProductId () {
	return (new String (this.productId));
}

public Records Γ () {
	return (this.components);
}

public String getRevision () {
	return (new String (this.revision));
}

public int getInstanceNumber () {
	return (this.instanceNumber);
}

/* Sets the value here and on every component. */
public void Ώ (String value) {
	// The copy happens before the loop, so a null value throws NullPointerException here and
	// neither this field nor any component changes. Null entries are skipped, and a
	// non-DeviceComponent entry throws ClassCastException midway, leaving the earlier components
	// updated.
	this.productId = new String (value);
	if (this.components != null) {
		for (int componentN=0; componentN<this.components._̻(); componentN++) {
			DeviceComponent component = (DeviceComponent) this.components._̺(componentN);
			if (component != null)
				component.setProductId (value);
		}
	}
}

public void setRevision (String value) {
	this.revision = new String (value);
	if (this.components != null) {
		for (int componentN=0; componentN<this.components._̻(); componentN++) {
			DeviceComponent component = (DeviceComponent) this.components._̺(componentN);
			if (component != null)
				component.setRevision (value);
		}
	}
}

public void Η (String value) {
	this.vendor = new String (value);
	if (this.components != null) {
		for (int componentN=0; componentN<this.components._̻(); componentN++) {
			DeviceComponent component = (DeviceComponent) this.components._̺(componentN);
			if (component != null)
				component.setVendor (value);
		}
	}
}

public void setInstanceNumber (int value) {
	this.instanceNumber = value;
	if (this.components != null) {
		for (int componentN=0; componentN<this.components._̻(); componentN++) {
			DeviceComponent component = (DeviceComponent) this.components._̺(componentN);
			if (component != null)
				component.setInstanceNumber (value);
		}
	}
}

public void setComponents (Records value) {
	this.components = value;
}

}
