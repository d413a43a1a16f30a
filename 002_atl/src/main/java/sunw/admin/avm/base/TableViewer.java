/*
 * Shows a three-column table in its centre and refreshes it from observed updates. The string
 * "deselect" triggers table._̹ and stops there. A jj item passes its __() result to table._̼, and
 * the viewer then revalidates.
 */
package sunw.admin.avm.base;

import java.awt.Event;
import java.util.Observable;
import java.util.Vector;

/**
 * Generates a table of jj for a given ItemList model.
 *
 * @version 	1.2 02/18/97
 */

public class TableViewer extends mc {
    private static final String VERSION = "@(#)TableViewer.java 1.2 97/02/18 SMI";

    private Table table;
    
    public TableViewer(gb gui) {
	super(gui);
	table = new Table(3);
	table.έ(1);
	table.ΰ(0, 80);
	add("Center", table);
    }

    public Table ନ() {
	return table;
    }

    /**
     * Copies each row vector from the table's array into a new Vector, in order. An empty array
     * gives an empty Vector.
     */
    public Vector Ǚ() {
	Vector vals = new Vector();

	Vector [] values = table._̸();
	for (int i = 0; i < values.length; i++)
	    vals.addElement(values[i]);

	return vals;
    }

    public synchronized void update(Observable obs, Object obj) {
	if (obj instanceof String) {
	    String selected = (String) obj;
	    if (selected.equals("deselect")) {
		table._̹();
		return;
	    }
	}

	if (obj instanceof jj) {
	    jj item = (jj) obj;

	    table._̼(item.__());

	    validate();
	}
    }

	public boolean handleEvent(Event evt)
	{
		switch (evt.id)
		{
			// A list selection is redelivered as a ControlBase event built from ǘ(). Returning
			// false lets the original event keep propagating.
			case Event.LIST_SELECT:
				deliverEvent(new ControlBase(ǘ(), evt,
					1));

				return false;

			default:
				return super.handleEvent(evt);
		}
	}

    public String getVersion() {
	return VERSION;
    }
}
