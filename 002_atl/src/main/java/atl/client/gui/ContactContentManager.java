package atl.client.gui;

import atl.server.service.contact.pd;
import atl.server.service.user.ContactPreference;
import atl.server.service.user.lb;
import atl.server.service.user.lh;
import atl.server.service.user.pe;
import atl.util.ke;
import atl.util.qk;

import java.awt.Event;
import java.awt.Image;
import java.net.MalformedURLException;
import java.util.Vector;

import sunw.admin.avm.base.SimpleContentManager;
import sunw.admin.avm.base.di;
import sunw.admin.avm.base.Util;
import sunw.admin.avm.base.SortCommand;
import sunw.admin.avm.base.jj;
import sunw.admin.avm.base.mc;
import sunw.admin.avm.base.SortOrder;
import sunw.admin.avm.base.Context;
import sunw.admin.avm.base.NamedValue;
import sunw.admin.avm.base.Table;
import sunw.admin.avm.base.xg;

public class ContactContentManager extends SimpleContentManager implements ContentManager {

	/** The names of all of the data rows */
	private static final String NAME = "Name";
	private static final String PHONE = "Phone";
	private static final String EMAIL = "Email";
	private static final String PAGER = "Pager";
	private static final String FAX = "Fax";

	/** The content panel */
	private ContactTableData content;

	/** The user's preferences object */
	private pe userPrefs;
	
	/** The contact column preferences object */
	private ContactPreference contactPrefs;

	/** The menubar menu extensions when an contact is selected (administrator) */
	private static NamedValue adminMenus[];

	/** The menubar menu extensions when an contact is selected (non-administrator) */
	private static NamedValue userMenus[];

	/** A handle to the host applet for this pane */
	private ContactListApplet applet;

	/** The sort column names */
	private static String sortColumnNames[];

	/** The view column names */
	private static String viewColumnNames[];

	/** The column widths */
    private static int columnWidths[];
	
	/** This class is used to for sorting the contact list */
	private ATLTableSortPipe sortPipe;

	/** This is the sort dialog */
	private SortDialog sortDialog;

	/** This class is used for viewing the contact data */
	private ATLTableViewPropertiesPipe viewData;

	/** This is the view dialog */
	private AttributeViewDialog displayDialog;

	static {
		adminMenus = new NamedValue[4];
		adminMenus[0] = new xg();
		adminMenus[1] = new DeleteCommand();
		adminMenus[2] = new ViewMenuItem();
		adminMenus[3] = new SortCommand();

		userMenus = new NamedValue[2];
		userMenus[0] = new ViewMenuItem();
		userMenus[1] = new SortCommand();

		// The pipe's column indexes are positions in this array, so NAME sorts as index 1 and
		// EMAIL as index 2. Preference code 0 maps to entry 1 and code 1 to entry 2 in
		// setSortPipeUsingPrefs, and updateSortPrefs writes the same codes back by name.
		sortColumnNames = new String[7];
		sortColumnNames[0] = "";
		sortColumnNames[1] = NAME;
		sortColumnNames[2] = EMAIL;
		sortColumnNames[3] = "";
		sortColumnNames[4] = "";
		sortColumnNames[5] = "";
		sortColumnNames[6] = "";

		viewColumnNames = new String[7];
		viewColumnNames[0] = "";
		viewColumnNames[1] = NAME;
		viewColumnNames[2] = EMAIL;
		viewColumnNames[3] = PHONE;
		viewColumnNames[4] = PAGER;
		viewColumnNames[5] = FAX;
		viewColumnNames[6] = "";

        // Index 0 is the select column. Indexes 1 to 5 give the widths for NAME, EMAIL, PHONE,
        // PAGER and FAX, matching the header code below.
        columnWidths = new int[7];
		columnWidths[0] = 3;
		columnWidths[1] = 20;
		columnWidths[2] = 20;
		columnWidths[3] = 15;
		columnWidths[4] = 15;
		columnWidths[5] = 15;
		columnWidths[6] = 3;
	}

