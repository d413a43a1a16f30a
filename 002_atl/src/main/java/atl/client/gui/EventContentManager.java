/*
 * Backs the event table window: it builds table data from a vector of events, chains a sort pipe
 * and a view pipe over that data, and picks the command set offered for a selection. Column and
 * sort choices are read from and written back to the event preferences inside the
 * "UserPreferences" object held in Context, using codes 0 to 4 for the named columns. Selections
 * are kept by value in the Context vector "SelectedEvents": saveCurrentSelections fills it before
 * a dialog opens, and restoreSelections marks matching rows again after a rebuild. е must run with
 * add set to true before the pipe-based methods, since it creates the event list and both pipes.
 */
package atl.client.gui;

import atl.event.sb;
import atl.server.service.event.ih;
import atl.server.service.user.lb;
import atl.server.service.user.lh;
import atl.server.service.user.pe;
import atl.server.service.user.EventPreference;
import atl.util.ke;
import atl.util.qk;

import java.awt.Event;
import java.awt.Image;
import java.net.MalformedURLException;
import java.util.Observable;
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

public class EventContentManager extends SimpleContentManager implements ContentManager {
    /**
     * Column names; the same strings name columns to both pipes and to the table, and are matched
     * when converting to and from preference codes.
     */
    private final static String ORIGINATOR = "Originator";
    private final static String TYPE       = "Type";
    private final static String TIMESTAMP  = "Timestamp";
    private final static String TITLE      = "Title";
    private final static String SEVERITY   = "Severity";
    /**
     * Built in е and replaced whole each time a new event vector is added with add set to true.
     */
    private EventTableData         eventList;
    /**
     * Both preference fields are fetched again from Context by every method that needs them, so a
     * value left here is never relied on across calls.
     */
    private pe          userPrefs;
    private EventPreference     eventPrefs;
    /**
     * Its ਧ() value is compared with "admin" to choose command sets, and it receives the delete
     * and preference update requests.
     */
    private LibMonitorHome     monitorHome;
    private ATLTableSortPipe               sortPipe;
    /**
     * Both dialogs are created on first use and reused afterwards, being bound to the current pipe
     * each time they open.
     */
    private SortDialog            sortDialog;
    private ATLTableViewPropertiesPipe               viewPipe;
    private AttributeViewDialog         displayDialog;

    /**
     * Command sets returned by Ц for the "selected" action; which one is used depends on the admin
     * check, on how many rows are selected, and on whether the selection resolves to an event.
     */
    private static NamedValue[] ADMIN_SINGLE_COMMANDS = new NamedValue[4];
    private static NamedValue[] USER_SELECTED_COMMANDS = new NamedValue[3];
    private static NamedValue[] ADMIN_MULTI_COMMANDS = new NamedValue[3];
    private static NamedValue[] DEFAULT_COMMANDS = new NamedValue[2];
    /**
     * Parallel tables indexed by table column: index 0 is the unnamed leading column and 1 to 5
     * are the named ones. A preference code maps to index code plus one, so code 2 gives index 3,
     * TIMESTAMP, width 15. Only ORIGINATOR, TYPE and TIMESTAMP have sort names.
     */
    private static String[] sortColumnNames = new String[7];
    private static String[] viewColumnNames = new String[7];
    private static int[] columnWidths = new int[7];

    static {
        ADMIN_SINGLE_COMMANDS[0] = new xg();
        ADMIN_SINGLE_COMMANDS[1] = new DeleteCommand();
        ADMIN_SINGLE_COMMANDS[2] = new ViewMenuItem();
        ADMIN_SINGLE_COMMANDS[3] = new SortCommand();

        USER_SELECTED_COMMANDS[0] = new xg();
        USER_SELECTED_COMMANDS[1] = new ViewMenuItem();
        USER_SELECTED_COMMANDS[2] = new SortCommand();

        ADMIN_MULTI_COMMANDS[0] = new DeleteCommand();
        ADMIN_MULTI_COMMANDS[1] = new ViewMenuItem();
        ADMIN_MULTI_COMMANDS[2] = new SortCommand();

        DEFAULT_COMMANDS[0] = new ViewMenuItem();
        DEFAULT_COMMANDS[1] = new SortCommand();

        sortColumnNames[0] = "";
        sortColumnNames[1] = ORIGINATOR;
        sortColumnNames[2] = TYPE;
        sortColumnNames[3] = TIMESTAMP;
        sortColumnNames[4] = "";
        sortColumnNames[5] = "";
        sortColumnNames[6] = "";

        viewColumnNames[0] = "";
        viewColumnNames[1] = ORIGINATOR;
        viewColumnNames[2] = TYPE;
        viewColumnNames[3] = TIMESTAMP;
        viewColumnNames[4] = TITLE;
        viewColumnNames[5] = SEVERITY;
        viewColumnNames[6] = "";

        columnWidths[0] = 3;
        columnWidths[1] = 15;
        columnWidths[2] = 10;
        columnWidths[3] = 15;
        columnWidths[4] = 30;
        columnWidths[5] = 12;
        columnWidths[6] = 3;
    }

