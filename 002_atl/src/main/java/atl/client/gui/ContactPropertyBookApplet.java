package atl.client.gui;

import atl.comm.i;
import atl.server.service.contact.pd;
import atl.util.qk;

import sunw.admin.avm.base.di;
import sunw.admin.avm.base.Context;

/**
 * <p><code><tt> ContactPropertyBookApplet</tt></code> is used to create a property book with information
 * about a Contact.
 */
public class ContactPropertyBookApplet extends MonitorApplet {

    /**
     * The contact is read from Context under "Contact", so it has to be stored there before this
     * applet is initialised.
     */
    protected pd contact;
    private ContactPropertyBook contactPanel;

    /**
     * Initializes this applet.
     */
    public void init() {
        qk.৳("In ContactPropertyBookApplet.init");

        super.init();


        this.contact = (pd)Context.ټ("Contact");
        add("Center", contactPanel = new ContactPropertyBook(this.contact, this, false));

        contactPanel.ϕ(contact.___7());
    }

     /**
      * Stops this applet, and cancels any outstanding requests.
      */
    public void stop() {
        qk.৳("In ContactPropertyBookApplet.stop");
        // A failure while cleaning up requests is only logged, so ธ.Ч() and super.stop() still
        // run.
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
        qk.৳("In ContactPropertyBookApplet.notifyRequestor");

        super.notifyRequestor(source, reply);
        i response = (i)reply;
        String requestType = response.ó();

        // Returning here ends handling before the request type is looked at.
        if (response.ø() == -2) {
            // something went wrong here so just return because nothing else to do
            return;
        }

        // Only "update" replies are acted on; a failed update shows an error dialog. Any other
        // type is only logged.
        if (requestType.equals("update")) {
            if (!response.ç()) {
                qk.৳("Failed to update the contact");
                DisplayInformationDialog.Ĵ(this, response.æ(),
                                "CONTACT UPDATE ERROR", di.___56);
            } else {
                qk.৳("Successfully updated the contact");
            }
        } else {
            qk.৳("Unexpected requestType: " + requestType);
        }
    } // notifyRequestor()
} // class ContactPropertyBookApplet
