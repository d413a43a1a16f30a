/*
 * Asks event.EventService to start a monitor with no arguments; cleanup is overridden to do
 * nothing.
 */
package atl.client.request;

import atl.comm.pf;

public class StartEventMonitorRequest extends BaseRequest
{
	
	public StartEventMonitorRequest (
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
