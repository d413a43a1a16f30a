/*
 * Asks library.LibraryService to refresh, sending neither a string nor an object argument.
 */
package atl.client.request;

import atl.comm.pf;

public class RefreshLibraryRequest extends BaseRequest
{
	
	public RefreshLibraryRequest (ResponseHandler requestor, pf comm) throws Exception
	{
		super(requestor, comm, "library.LibraryService", "refresh", null, null);	
	}
}
