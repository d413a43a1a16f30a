/*
 * Runs a thread, started by its own constructor, that waits up to two seconds and then drains the
 * service's pending queue. Events of type TYPE_DELETE are deleted from service.store and all other
 * events are added to it. Each event is then passed to Ţ on the ObservableEvent data handler, even
 * when the store call failed.
 */
package atl.event;

import atl.server.service.event.ObservableEvent;
import atl.server.service.DataHandler;
import atl.util.be;
import atl.util.kc;

public class EventProcessor extends Thread {

  private ld service;
  /**
   * This flag is static, so one setShutdownFlag call stops every processor. The loop only checks
   * it after the current wait and drain have finished.
   */
  private static boolean shutdownRequested = false;


  public EventProcessor ( ld service) {
    super ( "Event Processor");

      be.ω ( "Starting Event Processor...");
      this.service = service;
    this.start ();
  }

  /**
   * run holds the monitor except while it is inside wait, so setShutdownFlag, which is also
   * synchronized, can only get the lock between drains. Interrupts are ignored.
   */
  public synchronized void run () {
     be.ω ( "Event Processor Thread Running!");
     while (shutdownRequested == false) {
       try {
	 this.wait (2000);
       } catch (InterruptedException ie) {
       }
       while (this.service.hasPending ()) {
	 Event event = this.service.dequeue ();
            try {
	      if (event.getType() == Event.TYPE_DELETE) {
                 this.service.store.delete(event) ;
              }
              else {
                 this.service.store.add(event) ;
		}
            }
            catch (EventException except) {
               be.ω (except.getMessage());
	    }
	    ((ObservableEvent)DataHandler.getDataHandler(kc.Ƴ()))
	    .Ţ(event);
       }
     }
     be.ω ( "Event Processor Thread Exiting");
  }
  public synchronized void setShutdownFlag () {
      be.ω("In EventProcessor.setShutdownFlag");
     shutdownRequested = true;
  }
}
