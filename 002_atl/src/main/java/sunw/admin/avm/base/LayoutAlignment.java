package sunw.admin.avm.base;

/**
* Alignment 
*/
public class LayoutAlignment {

  private static final String VERSION_ID =
    "@(#)LAYOUT_ALIGNMENT.java 1.7 96/10/22 SMI";

  public static final LayoutAlignment ALIGNMENT_1  = new LayoutAlignment();

  public static final LayoutAlignment ALIGNMENT_2  = new LayoutAlignment();

  public static final LayoutAlignment ALIGNMENT_3  = new LayoutAlignment();

  public static final LayoutAlignment ALIGNMENT_4  = new LayoutAlignment();

  public static final LayoutAlignment ALIGNMENT_5  = new LayoutAlignment();

  public static final LayoutAlignment ALIGNMENT_6  = new LayoutAlignment();

  public static final LayoutAlignment ALIGNMENT_7  = new LayoutAlignment();

  private LayoutAlignment() { }

  /**
  * Returns the version string for this component.
  */
  public String getVersion() {
    return VERSION_ID;
  }
}
