/*
 * A property-book index that shows page names in an AWT List filling the ତ() panel. A row the user
 * selects is forwarded by index to ଣ().Ё.
 */
package sunw.admin.avm.base;

import java.awt.BorderLayout;
import java.awt.Event;
import java.awt.List;

class dh extends PropertyBookIndexPanel {

    /** Version number for PropertyBook */
    private static final String VERSION = "@(#)PropertyBook.java 1.23 96/11/25 SMI";

    private List list = new List();

    public dh() {

	super();

	ତ().setLayout (new BorderLayout());

	ତ().add ("Center", list);

	list.setForeground (Context.ٶ ("linkInactive"));
    }

    public void ଦ (String item) {
	list.addItem (item);
    }

    public void ଧ (int index) {
	// The index must lie between 0 and the item count minus 1.
	Preconditions.Қ (index >= 0 && index < list.countItems());

	list.delItem (index);
    }
    
    public boolean handleEvent (Event e) {
	
	if (e.id == Event.LIST_SELECT) {

	    // For a LIST_SELECT event, the argument is the row index as an Integer. Returning true
	    // stops the event from going further.
	    int index = ((Integer)e.arg).intValue();

	    ଣ().Ё (index);

	    return true;
	}
	
	return super.handleEvent (e);
    }    

    public String ଡ() {
	return VERSION;
    }
}
