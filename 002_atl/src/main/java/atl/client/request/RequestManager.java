package atl.client.request;

import atl.util.qk;

import java.util.Vector;

/**
 * The RequestManager class keeps track of the requests submitted to the server.
 *
 */


public class RequestManager extends Vector
{
	
	/**
	 * Submits the request to the the Server
	 * @param request
	 * @throws Exception
	 */
	
	public void ଽ (BaseRequest request) throws Exception
	{
		// Added before sending, so if send throws, the request stays in the list.
		this.addElement(request);
		request.send();
	}
	
	
	/**
	 * Removes a request from the list of requests
	 * @param request
	 */
	
	public void remove(BaseRequest request)
	{
		// A request that is not found is only logged, never thrown.
		if (!this.removeElement(request))
		{
			qk.৲ ("The request object could not be found in the list of managed requests");
		}
	}
	
	
	public void ହ()
	{
		for (int i=0; i<this.size(); i++)
		{
			// Call the cleanup method for each request
			try
			{
				((BaseRequest)(this.elementAt(i))).cleanup();
			}
			catch (Exception e)
			{
				// The first failing cleanup stops the loop, and the list is then not cleared.
				throw new RuntimeException(e);
			}
		}
		this.removeAllElements();
		
	}
	
}
