package velmelio;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.Socket;

// Written for this build from its callers (ec, t, LicenseChecker, Feature): one message
// to or from the license server on the context's connection. A message has 147 bytes
// like the hello of ec: [0] its type, [1] its checksum (Ŷ), the data from [2] on.
class xb
{
  byte[] Ǿ = new byte[147];

  // sends this message as the given type: 1 when sent, 0 when not
  int Ŵ(LicenseContext c, byte type)
  {
    Socket s = c.connState.socket;
    if (s == null) {
      c.Ϩ(-7, 501, 0);
      return 0;
    }
    Ǿ[0] = type;
    Ŷ(Ǿ);
    try {
      s.getOutputStream().write(Ǿ, 0, Ǿ.length);
    } catch (IOException e) {
      c.Ϩ(-17, 502, 0);
      return 0;
    }
    return 1;
  }

  // receives a message into Ǿ: its type, 0 when none came
  byte Ɓ(LicenseContext c)
  {
    return ų(c, -9999);
  }

  // the same; a timeout of -999 waits as long as it takes (a checkout that waits
  // for a license), any other waits options.Ϛ seconds
  byte ų(LicenseContext c, int timeout)
  {
    Socket s = c.connState.socket;
    if (s == null) {
      c.Ϩ(-7, 503, 0);
      return 0;
    }
    try {
      s.setSoTimeout((timeout == -999) ? 0 : c.options.Ϛ * 1000);
      new DataInputStream(s.getInputStream()).readFully(Ǿ, 0, Ǿ.length);
    } catch (InterruptedIOException e) {
      c.Ϩ(-52, 504, 0);
      return 0;
    } catch (IOException e) {
      c.Ϩ(-16, 505, 0);
      return 0;
    }
    return Ǿ[0];
  }

  // puts the checksum of a message, the sum of its other bytes, at [1]
  static void Ŷ(byte[] msg)
  {
    int sum = 0;
    for (int i = 0; i < msg.length; i++)
      if (i != 1)
        sum += msg[i] & 0xFF;
    msg[1] = (byte)sum;
  }

  // codes (or decodes, the same) the first len bytes of buf with the key
  static void ſ(byte[] buf, int len, int key, int encode)
  {
    for (int i = 0; i < len; i++)
      buf[i] ^= (byte)(key >> (8 * (i % 4)));
  }

  // a new connection is up: the messages keep no state per connection in this build
  static void ź(LicenseContext c)
  {
  }

  // 1 while the connection to the server is there, 0 when it is not
  static int ż(LicenseContext c)
  {
    Socket s = c.connState.socket;
    return ((s != null) && !s.isClosed()) ? 1 : 0;
  }
}
