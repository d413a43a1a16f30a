package atl.event;

import java.io.IOException;

public class pd {

 private ld service;

  public pd ( ld service) {
    this.service = service;
  }

  public void send ( Event event) {
      try {
          service._̎ ( event);
      } catch ( IOException except) {
      }
  }
}
