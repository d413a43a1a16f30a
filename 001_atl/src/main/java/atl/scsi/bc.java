package atl.scsi;

import atl.util.SettingsTable;

import java.util.Hashtable;

public class bc extends SettingsTable {

  public bc () {
    super ();
    this.elementTable = ɤ ( ELEMENT_DEFINITIONS, this.elementTable);
  }

  public static final String ENTRY_DELIMITER = ":\n";
  public static final String KEY_DELIMITER = ":";
  public static final String FLAG_SET = "1";
  public static final String FLAG_CLEAR = "0";
  public static final String FLAG_SET_ALT = "1";
  public static final String FLAG_CLEAR_ALT = "0";

  static final String[][] ELEMENT_DEFINITIONS = {
    // Element Type Field
    { "ELEMENT_TYPE",       "STRING", ""},
    // Element address
    { "ELEMENT_ADDRESS",        "HEX",            "0x00"},
    // Except field
    { "EXCEPT_FIELD",           "INT",            "0"},
    // Full Element Status
    { "FULL_STATUS",        "STRING",            ""},
    // ASC field
    { "ASC",        "HEX",           "0x00"},
    // ASCQ field
    { "ASCQ",        "HEX",          "0x00"},
    // Access Field
    { "ACCESS_FIELD",           "INT",            ""},
    // Volume Tag
    { "VOL_TAG",     "STRING",             ""},

  };

  static Hashtable elementTable;
}
