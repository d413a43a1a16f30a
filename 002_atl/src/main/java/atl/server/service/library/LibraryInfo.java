package atl.server.service.library;

import atl.scsi.ScsiConstants;
import atl.scsi.ij;
import atl.scsi.ScsiDataSet;
import atl.util.jd;
import atl.util.nd;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * Class containing information for a particular library
 * @see bb
 */
public class LibraryInfo implements ScsiConstants,nd, jd {

	/**
	 * The availability of this library (0 available, 1 unavailable)
	 */
	int availability = -1;

	/**
	 * Persistent data for this library
	 */
	LibraryPersistentData persistentData;

	/**
	 * The medium changer data for this library
	 */
	ScsiDataSet mediumChangerData;

	/**
	 * Vector containing all the data transports for this library
	 */
	Vector dataTransports;

	/**
	 * Default constructor
	 * <BR>Equivalent to calling init()
	 * @see #init
	 */
	public LibraryInfo() {
		// Runs init so the collections and data objects are never null, even before ___65 is
		// called.
		init();
	}

	/**
	 * Add a data transport to this library
	 * @param dataTransport the new data transport
	* @see ij
	 */
	public void addDataTransport(ij dataTransport) {
		dataTransports.addElement(dataTransport);
	}

	/**
	 * Initialization method that initializes all fields within a LibraryInfo instance
	 */
	public void init() {
		// The -1 field initializer is always overwritten here, so a new instance reports 0
		// (available) until setAvailability or ___65 changes it.
		availability = 0;
		persistentData = new LibraryPersistentData();
		mediumChangerData = new ScsiDataSet();
		dataTransports = new Vector();
	}

	/**
	 * Clear all of the data transports for this library
	 */
	public void clearDataTransports(){
		// Assigns a new Vector rather than emptying the old one, so a Vector obtained earlier from
		// getDataTransports keeps its old elements.
		dataTransports=new Vector();
	}

	/**
	 * Get the availability of this library
	 * @return an integer representing the avaiability of this library
	 */
	public int Ə() {
		return availability;
	}

	/**
	 * Get a specific data transport contained within this library
	 * @param idx the index of the data transport contained within this library
	 * @return the requested data transport
	 */
	public ij Ɨ(int idx) {
		return ((ij)dataTransports.elementAt(idx));
	}

	/**
	 * Get the Vector containing all the data transports for this library
	 * @return the Vector containing all the data transports for this library
	* @see ij
	 */
	public Vector getDataTransports() {
		// Returns the live Vector, so changes made by the caller change this library's transports.
		return dataTransports;
	}

	/**
	 * Get the medium changer data for this library
	 * @return the medium changer data for this library
	* @see ze
	 */
	public ScsiDataSet ƕ() {
		return mediumChangerData;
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
	 * @return library id, or -1 if it is not a number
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
	 * Defines instructions for reading from a <code>DataInputStream</code> in order to
	 * create a new instance of the this class
	 * @param dataInputStream the DataInputStream that will provide the binary object
	 * @param version defines the current version number of the class
	 * @exception IOException if a problem is encountered reading in the binary data
	 */
	public void ___65(DataInputStream dataInputStream, int version) throws IOException {

		// init comes first so a reused instance starts with no transports instead of appending to
		// old ones. It also replaces persistentData and mediumChangerData before they are read
		// into.
		init();
		// The read order must match ___64 exactly: availability, persistent data, medium changer
		// data, transport count, then each transport.
		availability = dataInputStream.readInt();
		persistentData.___65(dataInputStream, version);
		mediumChangerData.___65(dataInputStream, version);

		// The count is taken from the stream as is. A zero or negative count reads no transports.
		int numTransports = dataInputStream.readInt();
		for(int i = 0;i < numTransports;i++) {
			ij transport = new ij();
			transport.___65(dataInputStream, version);
			dataTransports.addElement(transport);
		}
	}

	/**
	 * Sets the availability for this library to be the specified integer
	 * @param availability new availability for this library
	 */
	public void setAvailability(int availability) {
		this.availability = availability;
	}

	/**
	 * Set the id of this library
	 * @param newId new id of this library
	 */
	public void ʴ(int newId) {
		// The id is stored as decimal text under KEY, e.g. 42 becomes "42", which ʳ parses back.
		persistentData.Ģ("KEY",
						Integer.toString(newId));

	}

	/**
	 * Get the persistent data for this library
	 * @return the persistent data for this library
	 */
	public LibraryPersistentData ƙ() {
		return persistentData;
	}

	/**
	 * Set the medium changer data for this library
	 * @param mediumChangerData the medium changer data fo this library
	 */
	public void setMediumChangerData(ScsiDataSet mediumChangerData) {
		this.mediumChangerData = mediumChangerData;
	}

	/**
	 * * Set the persistent data for this library
	 * @param persistentData  the persistent data for this library
	 */
	public void setPersistentData(LibraryPersistentData persistentData) {
		this.persistentData = persistentData;
	}

	/**
	 * Prints out this LibraryInfo's contents
	 * @return String containing this LibraryInfo's contents
	 */
	public String toString() {
		String rv = new String();
		rv += "AVAILABILITY :\n";

		// Only 0 and 1 have names. Any other value, such as -1, prints as Invalid.
		if (availability == 0) {
			rv += "Available\n";
		} else if (availability == 1) {
			rv += "Unavailable\n";
		} else {
			rv += "Invalid\n";
		}

		rv += "PERSISTENT DATA :\n"; 
		rv += persistentData.toString();

		rv += "MEDIUM CHANGER DATA :\n";
		rv += mediumChangerData.toString();

		for(int i = 0;i < dataTransports.size();i++) {
			rv += "DATA TRANSPORT " + i + ":\n";

			ij transport = (ij)dataTransports.elementAt(i);
			rv += transport.toString();

			rv += "\n";
		}

		return rv;
	}

	/**
	 * Defines instructions for writing to a <code>DataOutputStream</code> used to
	 * store a binary representation of an instance of this class
	 * @param dataOutputStream the DataOutputStream that will store the binary object
	 * @param version defines the current version number of this class
	 * @exception IOException if a problem is encountered writing out data
	 */
	public void ___64(DataOutputStream dataOutputStream, int version) throws IOException {

		dataOutputStream.writeInt(availability);
		persistentData.___64(dataOutputStream, version);
		mediumChangerData.___64(dataOutputStream, version);

		int transportSize = dataTransports.size();
		// The count goes before the transports so that ___65 knows how many to read.
		dataOutputStream.writeInt(transportSize);
		for(int i = 0;i < transportSize;i++) {
			ij transport = (ij)dataTransports.elementAt(i);
			transport.___64(dataOutputStream, version);
		}
	}
}
