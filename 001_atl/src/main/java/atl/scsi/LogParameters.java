/*
 * Keeps ParameterPage entries in a Hashtable keyed by parameter name, filled either by ő or by μ
 * reading a stream, and looked up with getParameterValue. λ writes an entry count followed by each
 * key and that page's own encoding, which is the layout μ reads back with the same version number.
 * reorder rebuilds the table after reading and before printing or writing, so enumeration runs
 * over a freshly filled table.
 */
package atl.scsi;

import atl.util.SettingsTable;
import atl.util.StreamPersistable;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class LogParameters implements StreamPersistable {

	public static final String SECONDS_SYSTEM_POWERED = "SECONDS_SYSTEM_POWERED";
	public static final String SECONDS_PROCCESSING_COMMANDS = "SECONDS_PROCCESSING_COMMANDS";

	public static final String ATTEMPTED_MOVES_FROM_BIN = "ATTEMPTED_MOVES_FROM_BIN";
	public static final String ATTEMPTED_MOVES_TO_BIN = "ATTEMPTED_MOVES_TO_BIN";
	public static final String ATTEMPTED_MOVES_FROM_DRIVE = "ATTEMPTED_MOVES_FROM_DRIVE";
	public static final String ATTEMPTED_MOVES_TO_DRIVE = "ATTEMPTED_MOVES_TO_DRIVE";
	public static final String ATTEMPTED_MOVES_FROM_LOAD_PORT = "ATTEMPTED_MOVES_FROM_LOAD_PORT";
	public static final String ATTEMPTED_MOVES_TO_LOAD_PORT = "ATTEMPTED_MOVES_TO_LOAD_PORT";
	public static final String HORIZONTAL_MOVES = "HORIZONTAL_MOVES";
	public static final String VERTICAL_MOVES = "VERTICAL_MOVES";
	public static final String EXTENSION_MOVES = "EXTENSION_MOVES";
	public static final String GRIPPER_MOVES = "GRIPPER_MOVES";
	public static final String EXTENSION_FORCE_MOVES = "EXTENSION_FORCE_MOVES";
	public static final String ATTEMPTED_MOVES_DRIVE_HANDLE = "ATTEMPTED_MOVES_DRIVE_HANDLE";
	public static final String ATTEMPTED_MOVES_ROTARY = "ATTEMPTED_MOVES_ROTARY";
	
	public static final String HORIZONTAL_RETRIES = "HORIZONTAL_RETRIES";
	public static final String VERTICAL_RETRIES = "VERTICAL_RETRIES";
	public static final String EXTENSION_RETRIES = "EXTENSION_RETRIES";
	public static final String GRIPPER_RETRIES = "GRIPPER_RETRIES";
	public static final String DRIVE_HANDLE_RETRIES = "DRIVE_HANDLE_RETRIES";
	public static final String ROTARY_RETRIES = "ROTARY_RETRIES";
	public static final String PLACE_INTO_DRIVE_RETRIES = "PLACE_INTO_DRIVE_RETRIES";
	public static final String PICK_FROM_DRIVE_RETRIES = "PICK_FROM_DRIVE_RETRIES";
	public static final String PARTIAL_GRIP_RETRIES = "PARTIAL_GRIP_RETRIES";
	public static final String DRIVE_LOAD_RETRIES = "DRIVE_LOAD_RETRIES";
	public static final String BARCODE_SCAN_RETRIES = "BARCODE_SCAN_RETRIES";
	public static final String HORIZONTAL_CORRECTION_STEPS = "HORIZONTAL_CORRECTION_STEPS";
	
	public static final String VERTICAL_CORRECTION_STEPS = "VERTICAL_CORRECTION_STEPS";
	public static final String EXTENSION_CORRECTION_STEPS = "EXTENSION_CORRECTION_STEPS";

	public static final String TOTAL_REWRITES = "TOTAL_REWRITES";
	public static final String WRITE_CORRECTED_ERRORS = "WRITE_CORRECTED_ERRORS";
	public static final String WRITE_HARD_ERRORS = "WRITE_HARD_ERRORS";
	public static final String TOTAL_REREADS = "TOTAL_REREADS";
	public static final String READ_CORRECTED_ERRORS = "READ_CORRECTED_ERRORS";
	public static final String READ_HARD_ERRORS = "READ_HARD_ERRORS";
	public static final String READ_COMPRESSION_RATIO = "READ_COMPRESSION_RATIO";
	public static final String WRITE_COMPRESSION_RATIO = "WRITE_COMPRESSION_RATIO";
	
	/**
	 * Maps a parameter name to its ParameterPage; reset replaces it with an empty table.
	 */
	private Hashtable parameters;

public LogParameters () {
	this.reset ();
}

public LogParameters (String value) {
	this.reset ();
}

/**
 * The name comes from y.ĉ, given key and the page's PAGE_CODE and PARAMETER_CODE values. When it
 * is null the page is dropped, and when a name repeats, the newer page replaces the older one.
 */
public void ő (String key, ParameterPage parameter) {
	String parameterName = y.ĉ (key,
								parameter.ɝ ("PAGE_CODE"),
								parameter.ɝ ("PARAMETER_CODE"));

	
	if (parameterName != null)
		this.parameters.put (parameterName, parameter);
}

public void reset () {
	this.parameters = new Hashtable ();
}

/**
 * Returns the stored page's PARAMETER_VALUE entry, or "Not Supported" when no page is stored under
 * key; a null key throws NullPointerException from Hashtable.get.
 */
public String getParameterValue (String key) {
	String value = null;

	ParameterPage parameter =
		(ParameterPage) this.parameters.get (key);
	if (parameter != null)
		value = parameter.ɝ ("PARAMETER_VALUE");
	else
		value = new String ("Not Supported");

	return (value);
}

/**
 * Clears existing entries first, so the result holds only what the stream contains. A count of
 * zero or less reads nothing; a stream that ends early throws EOFException and keeps the entries
 * read so far. A key repeated in the stream keeps its last page.
 */
public void μ (DataInputStream inputStream, int version) throws IOException {
	this.reset ();

	int numParameters = inputStream.readInt ();
	for (int pageN=0; pageN<numParameters; pageN++) {
		String key = inputStream.readUTF ();
		ParameterPage parameter = new ParameterPage ();

		parameter.μ (inputStream, version);
		this.parameters.put (key, parameter);
	}

	this.reorder ();
}

/* Rebuilds the table from its current entries. */
public void reorder () {
	// Keys and pages are copied out before reset, since reset discards the table being enumerated.
	Vector keys = new Vector ();
	Vector values = new Vector ();
	for (Enumeration eKeys=this.parameters.keys (); eKeys.hasMoreElements ();) {
		String key = (String) eKeys.nextElement ();
		keys.addElement (key);
		values.addElement ((ParameterPage) this.parameters.get (key));
	}

	this.reset ();
	for (int keyN=0; keyN<keys.size(); keyN++)
		this.parameters.put (keys.elementAt (keyN),
							values.elementAt (keyN));
}

/* Return the string representation of this object. */
public String toString () {
	// An empty table gives an empty string; otherwise each entry prints as its key, a colon and
	// newline, the page text and another newline.
	this.reorder ();

	String s = new String ();
	for (Enumeration eKeys=this.parameters.keys (); eKeys.hasMoreElements ();) {
		String key = (String) eKeys.nextElement ();
		SettingsTable parameter = (ParameterPage) this.parameters.get (key);

		s += key;
		s += ":\n";
		s += parameter.toString ();
		s += "\n";
	}

	return (s);
}

/**
 * The count is written before the entries and must match how many follow, since μ reads exactly
 * that many key and page pairs. writeUTF throws UTFDataFormatException for a key whose encoding
 * exceeds 65535 bytes.
 */
public void λ (DataOutputStream outputStream, int version) throws IOException {
	this.reorder ();

	outputStream.writeInt (this.parameters.size ());
	for (Enumeration keys=this.parameters.keys (); keys.hasMoreElements ();) {
		String key = (String) keys.nextElement ();
		outputStream.writeUTF (key);
		SettingsTable parameter = (ParameterPage) this.parameters.get (key);
		parameter.λ (outputStream, version);
	}
}

}
