/*
 * A panel that manages a set of Terminal cards. The top holds a Table with one row per terminal
 * and a label counting waiting and queued entries. The bottom holds header fields for the selected
 * row, a CardLayout of terminals and a control strip. createTerminal names a Terminal, adds it as
 * a card and appends its row. Selecting a row fills the header and flips to that card, and
 * removeTerminal undoes both. Row status is read from which shared image sits in column 0.
 */
package sunw.admin.avm.base;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Event;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.net.MalformedURLException;
import java.util.Vector;

public class ListVirtualTerminal extends Panel
{
	private static final String VERSION =
		"@(#)ListVirtualTerminal.java 1.7 96/10/02 SMI";

	// Strings and Images
	private static Image nopImage;
	private static Image waitingImage;
	private static Image workingImage;
	private static String placeholder = "                        ";
	private static String nopImageName = "images/vtNop.gif";
	private static String waitingImageName = "images/vtWaiting.gif";
	private static String workingImageName = "images/vtWorking.gif";

	// Constants
	private static final int PANEL_WIDTH = 11;
	private static final int PANEL_HEIGHT = 55;

	/**
	 * These are indexes into each row Vector built by addTerminal: 0 status image, 1 host, 2
	 * second, 3 third, 4 terminal name, 5 owner.
	 */
	private static final int COLUMN_0 = 0;
	private static final int COLUMN_1 = 1;
	private static final int COLUMN_2 = 2;
	private static final int COLUMN_3 = 3;
	private static final int COLUMN_4 = 4;
	private static final int COLUMN_5 = 5;

	// Panels and Layouts
	private Panel topPanel;
	private Panel headerPanel;
	private Panel cardPanel;
	private CardLayout cardLayout;
	private Panel controlPanel;

	// Public widgets
	private Table list;
	// header
	private Label queueLabel;
	private Label hostLabel;
	private Label hostField;
	private Label secondLabel;
	private Label secondField;
	private Label thirdLabel;
	private Label thirdField;
	private Button loadButton;
	private yi loadDialog;
	// Footer
	private Label controlledByLabel;
	private Label controlledByField;
	private Button stealButton;

	// Data
	private String hostName;
	private String secondName;
	private String thirdName;
	private int waitingCount;
	private int queueCount;
	/**
	 * The counter is appended to each generated terminal name, so equal host strings still give
	 * distinct card names.
	 */
	private int idCounter = 1;	// hc unique-ifier

	// Unique ID

	private synchronized int currentId()
	{
		return idCounter;
	}

	private synchronized void incrementId()
	{
		idCounter++;	// increment after creating a virtual terminal
	}

	// Counters shown in the queue label

	private synchronized void incrementWaiting()
	{
		// Only these four methods change the counters, and each change rewrites the queue label at
		// once.
		++waitingCount;
		updateQueueLabel();
	}

	private synchronized void decrementWaiting()
	{
		--waitingCount;
		updateQueueLabel();
	}

	private synchronized void incrementQueue()
	{
		++queueCount;
		updateQueueLabel();
	}

	private synchronized void decrementQueue()
	{
		--queueCount;
		updateQueueLabel();
	}

	// Returns broken-out components of this widget ...................

	public Table getList()
	{
		return list;
	}

	public Label getHostLabel()
	{
		return hostLabel;
	}

	public Label getHostField()
	{
		return hostField;
	}

	public Label getSecondLabel()
	{
		return secondLabel;
	}

	public Label getSecondField()
	{
		return secondField;
	}

	public Label getThirdLabel()
	{
		return thirdLabel;
	}

	public Label getThirdField()
	{
		return thirdField;
	}

	public Button getLoadButton()
	{
		return loadButton;
	}

	public Button getStealButton()
	{
		return stealButton;
	}

	public ListVirtualTerminal()
	{
		this("Host", null, null);
	}

	public ListVirtualTerminal(String hostName)
	{
		this(hostName, null, null);
	}

	public ListVirtualTerminal(String hostName, String secondName)
	{
		this(hostName, secondName, null);
	}

