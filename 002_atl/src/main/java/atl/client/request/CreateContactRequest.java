/*
 * Asks contact.ContactService to create a contact, passing the contact object as the object
 * argument and no string argument.
 */
package atl.client.request;

import atl.comm.pf;
import atl.server.service.contact.fg;

public class CreateContactRequest extends BaseRequest
{
	
	public CreateContactRequest (ResponseHandler requestor, pf comm, fg contactObj) throws Exception
	{
		super(requestor, comm, "contact.ContactService", "create", null,  contactObj);	
	}
}
