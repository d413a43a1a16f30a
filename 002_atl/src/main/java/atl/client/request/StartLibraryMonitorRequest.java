/*
 * Asks library.LibraryService to start a monitor, sending the given key as the string argument.
 * cleanup is overridden to do nothing.
 */
package atl.client.request;

import atl.comm.pf;

public class StartLibraryMonitorRequest extends BaseRequest
{
	
	public StartLibraryMonitorRequest (
		ResponseHandler requestor,
		pf comm,
		String contactObjKey) throws Exception
	{
		super(requestor, comm, "library.LibraryService", "startMonitor", contactObjKey, null);
	}
	
	/**
	 * Sends a null key, so the monitor call carries no string argument.
	 */
	public StartLibraryMonitorRequest (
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
