package sunw.admin.avm.base;

import java.util.Observable;
import java.util.Observer;

// Pipe
//
//    A pipe is a filtered view of one or more data models.  It
// acts as an Observer to one or more underlying model(s), filtering
// out objects based upon the particular pipe's need. Pipes shrink or
// expand associated model data based on the pipe's majority view of
// the data.
//
public abstract class Pipe extends Observable implements Observer {

    // Most derived pipes will want to modify the model as they see fit,
    //    so it makes sense to make it protected ... and we will default
    //    to that desire.
    protected ObservableTableData _ົ;

    public Pipe(ObservableTableData _ົ) {
	Preconditions.Ҙ(_ົ);

	// The pipe works on the object returned by clone() and observes the original model, so its own
	// changes go to that object.
	this._ົ = (ObservableTableData) _ົ.clone();
	_ົ.addObserver(this);
    }

    public Pipe(Pipe pipe) {
	Preconditions.Ҙ(pipe);

	// The upstream pipe is observed rather than its model, which lets pipes be chained.
	this._ົ = (ObservableTableData) pipe.ଏ().clone();
	pipe.addObserver(this);
    }


    // Marks this pipe as changed and passes the current model on to
    //   our own observers.

    protected void ଌ() {

	// Observable ignores notifyObservers unless setChanged has been called first.
	setChanged();
	notifyObservers(ଏ());
    }

    // All derived Pipe classes *must* implement getModel(). It is
    //   this method which hands the model on to observers, and
    //   it allows pipes to be cascaded.
    public abstract ObservableTableData ଏ();

    // From java.util.Observer

    public synchronized void update(Observable o, Object obj) {

	// We have to make a distictions between base table models and
	// pipes. This is simple since regardless, both will have
	// passed along a data model for our consumption.

	if (o instanceof ObservableTableData) {
	    // A base model passes itself, but a pipe passes its model as the argument. For any other
	    // observable the model is kept, yet ଐ still runs.
	    _ົ = (ObservableTableData) ((ObservableTableData)o).clone();
	} else if (o instanceof Pipe) {
	    _ົ = (ObservableTableData) ((ObservableTableData) obj).clone();
	}

	ଐ();
    }

    // All derived classes must define for themselves how they are
    //   going to handle a change in the data model. Does it sort,
    //   allow a filter to be imposed, etc?
    protected abstract void ଐ();

    public String getVersion() {
	return "@(#)Pipe.java 1.11 96/10/04 SMI";
    }
    private static final String VERSION_ID = "@(#)Pipe.java 1.11 96/10/04 SMI";
}
