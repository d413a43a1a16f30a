/*
 * Runs a daemon thread that reads framed messages from a pf connection's input stream, using one
 * Marshal per message, and passes each decoded reply with its request id to pf.clientCallback. A
 * message that decodes to null makes the thread call pf.init() and stop. End of stream closes the
 * connection through Ч() and reports the loss with notifyConnectionLost; any other read error only
 * closes it. The stream belongs to pf, so the thread must be built after pf has opened its socket.
 */
package atl.comm;

import atl.util.qk;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;

/**
 * ClientListenThread is created to listen on driver connections and perform
 * callbacks when messages are received what is sent via a request/response
 * interface.
 *<p>
 * This thread is built to be killed, which is why it sets itself to Daemon mode
 * when supported.
 *
 */
public class ClientListener extends Thread {

    pf dispatch;
    DataInputStream input;
    Marshal marshal;

    ClientListener(pf aDispatch) {
        super();
        qk._ৗ("New ClientListenThread : " + this.toString());
        dispatch = aDispatch;
        // Captured once here. Each successful pf.init() starts a new listener on the new stream.
        input = dispatch.input;
        try {
            this.setDaemon(true);
        } catch (SecurityException e) {
            qk._ৗ("Can't set client listen thread to daemon mode : " + e);
        }
        init();
    }

    public void init() {
        qk._ৗ("Entering ClientListenThread init ");
        qk._ৗ("Leaving ClientListenThread init ");
    }

    public void run() {
        qk._ৗ("Starting ClientListenThread : " + this.toString());
        try {
            String requestId;
            Object reply;
            while (true) {
                marshal = new Marshal();
                qk._ৗ("Waiting for  next message");
                reply = marshal.receive(input);
                requestId = Integer.toString(marshal.getRequestId());
                // Marshal.receive also returns null for a header with a bad sum or an oversized
                // section, so those frames take this re-init path too.
                if ((requestId != null) && (reply != null)) {
                    dispatch.clientCallback(requestId, reply);
                } else {
                    qk._ৗ("ERROR: Got a bad message re-init'ing connection");
                    // init() closes the current socket and starts another listener, so this thread
                    // must leave its loop.
                    dispatch.init();
                    break;
                }
            } // while
        } catch (EOFException e) {
            qk._ৗ("ClientListenThread Monitor port closed to " + dispatch.getHost());
            dispatch.Ч();
            close();
            dispatch.notifyConnectionLost();
        } catch (IOException e) {
            qk._ৗ("ClientListenThread Monitor read IO Error: " + e + this.toString());
            dispatch.Ч();
            close();
        }
        qk._ৗ("Leaving ClienListenThread : " + this.toString());
    }

    public void close() {
        qk._ৗ("Entering ClientListenThread close");
        qk._ৗ("Leaving ClientListenThread close");
    }
}
