package sunw.admin.avm.base;

import java.awt.Event;

/**
 * Represents the selection/deselection of a browser.
 */
public class lf 
    extends SelectionEvent {

    private static final String SCCS_ID = "@(#)BrowserSelectionEvent.java 1.6 96/10/02 SMI";

    /**
     * Creates a browser selection event.
     * @param target the sunw.admin.avm.base.zg
     * object being targeted.
     * @param evt the Event creating this event.
     * @param evtID the int value signifying a selection or deselection.
     */
    public lf(Object target, Event evt, int evtID) {

        super(target, evt, evtID);
    }

    protected String paramString() {

        // The target given at construction must be a zg, or this cast throws ClassCastException.
        zg source = (zg) target;
        String selString = source.Ճ();

        // The state word is appended directly to the text from Ճ(). No separator is added here.
        selString += source.С() ? "selected" : "deselected";

        return selString;
    }

    public String getSccsId() {

        return SCCS_ID;
    }
}
