/*
 * Runs the library list panel of the client GUI. It shows the known libraries either as a Table or
 * as Icon components in the container from ڝ(), keeps the selected library in the shared Context
 * under "Library", and points the Physical View and Logical View links at pages under baseUrl. Ћ
 * rebuilds a chain on each new list: LibraryTableData feeds an indexed list, which feeds the sort
 * pipe, which feeds the view pipe that sets the table headers. Sort and column choices are read
 * from the "UserPreferences" Context entry, and updateSortPrefs and updateViewPrefs write them
 * back and send them to monitorHome as an "update" request.
 */
package atl.client.gui;

import atl.scsi.sc;
import atl.server.service.library.LibraryInfo;
import atl.server.service.user.lb;
import atl.server.service.user.lh;
import atl.server.service.user.pe;
import atl.server.service.user.LibraryPreference;
import atl.util.ke;
import atl.util.q;
import atl.util.qk;

import java.awt.BorderLayout;
import java.awt.Event;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Panel;
import java.net.MalformedURLException;
import java.util.Observable;
import java.util.Vector;

import sunw.admin.avm.base.ColumnLayout;
import sunw.admin.avm.base.ce;
import sunw.admin.avm.base.db;
import sunw.admin.avm.base.di;
import sunw.admin.avm.base.Util;
import sunw.admin.avm.base.SortCommand;
import sunw.admin.avm.base.jj;
import sunw.admin.avm.base.mb;
import sunw.admin.avm.base.mc;
import sunw.admin.avm.base.SortOrder;
import sunw.admin.avm.base.Context;
import sunw.admin.avm.base.ImageLinkLabel;
import sunw.admin.avm.base.NamedValue;
import sunw.admin.avm.base.Icon;
import sunw.admin.avm.base.InsetPanel;
import sunw.admin.avm.base.Table;
import sunw.admin.avm.base.wk;
import sunw.admin.avm.base.xh;

public class LibraryContentManager extends LibraryView implements ContentManager
{
    /**
     * These strings serve as table headers, as sort keys in sortFields and as the names compared
     * in updateSortPrefs and updateViewPrefs, so changing one changes all of these uses.
     */
    private static final String LIBRARY_NAME = "Library Name";
    private static final String LOCATION = "Location";
    private static final String CONTACT_NAME = "Contact Name";
    private static final String PRODUCT_ID = "Product ID";
    private static final String SERIAL_NUMBER = "Serial Number";
    private static final String CONTACT_EMAIL = "Contact Email";
    private static final String CONTACT_PHONE = "Contact Phone";
    private static final String CONTACT_PAGER = "Contact Pager";

    /**
     * Current data model for the shown libraries. Ћ replaces it entirely and first removes the
     * observers from the old one's indexed list.
     */
    private LibraryTableData libraryList;
    /**
     * Holds the Physical View and Logical View links. Ц disables it when the selected library's
     * Ə() returns 1 and enables it again otherwise.
     */
    private Panel mainPanel;
    private LibMonitorHome monitorHome;
    private ImageLinkLabel physicalView;
    private ImageLinkLabel logicalView;

    /**
     * Prefix for every view page URL, read once from monitorHome.ਧ() at construction. Ц also
     * compares it with "admin" to choose the admin command sets.
     */
    private String baseUrl;
    private String hostName;

    /**
     * Both preference fields are reloaded from the Context each time they are used, so they only
     * hold the result of the last read.
     */
    private pe userPrefs;
    private LibraryPreference libPrefs;

    /**
     * Created by the first Ћ call and reused after that. It stays null until then, which ń checks
     * for sortPipe and Ņ checks for viewPipe.
     */
    private ATLTableSortPipe sortPipe;
    /**
     * Each dialog is created on first use and then reused.
     */
    private SortDialog sortDialog;
    private ATLTableViewPropertiesPipe viewPipe;
    private AttributeViewDialog displayDialog;

    /**
     * Makes the first report of a missing library list show the status dialog even if mainPanel
     * was not enabled. Ў clears it after that first report.
     */
    private boolean firstTime = true;

    /**
     * The command sets are static, so every instance shares them, and Ц returns these arrays
     * themselves rather than copies. A caller that changed an element would change it for all
     * instances. The admin set adds PropertiesAction and DeleteCommand to the user set, and the
     * Single sets leave out PropertiesAction, ae and af.
     */
    private static NamedValue[] adminCommands = new NamedValue[6];
    private static NamedValue[] userCommands = new NamedValue[4];
    private static NamedValue[] noLibraryCommands = new NamedValue[2];
    private static NamedValue[] adminSingleCommands = new NamedValue[3];
    private static NamedValue[] userSingleCommands = new NamedValue[2];
    /**
     * sortFields, columnNames and columnWidths are parallel ten-entry arrays indexed by the same
     * column slot. Slots 0 and 9 have no name and are 3 wide. Only slots 1, 2 and 5 carry sort
     * field names, and these are the three fields the sort preferences can encode.
     */
    private static String[] sortFields = new String[10];
    private static String[] columnNames = new String[10];
    private static int[] columnWidths = new int[10];