	/**
	 * Construct a new ContactContentManager object.
	 * @param listTitle  the name of the title of the content pane
	 * @param icon  the Image of the icon
	 * @param applet  a handle to the host applet for this pane
	 */
	ContactContentManager(String listTitle, Image icon, ContactListApplet applet) {
		super(listTitle, icon);
		ņ(ʅ());
		this.applet = applet;
		Table tableData = ʄ();
		tableData.Η(true);
		tableData.Ώ(15);
		// Data columns start at table column 1. The update methods resize the table to the
		// view-column count plus one so that column 0 stays the select column.
		tableData.έ(1);  // start off with only the select column
		tableData.Κ(0, "");
		tableData.ΰ(0, columnWidths[0]);
	}

	/**
	 * Override the superclass version of the method to provide
	 * selected contact specific menus when a contact is selected.
	 * @param  label  the name of the label for the menu extensions
	 *                which will be used to look up the appropriate
	 *                menu
	 * @return  the set of menus to be added to the menubar
	 *          when the specified label is selected
	 */
	public NamedValue[] Ц(String label) {
		// Admin menus are given only when the selection is non-empty and ਧ() equals "admin",
		// ignoring case.
		if (label.equals("selected")) {
			if (! ((mc)ō()).Ǚ().isEmpty() ) {
				if ( applet.ਧ().equalsIgnoreCase("admin") ) {
					return adminMenus;
				} else {
					return userMenus;
				}
			} else {
				return userMenus;
			}
		} else {
			return super.Ц(label);
		}
	}

	/**
	 * Get this ContactContentManager's sort pipe.
	 * @return this ContactContentManager's sort pipe
	 */
	public ATLTableSortPipe getSortPipe() {
		return sortPipe;
	}

	/**
	 * Set the sort pipe for this class.
	 * @param pipe the new sort pipe.
	 */
	public void setSortPipe( ATLTableSortPipe pipe ) {
		this.sortPipe = pipe;
	}

	/**
	 * Set the sort pipe (according to the user's preferences).
	 */
	public void setSortPipeUsingPrefs() {
		qk.৳("In ContactContentManager.setSortPipeUsingPrefs");

		userPrefs = (pe)Context.ټ("UserPreferences");
		// Without UserPreferences the current sort is left as it is. With UserPreferences but no
		// contact preferences, the sort falls back to NAME below.
		if ( userPrefs == null ) return;
		contactPrefs = userPrefs._̭();

                if ( contactPrefs != null ) {
		String primaryColumnPref = null;
		String secondaryColumnPref = null;

		// Only codes 0 (NAME) and 1 (EMAIL) give a column. Any other code leaves the preference
		// null.
		if ( contactPrefs.Ŧ() != -1 ) {
			switch ( contactPrefs.Ŧ() ) {
	
				case 0: {
					primaryColumnPref = sortColumnNames[1];
					break;
				}
		
				case 1: {
					primaryColumnPref = sortColumnNames[2];
					break;
				}
	
				default: {
					break;
				}
		
			}
		}

		if ( contactPrefs.ť() != -1 ) {
			switch ( contactPrefs.ť() ) {
	
				case 0: {
					secondaryColumnPref = sortColumnNames[1];
					break;
				}
		
				case 1: {
					secondaryColumnPref = sortColumnNames[2];
					break;
				}
	
				default: {
					break;
				}
		
			}
		}

		// With no recognised primary the pipe keeps its current sort. A null secondary makes
		// setSortColumns drop the secondary column.
		if ( primaryColumnPref != null ) {
			SortOrder primaryOrder = SortOrder._ੌ;
			SortOrder secondaryOrder = SortOrder._ੌ;
			
			// A nonzero order flag selects SortOrder._੍. This mirrors updateSortPrefs, which
			// writes 0 for SortOrder._ੌ and 1 for anything else.
			if ( contactPrefs.Ţ() != 0 ) primaryOrder = SortOrder._੍;
			if ( contactPrefs.ř() != 0 ) secondaryOrder = SortOrder._੍;

			getSortPipe().setSortColumns( primaryColumnPref, primaryOrder,
			                 secondaryColumnPref, secondaryOrder );
		}

                } else {
			getSortPipe().setPrimarySort( sortColumnNames[1] );
		} 
	}

