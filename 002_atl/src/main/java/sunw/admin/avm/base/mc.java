package sunw.admin.avm.base;

import java.awt.BorderLayout;
import java.awt.Panel;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

/**
 * An abstract panel with a <code>BorderLayout</code> that holds a <code>gb</code> model and observes changes.
 */
public abstract class mc extends Panel implements Observer {

	private gb model;

	/**
	 * Constructs a panel for the given <code>gb</code>.
	 */
	public mc(gb model) {
		// The BorderLayout is set here, before subclasses add their parts.
		super();
		setLayout(new BorderLayout());
		this.model = model;
	}

	/**
	 * Returns this panel's model.
	 */
	public gb ǘ() {
		return model;
	}

	/**
	 * Sets this panel's model.
	 */
	public void setModel(gb model) {
		this.model = model;
	}

	/**
	 * Returns a new, empty <code>Vector</code>.
	 */
	public Vector Ǚ() {
		Vector items = new Vector();
		return items;
	}

	/**
	 * Called when an observed object has changed.
	 */
	public abstract void update(Observable o, Object arg);

}