    static
    {
        adminCommands[0] = new PropertiesAction();
        adminCommands[1] = new ae();
        adminCommands[2] = new af();
        adminCommands[3] = new DeleteCommand();
        adminCommands[4] = new ViewMenuItem();
        adminCommands[5] = new SortCommand();

        adminSingleCommands[0] = new DeleteCommand();
        adminSingleCommands[1] = new ViewMenuItem();
        adminSingleCommands[2] = new SortCommand();

        userCommands[0] = new ae();
        userCommands[1] = new af();
        userCommands[2] = new ViewMenuItem();
        userCommands[3] = new SortCommand();

        userSingleCommands[0] = new ViewMenuItem();
        userSingleCommands[1] = new SortCommand();

        noLibraryCommands[0] = new ViewMenuItem();
        noLibraryCommands[1] = new SortCommand();

        // An empty entry marks a slot with no sortable field. setSortPipeUsingPrefs reads only
        // slots 1, 2 and 5.
        sortFields[0] = "";
        sortFields[1] = LIBRARY_NAME;
        sortFields[2] = LOCATION;
        sortFields[3] = "";
        sortFields[4] = "";
        sortFields[5] = CONTACT_NAME;
        sortFields[6] = "";
        sortFields[7] = "";
        sortFields[8] = "";
        sortFields[9] = "";

        columnNames[0] = "";
        columnNames[1] = LIBRARY_NAME;
        columnNames[2] = LOCATION;
        columnNames[3] = PRODUCT_ID;
        columnNames[4] = SERIAL_NUMBER;
        columnNames[5] = CONTACT_NAME;
        columnNames[6] = CONTACT_EMAIL;
        columnNames[7] = CONTACT_PHONE;
        columnNames[8] = CONTACT_PAGER;
        columnNames[9] = "";

        // Widths are looked up by column slot, not by table position. For example, CONTACT_NAME
        // uses columnWidths[5] = 15 even when it is shown as table column 4.
        columnWidths[0] = 3;
        columnWidths[1] = 15;
        columnWidths[2] = 20;
        columnWidths[3] = 15;
        columnWidths[4] = 15;
        columnWidths[5] = 15;
        columnWidths[6] = 20;
        columnWidths[7] = 15;
        columnWidths[8] = 15;
        columnWidths[9] = 3;
    }

    /**
     * Builds the table's fixed leading column and the link panel. The list content arrives later
     * through Ћ.
     */
    LibraryContentManager(LibMonitorHome home, String name, Image PV, Image LV)
    {
        super(name);
        monitorHome = home;
        baseUrl = monitorHome.ਧ();
        hostName = (String) Context.ټ("hostName");

        // ڞ() is called before this object is added as an observer of the model of ڝ(), so later
        // changes to that model reach update.
        ڞ();
        ڝ().getModel().addObserver(this);

        Table groupListPanel = ʄ();
        // The table starts with one column, slot 0, which has no name and is columnWidths[0] wide.
        // setViewPipeUsingPrefs and updateViewPrefs later set the column count to the number of
        // visible fields plus one.
        groupListPanel.Η(true);
        groupListPanel.Ώ(11);
        groupListPanel.έ(1);
        groupListPanel.Κ(0, "");
        groupListPanel.ΰ(0, LibraryContentManager.columnWidths[0]);

        mainPanel = new Panel();
        mainPanel.setLayout(new BorderLayout());

        InsetPanel panel = new InsetPanel();
        panel.घ(new Insets(5, 5, 5, 5));
        panel.setLayout(new ColumnLayout());

        // The Physical View link starts at the 452 page. handleEvent and update pass it a
        // different page through _ী when a library of another type becomes current.
        physicalView = new ImageLinkLabel(PV, "Physical View", baseUrl + "/PhysicalView452.html");
        panel.add(physicalView);
        physicalView._ী(baseUrl + "/PhysicalView452.html");

        logicalView = new ImageLinkLabel(LV, "Logical View", baseUrl + "/LogicalView.html");
        panel.add(logicalView);

        mainPanel.add("Center", panel);
        mainPanel.add("North", new db(mb.Ƌ));
        mainPanel.add("South", new db(mb.Ƌ));
        mainPanel.add("West", new ce(mb.Ƌ));
        mainPanel.add("East", new ce(mb.Ƌ));

        // The link panel sits on the east side of this component, with components on all four of
        // its sides.
        add("East", mainPanel);
        validate();
    }

    /**
     * Turns the panels on only when there is something to select, and then selects the first item.
     * With no icons or rows it calls disable instead. ڜ() chooses between the icon container from
     * ڝ() and the table from ʄ().
     */
    public void enable()
    {
        qk.৳("In LibraryContentManager.enable");

        if (ڜ())
        {
            xh monitors = ڝ();
            if (monitors.countComponents() > 0)
            {
                mainPanel.enable();
                ō().enable();
                // Only the icon branch passes this to ਛ after selecting the first icon. The table
                // branch selects row 0 with Ή(0) and does nothing more.
                monitors.ס((Icon) monitors.getComponent(0));
                ((wk) monitorHome.ƨ().ѽ()).ਛ(this);
            }
            else
            {
                disable();
            }
        }
        else
        {
            Table list = ʄ();
            if (list.Β() > 0)
            {
                mainPanel.enable();
                ō().enable();
                list.Ή(0);
            }
            else
            {
                disable();
            }
        }
    }

