package atl.client.request;

import atl.comm.pf;

public class aj extends BaseRequest
{
	
	public aj (ResponseHandler requestor, pf comm, String pId) throws Exception
	{
		super(requestor, comm,  "library.LibraryService", "delete", pId, null);	
	}
}
