package atl.scsi;

import atl.event.Event;
import atl.event.EventSender;
import atl.util.be;
import atl.util.Records;
import atl.util.SettingsTable;
import atl.util.StreamPersistable;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * Defines an abstract SCSI device.
 **/
public abstract class ScsiDevice implements DeviceConstants, StreamPersistable {

	DeviceDefinition
			props;			// generic and specific properties of the device

	DeviceBase
			owner;			// user of this device
	Records
			stateTable;		// the state table for the device
	Records
			extraTable;		// special commands for device
	EventSender
			eventHandler;	// event handler for device events

	int
			senseState = -1;// state of current sense keys
	String
			senseKey;		// the sense key returned during last poll
	String
			asc;			// asc key returned during last poll
	String
			ascq;			// ascq key returned during last poll

	int
			status = -1;	// SCSI device status
	Event
			event;			// event to be handled
	String
			lastError;		// the last error sent from the devices

	ElementMap
			elementMap;		// used if the device has a element map

	public ScsiDevice()
	{
		Ǭ();
	}

	public ScsiDevice(DeviceDefinition _props)
	{
		Ǭ();
		setProps(_props);
	}

	/**
	 * Called from both constructors and from μ(). It runs while status still holds its initial -1,
	 * so reset() fires no event here, and status ends up 0.
	 */
	public void Ǭ()
	{
		props = new DeviceDefinition();

		owner = null;
		stateTable = null;
		extraTable = null;
		eventHandler = null;

		elementMap = new ElementMap();

		reset();
	}

	/**
	 * Clear transient data and reset variables for device. This does NOT reset
	 * the actual device.
	 */
	public void reset()
	{
		senseState = 0;
		senseKey = new String();
		asc = new String();
		ascq = new String();

		event = new Event();

		lastError = new String();

		// Only a change from 1 (not available) back to cleared fires the "available" event. The
		// test must come before status is set to 0, or the event would never fire.
		if (status == 1 && eventHandler != null) {
			setDeviceAvailableEvent();
			fireEvent();
		}

		status = 0;
	}

	/**
	 * Backdoor call to force the device into updating the current sense keys.
	 */
	public void ȃ()
	{
		// Runs table slot 3 and feeds its result into the same sense, element and system-error
		// handling that ǭ() applies to slot 3.
		be.Ϥ("About to execute checkCondition() for device : " + getDeviceName());

		Records dev_table = getOwner().Γ(); 

		if (dev_table._̵(3) == 0) {
			be.Ϥ("There is no test_unit_ready command for device : " + getDeviceName());
			return;
		}

		DeviceComponent devCmd = (DeviceComponent)dev_table._̺(3);
	
		devCmd.Τ();
		devCmd.ι();

		if (devCmd.Ψ()) {

			// 0 is handled as success, 4 as a sense-key report and 3 as a system error. 2 and any
			// other code only record the message.
			switch (devCmd.ά()) {
				case 2:
					be.Ϥ("Error string is ...");
					be.Ϥ(devCmd.έ());
					setLastError(devCmd.έ());
					break;

				case 4:
					be.Ϥ("Error string is ...");
					be.Ϥ(devCmd.έ());
					setLastError(devCmd.έ());
					processSenseKeys(devCmd);
					break;

				case 0:
					devCmd.β();

					// Clearing the stored sense keys first lets a later code 4 with the same keys
					// be reported again. If status was 1, it also fires the "available" event.
					reset();
					processElementSenseKeys(devCmd, (ElementMap)devCmd.Ϊ());
					break;

				case 3:
					be.Ϥ("Error string is ...");
					be.Ϥ(devCmd.έ());
					setLastError(devCmd.έ());
					processSystemError(devCmd);
					break;

				default:
					be.Ϥ("Error string is ...");
					be.Ϥ(devCmd.έ());
					setLastError(devCmd.έ());
					break;
			}
		}
		else {
			be.Ϥ("Read Element Status Command did not finish ...");
			setLastError("Read Element Status Command did not finish");
		}
	}

	public void setDeviceAvailableEvent()
	{
		//---------------------------------------
		// Device became active
		//---------------------------------------
		event = new Event();
		event.Ö(0);
		event.Ú(0);


		// Make sure Nickname is not empty
		String dnick = props.ɝ("DEVICE_DEF_NICKNAME").trim();

		// A blank nickname falls back to SCSI_DEF_NAME, so events always carry a device name.
		if (dnick.equals("")) {
			dnick = props.ɝ("SCSI_DEF_NAME").trim();
		}

		event.Þ(dnick);
		event.Ó("");
		event.ã("Device Has Become Available");
		event.ß("Device has become available");
		event.Ø("");
	}