    /**
     * For the "selected" target, returns the command set for the current selection and, as a side
     * effect, enables or disables mainPanel and ō() to match. Any other target goes to the
     * superclass. For example, with rows selected, baseUrl "admin" and a library whose Ə() is 2,
     * it returns adminCommands and enables both panels. The same library with Ə() equal to 1
     * yields adminSingleCommands and a disabled mainPanel.
     */
    public NamedValue[] Ц(String target)
    {
        qk.৳("In LibraryContentManager.getCommands");

        // target must not be null, because equals is called on it.
        if (target.equals("selected"))
        {
            mc list = (mc) ō();
            Vector selectedRows = list.Ǚ();

            if (!selectedRows.isEmpty())
            {
                // The library comes from the Context, not from the selected rows. The rows only
                // decide whether any command beyond view and sort is offered.
                LibraryInfo lib = (LibraryInfo) Context.ټ("Library");

                if (lib == null)
                {
                    return LibraryContentManager.noLibraryCommands;
                }
                else if (baseUrl.equalsIgnoreCase("admin"))
                {
                    if (lib.Ə() != 1)
                    {
                        if (!mainPanel.isEnabled())
                        {
                            mainPanel.enable();
                        }

                        if (!ō().isEnabled())
                        {
                            ō().enable();
                        }

                        return LibraryContentManager.adminCommands;
                    }
                    else
                    {
                        // In the single case only mainPanel is turned off, and ō() keeps whatever
                        // state it had.
                        if (mainPanel.isEnabled())
                        {
                            mainPanel.disable();
                        }
                        return LibraryContentManager.adminSingleCommands;
                    }
                }
                else
                {
                    if (lib.Ə() != 1)
                    {
                        if (!mainPanel.isEnabled())
                        {
                            mainPanel.enable();
                        }

                        if (!ō().isEnabled())
                        {
                            ō().enable();
                        }

                        return LibraryContentManager.userCommands;
                    }
                    else
                    {
                        if (mainPanel.isEnabled())
                        {
                            mainPanel.disable();
                        }
                        return LibraryContentManager.userSingleCommands;
                    }
                }
            }
            else
            {
                return LibraryContentManager.noLibraryCommands;
            }
        }

        return super.Ц(target);
    }

    /**
     * Turns off both the link panel and ō(). enable and Ў turn them back on.
     */
    public void disable()
    {
        mainPanel.disable();
        ō().disable();
    }

    public ATLTableSortPipe getSortPipe()
    {
        return sortPipe;
    }

    public void setSortPipe(ATLTableSortPipe pipe)
    {
        sortPipe = pipe;
    }

    public ATLTableViewPropertiesPipe getViewPipe()
    {
        return viewPipe;
    }

    public void setViewPipe(ATLTableViewPropertiesPipe pipe)
    {
        viewPipe = pipe;
    }

    /**
     * Replaces the shown list with libList and rebuilds the data chain in order, because each
     * stage reads the one before it. The sort pipe and view pipe objects are kept across calls:
     * the sort pipe gets the new indexed list, and the view pipe is wired to the sort pipe again.
     * Sort preferences are reapplied on every call, but view preferences only when the view pipe
     * is first made.
     */
    public void Ћ(Vector libList)
    {
        qk.৳("In LibraryContentManager.updateLibraryList");

        // Observers are removed from both pipes and from the old indexed list so that listeners
        // attached for the previous list stop receiving notices. This object's observer on the
        // view pipe is added again below.
        if (libraryList != null)
        {
            sortPipe.deleteObservers();
            viewPipe.deleteObservers();
            libraryList.ʑ().deleteObservers();
            libraryList = null;
        }

        libraryList = new LibraryTableData(libList, this);

        LibraryIconViewer cache =
            this.ڞ();

        // The icon viewer from ڞ() receives both ʒ() of the new data and the data object itself
        // before the table gets the indexed list through Â.
        cache.Ѯ(libraryList.ʒ());
        cache.ѭ(libraryList);

        jj indexedList =
            libraryList.ʑ();

        Â(indexedList);

        // On the first call the sort pipe is built with sortFields. Later calls reuse it and pass
        // the new indexed list to setPipeData.
        if (getSortPipe() == null)
        {
            setSortPipe(new ATLTableSortPipe(indexedList, LibraryContentManager.sortFields));
        }
        else
        {
            getSortPipe().setPipeData(indexedList);
        }

        // Runs on every refresh, so a preference changed in the Context is picked up at the next
        // list update.
        setSortPipeUsingPrefs();

        if (getViewPipe() == null)
        {
            // setViewPipe must come before setViewPipeUsingPrefs, because that method writes to
            // the viewPipe field directly.
            setViewPipe(new ATLTableViewPropertiesPipe(getSortPipe(), LibraryContentManager.columnNames, LibraryContentManager.columnWidths));
            setViewPipeUsingPrefs();
        }
        else
        {
            getViewPipe()._̠(getSortPipe());
        }

        // Registered after the chain is rebuilt, so this object observes the current view pipe.
        getViewPipe().addObserver(this);
        indexedList.ଝ();
        // Selection is restored last, after the table and icons hold the new list.
        selectionHandler();
    }

    /**
     * Turns the stored sort preferences into sort pipe columns. Field codes 0, 1 and 2 stand for
     * Library Name, Location and Contact Name, the same codes updateSortPrefs writes; -1 or any
     * other code leaves the field null. An order code of 0 gives SortOrder._ੌ and any other value
     * gives _੍. For example, Ŧ() = 1, Ţ() = 1 and ť() = -1 make Location with _੍ the primary sort,
     * with no secondary field. The sort pipe must already exist, since it is used without a null
     * check.
     */
    public void setSortPipeUsingPrefs()
    {
        qk.৳("In LibraryContentManager.setSortPipeUsingPrefs");

        userPrefs = (pe) Context.ټ("UserPreferences");

        // With no user preferences in the Context the pipe is left unchanged, and no default
        // primary sort is set.
        if (userPrefs == null)
        {
            return;
        }

        libPrefs = userPrefs._̪();

        if (libPrefs != null)
        {
            String primaryField = null;
            String secondaryField = null;

            if (libPrefs.Ŧ() != -1)
            {
                switch (libPrefs.Ŧ())
                {
                    case 0:
                        primaryField = sortFields[1];
                        break;

                    case 1:
                        primaryField = sortFields[2];
                        break;

                    case 2:
                        primaryField = sortFields[5];
                        break;

                    default:
                        break;
                }
            }

            if (libPrefs.ť() != -1)
            {
                switch (libPrefs.ť())
                {
                    case 0:
                        secondaryField = sortFields[1];
                        break;

                    case 1:
                        secondaryField = sortFields[2];
                        break;

                    case 2:
                        secondaryField = sortFields[5];
                        break;

                    default:
                        break;
                }
            }

            // With no usable primary field nothing is applied, even if a secondary field was
            // found.
            if (primaryField != null)
            {
                SortOrder primaryOrder = SortOrder._ੌ;
                SortOrder secondaryOrder = SortOrder._ੌ;

                if (libPrefs.Ţ() != 0)
                {
                    primaryOrder = SortOrder._੍;
                }

                if (libPrefs.ř() != 0)
                {
                    secondaryOrder = SortOrder._੍;
                }

                getSortPipe().setSortColumns(primaryField, primaryOrder, secondaryField, secondaryOrder);
            }
        }
        else
        {
            // When user preferences exist but library preferences do not, the list is sorted by
            // Library Name only.
            getSortPipe().setPrimarySort(sortFields[1]);
        }
    }

