/*
 * Handles library requests by method name: O sends each RequestMonitor to a handler that builds a
 * new ob in M, fills it and hands it to M with P.ż. create and update both run verifyLibAndModify.
 * It checks device and data transport names against each other and against the libraries from
 * getLibraries, applies the requested mode and writes through K. It then calls ɶ() and ˑ(true) on
 * the ObservableLibrary handler and records an Event. initialState vets a proposed device before
 * creation, and checkSupport compares base names with a list read from support.dat into a static
 * Vector. One DataObserver is held in monitor: startMonitor replaces any earlier one, and N sends
 * it ú before super.N.
 */
package atl.server.service.library;

import atl.comm.RequestMonitor;
import atl.comm.ob;
import atl.db.KeyRecord;
import atl.db.DatabaseException;
import atl.event.Event;
import atl.event.ld;
import atl.scsi.DeviceDefinitionCommand;
import atl.scsi.MediumChangerPage;
import atl.scsi.ScsiDevice;
import atl.server.Server;
import atl.server.service.Service;
import atl.server.service.DataHandler;
import atl.server.service.DataObserver;
import atl.util.be;
import atl.util.f;
import atl.util.kc;
import atl.util.Records;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * Implements jd, whose Ҳ constant picks both the DataObserver target and the ObservableLibrary
 * handler used by refresh, the write paths and updatePoll.
 */
public class LibraryService extends Service implements jd {


    /**
     * Shared by all instances and filled only while it is null, so the file is read at most once
     * unless that read never starts; after a read error the Vector stays non-null with whatever
     * names were read before the failure.
     */
    static java.util.Vector supportedNames = null;

    /**
     * Monitor created.
     */
    DataObserver monitor;

    /**
     *	Stop all monitors when we get rid of the service
     */
    public void N() {
        // The null check means a second N call skips ú and only runs super.N.
        if (monitor != null) {
            monitor.ú();
	    monitor = null;
	}
	super.N();
    }

    /**
     * Dispatch messages based upon the method.
     */
    public void O(RequestMonitor P) {
	// Names are matched with equals, case-sensitively, and only the first match runs; a null P.ź
	// would make equals throw here.
	String method = P.ź;

	if (method.equals("refresh")) {
	    refresh(P);
	    return;
	}
	if (method.equals("startMonitor")) {
	    startMonitor(P);
	    return;
	}
	if (method.equals("stopMonitor")) {
	    stopMonitor(P);
	    return;
	}
	if (method.equals("create")) {
	    create(P);
	    return;
	}
	if (method.equals("update")) {
	    update(P);
	    return;
	}
	if (method.equals("delete")) {
	    delete(P);
	    return;
	}
	if (method.equals("updatePoll")) {
	    updatePoll(P);
	    return;
	}
	if (method.equals("initialState")) {
	    initialState(P);
	    return;
	}
	// An unmatched name still ends in M(P.ż, M), with a new ob tagged with the method and this
	// class plus an error string.
	M = new ob();
	M.Ľ(method);
	M.Ķ("library.LibraryService");
        M.Ń("ERROR: Unknown method in LibraryService class");
	M.ķ();
	M(P.ż, M);
    }

    void reset() {
    }

    /**
     * Do the work for the refresh method.
     */
    private void refresh(RequestMonitor P) {
        be.ϋ("In LibraryService.refresh");
	M = new ob();
	M.Ľ("refresh");
	M.Ķ("library.LibraryService");
	M.ķ();

	//
	// for now, just send a refresh
	//
	if (monitor != null) {
	    // Works only while a monitor exists; otherwise M gets an error string, and in both cases ķ
	    // was already applied before this branch.
	    ObservableLibrary ol = (ObservableLibrary)DataHandler.getDataHandler(jd.Ҳ);
            ol.ˏ(true);
	    M.Ł();
	} else
            M.Ń("ERROR: Unable to refresh - no monitor started");

	M(P.ż, M);
    }

