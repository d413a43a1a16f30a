package sunw.admin.avm.base;

/**
 * This class is a synchronization monitor.
 * 
 * A client can call waitForLine() to be signaled by some external force.  The
 * monitor has two states: set and not set.  'Set' means that the monitor is
 * waiting for a signal; 'not set' means that either no one is waiting, or the
 * waiter has already been signaled.
 *
 */

class ji {

    private static final String version =
    "@(#)Monitor.java 1.4 96/10/02 SMI";
    
    private boolean signaled = false;

    public ji() {
    }

    public synchronized void waitForLine() throws InterruptedException {
	signaled = true;
	wait();
    }

    public synchronized void finishInput() {
	signaled = false;
	notify();
    }

    public synchronized boolean isActive() {
	return signaled;
    }

    public String getVersion() {
	return version;
    }
}
