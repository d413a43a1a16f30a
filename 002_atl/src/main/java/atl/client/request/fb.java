package atl.client.request;

import atl.comm.pf;

public class fb extends BaseRequest
{
	
	public fb (ResponseHandler requestor, pf comm, String objectId) throws Exception
	{
		super(requestor, comm, "contact.ContactService", "delete", objectId, null);	
	}
}
