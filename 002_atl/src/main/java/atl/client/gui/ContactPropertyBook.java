package atl.client.gui;

import atl.client.request.CreateContactRequest;
import atl.client.request.UpdateContactRequest;
import atl.server.service.contact.fg;
import atl.server.service.contact.pd;
import atl.util.ke;
import atl.util.qk;

import java.net.MalformedURLException;

import sunw.admin.avm.base.PropertyBook;
import sunw.admin.avm.base.di;
import sunw.admin.avm.base.id;
import sunw.admin.avm.base.Context;
import sunw.admin.avm.base.wk;

/**
 * The property book which tracks contacts and contact information. Defines the
 * default personal information page.
 */
class ContactPropertyBook extends PropertyBook {

    // Whether this property book corresponds to a new contact
    // or is a modification of an existing one.
    boolean isNew = false;

    // Whether the next close should be suppressed
    boolean suppressClose = false;

    // The contact this property book corresponded to
    pd contact;
    /**
     * The applet is used both to send the create and update requests and as the parent of the
     * information dialogs.
     */
    MonitorApplet applet;

    // The personal information property page
    private ContactInformationSection personalPage;

    /**
     * Constructor for this property book.
     * 
     * @param target
     *            The monitorApplet within which this property book exists.
     * @param isnew
     *            The boolean as to whether this property book corresponds to a
     *            new contact or is a modification of an existing contact.
     * @param ap
     *            The parent of this property book.
     */
    public ContactPropertyBook(MonitorApplet target, boolean isnew, am ap) {

        // The base book is built before init runs, because init adds a page to it and edits its
        // menu.
        super(new ListPanel(), new id(), ap);
        init(null, target, isnew);
    }

    /**
     * Constructor for this property book.
     * 
     * @param acontact
     *            The contact for which this property book is displaying a
     *            modification of.
     * @param target
     *            The monitorApplet within which this property book exists.
     * @param isnew
     *            The boolean as to whether this property book corresponds to a
     *            new contact or is a modification of an existing contact.
     */
    public ContactPropertyBook(pd acontact, MonitorApplet target, boolean isnew) {

        init(acontact, target, isnew);

    }

    /**
     * Initializes - applet references, menus, icon, values and pages
     * 
     * @param acontact
     *            The contact for which this property book is displaying a
     *            modification of.
     * @param target
     *            The monitorApplet within which this property book exists.
     * @param isnew
     *            The boolean as to whether this property book corresponds to a
     *            new contact or is a modification of an existing contact.
     */
    private void init(pd acontact, MonitorApplet target,
	    boolean isnew) {
	// These fields are set before the page is created and filled, so anything reading them from
	// this book during that sees the final values.
	contact = acontact; // The contact this property pages displays
	applet = target; // Set the passed applet
	isNew = isnew; // set the isNew boolean

	ϒ(isNew);
	try {
	    // Set the book icon
	    ϖ(Context.ٽ(
		    "./images/ContactIcon20x20.gif", target));
	} catch (MalformedURLException mue) {
	    // A missing icon is only logged, and the book still opens without it.
	    qk.৲("In ContactPropertyBook: " +
		    "Could not load in book image " + mue);
	}

	initMenus(); // Initialize menus for property book
	personalPage = new ContactInformationSection(this); // Create the personal info page

	ϥ("Personal Information", personalPage); // add that page to book

	// Initialize values of the property book
	initValues();
    }

    /**
     * Sets this property book's configured contact to acontact
     * 
     * @param acontact
     *            The contact to be set for that internally held by this
     *            property book.
     */
    public void setContact(pd acontact) {
	// Null is allowed; createContact clears the contact this way once a create request has been
	// handed over.
	contact = acontact;
    }

    /**
     * Returns this property book's configured contact.
     */
    public pd getContact() {
	return contact;
    }

    /**
     * Creates the menus for this property book. Unsets unused elements.
     */
    public void initMenus() {
	qk.৳("In ContactPropertyBook.initMenus");

	// Get the property book menu
	wk propBookMenu = ϑ();

	// Unset unused menu items.
	propBookMenu.ਏ(null);
	propBookMenu.ਣ(null);
	propBookMenu.ਖ(null);
    }

