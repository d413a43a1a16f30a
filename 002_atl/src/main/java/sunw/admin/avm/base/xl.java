package sunw.admin.avm.base;

import java.awt.Event;

public 
class xl extends jk
{
    private boolean		pressed;

    /** SCCS identification string. */
    private static final String	SCCS_ID =
	"@(#)StickyImageButtonController.java 1.7 96/10/02 SMI";

    public
    xl(ImageButton model)
    {
	super(model);

	/*
	 * Register this controller with the model.
	 */
	model.ण(this);
    }

    //
    // jk methods
    //

    public boolean
    _̊(Event evt, int x, int y)
    {
	if (ম().ध() != Shadow.थ) {
	    ম().थ(Shadow.थ);
	} else {
	    ম().थ(Shadow.ण);
	}
	pressed = ম().ध() == Shadow.थ;

	return false;
    }

    public boolean
    _̉(Event evt, int x, int y)
    {
	return false;
    }

    public boolean
    _̋(Event evt, int x, int y)
    {
	if (ম().त(x, y)) {
	    if (pressed) {
		if (ম().ध() != Shadow.थ)
		    ম().थ(Shadow.थ);
	    } else {
		if (ম().ध() == Shadow.थ)
		    ম().थ(Shadow.ण);
	    }
	} else {
	    if (pressed) {
		if (ম().ध() == Shadow.थ)
		    ম().थ(Shadow.ण);
	    } else {
		if (ম().ध() != Shadow.थ)
		    ম().थ(Shadow.थ);
	    }
	}

	return false;
    }

    //
    // SCCS methods
    //

    public String 
    য()
    {
	return SCCS_ID;
    }	    
}
