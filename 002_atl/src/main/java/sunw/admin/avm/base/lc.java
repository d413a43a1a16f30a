/*
 * A browser controller whose event method always returns false, whatever event or coordinates it
 * is given.
 */
package sunw.admin.avm.base;

import java.awt.Event;

class lc extends BrowserController {

    public lc(Browser owner)
    {
	super(owner);
    }

    public boolean _̊(Event e, int x, int y)
    {
	return false;
    }
}
