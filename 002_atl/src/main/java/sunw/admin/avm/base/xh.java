package sunw.admin.avm.base;

import java.awt.Component;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Panel;
import java.util.Vector;

public 
class xh extends Panel
{
    private Selector			model = new SingleSelector();
    /** SCCS identification string. */
    private static final String	SCCS_ID =
	"@(#)IconCanvas.java 1.7 96/10/24 SMI";

    public
    xh()
    {
	setLayout(new GridLayout(3, 0));
    }

    //
    // Container methods
    //

    public Component
    add(Component comp)
    {
	if (comp instanceof Icon)
	    return super.add(comp);
	else
	    throw new IllegalArgumentException("illegal component");
    }

    /**
     * Notifies the container that the icon has been selected.
     * @param icon	the icon that was selected.
     */
    public void 
    ס(Icon icon)
    {
	model.Д(icon);
    }

    public void 
    deselect(Icon icon) 
    {
	model.deselect(icon);
    }

    public void 
    ם()
    {
	model.Г();
    }

    /**
     * Return the selection.
     * @return the selection.
     */
    public Vector
    ן()
    {
	return model.Е();
    }

    public Selector
    getModel()
    {
	return model;
    }

    public void
    setModel(Selector model)
    {
	this.model.Г();
	this.model = model;
    }

    /**
     * Paint incident graphics region. Nothing to do.
     */
    public void
    paint(Graphics g)
    {
    }

    public void
    update(Graphics g)
    {
	paint(g);
    }

    /**
     * Handle mouse events.
     * @param evt	the event.
     */
    public boolean
    handleEvent(Event evt)
    {
	switch (evt.id) {
	  case Event.MOUSE_DOWN:
	    if (evt.target instanceof Icon) {
		ס((Icon)evt.target);
		/*
		 * Map to selection event and post.
		 */
		Event newEvt = new Event(this, evt.when, Event.LIST_SELECT,
			evt.x, evt.y, evt.key, evt.modifiers, evt.target);
		newEvt.clickCount = evt.clickCount;
		deliverEvent(newEvt);
	    }
	    break;
	}

	return false;
    }

    public String 
    sccsId()
    {
	return SCCS_ID;
    }	    
}