    /**
     * When ਧ() of monitorHome equals "admin", ignoring case, the table gets an extra flag that
     * other users don't. The table starts with a single column, index 0, with an empty name and
     * width columnWidths[0]. setViewPipeUsingPrefs adds the named columns later.
     */
    EventContentManager(LibMonitorHome monitorHome, String title, Image icon) {
        super(title,icon);
        ņ(ʅ());
        this.monitorHome = monitorHome;
        Table table = ʄ();
        if (this.monitorHome.ਧ().equalsIgnoreCase("admin"))
            table._̾(true);
        table.Η(true);
        table.Ώ(11);
        table.έ(1);
        table.Κ(0,"");
        table.ΰ(0,columnWidths[0]);
    }

    /**
     * Only the "selected" action is handled here, and every other action goes to the superclass.
     * With nothing selected, DEFAULT_COMMANDS is returned. For admin users, one selected row that
     * resolves to an event gives ADMIN_SINGLE_COMMANDS, and anything else gives
     * ADMIN_MULTI_COMMANDS. Other users get USER_SELECTED_COMMANDS when the row resolves, or
     * DEFAULT_COMMANDS when it does not. Whenever an event resolves, it is stored in Context under
     * "Event" before the set is returned.
     */
    public NamedValue[] Ц(String action) {
        qk.৳("In EventContentManager.getCommands");
        if (action.equals("selected")) {
            if (((mc) ō()).Ǚ().isEmpty()) 
                return DEFAULT_COMMANDS;
            if (monitorHome.ਧ().equalsIgnoreCase("admin")) {
                if (ʄ().Ε().length == 1) {
                    sb event =  
                        eventList.ধ(ʄ().Θ(),this);
		    if (event != null) {
			Context.ٷ("Event", event);
                        return ADMIN_SINGLE_COMMANDS;
		    } else 
                        return ADMIN_MULTI_COMMANDS;
                } else
                    return ADMIN_MULTI_COMMANDS;
            }
            sb event = 
                eventList.ধ(ʄ().Θ(),this);
	    if (event != null) {
 		Context.ٷ("Event", event);
                return USER_SELECTED_COMMANDS;
	    }
            return DEFAULT_COMMANDS;
        }
        return super.Ц(action);
    }
    
    public ATLTableSortPipe getSortPipe() { 
        return sortPipe; 
    }
    
    public void setSortPipe(ATLTableSortPipe pipe) { 
        sortPipe = pipe;
    }
    
    public ATLTableViewPropertiesPipe getViewPipe() {
        return viewPipe;
    }

    public void setViewPipe(ATLTableViewPropertiesPipe pipe) {
        viewPipe = pipe;
    }
    
