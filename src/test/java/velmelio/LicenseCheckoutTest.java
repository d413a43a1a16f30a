package velmelio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.InetAddress;
import java.net.ServerSocket;

import org.junit.jupiter.api.Test;

import stubs.RefusingLicenseServer;

// A check-out the way atl.server.Server makes it (vendor key words all 0) is refused by
// the licence-server stand-in, and fails where no licence server listens.
class LicenseCheckoutTest
{
  @Test
  void checkOutIsRefused() throws Exception
  {
    InetAddress loopback = InetAddress.getLoopbackAddress();
    RefusingLicenseServer stub = new RefusingLicenseServer(0, loopback);
    Thread thread = new Thread(stub);
    thread.setDaemon(true);
    thread.start();
    try {
      od license = new od("atlp", 0, 0, 0, 0, 0, 0);
      assertEquals(-4, license._̮(1, "wadmbs", "1.00", 1, stub.getPort() + "@" + loopback.getHostAddress()));
      assertTrue(license._̪().startsWith("Licensed number of users already reached(-4,"), license._̪());
    } finally {
      stub.close();
    }

    int freePort;
    try (ServerSocket socket = new ServerSocket(0, 1, loopback)) {
      freePort = socket.getLocalPort();
    }
    od license = new od("atlp", 0, 0, 0, 0, 0, 0);
    assertEquals(-15, license._̮(1, "wadmbs", "1.00", 1, freePort + "@" + loopback.getHostAddress()));
    assertTrue(license._̪().startsWith("Cannot connect to license server("), license._̪());
  }
}