    /**
     * This method initializes the page values appropriately
     */
    public void initValues() {
	qk.৳("In ContactPropertyBook.initValues");
	// Initialize values for personal info page
	personalPage.ù();
    }

    /**
     * Apply button method. Copies the values of the fields on the Personal Info
     * page into the contact and sends a create or update request.
     */
    public void ϔ() {
	qk.৳("ContactPropertyBook.apply()");
	// The base apply runs first, even when the empty check below rejects the input.
	super.ϔ();

	// Ignore an attempt to create a contact with completely empty info
	if (personalPage.getName().equals("") &&
		personalPage.Ā().equals("") &&
		personalPage.ā().equals("") &&
		personalPage.û().equals("") &&
		personalPage.ü().equals("")) {
	    DisplayInformationDialog.Ĵ(applet, ke._̞(3, 1), "CREATE CONTACT", di.___55);

	    // The following Ϝ call keeps the book open and clears this flag, so the user can still
	    // fill in the fields.
	    suppressClose = true;
	    return;
	}

	fg cr = new fg();

	// A new contact object is made only for a create. For an update the existing contact is
	// changed in place, so it holds the edits even if sending fails. contact must already be set
	// when isNew is false.
	if (isNew) {
	    contact = new pd();
	}

	// cr holds this same object, so the setters below still reach the request.
	cr.setContact(contact);
	contact.setName(personalPage.getName());
	contact.___48(personalPage.Ā());
	contact.___47(personalPage.ā());
	contact.___6(personalPage.û());
	contact.setEmailAddresses(personalPage.ü());

	// The action string chosen here must match the request type that is sent.
	if (isNew) {
	    cr.Ѹ("create");
	    createContact(cr);
	} else {
	    cr.Ѹ("update");
	    updateContact(cr);
	}
    }

    /**
     * Reset button method. Reinitializes the page values.
     */
    public void Ϥ() {
	qk.৳("ContactPropertyBook.reset()");
	super.Ϥ();
	initValues();
    }

    /**
     * Help button method.
     */
    public void ϓ() {
	qk.৳("ContactPropertyBook.help()");
	super.ϓ();
    }

    /**
     * Closes this property book. If close was suppressed, rather than closing,
     * this just resets suppressClose
     */
    public void Ϝ() {
	// The flag is cleared on every call, so it suppresses exactly one close.
	if (!suppressClose) {
	    super.Ϝ();
	}
	suppressClose = false;
    }

    /**
     * Sends a create request to the server to create this contact.
     * 
     * @param cr
     *            The fg to be sent to the server to "create" the
     *            contact.
     */
    public void createContact(fg cr) {
	qk.৳("In ContactPropertyBook.createContact");
	try {
	    // Any exception while building or sending the request is only logged and shown as a
	    // warning. The early return keeps the contact, so apply can be tried again.
	    applet.ਫ().ଽ(new CreateContactRequest(
		    applet,
		    applet.ਨ(),
		    cr // The request to be sent to the server
		    ));
	} catch (Exception ex) {
	    qk.৲("Could not invoke the request to create the contact" + ex);
	    DisplayInformationDialog.Ĵ(applet, ke._̞(3, 0), "Warning", di.___55);

	    return;
	}

	// We no longer need the contact that this property book edited.
	setContact(null);

    }

    /**
     * Sends an update request to the server to update this contact.
     * 
     * @param cr
     *            The fg to be sent to the server to "update" the
     *            contact.
     */
    public void updateContact(fg cr) {
	qk.৳("In ContactPropertyBook.updateContact");

	try {
	    applet.ਫ().ଽ(new UpdateContactRequest(
		    applet,
		    applet.ਨ(),
		    contact.ˌ(),
		    cr // The request to be sent to the server
		    ));
	} catch (Exception ex) {
	    qk.৲("Could not invoke the request to update the contact" + ex);
	    DisplayInformationDialog.Ĵ(applet, ke._̞(3, 0), "Warning", di.___55);

	    return;
	}

    }

}
