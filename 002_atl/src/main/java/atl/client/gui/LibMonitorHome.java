/*
 * Runs the home-screen applet that shows libraries and events and feeds a shared contact table to
 * other applets. init copies the page parameters into MonitorApplet's static fields, fills Context
 * with header colours and connection values, builds the header and a one-column panel holding the
 * library and event views, and disables the applet behind a wait indicator. start loads the user's
 * preferences once with a blocking call, then submits contact, event and library monitor requests
 * in that order. Each reply comes back through notifyRequestor, which routes it by request type
 * into the views or into Context. The Observer callback keeps the library view and the event
 * view's ʄ() component from being enabled together.
 */
package atl.client.gui;

import atl.client.request.CreateContactRequest;
import atl.client.request.DeleteLibraryRequest;
import atl.client.request.RefreshLibraryRequest;
import atl.client.request.StartContactMonitorRequest;
import atl.client.request.StartLibraryMonitorRequest;
import atl.client.request.UpdateUserRequest;
import atl.client.request.StartEventMonitorRequest;
import atl.client.request.DeleteEventRequest;
import atl.comm.i;
import atl.event.sb;
import atl.server.service.event.ih;
import atl.server.service.user.ContactPreference;
import atl.server.service.user.pe;
import atl.server.service.user.EventPreference;
import atl.server.service.user.LibraryPreference;
import atl.util.cb;
import atl.util.ke;
import atl.util.qk;

import java.awt.Color;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Panel;
import java.net.MalformedURLException;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

import sunw.admin.avm.base.di;
import sunw.admin.avm.base.TopLevelContentManager;
import sunw.admin.avm.base.Util;
import sunw.admin.avm.base.SortOrder;
import sunw.admin.avm.base.Context;
import sunw.admin.avm.base.wk;

/**
 * It is registered as an Observer of mainPanel.ҁ() in init, so update() receives the content
 * manager that was selected.
 */
public class LibMonitorHome extends MonitorApplet implements Observer {

    Image contactIcon16; // images/ContactIcon16x16.gif
    Image contactIcon20; // images/ContactIcon20x20.gif

    Image libraryImage; // needed to push the images into the object store
    Image physicalViewIcon; // images/physvwicon.gif
    Image logViewIcon; // images/logvwicon.gif
    Image eventFailureIcon;
    Image eventWarningIcon;
    Image ǚ;
    Image bookIcon; // images/BookIcon20x20.gif

    private Panel panel;
    private PropertiesDialog pagePropertiesDialog;

    /**
     * Stays null until retrievePreferences succeeds. A later start() sees it set and skips the
     * server round trip.
     */
    pe userPreferences;
    LibraryPreference preferences;
    EventPreference userSettings;
    ContactPreference userInfo;
    /**
     * Gates every monitor request in start(). Each retrieve method also clears it when its request
     * cannot be submitted.
     */
    boolean dataLoaded;

    /**
     * Keeps the int default of 0 unless the stored preference differs from -1.
     */
    private int viewOption;
    private int sortOption;
    /**
     * Both sort orders start as SortOrder._ੌ. retrievePreferences switches each one to _੍ only for
     * a stored value other than 0 and -1.
     */
    private SortOrder primarySort;
    private SortOrder secondarySort;

    private TopLevelContentManager mainPanel;

    private LibraryContentManager libraryList;
    private EventContentManager eventList;

    private wk header;

    private ContactTableData contactList;

    /**
     * Preference values of -1 mean "not set". The -1 stored here and the _ੌ orders are what
     * survive when no preference overrides them.
     */
    public LibMonitorHome() {
        // assign default values...
        sortOption = -1;
        primarySort = SortOrder._ੌ;
        secondarySort = SortOrder._ੌ;
    }