	/**
	 * Update the contact list according to the search query.
	 */
	public void آ() {
		qk.৳("In ContactContentManager.updateContactList");
		jj tableData = applet.Ӧ().ঈ();

		Â(tableData);

		// set the sort
		if ( getSortPipe() == null ) {
			setSortPipe( new ATLTableSortPipe(tableData, sortColumnNames) );
		} else {
			getSortPipe().setPipeData(tableData);
		}

		setSortPipeUsingPrefs();

		// set the view
		if ( getViewData() == null ) {
			setViewData( new ATLTableViewPropertiesPipe(getSortPipe(), viewColumnNames,columnWidths) );
			// View preferences are applied only when the view pipe is first created; later
			// refreshes only rewire it to the sort pipe. This call must come after setViewData
			// because it writes through viewData.
			setViewPipeUsingPrefs();
		} else {
			getViewData()._̠( getSortPipe() );
		}
		// add the observer
		getViewData().addObserver(this);

		tableData.ଝ();

		selectCurrentContact();

	}

	/**
	 * Delete the name from the contact array.
	 */
	public void delete() {
		qk.৳("In ContactContentManager.delete");
		pd contact = (pd)Context.ټ("Contact");
		// A contact must already be stored under "Contact" in Context.
		applet.ӥ(contact.ˌ());
	}

	/**
	 * Display the name from the contact array.
	 */
	public void Ņ() {
		qk.৳("In ContactContentManager.display");
		if ( viewData == null ) {
			DisplayInformationDialog.Ĵ( applet, ke._̞(0, 4), 
			"VIEW WARNING", di.___54 );
			return;
		}
		if ( displayDialog == null ) {
			displayDialog = new AttributeViewDialog( (Util.છ(this)),
			                   "Display Attributes", false, this, applet );
		}
		displayDialog._̝(viewData);
		displayDialog.show();
	}

	/**
	 * Display the contact property book.
	 */
	public void ł() {
		qk.৳("In ContactContentManager.properties");
		try {
			Util.ક(applet.ਧ()+"/ContactPropertyBook.html", applet);
		}
		catch (MalformedURLException e) {
			qk.৲("Could not start the Contact Property Book applet"+e);
		}
	}

	/**
	 * Set the sort.
	 */
	public void ń() {
		qk.৳("In ContactContentManager.sort");
		if ( sortPipe == null ) {
			DisplayInformationDialog.Ĵ( applet, ke._̞(0, 5), 
			"SORT WARNING", di.___54 );
			return;
		}

		if ( sortDialog == null ) {
			sortDialog = new SortDialog( 
			                   (Util.છ(this)),
			                   "Contact Sort Order",
			                   false, this, applet );
		}
		sortDialog.ڐ(sortPipe);
		sortDialog.show();
		return;
	}

	/**
	 * Handle the event depending on what was selected.
	 * @param event The resulting event.
	 */
	public boolean handleEvent(Event event) {
		if (event.id == Event.LIST_SELECT) {
			// For LIST_SELECT the AWT arg is the row index as an Integer. A null lookup keeps the
			// previously stored contact.
			int index = ((Integer)event.arg).intValue();
			pd contact = applet.Ӧ().ই(index, this);
			if ( contact != null ) {
				Context.ٷ( "Contact", contact );
			}
		}

		return( super.handleEvent(event) ); 
	}