    /**
     * Returns unchanged when no user preferences are in Context. Sort codes 0, 1 and 2 map to
     * ORIGINATOR, TYPE and TIMESTAMP, and -1 or any other code leaves that column null. The pipe
     * changes only when a primary column results, and the secondary may stay null. An order flag
     * of 0 keeps SortOrder._ੌ, and any other value picks SortOrder._੍. For example, codes 2 and 0
     * with flags 1 and 0 sort by TIMESTAMP in _੍, then ORIGINATOR in _ੌ.
     */
    public void setSortPipeUsingPrefs() {
        qk.৳("In EventContentManager.setSortPipeUsingPrefs");
        userPrefs = (pe) Context.ټ("UserPreferences");
        if (userPrefs == null) return;
        eventPrefs = userPrefs._̮();
        if (eventPrefs != null) {
            String primaryColumnString = null;
            String secondaryColumnString = null;
            if (eventPrefs.Ŧ() != 
                -1)
                switch (eventPrefs.Ŧ()) {
                    case 0:
                        primaryColumnString = sortColumnNames[1];
                        break;
                    case 1:
                        primaryColumnString = sortColumnNames[2];
                        break;
                    case 2:
                        primaryColumnString = sortColumnNames[3];
                        break;
                    default:
                        break;
                }
            if (eventPrefs.ť() != 
                -1)
                switch (eventPrefs.ť()) {
                    case 0:
                        secondaryColumnString = sortColumnNames[1];
                        break;
                    case 1:
                        secondaryColumnString = sortColumnNames[2];
                        break;
                    case 2:
                        secondaryColumnString = sortColumnNames[3];
                        break;
                    default:
                        break;
                }
            if (primaryColumnString != null) {
                SortOrder primarySortOrder = SortOrder._ੌ;
                SortOrder secondarySortOrder = SortOrder._ੌ;
                if (eventPrefs.Ţ() != 0)
                     primarySortOrder = SortOrder._੍;
                if (eventPrefs.ř() != 0)
                     secondarySortOrder = SortOrder._੍;
                getSortPipe().setSortColumns(primaryColumnString,
                    primarySortOrder,
                    secondaryColumnString,
                    secondarySortOrder);
            }
        } else {
            // With user preferences but no event preferences, ORIGINATOR becomes the only primary
            // sort column.
            getSortPipe().setPrimarySort(sortColumnNames[1]); 
        }
    }

    /**
     * Rebuilds table columns 1 to n and the view pipe's column list, where n is Š(). The first
     * code comes from firstViewField() and each later one from Ť(), read in order. If Ť() throws
     * lb, the loop stops and only the columns read so far go to the pipe. Any code outside 0 to 4
     * falls back to ORIGINATOR. Without preferences the default is ORIGINATOR, TYPE, TIMESTAMP and
     * TITLE, which makes five table columns counting column 0.
     */
    public void setViewPipeUsingPrefs() {
        qk.৳("In EventContentManager.setViewPipeUsingPrefs");
        Vector temp = new Vector();
        Table table = ʄ();
        userPrefs = (pe) Context.ټ("UserPreferences");
        eventPrefs = userPrefs != null ? userPrefs._̮() : null;
        if (userPrefs != null && eventPrefs != null) {
            // Column 0 is not counted in Š(), hence the plus one; for example, Š() of 3 gives four
            // table columns. The table is resized only when its count differs.
            if (table.α() != 
                eventPrefs.Š() + 1)
                table.έ(eventPrefs.Š() + 1);
            for (int i = 1; i <= eventPrefs.Š(); i++) {
                int columnNumber;
                if (i == 1)
                    columnNumber = eventPrefs.firstViewField();
                else 
                   try {
                       columnNumber = eventPrefs.Ť();
                   } catch (lb eodex) {
                       qk.৳("An error has occurred while retrieving the view preferences for the event content manager.");
                       break;
                    }
                switch (columnNumber) {
                    case 0:
                        temp.addElement(ORIGINATOR);
                        table.Κ(i,ORIGINATOR);
			table.ΰ(i,columnWidths[1]);
                        break;
                    case 1:
                        temp.addElement(TYPE);
                        table.Κ(i,TYPE);
			table.ΰ(i,columnWidths[2]);
                        break;
                    case 2:
                        temp.addElement(TIMESTAMP);
                        table.Κ(i,TIMESTAMP);
			table.ΰ(i,columnWidths[3]);
                        break;
                    case 3:
                        temp.addElement(TITLE);
                        table.Κ(i,TITLE);
                        table.ΰ(i,columnWidths[4]);
                        break;
                    case 4:
                        temp.addElement(SEVERITY);
                        table.Κ(i,SEVERITY);
                        table.ΰ(i,columnWidths[5]);
                        break;
                    default:
                        temp.addElement(ORIGINATOR);
                        table.Κ(i,ORIGINATOR);
                        table.ΰ(i,columnWidths[1]);
                        break;
                }
            }
        } else {
            qk.৳("The preferences were not found - use default columns");
            temp.addElement(ORIGINATOR); 
            temp.addElement(TYPE);
            temp.addElement(TIMESTAMP);
            temp.addElement(TITLE);
            if (table.α() != temp.size() + 1)
                table.έ(temp.size() + 1);
            table.Κ(1,ORIGINATOR);
            table.ΰ(1,columnWidths[1]);
            table.Κ(2,TYPE);
            table.ΰ(2,columnWidths[2]);
            table.Κ(3,TIMESTAMP);
            table.ΰ(3,columnWidths[3]);
            table.Κ(4,TITLE);
            table.ΰ(4,columnWidths[4]);
        }
        // Set the view pipe's columns.
        String[] view = new String[temp.size()];
        for (int i = 0; i < temp.size(); i++) 
            view[i] = (String) temp.elementAt(i);
        // viewPipe must already exist; е creates it before calling this method the first time.
        viewPipe._̢(view);
    }

