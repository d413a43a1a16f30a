package atl.client.gui;

import sunw.admin.avm.base.NamedValue;

//ATLAS
//
//	Logical View Factory Class
//


/**
 *	Factory Class
 *
 */

public class af implements NamedValue
{
	public af() {}

	public String ٿ()
	{
		return "Logical View";
	}

	public String پ()
	{
		return "Logical View";
	}

	public void ڀ( Object object )
	{
		if ( object instanceof LibraryContentManager )
			((LibraryContentManager)object).showLogicalView();
	}
};
