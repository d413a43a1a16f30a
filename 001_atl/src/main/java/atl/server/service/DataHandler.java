package atl.server.service;

import atl.util.be;

import java.util.Hashtable;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

/**
 * This class provides part of an implementation of an observable data
 * paradigm. This is a general class that will
 * most likely require modification for a specific purpose.
 * <P>
 * This abstract implementation extends Observable and provides a 
 * getInitialConditions() method for observers.
 * <P>
 * It is used as the base class for data handlers. The handler class will
 * determine how it controls notification events by defining the
 * changeTracking() and getInitialConditions() methods.
 *  
 * @see      Observable
 */
public abstract class DataHandler extends Observable {

    /**
     * The events or condition states passed to changeTracking.
     */
    public final static int START  = 0;
    /**
     * ThreadData.changeTracking treats 0 as start and every other value as stop, so NOTIFY (2)
     * reaches its stop branch, not a notify.
     */
    public final static int STOP   = 1;
    public final static int NOTIFY = 2;
    
    //
    // Private static data
    //
    private static Hashtable handlers = new Hashtable();

    //
    // Constructors
    //
    /**
     * The base constructor
     */
    public DataHandler() {
    }

    //
    // Methods
    //

    /**
     * This method obtains the initial conditions of the data.
     * <P>
     * This method must be implemented by any subclass. It is called when 
     * an observer is first set up, so new observers pick up the current data.
      * 
     */
    public abstract Vector getInitialConditions();
    
    /**
     * A method to perform any initialization code necessary to start up the handler.
     * <P>
     * A handler that fails to initialize signals it by throwing an exception.
     */
    public void initialize() throws Exception {
    }
    
    /**
     * This is the method that will be called to get conditions desired by a notificaiton event
     * to an observer.  The base version returns null.
     */
    public Vector getConditions() {
        return null;
    }
    
    /**
     * A synchronized version of the method to add an observer to the list.
     * <P>
     * The object passed must be a DataObserver. It is sent the initial
     * conditions and then tracking is started.
     *  
     * @see    Observer
     */    
    synchronized public void addObserver(Observer observer) {

        be.ϋ("Added an observer of data");
        // tightly coupled cheap hack!!!!!!
        DataObserver newObserver = (DataObserver) observer;
        // The cast above throws ClassCastException for any observer that is not a DataObserver,
        // before anything is registered. Order: register, then send the snapshot, then start
        // tracking.
        super.addObserver(observer);
        // The snapshot may be null or empty; writeData then sends a packet with no data.
        Vector initCond = getInitialConditions();
        // tell the guaranteed handshake observer the initial conditions
        newObserver.writeInitialData(initCond);
        changeTracking(START);
        
    }

    /**
     * Removes an observer; when no observers are left, tracking is stopped.
     */
    public void deleteObserver(Observer observer) {

        // STOP is sent whenever the count is zero after the call, including when the observer was
        // never registered.
        super.deleteObserver(observer);
        be.ϋ("Deleted an observer from data, num:" + countObservers());
        if (countObservers() == 0) {
            be.ϋ("Time to stop tracking");
            changeTracking(STOP);
        }

        Object oldObserver = null;
    }

    /**
     * A synchronized method to change the state of the observable to
     * start, stop, or notify.  A unique implementation of this method
     * must be provided in the domain-specific subclass and called accordingly.
     *
     * @param   state  , must be one of: START,STOP,NOTIFY
     */
    synchronized protected void changeTracking(int state) {

    }
    
    /**
     * This method tries to find the data handler of the class 
     * named by dataHandlerClassName. If it can't find one, it tries
     * to create one and then stores it
     */
    public static DataHandler getDataHandler(String dataHandlerClassName) {
        // The lock on the shared table makes lookup, creation and initialization one step, so
        // concurrent callers for one name get a single instance. A slow initialize blocks every
        // lookup.
        synchronized(handlers) {
            be.ϋ("in getDataHandler theClassName: " + dataHandlerClassName);
            DataHandler obdh = (DataHandler) handlers.get(dataHandlerClassName);
            if (obdh == null) {
                // create the suckarella
                try {
                    // The name must name a DataHandler subclass with a public no-argument
                    // constructor. Any failure here is logged and returns null, and nothing is
                    // stored.
                    Class obdhClass = Class.forName(dataHandlerClassName);
                    obdh = (DataHandler)obdhClass.newInstance();
                } catch(Exception e) {
                    be.ϔ(e);
                    return null;
                }
                // store it
                DataHandler.putDataHandler(dataHandlerClassName, obdh);
                // initialize it
                try {
                    // The handler is stored before initialize runs. On failure it is removed so
                    // the next call tries again, and this call returns null.
                    obdh.initialize();
                } catch(Exception e) {
                    be.Ϡ("Data initialization error");
                    DataHandler.removeDataHandler(dataHandlerClassName);
                    obdh = null;
                }
            }
            // Callers must handle null.
            return obdh;
        }
    }
    /**
     * This method inserts the data handler into the hashtable
     * 
     * @param theClassName name of the class holding the data handler
     * @param dh the instance
     */
    public static void putDataHandler(String theClassName, DataHandler dh) {
        // Replaces any handler already stored under the same name.
        handlers.put(theClassName, dh);
    }
    /**
     * This method removes a particular data handler from the hashtable.
     * @param theClassName the key associated with the handler
     */
    public static void removeDataHandler(String theClassName) {
        handlers.remove(theClassName);
    }
    
}