    /**
     * Initialize this object.
     */
    public void init() {
        qk.৳("In LibMonitorHome.init");

        // Resets the load state so each init starts from nothing loaded.
        this.userPreferences = null;
        this.dataLoaded = false;

        // read the connection parameters before the base class is initialized
        MonitorApplet.ต = this.getParameter("SERVERNAME");
        MonitorApplet.ฒ = this.getParameter("USERNAME");
        MonitorApplet.ณ = this.getParameter("DATAPORT");
        MonitorApplet.ด = this.getParameter("REQUESTPORT");
        MonitorApplet.ถ = this.getParameter("PRIVLEVEL");

        // super.init() runs only after the static connection fields are assigned, and the Context
        // entries below read them back.
        super.init();
        // put some of our state info into the special persistent store
        Context.ٷ("headerBackground", new Color(0x0099cc));
        // Other applets read these keys from Context, for example ContactListApplet, which takes
        // its contact list from "ContactList".
        Context.ٷ("headerForeground", Color.white);
        Context.ٷ("hostName", ต);
        Context.ٷ("userName", ฒ);
        Context.ٷ("dataPort", ณ);
        Context.ٷ("requestPort", ด);

        // clear out any stale entries in the object store
        Context.ٵ("Contact");
        Context.ٵ("ContactList");
        Context.ٵ("SelectedEvents");
        Context.ٵ("Library");
        Context.ٵ("UserPreferences");

        // initialize our images
        libraryImage = null;
        eventFailureIcon = null;
        eventWarningIcon = null;
        ǚ = null;
        logViewIcon = null;
        physicalViewIcon = null;
        contactIcon16 = null;
        contactIcon20 = null;
        bookIcon = null;
        // now set up the initial gui...

        this.add("Center", mainPanel = new TopLevelContentManager());
        // A GridLayout with 0 rows and 1 column stacks the library view above the event view at
        // equal heights, however many are added.
        Container c = new Panel();
        c.setLayout(new GridLayout(0, 1));

        // must observe ourselves so they can tell us when items have been
        // selected.
        mainPanel.ҁ().addObserver(this);

        // The header is cast to wk. The menu and the CreateMenu set on it take this applet as
        // their owner.
        header = (wk)(mainPanel.ѽ());
        header.ਗ("./images/home2424.gif");
        header.ਡ(new LibMonitorHomeMenu(this, cb.Ļ() + " Home"));
        header.ਣ(null);
        // The privilege match ignores case, so "Admin" or "ADMIN" also gets the create menu. Any
        // other value leaves that slot null.
        if (ถ.equalsIgnoreCase("admin")) {
            header.ਏ(new CreateMenu(this));
        }
        else {
            header.ਏ(null);
        }
        // load all images...
        loadImages();


         // now we need to init the library list...
        libraryList = new LibraryContentManager(this, "Libraries", physicalViewIcon, logViewIcon);
        // loadImages() must run before this line, because the library and event views take
        // physicalViewIcon, logViewIcon and eventFailureIcon at construction. If loading failed,
        // these stay null from the reset above.
        c.add(libraryList);
        eventList = new EventContentManager(this, "Events", eventFailureIcon);
        c.add(eventList);
        mainPanel.add("Center", c);
        // The library view gets the initial focus of the top-level manager.
        mainPanel.Ѽ(libraryList);
        // The applet stays disabled with the wait indicator on until the first library monitor
        // reply reaches notifyRequestor.
        this.disable();
        Util.ચ(true, this);
    }

    /**
     * Start this object.
     */
    public void start() {
        qk.৳("In LibMonitorHome.start");
        super.start(); // always call before others...
        // The first start fetches preferences. Later starts reuse the cached object and treat the
        // data as loaded.
        if (this.userPreferences == null) {
            // retrieve user pref info
            // this is a synchronous request that will retrieve and store
            // the user's prefs.
            dataLoaded = retrievePreferences();
        } else dataLoaded = true;

        // Runs only when preferences loaded, their ѥ() flag is set and the library view reports
        // false from ڜ(). It then hands the view's own ڞ() value back to its Ł.
        if (this.preferences != null && this.preferences.ѥ() && !libraryList.ڜ()) {
                libraryList.Ł(libraryList.ڞ());
        }

        // start the contact list monitor request...
        if( dataLoaded ) retrieveContactList();
        else  DisplayInformationDialog.Ĵ(this, ke._̞(3, 0),
                                              "Warning", di.___55);

        // start the LibraryList and EventList monitor requests...
        if( dataLoaded ) {
            // retrieveContactList clears dataLoaded when its submission throws, so a contact
            // failure also skips the event and library requests here.
            retrieveEventList();
        }

        // The library request goes last. Its reply is the one that re-enables the applet, so if it
        // is skipped the applet stays disabled.
        if( dataLoaded ) {
            retrieveLibraryList();
        }

    }

