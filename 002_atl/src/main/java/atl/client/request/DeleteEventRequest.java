/*
 * Asks event.EventService to delete an event, sending the whole event object rather than an id
 * string.
 */
package atl.client.request;

import atl.comm.pf;
import atl.server.service.event.ih;

public class DeleteEventRequest extends BaseRequest
{
	
	public DeleteEventRequest (ResponseHandler requestor, pf comm, ih eventObj) throws Exception
	{
		super(requestor, comm, "event.EventService", "delete", null, eventObj);	
	}
}