    /**
     * With add true, the vector replaces the whole list: observers are removed from the old pipes
     * and data, a new EventTableData is built, and the existing pipes are reattached to it or
     * created when absent. Sort preferences are reapplied on every replace, but view preferences
     * only when the view pipe is first made. With add false, the vector goes to the existing list
     * through দ, so an earlier add call is required. Selections are restored in both cases.
     */
    public void е(Vector events, boolean add) {
        qk.৳("In EventContentManager.updateEventList");
        if (add) {
            if (eventList != null) {
                // Every observer of the old pipes and data is removed, including this manager on
                // viewPipe, so adding it back further down does not register it twice.
                sortPipe.deleteObservers();
                viewPipe.deleteObservers();
                eventList.প().deleteObservers();
                eventList = null;
            }
            eventList = new EventTableData(events,monitorHome);
            if (getSortPipe() == null) {
                setSortPipe(new ATLTableSortPipe(eventList.প(),
                    sortColumnNames));
            } else {
                getSortPipe().setPipeData(eventList.প());
            }
            // Must follow the pipe setup above, since setSortPipeUsingPrefs calls getSortPipe()
            // directly.
            setSortPipeUsingPrefs(); 
            if (getViewPipe() == null) {
                setViewPipe(new ATLTableViewPropertiesPipe(getSortPipe(),
                    viewColumnNames,
                    columnWidths));
                // Runs only after setViewPipe, because setViewPipeUsingPrefs writes into viewPipe.
                setViewPipeUsingPrefs(); 
            } else {
                getViewPipe()._̠(getSortPipe());
            }
            getViewPipe().addObserver(this);
            eventList.প().ଝ();
        } else {
            eventList.দ(events);
        }
        restoreSelections();
    }

    public EventTableData г() {
        return eventList;
    }
    
    public void setEventList(EventTableData list) {
        eventList = list;
    }

    /**
     * Receives notices from observed objects, among them the view pipe registered in е. After the
     * superclass handles a notice, validate() is called on the component returned by ō().
     */
    public void update(Observable o, Object arg) {
        qk.৳("In EventContentManager.update");
        super.update(o,arg);
        ō().validate();
    }
 
    /**
     * Builds one "delete" request listing every selected row and sends it to monitorHome in a
     * single call. Selection indices refer to rows of the sort pipe's ordered data, so each value
     * is read from that row at column eventList.ভ(). With no selection, an information dialog is
     * shown and nothing is sent.
     */
    public void delete() {
        qk.৳("In EventContentManager.delete");
        int[] selection;
        if ((selection = ʄ().Ε()).length >= 1) {
            Vector[] sortedList =
                ((jj) getSortPipe().ଏ()).__();
            ih request = new ih();
            request.setRequestType("delete");
            for (int i = 0; i < selection.length; i++) {
                request.addEvent(
                    (String)
                    sortedList[selection[i]].elementAt(eventList.ভ()));
            }
            monitorHome.ƶ(request);
        } else {
            DisplayInformationDialog.Ĵ(monitorHome,
                ke._̞(1,3),
                "DELETE ERROR",di.___56);
        }
    }

    /**
     * Warns when no view pipe exists yet. Otherwise it saves the selections first, so they can be
     * marked again once the columns change, then binds the dialog to viewPipe and shows it.
     */
    public void Ņ() {
        qk.৳("In EventContentManager.display");
        if (viewPipe == null) {
            DisplayInformationDialog.Ĵ(monitorHome, 
                ke._̞(0,6), 
                "VIEW WARNING",
                di.___54);
        } else {
            saveCurrentSelections();
            if (displayDialog == null) {
                displayDialog =
                    new AttributeViewDialog(Util.છ(this),
                    "Display Attributes", 
                    false,
                    this,
                    monitorHome);
            }
            displayDialog._̝(viewPipe); 
            displayDialog.show();
        }
    }

    /**
     * Opens EventPropertyBook.html under the path from monitorHome.ਧ(). A MalformedURLException is
     * passed to qk.৲, and nothing opens.
     */
    public void ł() {
        qk.৳("In EventContentManager.properties");
        try {
        Util.ક(monitorHome.ਧ()
            + "/EventPropertyBook.html",
            monitorHome);
        } catch (MalformedURLException e) {
            qk.৲("Could not start the Event Property Book applet"+e);
        }
    }


