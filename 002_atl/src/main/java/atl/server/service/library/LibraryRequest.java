package atl.server.service.library;

import atl.scsi.DriveOptions;
import atl.util.jd;
import atl.util.nd;
import atl.util.qk;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * Class containing the request for a particular Library
 * @see jd
 */
public class LibraryRequest implements nd, jd {

 /**
  * Persistent data for this library
  */
 LibraryPersistentData persistentData;

	/**
	 * Mode select data for this library
	 */
 DriveOptions modeSelectData;

 /**
  * Access key for this library
  */
 String accessKey;

 /**
  * Vector containing all the data transports for this library
  */
 Vector dataTransports;

 /**
  * The type of request
  */
 private String requestType = "";

 /**
  * Default constructor
  */
 public LibraryRequest() {
	 init();
 }

 /**
  * Initialization method that initialized all of the fields in the class
  */
 public void init() {
	 // init does not reset requestType, so it keeps its value. ___65 overwrites it straight after
	 // calling init.
	 persistentData = new LibraryPersistentData();
	 modeSelectData = new DriveOptions();
	 // An empty string rather than null, because writeUTF in ___64 throws NullPointerException on
	 // null.
	 accessKey = new String();
	 dataTransports = new Vector();
 }

	/**
	 * Get the Vector containing all the data transports for this library
	 * @return the Vector containing all the data transports for this library
	 */
 public Vector getDataTransports() {
	 return dataTransports;
 }

 /**
  * Set the request type as a String
  * @param requestType  String that defines the type of request
  */
 public void setRequestType(String requestType) {

	 // Passing null here makes ___64 throw NullPointerException at writeUTF.
	 this.requestType = requestType;

 }

 /**
  * Get the request type as a String
  * @return String that defines the type of request
  */
 public String getRequestType() {

	 return requestType;

 }

	 /**
 * Set the access key used to access the library
 * @param accessKey String containing the access key
 */
 public void setAccessKey(String accessKey) {
	 // Passing null here makes ___64 throw NullPointerException at writeUTF.
	 this.accessKey = accessKey;
 }

	 /**
 * Get the mode select data for this library
 * @return the mode select data for this library
* @see eb
 */
 public DriveOptions getModeSelectData() {
	 return modeSelectData;
 }

 /**
  * Set the mode select data for this library
	* @param modeSelectData the mode select data for this library
  */
 public void setModeSelectData(DriveOptions modeSelectData) {
	 this.modeSelectData = modeSelectData;
 }

 /**
  * Add a data transport to this library
	* @param dataTransport the data transport to add
  */
 public void addDataTransport(String dataTransport) {
	 // Unlike LibraryInfo, transports here are plain Strings, which getDataTransport casts back.
	 dataTransports.addElement(dataTransport);
 }

	/**
 * Get the access key used to access the library
 * @return String containing the access key
 */
 public String getAccessKey() {
	 return accessKey;
 }

 /**
  * Get a specific data transport contained within this library
	* @param idx index of the data transport contained within this library
	* @return the requested data transport
  */
 public String getDataTransport(int idx) {
		 // An index outside 0 to count-1 throws ArrayIndexOutOfBoundsException.
		 return (String)dataTransports.elementAt(idx);
 }

	/**
	 * Get the number of data transports contained within this library
	 * @return the number of data transports contained within this library
	 */
 public int getDataTransportCount() {
		 return dataTransports.size();
 }

/**
 * Gets the library id
 * @return the library id, or -1 if it is not a number
 */
 public int ʳ() {
		 int rc = -1;
		 try {
			 // Any non-numeric KEY value, or one outside the int range, leaves rc at -1.
			 rc = Integer.parseInt(persistentData.Ğ("KEY"));
		 } catch (NumberFormatException e) {
		 }
	 return rc;
 }

 /**
 * Sets the library id
 */
 public void ʴ(int newId) {
		persistentData.Ģ("KEY",
									 Integer.toString(newId));

 }

 /**
 * Get the persistent data for this library
 * @return the persistent data for this library
* @see ui
 */
 public LibraryPersistentData getPersistentData() {
	 return persistentData;
 }

 /**
	* Set the persistent data for this library
	* @param persistentData the persistent data for this library
  */
 public void setPersistentData(LibraryPersistentData persistentData) {
			 this.persistentData = persistentData;
 }

 /**
 * Prints out this LibraryRequest's contents
 * @return String containing this LibraryRequest's contents
 */
 public String toString() {
		String rv = new String();

		rv += "PERSISTENT DATA :\n";
		rv += persistentData.toString();

		rv += "MODE SELECT DATA :\n";
		rv += modeSelectData.toString();

		// The access key is printed without a label.
		rv += getAccessKey() + "\n";

		rv += "NUM SEQUENTIAL ACCESS : "
					+ getDataTransportCount() + "\n";

			for(int i = 0;i < getDataTransportCount();i++) {
				String dt = getDataTransport(i);
				rv += "DataTransport"
							+ i
							+ " "
							+ dt
							+ "\n";
		}

		return rv;
}

 /**
  * Defines instructions for reading from a <code>DataInputStream</code> in order to
  * create a new instance of the this class
  * @param dataInputStream the DataInputStream that will provide the binary object
  * @param version defines the current version number of the class
  * @exception IOException if a problem is encountered reading in the binary data
  */
 public void ___65(DataInputStream dataInputStream, int version) throws IOException {

		 // init first, so the transports from an earlier read are dropped rather than added to.
		 init();

		 // The read order must match ___64 exactly: request type, persistent data, mode select
		 // data, access key, count, then one string per transport.
		 setRequestType(dataInputStream.readUTF());

		 persistentData.___65(dataInputStream, version);

		 modeSelectData.___65(dataInputStream, version);

		 setAccessKey(dataInputStream.readUTF());

		 // The count is not checked. A zero or negative count reads no transport strings.
		 int numSequentialAccess = dataInputStream.readInt();

		 qk._ৈ("IN numSequentialAccess = " + numSequentialAccess);
		 for (int i = 0; i < numSequentialAccess; i++) {
			 qk._ৈ("IN i =" + i);
			 addDataTransport(dataInputStream.readUTF());
		 }
 }

 /**
 * Defines instructions for writing to a <code>DataOutputStream</code> used to
 * store a binary representation of an instance of this class
 * @param dataOutputStream the DataOutputStream that will store the binary object
 * @param version defines the current version number of this class
 * @exception IOException if a problem is encountered writing out data
 */
 public void ___64(DataOutputStream dataOutputStream, int version) throws IOException {

	 // writeUTF allows at most 65535 encoded bytes per string. Longer values throw
	 // UTFDataFormatException.
	 dataOutputStream.writeUTF(getRequestType());
	 persistentData.___64(dataOutputStream, version);
	 modeSelectData.___64(dataOutputStream, version);
	 dataOutputStream.writeUTF(getAccessKey());

	 // The count is taken once, so the number written matches the number of strings that follow.
	 int numSequentialAccess = getDataTransportCount();
	 qk._ৈ("OUT numSequentialAccess = " + numSequentialAccess);
			 dataOutputStream.writeInt(numSequentialAccess);
		for (int i = 0; i < numSequentialAccess; i++) {
			qk._ৈ("OUT i =" + i);
			dataOutputStream.writeUTF(getDataTransport(i));
		}
 }
}
