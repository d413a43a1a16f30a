/*
 * Keeps any number of items selected: Д appends an item and deselect removes it, each notifying
 * observers with that item, and only when the item's С() result calls for a change.
 */
package sunw.admin.avm.base;

/**
 * Class for multiple-item selections
 */
public class MultipleSelector
    extends Selector {
    static private final String         VERSION = "@(#)MultipleSelector.java 1.5 96/10/02 SMI";

    public void Д(SelectableItem item) {
        if (!item.С()) {
            selected.addElement(item);
            item.Х();

            // Observable.notifyObservers does nothing unless setChanged was called first.
            setChanged();
            notifyObservers(item);
        }
    }

    public void deselect(SelectableItem item) {
        if (item.С()) {
            selected.removeElement(item);
            item.Т();
            setChanged();
            notifyObservers(item);
        }
    }

    public String getVersion() {
        return VERSION;
    }
}
