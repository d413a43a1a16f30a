/*
 * Modeless dialog that places a ListVirtualTerminal above a row holding Close and Help buttons.
 * The shorter constructors chain to the four-argument one, filling in "Host" for the host and null
 * for suffix and ipaddr. action forwards Close and Help events to the parent window with postEvent
 * and returns that result, leaving all other actions unhandled; the public button fields let the
 * parent compare evt.target against them.
 */
package sunw.admin.avm.base;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Event;
import java.awt.Frame;
import java.awt.Panel;

/**
 * A virtual terminal dialog.
 */
public class VirtualTerminalDialog extends Dialog {
    static private final String VERSION = "@(#)ListVirtualTerminalDialog.java 1.7 96/10/02 SMI";

    private ListVirtualTerminal listTerminal;
    private Panel buttonPanel;
    public Button closeButton;
    public Button helpButton;

    /**
     * Construct a new VirtualTerminalDialog for the host "Host".
     */
    public VirtualTerminalDialog(Frame parent) {
        this(parent, "Host", null, null);
    }

    public VirtualTerminalDialog(Frame parent, String host) {
        this(parent, host, null, null);
    }

    public VirtualTerminalDialog(Frame parent, String host, String suffix) {
        this(parent, host, suffix, null);
    }

    public VirtualTerminalDialog(Frame parent, String host, String suffix,
                                String ipaddr) {
	// The false argument makes the dialog modeless, so the parent window stays usable while it is
	// open.
	super(parent, "Virtual Terminal", false);

	Container content;
        setLayout(new BorderLayout());

        content = new InsetPanel();
        content.setLayout(new BorderLayout());
	// The host, suffix and ipaddr values are passed on as given, including nulls from the shorter
	// constructors.
	listTerminal = new ListVirtualTerminal(host, suffix, ipaddr);
        content.add("Center", listTerminal);

        Container buttons = new InsetPanel();
	buttons.setLayout(new BorderLayout());
        buttons.add("North", new db(3, mb.Ƌ));

        buttonPanel = new Panel();
	buttonPanel.setLayout(new m());
	closeButton = Util.અ("Close");
	helpButton = Util.અ("Help");
	buttonPanel.add(closeButton);
	buttonPanel.add(helpButton);

	buttons.add("Center", buttonPanel);
        content.add("South", buttons);

	add("Center", content);
    }

    /**
     * Returns a list *that contains* a terminal.
     */
    public ListVirtualTerminal getList() {
        return listTerminal;
    }

    /**
     * Route Close and Help events to our parent.
     */
    public boolean action(Event evt, Object what) {
	// getParent() is the Frame given to the constructor; postEvent's result becomes this method's
	// result.
	if (evt.target == closeButton || evt.target == helpButton)
	    return getParent().postEvent(evt);
	else
	    return false;
    } // action(Event, Object)

    public String getVersion() {
        return VERSION;
    }
}