	public void setSenseEvent(SenseKeyTable new_errdata, String _element_name_ext)
	{
		event = new Event();
		event.Ö(0);

		String severity = new_errdata.ɝ("SEVERITY").trim();

		// "Failure" maps to 2 and "Warning" to 1. Any other text maps to 0.
		if (severity.equals("Failure")) {
			event.Ú(2);
		}
		else if (severity.equals("Warning")) {
			event.Ú(1);
		}
		else {
			event.Ú(0);
		}


		// Make sure Nickname is not empty
		String dnick = props.ɝ("DEVICE_DEF_NICKNAME").trim();

		if (dnick.equals("")) {
			dnick = props.ɝ("SCSI_DEF_NAME").trim();
		}

		// If there is an extension to the element name
		if (_element_name_ext != null) {
			// For example "Lib1" with extension "Drive 2" gives "Lib1 - Drive 2".
			dnick = dnick + " - " + _element_name_ext;
		}

		event.Þ(dnick);
		event.Ó(new_errdata.ɝ("SENSE_KEYS").trim());
		event.ã(new_errdata.ɝ("TITLE").trim());
		event.ß(new_errdata.ɝ("SENSE_KEYS").trim() +
							" - " + new_errdata.ɝ("DESCRIPTION").trim());
		event.Ø(new_errdata.ɝ("RECOVERY_ACTION").trim());
	}

	/**
	 * If we have a system error, we need to generate an event.
	 */
	public void setSystemErrorEvent(String err_msg)
	{
		event = new Event();
		event.Ö(0);
		event.Ú(2);

		// Make sure Nickname is not empty
		String dnick = props.ɝ("DEVICE_DEF_NICKNAME").trim();

		if (dnick.equals("")) {
			dnick = props.ɝ("SCSI_DEF_NAME").trim();
		}

		event.Þ(dnick);
		event.Ó(err_msg.trim());
		event.ã("System Error Occurred");
		event.ß("Unable to communicate with device");
		event.Ø("Check all power and data connections for continuity. Check if " +
				"another application has taken control of the device");
	}


	/**
	 * Runs table slot 1. Returns true only when the command finished with code 0 and
	 * DeviceDefinitions.đ accepts the returned data.
	 */
	public boolean Ǥ()
	{
		boolean vProduct = false;		// assume product variant is not supported

		Records dev_table = getOwner().Γ(); 

		if (dev_table._̵(1) == 0) {
			be.Ϥ("There is no inquiry command for device : " + getDeviceName());
			return(vProduct);
		}

		DeviceComponent devCmd = (DeviceComponent)dev_table._̺(1);
	
		devCmd.Τ();
		devCmd.ι();

		if (devCmd.Ψ()) {

			// The command's own message is stored first; the failure branches below overwrite it
			// with more specific text.
			setLastError(devCmd.έ());

			if (devCmd.ά() == 0) {
				be.Ϥ("Determine Command SUCCESS ...");

				devCmd.β();

				db data = (db)devCmd.Ϊ();
				DeviceDefinition _props = getProps();
				vProduct = DeviceDefinitions.đ(data, _props);
				// Goes through setProps so the name and SCSI values are pushed to the owner again.
				setProps(_props);

				if (vProduct) {

					setLastError(devCmd.έ());

					be.Ϥ("Product Variant Supported ...");
				}
				else {
					setLastError("Product Variant '" + data.ɝ("PRODUCT_ID") +
									"' NOT supported");
					be.Ϥ("Product Variant NOT Supported ...");
				}
			}
			else {
				be.Ϥ("Determine Command FAILED ...");
				setLastError("Determine Command FAILED : " + devCmd.έ());
			}
		}
		else {
			be.Ϥ("Determine Command did not finish ...");
			setLastError("Determine Command did not finish");
		}

		return(vProduct);
	}



	// Accessor methods.

	public String getAsc()
	{
		return(new String(asc));
	}

	public String getAscq()
	{
		return(new String(ascq));
	}

	/**
	 * The status refers to whether commands can be sent to this device.
	 *
	 * status == -1 (indeterminate state, uninitialized)
	 * status == 0 (available, OK to send commands)
	 * status == 1 (not available, DO NOT send commands)
	 */
	public int ȏ()
	{
		return(status);
	}

