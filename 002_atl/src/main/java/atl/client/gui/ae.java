package atl.client.gui;

import sunw.admin.avm.base.NamedValue;

//ATLAS
//
//	Physical View Factory Class
//


/**
 *	Factory Class
 *
 */

public class ae implements NamedValue
{
	public ae() {}

	public String ٿ()
	{
		return "Physical View";
	}

	public String پ()
	{
		return "Physical View";
	}

	public void ڀ( Object object )
	{
		if ( object instanceof LibraryContentManager )
			((LibraryContentManager)object).showPhysicalView();
	}
};
