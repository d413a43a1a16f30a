package atl.comm;

import atl.util.qk;

/**
 * Lets a caller block until notifyRequestor stores a result.
 */
class BlockingClientRequest implements Requestable
{
	Object result;
	String requestId;
	
	public Object waitResults()
	{
		int count = 0;
		qk._ৗ("In waitResults");
		try
		{
			synchronized(this)
			{
				// A result stored as null never ends the wait; only the timeout does.
				while (this.result == null)
				{
					qk._ৗ("Entering wait");
					// Waits in 10 s slices. The sixth wakeup without a result, about 60 s in,
					// returns an error result.
					this.wait(10000);
					if (count > 4)
					{
						i cmdResult = new i(i.STATUS_ERROR);
						cmdResult.setError("ERROR: Request timed out");
						cmdResult.clearResult();
						return (cmdResult);
					}
					count++;
				}
			}
		}
		catch(InterruptedException e)
		{
			// An interrupt ends the wait and returns the current result, possibly null.
			qk._ৗ("waitResults" + e);
		}
		return this.result;
	}
	
	/**
	 * Stores the result, wakes up the waiting thread and releases the request id.
	 * @param comm
	 * @param result
	 */
	
	public void notifyRequestor(pf comm, Object result)
	{
		synchronized (this)
		{
			qk._ৗ("In BlockingClientRequest.notifyRequestor");			
			// Pass the result back
			this.result = result;
			this.notify();
			comm.removeRequest (this.requestId);
		}
	}
	
	public void setRequestId (String id)
	{
		this.requestId = id;
	}
}