	public DeviceDefinition getProps()
	{
		return(props);
	}

	public String Ȑ(String _key)
	{
		return(props.ɝ(_key));
	}

	public String getDeviceName()
	{
		return(props.ɝ("SCSI_DEF_NAME"));
	}

	/**
	 * Gets the state of this device. Runs the device's standard commands and
	 * records each result (status, message and extra data) in the state table.
	 */
	public void ǭ()
	{
		be.Ϥ("About to execute getState() for device : " + getDeviceName());

		Records stateTable = Ǽ();		
		Records dev_table = getOwner().Γ(); 

		// Slot 6 always holds the device properties with status 2 and is written before any
		// command runs.
		stateTable._̷(6, 2);
		stateTable._̸(6, "Success");
		stateTable._̴(6, getProps());

		// Command 5 is not handled in getState()
		for (int i = 0; i < 6; ++i) {

			// -1 remains the status for every error code. Only code 0 gives 2, and a command that
			// did not finish gives 0.
			int CELL_STATUS = -1;
			String CELL_MESSAGE = null;
			Object CELL_EXTRA = null;

			// Slots with no command, and slot 5, are not written, so they keep whatever they held
			// before.
			if (dev_table._̵(i) != 0  &&  i != 5) {

				DeviceComponent devCmd = (DeviceComponent)dev_table._̺(i);

				devCmd.Τ();
				devCmd.ι();

				if (devCmd.Ψ()) {

					switch (devCmd.ά()) {
						case 2:
							be.Ϥ("Error string is ...");
							be.Ϥ(devCmd.έ());
							CELL_MESSAGE = new String(devCmd.έ());
							CELL_EXTRA = null;
							break;

						case 4:
							be.Ϥ("Error string is ...");
							be.Ϥ(devCmd.έ());
							CELL_MESSAGE = new String(devCmd.έ());
							CELL_EXTRA = null;
							// Sense-key and system-error processing happen only for slot 3.
							if (i == 3) {
								processSenseKeys(devCmd);
							}
							break;

						case 0:
							CELL_STATUS = 2;
							CELL_MESSAGE = new String("Command Successful");
							devCmd.β();
							if (i == 3) {
								// The sense keys are compared against the map as returned. The
								// post-processed map only replaces the command's extra data.
								reset();
								processElementSenseKeys(devCmd, (ElementMap)devCmd.Ϊ());
								ElementMap elements = postProcessElementMap((ElementMap)devCmd.Ϊ());
								// null means no export-only, import-only or PTM address is
								// supported, so the original map stays.
								if (elements != null) {
									devCmd.ε(elements);
								}
							}
							// Read after ε() so it picks up the post-processed map when one was
							// built.
							CELL_EXTRA = devCmd.Ϊ();		// get the extra data
							break;

						case 3:
							be.Ϥ("Error string is ...");
							be.Ϥ(devCmd.έ());
							CELL_MESSAGE = new String(devCmd.έ());
							CELL_EXTRA = null;
							if (i == 3) {
								processSystemError(devCmd);
							}
							break;

						default:
							be.Ϥ("Error string is ...");
							be.Ϥ(devCmd.έ());
							CELL_MESSAGE = new String(devCmd.έ());
							CELL_EXTRA = devCmd.Ϊ();
							break;
					}
				}
				else {
					be.Ϥ("Command did not finish ...");
					CELL_STATUS = 0;
					CELL_MESSAGE = new String("Command did not finish : " +
												devCmd.ί());
					CELL_EXTRA = null;

				}

				stateTable._̷(i, CELL_STATUS);
				stateTable._̸(i, CELL_MESSAGE);
				stateTable._̴(i, CELL_EXTRA);

				// Slot 3 runs after slot 0, so when both exist lastError ends up with slot 3's
				// message.
				if (i == 0 || i == 3) {
					setLastError(CELL_MESSAGE);
				}
			}
		}
	}

	public abstract boolean ǵ();

	public String getScsiType()
	{
		return(props.ɝ("SCSI_DEF_TYPE"));
	}

	public EventSender getEventHandler()
	{
		return(eventHandler);
	}

	public Records getExtraTable()
	{
		return(extraTable);
	}

	public String getNickname()
	{
		return(props.ɝ("DEVICE_DEF_NICKNAME"));
	}

