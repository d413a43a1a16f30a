package sunw.admin.avm.base;

import java.awt.BorderLayout;
import java.awt.Event;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;

/**
 * A message dialog with an OK button: the message and an icon saying its
 * type (di: information, warning or error).
 * Written for this build from its callers.
 */
public class MessageDialog extends ButtonDialog {

    private Label icon = new Label("", Label.CENTER);
    private Label message = new Label("", Label.LEFT);

    public MessageDialog(Frame parent, String message, String title) {
	super(parent, title, false);
	Panel panel = new Panel();
	panel.setLayout(new BorderLayout(10, 10));
	panel.add("West", icon);
	panel.add("Center", this.message);
	add("Center", panel);
	ǖ(message);
    }

    /**
     * Sets the icon for a di message type.
     */
    public void Ǘ(di type) {
	if (type == di.___54)
	    icon.setText("(i)");
	else if (type == di.___55)
	    icon.setText("(!)");
	else
	    icon.setText("(x)");
    }

    public void ǖ(String message) {
	this.message.setText(message);
    }

    public boolean action(Event evt, Object arg) {
	if (evt.target == ę) {
	    hide();
	    return true;
	}
	return super.action(evt, arg);
    }
}
