package sunw.admin.avm.base;

import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Event;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Panel;
import java.util.Vector;

/**
 * Provides a selection panel that contains checkboxes for
 * each of an applet's attributes plus ascending/descending 
 * buttons.
 * 
 * @version	1.9 05/09/97
 */

public class SortOrderPanel extends ic
{
	private static final String	VERSION = "@(#)SortOrderPanel.java 1.9 97/05/09 SMI";

	// member data
	private Checkbox	ascendingBox;
	private Checkbox	descendingBox;

	/**
	 * This starts as _ੌ, which paramString reports as ascending and which matches the Ascending
	 * box being created checked.
	 */
	private SortOrder		sortOrder = SortOrder._ੌ;
	private Panel		checkboxPanel;

	/**
	 * Constructs a SortOrderPanel with empty lists.  Lefthand
	 * selection box gets the name `Available Attributes' and the
	 * right gets the name `Sort Order'.
	 */
	public SortOrderPanel()
	{
		super("Available Attributes", "Sort Order");
		layoutCheckboxes();
	}

	/**
	 * Constructs a SortOrderPanel with the specified <code>attributes</code>
	 * and <code>sortKeys</code>.
	 * @param attributes  names of each of the possible attributes
	 * @param sortKeys  names for each selection of sort order
	 */
	public SortOrderPanel(String[] attributes, String[] sortKeys)
	{
		super("Available Attributes", "Sort Order", attributes,
		      sortKeys);
		layoutCheckboxes();
	}

	/**
	 * Constructs a SortOrderPanel with the specified
	 * <code>attributes</code> and <code>sortKeys</code>.
	 *
	 * @param attributes  names of each of the possible attributes
	 * @param sortKeys  names for each selection of sort order
	 */
	public SortOrderPanel(Vector attributes, Vector sortKeys)
	{
		super("Available Attributes", "Sort Order", attributes,
		      sortKeys);
		layoutCheckboxes();
	}

	/**
	 * Sets the sort order for this panel
	 *
	 * @param sortOrder  The order for the table - ascending or descending
	 */
	public synchronized void ڑ(SortOrder sortOrder)
	{
		// Any other value leaves both checkboxes as they were but is still stored, and paramString
		// then reports it as descending.
		if (sortOrder == SortOrder._ੌ)
			ascendingBox.setState(true);
		else if (sortOrder == SortOrder._੍)
			descendingBox.setState(true);

		this.sortOrder = sortOrder;
	}

	/**
	 * @return sort order - ascending or descending
	 *
	 * @see #setSortOrder
	 */
	public SortOrder ړ()
	{
		return sortOrder;
	}

	/**
	 * @return true if event was handled
	 */
	public boolean handleEvent(Event event)
	{
		switch (event.id)
		{
		// The order changes and the event is consumed only when the clicked box ends up checked.
		// Everything else goes to the superclass.
		case Event.ACTION_EVENT:
			// mouse click on checkbox
			if (event.target == ascendingBox &&
			    ascendingBox.getState())
			{
				sortOrder = SortOrder._ੌ;
				return true;
			}
			else if (event.target == descendingBox &&
				 descendingBox.getState())
			{
				sortOrder = SortOrder._੍;
				return true;
			}

			break;

		default:
			break;
		}

		return super.handleEvent(event);
	}

	public String getVersion()
	{
		return VERSION;
	}

	/**
	 * Appends the current sort order to the superclass parameter string.
	 *
	 * @return String representation of panel's current state
	 */
	protected String paramString()
	{
		if (sortOrder == SortOrder._ੌ)
			return super.paramString() + ",sortOrder=ascending";
		else
			return super.paramString() + ",sortOrder=descending";
	}

	/**
	 * Lays out the ascending/descending checkboxes.
	 */
	protected void layoutCheckboxes()
	{
		// The cast requires rightPanel to use a GridBagLayout, and otherwise throws
		// ClassCastException.
		GridBagLayout gridbag = (GridBagLayout)rightPanel.getLayout();
		GridBagConstraints c;

		// adjust checkbox layout
		c = gridbag.getConstraints(orderPanel);
		// -1 is GridBagConstraints.RELATIVE, so orderPanel becomes next-to-last in its column and
		// leaves the last cell for the checkboxes.
		c.gridheight = -1;
		gridbag.setConstraints(orderPanel, c);

		// sort order group panel
		checkboxPanel = new Panel();
		// The group makes the two boxes mutually exclusive.
		CheckboxGroup group = new CheckboxGroup();

		checkboxPanel.setLayout(new ColumnLayout(LayoutAlignment.ล, 2, 2));

		checkboxPanel.add(ascendingBox = new Checkbox("Ascending",
							      group, true));
		ascendingBox.setFont(Context.ٹ("labelFont"));

		checkboxPanel.add(descendingBox =
				  new Checkbox("Descending", group, false));
		descendingBox.setFont(Context.ٹ("labelFont"));

		// generate appropriate dialog layout
		c.weighty = 0.05;
		c.gridheight = c.REMAINDER;
		c.anchor = c.SOUTH;
		gridbag.setConstraints(checkboxPanel, c);

		// add panel to dialog
		rightPanel.add(checkboxPanel);
	}

	/**
	 * Notify that the peer of the target has been created.
	 */
	public void addNotify() {
		// Once the peers exist, the checkboxes are invalidated and their panel revalidated, so
		// their sizes come from the peers.
		super.addNotify();

		ascendingBox.invalidate(); 
		descendingBox.invalidate(); 
		checkboxPanel.validate();
	}
}