	/**
	 * A null hostName falls back to "Host". A null secondName drops the second table column and
	 * the second header pair. A null thirdName drops only the third header pair, because the table
	 * never gets a third name column.
	 */
	public ListVirtualTerminal(String hostName, String secondName, String thirdName)
	{

		// Data

		if (hostName != null)
		    this.hostName = new String(hostName);
		else
		    this.hostName = new String("Host");
		if (secondName != null)
		    this.secondName = new String(secondName);
		else
		    this.secondName = null;
		if (thirdName != null)
		    this.thirdName = new String(thirdName);
		else
		    this.thirdName = null;

		// Main Panel
		setLayout(new RowLayout());
		Font lf = Context.ٹ("labelFont");

		// Top Panel
		topPanel = new Panel();
		add(topPanel);
		topPanel.setLayout(new ColumnLayout());
		list = new Table(12);
		// items not double clickable, require OK to load response
		list._̾(false);
		// items not individually selectable, rather, show Permission window
		list.Η(false);

		// The value passed is 3 when secondName is given and 2 otherwise. Headers are then set for
		// column 0, column 1 and, with secondName, column 2.
		if (this.secondName != null)
		    list.έ(3);
		else
		    list.έ(2);
		list.Κ(COLUMN_0, ""); 		// Status
		list.Κ(COLUMN_1, this.hostName);	// Host
		if (this.secondName != null)
		    list.Κ(COLUMN_2, this.secondName);
		list.Ω(COLUMN_0, 12);
		list.ΰ(COLUMN_1, 12);
		if (this.secondName != null)
		    list.ΰ(COLUMN_2, 14);
		list.ΐ(true); // show borders
		topPanel.add(list);
		queueLabel = new Label(waitingCount + " Waiting, " + queueCount + " in Queue", Label.CENTER);
		Font queueLabelFont = new Font(lf.getFamily(), Font.ITALIC, lf.getSize());
		queueLabel.setFont(queueLabelFont);
		topPanel.add(queueLabel);

		// Header Panel (bottom)
		Panel bottomPanel = new Panel();
		bottomPanel.setLayout(new BorderLayout());
		headerPanel = new Panel();
		bottomPanel.add("North", headerPanel);
		headerPanel.setLayout(new BorderLayout());
		Panel hostPanel = new Panel();
		headerPanel.add("West", hostPanel);
		hostPanel.setLayout(new FormLayout(2, 2));
		hostLabel = new Label(this.hostName + ":");
		hostLabel.setFont(lf);
		hostPanel.add("Label", hostLabel);
		hostField = new Label(placeholder);
		hostPanel.add("Field", hostField);
		if (this.secondName != null) {
		    secondLabel = new Label(secondName + ":");
		    secondLabel.setFont(lf);
		    hostPanel.add("Label", secondLabel);
		    secondField = new Label(placeholder);
		    hostPanel.add("Field", secondField);
		}
		if (this.thirdName != null) {
		    thirdLabel = new Label(thirdName + ":");
		    thirdLabel.setFont(lf);
		    hostPanel.add("Label", thirdLabel);
		    thirdField = new Label(placeholder);
		    hostPanel.add("Field", thirdField);
		}
		Panel b = new Panel();
		headerPanel.add("East", b);
		b.setLayout(new BorderLayout());
		// Header Panel Buttons
		loadButton = new Button("Load Response File...");
		b.add("South", loadButton);

		// Card Panel
		cardPanel = new Panel();
		cardLayout = new CardLayout();
		cardPanel.setLayout(cardLayout);
		bottomPanel.add("Center", cardPanel);
		// "NULL" hc
		cardPanel.add("NULL", new Terminal(this, "NULL", PANEL_WIDTH, PANEL_HEIGHT));

		// Card Control Panel
		controlPanel = new Panel();
		bottomPanel.add("South", controlPanel);
		controlPanel.setLayout(new FlowLayout());
		controlledByLabel = new Label("Controlled By:");
		controlledByLabel.setFont(lf);
		controlPanel.add(controlledByLabel);
		controlledByField = new Label(placeholder);
		controlPanel.add(controlledByField);
		stealButton = new Button("Steal Control");
		controlPanel.add(stealButton);
		stealButton.disable();		// default

		// add bottom panel to main panel
		add(bottomPanel);

		resize(preferredSize());

		// Final Setup
		validate();
	}

