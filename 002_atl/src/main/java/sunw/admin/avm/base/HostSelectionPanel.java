/*
 * Builds a host-selection form with three mutually exclusive radio choices: ad hoc, a named
 * selection method chosen from an in-place table, or a group picked from a fixed Choice list. The
 * radio buttons map to the ints 6, 8 and 7, which getSelectionMethod reports and
 * setSelectionMethod applies by enabling only the widgets that belong to the chosen mode. action
 * routes radio clicks through setSelectionMethod and sends the Add button to showAddDialog. That
 * dialog is built once with a QuerySpace of host filters, reused on later calls, and dropped by
 * hideAddDialog so the next show rebuilds it.
 */
package sunw.admin.avm.base;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Choice;
import java.awt.Container;
import java.awt.Event;
import java.awt.Font;
import java.awt.Label;
import java.awt.Panel;
import java.util.Vector;

/**
 * Panel containing everything you need to select hosts.
 */
class HostSelectionPanel extends PropertySection {
    private eh owner;

    private Checkbox adHocCheck;
    private Checkbox selectionMethodCheck;
    private Checkbox usingGroupCheck;
    private Choice groupChoice;
    private Table selectionTable;
    private Panel selectionPanel;
    private Button addButton;
    /**
     * Null until the first showAddDialog call, and set back to null by hideAddDialog.
     */
    SelectionMethodDialog addDialog;

    /**
     * Constructor.
     */
    public HostSelectionPanel(eh owner) {
        super();

        setLayout(new FormLayout(5, 8));
        this.owner = owner;

        Font labelFont = Context.ٹ("labelFont");
        Label label;

        label = new Label("");
   	label.setFont(labelFont);

        Container fields = new Panel();
        fields.setLayout(new ColumnLayout(LayoutAlignment.ล, 2, 2));

        // Radio buttons for Ad-Hoc or using a selection method.
        CheckboxGroup adHocSelectGroup = new CheckboxGroup();
        // All three checkboxes share adHocSelectGroup, so AWT keeps at most one of them on; since
        // usingGroupCheck is the last one created with state true, it is the one left on after
        // construction.
        fields.add(adHocCheck = new Checkbox("Ad Hoc",
                                             adHocSelectGroup, false));

        // Selection method row: radio button plus the table of methods.
        Container selectMethod = new Panel();
        selectMethod.setLayout(new RowLayout(LayoutAlignment.ว, 0, 0));

        selectMethod.add(selectionMethodCheck = new Checkbox("Selection Method:",
                                                             adHocSelectGroup, true));
        // The selection table is an in-place widget.
        selectionPanel = new Panel();
        selectionPanel.setLayout(new BorderLayout());

        selectionTable = new Table(4);
        selectionTable._̾(false);
        selectionTable.έ(1);
        selectionTable.Κ(0, "Name");
        selectionTable.ΰ(0, 24);

        // The table starts with a single "All Hosts" entry; SelectionMethodDialog checks new names
        // against column 0 of this same table.
        Vector selectionMethods = new Vector();
        selectionMethods.addElement("All Hosts");
        selectionTable._̺(selectionMethods);
        selectionPanel.add("Center", selectionTable);
            
        addButton = new Button("Add...");
        addButton.setFont(labelFont);
        Container addButton_ = new Panel();
        addButton_.add(addButton);
        selectionPanel.add("South", addButton_);

        selectMethod.add(selectionPanel);
        fields.add(selectMethod);

        // Group choice widget
        Container selectGroup = new Panel();
        selectGroup.setLayout(new RowLayout(LayoutAlignment.ฤ, 0, 0));

        selectGroup.add(usingGroupCheck = new Checkbox("Using Group:",
                                                       adHocSelectGroup, true));
        groupChoice = new Choice();
        // Fixed list of groups.
        groupChoice.addItem("AutoClients");
        groupChoice.addItem("Servers");
        groupChoice.addItem("Test Machines");
        groupChoice.addItem("PCs");
        groupChoice.addItem("Desktop - SPARC");

        selectGroup.add(groupChoice);
        fields.add(selectGroup);

        // The "Label" and "Field" strings are the constraint keys the FormLayout set above
        // receives for the two halves of the row.
        add("Label", label);
        add("Field", fields);
    }

