package atl.event;

import atl.util.be;

import java.io.IOException;
import java.util.Vector;

public class ld implements sc {

  private Vector queue = new Vector ();
  private EventSender sender;
  private EventProcessor processor;
  EventStore store = new EventStore ();


  public ld ( String databaseName) {
    try {
      this.store.open ( databaseName);
    } catch ( EventException except) {
    }
    this.sender = new EventSender ( this);
    this.processor = new EventProcessor ( this);
  }

  public void _̎ ( Event event) throws IOException {
      Event tmpEv = new Event(event);
      this.enqueue ( tmpEv);
  }
  public void _̈ ( Event event) throws IOException {
     Event tmpEv = new Event(event);
     tmpEv.Ö(Event.TYPE_DELETE);
     this.enqueue(tmpEv);
  }

  public void postAll ( Event[] event) throws IOException {
      for (int i=0; i<event.length; i++) {
        this.enqueue ( new Event(event[i]));
      }
  }

  public Vector _̋ () throws IOException {
      try {
          return this.store.getAll ();
      }
      catch (EventException except) {
          throw new IOException (except.getMessage());
      }
  }

  public Event getEvent ( Event toFind) throws IOException {
      try {
          return this.store.get (toFind);
      }
      catch (EventException except) {
          throw new IOException (except.getMessage());
      }
  }

  public EventSender _̉ () {
    return this.sender;
  }

  protected synchronized void enqueue ( Event event) {
      this.queue.addElement ( event);

      be.ω(new StringBuffer().append("<<Enqueue>> ").append(event.getId()).append(" [").append(event.getType()).append("]").toString()) ;
  }

  protected synchronized Event dequeue () {
      Event ret =  (Event) this.queue.firstElement ();
      this.queue.removeElementAt (0);

      be.ω(new StringBuffer().append("<<Dequeue>> ").append(ret.getId()).append(" [").append(ret.getType()).append("]").toString()) ;
      return ret;
  }

  protected synchronized boolean hasPending () {
    if ( this.queue.isEmpty ()) {
      return false;
    } else {
      return true;
    }
  }

    public synchronized void _̊() {
        this.processor.setShutdownFlag();
    }
}
