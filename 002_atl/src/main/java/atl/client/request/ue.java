package atl.client.request;

import atl.comm.pf;

public class ue extends BaseRequest
{
	
	public ue (
		ResponseHandler requestor,
		pf comm) throws Exception
	{
		super(requestor, comm, "event.EventService", "startMonitor", null, null);
	}
	
	
	public void cleanup()
			throws Exception
	{
	}
	
}