    /**
     * Stop the monitor home screen applet and cleanup resources.
     * This method will stop the monitor requests as well as all
     * communication with the server when this applet leaves the screen.
     */
    public void stop () {
        qk.৳("In LibMonitorHome.stop");
        // A failure while cancelling outstanding requests is only logged, so ธ.Ч() and
        // super.stop() still run.
        try{
            ท.ହ();
        }
        catch(Exception e){
            qk.৲("Failed to cleanup outstanding requests" + e);
        }
        ธ.Ч();
        super.stop(); // always call last
    }//stop

    public TopLevelContentManager ƨ() {
        return this.mainPanel;
    }

    /**
     * The selections are exclusive. Choosing the library view disables the event view's ʄ() and
     * drops "SelectedEvents" from Context. Choosing the event view disables the library view. Any
     * other arg is ignored.
     */
    public void update(Observable o, Object arg) {
        qk.৳("In LibMonitorHome.update");
        if( arg instanceof LibraryContentManager ) {
            this.libraryList.enable();
            this.eventList.ʄ().disable();
            Context.ٵ("SelectedEvents");
        } else if( arg instanceof EventContentManager ) {
            this.eventList.ʄ().enable();
            libraryList.disable();
        }
    }

    /**
     * Returns true only when the blocking UserService call succeeds and returns data. Any
     * exception, including one while reading preference fields, gives false.
     */
    private boolean retrievePreferences() {
        qk.৳("In LibMonitorHome.retrievePreferences");

        try {
            i res =
                (i)ธ.Ы("user.UserService",
                                "retrieve",
                                this.ฒ,
                                null);

            // Fails on an unsuccessful reply, and also on a successful reply with no data
            // attached.
            if (!res.ç() || !res.ñ()) {
                qk.৲("Could not retrieve the user preferences for user " + this.ฒ
                                 + " because " + res.æ());
                return false;
            }

            // The reply object is cast to pe and cached in Context. Its _̪() supplies the
            // LibraryPreference fields read below.
            this.userPreferences = (pe)res.ë();
            Context.ٷ("UserPreferences", this.userPreferences); // cache it locally in case it's ever needed again
            this.preferences = this.userPreferences._̪();


            // now parse out our session info...
            if (this.preferences.Ŧ() != -1) {
                this.viewOption = this.preferences.Ŧ();
            }

            // Example: a stored ť() of 2 replaces the default sortOption of -1. A stored -1 leaves
            // it at -1.
            if (this.preferences.ť() != -1) {
                this.sortOption = this.preferences.ť();
            }

            // Example: Ţ() of 0 or -1 keeps the _ੌ default. Any other value, such as 1, selects
            // _੍.
            if (this.preferences.Ţ() != 0 &&
                this.preferences.Ţ() != -1) {
                this.primarySort = SortOrder._੍;
            }

            if (this.preferences.ř() != 0 &&
                this.preferences.ř() != -1) {
                this.secondarySort = SortOrder._੍;
            }

        }
        catch (Exception ex) {
            qk.৲("Cannot call user.UserService" + ex);
            return false;
        }

        return true;
    }

