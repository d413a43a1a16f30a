/*
 * Supplies the current event list as a starting snapshot and passes each event given to Ţ on to
 * the registered observers, wrapped in a one-element Vector. If the event list cannot be loaded,
 * the snapshot is an empty Vector.
 */
package atl.server.service.event;

import atl.event.Event;
import atl.event.ld;
import atl.server.Server;
import atl.server.service.DataHandler;
import atl.util.be;
import atl.util.kc;

import java.io.IOException;
import java.util.Vector;

/**
 * Notifies its observers of events.
 */
public class ObservableEvent extends DataHandler {

    /**
     * Read once at construction from kc.ƺ(); in this class it only appears in log lines.
     */
    private String runMode;

    public ObservableEvent() {
        runMode = kc.ƺ();
        be.ϋ("In ObservableEvent, runMode:'"+runMode+"'");
    }


    public Vector getInitialConditions() {
        be.ϋ("In ObservableEvent.getInitialConditions");
        // the current event table
        
        Vector events;
        try {
            ld emgr = Server._̠();
            events = emgr._̋();
        } catch (IOException e) {
            be.ϋ("Exception in ObservableEvent.getInitialConditions: "
                                + e);
            // On an IOException the caller gets an empty list, not an exception.
            events = new Vector();
        }
        return events;
    }

    /**
     * Synchronized so that the setChanged and notify steps of concurrent calls do not interleave.
     */
    public synchronized void Ţ(Event event) {
        be.ϋ("In EventService.notifyEvent");
        trackChanges(event);
    }

    private void trackChanges(Event event) {
        be.ϋ("In ObservableEvent.trackChanges, runMode is:'"+runMode+"'");

        //send event in response
        Vector vevent = new Vector();
        // Observers get a Vector with just this one event, the same shape as the
        // initial-conditions list.
        vevent.addElement(event);
        setChanged();
        notifyObservers(vevent);
        be.ϋ("Back from notifying observers: " + countObservers());
    }
}