    /**
     * Do the work for the startMonitor method.
     */
    private synchronized void startMonitor(RequestMonitor P) {
	// -1 stands for no key and is kept when P.Ź is the literal text "null" or not an integer, e.g.
	// "12a" throws NumberFormatException and leaves -1.
	int key = -1;
        be.ϋ("in startMonitor for LibService");

	M = new ob();
	M.Ľ("startMonitor");
	M.Ķ("library.LibraryService");

	if (!P.Ź.equals("null")) {
            be.ϋ("Got a key: " + P.Ź);
            try {
	        key = Integer.parseInt(P.Ź);
            }
            catch (NumberFormatException e) {
		key = -1;
            }
        }

	/*
	 *  Cleanup any existing monitor
	 */
	if (monitor != null) {
	    // Only one observer is held; the old one gets ú and is dropped before the new one is made,
	    // so repeated calls keep a single instance in monitor.
	    monitor.ú();
	    monitor = null;
	}

	// The observer gets this service, jd.Ҳ, the current M and P.ż, then ö(key) before õ(); only if
	// õ throws does this method itself call M(P.ż, M), and the field stays set either way.
	monitor = new DataObserver(this, jd.Ҳ, M, P.ż);
	monitor.ö(key);

	try{
	    monitor.õ();
	} catch (Exception e) {
	    M.Ń("Exception: "+e);
	    M.ķ();
	    M(P.ż, M);
       	}

        be.ϋ("Leaving startMonitor for LibService: " + L);


    }

    /**
     * Do the work for the stopMonitor method.
     */
    private synchronized void stopMonitor(RequestMonitor P) {
        be.ϋ("in stop monitor for LibService");

	M = new ob();
	M.Ľ("stopMonitor");
	M.Ķ("library.LibraryService");

	// Ł and ķ are applied only when an observer existed; with none, M gets an error string, and
	// M(P.ż, M) runs in both cases.
	if (monitor != null) {
	    M.Ł();
	    M.ķ();
	    monitor.ú();
	    monitor = null;
	}
	else
	    M.Ń("DATA OBSERVER NOT FOUND");

	M(P.ż, M);
    }

