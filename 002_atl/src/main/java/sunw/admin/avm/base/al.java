package sunw.admin.avm.base;

/**
* Alignment 
*/
public class al {

  private static final String VERSION_ID =
    "@(#)LAYOUT_ALIGNMENT.java 1.7 96/10/22 SMI";

  public static final al ฤ  = new al();

  public static final al ล  = new al();

  public static final al ฦ  = new al();

  public static final al ว  = new al();

  public static final al ศ  = new al();

  public static final al ษ  = new al();

  public static final al ส  = new al();

  private al() { }

  /**
  * Returns the version string for this component.
  */
  public String getVersion() {
    return VERSION_ID;
  }
}
