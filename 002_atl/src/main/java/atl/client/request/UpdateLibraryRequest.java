/*
 * Asks library.LibraryService to update the entry named by the key string, sending the new object
 * as the object argument.
 */
package atl.client.request;

import atl.comm.pf;

public class UpdateLibraryRequest extends BaseRequest
{
	
	public UpdateLibraryRequest (ResponseHandler requestor, pf comm, String libraryObjKey, Object newLibraryObj) throws Exception
	{
		super(requestor, comm, "library.LibraryService", "update", libraryObjKey, newLibraryObj);	
	}
}
