/*
 * Asks library.LibraryService to delete the entry whose id is passed as the string argument.
 */
package atl.client.request;

import atl.comm.pf;

public class DeleteLibraryRequest extends BaseRequest
{
	
	public DeleteLibraryRequest (ResponseHandler requestor, pf comm, String pId) throws Exception
	{
		super(requestor, comm,  "library.LibraryService", "delete", pId, null);	
	}
}
