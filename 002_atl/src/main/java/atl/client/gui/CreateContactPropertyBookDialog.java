package atl.client.gui;

import java.awt.Dimension;
import java.awt.Frame;

/**
 * This class allows the property book to be used within
 * a dialog so that one contact at a time may be created.
 */
public class CreateContactPropertyBookDialog extends ImageDialog {
	/** The property book **/
	private ContactPropertyBook propertyBook;
	
	/** The monitor client applet **/
	private MonitorApplet applet;

	/**
	 * Construct a new CreateContactPropertyBookDialog.
	 * 
	 * @param parent The parent frame of this dialog.
	 * @param isModal If true, this dialog is modal (i.e.
	 * only it can receive input).
	 * @param applet The monitor client applet.
	 */
	public CreateContactPropertyBookDialog(Frame parent, boolean isModal, MonitorApplet applet) {
		super(parent, "Create Contact Property Book", isModal, "./images/Banner.gif", applet);

		this.applet = applet;

		add("Center", propertyBook = new ContactPropertyBook(applet, true, 
		                             new am()));
		propertyBook.ϕ("New Contact");
		setResizable(false);
	}
	
	/**
	 * Indicate the minimum dialog size.
	 * @returns The minimum dialog size that is
	 * allowable.
	 */
	public Dimension minimumSize() {
		// The preferred size equals this fixed 560 by 600 size, and with resizing disabled the
		// dialog stays at it.
		return (new Dimension(560,600));
	}
		
	/**
	 * Indicate the preferred dialog size.
	 * @returns The preferred dialog size that is
	 * allowable.
	 */
	public Dimension preferredSize() {
		return (minimumSize());
	}
			
	/**
	 * Show this dialog.
	 */
	public void show() {
		// The values are initialised before showing, so each showing starts from freshly set
		// values.
		propertyBook.initValues();

		super.show();
	}
	
	/**
	 * Get this object's ContactPropertyBook.
	 * @return This object's ContactPropertyBook.
	 */
	public ContactPropertyBook getPropertyBook() {
		return propertyBook;
	}
}
