package sunw.admin.avm.base;

/**
* Orientation for controls
*/
public class Orientation {
  private static final String VERSION_ID =
    "@(#)ORIENTATION.java 1.6 96/10/02 SMI";

  /**
  * Horizontal orientation
  */
  public static final Orientation HORIZONTAL = new Orientation();

  /**
  * Vertical orientation
  */
  public static final Orientation VERTICAL   = new Orientation();

  /**
   * Private so HORIZONTAL and VERTICAL stay the only instances; StripChart compares orientations
   * with ==.
   */
  private Orientation() { }

  /**
  * Returns the version string for this component.
  */
  public String getVersion() {
    return VERSION_ID;
  }
}
