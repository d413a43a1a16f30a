package sunw.admin.avm.base;

import java.awt.Event;

public class mj extends bh {

    public mj (Object name, Event prop, int met)
    {
	super (name, prop, met);
    }

}
