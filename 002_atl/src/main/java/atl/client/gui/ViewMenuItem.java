package atl.client.gui;

import sunw.admin.avm.base.gb;
import sunw.admin.avm.base.NamedValue;

/**
  * The menu item to launch a view window with the
  * properties of the selected list item.  Part of the
  * AVM based GUI for Java.
  */
public class ViewMenuItem implements NamedValue {
    /**
     * Both names return the same label.
     */
    public String ٿ() {
        return "View...";
    }

    public String پ() {
        return "View...";
    }

    /**
     * Objects of any other type are ignored.
     */
    public void ڀ(Object of) {
        if (of instanceof gb)
            ((gb)of).Ņ();
    }
}