    /**
     * Same pattern as Ņ, but for the sort pipe and SortDialog.
     */
    public void ń() {
        qk.৳("In EventContentManager.sort");
        if (sortPipe == null) {
            DisplayInformationDialog.Ĵ(monitorHome, 
                ke._̞(0,7), 
                "SORT WARNING",
                di.___54);
        } else {
            saveCurrentSelections();
            if (sortDialog == null) {
                sortDialog =
                    new SortDialog(Util.છ(this),
                    "Event Sort Order", 
                    false,
                    this,
                    monitorHome);
            }
            sortDialog.ڐ(sortPipe); 
            sortDialog.show();
        }
    }
    
    /**
     * Inverse of setSortPipeUsingPrefs. The first two names from the sort pipe become codes 0 to
     * 2, or -1 for a null name or one without a code. Each order becomes 0 for SortOrder._ੌ and 1
     * otherwise. For example, primary TYPE in _੍ with no secondary stores 1, 1, -1, 0. Elements 0
     * and 1 are read directly, so the vector needs at least two entries. The result is sent to
     * monitorHome as an "update" request.
     */
    public void updateSortPrefs() { 
        qk.৳("In EventContentManager.updateSortPrefs");
        Vector columnNames = sortPipe.গ(true);
        String primaryColumnString = (String) columnNames.elementAt(0);
        String secondaryColumnString = (String) columnNames.elementAt(1);
        userPrefs = (pe) Context.ټ("UserPreferences");
        if (userPrefs == null) return;
        eventPrefs = userPrefs._̮();

        if (primaryColumnString != null) {
            // Set the primary sort column field
            if (primaryColumnString.equals(ORIGINATOR)) {
                eventPrefs.Ŝ(0);
            } else if (primaryColumnString.equals(TYPE)) {
                eventPrefs.Ŝ(1);
            } else if (primaryColumnString.equals(TIMESTAMP)) {
                eventPrefs.Ŝ(2);
            } else
                 eventPrefs.Ŝ(-1);
            // Set the primary sort order
            if (sortPipe.ঔ(primaryColumnString) == SortOrder._ੌ)
                eventPrefs.ŝ(0);
            else
                eventPrefs.ŝ(1);
        } else {
            eventPrefs.Ŝ(-1);
            eventPrefs.ŝ(0);
        }

        if (secondaryColumnString != null) {
            // Set the secondary sort column field
            if (secondaryColumnString.equals(ORIGINATOR)) {
                eventPrefs.ţ(0);
            } else if (secondaryColumnString.equals(TYPE)) {
                eventPrefs.ţ(1);
            } else if (secondaryColumnString.equals(TIMESTAMP)) {
                eventPrefs.ţ(2);
            } else
                 eventPrefs.ţ(-1);
            // Set the secondary sort order
            if (sortPipe.ঔ(secondaryColumnString) == SortOrder._ੌ)
                eventPrefs.Ş(0);
            else
                eventPrefs.Ş(1);
        } else { 
            eventPrefs.ţ(-1);
            eventPrefs.Ş(0);
        }
        lh request = new lh();
        request.չ("update");
        request.ռ(userPrefs);
        monitorHome.ਪ(request);
    }

    /**
     * Fulfils ContentManager by marking rows again from the saved "SelectedEvents" list.
     */
    public void updateSelections() {
        qk.৳("In EventContentManager.updateSelections");
        restoreSelections();
    }

    /**
     * Walks every row of the sort pipe's data and compares the value at column eventList.ভ() with
     * each saved string. On the first match, it calls Ή on that row index unless Έ is already true
     * for it. Rows with no match are left alone. The work grows with rows times saved entries.
     */
    public void restoreSelections() {
        qk.৳("In EventContentManager.restoreSelections");
        Vector temp;
        // The empty statement lets the method carry on only when the saved vector exists and is
        // non-empty; otherwise the else branch returns.
        if ((temp = 
            (Vector) Context.ټ("SelectedEvents")) != null && 
	    temp.size() > 0) 
            ;
        else
            return;
        Vector[] sortedList =
            ((jj) getSortPipe().ଏ()).__();
        for (int i = 0; i < sortedList.length; i++) {
            String idString = 
                (String)
                sortedList[i].elementAt(eventList.ভ());
            for (int j = 0; j < temp.size(); j++) {
                if (idString.equals((String)temp.elementAt(j))) {
                    if (!ʄ().Έ(i)) 
                        ʄ().Ή(i);
                    break;
                }
            }
        }
    }
      
