package sunw.admin.avm.base;

import java.awt.Panel;

/**
 * This class encapsulates a TaskSection.  A TaskSection can
 * have a top (view) and bottom (control) panel.
 */

public abstract
class yj
{
    private Panel		topPanel;
    private Panel		bottomPanel;

    /** SCCS identification string. */
    private static final String	SCCS_ID =
	"@(#)TaskSection.java 1.9 97/02/18 SMI";
    /**
     * Construct a new task section (lightweight panels).
     */
    public
    yj()
    {
	topPanel = new Panel();
	bottomPanel = new Panel();

	topPanel.setLayout(new FormLayout());
	bottomPanel.setLayout(new FormLayout());
    }

    /**
     * Construct a new task section.
     * @param topPanel	the top (view) panel.
     * @param bottomPanel the bottom (control) panel.
     */
    public
    yj(Panel topPanel, Panel bottomPanel)
    {
	this.topPanel = topPanel;
	this.bottomPanel = bottomPanel;
    }

    //
    // Public methods
    //

    public Panel
    getTopPanel()
    {
	return topPanel;
    }

    public Panel
    getBottomPanel()
    {
	return bottomPanel;
    }

    public String 
    sccsId()
    {
	return SCCS_ID;
    }	    
}