	// Factory methods

	// Create two-column hc
	public Terminal createTerminal(String host)
	{
		return createTerminal(host, "", "");
	}

	// Create three column terminal
	public Terminal createTerminal(String host, String second)
	{
		return createTerminal(host, second, "");
	}

	public Terminal createTerminal(String host, String second, String third)
	{
		// The card name joins the three strings with the current id. For example, host "alpha"
		// with empty second and third at id 1 gives "alpha1". The id then advances, so the next
		// "alpha" gives "alpha2". The queue count rises by one and the row's owner is "This User".
		Terminal vt = new Terminal(this,
		    host+second+third+currentId(), PANEL_WIDTH, PANEL_HEIGHT);

		incrementId();	// increment id after creating vt
		incrementQueue();
		addTerminal(vt, host, second, third, "This User");

		return vt;
	}

	// Card Layout Methods

	public synchronized void addTerminal(Terminal vt,
	    String host, String second, String third, String owner)
	{
		// The card is keyed by the terminal's name, the same string stored in column 4, which is
		// how rows and cards are matched later.
		cardPanel.add(vt.getName(), vt);

		Vector values = new Vector();
		// Every new row starts with the idle image; Ǿ marks it as waiting later.
		values.addElement(nopImage);
		values.addElement(new String(host));
		values.addElement(new String(second));
		values.addElement(new String(third));
		values.addElement(new String(vt.getName()));
		values.addElement(new String(owner));
		list._̺(values);
	}

	public synchronized void removeTerminal(String name)
	{
		// search list table
		int i = indexOfTerminal(name);
		if (i >= 0) {
			// Column 0 is checked before the row goes, so the waiting count drops only if this row
			// was counted as waiting. The queue count then drops by one and the card is removed by
			// name.
			if (((Image) list.Ά(i, 0)) == waitingImage)
				decrementWaiting();
			list._̀(i);
		}
		decrementQueue();
		cardPanel.remove(findTerminal(name));
	}

	public synchronized void removeTerminal(Terminal vt)
	{
		removeTerminal(vt.getName());
	}

	public synchronized void showTerminal(String name)
	{
		// select the list row belonging to this terminal
		int i = indexOfTerminal(name);
		// An unknown name leaves the table selection alone, and CardLayout.show then does nothing.
		if (i >= 0) {
			list.Ή(i);
		}
		cardLayout.show(cardPanel, name);
	}

	public synchronized void showTerminal(Terminal vt)
	{
		showTerminal(vt.getName());
	}

	public synchronized Terminal findTerminal(String name)
	{
		// Every card is cast to Terminal, so only Terminals may be added to cardPanel.
		Component[] components = cardPanel.getComponents();
		for (int i = 0; i < components.length; ++i) {
			if (((Terminal) components[i]).getName().equals(name)) { // exists
				return (Terminal) components[i];
			}
		}
		return null;
	}

	public synchronized Terminal[] getTerminals()
	{
		// Cards come back in the order they were added, starting with the NULL placeholder while
		// it is present.
		Component[] components = cardPanel.getComponents();
		Terminal[] terminals = new Terminal[components.length];
		for (int i = 0; i < terminals.length; ++i) {
			terminals[i] = (Terminal) components[i];
		}
		return terminals;
	}

	// Call these methods after creating an empty List
	public void setHostName(String host)
	{
		// If no second name was given at construction, setSecondName changes only the table
		// header, since secondLabel is null. setThirdName changes only the label, since the table
		// has no column for it.
		hostName = new String(host);
		list.Κ(COLUMN_1, hostName);
		if (hostLabel != null)
			hostLabel.setText(hostName + ":");
	}

	public void setSecondName(String second)
	{
		secondName = new String(second);
		list.Κ(COLUMN_2, secondName);
		if (secondLabel != null)
			secondLabel.setText(secondName + ":");
	}

	public void setThirdName(String third)
	{
		thirdName = new String(third);
		if (thirdLabel != null)
			thirdLabel.setText(thirdName + ":");
	}

