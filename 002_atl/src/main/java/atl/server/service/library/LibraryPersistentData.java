package atl.server.service.library;

import atl.util.q;

import java.util.Hashtable;

/**
 * Class containing persistent data for the Client (for a
 * particular Library on a Server)
 * @see q
 */
public class LibraryPersistentData
extends q {
/**
 * Static String defining that an entities label should
 * be appended into the String followed by a newline.
 */
public static final String LABEL_SUFFIX_NEWLINE = ":\n";

/**
 * Static String defining that an entities label should
 * be appended into the String, without a new line, following.
 */
public static final String LABEL_SUFFIX = ":";


/**
 * Static array of field names describing the field within the class (and their datatype,
 * and default values)
 */
  static final String fieldDefinitions[][] = {
	  {"NAME", "STRING", ""},
	  {"LOCATION", "STRING", ""},
	  {"SERIAL_NUMBER", "STRING", ""},
	  {"CONTACT_ID", "INT", "-1"},
	  {"EMAIL_NOTIFICATION", "STRING", "OFF"},
	  {"KEY", "INT", "-1"}
  };

/**
 * Static table of fields used by the parent class
 */
static Hashtable fieldTable;

/**
 * Constructor, builds the field table from the field definitions
 */
  public LibraryPersistentData() {
	  // fieldTable is static and shared by every instance. Each construction reassigns it from ĥ,
	  // passing in the table as it stands.
	  fieldTable = ĥ(fieldDefinitions, fieldTable);
  }
}
