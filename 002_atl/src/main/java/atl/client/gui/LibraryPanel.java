package atl.client.gui;

import atl.server.service.library.LibraryInfo;

import sunw.admin.avm.base.TopLevelContentManager;
import sunw.admin.avm.base.Context;
import sunw.admin.avm.base.wk;

//
//	The LibraryPanel class extends the parent class hg and sets up
//	the title, commands and icon of its toolbar.
//
public class LibraryPanel extends TopLevelContentManager 
{

	
	LibraryPanel(ViewApplet applet)
	{
		// Set the object title based upon the selected library name
		wk tb = (wk) ѽ();
		// Context must hold a LibraryInfo under "Library". Its NAME becomes the toolbar title.
		LibraryInfo lib = 
			(LibraryInfo) Context.ټ("Library");
		tb.ਡ(new qe(applet, lib.ƙ().Ğ("NAME")));
		
		// Set a command object only if the current user is the admin
		if (applet.ਧ().equalsIgnoreCase("admin"))
			tb.ਏ(new CreateMenu(applet));
		else
			tb.ਏ(null);
			
		// Clear the remaining commands
		tb.ਣ(null);
		// Only a user named "admin", in any case, gets a CreateMenu. All other toolbar commands
		// are cleared.
		tb.ਖ(null);
		tb.ਗ("./images/smlibicon.gif");
	}
	
}
