package atl.client.gui;

import atl.event.sb;
import atl.util.qk;

import java.net.MalformedURLException;

import sunw.admin.avm.base.PropertyBook;
import sunw.admin.avm.base.id;
import sunw.admin.avm.base.Context;
import sunw.admin.avm.base.wk;

//EventPropertyBook is the class representing a property book for an event

class EventPropertyBook extends PropertyBook {

    //member variables

    /* event is the event this property book represents */
    sb event;

    /* monitorApplet is the applet that was used to construct the property book */
    MonitorApplet monitorApplet;

    /* the property pages of this property book */

    EventDescriptionSection descriptionPage;
    EventInformationSection informationPage;
    ai recoveryPage;

    //constructors

    public EventPropertyBook(sb event, MonitorApplet monitorApplet) {

		//invoke super constructor

		super(new ListPanel(), new id(), new NoOpFieldEditor());

		initialize(event, monitorApplet);
    }

    //methods

    //initialize does necessary initialization 
    //for the event object

    private void initialize(sb event, MonitorApplet monitorApplet) {

		//set up private and package variables

		this.event = event;
		// Both fields are set before the pages are built, so each page can already reach them
		// through the book it is given.
		this.monitorApplet = monitorApplet;

		this.ϒ(false);

		//attempt to set the book image

		try {
	    
	   		// If the image URL cannot be formed, the error is logged and the book is built without
	   		// an image.
	   		ϖ(Context.ٽ(GuiResources.BOOK_ICON, monitorApplet)); 

	    }

		catch (MalformedURLException exception) {
	    
	  		qk.৲("In EventPropertyBook: Could"+
			" not load in book image "+exception);

		}

		//initialize the property book menus

		initMenus();

		//create and add the property pages to the property book
	
		this.ϥ("Information",

		 	(informationPage = new EventInformationSection(this)));

		this.ϥ("Description",

		 	(descriptionPage = new EventDescriptionSection(this)));

		this.ϥ("Recovery Message", 
			
			(recoveryPage = new ai(this)));

		// Must run after all three pages are assigned; the page fields are null until then.
		initValues();
    }

    public void initMenus() {

		qk.৳("In EventPropertyBook.initMenus");

		//set all of the property page menuItems as applicable

		wk menu = ϑ();

		menu.ਏ(null);
		menu.ਣ(null);
		menu.ਖ(null);

    }

    public void initValues() {

		qk.৳("In EventPropertyBook.initValues");

		//initialize all the property pages

		informationPage.Ć();
		descriptionPage.ਇ();
		// Each page fills its values in turn; reordering these calls does not change which pages
		// get initialized.
		recoveryPage.ר();
    }  

    //accessor functions

    public sb ___19() {

		return event;
    }


}
