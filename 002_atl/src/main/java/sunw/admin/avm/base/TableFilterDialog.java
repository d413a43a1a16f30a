/*
 * Dialog with a criteria panel in its centre. When button ę fires, the panel's values go to the
 * listener stored by х and the dialog hides. Button ě clears the criteria, and Ĝ hides without
 * reporting anything. A listener must be set through х before ę is pressed, because action calls
 * it directly.
 */
package sunw.admin.avm.base;

import java.awt.Event;
import java.awt.Frame;

 /**
 * Provides a dialog for the specification of selection criteria
 * for a table.
 *
 * @version 	1.1 10/24/96
 */

public class TableFilterDialog extends ButtonDialog {
    private static final String VERSION = "@(#)TableFilterDialog.java 1.1 96/10/24 SMI";

    private TableFilterPipe resultListener;
    private QueryBuilder criteriaPanel;
    /**
     * Kept so that т can build a replacement panel with the same limit. The shorter constructors
     * pass 0.
     */
    private int maxCriteria;

    public TableFilterDialog(Frame papa, String title) {
	this (papa, title, new QuerySpace(), 0);
    }

    public TableFilterDialog(Frame papa, String title, QuerySpace selectionCriteria) {
	this (papa, title, selectionCriteria, 0);
    }

    public TableFilterDialog(Frame papa, String title, QuerySpace selectionCriteria,
			     int maxCriteria) {
	super (papa, title, false, false, true, false);

	this.maxCriteria = maxCriteria;

	setResizable(true);

	criteriaPanel = new QueryBuilder(selectionCriteria, "Criteria",
					   this.maxCriteria);
	add("Center", criteriaPanel);

	resize(500, 200);
    }

    /**
     * Builds a new panel from the given criteria with the stored limit, then validates so the
     * panel is laid out.
     */
    public void т(QuerySpace selectionCriteria) {
	criteriaPanel = new QueryBuilder(selectionCriteria, "Criteria",
					   maxCriteria);
	add("Center", criteriaPanel);

	validate();
    }


    public void х(TableFilterPipe resultListener) {
        this.resultListener = resultListener;
    }

    public synchronized Object[] getValues() {
        // values is an array consisting of an attribute name and value
        return criteriaPanel.ң();
    }

    public void setValues(Object [] values) {
        criteriaPanel.Ҫ(values);
    }

    public void clearCriteria() {
	criteriaPanel.Ҥ();
    }

    public QueryBuilder getCriteriaPanel() {
	return criteriaPanel;
    }

    public boolean action(Event event, Object arg) {
	if (event.target == ę) {
	    resultListener.___17(getValues());
	    hide();
	    return true;
	}

	// Clearing does not return true, so the event falls through to the false return.
	if (event.target == ě) {
	    clearCriteria();
	} else if (event.target == Ĝ) {
	    hide();
	    return true;
	}

	// Events from other targets are reported as not handled.
	return false;
    }

    public String getVersion() {
        return VERSION;
    }
}
