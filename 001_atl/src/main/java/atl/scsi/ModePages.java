/*
 * Holds SettingsTable mode pages in a Hashtable keyed by page code, added by ȗ or read from a
 * stream by μ, and searched for a single setting by lookup. λ writes the page count, then each
 * code followed by the page's own encoding. μ reads that layout, using each code to choose which
 * page class to build before the page reads its own data. PAGE_CODE is the field ȗ reads to key a
 * page.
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

public class ModePages implements StreamPersistable {
	
	public static final String PAGE_CODE = "PAGE_CODE";
	public static final String PAGE_LENGTH = "PAGE_LENGTH";
	
	public static final String PARAMETERS_SAVEABLE = "PARAMETERS_SAVEABLE";
	public static final String PARAMETERS_LENGTH = "PARAMETERS_LENGTH";

	public static final String FIRST_TRANSPORT_ADDRESS = "FIRST_TRANSPORT_ADDRESS";
	public static final String NUM_TRANSPORTS = "NUM_TRANSPORTS";
	public static final String FIRST_DATA_TRANSPORT_ADDRESS = "FIRST_DATA_TRANSPORT_ADDRESS";
	public static final String NUM_DATA_TRANSPORTS = "NUM_DATA_TRANSPORTS";
	public static final String FIRST_IMPEXP_ADDRESS = "FIRST_IMPEXP_ADDRESS";
	public static final String NUM_IMPEXP = "NUM_IMPEXP";
	public static final String FIRST_STORAGE_ADDRESS = "FIRST_STORAGE_ADDRESS";
	public static final String NUM_STORAGE = "NUM_STORAGE";

	public static final String AUTO_INIT = "AUTO_INIT";
	public static final String UINIT = "UINIT";

	public static final String PARITY = "PARITY";
	public static final String NO_BARCODE_LABELS = "NO_BARCODE_LABELS";
	public static final String NOT_READY_DISPLAY_CONTROL = "NOT_READY_DISPLAY_CONTROL";

	public static final String MESSAGE_DISPLAY_CONSOLE = "MESSAGE_DISPLAY_CONSOLE";

	public static final String MAXIMUM_PARITY_RETRIES = "MAXIMUM_PARITY_RETRIES";
	public static final String DISPLAY_MESSAGE = "DISPLAY_MESSAGE";
	public static final String AUTO_CLEAN = "AUTO_CLEAN";
	public static final String DRIVE_LOAD_RETRY = "DRIVE_LOAD_RETRY";
	public static final String EXABYTE_EMULATION = "EXABYTE_EMULATION";
	public static final String WRITE_PROTECTED = "WRITE_PROTECTED";

	public static final String BUFFERED_MODE = "BUFFERED_MODE";
	public static final String SPEED = "SPEED";
	public static final String DENSITY_CODE = "DENSITY_CODE";

	public static final String DATA_COMPRESSION_ENABLE = "DATA_COMPRESSION_ENABLE";
	public static final String DATA_COMPRESSION_CAPABLE = "DATA_COMPRESSION_CAPABLE";
	public static final String DATA_DECOMPRESSION_ENABLE = "DATA_DECOMPRESSION_ENABLE";
	public static final String REPORT_EXCEPTION = "REPORT_EXCEPTION";
	public static final String COMPRESSION_ALGORITHM = "COMPRESSION_ALGORITHM";
	public static final String DECOMPRESSION_ALGORITHM = "DECOMPRESSION_ALGORITHM";

	/**
	 * Maps a page code string to its page; λ writes these keys as the page codes.
	 */
	private Hashtable pages;

public ModePages () {
	this.reset ();
}

/**
 * A page whose code is already stored replaces the earlier one; a null code makes Hashtable.put
 * throw NullPointerException.
 */
public void ȗ (SettingsTable page) {
	String pageCode = page.ɝ (PAGE_CODE);

	this.pages.put (pageCode, page);
}

public void reset () {
	this.pages = new Hashtable ();
}

/* Returns the first value found for the key in any page. */
public String lookup (String key) {
	// Pages are searched in Hashtable enumeration order, so when several pages hold key, the
	// answer depends on that order and not on any priority the caller sets. With no pages, or none
	// holding key, the result is "Not Supported".
	String value = null;

	for (Enumeration keys = this.pages.keys (); keys.hasMoreElements ();) {
		String pageCode = (String) keys.nextElement ();
		SettingsTable page = (SettingsTable) this.pages.get (pageCode);

		value = page.ɝ (key);
		if (value != null)
			break;
	}

	if (value == null)
		value = new String ("Not Supported");

	return (value);
}

public void μ (DataInputStream inputStream, int version) throws IOException {
	// Existing pages are discarded first; a count of zero or less leaves the table empty.
	this.reset ();

	int numPages = inputStream.readInt ();
	for (int pageN=0; pageN<numPages; pageN++) {
		String pageCode = inputStream.readUTF ();
		SettingsTable page = null;
		// The code chooses the page class: "0x00" DefaultsPage, "0x0f" CompressionPage, "0x1d"
		// ElementAddressPage, "0x20" DriveConfigPage and "BD" BlockDescriptorPage. Matching uses
		// String.equals, so it is exact and case-sensitive.
		if ( pageCode.equals ("0x00") )
			page = new DefaultsPage (  );
		else if ( pageCode.equals ("0x0f") )
			page = new CompressionPage (  );
		else if ( pageCode.equals ("0x1d") )
			page = new ElementAddressPage (  );
		else if ( pageCode.equals ("0x20") )
			page = new DriveConfigPage (  );
		else if ( pageCode.equals ("BD") )
			page = new BlockDescriptorPage (  );

		// The page reads its own fields with the same version, so the stream must hold them right
		// after the code; any other layout shifts every later read.
		page.μ (inputStream, version);
		this.pages.put (pageCode, page);
	}

	this.reorder ();
}

/* Rebuilds the table from its current entries. */
public void reorder () {
	// Codes and pages are copied out before reset, because reset discards the table being
	// enumerated.
	Vector keys = new Vector ();
	Vector values = new Vector ();
	for (Enumeration eKeys=this.pages.keys (); eKeys.hasMoreElements ();) {
		String key = (String) eKeys.nextElement ();
		keys.addElement (key);
		values.addElement ((SettingsTable) this.pages.get (key));
	}

	this.reset ();
	for (int keyN=0; keyN<keys.size(); keyN++)
		this.pages.put (keys.elementAt (keyN),
							values.elementAt (keyN));
}

/* Return the string representation of this object. */
public String toString () {
	// Each page prints its own text followed by a newline. Unlike LogParameters, the page code is
	// not printed separately, and an empty table gives an empty string.
	this.reorder ();

	String s = new String ();
	for (Enumeration eKeys=this.pages.keys (); eKeys.hasMoreElements ();) {
		String key = (String) eKeys.nextElement ();
		SettingsTable page = (SettingsTable) this.pages.get (key);

		s += page.toString ();
		s += "\n";
	}

	return (s);
}

public void λ (DataOutputStream outputStream, int version) throws IOException {
	this.reorder ();

	// The count goes first so μ knows how many code and page pairs to read, and each key is
	// written with writeUTF to pair with readUTF there.
	outputStream.writeInt (this.pages.size ());
	for (Enumeration keys=this.pages.keys (); keys.hasMoreElements ();) {
		String key = (String) keys.nextElement ();
		outputStream.writeUTF (key);
		SettingsTable page = (SettingsTable) this.pages.get (key);
		page.λ (outputStream, version);
	}
}

}
