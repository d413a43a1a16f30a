/*
 * Manages one client connection to a remote host. It opens a socket and sends each request as a
 * colon-delimited header line, followed by a Marshal frame when there is an argument. Replies read
 * by ClientListener are routed back to the Requestable registered under the matching request id.
 * pendingRequests maps id strings to requestors, and monitorRequests keeps startMonitor header
 * lines so that init can resend them after a reconnect. The socket opens on the first request, and
 * Ч closes it.
 */
package atl.comm;

import atl.util.q;
import atl.util.qk;
import atl.util.tg;

import java.io.DataInputStream;
import java.io.PrintStream;
import java.net.Socket;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Random;

public class pf {

    public static final int STATE_CLOSED = 0;
    public static final int STATE_OPEN = 1;

    /**
     * Keyed by request id string. Within this class an entry is removed only when a send fails.
     */
    Hashtable pendingRequests;
    Hashtable monitorRequests;
    /**
     * A random number picked once per instance and sent with every request as DATA_MONITOR_ID.
     */
    String monitorId;

    /**
     * Starts at 1 and is incremented before use, so the first id is 2. The same number goes in
     * REQUEST_ID and in the Marshal frame header, which lets ClientListener find the requestor.
     */
    int requestCounter;

    String host;
    String userName;

    int reserved;
    int port;

    Socket socket;
    ClientListener listener;
    DataInputStream input;
    PrintStream output;

    /**
     * Becomes STATE_OPEN only after init has connected and started a listener; Ч puts it back to
     * STATE_CLOSED.
     */
    int state;

    public pf(String aHost, String aUserName, String aSessionId, String aPort) {
        qk._ৗ("New ClientDispatch");
        host = aHost;
        userName = aUserName;

        try {
            port = Integer.parseInt(aPort);
        } catch (NumberFormatException e) {
            qk._ৗ("In ClientDispatch constructor, exception: " + e);
            port = tg.getRequestPort();
        }

        //	This allows for a unique Monitor ID
        Random r = new Random();
        r.setSeed(System.currentTimeMillis());
        monitorId = Integer.toString(r.nextInt());

        pendingRequests = new Hashtable();
        monitorRequests = new Hashtable();

        requestCounter = 1;
        state = STATE_CLOSED;
    }

    /**
     * Reconnects from scratch: it closes an open connection, opens a new socket, starts a fresh
     * ClientListener on its input, marks the state open and resends every cached startMonitor
     * header. If the socket cannot be created, it returns with the state closed, and a following
     * executeRequestAsync fails at its write and throws.
     */
    public void init() {
        qk._ৗ("Entering ClientDispatch init");

        //	close if open
        if (state == STATE_OPEN) {
            Ч();
        }

        try {
            socket = new Socket(host, port);

            input = new DataInputStream(socket.getInputStream());
            output = new PrintStream(socket.getOutputStream());

        } catch (Exception e) {
            qk._ৗ("Cannot create request channel: " + e);
            qk._ৗ("host = " + host + "  port = " + port);
            return;
        }

        qk._ৗ("ClientDispatch local request port:" + socket.getLocalPort());
        qk._ৗ("ClientDispatch remote request port:" + socket.getPort());

        //	start request listener
        listener = new ClientListener(this);
        listener.start();
        state = STATE_OPEN;

        //	Rerun the cached Monitor requests
        for (Enumeration e = monitorRequests.elements(); e.hasMoreElements();) {
            String tmp = (String) e.nextElement();
            qk._ৗ("Sending outstanding monitor requests:" + tmp);
            output.println(tmp);
            output.flush();
        }

        qk._ৗ("Leaving ClientDispatch init");
    }

    public String getHost() {
        return new String(host);
    }

    /**
     * Runs on the listener thread and leaves the entry in pendingRequests after notifying. An
     * exception from notifyRequestor is caught here, so the listener loop keeps running.
     */
    public synchronized void clientCallback(String aId, Object aReqResult) {
        qk._ৗ("Entering ClientDispatch clientCallback");
        try {
            Requestable gcr = (Requestable) pendingRequests.get(aId);
            if (gcr == null) {
                qk._ৗ("GOT MESSAGE WITH NO GCR");
            } else {
                //	Notify requestor...
                qk._ৗ("Notifying requestor");
                gcr.notifyRequestor(this, aReqResult);
                qk._ৗ("Back from notifying requestor");
            }
        } catch (Exception e) {
            qk._ৗ("Can not dispatch message: " + aId + e);
        }
        qk._ৗ("Leaving ClientDispatch clientCallback");
    }

