/*
 * Checked exception that EventStore throws in place of each DatabaseException, carrying the same
 * message.
 */
package atl.event;

public class EventException extends Exception {

  public EventException() {
  }

  public EventException (String reason) {
    super (reason);
  }
}
