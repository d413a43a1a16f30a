package atl.client.gui;

import atl.client.request.CreateContactRequest;
import atl.client.request.DeleteContactRequest;
import atl.client.request.StartContactMonitorRequest;
import atl.client.request.UpdateUserRequest;
import atl.comm.i;
import atl.server.service.contact.pd;
import atl.util.ke;
import atl.util.qk;

import java.awt.Image;
import java.net.MalformedURLException;
import java.util.Vector;

import sunw.admin.avm.base.di;
import sunw.admin.avm.base.TopLevelContentManager;
import sunw.admin.avm.base.Util;
import sunw.admin.avm.base.Context;
import sunw.admin.avm.base.wk;

/**
 * Title:        Contact List
 * Description:  This is a contact list.
 */
public class ContactListApplet extends MonitorApplet {

    /**
     * The contact list is held here and also stored in Context under "ContactList", so a later
     * init of this applet can show it at once instead of waiting for the server.
     */
    private TopLevelContentManager mainPanel;
    private ContactContentManager contactsView;
    private wk header;
    private pd contact;
    private ContactTableData contactList;
    private Image contactIcon20; // image that'll be displayed in the header
    private Image  contactIcon16; // images displayed in the tree/table

     /**
      * Initialize this object.
      */
    public void init() {
        qk.৳("In ContactListApplet.init");

        super.init();

        // load image...
        try{
            // Both icons are loaded before any of the GUI is built. A bad URL returns from init
            // before the main panel is added, so the applet stays empty.
            contactIcon20 = Context.ٽ("./images/ContactIcon20x20.gif", this);
            contactIcon16 = Context.ٽ("./images/ContactIcon16x16.gif", this);
        }
        catch(MalformedURLException ex){
            qk.৲("Could not load in the contact image " + ex);
            return;
        }

        // now set up the initial gui...
        this.add("Center", mainPanel = new TopLevelContentManager());
        header = (wk)(mainPanel.ѽ());
        header.ਜ( contactIcon20);
        header.ਢ(  "Contact List");
        header.ਣ( null);

        // Only the value "admin", compared without regard to case, gets the create menu; any other
        // value sets no menu at all.
        if (ถ.equalsIgnoreCase("admin")) {
            header.ਏ(new CreateMenu(this));
        }
        else {
            header.ਏ(null);
        }

        // nab the contact list from the object store
        contactList = ((ContactTableData)Context.ټ("ContactList"));

        contactsView = new ContactContentManager("Contacts", null, this);
        mainPanel.add("Center", contactsView);
        mainPanel.Ѽ(contactsView);
        // A list cached in Context lets the view fill at once. Without one, the applet is disabled
        // and shows the wait state until notifyRequestor handles a reply.
        if (contactList != null) {
            contactsView.آ();
        } else {
            // we ask the user to please wait
            this.disable();
            Util.ચ(true, this);
        }
    }

     /**
      * Start this object.
      */
    public void start() {
        qk.৳("In ContactListApplet.start");

        super.start(); // always call before others...
        // start the contact list monitor request...
        retrieveContactList();
    }

    /**
     * This method will stop all communication with the server
     * when this applet leaves the screen.
     */
    public void stop() {
        qk.৳("In ContactListApplet.stop");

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
     * The list comes back later through notifyRequestor. If the request cannot be submitted, a
     * warning is shown and no reply will arrive to end the wait state set in init.
     */
    private void retrieveContactList() {
        qk.৳("In ContactListApplet.retrieveContactList");

        try{
            ท.ଽ (new StartContactMonitorRequest(this, this.ธ));
        }
        catch(Exception e){
            qk.৲("Could not invoke the request to retrieve the list of contacts" + e);
            DisplayInformationDialog.Ĵ(this, ke._̞(3, 0),
                                                    "Warning", di.___55);
        }
    }

    /**
     * The outcome of the delete arrives in notifyRequestor, which shows a dialog only when it
     * failed.
     */
    public void ӥ(String contactName) {
        qk.৳("In ContactList.deleteContact");

        try{
            ท.ଽ (new DeleteContactRequest(this, this.ธ, contactName));
        }
        catch(Exception e){
            qk.৲("Could not invoke the request to delete the contact" + e);
            DisplayInformationDialog.Ĵ(this, ke._̞(3, 0),
                                                    "Warning", di.___55);
        }
    }

     /**
      * Notify this object.
      */
    public void notifyRequestor(Object source, Object reply) {
        qk.৳("In ContactListApplet.notifyRequestor");

        super.notifyRequestor(source, reply);
        i response = (i)reply;
        String requestName = response.ó();
        boolean requestSuccess = response.ç();

         // Returning here also skips the enable step at the end, so an applet that is waiting
         // stays disabled.
         if (response.ø() == -2) {
             // something went wrong here so just return because nothing else to do
             return;
         }

        // handle the results of the different requests being processed.
        //// if a ContactMonitorRequest...
        if(source instanceof StartContactMonitorRequest &&
           requestName.equals("startMonitor")) {
            // A successful reply without data still replaces the list with an empty one. It also
            // shows a notice built from the ต value.
            if(requestSuccess) {
                qk.৳("Successful Notification from ContactMonitorRequest");
                Vector listOfContacts;
                // if there is a list of contacts defined we retrieve it
                if (response.ñ()) {
                    listOfContacts = (Vector)response.ë();
                } else {
                    // create an empty vector
                    listOfContacts = new Vector();
                    String msg = ke._̞(0,0) + ต;
                    DisplayInformationDialog.Ĵ(this, msg,
                        "CONTACT REQUEST STATUS",
                        di.___54);
                }
                // make a new contact list and update the display
                contactList = null;
                // The new table is stored back under "ContactList" so other readers of Context see
                // the same list.
                contactList = new ContactTableData(listOfContacts, contactIcon16);
                contactsView.آ();
                Context.ٷ("ContactList", contactList);
            }
            else {
                qk.৲("The request for the list of contacts failed with the following status: "
                                             + response.æ());
            }
        }
        else if( source instanceof DeleteContactRequest ) {
            qk.৳("Received response from delete request");
            if( !response.ç() ) {
                qk.৳("Delete failed -- Pop up an error dialog");
                DisplayInformationDialog.Ĵ(this, response.æ(),
                    "CONTACT DELETE ERROR",
                    di.___56);
            }
        }
        else if( source instanceof CreateContactRequest ) {
            qk.৳("Received response from create contact request");
            if( !response.ç() ) {
                qk.৳("Create failed -- Pop up an error dialog");
                DisplayInformationDialog.Ĵ(this, response.æ(),
                    "CONTACT CREATE ERROR",
                    di.___56);
            }
        }
        else if( source instanceof UpdateUserRequest) {
            qk.৳("Received response from update preferences request");
            if( !response.ç() ) {
                DisplayInformationDialog.Ĵ(this, response.æ(),
                    "USER PREFERENCE UPDATE ERROR",
                    di.___56);
            }
        }
        // must enable sidebar components...
        if (!isEnabled ()) {
            this.enable();
            Util.ચ(false, this);
        }
    }

    /**
     * @return the current contact list.
     */
    public ContactTableData Ӧ() {
        // This is null until the first successful list reply, unless a list was cached in Context
        // at init.
        return contactList;
    }

}
