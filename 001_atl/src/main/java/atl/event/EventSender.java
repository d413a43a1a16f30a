package atl.event;

import java.io.IOException;

public class EventSender {

 private EventService service;

  public EventSender ( EventService service) {
    this.service = service;
  }

  public void send ( Event event) {
      try {
          service.post ( event);
      } catch ( IOException except) {
      }
  }
}
