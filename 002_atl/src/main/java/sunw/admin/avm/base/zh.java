package sunw.admin.avm.base;

import java.awt.Event;
import java.awt.Frame;

public 
class zh extends ButtonDialog
{
    /** SCCS identification string. */
    private static final String	SCCS_ID =
	"@(#)TableDisplayDialog.java 1.1 96/10/24 SMI";

    /*
     * Dialog components.
     */
    ic		attributes;

    /*
     * Other data.
     */
    private TableViewPipe		model;

    public
    zh(Frame parent, String title, boolean modal)
    {
	super(parent, title, modal, false, true, false);

	setResizable(true);

	attributes = new ic("Hide Attributes", "Show Attributes");

	add("Center", attributes);

	resize(450, 250);
    }

    public void
    ץ(TableViewPipe model)
    {
	this.model = model;
	refresh();
    }

    public boolean
    action(Event evt, Object arg)
    {
	if (evt.target == ę) {
	    if (model == null)
		return true;
	    String[] visible = attributes.Ǔ();
	    model.ˆ(visible);
	    hide();
	    return true;
	} else if (evt.target == ě) {
	    refresh();
	} else if (evt.target == Ĝ) {
	    hide();
	    return true;
	}

	return false;
    }

    private void
    refresh()
    {
	if (model == null)
	    return;

	attributes.Ǉ();
	attributes.Ǌ(model.___66(false));
	attributes.ǐ(model.___66(true));
    }

    public String 
    ħ()
    {
	return SCCS_ID;
    }	    
}
