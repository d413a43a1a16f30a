/*
 * Asks contact.ContactService to update the contact named by the key string, sending the new
 * object as the object argument.
 */
package atl.client.request;

import atl.comm.pf;

public class UpdateContactRequest extends BaseRequest
{
	
	public UpdateContactRequest (ResponseHandler requestor, pf comm, String contactObjKey, Object newContactObj) throws Exception
	{
		super(requestor, comm, "contact.ContactService", "update", contactObjKey, newContactObj);	
	}
}