    /**
     * Sets the table to the view pipe's chosen names plus column 0 and assigns each name and
     * width, with unknown names falling back to ORIGINATOR. Each name is also coded 0 to 4: the
     * first is stored with ŧ, and later ones are added with addViewField only while Ś() is false.
     * An lb stops the loop. For example, [TIMESTAMP, SEVERITY] gives three columns and codes 2, 4.
     * Missing preferences end the method before the table is touched.
     */
    public void updateViewPrefs() {
        qk.৳("In EventContentManager.updateViewPrefs");
        Vector columnNames =
            viewPipe._̟(true);
        Table table = ʄ();
        userPrefs = (pe) Context.ټ("UserPreferences");
        if (userPrefs == null) {
            qk.৳("No user preferences exists!");
            return;
	}
        eventPrefs = userPrefs._̮();
        if (eventPrefs == null) {
            qk.৳("No event preferences exists!");
            return;
	}
        if (table.α() != 
            columnNames.size() + 1)
            table.έ(columnNames.size() + 1);
        for (int i = 1; i <= columnNames.size(); i++) {
            int columnNumber;
            String columnName = (String) columnNames.elementAt(i - 1);
            if (columnName.equals(ORIGINATOR)) {
                columnNumber = 0;
		table.Κ(i,ORIGINATOR);
		table.ΰ(i,columnWidths[1]);
	    } else if (columnName.equals(TYPE)) {
                columnNumber = 1;
		table.Κ(i,TYPE);
		table.ΰ(i,columnWidths[2]);
	    } else if (columnName.equals(TIMESTAMP)) {
                columnNumber = 2;
		table.Κ(i,TIMESTAMP);
		table.ΰ(i,columnWidths[3]);
	    } else if (columnName.equals(TITLE)) {
                columnNumber = 3;
		table.Κ(i,TITLE);
		table.ΰ(i,columnWidths[4]);
	    } else if (columnName.equals(SEVERITY)) {
                columnNumber = 4;
		table.Κ(i,SEVERITY);
		table.ΰ(i,columnWidths[5]);
	    } else {
                columnNumber = 0;
		table.Κ(i,ORIGINATOR);
		table.ΰ(i,columnWidths[1]);
	    }
            if (i == 1)
                eventPrefs.ŧ(columnNumber);
            else if (!eventPrefs.Ś())
	        try {
                    eventPrefs.addViewField(columnNumber);
		} catch (lb eodex) {
                    qk.৳("An error has occurred while setting the view preferences for the event content manager.");
                    break;
                }
        }
        // After the columns are set, ଝ is called on the table data, and the preferences are then
        // sent as an "update" request.
        eventList.প().ଝ();
        lh request = new lh();
        request.չ("update");
        request.ռ(userPrefs);
        monitorHome.ਪ(request);
    }

    /**
     * Keeps one shared vector in Context under "SelectedEvents". It is created on first use and
     * emptied on later calls, so restoreSelections sees only the latest save. For each selected
     * row index, the value at column eventList.ভ() of that row in the sort pipe's data is stored.
     * With no event list, the vector stays empty.
     */
    public void saveCurrentSelections() {
        qk.৳("In EventContentManager.saveCurrentSelections");
        Vector temp; 
        if ((temp = (Vector) Context.ټ("SelectedEvents")) == null) {
	    temp = new Vector();
	    Context.ٷ("SelectedEvents", temp);
        } else {
	    if (!temp.isEmpty())
	        temp.removeAllElements();
	}
        if (eventList != null) {
            Vector[] unsortedList =
                ((jj) getSortPipe().ଏ()).__();
            int [] rows = ʄ().Ε();
            for (int i = 0; i < rows.length; i++) {
                temp.addElement(
		    (String)
                    unsortedList[rows[i]].elementAt(eventList.ভ()));
            }
        }
    }

    /**
     * On a list deselect, this manager is passed to monitorHome.Ʈ().ਛ. Every event, deselect or
     * not, still goes to the superclass.
     */
    public boolean handleEvent(Event evt) {
        if (evt.id == Event.LIST_DESELECT)
	    monitorHome.Ʈ().ਛ(this);
        return super.handleEvent(evt);
    }
}