    /**
     * Decides which columns the table shows and hands that list to the view pipe. Table column i,
     * counting from 1, gets the header and width of the i-th visible field, and column 0 stays the
     * narrow column with no name. Without preferences the four default columns are Library Name,
     * Location, Product ID and Contact Name, which gives a five-column table.
     */
    public void setViewPipeUsingPrefs()
    {
        qk.৳("In LibraryContentManager.setViewPipeUsingPrefs");

        Vector visibleColumns = new Vector();
        int currentColumn;

        Table table = ʄ();

        userPrefs = (pe) Context.ټ("UserPreferences");
        // The conditional avoids calling _̪ on a null user preference object.
        libPrefs = (userPrefs == null) ? null : userPrefs._̪();

        if (userPrefs == null || libPrefs == null)
        {
            qk.৳("The preferences were not found - use default columns");

            visibleColumns.addElement(LibraryContentManager.LIBRARY_NAME);
            visibleColumns.addElement(LibraryContentManager.LOCATION);
            visibleColumns.addElement(LibraryContentManager.PRODUCT_ID);
            visibleColumns.addElement(LibraryContentManager.CONTACT_NAME);

            // The column count is reset only when it differs; here the target is 4 + 1 = 5.
            if (table.α() != (visibleColumns.size() + 1))
            {
                table.έ(visibleColumns.size() + 1);
            }

            table.Κ(1, LibraryContentManager.LIBRARY_NAME);
            table.ΰ(1, columnWidths[1]);
            table.Κ(2, LibraryContentManager.LOCATION);
            table.ΰ(2, columnWidths[2]);
            table.Κ(3, LibraryContentManager.PRODUCT_ID);
            table.ΰ(3, columnWidths[3]);
            table.Κ(4, LibraryContentManager.CONTACT_NAME);
            // Contact Name is table column 4 but takes its width from slot 5, its slot in
            // columnWidths.
            table.ΰ(4, columnWidths[5]);
        }
        else
        {
            // Š() is the number of stored view fields, and the table gets that many columns plus
            // the leading one.
            if (table.α() != (libPrefs.Š() + 1))
            {
                table.έ(libPrefs.Š() + 1);
            }

            // The first field comes from firstViewField() and each later one from the next Ť()
            // call, so the stored order becomes the column order. If Ť() throws lb, the loop stops
            // and only the fields read so far reach the view pipe.
            for (int i = 1; i <= libPrefs.Š(); i++)
            {
                if (i == 1)
                {
                    currentColumn = libPrefs.firstViewField();
                }
                else
                {
                    try
                    {
                        currentColumn = libPrefs.Ť();
                    }
                    catch (lb e)
                    {
                        qk.৳("An error has occurred while retrieving " +
                            "the view preferences for the library content manager.");

                        break;
                    }
                }

                // View codes are: 0 Library Name, 1 Location, 2 Contact Name, 3 Serial Number, 4
                // Product ID, 5 Contact Email, 6 Contact Phone, 7 Contact Pager. updateViewPrefs
                // writes the same codes. Codes 3 and 4 are in the reverse order of their
                // columnNames slots.
                switch (currentColumn)
                {
                    case 0:
                        visibleColumns.addElement(LibraryContentManager.LIBRARY_NAME);
                        table.Κ(i, LibraryContentManager.LIBRARY_NAME);
                        table.ΰ(i, columnWidths[1]);
                        break;

                    case 1:
                        visibleColumns.addElement(LibraryContentManager.LOCATION);
                        table.Κ(i, LibraryContentManager.LOCATION);
                        table.ΰ(i, columnWidths[2]);
                        break;

                    case 2:
                        visibleColumns.addElement(LibraryContentManager.CONTACT_NAME);
                        table.Κ(i, LibraryContentManager.CONTACT_NAME);
                        table.ΰ(i, columnWidths[5]);
                        break;

                    case 3:
                        visibleColumns.addElement(LibraryContentManager.SERIAL_NUMBER);
                        table.Κ(i, LibraryContentManager.SERIAL_NUMBER);
                        table.ΰ(i, columnWidths[4]);
                        break;

                    case 4:
                        visibleColumns.addElement(LibraryContentManager.PRODUCT_ID);
                        table.Κ(i, LibraryContentManager.PRODUCT_ID);
                        table.ΰ(i, columnWidths[3]);
                        break;

                    case 5:
                        visibleColumns.addElement(CONTACT_EMAIL);
                        table.Κ(i, CONTACT_EMAIL);
                        table.ΰ(i, columnWidths[6]);
                        break;

                    case 6:
                        visibleColumns.addElement(CONTACT_PHONE);
                        table.Κ(i, CONTACT_PHONE);
                        table.ΰ(i, columnWidths[7]);
                        break;

                    case 7:
                        visibleColumns.addElement(CONTACT_PAGER);
                        table.Κ(i, CONTACT_PAGER);
                        table.ΰ(i, columnWidths[8]);
                        break;

                    // An unknown code shows Library Name, so no table column is left without a
                    // header.
                    default:
                        visibleColumns.addElement(LibraryContentManager.LIBRARY_NAME);
                        table.Κ(i, LibraryContentManager.LIBRARY_NAME);
                        table.ΰ(i, columnWidths[1]);
                        break;
                }
            }
        }

        // The fields are copied into an array in display order for the view pipe's _̢.
        String[] viewFields = new String[visibleColumns.size()];

        for (int i = 0; i < visibleColumns.size(); i++)
        {
            viewFields[i] = (String) visibleColumns.elementAt(i);
        }

        viewPipe._̢(viewFields);
    }

