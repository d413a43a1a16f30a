/*
 * Shows an information message in one shared MessageDialog. The first call to Ĵ builds it, and
 * later calls reuse it with a new title, message and icon. Ķ and ĵ both drop the reference, so the
 * next Ĵ builds a fresh dialog.
 */
package atl.client.gui;

import atl.util.qk;

import java.applet.Applet;

import sunw.admin.avm.base.di;
import sunw.admin.avm.base.Util;
import sunw.admin.avm.base.MessageDialog;

//
//	The DisplayInformationDialog class is a single shared dialog used
//	to display an information message to the user.
//
public final class DisplayInformationDialog extends MessageDialog
{
	private static DisplayInformationDialog instance;

	private DisplayInformationDialog(Applet applet,
									String message,
									String title,
									di icon)
	{
		super(Util.છ(applet),message,title);
		super.Ǘ(icon);
		validate();
		pack();
	}
	
	public static void Ĵ(Applet applet,
								String message,
								String title,								
								di icon)
	{
		if (instance == null)
		{
			instance = new DisplayInformationDialog(applet, message, title, icon);
		} else {
			// The existing dialog is updated in place, then laid out and packed again so its size
			// follows the new message and icon before show.
			instance.setTitle(title);
			instance.ǖ(message);
			instance.Ǘ(icon);
			instance.validate();
			instance.pack();
		}
		
		instance.show();
	}

	public static void Ķ()
	{
		qk.৳("In DisplayInformationDialog.cleanUp");
		instance = null;
	}

	public static void ĵ()
	{
		qk.৳("In DisplayInformationDialog.init");
		instance = null;
	}

	public void finalize() throws Throwable
	{
		instance=null;
		super.finalize();
	}

}
