/*
 * Defines seven fixed alignment values as the only instances of this class. Because no others can
 * be created, callers compare them with ==.
 */
package sunw.admin.avm.base;

/**
* Alignment 
*/
public class LayoutAlignment {

  private static final String VERSION_ID =
    "@(#)LAYOUT_ALIGNMENT.java 1.7 96/10/22 SMI";

  public static final LayoutAlignment ฤ  = new LayoutAlignment();

  public static final LayoutAlignment ล  = new LayoutAlignment();

  public static final LayoutAlignment ฦ  = new LayoutAlignment();

  public static final LayoutAlignment ว  = new LayoutAlignment();

  public static final LayoutAlignment ศ  = new LayoutAlignment();

  public static final LayoutAlignment ษ  = new LayoutAlignment();

  public static final LayoutAlignment ส  = new LayoutAlignment();

  /**
   * Private, so no code outside this class can add to the seven constants above.
   */
  private LayoutAlignment() { }

  /**
  * Returns the version string for this component.
  */
  public String getVersion() {
    return VERSION_ID;
  }
}
