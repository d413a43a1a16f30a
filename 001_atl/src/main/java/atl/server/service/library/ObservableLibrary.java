package atl.server.service.library;

import atl.db.DatabaseException;
import atl.server.Server;
import atl.server.service.ThreadData;
import atl.util.be;
import atl.util.CommandRunner;
import atl.util.f;
import atl.util.kc;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * Polls every library on its own thread once per pollInterval milliseconds and hands the newest
 * list of LibraryStatus objects to observers.
 */
public class ObservableLibrary extends ThreadData
	{
	private int pollInterval;
	private String runMode;
	private boolean librariesChanged;
	Vector libraries;
	// libraryStatusList
	Vector polledLibraries;
	Vector supportedNames;
	private int unusedCount;
	private final int DEFAULT_STATE=1;

	
public ObservableLibrary() {
		librariesChanged = true;
		libraries = null;
		polledLibraries = null;
		runMode = kc.ƺ();
		be.ϋ("In ObservableLibrary, runMode:'"+runMode+"'");
		try
			{
			pollInterval = Integer.parseInt(kc.Ʋ());
			}
		catch (NumberFormatException ex)
			{
			be.Ϡ("Cannot parse poll interval value");
			// Falls back to 180000 ms (three minutes) when the configured interval is not an
			// integer.
			pollInterval = 180000;
			}
			
	}
	
	public synchronized Vector ɿ()
		{
		return polledLibraries;
		}
		
	public synchronized void ɹ(Vector ll)
		{
		this.polledLibraries = ll;
		}

	public void run()
		{
		be.ϋ("In run method for threaddata");
		this.trackChanges();
		}

	/**
	 * Until the first poll has stored a list, every library is queried directly. After that, the
	 * stored list itself is returned, not a copy.
	 */
	public Vector getInitialConditions()
		{
		Vector currentState = new Vector();
		Vector tempLibraryList=new Vector();

		be.ϋ("IN GETINITIALCONDITIONS");

	  	if(ɿ() == null) {
			//first time testing
			//get a list of all the libraries
			tempLibraryList = getLibraryList();
			if (tempLibraryList!=null) {
				for(int ii=0; ii<tempLibraryList.size(); ii++) {
					LibraryStatus status = getLibraryStatus((Library) tempLibraryList.elementAt(ii));
					currentState.addElement(status);
				}
			}
			else
				{
				be.ϋ("No libraries in database");
				}
		       	be.ϋ("Leaving getInitialConditions after getting data");
			return currentState;
			}
	   	else {
			//data has already been polled, so the information for the polled libraries is returned
			be.ϋ("Leaving getInitialConditions with polled data");
			return ɿ();
			}
		}


	/**
	 * Always builds a fresh list. It is empty, never null, when the database fails or no supported
	 * library is attached.
	 */
	public Vector ɸ() {
		Vector currentState = new Vector();
		Vector tempLibraryList=new Vector();

		be.ϋ("IN ObservableLibrary.refreshInformation");

		//get the list of libraries from the database, the status from scsi
		//then put the newest list into currentstate and return it

		//get a list of all the libraries
		tempLibraryList = getLibraryList();
		if(tempLibraryList != null) {
			//assume a one to one map on library names to status
			for (int ii = 0; ii < tempLibraryList.size(); ii++) {
				LibraryStatus status = getLibraryStatus((Library) tempLibraryList.elementAt(ii));
				currentState.addElement(status);
			}
		}
		else {
			be.ϋ("No libraries in database");
		}

		be.ϋ("Leaving ObservableLibrary.refreshInformation");
		return currentState;
	}

	public int ɷ()
		{
		return this.pollInterval;
		}

	/**
	 * Only sets a flag; trackChanges reloads the list from the database on its next pass.
	 */
	public void ɶ()
		{
		librariesChanged = true;
		}

	/**
	 * The new value is used from the next wait on. When the polling thread exists, a refresh is
	 * also marked pending.
	 */
	public void ɼ(int i)
		{
		pollInterval = i;
		if (thread != null)
			{
			setRefreshPending(true);
			}
		}

    private synchronized void checkLibraryCondition(Library library)
		{

		library.ʓ(kc.Ʊ());

	    if (runMode.compareTo("SIM") == 0)
			{
			be.ϋ("Get SIM check condition data");			
			library.ʅ(DEFAULT_STATE);
			library.ʧ(kc.Ƹ());
			}
		library.ʘ();
		}

	/**
	 * In SIM mode the library first gets DEFAULT_STATE and the same kc.Ƹ() value that is passed to
	 * the simcounter command.
	 */
	private synchronized LibraryStatus getLibraryStatus(Library library)
		{

		library.ʓ(kc.Ʊ());

	    if (runMode.compareTo("SIM") == 0)
			{
			be.ϋ("Get SIM scsi data");
			library.ʅ(DEFAULT_STATE);
			library.ʧ(kc.Ƹ());
			}
		
		library.ʟ();
	    return library.ʇ();
		}

	/**
	 * Index 0 sends RESET and any other value sends UPDATE. A failed command is only logged, so
	 * polling carries on.
	 */
	private void updateSimCounter(int index)
		{
		StringBuffer commandLine = null;
		StringBuffer outputBuffer = null;

		be.ϋ("Updating simulation counter");
		
		commandLine = new StringBuffer();
		outputBuffer = new StringBuffer();

		boolean ok;
		outputBuffer.setLength(0);
		if (index == 0)
			{
			commandLine.append(kc.Ʊ()).append("/sim/simcounter ").append(kc.Ƹ()).append(" RESET");
			}
		else
			{
			commandLine.append(kc.Ʊ()).append("/sim/simcounter ").append(kc.Ƹ()).append(" UPDATE");
			}
		be.ϋ("commandLine: "+commandLine.toString());

		CommandRunner shell = new CommandRunner();
		ok = shell.ɦ(commandLine.toString(), outputBuffer);
		be.ϋ("Returned from execOutput");
		if (!ok)
			{
			be.ϋ("ERROR: "+outputBuffer);
			}
		be.ϋ("Leaving updateSimCounter");
		
		}

	/**
	 * Returns null when the database query fails, support.dat cannot be read, or no attached
	 * library has a supported name. Callers treat null as no libraries.
	 */
	private synchronized Vector getLibraryList()
		{
		Library library = new Library();

		try		
			{
			Vector tempLibraryList= Server._̩().Ă(library.getClass().getName());
			be.ϋ("Size of library vector: " + tempLibraryList.size());

			// When f.Z() is true or kc.ƹ() equals LMV1_CMSSS_OFF, the supported-name check is
			// skipped and every library is returned.
			if(f.Z() == true) {
			    return tempLibraryList;
				}
			if(kc.ƹ().trim().equals("LMV1_CMSSS_OFF")) {
			    return tempLibraryList;
				}

			be.ϋ("In checking one of logic");

			//one of the attached libraries must match one of the supported library names
			if(supportedNames==null) {
				supportedNames =  new Vector();
				try {
		    		//read the valid names from the file support.dat in the etc directory
		    		FileInputStream fis = new FileInputStream(kc.Ʊ() + "/etc/support.dat");
		    		DataInputStream dis = new DataInputStream(fis);
		    		int count = dis.readInt();
		    		for (int ii = 0; ii < count; ii++) {
			    		String desc = dis.readUTF();
						supportedNames.addElement(desc);
		   		 		}
				}
				catch (IOException Q) {
					be.ϋ("There has been an exception reading the supported.dat file "+Q);
					return null;
					}
				}//end of reading valid names from the disk file

	    	//verify that one of the attached libraries is a library from the supported libraries list
	    	//the supportedNames vector is a class level vector, it is filled on the first go around
	    	//the tempLibraryList vector is the information from the Server class obtained from the database of attached libraries
			int sizeLib=tempLibraryList.size();
			int sizeVal=supportedNames.size();
			// The whole list is kept if at least one attached library name matches. Libraries that
			// do not match are not removed.
			boolean validLib=false;
			//loop over the library list as it is an attached library
	    	for (int ii=0; ii < sizeLib; ii++) {
				String libName=((Library) tempLibraryList.elementAt(ii)).ʙ();
				//look at the supported names for an attached library 
				for (int jj=0; jj < sizeVal; jj++) {
					String suppName=(String) supportedNames.elementAt(jj);
					if (suppName.equals(libName)) {
						validLib=true;
						break;
						}
	    			}
				if (validLib==true) { break; }
				}
	    	
			if(validLib==false) {
				be.ϋ("One of the required supported libraries is not attached to this server");
				tempLibraryList = null;
	    		}

	    	//return the library list which equals tempLibraryList vector; null if none of the supported libraries is attached
			return tempLibraryList;

			} catch (DatabaseException dbe) {
		be.ϋ("Cannot get library list");
		return null;//return to run and try again later
		}
		}

	/**
	 * Runs until a stop is requested. Each pass reloads the list when flagged, polls each library,
	 * stores the result, notifies observers, then waits.
	 */
	private void trackChanges()
		{
		Vector responseList = null;
		Vector saveState = null;

		be.ϋ("In trackChanges, runMode is:'"+runMode+"'");
		
		// SIM mode resets the simulation counter once before polling and then updates it at the
		// start of every pass.
		if (runMode.compareTo("SIM") == 0)
			{
			updateSimCounter(0);
			}

	    while (!isStopRequested())
			{

			//first call will be a Reset, out of the loop only

			if (runMode.compareTo("SIM") == 0)
				{
				updateSimCounter(1);
				}

		    responseList = new Vector();

		    // The flag is cleared even when the list comes back null, but a null list still forces
		    // a reload on the next pass.
		    if (librariesChanged || (libraries == null))
				{
			    be.ϋ("A library has changed so getting library list from db");
				libraries = getLibraryList();
				
				if (libraries!=null)
					{
					for(int ii=0; ii<libraries.size(); ii++) {
						Library lib = ((Library) libraries.elementAt(ii));
						lib.ʀ(Server._̨());
						}
					}
					
				librariesChanged = false;
				}

		   	if (libraries!=null)
				{
				for(int ii=0; ii<libraries.size(); ii++) {
					be.ϋ("Getting data for each library");
					LibraryStatus status = getLibraryStatus((Library) libraries.elementAt(ii));
					responseList.addElement(status);
					}
				}
			else
				{
				be.ϋ("No libraries in database to track");
				}

		    // The previous list is taken before ɹ replaces it. This way observers are told once,
		    // with an empty list, when libraries drop to none, while repeated empty passes stay
		    // silent.
		    saveState = ɿ();
	    	if (saveState==null)
				{
				be.ϋ("testLibrary is NULL");
				saveState=new Vector();
				}

			ɹ(responseList);
			
			if((countObservers() > 0) && ((saveState.size()!=0)||(responseList.size()!=0)))
				{
				this.setChanged();
				this.notifyObservers(ɿ()); //update with current info
				be.ϋ("Back from notifying observers: "+countObservers());
				}
			else
				{
				be.ϋ("In ObservableLibrary.trackChanges -- No Observers or No Libraries");
				}
				
			be.ϋ("Waiting for pollInterval milliseconds: "+pollInterval);

			// this loop provides an interruptible sleep that also ends early on a refresh request

			int totalWaitTime = pollInterval;
			setPolling(false);

			// Sleeps in 5 s steps, so a stop or refresh is seen within about 5 s, and the wait
			// rounds up to a multiple of 5000 ms. For example, 180000 ms takes 36 steps and 7000
			// ms takes 2 steps (10 s). An interval of 0 or less skips the wait.
			while ((totalWaitTime>0)&&(!isStopRequested()))
				{
				try
				    {
					Thread.sleep(5*1000);
				    }
				catch (InterruptedException ex)
				    {
					be.ϋ("InterruptedException: "+ex);
				    }

				// After an interrupt, the pending refresh is cleared before the wait is left.
				if (wasInterrupted())
				    {
				    be.ϋ("Sleep was interrupted ...");
				    setRefreshPending(false);
				    break;
				    }

				if (isRefreshRequested())
				   	{
					be.ϋ("Refresh was requested ...");
					break;
				   	}
				   	
				totalWaitTime -= 5*1000;
				}

			}

		be.ϋ("Observable Library Thread Exiting");

		}
}
