package atl.server.service;

import atl.comm.ob;
import atl.util.be;
import atl.util.Valued;

import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

/**
 * This is a observer class employed by the service to service
 * a client during an observable session.
 * <P>
 * Responses for this observer are unique for each session.
 */
public class DataObserver implements Observer{

    //
    // Private instance data
    //
    private DataHandler dataHandler;            // the handler for some data
    private Service    service;                 // service servicing the client
    private ob        response;                // unique response message
    private String      requestId;               // for later writes to the client
    /**
     * -1 means no filter. Otherwise only the element whose ƍ() equals this id is sent.
     */
    private int           objectId = -1;           // for later writes to specific objects
    private String      dataType;                // for later writes to a specific type of object

    //
    // Constructors
    //

    /**
     * The base constructor
     */
    public DataObserver(Service service, String dataType, ob response, String requestId) {
        this.service = service;
        this.dataType = dataType;
        this.response = response;
        // requestId must not be null, because new String(null) throws NullPointerException.
        // Service.M later parses it as an int.
        this.requestId = new String(requestId);
    }
    
    //
    // Methods
    //
    /**
     * Set the object id of the object you are interested in
     */
    public void ö(int id) {
        // This must be set before õ to filter the initial snapshot, which is written during õ.
        objectId = id;
    }
    
    /**
     * The initialization routine for this observer.
     * <P>
     * Looks up the data handler for the data type and attaches to it.
     */
    public void õ() throws Exception {
        // dataType is the handler's class name and serves as its key in the handler table.
        dataHandler = DataHandler.getDataHandler(dataType);
        if (dataHandler == null) {
            throw new Exception("unknown data type" + dataType);
        }
        // The initial data is written to the client before õ returns.
        attach();
    }
    
    /**
     * Stop observing: removes this observer from its data handler.
     */
    public void ú() {
        // dataHandler must be set, so õ must have found a handler; otherwise this throws
        // NullPointerException.
        be.χ("ENTERING DataObserver.observerStop");
        // tell dataHandler to delete us from the list
        dataHandler.deleteObserver(this);
        be.χ("LEAVING DataObserver.observerStop");
    }

    /**
     * A routine guaranteeing a handshake with a new observer
     * <P>
     * Note that this is NOT synchronized to writeData to meet the objective
     * of asynchronous notification to observers.
     */
    public void writeInitialData(Vector initialConds) {
        //  Write the initial conditions (change type 0)
        writeData(initialConds, 0);
    }
        
    /**
     * This is the callback method called when an state change
     * occurs at the subject.
     * <P>
     * Note that this method is NOT synchronized to writeData to meet the
     * objective of asynchronous notification to observers.
     *
     * @param subject the observable object thus changed
     * @param changedConditions the conditions of interest (changed)
     */
    public void update(Observable subject, Object changedConditions) {
        be.ϋ("In update for data observer");
        // arg can be a vector or a single object; change type 1 marks an update
        writeData(changedConditions, 1);
    }

    /**
     * This is the routine which actually sends the data back to the client.
     * <P>
     * This method is synchronized to guarantee full transmission of the
     * message and to disallow interleaving of multiple messages via the socket.
     * If an object id was set, only the matching object is sent.
     */
    synchronized public void writeData( Object changedConditions, int changeType ) {
        // One response object is refilled for every packet. The lock keeps the initial write and
        // updates from mixing its contents.
        int i;

        be.ϋ("In writeData for data observer");

        //
        //  Setup for a new packet
        //
        response.Ł();
        // 0 marks the initial snapshot and 1 marks an update.
        response.ł(changeType);

        //
        //  Fill in the data or error ...
        //
        if ( changedConditions instanceof Vector &&
            ((Vector) changedConditions).size() > 0 ) {
            //  If a specific object id was specified, dig it out of the vector
            if (objectId != -1) {
                Vector cond = (Vector) changedConditions;
                for (i = 0; i < cond.size(); i++) {
                    Object o = cond.elementAt(i);
                    // the elements are assumed to implement dc, which provides the id
                    if (((Valued) o).ƍ() == objectId) {
                        Vector newCond = new Vector();
                        newCond.addElement(o);
                        response.Ŀ(newCond);
                        // found the one we wanted; done
                        break;
                    }
                }
            } else {
                response.Ŀ( changedConditions );
            }
        } else {
            // Null, an empty Vector and any non-Vector argument all end here, so no data is
            // carried.
            response.ķ();
        }

        //
        //  Write back to the client, unless there
        //  isn't a unique service run for one.
        //
        if(service != null) {
            // Without a service, the observer detaches itself after its first write, which is the
            // initial snapshot.
            service.M(requestId, response);
        } else {
            be.χ("DataObserver.writeData stopping observer");
            this.ú();
        }
    }
    
    
    //
    // Private methods
    //

    /**
     * Attach the instantiated observer to the data handler necessary for the request.
     * <P>
     * If attaching fails, stop is called on this object and the exception is rethrown.
     */
    private void attach() throws Exception {
        // tell it that we are going to be an observer of it
        try {
            dataHandler.addObserver(this);
        } catch(Exception e) {
            be.ϔ(e);
            // ú can run here because dataHandler was already found by õ.
            this.ú();
            // rethrow the exception
            throw e;
        }
    }
    
}