    public synchronized void notifyConnectionLost() {
        qk._ৗ("Entering ClientDispatch notifyConnectionLost");
        //  Report the lost connection (status -2) to a pending request
        String aId;
        Requestable gcr;
        i cmdResult;
        if (pendingRequests.size() == 0) {
            //	Nothing pending, so just return
            return;
        }

        // Which request gets the -2 result depends on Hashtable enumeration order, not on request
        // age; pendingRequests is left unchanged.
        for (Enumeration e = pendingRequests.keys(); e.hasMoreElements();) {
            aId = (String) e.nextElement();
            gcr = (Requestable) pendingRequests.get(aId);
            cmdResult = new i();
            cmdResult.setResponseType(-2);
            if (gcr != null) {
                gcr.notifyRequestor(this, cmdResult);
            }
            //  Only the first pending request is notified
            return;
        }
    }

    /**
     * Registers gcr under the new id before anything is sent, so a quick reply still finds it, and
     * opens the connection if needed. It writes the header line, then a Marshal frame when arg is
     * non-null, flagged by MORE_DATA=YES. On any failure it drops the pending entry and throws a
     * new plain Exception without the cause.
     */
    public synchronized void executeRequestAsync(String aServiceName, String aServiceMethod, String aObjectId, Object arg, Requestable gcr) throws Exception {
        qk._ৗ("Entering ClientDispacth executeRequestAsync");

        // Example: the first call raises the counter from 1 to 2, so REQUEST_ID is "2" and the
        // frame header Id is 2; ClientListener turns that back into "2" for the lookup.
        requestCounter++;
        String tmpId = Integer.toString(requestCounter);

        try {
            //	Build the request header
            q req = new FieldDefinitions();
            req.Ģ("DATA_MONITOR_ID", monitorId);
            req.Ģ("REQUEST_ID", tmpId);
            req.Ģ("SERVICE_NAME", aServiceName);
            req.Ģ("SERVICE_METHOD", aServiceMethod);
            req.Ģ("USER_NAME", userName);
            //	Nothing to look up, for now
            if (aObjectId == null) {
                aObjectId = new String("null");
            }
            req.Ģ("OBJECT_ID", aObjectId);

            //	This means we have data to send separately over the socket
            if (arg != null) {
                req.Ģ("MORE_DATA", "YES");
            }

            //	Serialize the header
            String tmpStr = req.toDelimitedString(":");

            //	Save the response for this one
            gcr.setRequestId(tmpId);
            pendingRequests.put(tmpId, gcr);

            //	If the request channels are not open yet, lets open them
            if (state != STATE_OPEN) {
                init();
            }

            //	cache as a monitor in case we need to reconnect
            if (aServiceMethod.equals("startMonitor")) {
                qk._ৗ("Caching a monitor");
                monitorRequests.put(tmpId, tmpStr);
            }

            //	and send it
            qk._ৗ("Sending request :" + tmpStr);
            output.println(tmpStr);
            output.flush();

            //	Send the args, if any, here
            if (arg != null) {
                Marshal marshal = new Marshal();
                // Passes requestCounter rather than tmpId. Both hold the same number, because this
                // method is synchronized and nothing in between changes the counter.
                marshal.send(requestCounter, arg, output);
            }

        } catch (Exception e) {
            //	Report errors
            qk._ৗ("Can not send request:" + e);
            //	need to remove this now, since no one else is
            //	going to...
            removeRequest(tmpId);
            throw new Exception();
        }
        qk._ৗ("Leaving ClientDispacth executeRequestAsync");
    }

    public synchronized void removeRequest(Object tmpId) {
        pendingRequests.remove(tmpId);
    }

    /**
     * Registers a BlockingClientRequest as the requestor and returns what its waitResults gives
     * back. The instance lock is released once executeRequestAsync returns, so the wait does not
     * block clientCallback.
     */
    public Object Ы(String aServiceName, String aServiceMethod, String aObjectId, Object arg) throws Exception {
        qk._ৗ("Entering ClientDispatch executeRequest");
        BlockingClientRequest cl = new BlockingClientRequest();
        //	do this in SYNC MODE
        executeRequestAsync(aServiceName, aServiceMethod, aObjectId, arg, cl);
        qk._ৗ("Leaving ClientDispatch executeRequest");
        return cl.waitResults();
    }

    /**
     * Closes the streams and socket only when the state is open, then always marks it closed.
     * Closing the socket makes the listener's blocked read end with an exception, and the listener
     * then calls Ч again; with the state already closed, that second call only resets the state.
     */
    public synchronized void Ч() {
        qk._ৗ("Entering ClientDispath close");
        if (state == STATE_OPEN) {
            try {
                if (input != null) {
                    input.close();
                    input = null;
                }
                if (output != null) {
                    output.flush();
                    output.close();
                    output = null;
                }
                socket.close();
                socket = null;
            } catch (Exception e) {
                qk._ৗ("ClientDispatch got exception closing down sockets: " + e);
            }
        }
        state = STATE_CLOSED;
        qk._ৗ("Leaving ClientDispath close");
    }

}
