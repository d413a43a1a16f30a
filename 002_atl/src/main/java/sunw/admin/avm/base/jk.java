package sunw.admin.avm.base;

import java.awt.Event;

/*
 * Subclasses must define the mouse handling methods
 */

public abstract class jk implements MouseController {

    private static final String version =
    "@(#)ImageButtonController.java 1.7 96/10/02 SMI";
    
    private ImageButton controller;

    /**
     * Construct a new ImageButtonController. Assigns controller that
     * will be responsible for handling messages from the buttons.
     *
     * @param standardController The controller of the buttons.
     */
    public jk(ImageButton standardController) {
	this.controller = standardController;
    }

    public ImageButton ম() {
	return controller;
    }

    public String getVersion() {
	return version;
    }

    public abstract boolean _̊(Event e, int x, int y);

    public abstract boolean _̉(Event e, int x, int y);

    public abstract boolean _̋(Event e, int x, int y);
}