	/**
	 * Note that this method returns the representation of the STATE table for
	 * the device. EXTRA commands are associated with controls but have no state
	 * associated these.
	 */
	public Records Ǽ()
	{
		return(stateTable);
	}

	public String getScsi()
	{
		return(props.ɝ("DEVICE_DEF_SCSI"));
	}

	public String getScsiId()
	{
		return(props.ɝ("SCSI_DEF_ID"));
	}

	public String getSenseKey()
	{
		return(new String(senseKey));
	}

	public DeviceBase getOwner()
	{
		return(owner);
	}

	/**
	 * Caller gets ownership of this object.
	 */
	public String Ȃ()
	{
		return(new String(lastError));
	}

	public void fireEvent()
	{
		if (eventHandler != null) {
			be.Ϥ("Calling device event handler with event\n" + event.toString());
			eventHandler.send(event);
		}
	}

	/*
	 * Builds a copy of the element map in which the configured export only,
	 * import only and PTM addresses get their element type set. Returns null
	 * if none of these is supported.
	 */
	public ElementMap postProcessElementMap(ElementMap new_map)
	{
		be.Ϥ("Post-Processing Element Map ...");


		ElementMap elements = null;

		// Find the PTM, Import, and Export and Import Only Elements
		boolean div_export_only = ((props.ɝ("MC_DEF_EXPORT_ONLY")).equals("SUPPORTED") ? true : false);
		boolean div_import_only = ((props.ɝ("MC_DEF_IMPORT_ONLY")).equals("SUPPORTED") ? true : false);
		boolean div_ptm = ((props.ɝ("MC_DEF_PTM")).equals("SUPPORTED") ? true : false);

		if (div_export_only == false && div_import_only == false &&
																div_ptm == false) {
			return(elements);
		}

		Vector vecInports = new_map.R();
		Vector vecTransports = new_map.U();
		Vector vecDrives = new_map.S();
		Vector vecStorages = new_map.X();
		Vector vecMLMs = new_map.Q();
		Vector vecVendor = new_map.Y();
		Vector vecSAMs = new_map.P();
		Vector vecMAMs = new_map.T();

		elements = new ElementMap();

		int vecSize = vecInports.size();

		// Elements are re-added by kind in a fixed order: inports, transports, drives, storage,
		// MLMs, vendor, SAMs, MAMs.
		for (int count = 0; count < vecSize; ++count) {

			// Add all inports
			elements.W((bc)vecInports.elementAt(count));
		}

		vecSize = vecTransports.size();

		for (int count = 0; count < vecSize; ++count) {

			// Add all transports
			elements.W((bc)vecTransports.elementAt(count));
		}

		// Check if any drives are import only and/or export only and/or ptm
		String allowed_export_only_address =
								props.ɝ("MC_DEF_EXPORT_ONLY_ADDRESS");

		String allowed_import_only_address =
								props.ɝ("MC_DEF_IMPORT_ONLY_ADDRESS");

		String allowed_ptm_address = props.ɝ("MC_DEF_PTM_ADDRESS");

		vecSize = vecDrives.size();

		for (int count = 0; count < vecSize; ++count) {

			bc drive_element = (bc)vecDrives.elementAt(count);

			String drive_element_address = drive_element.ɝ("ELEMENT_ADDRESS");


			// The checks run in the order export, import, PTM, and each one overwrites
			// ELEMENT_TYPE. A drive whose address is set as both export-only and PTM therefore
			// ends as "PTM".
			if (div_export_only == true) {

				// Check if this element address is allowed to export only
				if (drive_element_address.equals(allowed_export_only_address)) {

					be.Ϥ("Found EXPORT ONLY Element ...");

					// Drive is allowed to export tapes only ...
					drive_element.ɡ("ELEMENT_TYPE", "Export");
				}
			}

			if (div_import_only == true) {

				// Check if this element address is allowed to import only
				if (drive_element_address.equals(allowed_import_only_address)) {

					be.Ϥ("Found IMPORT ONLY Element ...");

					// Drive is allowed to import tapes only ...
					drive_element.ɡ("ELEMENT_TYPE", "Import");
				}
			}

			// Check if we have a PTM and what it is
			if (div_ptm == true) {

				// Check if this element address is the PTM
				if (drive_element_address.equals(allowed_ptm_address)) {

					be.Ϥ("Found PTM Element ...");

					drive_element.ɡ("ELEMENT_TYPE", "PTM");
				}
			}

			elements.W(drive_element);
		}

		vecSize = vecStorages.size();

		for (int count = 0; count < vecSize; ++count) {

			// Add all storage
			elements.W((bc)vecStorages.elementAt(count));
		}

		vecSize = vecMLMs.size();

		for (int count = 0; count < vecSize; ++count) {

			// Add all MLMs
			elements.W((bc)vecMLMs.elementAt(count));
		}

		vecSize = vecVendor.size();

		for (int count = 0; count < vecSize; ++count) {

			// Add all Vendor specific elements
			elements.W((bc)vecVendor.elementAt(count));
		}

		vecSize = vecSAMs.size();

		for (int count = 0; count < vecSize; ++count) {

			// Add all SAMs
			elements.W((bc)vecSAMs.elementAt(count));
		}

		vecSize = vecMAMs.size();

		for (int count = 0; count < vecSize; ++count) {

			// Add all MAMs
			elements.W((bc)vecMAMs.elementAt(count));
		}

		return(elements);
	}

