package atl.client.request;

import atl.comm.pf;
import atl.server.service.contact.fg;

public class ac extends BaseRequest
{
	
	public ac (ResponseHandler requestor, pf comm, fg contactObj) throws Exception
	{
		super(requestor, comm, "contact.ContactService", "create", null,  contactObj);	
	}
}
