package atl.server.service;

import atl.comm.RequestMonitor;
import atl.comm.ob;
import atl.comm.Marshaller;
import atl.db.Database;
import atl.db.DatabaseException;
import atl.server.Server;
import atl.util.be;
import atl.util.kc;

import java.io.DataOutputStream;
import java.io.IOException;

/**
 * This is the base for all server services.  This determines a 
 * general template for the unique services so that the ServerThread
 * handling communications with a client can use a very generic fashion for
 * servicing a request.
 */
public abstract class Service {

    //
    // Public instance data
    //
    public String L;                                 // name of the service
    /**
     * The field M and the method M share a name; a call M(...) always refers to the method.
     */
    public ob M;                                        // unique response message
    public DataOutputStream    outStream;                      // the output stream to send the response on
    public String J;                                     // the run mode of the server
    public Database K;                           // the database
    //
    // Constructors
    //
    /**
     * The base constructor
     */
    public Service() {
    }

    //
    // Methods
    //
    
    /**
     * The initialization routine for this service.
     * 
     * @param  serviceName a unique name for this service
     * @param  outStr an open data output stream for sending messages
     */
    public void L(String L, DataOutputStream outStr) throws DatabaseException {
        this.outStream = outStr;
        this.L = L;
        // L must run before O. Until then, J and K are null.
        J = kc.ƺ();
        K = Server._̩();
    }
    
    /**
     * This is the method call by the ServerThread.
     * It should not be overridden by the unique services.
     *
     * @param  request a unique request for this service
     */
    public void K(RequestMonitor request)  throws Exception {
        try {
            // O declares no checked exceptions, so only unchecked ones are logged and rethrown
            // here.
            O(request);
        }catch (Exception e) {
            be.ϋ("Got exception in serviceRequest: " + e);
            throw e;
        }
    }

    /**
     * The service needs to do whatever it does to the request.
     * This method needs to be implemented by the unique services.
     *
     * @param  request a unique request for this service
     */
    public abstract void O(RequestMonitor request);
    
    /**
     * Stop any further processing by the service.
     */
    public void N() {
        be.χ("In Service.stop");
    }
    
    /**
     * Write back the response information.
     * This method writes back the unique response for the service.
     * Data transmission must occur within the confines of this synchronized
     * method.
     *
     * @param  requestId the id of the request being answered
     * @param  object the response to send
     */
    public synchronized void M(String requestId, Object object) {

        // Synchronized so the service thread and observer callbacks never interleave messages on
        // outStream.
        be.ϋ("In Service.write");
        
        if (outStream != null) {
            try {
                // The id must be a decimal int, e.g. "12". A value like "12a" drops the message
                // and does not stop the service.
                int reqId = Integer.parseInt(requestId);
                (new Marshaller()).send(reqId, (Object) object, outStream);
                be.ϋ("Returned from Marshal.send");
            } catch (NumberFormatException e) {
                be.ϋ("Exception in service.write() : " + e);
                be.ϋ("Message not sent");
            }catch (IOException e) {
                be.ϐ("In Service.write got IOException: " + e);
                // A broken or missing stream calls N, which subclasses override to drop their
                // observers.
                this.N();
            }
        } else {
            be.ϐ("Got to write when outStream was null");
            this.N();
        }
    }

}
