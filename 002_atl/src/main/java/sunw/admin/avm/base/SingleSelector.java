/*
 * Keeps at most one item selected: selecting a new item first deselects every current one through
 * Г, then stores and announces the new one.
 */
package sunw.admin.avm.base;

/**
 * Class defining a single-item selection.
 */

public class SingleSelector
    extends Selector {
    static private final String         VERSION = "@(#)SingleSelector.java 1.4 96/10/02 SMI";
    
    public void Д(SelectableItem item) {

        // Г notifies with "deselect all" before the notification for the new item, so observers
        // receive two updates per change.
        if (!item.С()) {
            // deselect previous selection
            Г();
            selected.removeAllElements();

            selected.addElement(item);
            item.Х();
            setChanged();
            notifyObservers(item);
        }
    }

    public void deselect(SelectableItem item) {
        if (item.С()) {
            // The list holds at most this one item, so emptying it removes it.
            selected.removeAllElements();
            item.Т();
            setChanged();
            notifyObservers(item);
        }
    }

    public String getVersion() {
        return VERSION;
    }
}
