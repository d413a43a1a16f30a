/*
 * Observable base for selection models: subclasses decide how Д and deselect change the shared
 * selected Vector, and Г deselects every item.
 */
package sunw.admin.avm.base;

import java.util.Enumeration;
import java.util.Observable;
import java.util.Vector;

/**
 * Abstract class for selecting components in the GUI.
 */
public abstract class Selector
    extends Observable {
    static private final String         VERSION = "@(#)Selector.java 1.5 96/10/24 SMI";

    protected Vector selected = new Vector();

    abstract public void Д(SelectableItem item);

    abstract public void deselect(SelectableItem item);

    /**
     * Returns the selected Vector itself, so callers see later changes to it.
     */
    public Vector Е() {
        return selected;
    }

    /**
     * Deselect all items in this selection.
     */
    public void Г() {
        for (Enumeration e = selected.elements(); e.hasMoreElements();) {
            Object item = e.nextElement();
            ((SelectableItem) item).Т();
        }
        selected.removeAllElements();
        setChanged();
        notifyObservers("deselect all");
    }

    public String getVersion() {
        return VERSION;
    }
}
