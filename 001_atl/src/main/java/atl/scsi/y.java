/*
 * Maps a device key and a page code to a table of string key/value pairs, all taken from the
 * constant DATA array. The first call to ĉ creates the single instance, and its constructor runs
 * loadTables to build the shared static tables; later calls only read them. A lookup walks three
 * Hashtable levels (device, then page, then key) and returns null as soon as any level has no
 * entry.
 */
package atl.scsi;

import java.util.Hashtable;

public class y {
  /**
   * The array is four levels deep: device entries, each holding page arrays, each holding {key,
   * value} string pairs. Each page starts with two header pairs, the device key and then the page
   * code, because loadTables reads them by position. A page with fewer than two pairs makes
   * loadTables throw ArrayIndexOutOfBoundsException.
   */
  static final String[][][][] DATA = {
    
    // TABLES FOR THE ATL_ACL LIBRARY
      {
        {
          {"DEVICE_DEF_SCSI","ATL_ACL"},{"PAGE_CODE","0x30"},
          {"0x8000","SECONDS_SYSTEM_POWERED"},
          {"0x8001","SECONDS_PROCCESSING_COMMANDS"},
          {"0x8010","ATTEMPTED_MOVES_FROM_BIN"},
          {"0x8011","ATTEMPTED_MOVES_TO_BIN"},
          {"0x8012","ATTEMPTED_MOVES_FROM_DRIVE"},
          {"0x8013","ATTEMPTED_MOVES_TO_DRIVE"},
          {"0x8014","ATTEMPTED_MOVES_FROM_LOAD_PORT"},
          {"0x8015","ATTEMPTED_MOVES_TO_LOAD_PORT"},
          {"0x8020","HORIZONTAL_MOVES"},
          {"0x8021","VERTICAL_MOVES"},
          {"0x8022","EXTENSION_MOVES"},
          {"0x8023","GRIPPER_MOVES"},
          {"0x8024","EXTENSION_FORCE_MOVES"},
          {"0x8030","HORIZONTAL_RETRIES"},
          {"0x8031","VERTICAL_RETRIES"},
          {"0x8032","EXTENSION_RETRIES"},
          {"0x8033","GRIPPER_RETRIES"},
          {"0x8040","PLACE_INTO_DRIVE_RETRIES"},
          {"0x8041","PICK_FROM_DRIVE_RETRIES"},
          {"0x8042","PARTIAL_GRIP_RETRIES"},
          {"0x8043","DRIVE_LOAD_RETRIES"},
        }
      },
      
      // TABLES FOR THE ATL_ACL_2640 LIBRARY
      {
        {{"DEVICE_DEF_SCSI","ATL_ACL_2640"},{"PAGE_CODE","0x30"},
          {"0x8000","SECONDS_SYSTEM_POWERED"},
          {"0x8001","SECONDS_PROCCESSING_COMMANDS"},
          {"0x8010","ATTEMPTED_MOVES_FROM_BIN"},
          {"0x8011","ATTEMPTED_MOVES_TO_BIN"},
          {"0x8012","ATTEMPTED_MOVES_FROM_DRIVE"},
          {"0x8013","ATTEMPTED_MOVES_TO_DRIVE"},
          {"0x8014","ATTEMPTED_MOVES_FROM_LOAD_PORT"},
          {"0x8015","ATTEMPTED_MOVES_TO_LOAD_PORT"},
          {"0x8020","HORIZONTAL_MOVES"},
          {"0x8021","VERTICAL_MOVES"},
          {"0x8022","EXTENSION_MOVES"},
          {"0x8023","GRIPPER_MOVES"},
          {"0x8024","EXTENSION_FORCE_MOVES"},
          {"0x8030","HORIZONTAL_RETRIES"},
          {"0x8031","VERTICAL_RETRIES"},
          {"0x8032","EXTENSION_RETRIES"},
          {"0x8033","GRIPPER_RETRIES"},
          {"0x8040","PLACE_INTO_DRIVE_RETRIES"},
          {"0x8041","PICK_FROM_DRIVE_RETRIES"},
          {"0x8042","PARTIAL_GRIP_RETRIES"},
          {"0x8043","DRIVE_LOAD_RETRIES"},
        }
      },
      
      // TABLES FOR THE ATL_ACL_P1000 LIBRARY
      {
        {{"DEVICE_DEF_SCSI","ATL_ACL_P1000"},{"PAGE_CODE","0x30"},
          {"0x8000","SECONDS_SYSTEM_POWERED"},
          {"0x8001","SECONDS_PROCCESSING_COMMANDS"},
          {"0x8010","ATTEMPTED_MOVES_FROM_BIN"},
          {"0x8011","ATTEMPTED_MOVES_TO_BIN"},
          {"0x8012","ATTEMPTED_MOVES_FROM_DRIVE"},
          {"0x8013","ATTEMPTED_MOVES_TO_DRIVE"},
          {"0x8014","ATTEMPTED_MOVES_FROM_LOAD_PORT"},
          {"0x8015","ATTEMPTED_MOVES_TO_LOAD_PORT"},
          {"0x8020","HORIZONTAL_MOVES"},
          {"0x8021","VERTICAL_MOVES"},
          {"0x8022","EXTENSION_MOVES"},
          {"0x8023","GRIPPER_MOVES"},
          {"0x8024","EXTENSION_FORCE_MOVES"},
          {"0x8025","ATTEMPTED_MOVES_DRIVE_HANDLE"},
          {"0x8026","ATTEMPTED_MOVES_ROTARY"},
          {"0x8030","HORIZONTAL_RETRIES"},
          {"0x8031","VERTICAL_RETRIES"},
          {"0x8032","EXTENSION_RETRIES"},
          {"0x8033","GRIPPER_RETRIES"},
          {"0x8035","DRIVE_HANDLE_RETRIES"},
          {"0x8036","ROTARY_RETRIES"},
          {"0x8040","PLACE_INTO_DRIVE_RETRIES"},
          {"0x8041","PICK_FROM_DRIVE_RETRIES"},
          {"0x8042","PARTIAL_GRIP_RETRIES"},
          {"0x8043","DRIVE_LOAD_RETRIES"},
          {"0x8044","BARCODE_SCAN_RETRIES"},
          {"0x8050","HORIZONTAL_CORRECTION_STEPS"},
          {"0x8051","VERTICAL_CORRECTION_STEPS"},
          {"0x8052","EXTENSION_CORRECTION_STEPS"},
        }
      },
      
      // TABLES FOR QUANTUM DLT DRIVES
      {
        {
          {"DEVICE_DEF_SCSI","QUANTUM_DLT"},{"PAGE_CODE","0x02"},
          {"0x0002","TOTAL_REWRITES"},
          {"0x0003","WRITE_CORRECTED_ERRORS"},
          {"0x0006","WRITE_HARD_ERRORS"},
        },
        {
          {"DEVICE_DEF_SCSI","QUANTUM_DLT"},{"PAGE_CODE","0x03"},
          {"0x0002","TOTAL_REREADS"},
          {"0x0003","READ_CORRECTED_ERRORS"},
          {"0x0006","READ_HARD_ERRORS"},
        },
        {
          {"DEVICE_DEF_SCSI","QUANTUM_DLT"},{"PAGE_CODE","0x32"},
          {"0x0000","READ_COMPRESSION_RATIO"},
          {"0x0001","WRITE_COMPRESSION_RATIO"},
        },
        
      },
  };
 