    /**
    * This method is used by both the create and the update
    * method calls.  It verifies the data that it receives in
    * a Library message, and modifies the data if it is valid
    * data.
    */
    private void verifyLibAndModify (LibraryDetails l, String username) {

        Library supportedLibrary = new Library();
        be.ϋ("In LibraryService.verifyLibAndModify");

        // Each exit path ends with ķ on M but leaves the final M(P.ż, M) call to create or update,
        // which make it after this method returns.
        if (l != null) {
            String devName = l.ɑ();
            java.util.Vector dataTrans = l.ɔ();

            // Compares against the literal text "null", not a null reference, so a real null from
            // ɑ would throw here.
            if (devName.equals("null")) {
                M.Ń("A device name must be provided");
                M.ķ();
                return;
            }

            //
            //  Make sure all of the data transport names entered are
            //  unique, but not if in a sim flavor
            //

            if (dataTrans != null)
            {
                boolean found;
                found = false;
                // Pairwise check that skips k == j; for transports ["a","b","a"], k=0 and j=2
                // match, so found is true and the request is refused. It runs only when kc.Ʒ()
                // returns "NO".
                if (kc.Ʒ().equals("NO"))
                {
                    for (int k = 0; k < dataTrans.size(); k++)
                    {
                        for (int j = 0; j < dataTrans.size(); j++)
                        {
                            if (((String)dataTrans.elementAt(k)).
                                equals((String)dataTrans.elementAt(j)) && (k != j))
                            {
                                found = true;
                            }
                        }
                    }
                    if (found)
                    {
                        M.Ń("Data transport names must be unique");
                        M.ķ();
                        return;
                    }
                }

            }

            // The candidate is built from the requested names and given kc.Ʊ(); when J equals
            // "SIM" it also gets ʅ(1) and kc.Ƹ(). ʄ() on this object then chooses between the save
            // path and the unsupported-devices message.
            Library supportedL = new Library(devName, dataTrans);
            supportedL.ʓ(kc.Ʊ());
            if (J.compareTo("SIM") == 0){
                 supportedL.ʅ(1);
                 supportedL.ʧ(kc.Ƹ());
            }

            //
            //  Test to see if the passed name for the raw device is one of the
            //  supported devices.
            //

            if (supportedL.ʄ() ) {

                // first we need to see if there is another
                // library that already has this device included.

                supportedL.ʕ(
                    l.ɜ().ɝ("KEY"));
                // The request's record supplies both the key, read from its "KEY" field, and the
                // record itself; the key is what lets an update skip comparing the library with
                // its own stored copy through ʨ().
                supportedL.ʏ(l.ɜ());

                if (kc.Ʒ().equals("NO"))
                {
                    // Each stored library with a different ʨ() is checked for the same changer
                    // device and for each shared data transport, and every clash is collected in
                    // pieces. E.g. reusing changer X and transport Y of another library gives
                    // "Duplicate device name:" followed by X and Y on their own lines. If
                    // getLibraries returns null the check is skipped.
                    Vector tmp = getLibraries();
                    Vector pieces = new Vector();
                    if (tmp != null){
                        boolean found = false;
                        for (int i = 0; i < tmp.size(); i++){
                            // no need to test in an update against ourselves
                            if (!(supportedL.ʨ().equals(((Library) tmp.elementAt(i)).ʨ()))){
                                // first check the device name
                                if(devName.equals(((Library) tmp.elementAt(i)).ʆ().getDeviceName())) {
                                    found = true;
                                    pieces.addElement(devName);
                                }

                                // now check to see if any data transports are the same
                                if (dataTrans != null){
                                    Vector v2 = ((Library) tmp.elementAt(i)).ʖ();
                                    for (int  iii = 0; iii < dataTrans.size(); iii++){
                                        String dt = (String)dataTrans.elementAt(iii);
                                        for (int ii = 0; ii < v2.size(); ii++){
                                            if (dt.equals(((DeviceDefinitionCommand) v2.elementAt(ii)).getDeviceName())){
                                                found = true;
                                                pieces.addElement(dt);
                                                // break stops at the first match for this transport
                                                // in the other library, so each transport is added
                                                // at most once per clashing library.
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        if (found){
                            String tmpString = new String("Duplicate device name: ");
                            for (int ii = 0; ii < pieces.size(); ii++){
                                tmpString = tmpString + "\n " + pieces.elementAt(ii);
                            }
                            M.Ń(tmpString);
                            M.ķ();
                            return;
                        }
                    }
                }

                //
                // if we make it here, the device"name" and dataTrans are
                // valid, so we should continue.

                //
                //  Set the mode from the request
                //

                MediumChangerPage scsiOnly;
                // The mode from ɐ() goes onto the changer page, and ǵ() must return true before
                // anything is written; when it is false the database is not touched.
                scsiOnly = supportedL.ʆ();
                scsiOnly.ǂ(l.ɐ());
                if (!scsiOnly.ǵ()){
                    M.Ń("Mode select setting failed, try again.");
                    M.ķ();
                    return;
                }


                //
                //  Make the change in the database, or create
                //  a new entry in the database
                //

                try {
                    // ɗ() chooses the write: exactly "create" uses Ć, and any other value,
                    // "update" included, uses ą.
                    if ( (l.ɗ()).equals("create") )
                        K.Ć(supportedL);
                    else
                        K.ą(supportedL);
                } catch (DatabaseException n) {
                    be.ϋ(
                        "Cannot " + (l.ɗ()) +
                        " entry " + n);
                    M.Ń(
                        "Cannot " + (l.ɗ()) +
                        " entry: " + n);
                    M.ķ();
                    return;
                }

                M.Ł();
                M.ķ();
                be.ϋ("Library object " +
                    (l.ɗ()) +
                    " in database");

                //
                //  Send a refresh
                //

                be.ϋ("Restart tracking");
                // ɶ() then ˑ(true) run only after a successful write and before the event, whose
                // text reads the "NAME" field from ʰ().
                ObservableLibrary ol = (ObservableLibrary)DataHandler.getDataHandler(jd.Ҳ);
                ol.ɶ();
                ol.ˑ(true);

                //
                //  Generate an event
                //

                if ( (l.ɗ()).equals("create") )
                    generateEvent("New Library Created",
                        username,
                        "Library Name: " + supportedL.ʰ().ɝ("NAME"));
                else
                    generateEvent("Library Updated",
                        username,
                        "Library Name: " + supportedL.ʰ().ɝ("NAME"));
            } else {


                //
                //  Build the message, then put the message in M
                //

                String errorStart = "Unsupported Devices: ";
                ScsiDevice tmpDev;
                // Each device from ʜ() is listed with a reason: a missing path, a directory, or
                // else the text from Ȃ(); e.g. a missing path adds "\n <name> - device name file
                // does not exist".
                Vector devices = supportedL.ʜ();
                for (int i = 0; i < devices.size(); i++)
                {
                    tmpDev = (ScsiDevice) devices.elementAt(i);
                    String temp = tmpDev.getDeviceName();
                    be.ϋ("UNSUPPORTED DEVICE NAME: " + temp);
                    errorStart = errorStart + "\n " + temp;
                    File f = new File(temp);
                    if (!f.exists()) {
                        errorStart = errorStart + " - device name file " +
                            "does not exist";
                    } else if (f.isDirectory()) {
                        errorStart = errorStart + " - device name file " +
                            "is a directory";
                    } else {
                        errorStart = errorStart + " - " + tmpDev.Ȃ();
                    }
                } // End of for loop
                M.Ń(errorStart);
                M.ķ();
            }
        }
        else
        {
            // A null LibraryDetails ends with an error string on M and no database access.
            M.Ń("No library request received");
            M.ķ();
            return;
        }
    }

    /**
    *	Create an entry in the database
    */
    private void create(RequestMonitor P) {
        be.ϋ("In LibraryService.create");

        M = new ob();
        M.Ľ("create");
        M.Ķ("library.LibraryService");

        // P.ž must be a LibraryDetails or the cast throws ClassCastException; P.Ż becomes the user
        // on the event.
        LibraryDetails l = (LibraryDetails)P.ž;
        verifyLibAndModify(l, P.Ż);

        M(P.ż, M);
    }

    /**
    *	Update an entry in the database
    */
    private void update(RequestMonitor P){
        be.ϋ("in update for LibService");

        M = new ob();
        M.Ľ("update");
        M.Ķ("library.LibraryService");

        // Same path as create: whether a new entry or a change is written depends on ɗ() inside
        // the details, not on which method name arrived.
        LibraryDetails l = (LibraryDetails)P.ž;
        verifyLibAndModify(l, P.Ż);
        M(P.ż, M);
    }

    private void delete(RequestMonitor P) {
        be.ϋ("in deletefor LibService");

        M = new ob();
        M.Ľ("delete");
        M.Ķ("library.LibraryService");

        // The id must parse as an int; the stored Library is fetched with Ā before ă removes it,
        // because its "NAME" field is needed for the event afterward.
        if (P.Ź != null) {
            Library l;
            try {
                int id = Integer.parseInt(P.Ź);
                l = new Library();
                String className = (l.getClass()).getName();
                be.ϋ("className = " + className );
                // The key pairs Library's class name with the parsed id and an empty third field;
                // getLibraries lists libraries by the same class name.
                KeyRecord e = new KeyRecord(className, id, "" );
                l = (Library)K.Ā( e );
                K.ă( e );
            } catch (NumberFormatException x1) {
                be.ϋ("Cannot delete entry " +
                    P.Ź + x1);
                    M.Ń("Cannot delete entry " +
                    P.Ź + x1);
                M.ķ();
                // On either failure M is passed here and the method returns, so the final M call
                // below runs only for the success and missing-id paths.
                M(P.ż, M);
                return;
            } catch (DatabaseException n) {
                be.ϋ("Cannot delete entry " +
                    P.Ź + n);
                M.Ń("Cannot delete entry " +
                    P.Ź + n);
                M.ķ();
                M(P.ż, M);
                return;
            }

            M.Ł();
            M.ķ();
            // Besides Ł and ķ, the id string from the request is passed to ļ.
            M.ļ(P.Ź);

            //
            //  Send a refresh
            //

            ObservableLibrary ol = (ObservableLibrary)DataHandler.getDataHandler(jd.Ҳ);
            ol.ɶ();
            ol.ˑ(true);

            //
            //  Generate an event
            //

            generateEvent("Library Deleted",
                P.Ż,
                "Library Name: " + l.ʰ().ɝ("NAME"));

        } else {
            M.Ń("Library Delete must specify a library id");
            M.ķ();
        }

        M(P.ż, M);

    }

    private void updatePoll(RequestMonitor P) {
        be.ϋ("in updatePoll for LibService");

         M = new ob();
         M.Ķ("library.LibraryService");
         M.Ľ("updatePoll");
         ObservableLibrary ol = (ObservableLibrary)DataHandler.getDataHandler(jd.Ҳ);
         try {
              // P.Ź goes to ɼ with no range check here, so zero or negative values pass unchanged;
              // a null P.Ź also throws NumberFormatException and reaches the error branch.
              ol.ɼ(Integer.parseInt(P.Ź));
         }catch(NumberFormatException e) {
             M.Ń("Invalid number for poll interval");
             M.ķ();
             M(P.ż, M);
             return;
         }

        M.Ł();
        M.ķ();
        M(P.ż, M);

    }

    private synchronized void initialState(RequestMonitor P) {
	be.ϋ("in LibService.initialState");

        M = new ob();
	M.Ķ("library.LibraryService");
        M.Ľ("initialState");

	//
	//  Verify that the name of the device file is valid
	//	and that a device with the same name, and the same
	//	data transports does not exist in another tlk.
	//

	String dev = new String(P.Ź);
        int k;
	Library supportedL = null;
        String[] dTemp = null;

	if (!dev.equals("null"))
	{
	    // Unlike verifyLibAndModify, only the changer device name is compared with stored
	    // libraries; dTemp stays null, so the candidate has no data transports.
	    if (kc.Ʒ().equals("NO"))
	    {
                java.util.Vector tmp = getLibraries();
                if (tmp != null)
                {
                    boolean found = false;
                    for (int i = 0; i < tmp.size(); i++)
                    {
                        if (dev.equals(((Library) tmp.elementAt(i)).
                            ʆ().getDeviceName()))
                        {
                        found = true;
                        }
                    }
                    if (found)
                    {
                        M.Ń("Device name: "+dev+" already exists " +
                                        "in the database");
                        M.ķ();
                        M(P.ż, M);
                        return;
                    }
                }
            }
            supportedL = new Library(dev, dTemp);
            supportedL.ʓ(kc.Ʊ());
            if (J.compareTo("SIM") == 0){
                supportedL.ʅ(1);
                supportedL.ʧ(kc.Ƹ());
            }
            // Both checks run before branching, so checkSupport runs even when ʄ() fails; an
            // unsupported device is reported first, and the checkSupport refusal only when ʄ()
            // passed.
            boolean supportedTest = supportedL.ʄ();
            boolean logical = checkSupport(supportedL);

            if (supportedTest && logical) {
                supportedL.ʟ();

                //
                //  Only continue if we don't get any errors from the
                //  inquiry, except for the rms (which will flag an error)
                //

                k = 0;
                boolean done = true;
                Records sp =
                    supportedL.ʇ().___5();
                // Entries 0 to 6 must each equal 2, except index 5, which is exempt; the first
                // failure sets done to false and adds that entry's ʹ text, e.g. a bad value at
                // index 3 ends the loop there.
                while ( (k < 7) && done ) {
                    if ( (sp._̵(k) != 2) && (k != 5) ) {
                        done = false;
                        M.Ń("Error getting scsi information for device "+ dev+ " - "+
                            sp._̹(k) );
                        M.ķ();
                    }
                    k = k + 1;
                }

                // The ʇ() result is attached through Ŀ, with Ł, only when every checked entry
                // passed.
                if (done) {
                    M.Ł();
                    M.Ŀ(
                        supportedL.ʇ());
                 }
             } else if (!supportedTest) {
                 File f = new File(dev);
                 if (!f.exists()) {
                     M.Ń("Device Name File: '" + dev +
                         "' does not exist");
                 } else if (f.isDirectory()) {
                     M.Ń("Device Name File: '" + dev +
                         "' is a directory");
                 } else {
                     M.Ń("Device "+ dev +" not supported" +
                         " - "+ supportedL.ʆ().Ȃ() );
                 }
                 M.ķ();
             } else {
                 // Reached when ʄ() passes but checkSupport returns false.
                 M.Ń("It is required that you create a Northwind library first."+
                 "\nThe library you are attempting to create is not a Northwind library");
                 M.ķ();
             }
        }
        else
        {
            M.Ń("A device name must be provided");
            M.ķ();
        }
        M(P.ż, M);
     }



    /**
    *	Get a list of the currently defined robotic
    * libraries in the database.
    *
    *	Return a list of libraries
    */
    private synchronized Vector getLibraries(){
	// Returns null, not an empty Vector, when the database call throws; every caller here checks
	// for null.
	java.util.Vector v = null;

	Library l = new Library();

	try {
            v = K.Ă( (l.getClass()).getName() );
            be.ϋ("Size of library vector: " + v.size());
        } catch (DatabaseException n) {
            v = null;
	    be.ϋ("Cannot get library list");
	}

	return v;
    }

    public void generateEvent(String t, String user, String m){
        be.ϋ("In LibraryService.generateEvent");
	Event e = new Event();

	// Ú(0) and Ö(1) are fixed for every event, with user, title t and detail m filled in; an
	// IOException from _̎ goes only to be.ϋ and is not passed on to the caller.
	e.Ú(0);
	// success
	e.Ö(1);
	e.Þ(user);
	e.ã(t);
	e.ß(m);


	ld logger =
	Server._̠();

	try {
	    logger._̎(e);
	} catch (IOException ex) {
            be.ϋ("Unable to log event: "+ e.á());
	}
    }

    boolean checkSupport (Library inputLib) {

        // When f.Z() is true or the trimmed kc.ƹ() equals a fixed token, the answer is true
        // without reading any file.
        boolean answer = false;

        // no support check is needed in this configuration
        if (f.Z() || kc.ƹ().trim().equals("LMV1_CMSSS_OFF"))
        {
            answer = true;
            return answer;
        }

        be.ϋ("In library service checking one of logic");

        String supportedName = null;
        int i;

        DataInputStream dis = null;
        FileInputStream fis = null;

	// support.dat holds an int count followed by that many UTF strings in DataInputStream format;
	// a read failure returns false for this call.
	if (supportedNames == null) {
            supportedNames = new java.util.Vector();
	    try {
                fis = new FileInputStream(kc.Ʊ() + "/etc/support.dat");
            	dis = new DataInputStream(fis);
	        int k = dis.readInt();
                for (int j = 0; j < k; j++) {
                    supportedName = dis.readUTF();
                    supportedNames.addElement(supportedName);
	        }
	    } catch (IOException e) {
                be.ϋ("There has been an exception reading the supported.dat file "+e);
		return false;
	    }
	}

	// The candidate is added to the stored libraries and the whole set is tested, so the answer is
	// true if any one of them has a ʙ() value in the list; e.g. one supported stored library lets
	// an unsupported new one pass.
	java.util.Vector tmp = getLibraries();
	if (tmp == null) {
	    tmp = new java.util.Vector();
	    tmp.addElement(inputLib);
	} else
	    tmp.addElement(inputLib);

        int currentSize = tmp.size();
        int deviceSize = supportedNames.size();
        for (i = 0; i < currentSize; i++) {
            boolean found = false;
            String base = ((Library) tmp.elementAt(i)).ʙ();
            for (int j = 0; j < deviceSize; j++){
		String temp = (String) supportedNames.elementAt(j);
		if (temp.equals(base)) {
                    found = true;
		    break;
		}
            }
            if (found) {
	        answer = true;
  	        break;
            }
        }
        return answer;

    }


}
