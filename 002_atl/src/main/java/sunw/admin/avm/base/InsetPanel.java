package sunw.admin.avm.base;

import java.awt.Insets;
import java.awt.Panel;

/**
 * A Panel whose insets can be set.
 * Written for this build from its callers.
 */
public class InsetPanel extends Panel {

    private Insets insets = new Insets(0, 0, 0, 0);

    public InsetPanel() {
	super();
    }

    public void घ(Insets insets) {
	this.insets = insets;
    }

    public Insets insets() {
	return (Insets) insets.clone();
    }
}
