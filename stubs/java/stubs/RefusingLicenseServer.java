package stubs;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * Stand-in for the licence server; always refuses.
 *
 * It speaks the part of the protocol that the licence client (velmelio: ec, xb, t) shows.
 * Every message is 147 bytes, its type at [0]:
 * 'h' (hello) gets 'O' with the vendor daemon name at [112], so the client connects;
 * 'g' gets no reply; 'a' (key handshake) gets 'a' with the client's seed scrambled as
 * the client expects; every other message, so every check-out 'o', gets the refusal 'N'
 * ("Licensed number of users already reached"). It never grants a licence.
 *
 * Usage: java -cp target/classes stubs.RefusingLicenseServer port [address]
 * (address defaults to loopback). The server reaches it with atl.licensePort=port,
 * as port@(its host name).
 */
public class RefusingLicenseServer implements Runnable
{
  static final int MESSAGE_SIZE = 147;

  private final ServerSocket listener;

  public RefusingLicenseServer(int port, InetAddress address) throws IOException
  {
    listener = new ServerSocket(port, 50, address);
  }

  public int getPort()
  {
    return listener.getLocalPort();
  }

  public void close() throws IOException
  {
    listener.close();
  }

  public void run()
  {
    while (!listener.isClosed()) {
      try {
        final Socket client = listener.accept();
        Thread t = new Thread() {
          public void run() { serve(client); }
        };
        t.setDaemon(true);
        t.start();
      } catch (IOException e) {
        // closed
      }
    }
  }

  private void serve(Socket client)
  {
    try {
      DataInputStream in = new DataInputStream(client.getInputStream());
      OutputStream out = client.getOutputStream();
      byte[] msg = new byte[MESSAGE_SIZE];
      while (true) {
        in.readFully(msg);
        byte[] reply = new byte[MESSAGE_SIZE];
        switch (msg[0]) {
        case 'h':
          reply[0] = 'O';
          // the vendor daemon name the client asked for ([58..67])
          System.arraycopy(msg, 58, reply, 112, 10);
          break;
        case 'g':
          continue;
        case 'a':
          // the seed comes as hex at [4..11], coded with the vendor key words; the
          // product's are all 0, so it comes plain
          int seed = (int)Long.parseLong(new String(msg, 4, 8, "US-ASCII").trim(), 16);
          reply[0] = 'a';
          byte[] hex = Integer.toString(seed ^ 0x12FF210, 16).getBytes("US-ASCII");
          System.arraycopy(hex, 0, reply, 2, Math.min(hex.length, 8));
          break;
        default:
          reply[0] = 'N';
          break;
        }
        out.write(reply);
        out.flush();
      }
    } catch (IOException | NumberFormatException e) {
      // the client left, or sent what this stand-in does not read
    } finally {
      try { client.close(); } catch (IOException e) { }
    }
  }

  public static void main(String[] args) throws IOException
  {
    InetAddress address = (args.length > 1) ? InetAddress.getByName(args[1])
                                            : InetAddress.getLoopbackAddress();
    RefusingLicenseServer server = new RefusingLicenseServer(Integer.parseInt(args[0]), address);
    System.out.println("licence server stand-in on " + address.getHostAddress() + ":" +
                       server.getPort() + ", refusing every check-out");
    server.run();
  }
}
