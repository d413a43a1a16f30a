package atl.client.request;

import atl.comm.pf;

public class hf extends BaseRequest
{
	
	public hf (
		ResponseHandler requestor,
		pf comm,
		String contactObjKey) throws Exception
	{
		super(requestor, comm, "library.LibraryService", "startMonitor", contactObjKey, null);
	}
	
	public hf (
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