	public void removeLoadButton()
	{
		loadButton.getParent().remove(loadButton);
	}

	public void removeStealButton()
	{
		stealButton.getParent().remove(stealButton);
	}

	public void removeControlledBy()
	{
		controlledByLabel.getParent().remove(controlledByLabel);
		controlledByField.getParent().remove(controlledByField);
		stealButton.getParent().remove(stealButton);
	}

	// get Version
	public String getVersion ()
	{
		return VERSION;
	}

	// define an eight point inset
	public Insets insets()
	{
		return new Insets(8, 8, 8, 8);
	}

	public void addNotify()
	{
		// super.addNotify runs first, so this panel has its peer before Context.ٽ is called with
		// it.
		super.addNotify();
		// load images
		try {
			// Each image is fetched only while it is still null. A MalformedURLException stops the
			// remaining fetches and is dropped.
			if (nopImage == null)
				nopImage = Context.ٽ(nopImageName, this);
			if (waitingImage == null)
				waitingImage =
				    Context.ٽ(waitingImageName, this);
			if (workingImage == null) {
				workingImage =
				    Context.ٽ(workingImageName, this);
			}
		} catch (MalformedURLException e) {
		}
	}

	public boolean handleEvent(Event evt)
	{
		if (evt.target == list
		    && evt.id == Event.LIST_SELECT) {

			// single selection
			Vector[] values = list._̸();
			// Only a single-row selection is handled; multiple selections fall through to the
			// default handling. The row's host, second, third and owner fill the header, and
			// column 4 names the card to show.
			if (values.length == 1) {
				String host = (String) values[0].elementAt(COLUMN_1);
				String second = (String) values[0].elementAt(COLUMN_2);
				String third = (String) values[0].elementAt(COLUMN_3);
				String owner = (String) values[0].elementAt(COLUMN_5);
				hostField.setText(host);
				if (secondField != null)
					secondField.setText(second);
				if (thirdField != null)
					thirdField.setText(third);
				controlledByField.setText(owner);
				String name = (String) values[0].elementAt(COLUMN_4);
				cardLayout.show(cardPanel, name);
				return true;
			}
		}

		return super.handleEvent(evt);
	}

	public boolean action(Event evt, Object obj)
	{
		if (evt.target == loadButton) {
			// The dialog is built and packed on the first press only, then reused.
			if (loadDialog == null) {
				loadDialog = new yi
				    (this, Util.છ(this), "Load Response File");
				loadDialog.pack();
			}
			loadDialog.show();
			return true;
		}

		return super.action(evt, obj);
	}

	// Private methods ................................................

	private void updateQueueLabel()
	{
		// For example, 1 waiting of 3 queued reads "1 Waiting, 3 in Queue".
		queueLabel.setText(waitingCount+" Waiting, "+queueCount+" in Queue");
	}

	/**
	 * Puts waitingImage in column 0 of the named terminal's row and counts it; an unknown name
	 * changes nothing.
	 */
	void Ǿ(String name)
	{
		int i = indexOfTerminal(name);
		if (i >= 0) {
			list._̷(i, COLUMN_0, waitingImage);
			incrementWaiting();
		}
	}

	/**
	 * Returns the named row to the idle image and lowers the waiting count only if the row held
	 * waitingImage, so repeated calls cannot lower it twice.
	 */
	void ǫ(String name)
	{
		// search list table
		int i = indexOfTerminal(name);
		if (i >= 0) {
			if (((Image) list.Ά(i, COLUMN_0)) == waitingImage)
				decrementWaiting();
			list._̷(i, COLUMN_0, nopImage); // set status to idle
		}
	}

	// Search list table, find correct column containing correct name.

	private int indexOfTerminal(String name)
	{
		// A linear scan of column 4. The result is -1 when no row has that name, and the first
		// match wins if names repeat.
		int i = -1;
		for (int j = 0, max = list.Β(); j < max; ++j) {
			if (((String) list.Ά(j, COLUMN_4)).equals(name)) {
				i = j;
				break;
			}
		}
		return i;
	}
}
