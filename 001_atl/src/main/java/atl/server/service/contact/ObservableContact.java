package atl.server.service.contact;

import atl.db.DatabaseException;
import atl.server.Server;
import atl.server.service.DataHandler;
import atl.util.be;
import atl.util.kc;

import java.util.Vector;

/**
 * The observable data handler for contacts.
 * <P>
 * When told to NOTIFY, it reads the full list of contacts from the
 * database and passes it to its observers.
 * 
 * @see      Observable
 */
public class ObservableContact  extends DataHandler {
    
    /********* PRIVATE INSTANCE DATA *********/
    
    private String runMode;

    /**
     * The base constructor
     */    
    public ObservableContact() {
        // runMode is not yet assigned here, so this line logs null.
        be.ϋ("In ObservableLibrary, runMode:'" + runMode + "'");
        runMode = kc.ƺ();
        
    }

    /**
     * Provides the current list of contacts to a new data observer.
     */
    public Vector getInitialConditions() {
        be.ϋ("IN GETINITIALCONDITIONS");
        // Null when the database read fails; the new observer then gets a packet with no data.
        return getContactList();
    }
 
    /**
     * A method to change the state of the observable to
     * start, stop, or notify.
     * <P>
     * Only NOTIFY does anything: it pushes the current contact list
     * to the observers.
     */
    synchronized public void changeTracking(int newState) {
        // START and STOP are ignored. Every NOTIFY resends the full list, not only the changes.
        if (newState == DataHandler.NOTIFY) {
          trackChanges();
        }
        else {
            be.ϋ("In ObservableContact.changeTracking do nothing for state: " + newState);
        }
    }

    // Reads all contacts from the database; null if that fails.
    private synchronized Vector getContactList() {
        Vector list = null;
        Contact sample = new Contact();
        Vector results = null;
		
        // Contacts are listed by the Contact class name.
        try {
            // get a list of contact objects
            list = Server._̩().Ă(sample.getClass().getName());
			be.ϋ("Size of contact vector: " + list.size());
        } catch (DatabaseException fe) {
            be.ϋ("Cannot get contact list");
            list = null;
        }
		
        return list;
    }
 
    /**
     * The Vector composed of the Contact objects has changed... notify observers
     * with the current list.
     */
    private void trackChanges() {
        Vector objects = null;

        be.ϋ( "In ObservableContact.trackChanges, runMode is:'" + runMode + "'" );
        objects = this.getContactList();
	 
        // An empty list still sends a packet, so subscribers hear that a change happened.
        if (objects == null) {
            objects = new Vector();
        }

        // Without setChanged, notifyObservers does nothing. Observers run on this thread while the
        // handler lock is held.
        setChanged();
        notifyObservers(objects);
        be.ϋ("Back from notifying observers: " + countObservers());
    }
}
