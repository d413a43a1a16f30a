package atl.client.gui;

import atl.util.ki;

import java.awt.BorderLayout;
import java.awt.Event;
import java.awt.List;

import sunw.admin.avm.base.Context;
import sunw.admin.avm.base.PropertyBookIndexPanel;

/**
  * A list panel that passes list selections on.  Part of the
  * AVM based GUI for Java.
  */
public class ListPanel
    extends PropertyBookIndexPanel {
    private List list = new List();

    public ListPanel() {
        // The list fills the centre of the panel's content area.
        ତ().setLayout(new BorderLayout());

        ତ().add("Center", list);
        list.setForeground(Context.ٶ("linkInactive"));
    }

    public void ଦ(String item) {
        list.addItem(item);
    }

    public void ଧ(int item) {
        // The index must lie from 0 to one less than the item count.
        ki.ظ(item >= 0 && item < list.countItems());
        list.delItem(item);
    }

    /**
      * Hands the index of a selected list item on.
      */
    public boolean handleEvent(Event event) {
        // Only list selections are passed on. Every other event goes to the base class.
        if(event.id != Event.LIST_SELECT) return super.handleEvent(event);

        // For LIST_SELECT, arg holds the selected index as an Integer.
        int item = ((Integer)event.arg).intValue();

        ଣ().Ё(item);

        return true;
    }
}
