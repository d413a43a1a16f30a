package atl.server.service;

import atl.util.be;

/**
 * This class provides part of an implementation of a observable data
 * paradigm.  It adds a thread of execution to the data handler class,
 * which is started when tracking is turned on.
 * <P>  
 * This is a general class that will most likely require modification for a specific purpose. 
 * 
 * @see      Observable
 * @see      Observer
 *
 */
public abstract class ThreadData extends DataHandler implements Runnable {
    
    //
    // Instance data
    //
    boolean tracking;
    /**
     * These flags are read and written only through the synchronized accessors below.
     */
    boolean active;
    boolean shutdown;
    protected Thread thread;
    boolean refreshPending;
    boolean interrupted;
    boolean polling;

    //
    // Constructors
    //

    /**
     * The base constructor
     */
    public ThreadData() {
        tracking = false;
        active = false;
        shutdown = false;
    }
    
    //
    // Methods
    //
    
    /**
     * A synchronized setter method to keep the state consistent.
     */
    synchronized public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * A synchronized getter method to keep the state consistent.
    */
    synchronized public boolean isActive() {
        return active;
    }

    /**
     * A synchronized setter method to keep the state consistent.
     */
    synchronized public void setTracking(boolean tracking) {
        this.tracking = tracking;
    }

    /**
     * A synchronized getter method to keep the state consistent.
     */
    synchronized public boolean isTracking() {
        return tracking;
    }

    /**
     * An interface method to provide the ability to turn tracking on and off.
     * <P>
     * Here, the interface is just on (0) and off (any other value).
     */
    synchronized public void changeTracking(int track) {
        // check the arg... if it is 0 then call startTracking
        if (track == 0) {
            // 0 is START. STOP (1) and NOTIFY (2) both go to stopTracking, which here only logs.
            startTracking();
        } else {
            stopTracking();
        }
    }
    
    /**
     * A synchronized setter method to keep the state consistent.
     */
    synchronized public void setShutdownFlag() {
        be.ϋ("In ThreadData.setShutdownFlag");
        shutdown = true;
    }
    
    /**
     * A synchronized getter method to keep the state consistent.
     */
    synchronized public boolean isShutdown() {
        return shutdown;
    }
    
    
    /**
     * A private method spawning and starting the event-driven thread.
     * <P>
     * The method spawns a separate thread and starts execution.
     */
    synchronized private void startTracking() {
        be.ϋ("In ThreadData.startTracking");
        // At most one thread per handler. thread is never reset here, so a later START does not
        // start a thread that has already ended.
        if (thread == null) {
            thread = new Thread(this);
            thread.start();
        }
    }

    /**
     * The run method on the spawned event-driven thread.
     */
    public void run() {
    }
  
    /**
     * A private method stopping the event-driven thread.
     */
    private synchronized void stopTracking() {
        be.ϋ("In ThreadData.stopTracking");
    }

    /**
     * A synchronized setter method: a refresh (a poll now) is pending or not.
     */
    synchronized public void setRefreshPending(boolean pending) {
        refreshPending = pending;
    }

    /**
     * Whether a refresh was requested; the request is taken by the asker.
     */
    synchronized public boolean isRefreshRequested() {
        // Read and clear: the first caller takes the request, and later calls return false until
        // it is set again.
        boolean requested = refreshPending;
        refreshPending = false;
        return requested;
    }

    /**
     * Whether the thread was woken to poll again at once; the wake-up is taken by the asker.
     */
    synchronized public boolean wasInterrupted() {
        // Same read-and-clear rule as isRefreshRequested.
        boolean wasInterrupted = interrupted;
        interrupted = false;
        return wasInterrupted;
    }

    /**
     * A synchronized setter method to keep the state consistent.
     */
    synchronized public void setPolling(boolean polling) {
        this.polling = polling;
    }

    /**
     * Whether the thread is asked to stop.
     */
    synchronized public boolean isStopRequested() {
        // Only the shutdown flag counts; tracking and active are not consulted.
        return isShutdown();
    }

    /**
     * Asks for a refresh: the thread polls again at the end of its current wait step.
     */
    public void ˏ(boolean refresh) {
        setRefreshPending(refresh);
    }

    /**
     * Wakes the thread to poll again at once, after the data changed.
     */
    synchronized public void ˑ(boolean wake) {
        // The flag is kept even when there is no thread yet. ˑ(false) clears a pending wake
        // without interrupting.
        interrupted = wake;
        if (wake && thread != null)
            thread.interrupt();
    }

    /**
     * Stops the thread.
     */
    synchronized public void ˎ() {
        // The flag is set before the interrupt, so a woken thread sees it. It is never cleared.
        setShutdownFlag();
        if (thread != null)
            thread.interrupt();
    }
}