	/**
	 * Update the user preferences file for sort preferences.
	 */
	public void updateSortPrefs() {
		qk.৳("In ContactContentManager.updateSortPrefs");

		// গ(true) always returns two elements, so elementAt(1) never throws here. The secondary
		// may be null.
		Vector fieldName = sortPipe.গ(true);
                String primarySortField=(String)fieldName.elementAt(0);
		String secondarySortField=(String)fieldName.elementAt(1);


		userPrefs = (pe)Context.ټ("UserPreferences");
		if ( userPrefs == null ) return;
		contactPrefs = userPrefs._̭();

		if ( primarySortField != null ) {
			qk.৳("The primary sort field is : " + 
			     primarySortField);
	
			// The codes written are NAME 0, EMAIL 1 and anything else -1. A missing field writes
			// -1 with order 0.
			if ( primarySortField.equals(NAME) ) {
				contactPrefs.Ŝ(0);
			} else if ( primarySortField.equals(EMAIL) ) {
				contactPrefs.Ŝ(1);
			} else {
				contactPrefs.Ŝ(-1);
			}
	
			if ( sortPipe.ঔ(primarySortField) 
			      == SortOrder._ੌ ) {
				contactPrefs.ŝ(0);
			} else {
				contactPrefs.ŝ(1);
			}
		} else {
			contactPrefs.Ŝ(-1);
			contactPrefs.ŝ(0);
		}

		if ( secondarySortField != null ) {
			qk.৳("The secondary sort field is : " + 
			     secondarySortField);

			if ( secondarySortField.equals(NAME) ) {
				contactPrefs.ţ(0);
			} else if ( secondarySortField.equals(EMAIL) ) {
				contactPrefs.ţ(1);
			} else {
				contactPrefs.ţ(-1);
			}
	
			if ( sortPipe.ঔ(secondarySortField) 
			      == SortOrder._ੌ ) {
				contactPrefs.Ş(0);
			} else {
				contactPrefs.Ş(1);
			}
		} else {
			contactPrefs.ţ(-1);
			contactPrefs.Ş(0);
		}

		// Now update the preferences file.
		lh userRequest = new lh();
		userRequest.չ("update");
		userRequest.ռ(userPrefs);
		applet.ਪ(userRequest);
	}

	/**
	 * Show the contact data.
	 */
	public void updateSelections() {
		selectCurrentContact();
	}

	/**
	 * Select the table row of the currently selected contact,
	 * or the first row if there is none.
	 */
	private void selectCurrentContact() {
		Table table = ʄ();
		if ( Context.ټ("Contact") == null ) {
			table.Ή(0);
			return;
		} else {
			int index;
			// আ returns -1 when the contact has no row, and the selection then falls back to row
			// 0.
			if ( (index = applet.Ӧ().আ(this)) != -1 ) {
				table.Ή(index);
			} else {
				table.Ή(0);
			}
		}
	}

	/**
	 * Update the user preferences file for view preferences.
	 */
	public void updateViewPrefs() {
		qk.৳("In ContactContentManager.updateViewPrefs");

		Vector columnList = viewData._̟(true);
		Table tableData = ʄ();
		userPrefs = (pe)Context.ټ("UserPreferences");
		if ( userPrefs == null ) {
			qk.৳("No user preferences exists!");
			return;
		}
		contactPrefs = userPrefs._̭();
		if ( contactPrefs == null ) {
			qk.৳("No contact preferences exists!");
			return;
		}

		if ( tableData.α() != 
		      (columnList.size() + 1) ) {
			tableData.έ( columnList.size() + 1);
		}

		int fieldCode;
		// i is the 1-based table column and i-1 the list index. Names that are not recognised are
		// shown and saved as NAME, code 0.
		for (int i = 1; i <= columnList.size(); i++) {
			String fieldName = (String)columnList.elementAt(i-1);

			if ( fieldName.equals(NAME) ) {
				fieldCode = 0;
				tableData.Κ( i, NAME );
				tableData.ΰ(i, columnWidths[1]);
			} else if ( fieldName.equals(EMAIL) ) {
				fieldCode = 1;
				tableData.Κ( i, EMAIL );
				tableData.ΰ(i, columnWidths[2]);
			} else if ( fieldName.equals(PHONE) ) {
				fieldCode = 2;
				tableData.Κ( i, PHONE );
				tableData.ΰ(i, columnWidths[3]);
			} else if ( fieldName.equals(PAGER) ) {
				fieldCode = 3;
				tableData.Κ( i, PAGER );
				tableData.ΰ(i, columnWidths[4]);
			} else if ( fieldName.equals(FAX) ) {
				fieldCode = 4;
				tableData.Κ( i, FAX );
				tableData.ΰ(i, columnWidths[5]);
			} else {
				fieldCode = 0;
				tableData.Κ( i, NAME );
				tableData.ΰ(i, columnWidths[1]);
			}

                        // Table column 1 is stored with ŧ and the rest are appended with
                        // addViewField unless Ś() is true. An lb error stops saving further
                        // columns, but the headers already set stay.
                        if ( i == 1 ) {
			    contactPrefs.ŧ(fieldCode);
                        } else {
                            if ( contactPrefs.Ś() == true ) continue;

                                try {
                                    contactPrefs.addViewField(fieldCode);
                                } catch (lb alp) {
                                    qk.৳("An error has occurred while setting the view preferences for the contact content manager.");
                                    break;
                                }
                        }

		}
		applet.Ӧ().ঈ().ଝ();

		// Now update the preferences file.
		lh userRequest = new lh();
		userRequest.չ("update");
		userRequest.ռ(userPrefs);
		applet.ਪ(userRequest);
	}

