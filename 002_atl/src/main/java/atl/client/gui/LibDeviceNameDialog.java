/*
 * Asks for a medium changer device name, then on OK asks the server for that library's initial
 * state and opens a CreateLibraryDialog with the result. The OK branch of action passes the typed
 * name to retrieveInitialStateData. That method calls "initialState" on "library.LibraryService"
 * through the applet's channel and returns a LibraryInfo, or null after it has shown an error
 * dialog. The CreateLibraryDialog is made once and later reloaded through setLibrary and
 * initValues instead of being rebuilt.
 */
package atl.client.gui;

import atl.comm.i;
import atl.comm.pf;
import atl.server.service.library.LibraryInfo;
import atl.util.ke;
import atl.util.qk;

import java.awt.Event;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;

import sunw.admin.avm.base.di;
import sunw.admin.avm.base.Util;
import sunw.admin.avm.base.Context;
import sunw.admin.avm.base.ButtonDialog;
import sunw.admin.avm.base.FormLayout;

public class LibDeviceNameDialog extends ButtonDialog {

    // Private data members
    private Panel          panel;
    /**
     * Holds the only user input; show() empties it so each opening starts blank.
     */
    private TextField      nameField;
    /**
     * Created on the first successful lookup and reused afterwards.
     */
    private CreateLibraryDialog    libraryDialog;
    private MonitorApplet  applet;
    private String         hostName;

    public LibDeviceNameDialog(Frame parent, boolean isModal, MonitorApplet thisApplet) {
        this(parent, "Library Device Name", isModal, thisApplet);
    }	     

    public LibDeviceNameDialog(Frame parent, String title, boolean isModal, MonitorApplet thisApplet) {

        super(parent, title, isModal);
        
        applet = thisApplet;
        
        // Add the label and text field pair
        panel = new Panel();
        panel.setLayout(new FormLayout());

        Label bar = new Label("Medium Changer Device Name:");
        panel.add("Label", bar);
        nameField = new TextField("", 50);
        panel.add("Field", nameField);
        
	add("Center", panel);

        hostName = (String) Context.ټ("hostName");
    }
    
    /**
     * Once super.addNotify has run, the inherited ę is invalidated and buttonPanel revalidated so
     * the button row is laid out again.
     */
    public void addNotify() {
        super.addNotify();
        ę.invalidate();
        buttonPanel.validate();
    }

    public void show() {
    	nameField.setText("");
    	super.show();
    }

    // Handle the OK/Cancel buttons
    public boolean action(Event evt, Object what) {

	// ę is the button whose press is logged as OK.
	if (evt.target == ę)  {
	    qk.৳("deviceName Dialog Ok pressed");
	    String cmd;
	    cmd = nameField.getText();
	    // Only a fully empty string is refused; a name made of spaces is still sent to the server.
	    if (!cmd.equals("")) {
		// Hidden before the server call; if the lookup fails, this dialog is not shown again and
		// the user must reopen it from the menu.
		hide();
		LibraryInfo lq = retrieveInitialStateData(cmd);
		if (lq != null) {
		    if (libraryDialog == null) {
		        libraryDialog = new CreateLibraryDialog(Util.છ(applet), true, lq, applet);
		        libraryDialog.pack();
		    } else {
		        // A reused dialog gets the new LibraryInfo and then reinitialises its values from
		        // it, so no stale state from an earlier library remains.
		        libraryDialog._ۣ().setLibrary(lq);
		        libraryDialog._ۣ().initValues();		
		    }
		    libraryDialog.show();
		} 
	    } else {	// error!  no library device name typed in
	        qk.৳("Pop up an error dialog that device name needed");
	        DisplayInformationDialog.Ĵ(applet, ke._̞(1, 0),  "LIBRARY CREATE ERROR", di.___56);
	    }
	    // Runs after either OK outcome, empty name or not, matching the true that
	    // CreateMenu.showCreateLibrary passed before showing this dialog.
	    Util.ચ(false, applet);	    		
            return true;
   	} else if (evt.target == Ĝ) {
	    qk.৳("deviceNameDialog Cancel pressed");
	    hide();
	    Util.ચ(false, applet);	    		
            return true;
        }
        // Returns false for events from any other target so they are not treated as handled.
        return false;
    }

    /**
     * Returns the LibraryInfo from iq.ë() only when iq.ç() and iq.ñ() are both true. In any other
     * case, including an exception from the call, it shows a dialog and returns null, so callers
     * must check for null.
     */
    public LibraryInfo retrieveInitialStateData(String deviceName) {
        qk.৳("In LibDeviceNameDialog.retrieveInitialStateData");
	pf commChannel = applet.ਨ();
        try {
            // ask the server for the library's initial state
	    i iq = (i) commChannel.Ы("library.LibraryService",
		    "initialState", deviceName, null);

	    if (iq.ç() && iq.ñ()) {
	        return (LibraryInfo) iq.ë();
	    } else {
                qk.৲("Not able to get library state data");
	        // Turns the value from iq.æ() into the message shown in the error dialog.
	        String errorMsg = new String(iq.æ());
		DisplayInformationDialog.Ĵ(applet, errorMsg,  "LIBRARY CREATE ERROR", di.___56);
                return null;		
	    }
	} catch (Exception e) {
	    qk.৲("Cannot call library.LibraryService"+e);
	    DisplayInformationDialog.Ĵ(applet, ke._̞(3, 0), "Warning", di.___55);
	    return null;
	}	
    }

}
