package sunw.admin.avm.base;

import java.awt.Event;

/**
 * SelectionEvent is fired when the user makes a selection.
 */
public class SelectionEvent extends Event {
	// Type
    public static final int SELECT = 1;
    public static final int DESELECT = 2;

  private int type;
  private static final String VERSION_ID =
    "@(#)SelectionEvent.java 1.4 96/10/02 SMI";

  /**
   * Create a selection event.
   * @param		Object	Target object of the event.
   * @param		Event	The system event that triggered this event.
   * @param		int		type Selection type
   */
  public SelectionEvent(Object     target,
			Event      e,
			int        type) {
    // Copies time, position, key, modifiers and arg from e, so e must be non-null.
    super(target, e.when, e.id, e.x, e.y, e.key, e.modifiers, e.arg);
    // The type must be SELECT or DESELECT.
    Preconditions.Қ(type == SELECT || type == DESELECT);
    this.type = type;
    // Replaces the id copied from e in the super call, so this event does not carry the triggering
    // event's id.
    id = -1;
  }

  /**
   * Returns true if this is a select event.
   */
  public boolean Օ() {
    if (type != SELECT)
      return false;
    else
      return true;
  }
  
  /**
   * Return a string that represents the selection event.
   */
  protected String paramString() {
    String param = new String();
    if (type == SELECT)
      param = " SELECT";
    else if (type == DESELECT)
      param = " DESELECT";
      
    return super.paramString() + param;
  }

  /** 
   * Gets the version stamp for the component
   */
  public String getVersion() {
    return VERSION_ID;
  }

}
