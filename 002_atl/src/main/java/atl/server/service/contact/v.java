/*
 * Collects constants for the contact service: its key and class name, the request type strings
 * that fg stores through Ѹ, and event message texts.
 */
package atl.server.service.contact;

import atl.util.tg;

/*
 * Houses some generic Contact service definitions
 */

public interface v
{
	/**
	 * Computed once from tg when the interface is initialized, rather than written as a literal.
	 */
	public final static String SERVICE_KEY = tg.getContactClassname();
    public final static String SERVICE_CLASS_NAME = "contact.ContactService";

    // request types
    public final static String UPDATE_ACTION = "update";
    public final static String CREATE_ACTION = "create";
    public final static String DELETE_ACTION = "delete";
    public final static String START_MONITOR_ACTION = "startMonitor";
    public final static String STOP_MONITOR_ACTION = "stopMonitor";

    // events
    public final static String NEW_CONTACT_MESSAGE = "New Contact Created";
    public final static String CONTACT_UPDATED_MESSAGE = "Contact Updated";
    public final static String CONTACT_DELETED_MESSAGE = "Contact Deleted";
     
}
