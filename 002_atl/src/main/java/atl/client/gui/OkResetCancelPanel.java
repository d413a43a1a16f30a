package atl.client.gui;

import atl.util.ki;

import java.awt.Button;
import java.awt.Event;

import sunw.admin.avm.base.ButtonBarPanel;

//
//	The OkResetCancelPanel class is an fd button panel with OK, Reset
//	and Cancel buttons, where the Cancel button can be shown or hidden.
//
class OkResetCancelPanel extends ButtonBarPanel
{
	private Button okButton;
	private Button resetButton;
	private Button cancelButton;
	
	protected void ķ(boolean show)
	{
		// Before ʗ has created the buttons this does nothing. layout() runs after each add or
		// remove so the bar re-flows.
		if (cancelButton != null)
		{
			if (show) add(cancelButton);
			else remove(cancelButton);
			
			layout();
		}
	}
	
	protected void ʗ()
	{
		okButton = ʛ("OK");
		resetButton = 
			ʛ("Reset");
		cancelButton = 
			ʛ("Cancel");
	}
	
	protected void ʙ(Event evt, String label)
	{
		// ʚ() must not be null here, since every branch calls it.
		ki.ظ(ʚ() != null);
		
		if (evt.target == okButton)
		{
			try
			{
				// Any exception from ϔ is swallowed and the method simply returns.
				ʚ().ϔ();
			} catch (Exception e) {
				// Errors from the OK action are ignored.
				return;
			}
		}
		else if (evt.target == resetButton)
		{
			ʚ().Ϥ();
		}
		else if (evt.target == cancelButton)
		{
			ʚ().Ϝ();
		}
	}
}
