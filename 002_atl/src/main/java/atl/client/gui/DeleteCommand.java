package atl.client.gui;

import atl.util.ke;
import atl.util.qk;

import java.awt.Component;
import java.awt.Event;

import sunw.admin.avm.base.NamedValue;

//
//	The DeleteCommand class implements the pi interface and
//	the ResponseListener interface. It asks the user to confirm
//	a deletion and then has the target content manager object
//	perform it.
//
public class DeleteCommand implements NamedValue, ResponseListener
{
	// This object is set to the content manager object which will
	// have a method invoked to delete it.
	private Object target;
	
	// Returns the name of this command.
	public String ٿ()
	{
		return "Delete";
	}
	
	// Returns the label of this command.
	public String پ()
	{		
		return "Delete";
	}

	// This method sets up a reference to the appropriate target object
	// and then displays an appropriate confirm dialog. Depending on the
	// response of the user, either the affirmative response method will
	// be invoked or the negative response method will be invoked.
	public void ڀ(Object t)
	{
		qk.৳("In DeleteCommand.execute");
		// The target is kept in a field because affirmativeResponse deletes this stored object and
		// ignores its own tgt argument.
		target = t;

		// A target of any other type gets no dialog, so neither response method is called and
		// nothing is deleted.
		if (target instanceof LibraryContentManager)
		{
			String prompt = ke._̞(2, 0);
			DisplayQuestionDialog.ڳ((Component)t, prompt, "Question Dialog", false, this);
		} else if (target instanceof EventContentManager) {
			String prompt = ke._̞(2, 1);
			DisplayQuestionDialog.ڳ((Component)t, prompt, "Question Dialog", false, this);
		} else if (target instanceof ContactContentManager) {
			String prompt = ke._̞(2, 2);
			DisplayQuestionDialog.ڳ((Component)t, prompt, "Question Dialog", false, this);
		}
	}
	
	// Nothing is deleted when the user declines.
	public void negativeResponse(Event evt, Object tgt)
	{ 
		qk.৳("In DeleteCommand.negativeResponse"); 
	}
	
	// Deletes the target in the way that matches its type.
	public void affirmativeResponse(Event evt, Object tgt)
	{
		qk.৳("In DeleteCommand.affirmativeResponse");
		// Only these three types are deleted. Any other stored target is logged and left alone.
		if (target instanceof ContactContentManager)
		{
			((ContactContentManager) target).delete();
		} else if (target instanceof EventContentManager) {
			((EventContentManager) target).delete();
		} else if (target instanceof LibraryContentManager) {
			((LibraryContentManager) target).delete();
		} else {
			qk.৲("Invalid ContentManager object type received - delete not performed!");
		}
	}
}
