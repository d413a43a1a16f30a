package atl.server.service;

import atl.comm.nb;
import atl.comm.ob;
import atl.comm.r;
import atl.db.w;
import atl.db.zc;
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
    public String serviceName;                                 // name of the service
    public ob response;                                        // unique response message
    public DataOutputStream    outStream;                      // the output stream to send the response on
    public String runMode;                                     // the run mode of the server
    public w database;                           // the database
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
    public void init(String serviceName, DataOutputStream outStr) throws zc {
        this.outStream = outStr;
        this.serviceName = serviceName;
        runMode = kc.ƺ();
        database = Server._̩();
    }
    
    /**
     * This is the method call by the ServerThread.
     * It should not be overridden by the unique services.
     *
     * @param  request a unique request for this service
     */
    public void serviceRequest(nb request)  throws Exception {
        try {
            process(request);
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
    public abstract void process(nb request);
    
    /**
     * Stop any further processing by the service.
     */
    public void stop() {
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
    public synchronized void write(String requestId, Object object) {

        be.ϋ("In Service.write");
        
        if (outStream != null) {
            try {
                int reqId = Integer.parseInt(requestId);
                (new r()).y(reqId, (Object) object, outStream);
                be.ϋ("Returned from Marshal.send");
            } catch (NumberFormatException e) {
                be.ϋ("Exception in service.write() : " + e);
                be.ϋ("Message not sent");
            }catch (IOException e) {
                be.ϐ("In Service.write got IOException: " + e);
                this.stop();
            }
        } else {
            be.ϐ("Got to write when outStream was null");
            this.stop();
        }
    }

}
