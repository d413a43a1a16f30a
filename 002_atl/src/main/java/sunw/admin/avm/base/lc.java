package sunw.admin.avm.base;

import java.awt.Event;

class lc extends ol {

    public lc(sg owner)
    {
	super(owner);
    }

    public boolean _̊(Event e, int x, int y)
    {
	return false;
    }
}
