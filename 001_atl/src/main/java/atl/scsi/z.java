package atl.scsi;

public abstract class z extends vd {
  
  String name;
  
  /**
   * Contructor, initialize all data
   *
   */
  public z() {
    super();
    this.init();
  }
  
  
  /**
   * Init data
   *
   */
  public void init() {
    super.Α();
    name = new String();
  }
  
  
  /**
   * Get the name
   *
   * @return a copy of the name
   */
  public String getName() {
    return (new String(name));
  }
  
  
  /**
   * Set the name and pass it on to every device
   *
   * @param name The name
   */
  public void setName (String name) {
    this.name = new String(name);
    nd currentDevice;
    
    if (___13 != null) {
      for (int ii=0; ii<___13._̻(); ii++) {
        if ((currentDevice = (nd)___13._̺(ii)) != null) {
          currentDevice._̛ (name);
        }
      }
    }
  }
}