    /**
     * Reacts to whether a library list exists. When one exists and mainPanel is off, the panels
     * are enabled again only if С() is true, and this is then passed to ਛ. When none exists, the
     * panels are disabled and a status dialog that includes hostName is shown. This happens only
     * on the first report or when the panels were enabled, so repeated reports raise one dialog.
     */
    public void Ў(boolean exists)
    {
        qk.৳("In LibraryContentManager.libraryListExists");

        if (exists)
        {
            if (!mainPanel.isEnabled() && С())
            {
                mainPanel.enable();
                ō().enable();
                ((wk) monitorHome.ƨ().ѽ()).ਛ(this);
            }
        }
        else if (mainPanel.isEnabled() || firstTime)
        {
            firstTime = false;

            disable();
            DisplayInformationDialog.Ĵ(monitorHome, ke._̞(0, 1) + hostName,
                "LIBRARY REQUEST STATUS", di.___54);

            ((wk) monitorHome.ƨ().ѽ()).ਛ(this);
        }
    }

    /**
     * Opens the physical view page for the library stored in the Context under "Library", so a
     * library must be stored there before this is called. The page is chosen from the
     * DEVICE_DEF_PHYSICAL value read from element 6 of ƕ(); for example, "ATL_7100" opens baseUrl
     * + "/PhysicalView7100.html". handleEvent and update use the same nine values and pages, so a
     * new library type has to be added in all three places.
     */
    public void showPhysicalView()
    {
        qk.৳("In the showPhysicalView method");

        q args = (sc) ((LibraryInfo) Context.ټ("Library")).ƕ().ˀ(6);
        String pageName = null;

        if (args.Ğ("DEVICE_DEF_PHYSICAL").equals("ATL_452"))
        {
            pageName = new String("/PhysicalView452.html");
        }
        else if (args.Ğ("DEVICE_DEF_PHYSICAL").equals("ATL_7100"))
        {
            pageName = new String("/PhysicalView7100.html");
        }
        else if (args.Ğ("DEVICE_DEF_PHYSICAL").equals("ATL_228"))
        {
            pageName = new String("/PhysicalView228.html");
        }
        else if (args.Ğ("DEVICE_DEF_PHYSICAL").equals("ATL_768"))
        {
            pageName = new String("/PhysicalView768.html");
        }
        else if (args.Ğ("DEVICE_DEF_PHYSICAL").equals("ATL_2640_3_264"))
        {
            pageName = new String("/PhysicalView2640_3_264.html");
        }
        else if (args.Ğ("DEVICE_DEF_PHYSICAL").equals("ATL_2640_6_176"))
        {
            pageName = new String("/PhysicalView2640_6_176.html");
        }
        else if (args.Ğ("DEVICE_DEF_PHYSICAL").equals("ATL_2640_9_88"))
        {
            pageName = new String("/PhysicalView2640_9_88.html");
        }
        else if (args.Ğ("DEVICE_DEF_PHYSICAL").equals("ATL_P1000"))
        {
            pageName = new String("/PhysicalViewP1000.html");
        }
        else if (args.Ğ("DEVICE_DEF_PHYSICAL").equals("ATL_P1000_4_16"))
        {
            pageName = new String("/PhysicalViewP1000_4_16.html");
        }
        else
        {
            // An unrecognised type is only logged, and no page opens.
            qk.৲("Unsupported library type - cannot process the request");
            return;
        }

        String pageURL = baseUrl + pageName;
        // A malformed URL built from baseUrl is logged rather than thrown.
        try
        {
            Util.ક(pageURL, monitorHome);
        }
        catch (MalformedURLException e)
        {
            qk.৲("Could not start the Physical View applet" + e);
        }
    }

    /**
     * Opens the single logical view page, which does not depend on the library type.
     */
    public void showLogicalView()
    {
        qk.৳("In the showLogicalView method");

        String pageName = "/LogicalView.html";
        String pageURL = baseUrl + pageName;

        try
        {
            Util.ક(pageURL, monitorHome);
        }
        catch (MalformedURLException e)
        {
            qk.৲("Could not start the Logical View applet" + e);
        }
    }

    /**
     * Opens the property book page under baseUrl, with the same error handling as the view pages.
     */
    public void showLibPropertyBook()
    {
        qk.৳("In the showLibPropertyBook method");

        String pageName = "/LibPropertyBook.html";
        String pageURL = baseUrl + pageName;

        try
        {
            Util.ક(pageURL, monitorHome);
        }
        catch (MalformedURLException e)
        {
            qk.৲("Could not start the Library Property Book applet" + e);
        }
    }

