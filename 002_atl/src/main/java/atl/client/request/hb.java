package atl.client.request;

import atl.comm.pf;

public class hb extends BaseRequest
{
	
	public hb (
		ResponseHandler requestor,
		pf comm,
		String contactObjKey) throws Exception
	{
		super(requestor, comm, "contact.ContactService", "startMonitor", contactObjKey, null);
	}
	
	public hb (
		ResponseHandler requestor,
		pf comm) throws Exception
	{
		this ( requestor, comm, null);
	}
	
	
	public void cleanup()
			throws Exception
	{
	}
	
}
