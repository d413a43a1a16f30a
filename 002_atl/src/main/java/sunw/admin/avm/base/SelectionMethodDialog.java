/*
 * Dialog whose OK button adds a uniquely named selection method as a new row in the table it was
 * given.
 */
package sunw.admin.avm.base;

import java.awt.Event;
import java.awt.Frame;
import java.util.Vector;

/**
 * Dialog for adding a selection method to the selection table.
 */
class SelectionMethodDialog extends sk {
    Table selectionTable;

    public SelectionMethodDialog(Frame parent, QuerySpace _pl, Table selectionTable) {
        super(parent, "Selection Method", _pl, 1);

        this.selectionTable = selectionTable;
    }

    public boolean action(Event evt, Object what) {
        // okButton, nameField, messageLabel, cancelButton and helpButton are not declared here, so
        // they come from the superclass.
        if (evt.target == okButton) {
	    String name = nameField.getText();
	    // A null or empty name leaves the dialog open and shows the naming message instead.
	    if (name != null && !name.equals("")) {
	        boolean duplicate = false;
                // Compares the name with column 0 of every row using String.equals, so the match
                // is exact and case-sensitive; typing "All Hosts" again is rejected.
                int n = selectionTable.Β();
		for (int i = 0; i < n; i++) {
                    if (name.equals(selectionTable.Ά(i, 0))) {
		        duplicate = true;
			break;
		    }
		}
		if (!duplicate) {
		    // Add the new method name to the table.
                    Vector s = new Vector();
                    s.addElement(name);
                    selectionTable._̺(s);
                    selectionTable._̹();
                    // Hiding and then clearing the fields means the reused dialog opens blank next
                    // time.
                    hide();
                    clearFields();
		    return true;
		}
		messageLabel.setText(" - Selection method name must be unique!");
		return true;
	    }
	    messageLabel.setText(" - Must name this selection method!");
	    return true;
        } else if (evt.target == cancelButton) {
	    // Cancel.
            hide();
	    clearFields();
	    return true;
        } else if (evt.target == helpButton) {
	    // Help button: nothing to do.
	    return true;
	}
        // Returning false for other targets leaves the event unhandled here.
        return false;
    } // action(Event, Object)
}
