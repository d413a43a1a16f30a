package sunw.admin.avm.base;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.Label;
import java.awt.Panel;

/**
 * The header line of an AvmApplet: a message and a status text, in the
 * font named by its first argument (AvmApplet names "Bauhaus"; a font
 * this machine lacks falls back to the default one).
 * Written for this build from its callers.
 */
public class AppletHeader extends Panel {

    private Label message = new Label("", Label.LEFT);
    private Label status = new Label("", Label.RIGHT);

    public AppletHeader(String fontName, String status) {
	super();
	setLayout(new BorderLayout());
	setFont(new Font(fontName, Font.BOLD, 12));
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