    /**
     * Passes the "KEY" value from the Context library's ƙ() to monitorHome.Ʋ. As with the views, a
     * library must be stored in the Context first.
     */
    public void delete()
    {
        qk.৳("In LibraryContentManager.delete");
        LibraryInfo lib = (LibraryInfo) Context.ټ("Library");
        monitorHome.Ʋ(lib.ƙ().Ğ("KEY"));
    }

    /**
     * Opens the attribute display dialog on the view pipe, or shows a warning if no list has built
     * the pipe yet. The dialog is made once and reused, and it is given the pipe again before each
     * show.
     */
    public void Ņ()
    {
        qk.৳("In LibraryContentManager.display");

        if (viewPipe == null)
        {
            DisplayInformationDialog.Ĵ(monitorHome, ke._̞(0, 2),
                "VIEW WARNING", di.___54);
            return;
        }

        if (displayDialog == null)
        {
            displayDialog = new AttributeViewDialog(Util.છ(this),
                "Display Attributes", false, this, monitorHome);
        }

        displayDialog._̝(viewPipe);
        displayDialog.show();
    }

    /**
     * Works like Ņ, but for the sort dialog and the sort pipe.
     */
    public void ń()
    {
        qk.৳("In LibraryContentManager.sort");

        if (sortPipe == null)
        {
            DisplayInformationDialog.Ĵ(monitorHome, ke._̞(0, 3),
                "SORT WARNING", di.___54);
            return;
        }

        if (sortDialog == null)
        {
            sortDialog = new SortDialog(Util.છ(this),
                "Library Sort Order", false, this, monitorHome);
        }

        sortDialog.ڐ(sortPipe);
        sortDialog.show();
    }

    /**
     * On a table row selection, when ʀ() is true, stores the chosen library in the Context,
     * notifies through monitorHome.Ʈ().ਛ and moves the Physical View link to the page for the
     * library's type. e.arg is read as the Integer row index. Every path ends by passing the event
     * to the superclass.
     */
    public boolean handleEvent(Event e)
    {
        if (e.id == Event.LIST_SELECT)
        {
            if (ʀ())
            {
                int index = ((Integer) e.arg).intValue();
                Table list = ʄ();
                list.Ά(index, 1);

                LibraryInfo lib = libraryList.ʔ(index);

                // A null library leaves the Context and the link unchanged.
                if (lib != null)
                {
                    Context.ٷ("Library", lib);
                    monitorHome.Ʈ().ਛ(this);
                }
                else
                {
                    return super.handleEvent(e);
                }

                q args = (sc) lib.ƕ().ˀ(6);

                if (args.Ğ("DEVICE_DEF_PHYSICAL").equals("ATL_452"))
                {
                    physicalView._ী(baseUrl + "/PhysicalView452.html");
                }
                else if (args.Ğ("DEVICE_DEF_PHYSICAL").equals("ATL_7100"))
                {
                    physicalView._ী(baseUrl + "/PhysicalView7100.html");
                }
                else if (args.Ğ("DEVICE_DEF_PHYSICAL").equals("ATL_228"))
                {
                    physicalView._ী(baseUrl + "/PhysicalView228.html");
                }
                else if (args.Ğ("DEVICE_DEF_PHYSICAL").equals("ATL_768"))
                {
                    physicalView._ী(baseUrl + "/PhysicalView768.html");
                }
                else if (args.Ğ("DEVICE_DEF_PHYSICAL").equals("ATL_2640_3_264"))
                {
                    physicalView._ী(baseUrl + "/PhysicalView2640_3_264.html");
                }
                else if (args.Ğ("DEVICE_DEF_PHYSICAL").equals("ATL_2640_6_176"))
                {
                    physicalView._ী(baseUrl + "/PhysicalView2640_6_176.html");
                }
                else if (args.Ğ("DEVICE_DEF_PHYSICAL").equals("ATL_2640_9_88"))
                {
                    physicalView._ী(baseUrl + "/PhysicalView2640_9_88.html");
                }
                else if (args.Ğ("DEVICE_DEF_PHYSICAL").equals("ATL_P1000"))
                {
                    physicalView._ী(baseUrl + "/PhysicalViewP1000.html");
                }
                else if (args.Ğ("DEVICE_DEF_PHYSICAL").equals("ATL_P1000_4_16"))
                {
                    physicalView._ী(baseUrl + "/PhysicalViewP1000_4_16.html");
                }
                else
                {
                    // An unknown type is logged, and the link keeps its previous target.
                    qk.৲("Undefined library defintion for " +
                        "the selected library - the physical page links have not been updated");
                }
            }
        }

        return super.handleEvent(e);
    }

