package atl.server;

import atl.comm.RequestMonitor;
import atl.db.Database;
import atl.db.DatabaseException;
import atl.event.Event;
import atl.event.ld;
import atl.event.EventSender;
import atl.server.service.contact.Contact;
import atl.server.service.library.Library;
import atl.server.service.library.ObservableLibrary;
import atl.server.service.DataHandler;
import atl.server.service.user.UserPref;
import atl.util.be;
import atl.util.CommandRunner;
import atl.util.f;
import atl.util.kc;

import velmelio.od;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Listens on one port and starts a RequestMonitor for each accepted connection until shutdown is
 * requested. Any startup failure ends the process through exitServer.
 */
public class Server {
  
    static boolean shutdownRequested;
    static ld eventLog = null;
    static Database dbConnection = null;
    static ServerSocket serverSocket = null;
    /* reference to the library on this system */
    private ObservableLibrary library;
    private int status;
    /**
     * all the rm instances being monitored
     * key is the timeStamp, nb is the data
     */
    static Hashtable requestMonitors = null;
    /*VelmeLio license params */
    private static int LICENSE_PARAM_1 = 0;
    private static int LICENSE_PARAM_2 = 0;
    private static int LICENSE_PARAM_3 = 0;
    private static int LICENSE_PARAM_4 = 0;
    private static int LICENSE_PARAM_5 = 0;
    private static int LICENSE_PARAM_6 = 0;
    static od license = null;
    
