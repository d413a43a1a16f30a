package atl.client.gui;

import sunw.admin.avm.base.bd;
import sunw.admin.avm.base.xh;

//
//	A bd view whose content is a cg panel.
//
public class LibraryView extends bd
{
	private cg contentPanel;
	
	public LibraryView(String title)
	{
		super(title, null);
		
		ņ(ʅ());
	
		contentPanel= new cg(this);
		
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
	
	public cg ڞ()
	{
		return contentPanel;
	}

	public boolean ڜ()
	{
		if (ō() != contentPanel)
			return false;
			
		return true;
	}
}
