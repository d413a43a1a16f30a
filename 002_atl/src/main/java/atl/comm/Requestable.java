package atl.comm;

public interface Requestable
{
	
	/**
	 * When the notifyRequestor method is called the result of the request is passed
	 * along to the requestor
	 */
	public void notifyRequestor(pf comm, Object result);
	/**
	 * BlockingClientRequest keeps this id and later hands it to removeRequest.
	 */
	public void setRequestId (String requestId);
	
}
