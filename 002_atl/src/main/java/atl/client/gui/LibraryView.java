/*
 * Makes a LibraryIconViewer, built with this view, the content of a SimpleContentManager, and
 * reports whether ō() still returns that viewer.
 */
package atl.client.gui;

import sunw.admin.avm.base.SimpleContentManager;
import sunw.admin.avm.base.xh;

//
//	A bd view whose content is a cg panel.
//
public class LibraryView extends SimpleContentManager
{
	private LibraryIconViewer contentPanel;
	
	public LibraryView(String title)
	{
		super(title, null);
		
		ņ(ʅ());
	
		contentPanel= new LibraryIconViewer(this);
		
		Ō(contentPanel);
	}

	
	public void ڛ()
	{
	
		Ł(contentPanel);
				
		if (z != null)
			z.ଝ();
	}
	
	public xh ڝ()
	{
		return contentPanel.ѩ();
	}
	
	public LibraryIconViewer ڞ()
	{
		return contentPanel;
	}

	public boolean ڜ()
	{
		// ڜ is true only when ō() returns the very viewer built in the constructor, compared by
		// identity.
		if (ō() != contentPanel)
			return false;
			
		return true;
	}
}