	public void processElementSenseKeys(DeviceComponent devCmd, ElementMap new_map)
	{
		be.Ϥ("Processing Element Map Sense Keys ...");

		//---------------------------------------------
		// Compare this element map sense keys to the 
		// previous map
		//---------------------------------------------
		Vector
				prevVecDrives = elementMap.U();
		Vector
				currVecDrives = new_map.U();
		SettingsTable
				prevDriveElement;
		SettingsTable
				currDriveElement;

		//---------------------------------------------
		// Adjust the number of prevVecDrives because we loose
		// the drives if we get a system error
		//---------------------------------------------
		int
				deltaSize = currVecDrives.size() - prevVecDrives.size();

		// If the previous map has fewer drives, pad it with dummy
		// drive elements
		if (deltaSize > 0) {
			for (int count2 = 0; count2 < deltaSize; ++count2) {
				bc newDriveElement = new bc();
				newDriveElement.ɡ("ELEMENT_TYPE", "Drive");
				elementMap.W(newDriveElement);
			}
		}

		for (int count = 0; count < currVecDrives.size(); ++count) {

			currDriveElement = (bc)currVecDrives.elementAt(count);

			// drive element check done only if extended sense was set
			// otherwise, there is no sense to even check
			if (currDriveElement.ɝ("EXCEPT_FIELD").equals("1")) {

				prevDriveElement = (bc)prevVecDrives.elementAt(count);

				String prevAsc = prevDriveElement.ɝ("ASC");
				String prevAscq = prevDriveElement.ɝ("ASCQ");
				String currAsc = currDriveElement.ɝ("ASC");
				String currAscq = currDriveElement.ɝ("ASCQ");

				if (!prevAsc.equals(currAsc)  || !prevAscq.equals(currAscq)) {
					be.Ϥ("Got a new error condition from the element map");

					// The leading "Drive" token makes SenseLookup read senseDrive.dat.
					String map_keys = new String("Drive:" + currAsc + ":" +
							currAscq);

					//---------------------------------------
					// Lookup sense data here
					//---------------------------------------
					SenseKeyTable new_errdata = SenseLookup.lookup(
							devCmd.Θ(),
							devCmd.η(),
							map_keys);

					//---------------------------------------
					// Create and fire new event
					//---------------------------------------
					setSenseEvent(new_errdata, "Drive " + count);
					fireEvent();
				}
			}
		}

		// The new map is stored even when no event fired, and becomes the baseline for the next
		// call.
		elementMap = new_map;
	}

