package sunw.admin.avm.base;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.Label;
import java.awt.Panel;

/**
 * The header line of an AvmApplet: a title, a message and a status text.
 * Written for this build from its callers.
 */
public class eg extends Panel {

    private Label message = new Label("", Label.LEFT);
    private Label status = new Label("", Label.RIGHT);

    public eg(String title, String status) {
	super();
	setLayout(new BorderLayout());
	Label titleLabel = new Label(title == null ? "" : title);
	titleLabel.setFont(new Font("Dialog", Font.BOLD, 12));
	add("West", titleLabel);
	add("Center", message);
	add("East", this.status);
	ѳ(status);
    }

    public void ѳ(String status) {
	this.status.setText(status == null ? "" : status);
	invalidate();
    }

    public void Ѵ(String message) {
	this.message.setText(message == null ? "" : message);
	invalidate();
    }
}
