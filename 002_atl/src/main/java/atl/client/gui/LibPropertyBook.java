package atl.client.gui;

import atl.comm.i;
import atl.comm.pf;
import atl.scsi.DriveOptions;
import atl.scsi.sc;
import atl.server.service.library.LibraryRequest;
import atl.server.service.library.LibraryInfo;
import atl.server.service.library.LibraryPersistentData;
import atl.util.ke;
import atl.util.md;
import atl.util.qk;

import java.net.MalformedURLException;

import sunw.admin.avm.base.PropertyBook;
import sunw.admin.avm.base.di;
import sunw.admin.avm.base.id;
import sunw.admin.avm.base.Context;
import sunw.admin.avm.base.wk;

/**
 * Used to instantiate properties on a property book.
 */
class LibPropertyBook extends PropertyBook {
    /**
     * The value for NO_BARCODE_LABELS which indicates that the property is checked.
     */
    public static final String ZERO = "0";
	
    /**
     * The value for NO_BARCODE_LABELS which indicates that the property is unchecked.
     */
    public static final String ONE = "1";
	
    boolean				create=false;
    LibraryInfo					library;
    MonitorApplet	    applet;

    // property book pages
    b     configPage;
    LibDeviceNameSection      deviceNamesPage;
    LibContactSection		   contactPage;
    LibNotification notificationPage;

    /**
     * Constructs a new property book for the specified library.
     *
     * @param library	library
     * @param applet	applet
     */
    public LibPropertyBook(LibraryInfo library, MonitorApplet applet, boolean create, 
			    OkResetCancelPanel listener) {
	super(new ListPanel(), new id(), listener);
	setup(library, applet, create);
    }

    /**
     * Constructs a new stand-alone property book for the specified
     * library.	Initializes MenuBar menus and adds several panels
     * to the Property Book.
     */
    public LibPropertyBook(LibraryInfo library, MonitorApplet applet, boolean create) {
	setup(library, applet, create);
    }

    /**
     * The fields are set first because initMenus reads create and library. initValues runs last
     * because it calls into all four pages, which must exist.
     */
    private void setup(LibraryInfo library, MonitorApplet applet, boolean create) {
	// set library
	this.library = library;
	this.applet = applet;
	this.create = create;

	ϒ(create);
	// set icon
	try {
	    ϖ((Context.ٽ("./images/BookIcon20x20.gif", applet)));
	} catch (MalformedURLException e) {
	    qk.৲("In LibPropertyBook: Could not load in book image " +
				    e);
	}
	// add menu
	initMenus();
	// add pages
	ϥ("Configuration", configPage  = new b(this));
	ϥ("Device Names", deviceNamesPage   = new LibDeviceNameSection(this));
	ϥ("Contact", contactPage = new LibContactSection(this));
	ϥ("Notification", notificationPage = new LibNotification(this));

	// set values
	initValues();
    }

    public void setLibrary(LibraryInfo library) {
	this.library = library;
    }

    public LibraryInfo ի() {
	return library;
    }

    /**
     * Sets up the MenuBar menus of this property book.  A library
     * menu is added unless a library is being created.
	 *
	 * @param none
	 * @return void
     */
    public void initMenus() {
        qk.৳("In LibPropertyBook.initMenus");
		
		// set menu
		wk mb = ϑ();

		// In create mode the library menu is skipped, so library is not read here.
		if ( ! create ) {
			mb.ਡ(new ViewChoice(
				(LibPropertyBookApplet)applet, 
				library.ƙ().Ğ("NAME"))
			);
		}
		mb.ਏ( null );
		mb.ਣ( null );
		mb.ਖ( null );

    }
	
    /**
     * This method will initialize or re-initalize the values
     * displayed in the property panels.
	 *
	 * @param none
	 * @return void
     */
    public void initValues() {
	qk.৳("In LibPropertyBook.initValues");

	// set values
	configPage.R();
	deviceNamesPage.Ҹ();
	contactPage.ש();	
	notificationPage._۠();

    }

