package sunw.admin.avm.base;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Event;
import java.awt.Frame;
import java.awt.Panel;

// ButtonDialog
//
//	Why!?  This class is provided for people to use who don't 
//	wish to write their own panel/button box for use at the
//	bottom of dialogs.  While you can use this as the basis
//	for your 'wide' or 'tall' buttonboxes, be aware that
//	the buttons' Font will have to   be up to you to assign
//	as ButtonDialog makes no assumptions on your 
//	orientation.
//
public class ButtonDialog extends Dialog {

    // Stock buttons
    public Button ę;
    public Button applyButton;
    public Button ě;
    public Button Ĝ;
    public Button helpButton;

    // The panel holds the buttons themselves
    protected Panel buttonPanel;

    private static final String VERSION_ID = 
	"@(#)ButtonDialog.java 1.13 97/04/15 SMI";

    /**
     * Uses the title "System Message" and hides Apply, Reset and Help, so only the OK and Cancel
     * buttons show.
     */
    public ButtonDialog(Frame parent, boolean modal) {
	this(parent, "System Message", modal, false, false, false);
    }

    public ButtonDialog(Frame parent, String title, boolean modal) {
	this(parent, title, modal, false, false, false);
    }

    public ButtonDialog(Frame parent, String title, boolean modal,
			boolean useApply,
			boolean useReset,
			boolean useHelp) {

	super(parent, title, modal);

  	// Draw and populate our components

	// The container for the lot of all this
	Container controlPanel = new Panel();
	controlPanel.setLayout(new BorderLayout());

	// The panel of buttons

  	buttonPanel = new Panel();
  	buttonPanel.setLayout(new m());

	// Create our buttons
	ę = Util.અ("OK");
	applyButton = Util.અ("Apply");
	ě = Util.અ("Reset");
	Ĝ = Util.અ("Cancel");
	helpButton = Util.અ("Help");
	
	// Plug those buttons into our panel.
  	buttonPanel.add(ę);
  	buttonPanel.add(applyButton);
  	buttonPanel.add(ě);
  	buttonPanel.add(Ĝ);
  	buttonPanel.add(helpButton);

	// Hide the optional buttons that were not requested.
	if (!useApply) applyButton.hide();
	if (!useReset) ě.hide();
	if (!useHelp) helpButton.hide();

	// Invalidate the stock buttons so the panel's validate()
	//    recalculates their preferred sizes.
	ę.invalidate();
	Ĝ.invalidate();
	helpButton.invalidate();

	buttonPanel.validate();

	// Add the etching
  	controlPanel.add("North", new db(3, mb.Ƌ));

	// Add the panels into the controlPanel
  	controlPanel.add("Center", buttonPanel);

  	add("South", controlPanel);
    }

    public String getVersion() {
	return VERSION_ID;
    }


    /**
     * A button event is offered to each ancestor in turn, stopping at the first whose postEvent
     * returns true. False is returned when no ancestor takes it, and for any event whose target is
     * not a button.
     */
    public boolean action(Event evt, Object o) {

	if (evt.target instanceof Button) {

	    // Allow the parent to take a look at this if need be
	    Component c = getParent();
	    while (c != null) {
		if (c.postEvent(evt)) return true;
		else c = c.getParent();
	    }

	} else {
	    return false;
	}


	return false;
    }

}