	/**
	 * Get the ContactContentManager's viewData object.
	 * @return The ContactContentManager's viewData object
	 */
	public ATLTableViewPropertiesPipe getViewData() {
		return viewData;
	}

	/**
	 * Set the ContactContentManager's viewData object.
	 * @param viewData The ContactContentManager's new viewData object.
	 */
	public void setViewData(ATLTableViewPropertiesPipe viewData) {
		this.viewData = viewData;
	}

	/**
	 * Set the view pipe (according to the user's preferences).
	 */
	public void setViewPipeUsingPrefs() {
		qk.৳("In ContactContentManager.setViewPipeUsingPrefs");

		Vector columnList = new Vector();
		Table tableData = ʄ();
		int saveColumnCode;

		userPrefs = (pe)Context.ټ("UserPreferences");
		contactPrefs = ( userPrefs == null ) ? null : userPrefs._̭();

		// The default view is NAME, EMAIL and PHONE in table columns 1 to 3.
		if ( userPrefs == null || contactPrefs == null ) {
			qk.৳("The preferences were not found - use default columns");

			// Preferences file not found - just initialize to defaults.
			columnList.addElement(NAME);
			columnList.addElement(EMAIL);
			columnList.addElement(PHONE);

                         if ( tableData.α() != 
                               (columnList.size() + 1) ) {
                               tableData.έ( columnList.size() + 1);
                         }

			tableData.Κ(1, NAME);
			tableData.ΰ(1, columnWidths[1]);
			tableData.Κ(2, EMAIL);
			tableData.ΰ(2, columnWidths[2]);
			tableData.Κ(3, PHONE);
			tableData.ΰ(3, columnWidths[3]);
		} else {
			// Use preferences file

			if ( tableData.α() != 
			      (contactPrefs.Š() + 1) ) {
				tableData.έ( contactPrefs.Š() + 1);
			}

			int i;
			// Š() is the stored column count. The first code comes from firstViewField and the
			// rest from Ť(). After a break, columnList holds only the columns read so far.
			for (i=1; i<=contactPrefs.Š(); i++) {
                                if ( i == 1 ) 
			          saveColumnCode =
				          contactPrefs.firstViewField();
                                else {
                                     try {
                                         saveColumnCode =
                                         contactPrefs.Ť();
                                     } catch (lb alp) {
                                         qk.৳("An error has occurred while retrieving the view preferences for the contact content manager.");
                                         break;
                                     }        
                                }

				switch ( saveColumnCode ) {
	
					case 0: {
						columnList.addElement(NAME);
						tableData.Κ( i, NAME );
						tableData.ΰ(i, columnWidths[1]);
						break;
					}
	
					case 1: {
						columnList.addElement(EMAIL);
						tableData.Κ( i, EMAIL );
						tableData.ΰ(i, columnWidths[2]);
						break;
					}
	
					case 2: {
						columnList.addElement(PHONE);
						tableData.Κ( i, PHONE );
						tableData.ΰ(i, columnWidths[3]);
						break;
					}
	
					case 3: {
						columnList.addElement(PAGER);
						tableData.Κ( i, PAGER );
						tableData.ΰ(i, columnWidths[4]);
						break;
					}
	
					case 4: {
						columnList.addElement(FAX);
						tableData.Κ( i, FAX );
						tableData.ΰ(i, columnWidths[5]);
						break;
					}
	
					default: {
						columnList.addElement(NAME);
						tableData.Κ( i, NAME );
						tableData.ΰ(i, columnWidths[1]);
						break;
					}
	
				}
			}
		}

		// viewData must already be set; آ calls this only after setViewData.
		String columnNames[] = new String[columnList.size()];
		for (int i=0; i<columnList.size(); i++) {
			columnNames[i] = (String)columnList.elementAt(i);
		}
		viewData._̢(columnNames);
	}


}
