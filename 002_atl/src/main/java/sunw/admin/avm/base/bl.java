/*
 * A button bar with Apply, Reset and Cancel buttons. Cancel is created but hidden until _ੇ(true)
 * adds it back. Each press is routed to a method on the object that ʚ returns.
 */
package sunw.admin.avm.base;

import java.awt.Button;
import java.awt.Event;

class bl extends ButtonBarPanel {
    
    private Button applyButton;
    private Button resetButton;
    private Button cancelButton;
    
    protected void _ੇ (boolean visible) {
	
	if (cancelButton != null) {
	    if (visible)
		add (cancelButton);
	    else remove (cancelButton);
	    
	    layout();
	}
    }
    
    protected void ʗ() {
	applyButton = ʛ ("Apply");
	resetButton = ʛ ("Reset");
	cancelButton = ʛ ("Cancel");

	remove (cancelButton);
    }

    protected void ʙ (Event e, String arg) {

	Preconditions.Қ (ʚ() != null);
	
	if (e.target == applyButton) {
	    try {
		// If ϔ throws, the exception is dropped and Ϝ is skipped, so Apply then does nothing more.
		ʚ().ϔ();
		ʚ().Ϝ();
	    }
	    catch (Exception ex) {}
	}
	else if (e.target == resetButton) {
	    ʚ().Ϥ();
	}
	else if (e.target == cancelButton) {
	    ʚ().Ϝ();
	}
    }    
}
