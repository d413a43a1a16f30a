/*
 * A SelectionEvent subclass that passes its three arguments straight to the superclass
 * constructor.
 */
package sunw.admin.avm.base;

import java.awt.Event;

public class ControlBase extends SelectionEvent {

    public ControlBase (Object name, Event prop, int met)
    {
	super (name, prop, met);
    }

}
