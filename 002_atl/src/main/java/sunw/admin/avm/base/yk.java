package sunw.admin.avm.base;

import java.awt.Graphics;
import java.awt.Panel;

/**
 * Nested panel that provides a background.
 */

public 
class yk extends Panel
{
    /** SCCS identification string. */
    private static final String	SCCS_ID =
	"@(#)ViewPanel.java 1.5 96/10/02 SMI";

    public
    yk()
    {
	setLayout(null);
    }

    /**
     * Handle repainting from within view.
     */
    public void
    paint(Graphics g)
    {
	getParent().repaint();
    }

    /**
     * Handle repainting from within view.
     */
    public void
    update(Graphics g)
    {
	paint(g);
    }

    public String 
    sccsId()
    {
	return SCCS_ID;
    }	    
}
