package atl.scsi;

import atl.util.SettingsTable;

import java.util.Hashtable;

public class b extends SettingsTable {

  public b () {
    super ();
    this.fieldTable = ɤ ( FIELD_DEFINITIONS, this.fieldTable);
  }

  public static final String ENTRY_DELIMITER = ":\n";
  public static final String KEY_DELIMITER = ":";

  static final String[][] FIELD_DEFINITIONS = {
    /* Field Name                 Field Type      Default Value */
    /* unit ready status */
    { "UNIT_READY_STATUS",      "STRING",              ""},
  };

  static Hashtable fieldTable;
}
