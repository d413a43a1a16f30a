package atl.comm;

import atl.util.be;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;

public class ClientListenThread extends Thread
{
	rb dispatch;
	DataInputStream input;
	Marshaller marshaller;
	
	
	ClientListenThread(rb dispatch)
	{
		super();
		be.ϐ("New ClientListenThread : " + this.toString());
		this.dispatch = dispatch;
		this.input = dispatch.input;
		try
		{
			// Daemon status lets the JVM exit while this thread is still blocked reading. If the
			// security manager refuses it, the thread still runs, as a normal thread.
			this.setDaemon(true);
		} catch (SecurityException e)
		{
			be.ϐ("Can't set client listen thread to daemon mode : " + e);
		}
		this.init();
	}
	
	
   /**
	*	init(), 	Initializes the threads resources
    *   		called automatically when the thread is created
    */
   public void init()
   {
   	   be.ϐ("Entering ClientListenThread init ");
  	   be.ϐ("Leaving ClientListenThread init ");
   }


   /**
    *  Automatically called by calling the start() method.
    *  Listens to the stream and dispatches received messages
    *  to the clientCallback() method.
    */
   public void run()
   {
       be.ϐ("Starting ClientListenThread : " + this.toString());
	   try
	   {
		while (true)
		{
			// look for the next incoming packet
			this.marshaller = new Marshaller();
			be.ϐ("Waiting for  next message");
			// Blocks until a whole message is read. A null result ends the loop and reconnects.
			// That covers a rejected header as well as a payload that decodes to null.
			Object result = marshaller.receive(input);
			String id = Integer.toString(this.marshaller.getMessageId());
			if (id == null || result == null)
			{
				break;
		   }

		   dispatch.clientCallback(id, result);
		}
			   
	   be.ϐ("ERROR: Got a bad message re-init'ing connection");
	   dispatch.connect();
	   } // catch errors and kill myself
	   catch (EOFException e)
	   {
	   	   be.ϐ("ClientListenThread Monitor port closed to " + dispatch.getHost());
  	   	   // End of stream and read errors are handled the same way: close both sides, then tell
  	   	   // listeners the connection is lost.
  	   	   dispatch.close();
		   this.close();
		   dispatch.notifyConnectionLost();
	   }
	   catch (IOException e)
	   {
		   be.ϐ("ClientListenThread Monitor read IO Error: " + e + this.toString());
   		   dispatch.close();
		   this.close();
		   dispatch.notifyConnectionLost();
	   }
	   be.ϐ("Leaving ClienListenThread : " + this.toString());
   }    
   public void close()
   {
   	  be.ϐ("Entering ClientListenThread close");
  	  be.ϐ("Leaving ClientListenThread close");
   }
   
}