    /**
     * Applies all updates to the property values entered in the
     * Property Book.
     */
    public void ϔ() {
        qk.৳("LibPropertyBook.apply()");
	// The superclass apply runs before the request is built.
	super.ϔ();
	// set the values		
	LibraryRequest libSpec=new LibraryRequest();
	LibraryPersistentData setArgs=libSpec.getPersistentData();
	DriveOptions configSpec=libSpec.getModeSelectData();
	
	// set the name
	if (configPage.K().equals("")) {
	    md driveList=library.ƕ();
	    if (driveList!=null){
		setArgs.Ģ("NAME", ((sc)driveList.ˀ(6)).Ğ("SCSI_DEF_NAME"));
	    }
	} else {
	    setArgs.Ģ("NAME", configPage.K());
	}
	
	
	setArgs.Ģ("SERIAL_NUMBER", configPage.J());
	setArgs.Ģ("LOCATION", configPage.X());

	if (notificationPage._۟()) {
	    setArgs.Ģ("EMAIL_NOTIFICATION", "ON");
	} else {
	    setArgs.Ģ("EMAIL_NOTIFICATION", "OFF");
	}
	    
	setArgs.Ģ("CONTACT_ID", contactPage.ײ());

	libSpec.setPersistentData(setArgs);

	// Mode-select options go into the request only when the page shows them; hidden options are
	// left out.
	if (configPage.autoCleanShown) {
	    if (configPage.W()) {
		configSpec.Ģ("AUTO_CLEAN", "1");
	    } else {
		configSpec.Ģ("AUTO_CLEAN", "0");
	    }
	}


	if (configPage.autoInitShown) {
	    if (configPage.c()) {
			configSpec.Ģ("AUTO_INIT", "1");
	    } else {
			configSpec.Ģ("AUTO_INIT", "0");
	    }
	}
	
	if (configPage.barcodeShown) {
	    if (configPage.I()) {
		// This property is inverted: when I() is true, "0" is sent, as the ZERO and ONE constants
		// describe.
		configSpec.Ģ("NO_BARCODE_LABELS", "0");
	    }	    
	    else {
		configSpec.Ģ("NO_BARCODE_LABELS", "1");
	    }
	}	
	
	if (configPage.driveRetryShown) {
	    if (configPage.Y()) {
		configSpec.Ģ("DRIVE_LOAD_RETRY", "1");
	    } else {
		configSpec.Ģ("DRIVE_LOAD_RETRY", "0");
	    }
	}	
	
	libSpec.setModeSelectData(configSpec);
	libSpec.setAccessKey(deviceNamesPage.ҵ());
	for(int i=0; i<deviceNamesPage.Ҷ(); i++) {
	    libSpec.addDataTransport(deviceNamesPage.Ҵ(i));
	}
	
	// In create mode only the exact result "SUCCESS" closes the book; any other result is shown as
	// an error. KEY is set only for an update.
	if ( create ) {
		// create
		qk.৳("In apply for create");
		libSpec.setRequestType("create");
		// create the system
		String result = createLibrary(libSpec);
		qk.৳("Back in LibPropertyBook.apply for create");
		// if everything was ok, pop down the dialog
		if ( result.equals("SUCCESS") ) {
			qk.৳("Everything ok; pop down create dialog");
			Ϝ();
		} else {
			// put up a warning showing the error
			qk.৳("ERROR in create; pop up info dialog");
			DisplayInformationDialog.Ĵ( applet, result, 
			"LIBRARY CREATE ERROR", di.___56 );
		}
	} else {
		// update
		setArgs.Ģ("KEY", Integer.toString(library.ʳ()));
		libSpec.setRequestType("update");
		// update the system
		((LibPropertyBookApplet)applet).ۆ(libSpec);
	}
	
    }

    /**
     * Resets all the properties in the Property Book to initial values.
     */
    public void Ϥ() {
        qk.৳("LibPropertyBook.reset()");
	super.Ϥ();
	// set the initial values
	initValues();

    }

    /**
     * Displays the help system main page.
     */
    public void ϓ() {
        qk.৳("LibPropertyBook.help()");
	    super.ϓ();
    }

	/**
	 * Create the library.
	 *
	 * @param libSpec global library specs
	 * @return String the result ("SUCCESS" or error)
	 */
	private String createLibrary(LibraryRequest libSpec) {
	
		Context.ټ("hostName");

		qk.৳("In LibPropertyBook.createLibrary");
		String serviceName = "library.LibraryService";
		String methodName = "create";
	
		// the service is remote
		pf remoteService = applet.ਨ();
		Object obj;
		// Any failure in the remote call, the cast or reading the reply reaches the catch, so
		// apply always receives a string to compare or show.
		try {
			obj = remoteService.Ы(serviceName,methodName,null,libSpec);
			// check return value
			i replyObj = (i)obj;
			if ( replyObj.ç() ) {
				qk.৳("creatLibrary was successful");
				return "SUCCESS";
			} else {
				// something is wrong - return with reason message
				qk.৲("createLibrary failed");
				String returnMessage = new String( replyObj.æ() );
				return returnMessage;
			}
		} catch (Exception e2) {
			qk.৲("Cannot call "+serviceName+e2);
			return new String( ke._̞(3, 0) );
		}
	}

}
