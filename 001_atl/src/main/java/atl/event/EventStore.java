/*
 * Wraps one Database and turns each DatabaseException into an EventException with the same
 * message. add, delete, get and getAll are synchronized on the store, so they never overlap one
 * another. open and close are not synchronized.
 */
package atl.event;

import atl.db.Database;
import atl.db.DatabaseException;

import java.util.Vector;

public class EventStore {
  Database database = new Database();

  public EventStore () {
  }

  public void close () {
    this.database.þ ();
  }

  public synchronized void add ( Event event) throws EventException {
    try {
      this.database.Ć (event);
    } catch (DatabaseException ape) {
      throw new EventException (ape.getMessage());
    }
  }

  public synchronized void delete ( Event event) throws EventException {
    try {
      // Only event.Ƥ() reaches the database, so the event's other fields play no part in the
      // delete.
      this.database.ă (event.Ƥ ());
    } catch ( DatabaseException ape) {
      throw new EventException (ape.getMessage());
    }
  }

  public void open ( String database) throws EventException {
    try {
      this.database.ü (database);
    } catch ( DatabaseException ape) {
      throw new EventException (ape.getMessage());
    }
  }

  /**
   * The database is queried by class name, which is "atl.event.Event" here, taken from a throwaway
   * instance.
   */
  public synchronized Vector getAll () throws EventException {
    Event instance = new Event ();
    String typeName = instance.getClass ().getName ();

    try {
      return this.database.Ă (typeName);
    } catch ( DatabaseException ape) {
      throw new EventException (ape.getMessage());
    }

  }

  public synchronized Event get ( Event toFind) throws EventException {
      try {
         // The cast throws ClassCastException if the entry found under that key is not an Event.
         Event event = (Event) this.database.Ā(toFind.Ƥ());
         return event;
      }
      catch (DatabaseException ape) {
         throw new EventException (ape.getMessage ());
      }

  }

}
