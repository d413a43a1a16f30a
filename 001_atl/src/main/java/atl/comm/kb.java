package atl.comm;

import atl.util.be;

class kb implements Requestor
{
    Object    result;
    String    requestId;

    public Object Ğ()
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
			ob result = new ob(ob.STATUS_ERROR);
			result.Ń("ERROR: Request timed out");
			result.ķ();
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
