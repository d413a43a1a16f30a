/*
 * A command type whose two constructors configure it the same way: they pass MODE_SELECT and
 * INQUIRY to the inherited _̑ and _̖, and false and true to _̕ and _̘. The methods β and ζ are
 * empty.
 */
package atl.scsi;

public class yd extends VxmlCommand {
  
  static final String MODE_SELECT = "SCSI_mode_select";
  static final String INQUIRY = "SCSI_inquiry";
  static final String DEFAULT_CODE="0x00";
  static final String CODE_20="0x20";
  static final String A_INIT_OPTION = "a_init";
  static final String AUTO_CLEAN = "auto_clean";
  static final String DRIVE_LOAD_RETRY = "drive_load_retry";
  static final String NBL = "nbl";
  
  ModeDefaults settings = new ModeDefaults();
  
  public yd() {
    super();
    this._̑ (MODE_SELECT);
    this._̖ (INQUIRY);
    this._̕ (false);
    this._̘ (true);
  }
  
  /**
   * Hands the three values to the superclass before applying the same settings as the no-argument
   * constructor.
   */
  public yd(String initialName,String initialType,String initialSerialNumber) {
    super (initialName,initialType,initialSerialNumber);
    this._̑ (MODE_SELECT);
    this._̖ (INQUIRY);
    this._̕ (false);
    this._̘ (true);
  }
  
  public void β () {
  }
  
  public void ζ () {
  }
}
