package atl.comm;

import atl.server.Server;
import atl.server.service.Service;
import atl.util.be;
import atl.util.SettingsTable;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.NetworkInterface;
import java.net.Socket;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * This class listens for commands on the given socket until the client closes
 * the socket.
 */
public class RequestMonitor extends Thread
{
    Socket           socket;
    Hashtable        services;
    boolean          closed = false;
    DataInputStream  in;
    DataOutputStream out;

    Service        currentService;
    String		 serviceName;
    String		 serviceClassName;
    public String Ź;
    public String ź;
    public String Ż;
    public String ż;
    String       monitorId;
    public Object ž;
    public long   id;
    public String moreDataFlag;


    public RequestMonitor(Socket socket, long id)
    {
	be.ϐ("New RequestMonitor: local port = : " + socket.getLocalPort());
	this.socket = socket;
	this.id = id;
	services = new Hashtable();
	try
	{
	    in = new DataInputStream(socket.getInputStream());
	    out = new DataOutputStream(socket.getOutputStream());
	}
	catch (IOException e)
	{
	    try
	    {
		socket.close();
	    }
	    catch (IOException ex)
	    {
		be.ϐ("Exception while closing socket : " + ex);
	    }
	    be.ϐ("Exception while getting socket streams: " + e);
	    return ;
	}
	Server._̢(Long.toString(id), this);
	start();
    }

    public void run()
    {
	String requestString;

	be.ϐ("Starting RequestMonitor thread :" + this.toString());
	try
	{
	    Thread.sleep(10);
	}
	catch (InterruptedException ex)
	{be.ϐ("Sleep interrupted :" + ex);}

	try
	{
	label1 : while (true)
	    {
		be.ϐ("Before Readln requestString");
		requestString = in.readLine();
		be.ϐ("After Readln requestString : " + requestString);
		if (requestString == null)
		{
		    break label1;
		}
		SettingsTable request = new RequestMessage();
		request.ɞ(requestString, RequestMessage.FIELD_SEPARATOR);
		monitorId = request.ɝ("DATA_MONITOR_ID");
		ż = request.ɝ("REQUEST_ID");
		serviceName = request.ɝ("SERVICE_NAME");
		serviceClassName = new String("atl.server.service." + serviceName);
		ź = request.ɝ("SERVICE_METHOD");
		Ż = request.ɝ("USER_NAME");
		Ź = request.ɝ("OBJECT_ID");
		moreDataFlag = request.ɝ("MORE_DATA");
		be.ϐ("RECEIVED MONITORID: " + monitorId);
		be.ϐ("RECEIVED REQUESTID: " + ż);
		be.ϐ("RECEIVED SEVICENAME: " + serviceName);
		be.ϐ("RECEIVED METHODNAME: " + ź);
		be.ϐ("RECEIVED USERNAME: " + Ż);
		be.ϐ("RECEIVED OBJECTID: " + Ź);
		be.ϐ("RECEIVED MORE_DATA: " + moreDataFlag);
		if (serviceName.equals("Server"))
		{
		    // only a client on this machine (atl.server.Shutdown) stops the server
		    if (ź.equals("SERVER_SHUTDOWN")
			&& NetworkInterface.getByInetAddress(socket.getInetAddress()) != null)
		    {
			be.ϐ("Recevied SERVER_SHUTDOWN");
			Server._̝();
			(new Marshaller()).send(
				Integer.parseInt(
				    ż
				),
				new ob(),
				out
			);
			break label1;
		    }
		}
		else
		{
		    if (moreDataFlag.equals(RequestMessage.YES))
		    {
			Marshaller reader = new Marshaller();
			be.ϐ("Waiting for  next message");
			ž = reader.receive(in);
			ż = Integer.toString(reader.getMessageId());
		    }
		    else
		    {
			ž = null;
		    }
		    currentService = getService(serviceClassName);
		    currentService.K(this);
		}
	    }
	}
	catch (Exception ex)
	{
	    be.ϐ("Exception in RequestMonitor.run() :" + ex);
	}
	if (!closed)
	{
	    Server._̤(Long.toString(id));
	    İ();
	}
	be.ϐ("Leaving RequestMonitor thread :" + this.toString());
    }

    public Service getService(String serviceName)
        throws Exception
    {

	Service service;

	be.ϐ("RequestMonitor entering getService for serviceName : " + serviceName);
	service = (Service)services.get(serviceName);
	if (service == null)
	{
	    be.ϐ("Did not find service for : " + serviceName);
	    try
	    {
		service =
		    (Service)Class.forName(serviceName).newInstance();
		service.L(monitorId, out);
	    }
	    catch (Exception e)
	    {
		be.Ϡ("Can't create service: " + serviceName);
		throw new Exception();
	    }

	    services.put(serviceName, service);
	}
	be.ϐ("Leaving getServiceid: " + monitorId );
	return service;
    }

    public void İ()
    {
	be.ϐ("Entering RequestMonitor close");
	closeServices();
	closeSockets();
	be.ϐ("Leaving RequestMonitor close");
    }

    private void closeServices()
    {
	be.ϐ("Entering RequestMonitor.closeServices");

	Enumeration e = services.elements();
	Service service;
	while (e.hasMoreElements())
	{
	    service = (Service)e.nextElement();
	    service.N();
	    service = null;
	}
	services.clear();
	be.ϐ("Leaving RequestMonitor.closeServices");
    }

    private synchronized void closeSockets()
    {
	be.ϐ("Entering RequestMonitor.closeSockets");
	try
	{
	    if (out != null)
	    {
		out.flush();
		out.close();
		out = null;
	    }
	    if (in != null)
	    {
		in.close();
		in = null;
	    }
	    if (socket != null)
	    {
		socket.close();
		socket = null;
	    }
	}
	catch (IOException e)
	{
	    be.ϐ("Exception while closing socket : " + e);
	}
	catch (Exception e)
	{
	    be.Ϡ("Exception while closing RequestMonitor: " + e);
	}
	be.ϐ("Leaving RequestMonitor.closeSockets");
    }

    public synchronized void ı()
    {
	closed = true;
    }

}
