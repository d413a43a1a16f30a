/*
 * Asks contact.ContactService to delete the contact whose id is passed as the string argument.
 */
package atl.client.request;

import atl.comm.pf;

public class DeleteContactRequest extends BaseRequest
{
	
	public DeleteContactRequest (ResponseHandler requestor, pf comm, String objectId) throws Exception
	{
		super(requestor, comm, "contact.ContactService", "delete", objectId, null);	
	}
}
