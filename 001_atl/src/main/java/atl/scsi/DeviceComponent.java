/*
 * Holds one component's identity strings, address, status, enabled flag, text fields and two
 * object slots, with getters and setters that copy the strings; subclasses supply the abstract
 * operations. Μ sets the defaults, and both constructors call it before anything else.
 */
package atl.scsi;

public abstract class DeviceComponent implements DeviceConstants {

	String productId;
	/**
	 * Set by setSerialNumber and read back by ί.
	 */
	String ___7;
	String revision;
	String addressString;
	/**
	 * Set by setVendor and read by η; starts as "DEFAULT".
	 */
	String բ;
	/**
	 * Set by setInstanceNumber and read by getInstanceNumber.
	 */
	int գ;
	
	boolean enabled = false;
	/**
	 * Starts at MINUS_TWO (-2), apart from the -1 constants such as NOT_SET; ά and getStatusValue
	 * both return it.
	 */
	int status = MINUS_TWO;
	String description;
	String label;
	String text;
	String notes;

	/**
	 * data and payload are stored by reference, not copied like the strings.
	 */
	Object data;
	Object payload;

public DeviceComponent () {
	this.Μ ();
}

/**
 * Defaults are set first so the three setters overwrite them, and vendor lands in բ. A null
 * argument throws NullPointerException from the String copy.
 */
public DeviceComponent (String vendor, String productID, String revision) {
	this.Μ ();
	
	this.setVendor (vendor);
	this.setProductId (productID);
	this.setRevision (revision);
}

public void Μ () {
	this.productId = new String ();
	this.___7 = new String ();
	this.revision = new String ();
	// Stays NOT_SET_STRING, "-1", until setAddressString replaces it.
	this.addressString = new String (NOT_SET_STRING);
	this.բ = new String ("DEFAULT");
	this.enabled = false;
	this.status = MINUS_TWO;
	this.description = new String ();
	this.label = new String ();
	this.text = new String ();
	this.notes = new String ();

	this.data = null;
	this.payload = null;
}

public abstract void Τ ();

public abstract void ι ();

public abstract void ζ ();

public abstract void reset ();

public String θ () {
	return (new String (this.label));
}

public String Ο () {
	return (new String (this.text));
}

public String ί () {
	return (new String (this.___7));
}

public String Ι () {
	return (new String (this.productId));
}

public String getRevision () {
	if (this.revision != null)
		return (new String (this.revision));
	else
		return (new String ());
}

public int getInstanceNumber () {
	return (this.գ);
}

public Object Ϊ () {
	return (this.payload);
}

public String Θ () {
	return (new String (this.addressString));
}

public String η () {
	return (new String (this.բ));
}

public String έ () {
	return (new String (this.description));
}

public int ά () {
	return (this.status);
}

public String Ω () {
	if (this.notes != null)
		return (new String (this.notes));
	else
		return (new String ());
}

public boolean Ψ () {
	return (this.enabled);
}

public abstract void β ();

public void ή (String value) {
	this.label = new String (value);
}

public void Π (String value) {
	this.text = new String (value);
}

public void setSerialNumber (String value) {
	this.___7 = new String (value);
}

public void setProductId (String value) {
	this.productId = new String (value);
}

/**
 * Like every String setter here, this copies its argument, so a null value throws
 * NullPointerException.
 */
public void setRevision (String value) {
	this.revision = new String (value);
}

public void setData (Object value) {
	this.data = value;
}

public void Ν (boolean value) {
	this.enabled = value;
}

public void setInstanceNumber (int value) {
	this.գ = value;
}

public void ε (Object value) {
	this.payload = value;
}

public void setAddressString (String value) {
	this.addressString = new String (value);
}

public void setVendor (String value) {
	this.բ = new String (value);
}

public void Φ (String value) {
	this.description = new String (value);
}

public void κ (int value) {
	this.status = value;
}

public void Ξ (String value) {
	this.notes = new String (value);
}

// - Convenience methods.

public int getStatusValue () {
	return (this.status);
}

}