    /**
     * A MalformedURLException on any path stops the remaining loads, so later fields such as the
     * contact and book icons stay null.
     */
    private void loadImages() {
        qk.৳("In LibMonitorHome.loadImages");
        try {
            // Each library image is loaded only for the side effect of the call. libraryImage ends
            // up holding the last one loaded.
            libraryImage = Context.ٽ("./images/ATL_452.gif", this);
            libraryImage = Context.ٽ("./images/SUN_452.gif", this);
            libraryImage = Context.ٽ("./images/ATL_7100.gif", this);
            libraryImage = Context.ٽ("./images/SUN_7100.gif", this);
            libraryImage = Context.ٽ("./images/ATL_2640.gif", this);
            libraryImage = Context.ٽ("./images/ATL_P1000.gif", this);
            libraryImage = Context.ٽ("./images/SUN_P1000.gif", this);
            // unavailable images
            libraryImage = Context.ٽ("./images/ATL_452_UNAVAIL.gif", this);
            libraryImage = Context.ٽ("./images/SUN_452_UNAVAIL.gif", this);
            libraryImage = Context.ٽ("./images/ATL_7100_UNAVAIL.gif", this);
            libraryImage = Context.ٽ("./images/SUN_7100_UNAVAIL.gif", this);
            libraryImage = Context.ٽ("./images/ATL_2640_UNAVAIL.gif", this);
            libraryImage = Context.ٽ("./images/ATL_P1000_UNAVAIL.gif", this);
            libraryImage = Context.ٽ("./images/SUN_P1000_UNAVAIL.gif", this);

            // load in the event log images
            eventFailureIcon = Context.ٽ("./images/EventFailure16x16.gif", this);
            eventWarningIcon = Context.ٽ("./images/EventWarning16x16.gif", this);
            ǚ = Context.ٽ("./images/EventInformation16x16.gif", this);

            // load in the physical and log view icons for the UI
            physicalViewIcon = Context.ٽ("./images/physvwicon.gif", this);
            logViewIcon = Context.ٽ("./images/logvwicon.gif", this);

            // these are needed for the table display
            Context.ٽ("./images/LibInTableView.gif", this);
            Context.ٽ("./images/LibUnavailInTableView.gif", this);

            // load in the contact images
            contactIcon16 = Context.ٽ("./images/ContactIcon16x16.gif", this);
            contactIcon20 = Context.ٽ("./images/ContactIcon20x20.gif", this);

            // load in the book image
            bookIcon = Context.ٽ("./images/BookIcon20x20.gif", this);
        }
        catch(MalformedURLException ex){
            qk.৲("Could not load in library image " + ex);
        }
    }

    /**
     * Returns the shared dataLoaded flag. It becomes false here only when submission throws, and
     * it keeps any earlier value otherwise.
     */
    private boolean retrieveLibraryList() {
        qk.৳("In LibMonitorHome.retrieveLibraryList");
        try{
            ท.ଽ (new StartLibraryMonitorRequest(this, this.ธ));
        }
        catch(Exception e){
            qk.৲("Could not invoke the request to retrieve the list of libraries" + e);
            dataLoaded = false;
            DisplayInformationDialog.Ĵ(this, ke._̞(3, 0),
                                                    "Warning", di.___55);
        }
        // The request is asynchronous. The library list itself arrives later through
        // notifyRequestor.
        return dataLoaded;
    }

    private boolean retrieveContactList() {
        qk.৳("In LibMonitorHome.retrieveContactList");

        try{
            ท.ଽ (new StartContactMonitorRequest(this, this.ธ));
        }
        catch(Exception e){
            qk.৲("Could not invoke the request to retrieve the list of contacts" + e);
            dataLoaded = false;
            DisplayInformationDialog.Ĵ(this, ke._̞(3, 0),
                                                    "Warning", di.___55);
        }
        return dataLoaded;
    }

    private boolean retrieveEventList() {
        qk.৳("In LibMonitorHome.retrieveEventList");

        try{
            ท.ଽ (new StartEventMonitorRequest(this, this.ธ));
        }
        catch(Exception e){
            qk.৲("Could not invoke the request to retrieve the list of events" + e);
            dataLoaded = false;
            DisplayInformationDialog.Ĵ(this, ke._̞(3, 0),
                                                    "Warning", di.___55);
        }
        return dataLoaded;
    }

    /**
     * Unlike the start-up requests, this refresh does not touch dataLoaded. Its reply is only
     * logged in notifyRequestor.
     */
    public void ƫ() {
        qk.৳("In LibMonitorHome.refreshLibraryList");

        try{
            ท.ଽ (new RefreshLibraryRequest(this, this.ธ));
        } catch(Exception e){
            qk.৲("Could not invoke the request to refresh the list of libraries" + e);
            DisplayInformationDialog.Ĵ(this, ke._̞(3, 0),
                                                    "Warning", di.___55);
        }
    }

