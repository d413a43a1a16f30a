package sunw.admin.avm.base;

import java.awt.Button;
import java.awt.Component;
import java.awt.Event;
import java.awt.Panel;

/**
 * A button bar is an abstract class for construct a panel
 * containing buttons under a book panel.
 */
public abstract class ButtonBarPanel extends Panel {
    static private final String         VERSION = "@(#)PropertyBookButtonsPanel.java 1.2 96/10/02 SMI";

    private PropertyBook controller;

    /**
     * Abstract method for defining the action when a button is pressed.
     */
    protected abstract void ʙ(Event e, String s);

    /**
     * Abstract method for adding buttons to the panel.
     */
    protected abstract void ʗ();

    /**
     * Constructor for constructing the panel.
     */
    public ButtonBarPanel() {
        super();

        // The subclass's button-adding method runs inside this constructor, before the subclass's
        // own field initializers and constructor body. Anything it relies on must not come from
        // those fields.
        ʗ();
    }

    public void ʘ(PropertyBook controller) {
        // The controller stays null until this is called, so ʚ() returns null before then.
        this.controller = controller;
    }

    /**
     * Add a button to the panel.
     */
    public Button ʛ(String label) {
        Component button = new Button(label);
        button.setFont(Context.ٹ("labelFont"));
        return (Button)add(button);
    }

    /**
     * Pass every action event to handleButton.
     */
    public boolean action(Event e, Object arg) {
        // The argument is cast to String, so an action event carrying another type of argument
        // throws ClassCastException. Every action event is reported as handled and never reaches
        // the parent.
        ʙ(e, (String)arg);

        return true;
    }

    public String getVersion() {
        return VERSION;
    }

    protected PropertyBook ʚ() {
        return controller;
    }
}
