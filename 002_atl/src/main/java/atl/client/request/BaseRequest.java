/*
 * Holds one call to a named service method. Subclasses fix the service and method names and the
 * string and object arguments. send passes them, with this object as the one to notify, to
 * comm.executeRequestAsync. notifyRequestor later hands the result to the ResponseHandler together
 * with this request, so the handler can tell which call it answers.
 */
package atl.client.request;

import atl.comm.Requestable;
import atl.comm.pf;
import atl.util.qk;

public abstract class BaseRequest implements Requestable
{
	
	String serviceName;
	String methodName;
	String requestId;
	ResponseHandler requestor;
	pf comm;
	String stringArg;
	Object objectArg;
	
	BaseRequest (
		ResponseHandler requestor,
		pf comm,
		String service,
		String method,
		String stringArg,
		Object objectArg
		) throws Exception
	{
		this.serviceName = service;
		this.requestor = requestor;
		this.comm = comm;
		this.methodName = method;
		this.stringArg = stringArg;
		this.objectArg = objectArg;
	}
	
	
	
	/**
	 * Submits the request
	 *
	 */
	void send() throws Exception
	{
		comm.executeRequestAsync (serviceName, methodName, stringArg, objectArg, this);	
	}
	
	public void notifyRequestor (pf comm, Object object)
	{
		qk.৳ ("In Requestable.notifyRequestor");
		requestor.notifyRequestor(this,object);
	}	
	
	
	/**
	 * Cleans up objects related to sending this object to the Service
	 *
	 */
	public void cleanup() throws Exception
	{
	}
	
	public void setRequestId(String requestId)
	{
		this.requestId = requestId;
	}
	
	
	/**
	 * Shows the service, method and string argument only. The object argument is left out, and a
	 * null string argument prints as null.
	 */
	public String toString()
	{
		StringBuffer buffer = new StringBuffer();
		buffer.append("{");
		buffer.append(this.serviceName);
		buffer.append(",");
		buffer.append(this.methodName);
		buffer.append(",");
		buffer.append(this.stringArg);
		buffer.append("}");
		return buffer.toString();
	}
}