	public void processSenseKeys(DeviceComponent devCmd)
	{
		// Nothing happens unless at least one of sense key, ASC or ASCQ differs from the last
		// stored values.
		if (senseKey.equals(devCmd.θ())  &&
							asc.equals(devCmd.Ο())  &&
							ascq.equals(devCmd.Ω())) {
			be.Ϥ("Sense keys same ...");
		}
		else {
			be.Ϥ("Sense keys CHANGED ...");

			// senseState = 0 - Initialized
			// senseState = 1 - Sense keys have been set
			senseState = 1;

			setSenseKey(devCmd.θ());
			setAsc(devCmd.Ο());
			setAscq(devCmd.Ω());

			// For example key "K", ASC "A" and ASCQ "Q" give "K:A:Q", looked up in senseK.dat.
			StringBuffer sense_keys = new StringBuffer(senseKey);
			sense_keys.append(SenseLookup.KEY_SEPARATOR);
			sense_keys.append(asc);
			sense_keys.append(SenseLookup.KEY_SEPARATOR);
			sense_keys.append(ascq);

			String map_keys = new String(sense_keys.toString());
			be.Ϥ(new StringBuffer("Sense keys = ").append(map_keys).toString());

			//---------------------------------------
			// Lookup sense data here
			//---------------------------------------
			SenseKeyTable new_errdata = SenseLookup.lookup(
					devCmd.Θ(),
					devCmd.η(),
					map_keys);

			// Set device status from the availability given in the sense data
			if (new_errdata.ɝ("AVAILABILITY").trim().equals("Available")) {
				status = 0;
			}
			else {
				status = 1;
			}

			//---------------------------------------
			// Create and fire new event
			//---------------------------------------
			setSenseEvent(new_errdata, null);
			fireEvent();
		}
	}

	public void processSystemError(DeviceComponent devCmd)
	{
		be.Ϥ("Processing SYSTEM ERROR ...");

		// If the current status is available and we have an error, then create
		// an event and turn off command processing.
		if (status == 0) {
			status = 1;
			setSystemErrorEvent(devCmd.έ());
			fireEvent();
		}
	}

	/**
	 * Reinitializes the device and reads its properties from the stream.
	 */
	public void μ(DataInputStream dis, int version) throws IOException
	{
		// Clears transient state before the properties are read.
		Ǭ();

		props.μ(dis, version);

		// Re-applies name and SCSI through their setters so the owner is told about the loaded
		// values.
		Ȇ(props.ɝ("SCSI_DEF_NAME"));
		setScsi(props.ɝ("DEVICE_DEF_SCSI"));
	}

	/**
	 * The status refers to whether commands can be sent to this device.
	 *
	 * status == -1 (indeterminate state, uninitialized)
	 * status == 0 (available, OK to send commands)
	 * status == 1 (not available, DO NOT send commands)
	 */
	public void setStatus(int _s)
	{
		status = _s;
	}

	public void setAsc(String _s)
	{
		asc = new String(_s);
	}

	public void setAscq(String _s)
	{
		ascq = new String(_s);
	}

	public void setProps(DeviceDefinition _p)
	{
		props = _p;

		Ȇ(props.ɝ("SCSI_DEF_NAME"));
		setScsi(props.ɝ("DEVICE_DEF_SCSI"));
	}

	public void ǰ(String _key, String _value)
	{
		// Special Processing for certain properties
		if (_key.equals("SCSI_DEF_NAME")) {
			Ȇ(_value);
		}
		else if (_key.equals("DEVICE_DEF_SCSI")) {
			setScsi(_value);
		}
		else {
			props.ɡ(_key, _value);
		}
	}

	public void Ȇ(String _p)
	{
		props.ɡ("SCSI_DEF_NAME", _p);

		// Tell the owner
		if (owner != null) {
			owner.Ώ(_p);
		}
	}

	public void ȓ(String _p)
	{
		props.ɡ("SCSI_DEF_TYPE", _p);
	}

	public void ǡ(EventSender eh)
	{
		eventHandler = eh;
	}

	public void ǽ(DeviceBase _owner)
	{
		owner = _owner;
	}

	public void setEventListener(EventSender eh)
	{
		eventHandler = eh;
	}

	public void ȍ(Records _extra)
	{
		extraTable = _extra;
	}

	public void setNickname(String _p)
	{
		props.ɡ("DEVICE_DEF_NICKNAME", _p);
	}

	public void ǧ(Records _state)
	{
		stateTable = _state;
	}

	public void setScsiId(String _p)
	{
		props.ɡ("SCSI_DEF_ID", _p);
	}

	public void setScsi(String _p)
	{
		props.ɡ("DEVICE_DEF_SCSI", _p);

		// Tell the owner
		if (owner != null) {
			owner.Η(_p);
		}
	}

	public void setSenseKey(String _s)
	{
		senseKey = new String(_s);
	}

	public void setLastError(String _err_msg)
	{
		lastError = new String(_err_msg);
	}

	public String toString()
	{
		return(props.toString());
	}

	/**
	 * Only the properties are written. Status, sense keys and the element map are not persisted.
	 */
	public void λ(DataOutputStream dos, int version) throws IOException
	{
		props.λ(dos, version);
	}
}
