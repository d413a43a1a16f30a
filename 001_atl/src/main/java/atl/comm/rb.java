package atl.comm;

import atl.util.be;
import atl.util.kc;
import atl.util.SettingsTable;

import java.io.DataInputStream;
import java.io.PrintStream;
import java.net.Socket;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Random;

public class rb 
{
	Hashtable pendingRequests;
	Hashtable monitorRequests;
	String monitorId;
	int requestCounter;
	Socket socket;
	int port;
	String host;
	int reserved;
	String userName;
	
	ClientListenThread listenThread;

	DataInputStream input;
	PrintStream output;
	
	int state;
	public static final int STATE_CLOSED = 0;
	public static final int STATE_OPEN = 1;

	
	public rb(String host, String userName,
		String reserved1, String port)
	{
		be.ϐ("New ClientDispatch");
		
		this.host = host;
		this.userName = userName;
		int port_int;
		try
		{
			port_int = Integer.parseInt(port);
		} catch (NumberFormatException e)
		{
			be.ϐ("In ClientDispatch constructor, exception: " + e);
			port_int = kc.Ƨ();
		}
		this.port = port_int;
		// create a random number to use as the monitor id 
		Random rnd = new Random();
		rnd.setSeed(System.currentTimeMillis());
		this.monitorId = Integer.toString(rnd.nextInt());
		this.pendingRequests = new Hashtable();
		this.monitorRequests = new Hashtable();;		
		this.requestCounter = 1;
		
		state = STATE_CLOSED;
				
		return;
	}


	public void connect()
	{
		be.ϐ("Entering ClientDispatch init");

		if (this.state == STATE_OPEN)
		{
			this.close();
		}
		
		try
		{
			// setup the request socket 
			socket = new Socket(host, port);
			
			// now setup the communication streams
			input = new DataInputStream(socket.getInputStream());
			output = new PrintStream(socket.getOutputStream());
			
			be.ϐ("ClientDispatch local request port:" + socket.getLocalPort());
			be.ϐ("ClientDispatch remote request port:" + socket.getPort());
			
		} catch (Exception e) 
		{
			be.ϐ("Cannot create request channel: " + e);
			be.ϐ("host = " + host + "  port = " + port);
			return;
		}

		this.listenThread = new ClientListenThread(this);
		listenThread.start();
		this.state = STATE_OPEN;
		
		// resend all of the monitor requests
		Enumeration elms = monitorRequests.elements();
		String reqStr;
		while (elms.hasMoreElements())
		{
			reqStr = (String) elms.nextElement();
			be.ϐ("Sending outstanding monitor requests:" + reqStr);
			output.println(reqStr);
			output.flush();
		}
		
		be.ϐ("Leaving ClientDispatch init");
		return;
	}

	public String getHost()
	{
		return new String(host);
	}
	   public synchronized void clientCallback(String requestID, Object result)
	   {
	   	   be.ϐ("Entering ClientDispatch clientCallback");
		   try
		   {
	   		  Requestor callback = (Requestor) pendingRequests.get(requestID);
	   		  if (callback == null)
	   		  {
		   	    be.ϐ("GOT MESSAGE WITH NO GCR");
	   		  }
	   		  else
	   		  {
	   		  	be.ϐ("Notifying requestor");
	   		  	callback.notifyRequestor(this, result);
	   		  	be.ϐ("Back from notifying requestor");
	   		  }
		   } catch (Exception e)
		   {
		   	  be.ϐ("Can not dispatch message: " + requestID + e);
		   }
		   be.ϐ("Leaving ClientDispatch clientCallback");
	      return;
	   }

	public synchronized void notifyConnectionLost()
	{
		be.ϐ("Entering ClientDispatch notifyConnectionLost");
		if (pendingRequests.size() == 0)
			return;
		
		// get the first key
		Enumeration keys = pendingRequests.keys();
		if (keys.hasMoreElements())
		{
			String requestID = (String) keys.nextElement();
			Requestor callback = (Requestor) pendingRequests.get(requestID);
			ob commandResult = new ob();
			commandResult.ł(-2);
			if (callback != null)
				callback.notifyRequestor(this, commandResult);	
		}
	}
	public synchronized void Ŋ(String serviceName, String method, String objectID, Object data, Requestor callback)
	throws Exception
	{
		be.ϐ("Entering ClientDispacth executeRequestAsync");
		String requestIDString;
		this.requestCounter++;
		
		requestIDString = Integer.toString(requestCounter);
	  
  		try
	    {
		    // build the request string; the int request id identifies the reply
			SettingsTable requestData = new RequestMessage();
			requestData.ɡ("DATA_MONITOR_ID", this.monitorId);
			requestData.ɡ("REQUEST_ID", requestIDString);
			requestData.ɡ("SERVICE_NAME", serviceName);
			requestData.ɡ("SERVICE_METHOD", method);
			requestData.ɡ("USER_NAME", this.userName);
			if (objectID == null)
				objectID = new String("null");
			requestData.ɡ("OBJECT_ID", objectID);
			
			if (data != null)
				requestData.ɡ("MORE_DATA", "YES");
			
			String requestStr = requestData.ɟ(":");		

			callback.setRequestId(requestIDString);

			pendingRequests.put(requestIDString, callback);			

			
			if( state != STATE_OPEN)
			{
				this.connect();
			}
			
			// check if this is a monitor call
			// if so, then add it to the monitor table
			if (method.equals("startMonitor"))
			{
				be.ϐ("Caching a monitor");
				monitorRequests.put(requestIDString, requestStr );
			}

	    	// send the request string
	    	be.ϐ("Sending request :" + requestStr);
	    	output.println(requestStr);
	    	output.flush();
		    
		    
		    if (data != null)
		    {
			   Marshaller marshall = new Marshaller();
			   marshall.send(this.requestCounter, data, output);
		    }
		}catch(Exception e)
		{
			be.ϐ("Can not send request:" + e);
			// if there was a problem drop the pending request
			Ŏ( requestIDString );
			throw new Exception();		
		}
		be.ϐ("Leaving ClientDispacth executeRequestAsync");
	}

	public synchronized void Ŏ(Object requestID)
	{
		pendingRequests.remove(requestID);
	}
	

	public Object ŋ(String serviceName, String method, String objectID, Object data)
	throws Exception
	{
		be.ϐ("Entering ClientDispatch executeRequest");
	  	Object result;
	  	Requestor callback;
	  	
  	   	callback = new kb();
  	   	this.Ŋ(serviceName, method, objectID, data, callback);
	    // now wait for the callback to return the value.
	   	result = ((kb) callback).Ğ();
	   	be.ϐ("Leaving ClientDispatch executeRequest");
	    return result;
	}

	public synchronized void close()
	{
		be.ϐ("Entering ClientDispath close");
		if( this.state == STATE_OPEN)
		{
			try
			{
				if (input != null)
				{
					input.close();
					input = null;
				}
				if (output != null)
				{
					output.flush();
					output.close();
					output = null;
				}
				socket.close(); 
				socket = null;
			} catch (Exception e)
			{
				be.ϐ( "ClientDispatch got exception closing down sockets: " + e );
			}
			
		}
		this.state = STATE_CLOSED;
		be.ϐ("Leaving ClientDispath close");
		return;
	}


}
