/*
 * Asks contact.ContactService to start a monitor, sending the given key as the string argument.
 * cleanup is overridden to do nothing.
 */
package atl.client.request;

import atl.comm.pf;

public class StartContactMonitorRequest extends BaseRequest
{
	
	public StartContactMonitorRequest (
		ResponseHandler requestor,
		pf comm,
		String contactObjKey) throws Exception
	{
		super(requestor, comm, "contact.ContactService", "startMonitor", contactObjKey, null);
	}
	
	/**
	 * Sends a null key, so the monitor call carries no string argument.
	 */
	public StartContactMonitorRequest (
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
