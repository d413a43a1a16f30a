package sunw.admin.avm.base;

import java.util.Enumeration;
import java.util.Observable;

/**
 * The observable table-data model under TableData (jj) and the pipes (Pipe):
 * a pipe works on a clone of it and is told of each change.
 * Written for this build from its callers.
 */
public abstract class ObservableTableData extends Observable implements Cloneable {

    public abstract Object clone();

    /**
     * The rows, each a Vector of column values.
     */
    public abstract Enumeration ଟ();

    /**
     * Tells the observers that the data changed, handing them the data.
     */
    public void ଝ() {
	setChanged();
	notifyObservers(this);
    }
}
