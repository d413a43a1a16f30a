package atl.client.request;

/**
 * The request passed in is the BaseRequest that made the call.
 */
public interface ResponseHandler
{
	/**
	 * Processes the response from the service
	 *  @param request	- the originating request
	 *  @param result	- the result returned for the request
	 */
		
	public void notifyRequestor(Object request, Object result);
	
}