    /**
     * Observer callback. After the superclass handles the notice, it lays out the icon container,
     * and when the notifying object is one of that container's Icon components, it makes that
     * icon's library current. ō() is validated on every path.
     */
    public void update(Observable key, Object object)
    {
        qk.৳("In LibraryContentManager.update");

        super.update(key, object);

        if (ڜ())
        {
            xh monitors = ڝ();

            // A container with no width cannot be laid out usefully, so its parent and grandparent
            // are invalidated for the next validation pass instead.
            if (monitors.size().width <= 0)
            {
                monitors.getParent().invalidate();
                monitors.getParent().getParent().invalidate();
            }
            else
            {
                monitors.layout();
            }

            if (object instanceof Icon)
            {
                Icon monitor = (Icon) object;

                int monitorNumber = -1;

                // The icon is found by identity, and its position among the container's components
                // is used as the index into libraryList. If the icon is not found, monitorNumber
                // stays -1 and nothing changes.
                for (int i = 0; i < monitors.countComponents(); i++)
                {
                    Icon m = (Icon) monitors.getComponent(i);

                    if (m == monitor)
                    {
                        monitorNumber = i;
                        break;
                    }
                }

                if (monitorNumber != -1)
                {
                    LibraryInfo lib = libraryList.ʔ(monitorNumber);

                    if (lib != null)
                    {
                        Context.ٷ("Library", lib);
                    }
                    else
                    {
                        // The early return still validates ō(), as the normal path does at the
                        // end.
                        ō().validate();
                        return;
                    }

                    q args = (sc) lib.ƕ().ˀ(6);

                    if (args.Ğ("DEVICE_DEF_PHYSICAL").equals("ATL_452"))
                    {
                        physicalView._ী(baseUrl + "/PhysicalView452.html");
                    }
                    else if (args.Ğ("DEVICE_DEF_PHYSICAL").equals("ATL_7100"))
                    {
                        physicalView._ী(baseUrl + "/PhysicalView7100.html");
                    }
                    else if (args.Ğ("DEVICE_DEF_PHYSICAL").equals("ATL_228"))
                    {
                        physicalView._ী(baseUrl + "/PhysicalView228.html");
                    }
                    else if (args.Ğ("DEVICE_DEF_PHYSICAL").equals("ATL_768"))
                    {
                        physicalView._ী(baseUrl + "/PhysicalView768.html");
                    }
                    else if (args.Ğ("DEVICE_DEF_PHYSICAL").equals("ATL_2640_3_264"))
                    {
                        physicalView._ী(baseUrl + "/PhysicalView2640_3_264.html");
                    }
                    else if (args.Ğ("DEVICE_DEF_PHYSICAL").equals("ATL_2640_6_176"))
                    {
                        physicalView._ী(baseUrl + "/PhysicalView2640_6_176.html");
                    }
                    else if (args.Ğ("DEVICE_DEF_PHYSICAL").equals("ATL_2640_9_88"))
                    {
                        physicalView._ী(baseUrl + "/PhysicalView2640_9_88.html");
                    }
                    else if (args.Ğ("DEVICE_DEF_PHYSICAL").equals("ATL_P1000"))
                    {
                        physicalView._ী(baseUrl + "/PhysicalViewP1000.html");
                    }
                    else if (args.Ğ("DEVICE_DEF_PHYSICAL").equals("ATL_P1000_4_16"))
                    {
                        physicalView._ী(baseUrl + "/PhysicalViewP1000_4_16.html");
                    }
                    else
                    {
                        qk.৲("Undefined library defintion for " +
                            "the selected library - the physical page links have not been updated");
                    }
                }
            }
        }

        ō().validate();
    }

    /**
     * Writes the sort pipe's first two ordering fields back into the library preferences, using
     * the codes that setSortPipeUsingPrefs reads. It then sends the whole user preference object
     * to monitorHome as an "update" request. For example, a primary Contact Name sort with order
     * _ੌ and no secondary field stores Ŝ(2), ŝ(0), ţ(-1) and Ş(0). Any field other than the three
     * sortable ones is stored as -1.
     */
    public void updateSortPrefs()
    {
        qk.৳("In LibraryContentManager.updateSortPrefs");

        // Elements 0 and 1 are read by index, and a null element is treated as no field at that
        // level.
        Vector currentOrderingFields = sortPipe.গ(true);

        String firstOrderField = (String) currentOrderingFields.elementAt(0);
        String secondOrderField = (String) currentOrderingFields.elementAt(1);

        userPrefs = (pe) Context.ټ("UserPreferences");

        // Without user preferences nothing is stored or sent.
        if (userPrefs == null)
        {
            return;
        }

        libPrefs = userPrefs._̪();

        if (firstOrderField != null)
        {
            qk.৳("The primary sort field is : " + firstOrderField);

            if (firstOrderField.equals(LIBRARY_NAME))
            {
                libPrefs.Ŝ(0);

            }
            else if (firstOrderField.equals(LOCATION))
            {
                libPrefs.Ŝ(1);
            }
            else if (firstOrderField.equals(CONTACT_NAME))
            {
                libPrefs.Ŝ(2);
            }
            else
            {
                libPrefs.Ŝ(-1);
            }

            if (sortPipe.ঔ(firstOrderField) == SortOrder._ੌ)
            {
                libPrefs.ŝ(0);
            }
            else
            {
                libPrefs.ŝ(1);
            }
        }
        else
        {
            libPrefs.Ŝ(-1);
            libPrefs.ŝ(0);
        }

        if (secondOrderField != null)
        {
            qk.৳("The secondary sort field is : " + secondOrderField);

            if (secondOrderField.equals(LIBRARY_NAME))
            {
                libPrefs.ţ(0);

            }
            else if (secondOrderField.equals(LOCATION))
            {
                libPrefs.ţ(1);
            }
            else if (secondOrderField.equals(CONTACT_NAME))
            {
                libPrefs.ţ(2);
            }
            else
            {
                libPrefs.ţ(-1);
            }

            if (sortPipe.ঔ(secondOrderField) == SortOrder._ੌ)
            {
                libPrefs.Ş(0);
            }
            else
            {
                libPrefs.Ş(1);
            }
        }
        else
        {
            libPrefs.ţ(-1);
            libPrefs.Ş(0);
        }

        // The request carries the full user preference object, not only its library part.
        lh userPrefRequest = new lh();
        userPrefRequest.չ("update");
        userPrefRequest.ռ(userPrefs);

        monitorHome.ਪ(userPrefRequest);
    }

