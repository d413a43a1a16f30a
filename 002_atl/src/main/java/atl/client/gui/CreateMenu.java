/*
 * A drop-down menu whose first item, "Create", serves as its label; choosing "Library..." or
 * "Contact..." opens a modal dialog for that item, and the menu then snaps back to the first item.
 * Each dialog is built and packed on its first use and kept in a field, so later selections show
 * the same instance again.
 */
package atl.client.gui;

import atl.util.qk;

import java.awt.Choice;
import java.awt.Event;
import java.awt.Font;

import sunw.admin.avm.base.Util;
import sunw.admin.avm.base.Context;

/**
 * Create Menu
 */
public final class CreateMenu extends Choice {
    /**
     * Null until the first library selection; it is then reused, and its own show() clears the
     * name field each time.
     */
    private LibDeviceNameDialog libraryDialog;
    private CreateContactPropertyBookDialog contactDialog;
    private MonitorApplet monitorApplet;
	
    CreateMenu(MonitorApplet applet) {
        monitorApplet = applet;
        setFont( (Font)Context.ټ("labelFont"));   /* set the menu label font */
        addItem("Create");
        addItem("Library...");
        addItem("Contact...");
    }

    /**
     * Selections are matched by exact label text, so "Create" or any other item opens nothing but
     * still resets the menu and returns true.
     */
    public boolean action(Event evt, Object what) {
        Choice theChoice = (Choice) evt.target;
	String selection = theChoice.getSelectedItem();
	if (selection.equals("Library...")) {
	    qk.৳("Create menu selection - Library");
            showCreateLibrary();
	}
	else if (selection.equals("Contact...")) {
	    qk.৳("Create menu selection - Contact");
            showCreateContact();
	}

	// Puts "Create" back as the shown item after every selection.
	theChoice.select(0);
	return true;
    }

    public void showCreateLibrary() {
	/* Create the library here */
        qk.৳("In CreateMenu.showCreateLibrary");
	if (libraryDialog == null) {
	    libraryDialog = new LibDeviceNameDialog(Util.છ(monitorApplet), true, monitorApplet);
	    libraryDialog.pack();
	}
	// Called with true here; LibDeviceNameDialog passes false to the same call when OK or Cancel
	// closes it.
	Util.ચ(true, monitorApplet);
	libraryDialog.show();
    }

    public void showCreateContact() {
	/* create the contact here */
        qk.৳("In CreateMenu.showCreateContact");
	if (contactDialog == null) {
	    contactDialog = new CreateContactPropertyBookDialog(Util.છ(monitorApplet), true, monitorApplet);
	    contactDialog.pack();
	} 
        contactDialog.show();
    }

}
