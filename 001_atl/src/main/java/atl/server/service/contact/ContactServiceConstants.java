/*
 * Names the contact service and its observable handler, the method names its dispatcher compares
 * against, and the event types it logs.
 */
package atl.server.service.contact;

import atl.util.kc;

/**
 * A place to hold ContactService specific constants.
 */
public interface ContactServiceConstants {
    
    // service name
    public static final String SERVICE_NAME = "contact.ContactService";
    
    // observable name
    public static final String OBSERVABLE_CLASS_NAME = kc.Ƶ();
    
    // valid actions
    public static final String  UPDATE_METHOD = "update";
    /**
     * Each of these must equal the method string that ContactService.O matches, or the request
     * falls through to the unknown-method error.
     */
    public static final String  CREATE_METHOD = "create";
    public static final String  DELETE_METHOD = "delete";
    public static final String  START_MONITOR_METHOD = "startMonitor";
    public static final String   STOP_MONITOR_METHOD = "stopMonitor";
    
    // valid events
    public static final String   CREATED_EVENT = "New Contact Created";
    public static final String   UPDATED_EVENT = "Contact Updated";
    public static final String   DELETED_EVENT = "Contact Deleted";

}
