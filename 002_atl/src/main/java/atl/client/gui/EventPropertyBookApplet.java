package atl.client.gui;

import atl.event.sb;
import atl.util.qk;

import java.util.Date;

import sunw.admin.avm.base.Context;

/**
 * <p><code><tt> EventPropertyBookApplet</tt></code> is used to create a property book with information
 * about a system Event.
 */
public class EventPropertyBookApplet extends MonitorApplet {

    protected sb event;

    private EventPropertyBook eventPanel;

    /**
     * Initializes this applet.
     */
    public void init() {
        qk.৳("In EventPropertyBookApplet.init");

        super.init();

        this.event = (sb)Context.ټ("Event");
        // Without an "Event" entry in Context no panel is added, and the applet stays empty.
        if (this.event == null) {
            qk.৳("No event was selected and therefore this applet cannot be created correctly.");
            return;
        }
        add("Center", eventPanel = new EventPropertyBook(this.event, this));

        // The value is read as milliseconds since the epoch. A value of -1 leaves the book without
        // this heading.
        long dateInMillis = event.Ƈ();
        if (dateInMillis != -1) {
            eventPanel.ϕ("Event: " + new Date(dateInMillis).toLocaleString());
        }
    }

     /**
      * Stops this applet, and cancels any outstanding requests.
      */
    public void stop() {
        qk.৳("In EventPropertyBookApplet.stop");
        try{
            ท.ହ();
        }
        catch(Exception e){
            qk.৲("Failed to cleanup outstanding requests" + e);
        }
        ธ.Ч();
        super.stop(); // always call last
    }

    /**
     * Notify this object when updates occur
     */
    public void notifyRequestor(Object source, Object reply) {
        qk.৳("In EventPropertyBookApplet.notifyRequestor");

        // No replies are handled here beyond what the base class does.
        super.notifyRequestor(source, reply);
    } // notifyRequestor()
} // class EventPropertyBookApplet
