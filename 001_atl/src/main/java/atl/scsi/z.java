package atl.scsi;

public abstract class z extends DeviceBase {
  
  String name;
  int index;
  String description;
  
  /**
   * Contructor, initialize all data
   *
   */
  public z() {
    super();
    // init also initializes the base, so every new instance starts with an empty, non-null name.
    this.init();
  }
  
  
  /**
   * Init data
   *
   */
  public void init() {
    super.initialize();
    name = new String();
  }
  
  
  /**
   * Get the name
   *
   * @return a copy of the name
   */
  public String Ζ() {
    return (new String(name));
  }
  
  
  /**
   * Set the name and pass it on to every device
   *
   * @param name The name
   */
  public void Ε (String name) {
    // A null name throws NullPointerException here, before any component is updated. A null
    // component list or null entries are skipped.
    this.name = new String(name);
    VxmlCommand currentDevice;
    
    if (components != null) {
      for (int ii=0; ii<components._̻(); ii++) {
        if ((currentDevice = (VxmlCommand)components._̺(ii)) != null) {
          currentDevice._̛ (name);
        }
      }
    }
  }

  
  /**
   * Get the index (the run mode of the commands: 0 live, else simulated)
   *
   * @return the index
   */
  public int Δ() {
    return index;
  }
  
  
  /**
   * Set the index and pass it on to every device
   *
   * @param index The index
   */
  public void Β(int index) {
    this.index = index;
    // Only setInstanceNumber receives the index. No component loop runs here.
    setInstanceNumber(index);
  }
  
  
  /**
   * Get the description (the install directory of the commands)
   *
   * @return a copy of the description
   */
  public String Č() {
    // A description that was never set reads as an empty string.
    return (description == null ? new String() : new String(description));
  }
  
  
  /**
   * Set the description and pass it on to every device
   *
   * @param description The description
   */
  public void ċ(String description) {
    // A null description throws here. Each non-null component must be a DeviceComponent or the
    // cast fails.
    this.description = new String(description);
    if (components != null) {
      for (int ii=0; ii<components._̻(); ii++) {
        if (components._̺(ii) != null) {
          ((DeviceComponent)components._̺(ii)).setAddressString(description);
        }
      }
    }
  }
}
