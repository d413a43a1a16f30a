package atl.server.service.contact;

import atl.comm.RequestMonitor;
import atl.comm.ob;
import atl.db.KeyRecord;
import atl.db.DatabaseException;
import atl.event.Event;
import atl.event.ld;
import atl.server.Server;
import atl.server.service.DataHandler;
import atl.server.service.DataObserver;
import atl.server.service.Service;
import atl.util.be;

import java.io.IOException;

/**
 * This is the service for a Contact object. It provides
 * the ability to create, modify, and delete the object as well as 
 * subscribing for (even obtaining) details of contacts in the system.
 *   
 */
public class ContactService extends Service implements ContactServiceConstants {

    /******* PUBLIC INSTANCE DATA *******/
    DataObserver dataObserver;
    ob response;
    
    /**
     * The method for clean up of the service.
     * <P>
     * Here we will stop and drop the observer.
     *
     * @see      DataObserver
     */
    public void N() {
        // The observer is stopped before the base stop, so it detaches from its handler and no
        // longer writes through this service.
        if(dataObserver != null) {
            dataObserver.ú();
            dataObserver = null;
        }
        super.N();
    }
    
    /**
     * The method used by the ServerThread for servicing the 
     * request.
     * <P>
     * Dispatches on the requested method name.
     *
     * @param request the unique request for this service
     */
    public void O(RequestMonitor request) {
        // A null method name throws NullPointerException. The names compared are literals matching
        // ContactServiceConstants.
        String method = request.ź;
        if (method.equals("startMonitor")) {
            startMonitor(request);
            return;
        } else if (method.equals("stopMonitor")) {
            stopMonitor(request);
            return;
        } else if (method.equals("create")) {
            create(request);
            return;
        } else if (method.equals("update")) {
            update(request);
            return;
        } else if (method.equals("delete")) {
            delete(request);
            return;
        } else {
            this.response = new ob();
            this.response.Ľ(method);
            this.response.Ķ(SERVICE_NAME);
            this.response.Ń("ERROR: Unknown method in ContactService class");
            this.response.ķ();
            M(request.ż, this.response);
            return;
        }
    }
    
    /**
     * Reset any instance data here.  Currently does nothing.
    */
    void reset() {

    }

    /**
     * Start up the monitor for observing changes in object state.
     * <P>
     * Any existing observer is stopped and a new one is attached to
     * the contact data handler.
     */
    synchronized private void startMonitor(RequestMonitor request) {
        be.ϋ("in startMonitor for ContactService");
        // Each request gets its own response object. The observer keeps this one, so later replies
        // do not overwrite its packets.
        this.response = new ob();
        this.response.Ľ("startMonitor");
        this.response.Ķ(SERVICE_NAME);
        // Only one observer per service; a repeated startMonitor replaces the old one.
        if (dataObserver != null) {
            dataObserver.ú();
            dataObserver = null;
        }
        
        // The observer writes under this request's id. On success, the initial snapshot sent
        // inside õ is the only reply.
        dataObserver = new DataObserver(this, OBSERVABLE_CLASS_NAME, this.response,request.ż);
        try {
            dataObserver.õ();
        } catch (Exception e) {
            // Only a failure gets a direct reply here.
            this.response.Ń("Exception: " + e);
            this.response.ķ();
            M(request.ż, this.response);
        }
        be.ϋ("Leaving startMonitor for ContactService: " + L);
    }

    /**
     * stop the monitor for observing changes in object state.
     */
    synchronized private void stopMonitor(RequestMonitor request) {
        be.ϋ("in stop monitor for ContactService");
        this.response = new ob();
        this.response.Ľ("stopMonitor");
        this.response.Ķ(SERVICE_NAME);
        if (dataObserver != null) {
            // The success reply is sent after the observer is detached.
            this.response.Ł();
            this.response.ķ();
            dataObserver.ú();
            dataObserver = null;
        } else {
            this.response.Ń("DATA OBSERVER NOT FOUND");
        }
        M(request.ż, this.response);
    }

    /**
     * Creates a new contact in the database from the request,
     * notifies observers and logs an event.
     */
    private void create(RequestMonitor request) {
        // the object for the update
        Contact theContact = null;
        be.ϋ("In ContactService.create");

        this.response = new ob();
        this.response.Ľ("create");
        this.response.Ķ(SERVICE_NAME);

        // ž must be a ContactRequest, or this throws ClassCastException.
        if (request.ž != null) {
            // pull contact from request
            theContact = ((ContactRequest) request.ž).getContact();
            if (theContact != null) {
                try {
				    be.ϋ("contact = " + theContact.toString());
                    // Only a DatabaseException is answered as an error; that path returns before
                    // observers are notified.
                    K.Ć(theContact);
                } catch (DatabaseException fe) {
                    be.ϋ("Cannot create entry " + fe);
                    this.response.Ń("Cannot create entry: " + fe);
                    this.response.ķ();
                    this.M(request.ż, this.response);
                    return;
                }
                // success
                this.response.Ł();
                this.response.ķ();
                // Tell the data handler to notify its observers there are changes
                be.ϋ("Contact object created in database; notify observers");
                // NOTIFY runs the observer writes on this thread, so subscribers get the new list
                // before this reply. A null handler here throws NullPointerException before the
                // reply is sent.
                ObservableContact obdh = (ObservableContact) DataHandler.getDataHandler(OBSERVABLE_CLASS_NAME);
                // notify the observers of the change
                obdh.changeTracking(DataHandler.NOTIFY);
                // generate something for the event log
                generateEvent(
                CREATED_EVENT,
                request.Ż,
                "Contact Name: " + theContact.getName()
                );
            } else {
                this.response.Ń("A contact object must be provided");
                this.response.ķ();
            }
        } else {
            this.response.Ń("No contact request received");
            this.response.ķ();
        }
        this.M(request.ż, this.response);
        return;
    }
        
