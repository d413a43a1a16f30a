/*
 * Holds one connection's socket, failure and connect counters, protocol numbers and timeout;
 * connectCount also tags features with the connection generation they joined.
 */
package velmelio;

import java.net.Socket;

class ConnectionState
{
  Socket socket = null;
  int connected;
  int failCount = 0;
  int connectCount = 0;
  qd server;
  String hostName;
  short msgId;
  ConnectionState next;
  int srvNum1;
  int srvNum2;
  int encKey;
  int protoMajor;
  int protoMinor;
  int timeoutSecs;
  byte srvByte1;
  byte srvByte2;
  byte srvByte3;

  public ConnectionState() {}
}
