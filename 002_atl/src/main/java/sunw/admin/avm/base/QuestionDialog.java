package sunw.admin.avm.base;

import java.awt.Frame;
import java.awt.Label;

/**
 * A question dialog: the message over Yes (ę), No (Ĝ) and Cancel (ě)
 * buttons; a subclass handles the answer.
 * Written for this build from its callers.
 */
public class QuestionDialog extends ButtonDialog {

    private Label message = new Label("", Label.LEFT);

    public QuestionDialog(Frame parent, String message, String title, boolean modal) {
	super(parent, title, modal, false, true, false);
	ę.setLabel("Yes");
	Ĝ.setLabel("No");
	ě.setLabel("Cancel");
	add("Center", this.message);
	й(message);
    }

    public void й(String message) {
	this.message.setText(message);
    }
}
