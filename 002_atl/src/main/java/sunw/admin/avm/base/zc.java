package sunw.admin.avm.base;

import java.awt.Frame;

public 
class zc extends eh
{
    /** SCCS identification string. */
    private static final String	SCCS_ID =
	"@(#)SimpleCMPropertiesDialog.java 1.1 96/10/24 SMI";

    /*
     * Dialog components.
     */
    ContentLayoutSection 	contentLayout;

    public zc(Frame parent, boolean modal)
      { this(parent, "Content Manager Properties", modal); }

    public
    zc(Frame parent, String title, boolean modal)
    {
	super(parent, title, modal);

	/*
	 * Add the content layout page.
	 */
	pages.ϥ("Content Layout", contentLayout = new ContentLayoutSection(this));
    }

    //
    // 	eh methods
    //

    public void
    բ()
    {
	super.բ();

	/*
	 * Default settings.
	 */
	contentLayout.Į(1);
	contentLayout.į(20);
    }

    public void
    ե()
    {
	super.ե();

	/*
	 * Load settings from the properties.
	 */
	SimpleContentManager	props = (SimpleContentManager)contentManager;
	int		flag = props.ʀ() ? 1 : 0;
	contentLayout.Į(flag);
	int		logCols = props.ʅ().ڭ();
	contentLayout.į(logCols);
    }

    public String 
    դ()
    {
	return SCCS_ID;
    }	    
}