    /**
     * Notify this object.
     */
    public void notifyRequestor (Object source, Object reply) {
        qk.৳("In LibMonitorHome.notifyRequestor");

        super.notifyRequestor(source, reply);

        i response = (i)reply;
        String requestName = response.ó();
        boolean requestSuccess = response.ç();

        // A status of -2 ends handling before any branch runs. For a library reply, this also
        // skips re-enabling the applet.
        if (response.ø() == -2) {
            // something went wrong here so just return because nothing else to do
            return;
        }

        // handle the results of the different requests being processed...
        // if a Library Monitor Request
        if(source instanceof StartLibraryMonitorRequest &&
           requestName.equals("startMonitor")) {
            if(requestSuccess) {
                qk.৳("Successful Notification from LibraryMonitorRequest");
                Vector listOfLibraries;
                // if there is a list of libraries defined we retrieve it
                if (response.ñ()) {
                    listOfLibraries = (Vector)response.ë();

                    // now we will send this list of libraries to the Library List
                    // object, so that it can update the tree.
                    libraryList.Ћ(listOfLibraries);
                    // Ў gets true when the server sent libraries. When it sent none, the
                    // empty-list branch below passes false.
                    libraryList.Ў(true);
                }
                else {
                    // With no libraries, an empty vector is still sent so the view clears, and the
                    // stale "Library" entry is removed from Context.
                    listOfLibraries = new Vector();
                    Context.ٵ("Library"); // set it to null since none available
                    libraryList.Ћ(listOfLibraries);
                    libraryList.Ў(false);
                }

            }
            else {
                qk.৲("The request for libraries failed with the following status: "
                                         + response.æ());
            }
            // Runs for both successful and failed library replies, so the wait state from init
            // ends either way.
            if (!isEnabled ()) {
                this.enable();
                Util.ચ(false, this);
            }
        }
        else if(source instanceof StartContactMonitorRequest &&
                requestName.equals("startMonitor")) {
            if(requestSuccess) {
                qk.৳("Successful Notification from ContactMonitorRequest");
                // if there is a list of contacts defined we retrieve it
                if (response.ñ()) {
                    // A successful contact reply with data replaces the Context table. A reply
                    // without data leaves the previous table in place.
                    Vector listOfContacts = (Vector)response.ë();
                    updateListOfContacts(listOfContacts);
                }
                else {
                    qk.৳("Currently, there is NO list of contacts defined at the server.");
                }
            }
            else {
                qk.৲("The request for the list of contacts failed with the following status: "
                                         + response.æ());
            }
        }
        else if(source instanceof StartEventMonitorRequest &&
                requestName.equals("startMonitor")) {
            if(requestSuccess) {
                qk.৳("Successful Notification from EventMonitorRequest");
                // if there is a list of events defined we retrieve it
                if (response.ñ()) {
                    Vector listOfEvents = (Vector)response.ë();
                    // Only the first element is checked for its type, and that type decides how
                    // the whole vector is applied.
                    sb tmpEvent = (sb)listOfEvents.elementAt(0);
                    eventList.saveCurrentSelections();
                    // A type of 3 merges the events through the event view's г() component.
                    // Otherwise, status 1 with an existing г() calls е with false, and every other
                    // case calls е with true.
                    if ( tmpEvent.getType() == 3) { // asynchronous event
                        // we tell the tree and table we've changed
                        eventList.г().ব(listOfEvents, eventList);
                    } else if ( response.ø() == 1 &&
                            eventList.г() != null) {
                        eventList.е(listOfEvents, false);
                    } else {
                        eventList.е(listOfEvents, true);
                    }
                }
                else {
                    qk.৳("Currently, there are NO events logged at the server.");
                }
            }
            else {
                qk.৲("The request for the list of events failed with the following status: "
                                         + response.æ());
            }
        }
        else if( source instanceof RefreshLibraryRequest ) {
            qk.৳("Notification from LibraryRefreshRequest");
        }
        else if( source instanceof DeleteLibraryRequest ) {
            qk.৳("Received response from delete request");
            if( !response.ç() ) {
                qk.৳("Delete failed -- Pop up an error dialog");
                DisplayInformationDialog.Ĵ(this, response.æ(),
                                                    "LIBRARY DELETE ERROR",
                                                    di.___56);
            }
        }
        else if( source instanceof DeleteEventRequest ) {
            qk.৳("Received response from event delete request");
            if( !response.ç() ) {
                qk.৳("Delete event failed -- Pop up an error dialog");
                DisplayInformationDialog.Ĵ(this, response.æ(),
                                                    "EVENT DELETE ERROR",
                                                    di.___56);
            }
        }
        else if( source instanceof UpdateUserRequest) {
            qk.৳("Received response from update preferences request");
            if( !response.ç() ) {
                DisplayInformationDialog.Ĵ(this, response.æ(),
                                                    "USER PREFERENCE UPDATE ERROR",
                                                    di.___56);
            }
        }
        else if( source instanceof CreateContactRequest ) {
            qk.৳("Received response from create contact request");
            if( !response.ç() ) {
                qk.৳("Create failed -- Pop up an error dialog");
                DisplayInformationDialog.Ĵ(this, response.æ(),
                                                    "CONTACT CREATE ERROR",
                                                    di.___56);
            }
        }
    } // notifyRequestor()