  /**
   * Convenience constants used when extracting from DATA
   */
  private static final int INDEX_ZERO = 0;
  private static final int INDEX_ONE = 1;
  private static final int KEY_INDEX = 0;
  private static final int VALUE_INDEX = 1;
  /**
   * Maps each device key to its page table. It stays null until the first ĉ call builds it, and
   * every caller shares it.
   */
  private static Hashtable tables = null;
  
  private static y instance = null;
  
  private y() {
    loadTables();
  }
  
  
  /**
   * Looks up the value stored for a key on a page of a device.
   *
   * @return a copy of the value, or null if device, page or key is unknown
   */
  public static String ĉ (String device,String pageCode,String value) {
    // The instance only marks that tables has been built, since its constructor fills the static
    // field.
    if (instance == null) {
      instance = new y();
    }
    Hashtable deviceTable;
    Hashtable pageTable;
    String tempValue;
    String returnValue = null;
    // Keys must match exactly, so "0x30" finds a page but "0x0030" does not. For example, the
    // third device key in DATA with page "0x30" and key "0x8025" gives
    // "ATTEMPTED_MOVES_DRIVE_HANDLE", while the first device key gives null because its page lacks
    // that key. Hashtable rejects null keys, so a null argument throws NullPointerException.
    if ((deviceTable = (Hashtable)tables.get(device)) != null) {
      if ((pageTable = (Hashtable)deviceTable.get(pageCode)) != null) {
        // The header pairs are stored like any other pair, so key "PAGE_CODE" returns the page
        // code itself.
        if ((tempValue = (String)pageTable.get(value)) != null) {
          returnValue = new String (tempValue);
        }
      }
    }
    return (returnValue);
  }
  
  
  
  /**
   * Builds the device -> page code -> key/value tables from DATA.
   *
   */
  private void loadTables() {
    
    // Two entries with the same device key would leave only the later one, and the same holds for
    // two pages of one device that share a page code.
    int fileCount = DATA.length;
    tables = new Hashtable();
    
    for (int i = 0; i < fileCount; i++) {
      Hashtable pageTables = new Hashtable();
      String currentDevice = DATA[i][INDEX_ZERO][INDEX_ZERO][INDEX_ONE];
      tables.put (currentDevice,pageTables);
      
      int pageCount = DATA[i].length;
      for (int j = 0; j < pageCount; j++) {
        Hashtable keyValueTable = new Hashtable();
        // The page key is the value of the page's second pair. The last device entry yields pages
        // keyed "0x02", "0x03" and "0x32".
        String pageReference = DATA[i][j][INDEX_ONE][INDEX_ONE];
        pageTables.put (pageReference,keyValueTable);
        
        int keyValuePairCount = DATA[i][j].length;
        // k starts at 0, so both header pairs are loaded along with the data pairs.
        for (int k = 0; k < keyValuePairCount; k++) {
          keyValueTable.put(DATA[i][j][k][KEY_INDEX],DATA[i][j][k][VALUE_INDEX]);
        }
      }
    }
  }
}
