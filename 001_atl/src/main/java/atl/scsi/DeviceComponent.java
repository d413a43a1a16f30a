package atl.scsi;

public abstract class DeviceComponent implements DeviceConstants {

	String productId;
	String serialNumber;
	String revision;
	String addressString;
	String vendor;
	int instanceNumber;
	
	boolean enabled = false;
	int status = MINUS_TWO;
	String description;
	String label;
	String text;
	String notes;

	Object data;
	Object payload;

public DeviceComponent () {
	this.initialize ();
}

public DeviceComponent (String vendor, String productID, String revision) {
	this.initialize ();
	
	this.setVendor (vendor);
	this.setProductId (productID);
	this.setRevision (revision);
}

public void initialize () {
	this.productId = new String ();
	this.serialNumber = new String ();
	this.revision = new String ();
	this.addressString = new String (NOT_SET_STRING);
	this.vendor = new String ("DEFAULT");
	this.enabled = false;
	this.status = MINUS_TWO;
	this.description = new String ();
	this.label = new String ();
	this.text = new String ();
	this.notes = new String ();

	this.data = null;
	this.payload = null;
}

public abstract void prepare ();

public abstract void execute ();

public abstract void complete ();

public abstract void validate ();

public String getLabel () {
	return (new String (this.label));
}

public String getText () {
	return (new String (this.text));
}

public String getSerialNumber () {
	return (new String (this.serialNumber));
}

public String getProductId () {
	return (new String (this.productId));
}

public String getRevision () {
	if (this.revision != null)
		return (new String (this.revision));
	else
		return (new String ());
}

public int getInstanceNumber () {
	return (this.instanceNumber);
}

public Object getPayload () {
	return (this.payload);
}

public String getAddressString () {
	return (new String (this.addressString));
}

public String getVendor () {
	return (new String (this.vendor));
}

public String getDescription () {
	return (new String (this.description));
}

public int getStatus () {
	return (this.status);
}

public String getNotes () {
	if (this.notes != null)
		return (new String (this.notes));
	else
		return (new String ());
}

public boolean isEnabled () {
	return (this.enabled);
}

public abstract void process ();

public void setLabel (String value) {
	this.label = new String (value);
}

public void setText (String value) {
	this.text = new String (value);
}

public void setSerialNumber (String value) {
	this.serialNumber = new String (value);
}

public void setProductId (String value) {
	this.productId = new String (value);
}

public void setRevision (String value) {
	this.revision = new String (value);
}

public void setData (Object value) {
	this.data = value;
}

public void setEnabled (boolean value) {
	this.enabled = value;
}

public void setInstanceNumber (int value) {
	this.instanceNumber = value;
}

public void setPayload (Object value) {
	this.payload = value;
}

public void setAddressString (String value) {
	this.addressString = new String (value);
}

public void setVendor (String value) {
	this.vendor = new String (value);
}

public void setDescription (String value) {
	this.description = new String (value);
}

public void setStatus (int value) {
	this.status = value;
}

public void setNotes (String value) {
	this.notes = new String (value);
}

// - Convenience methods.

public int getStatusValue () {
	return (this.status);
}

}
