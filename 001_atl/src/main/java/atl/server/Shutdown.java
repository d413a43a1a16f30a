package atl.server;

import atl.comm.Requestor;
import atl.comm.ob;
import atl.comm.rb;
import atl.util.be;
import atl.util.kc;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Asks the server on this host and port to shut down.
 */
public class Shutdown implements Requestor {
  
  
  /**
   * Constructor which requests the server to shutdown.
   */
  public Shutdown() {
    String portNumber = Integer.toString(kc.Ƨ());
    String fullHostName;
    rb rmServer;
    ob sMsg;
    
    // get the full host name of this machine
    try {
      fullHostName = InetAddress.getLocalHost().getHostName();
    } catch (UnknownHostException uhe) {
      // Needed for definite assignment, because the compiler does not know System.exit never
      // returns.
      fullHostName = "";
      be.Ϡ("Unable to get host name: " + uhe);
      System.exit(1);
    }
    
    try {
      // send off a request to the Server as 'root'
      rmServer = new rb(fullHostName, "root", "0",portNumber);
      // The reply is discarded. A second connection follows because the server's accept loop
      // rechecks its shutdown flag only after a connection arrives.
      sMsg = (ob)rmServer.ŋ("Server", "SERVER_SHUTDOWN","",null);
      rmServer = null;
      sMsg = null;
      
      // send the request off without waiting on the response
      rmServer = new rb(fullHostName, "root", "0",portNumber);
      rmServer.Ŋ("Server", "SERVER_SHUTDOWN","",null,this);
    } catch (Exception e) {
      // A failure in either request lands here, not only a refused connection.
      be.Ϡ("No server running");
    }
    try {
      Thread.sleep(1000);
    } catch (InterruptedException e) {
      System.err.println("Sleep interrupted :" + e);
    }
  }
  
  public void notifyRequestor(rb rmClient, Object contextData) {}
  public void setRequestId(String newMessage)   {}
  
  public static void main(String args[]) {
    Shutdown s = new Shutdown();
  }
}