    public void Ҟ() {
        return;
    }

    /**
     * Return the selection method chosen by the radio buttons.
     */
    public int getSelectionMethod() {
    
        // Checked in order, so a state where neither of the first two boxes is on reports 7, the
        // group mode.
        if (adHocCheck.getState()) {
            return 6;
        } else if (selectionMethodCheck.getState()) {
            return 8;
        } else {
            return 7;
        }
    }
    
    public void setSelectionMethod(int selection) {

        // Each case turns its radio button on and enables only the widget for that mode; for
        // example, 6 disables both the table panel and the group Choice. Any value other than 6 or
        // 8 is handled like 7.
        switch (selection) {
          case 6:
              adHocCheck.setState(true);
              selectionPanel.disable();
              selectionTable._̹();
              groupChoice.disable();
              break;

          case 8:
              selectionMethodCheck.setState(true);
              selectionPanel.enable();
              groupChoice.disable();
              break;

          case 7:
          default:
              usingGroupCheck.setState(true);
              selectionPanel.disable();
              selectionTable._̹();
              groupChoice.enable();
              break;
        }
    }

    /**
     * Switch the selection method when a radio button is chosen and
     * open the add dialog for the Add button.
     */
    public boolean action(Event evt, Object w) {
        // Each test also requires the box's state to be on, so only a box being switched on
        // changes the mode.
        if (evt.target == adHocCheck && adHocCheck.getState()) {
            setSelectionMethod(6);
            return true;
        } else if (evt.target == selectionMethodCheck && selectionMethodCheck.getState()) {
            setSelectionMethod(8);
            return true;
        } else if (evt.target == usingGroupCheck && usingGroupCheck.getState()) {
            setSelectionMethod(7);
            return true;
        } else if (evt.target == addButton) {
            showAddDialog();
            return true;
        }
        // Events from other targets, such as the group Choice, go to PropertySection's handling.
        return super.action(evt, w);
    }

    /**
     * Show the add dialog box.
     */
    public void showAddDialog() {
        QuerySpace _pl;

        // Building only when null makes repeated Add clicks reuse one dialog and keep its state.
        if (addDialog == null) {
            _pl = new QuerySpace();

            Vector choices = new Vector(5);
            choices.addElement("*");
            choices.addElement("Standalone");
            choices.addElement("Server");
            choices.addElement("OS Server");
            choices.addElement("AutoClient");
            // Each filter's list puts "*" first; the same Vector is emptied and refilled for the
            // second filter.
            _pl.Ү("Host", "Type", jg.ڕ, choices);
            
            choices.removeAllElements();
            choices.addElement("*");
            choices.addElement("Solaris 2.x");
            choices.addElement("SUNOS 4.x");
            choices.addElement("Win95");
            choices.addElement("WinNT");
            _pl.Ү("Host", "Operating System", jg.ڕ, choices);

            // The dialog gets the selection table so that its OK handler can add the new method
            // name to it.
            addDialog = new SelectionMethodDialog(Util.છ(this),
                                                  _pl, selectionTable);
        
            // pack runs only on the first build, sizing the dialog to its preferred size before it
            // is first shown.
            addDialog.pack();
        }
        addDialog.show();
    }

    /**
     * Hide the add dialog box
     */
    public void hideAddDialog() {
    
        // The null check makes a second hide, or a hide before any show, do nothing.
        if (addDialog != null) {
            remove(addDialog);
            addDialog.hide();
            // Clearing the reference makes the next showAddDialog build a fresh dialog.
            addDialog = null;
        }
        return;
    }
}