    /**
     * Updates the contact from the request in the database,
     * notifies observers and logs an event.
     */
    private void update(RequestMonitor request) {
        Contact obj = null;
        Contact objCopy = null;
        be.ϋ("In ContactService.update");
        this.response = new ob();
        this.response.Ľ("update");
        this.response.Ķ(SERVICE_NAME);
        // is there an object?
        if (request.ž != null) {
            obj = ((ContactRequest) request.ž).getContact();
            // make sure there is a contact object
            if (obj != null) {
                try {
                    K.ą(obj);
                } catch (DatabaseException fe) {
                    be.ϋ("Cannot update entry " + fe);
                    this.response.Ń("Cannot update entry; exception: " + fe);
                    this.response.ķ();
                    this.M(request.ż, this.response);
                    return;
                }
                // we did it!
                this.response.Ł();
                // Unlike create, the reply carries the updated contact and no ķ.
                this.response.Ŀ(obj);
                // Tell the data handler to notify its observers there are changes
                be.ϋ("Contact object updated in database; notify observers");
                // Same ordering as create: subscribers are written to before this reply is sent.
                ObservableContact obdh = (ObservableContact) DataHandler.getDataHandler(OBSERVABLE_CLASS_NAME);
                // notify the observers of the change
                obdh.changeTracking(DataHandler.NOTIFY);
                // generate something for the event log
                generateEvent(
                UPDATED_EVENT,
                request.Ż,
                "Contact Name: " + obj.getName()
                );
            } else {
                this.response.Ń("No contact object in contact request");
                this.response.ķ();
            }
        } else {
            this.response.Ń("No contact request received");
            this.response.ķ();
        }
        this.M(request.ż, this.response);
        return;
    }
  
    /**
     * The deletion method removes an object from the data store, using the
     * id given in the request as the key, then notifies observers and
     * logs an event.
     */
    private void delete(RequestMonitor request) {
        int oid = -1;
        Contact obj = null;
        be.ϋ("In ContactService.delete");
        this.response = new ob();
        this.response.Ľ("delete");
        this.response.Ķ(SERVICE_NAME);
        // is there an object id
        if (request.Ź != null) {
            try {
			    // Ź must be a decimal id; e.g. "abc" gets an error reply.
			    oid = Integer.parseInt(request.Ź);
				// The Contact class name is the key type, the same one ObservableContact lists by.
				String cName = new Contact().getClass().getName();
				be.ϋ("className = " + cName);
                KeyRecord cookie = new KeyRecord(cName, oid, "");
			    // The contact is fetched before removal so its name is available for the event
			    // log.
			    obj = (Contact) K.Ā(cookie);
                // remove the object
                K.ă(cookie);
            } catch (NumberFormatException nfe) {
                be.ϋ("Cannot delete entry " + request.Ź + nfe);
                this.response.Ń("Cannot delete entry " + request.Ź + nfe);
                this.response.ķ();
                this.M(request.ż, this.response);
                return;
            } catch (DatabaseException fe) {
                be.ϋ("Cannot delete entry " + request.Ź + fe);
                this.response.Ń("Cannot delete entry " + request.Ź + fe);
                this.response.ķ();
                this.M(request.ż, this.response);
                return;
            }
            this.response.Ł();
            this.response.ķ();
            // The reply echoes the id string as received.
            this.response.ļ(request.Ź);
            // Tell the data handler to notify its observers there are changes
            ObservableContact obdh = (ObservableContact) DataHandler.getDataHandler(OBSERVABLE_CLASS_NAME);
            // notify the observers of the change
            obdh.changeTracking(DataHandler.NOTIFY);
            // generate something for the event log
            generateEvent(
            DELETED_EVENT,
            request.Ż,
            "Contact Name: " + obj.getName()
            );
        } else {
            this.response.Ń("Contact Delete must specify a contact id");
            this.response.ķ();
        }
        this.M(request.ż, this.response);
        return;
    }
    
    //
    //  Events: Creation, Modification, Deletion
    //
    public void generateEvent(String type, String user, String desc) {
        be.ϋ("In ContactService.generateEvent");
        Event event = new Event();
        event.Ú(0);
        event.Ö(1);
        event.Þ(user);
        event.ã(type);
        event.ß(desc);
        // log the event
        ld logger = Server._̠();
        // A logging failure is only logged; the reply to the request is unaffected.
        try {
            logger._̎(event);
        } catch (IOException ioEx) {
            be.ϋ( "Unable to log event: " + event.á());
        }
    }
}
