/*
 * Forwards each event to the service's _̎ method and drops any IOException, so callers get no sign
 * of that failure.
 */
package atl.event;

import java.io.IOException;

public class EventSender {

 private ld service;

  public EventSender ( ld service) {
    this.service = service;
  }

  public void send ( Event event) {
      try {
          service._̎ ( event);
      } catch ( IOException except) {
      }
  }
}