    /**
     * May be null until the first contact monitor reply that carries data.
     */
    public ContactTableData getContactList() {
        return this.contactList;
    }

    public LibraryContentManager Ƭ() {
        return this.libraryList;
    }

    /**
     * The table is rebuilt with the 16x16 contact icon and stored under "ContactList".
     * ContactListApplet.init reads that key, and init here clears it at each start-up.
     */
    public void updateListOfContacts(Vector listOfContacts) {
        qk.৳("In LibMonitorHome.updateListOfContacts");
        // then clean up the existing contact list
        this.contactList = null;
        // contactIcon16 must already be loaded, or the table is built with a null icon.
        this.contactList = new ContactTableData(listOfContacts, this.contactIcon16);
        // put the new list in the object store
        Context.ٷ("ContactList", this.contactList);
    }

    // delete library
    public void Ʋ(String libraryName) {
        qk.৳("In LibMonitorHome.deleteLibrary");
        try{
            ท.ଽ (new DeleteLibraryRequest(this, this.ธ, libraryName));
        }
        catch(Exception e){
            qk.৲("Could not invoke the request to delete the library" + e);
            DisplayInformationDialog.Ĵ(this, ke._̞(3, 0),
                                                    "Warning", di.___55);
        }
    }

    // delete an event
    public void ƶ(ih eventID) {
        qk.৳("In LibMonitorHome.deleteEvent");
        try{
            ท.ଽ (new DeleteEventRequest(this, this.ธ, eventID));
        }
        catch(Exception e){
            qk.৲("Could not invoke the request to delete the event(s)" + e);
            DisplayInformationDialog.Ĵ(this, ke._̞(3, 0),
                                                    "Warning", di.___55);
        }
    }

    /**
     * Pops up a dialog for showing the home page's properties.
     */
    public void Ʊ() {
        qk.৳("In LibMonitorHome.pageProperties");
        // The dialog is created and packed once, then reused for later calls. It is modal and
        // parented by the frame returned from Util.છ.
        if (pagePropertiesDialog == null) {
            pagePropertiesDialog = new PropertiesDialog(
                                Util.છ(this), cb.Ļ() + " Home Page Properties",
                                true, this);
            pagePropertiesDialog.pack();
        }
        pagePropertiesDialog.show();
    }

    /**
     * Start an applet used to display the contact list.
     */
    public void ƴ() {
        try {
            // The page path is ถ with "/ContactList.html" appended. A malformed URL is only
            // logged, and no dialog is shown.
            Util.ક(ถ + "/ContactList.html",
                    this);
        }
        catch (MalformedURLException ex) {
            qk.৲("Could not start the Contact List applet" + ex);
        }
    }

    /**
     * Exposes the header so other components can change its title, menus or icon after init.
     */
    public wk Ʈ() {
        return this.header;
    }
}
