package atl.client.request;

import atl.comm.pf;

public class fc extends BaseRequest
{
	
	public fc (ResponseHandler requestor, pf comm) throws Exception
	{
		super(requestor, comm, "library.LibraryService", "refresh", null, null);	
	}
}
