package atl.comm;

import atl.util.be;

class BlockingClientRequest implements Requestor
{
    Object    result;
    String    requestId;

    public Object waitResults()
    {
	int	count = 0;
	
	be.ϐ("In waitResults");
	try
	{
	    synchronized (this)
	    {
		while (result == null)
		{
		    be.ϐ("Entering wait");
		    wait(10000);
		    if (count > 4)
		    {
			CommandResult result = new CommandResult(CommandResult.STATUS_ERROR);
			result.setError("ERROR: Request timed out");
			result.clearResult();
			return result;
		    }
		    count++;
		}
	    }
	}
	catch (InterruptedException e)
	{
	    be.ϐ("waitResults" + e);
	}
	return result;
    }

    public void notifyRequestor(rb requestMonitor, Object result)
    {
	synchronized (this)
	{
	    be.ϐ("In BlockingClientRequest.notifyRequestor");
	    this.result = result;
	    notify();
	    requestMonitor.Ŏ(requestId);
	}
    }

    public void setRequestId(String id)
    {
	this.requestId = id;
    }

}
