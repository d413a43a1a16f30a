package sunw.admin.avm.base;

import java.awt.Event;
import java.awt.Frame;

 /**
 * Provides a dialog for the specification of selection criteria
 * for a table.
 *
 * @version 	1.1 10/24/96
 */

public class wf extends s {
    private static final String VERSION = "@(#)TableFilterDialog.java 1.1 96/10/24 SMI";

    private pj resultListener;
    private pg criteriaPanel;
    private int maxCriteria;

    public wf(Frame papa, String title) {
	this (papa, title, new qg(), 0);
    }

    public wf(Frame papa, String title, qg selectionCriteria) {
	this (papa, title, selectionCriteria, 0);
    }

    public wf(Frame papa, String title, qg selectionCriteria,
			     int maxCriteria) {
	super (papa, title, false, false, true, false);

	this.maxCriteria = maxCriteria;

	setResizable(true);

	criteriaPanel = new pg(selectionCriteria, "Criteria",
					   this.maxCriteria);
	add("Center", criteriaPanel);

	resize(500, 200);
    }

    public void т(qg selectionCriteria) {
	criteriaPanel = new pg(selectionCriteria, "Criteria",
					   maxCriteria);
	add("Center", criteriaPanel);

	validate();
    }


    public void х(pj resultListener) {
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

    public pg getCriteriaPanel() {
	return criteriaPanel;
    }

    public boolean action(Event event, Object arg) {
	if (event.target == ę) {
	    resultListener.___17(getValues());
	    hide();
	    return true;
	}

	if (event.target == ě) {
	    clearCriteria();
	} else if (event.target == Ĝ) {
	    hide();
	    return true;
	}

	return false;
    }

    public String getVersion() {
        return VERSION;
    }
}