    /**
     * Applies the view pipe's visible fields to the table headers and widths and stores them as
     * view codes in the library preferences. It then sends an "update" request and calls ଝ on the
     * indexed list. For example, the visible fields Location and Contact Email give a three-column
     * table, store code 1 through ŧ and add code 5 through addViewField.
     */
    public void updateViewPrefs()
    {
        qk.৳("In LibraryContentManager.updateViewPrefs");
        Vector visibleColumns = viewPipe._̟(true);
        Table table = ʄ();

        userPrefs = (pe) Context.ټ("UserPreferences");

        if (userPrefs == null)
        {
            qk.৳("No user preferences exists!");
            return;
        }

        libPrefs = userPrefs._̪();

        if (libPrefs == null)
        {
            qk.৳("No library preferences exists!");
            return;
        }

        // The table is resized before the loop, because the loop sets columns 1 through size.
        if (table.α() != (visibleColumns.size() + 1))
        {
            table.έ(visibleColumns.size() + 1);
        }

        for (int i = 1; i <= visibleColumns.size(); i++)
        {
            int columnIndex = 0;
            String column = (String) visibleColumns.elementAt(i - 1);

            // These codes mirror the switch in setViewPipeUsingPrefs, so a saved layout reloads in
            // the same order. An unknown name falls back to Library Name with code 0.
            if (column.equals(LIBRARY_NAME))
            {
                columnIndex = 0;
                table.Κ(i, LibraryContentManager.LIBRARY_NAME);
                table.ΰ(i, columnWidths[1]);
            }
            else if (column.equals(LOCATION))
            {
                columnIndex = 1;
                table.Κ(i, LOCATION);
                table.ΰ(i, columnWidths[2]);
            }
            else if (column.equals(PRODUCT_ID))
            {
                columnIndex = 4;
                table.Κ(i, PRODUCT_ID);
                table.ΰ(i, columnWidths[3]);
            }
            else if (column.equals(SERIAL_NUMBER))
            {
                columnIndex = 3;
                table.Κ(i, SERIAL_NUMBER);
                table.ΰ(i, columnWidths[4]);
            }
            else if (column.equals(CONTACT_NAME))
            {
                columnIndex = 2;
                table.Κ(i, CONTACT_NAME);
                table.ΰ(i, columnWidths[5]);
            }
            else if (column.equals(CONTACT_EMAIL))
            {
                columnIndex = 5;
                table.Κ(i, CONTACT_EMAIL);
                table.ΰ(i, columnWidths[6]);
            }
            else if (column.equals(CONTACT_PHONE))
            {
                columnIndex = 6;
                table.Κ(i, CONTACT_PHONE);
                table.ΰ(i, columnWidths[7]);
            }
            else if (column.equals(CONTACT_PAGER))
            {
                columnIndex = 7;
                table.Κ(i, CONTACT_PAGER);
                table.ΰ(i, columnWidths[8]);
            }
            else
            {
                columnIndex = 0;
                table.Κ(i, LibraryContentManager.LIBRARY_NAME);
                table.ΰ(i, columnWidths[1]);
            }

            // The first column is stored through ŧ, and later ones are added only while Ś() is
            // false. If addViewField throws lb the loop stops, but the headers already set are
            // kept and the request is still sent.
            if (i == 1)
            {
                libPrefs.ŧ(columnIndex);
            }
            else
            {
                if (!libPrefs.Ś())
                {
                    try
                    {
                        libPrefs.addViewField(columnIndex);
                    }
                    catch (lb e)
                    {
                        qk.৳("An error has occurred while setting " +
                            "the view preferences for the library content manager.");

                        break;
                    }
                }
            }
        }

        lh userPrefRequest = new lh();
        userPrefRequest.չ("update");
        userPrefRequest.ռ(userPrefs);

        monitorHome.ਪ(userPrefRequest);

        libraryList.ʑ().ଝ();
    }

    /**
     * Runs the selection logic again after changes made outside this class.
     */
    public void updateSelections()
    {
        selectionHandler();
    }

    /**
     * Returns the current table data, or null before the first Ћ call.
     */
    public LibraryTableData Џ()
    {
        return libraryList;
    }

    /**
     * Selects again the library held in the Context, using its index from libraryList.ʐ(). It
     * falls back to the first entry when the Context holds no library or ʐ() returns -1, then
     * notifies through monitorHome.Ʈ().ਛ. Nothing happens unless С() is true, and in icon mode
     * nothing happens when the container is empty. For example, ʐ() returning 2 selects the third
     * row or the third icon.
     */
    private void selectionHandler()
    {
        qk.৳("In LibraryContentManager.selectionHandler");

        if (!С())
        {
            return;
        }

        if (ʀ())
        {
            Table list = ʄ();

            if (Context.ټ("Library") == null)
            {
                list.Ή(0);
            }
            else
            {
                int index = -1;

                if ((index = libraryList.ʐ()) != -1)
                {
                    list.Ή(index);
                }
                else
                {
                    list.Ή(0);
                }
            }

            monitorHome.Ʈ().ਛ(this);
        }
        else
        {
            xh monitors = ڝ();

            if (monitors.countComponents() > 0)
            {
                Icon monitor = null;

                if (Context.ټ("Library") == null)
                {
                    monitor = (Icon) monitors.getComponent(0);
                }
                else
                {
                    int index = -1;

                    if ((index = libraryList.ʐ()) != -1)
                    {
                        monitor = (Icon) monitors.getComponent(index);
                    }
                    else
                    {
                        monitor = (Icon) monitors.getComponent(0);
                    }
                }

                monitors.ס(monitor);
                monitorHome.Ʈ().ਛ(this);
            }
        }
    }
}
