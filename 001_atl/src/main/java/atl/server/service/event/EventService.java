/*
 * Routes each incoming request by its method name to startMonitor, stopMonitor or delete, and
 * answers any other name with an error reply. Each handler builds a fresh reply object in the
 * inherited field M, tags it with the method and the service name, and sends it through
 * M(request.ż, M). The service holds at most one DataObserver in monitor: startMonitor replaces
 * any existing one, and both stopMonitor and N() tear it down and null the field. Start and stop
 * are synchronized, so changes to monitor made through them do not interleave.
 */
package atl.server.service.event;

import atl.comm.RequestMonitor;
import atl.comm.ob;
import atl.event.Event;
import atl.event.ld;
import atl.event.sc;
import atl.server.Server;
import atl.server.service.Service;
import atl.server.service.DataObserver;
import atl.util.be;

import java.io.IOException;
import java.util.Vector;

public class EventService extends Service implements sc {

    DataObserver monitor;
   
    public EventService () {
    }

    /**
     * If an observer is live, ú is called on it and the field is cleared before the parent's N
     * runs.
     */
    public void N() {
        if (monitor != null) {
            monitor.ú();
            monitor = null;
        }
        super.N();
    }

    public void O(RequestMonitor request) {

        // Names are matched exactly and case-sensitively, and ź must not be null, or equals throws
        // a NullPointerException.
        String method = request.ź;
        if (method.equals("startMonitor")) {
            startMonitor(request);
        } else if (method.equals("stopMonitor")) {
            stopMonitor(request);
        } else if (method.equals("delete")) {
            delete(request);
        } else { 
            //do not recognize request
            M = new ob();
            // The unrecognised name is echoed back as the reply's method, together with an error
            // text.
            M.Ľ(method);
            M.Ķ("event.EventService");
            M.Ń("ERROR: Unknown method in EventService class");
            M.ķ();
            M(request.ż, M);
        }
    }

    void initialize() {
    }

    private synchronized void startMonitor(RequestMonitor request) {

        be.ϋ("in startMonitor for EventService");
        M = new ob();
        M.Ľ("startMonitor");
        M.Ķ("event.EventService");
        // Any earlier observer is shut down first, so a second startMonitor replaces the observer
        // rather than adding another.
        if (monitor != null) {
            monitor.ú();
            monitor = null;
        }
        monitor = new DataObserver(this, ΐ,
                                            M, request.ż);
        try {
            // A reply is sent from here only when õ throws; on success this method sends nothing
            // itself.
            monitor.õ();
        } catch (Exception e) {
            M.Ń("Exception: " + e);
            M.ķ();
            M(request.ż, M);
        }
        
        be.ϋ("Leaving startMonitor for EventService: " + L);
    }
    
    private synchronized void stopMonitor(RequestMonitor request) {

        be.ϋ("in stop monitor for EventService");
        M = new ob();
        M.Ľ("stopMonitor");
        M.Ķ("event.EventService");

        // When no observer exists, the reply carries an error text instead and is still sent
        // below.
        if (monitor != null) {
            M.Ł();
            M.ķ();
            monitor.ú();
            monitor = null;
        } else {
            M.Ń("DATA OBSERVER NOT FOUND");
        }
        M(request.ż, M);
    }

    private void delete(RequestMonitor request) {

        be.ϋ("In EventService.delete");
        M = new ob();
        M.Ľ("delete");
        M.Ķ("event.EventService");
        
        // ž must hold an h instance, or the cast throws a ClassCastException.
        if (request.ž != null) {
            h eventRequest = 
                (h)request.ž;
            Vector outEvents = eventRequest.getEvents();
            // An empty id list gets an error reply rather than a silent success.
            if (outEvents.size() != 0) {
                ld emgr = Server._̠();
                for (int i = 0; i < outEvents.size(); i++) {
                    String strEventId = (String)outEvents.elementAt(i);
                    Event event = new Event();
                    // For a non-numeric id only a log line is written; the loop still goes on to
                    // pass the same Event object to _̈.
                    try {
                        event.Ù(Integer.parseInt(strEventId));
                        event.Þ(request.Ż);
                    } catch (NumberFormatException e) {
                        be.ϋ("In delete exception: " + e);
                    }
                    // Each id is handled on its own: an IOException for one is logged and the loop
                    // moves on, and the batch reply below still reports Ł.
                    try {
                        emgr._̈(event);
                    } catch (java.io.IOException e) {
                        be.ϋ("Unable to delete event: " + 
                                           event.Û());
                    }
                }
                M.Ł();
                M.ķ();
            } else {
                M.Ń("Event "+
                "Delete must specify at least one event id");
                M.ķ();
            }
        } else {
            M.Ń("No event request received");
            M.ķ();
        }
        M(request.ż, M);
    }
}