    /**
     * Constructor
     */
    public Server() {
        be.ϣ("Run Mode: " + kc.ƺ());
        // The license is checked out only when f.Z() is true. _̝ checks it back in under the same
        // test, so keep both alike.
        if (f.Z())
            if (! checkOutLicense())
            {
                be.Ϡ("\n");
                be.Ϡ("ERROR GETTING LICENSE : " +
                        license._̪());
                be.Ϡ("");
                be.Ϡ("There has been an error checking out a license for this product.");
                be.Ϡ("Either you do not have a valid license or there is a some other");
                be.Ϡ("licensing problem. ");
                be.Ϡ("");
                be.Ϡ("Please call product support at: ");
                be.Ϡ("");
                be.Ϡ("                Example Support");
                be.Ϡ("                1-800-555-0100");
                be.Ϡ("\n");
                this.exitServer();
            }
        
        // Runs before the socket is opened, so a database failure stops startup without binding
        // the port.
        if (!this.checkDbPermissions())
        {
            be.Ϡ("");
            be.Ϡ("The database or event log permissions are not correct.");
            be.Ϡ("Please make sure that the permissions are set to read-write.");
            this.exitServer();
        }
        
        // _̢ and _̤ use this table without a null check, so it must exist before the first
        // connection is accepted.
        requestMonitors = new Hashtable();
        
        int portNumber = kc.Ƨ();
        
        try {
            be.ϣ("Server: listening on port " + portNumber);
            serverSocket = new ServerSocket(portNumber);
        } catch (IOException e) {
            be.Ϡ("");
            be.Ϡ("Exception creating server socket: " + e);
            this.exitServer();
        }
        
        // Storing the log here makes later _̠ calls return this instance.
        eventLog = this._̠();
        
        // Load the library
        String datafilePath = kc.ƴ();
        // A data handler of another type fails this cast with ClassCastException. Only null
        // reaches the message below.
        library = (ObservableLibrary)DataHandler.getDataHandler(datafilePath);
        if (library == null) {
            be.Ϡ("Unknown data type " + datafilePath + " starting ObservableLibrary");
            this.exitServer();
        }
        library.changeTracking(0);
        try {
            // The flag is read only after accept returns, so a shutdown takes effect once one more
            // connection arrives.
            while (!shutdownRequested) {
                be.ϣ("Sitting on listen :");
                Socket socket = serverSocket.accept();
                be.ϣ("Past accept for server");
                // Connections accepted within the same millisecond get equal timestamps.
                long timeStamp = System.currentTimeMillis();
                RequestMonitor rm = new RequestMonitor(socket, timeStamp);
                socket = null;
                rm = null;
            }
        } catch (IOException e) {
            be.Ϡ("");
            be.Ϡ("Exception while listening for connections: " + e);
            this.exitServer();
        }
        // Reached only when the flag ends the loop. This path does not force the process to exit.
        this.shutdown();
        be.ϣ("Exiting the server");
    }
    
    
    /**
     * Checks the database to make sure that it has
     * read/write permissions. (users or whoever rm
     * is running as will get database permission
     * errors if this is not set to read/write by
     * all users.) check the event log as well.
     *
     * @return true if the database is ok false if not
     */
    public boolean checkDbPermissions()
    {
        be.ϣ("Checking db permissions ...");
        
        try {
            // check permissions on the main database
            Database db = new Database();
            // The LIVE choice of main and event database here matches _̩ and _̠, so keep the three
            // in step.
            if (kc.ƺ().equals("LIVE"))
                db.ü(kc.Ư());
            else
                db.ü(kc.Ʀ());
            // Checks stop at the first refused table. The event database is tried only if all
            // three main checks pass.
            if (!db.ā (new Contact()))
                return (false);
            if (!db.ā (new Library()))
                return (false);
            if (!db.ā (new UserPref()))
                return (false);
            
            db.þ();
            
            // check permissions on the event database
            db = new Database();
            if (kc.ƺ().equals("LIVE"))
                db.ü(kc.ƨ());
            else
                db.ü(kc.Ƭ());
            if (!db.ā (new Event()))
                return (false);
            
            db.þ();
            
            // we got this far, must be ok.
            return (true);
        } catch (DatabaseException e) {
            be.Ϡ(e.getMessage());
            return (false);
        }
    }
    
    
    /**
     * checkInLicense
     */
    public static void checkInLicense()
    {
        // Needs the license from a prior checkOutLicense, because the field is null otherwise.
        be.ϣ("Checking in license ...");
        // shutdown the velmelio interface
        license._̭();
    }
    
    
    /**
     * checkOutLicense
     */
    public static boolean checkOutLicense()
    {
        be.ϣ("Checking out license ...");
        int count = -1;
        boolean retVal = true;
        String hostname = "";
        
        try {
            hostname = InetAddress.getLocalHost().getHostName();
        }
        catch (UnknownHostException uhe) {
            be.Ϡ("Unable to get host name: " + uhe);
            return (false);
        }
        
        // For example, "ops" from kc.ƫ() on host "lib1" gives "ops@lib1".
        String userPlusHost = new String(kc.ƫ() + "@" + hostname);
        
        // create the velmelio interface
        license = new od(
                "atlp",
                LICENSE_PARAM_1,LICENSE_PARAM_2,
                LICENSE_PARAM_3,LICENSE_PARAM_4,
                LICENSE_PARAM_5,LICENSE_PARAM_6
                );
        
        
        // check out the license for user@host
        if (license._̮(
                1,
                kc.Ʈ(),
                f.d(),
                1,
                userPlusHost) != 0)
        {
            // Any nonzero result fails the checkout. retVal is never changed, so true comes back
            // otherwise.
            return (false);
        }
        
        return (retVal);
    }
    
    
    private void closeRequestMonitors()
    {
        be.ϣ("Entering Server.closeRequestMonitors");
        Enumeration monitors = requestMonitors.elements();
        RequestMonitor rm = null;
        
        // Each monitor gets ı, İ and stop in that order, and the table is emptied afterwards.
        while (monitors.hasMoreElements()) {
            rm = (RequestMonitor)monitors.nextElement();
            rm.ı();
            rm.İ();
            rm.stop();
            rm = null;
        }
        requestMonitors.clear();
        be.ϣ("Leaving closeRequestMonitors");
    }
    
    
    /**
     * kill the Server (called by Server fatal exit.)
     */
    public void exitServer()
    {
        // Called at each startup failure, sometimes before the socket, log or library exist.
        // shutdown skips whatever is still null. The JVM always ends with status 1.
        System.err.println("");
        // run the stop script for the product
        if (f.Z())
        {
            CommandRunner stopper = new CommandRunner();
            StringBuffer errBuffer = new StringBuffer();
            // With kc.Ʊ() "/opt/p" and f.a() "x", this runs "/opt/p/STOP-x -l". Its error output
            // is logged.
            stopper.ɦ(
                    new String(kc.Ʊ() + "/STOP-" + f.a() + " -l"), errBuffer);
            be.Ϟ(errBuffer.toString());
        }
        this.shutdown();
        be.Ϡ("");
        be.Ϡ("Exiting " + f.a() + " server ...");
        be.Ϡ("");
        System.exit(1);
    }
    
    
    /**
     * Gives the database connection.
     * @return a reference to the database connection
     */
    public static Database _̩() throws DatabaseException {
        // The first call picks the database by run mode, and later calls return that same
        // connection.
        if (dbConnection == null) {
            dbConnection = new Database();
            // if live, then connect to the live db
            if (kc.ƺ().compareTo("LIVE") == 0)
                dbConnection.ü(kc.Ư());
            else
                dbConnection.ü(kc.Ʀ());
        }
        return (dbConnection);
    }
    
    
    /**
     * Gives the eventLog of occurred events
     * @return a reference to eventLog
     */
    public static ld _̠()
    {
        // Until the constructor stores eventLog, each call builds a new ld that is not kept.
        if (eventLog == null)
        {
            if (kc.ƺ().compareTo("LIVE") == 0)
                return (new ld(kc.ƨ()));
            else
                return (new ld(kc.Ƭ()));
        }
        
        return (eventLog);
    }
    
    
    /**
     * Gives the events from the eventLog
     * @return a reference to all events
     */
    public static EventSender _̨() {
        // make sure that the eventLog is instantiated before getting the events
        return (_̠()._̉());
    }
    
    
    /**
     * Add a RequestMonitor to the monitor list.
     * @param timeStamp a unique id to identify the request monitor in the hashtable.
     */
    public synchronized static void _̢(String timeStamp, RequestMonitor rm) {
        // A timestamp already present replaces the earlier monitor. Hashtable rejects null keys
        // and values.
        requestMonitors.put(timeStamp, rm);
    }
    
    
    /**
     * Remove a RequestMonitor from the monitor list.
     * @param timeStamp a unique id to identify the request monitor in the hashtable.
     */
    public synchronized static void _̤(String timeStamp) {
        RequestMonitor rm =
                (RequestMonitor)requestMonitors.remove(timeStamp);
        // A missing or already removed timestamp is only logged.
        if (rm == null)
            be.Ϡ("requestMonitor not found for timeStamp: " + timeStamp);
    }
    
    
    /**
     * Sets the flag that requests a shutdown.
     * The Server will check for the next request and then will shutdown.
     */
    public synchronized static void setShutdownFlag() {
        be.ϣ("In setShutdownFlag");
        shutdownRequested = true;
    }
    
    
    /**
     * Shutdown the server: Close the server socket, library, eventLog
     * and request monitors.
     */
    private synchronized void shutdown() {
        be.ϣ("In shutdown");
        
        // The socket closes first so no connection is accepted while the rest closes. serverSocket
        // stays set if the close fails.
        if (serverSocket != null) {
            try {
                serverSocket.close();
                serverSocket = null;
            } catch (IOException e) {
                be.Ϡ("Exception closing server socket: " + e);
            }
        }
        
        if (eventLog != null)
            eventLog._̊();
        
        if (library != null)
            library.ˎ();
        
        if (requestMonitors != null)
            closeRequestMonitors();
        be.ϣ("Leaving shutdown");
    }
    
    
    /**
     * This method is for the rm to use when shutting down.
     */
    public synchronized static void _̝() {
        be.ϣ("In startShutdown");
        // This only sets the flag, so the accept loop still has to wake for shutdown to run.
        setShutdownFlag();
        if (f.Z())
            Server.checkInLicense();
        return;
    }
    
    
    public static void main (String args[])
    {
        // Only the first argument is checked, ignoring case. Otherwise the constructor runs the
        // whole server and returns only after shutdown.
        if (args.length > 0 && (args[0].equalsIgnoreCase("-version") ||
                args[0].equalsIgnoreCase("-v")))
        {
            System.out.println(f.b());
            System.exit(0);
        }
        else
            new Server();
    }
}
