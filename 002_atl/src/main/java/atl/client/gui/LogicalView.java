package atl.client.gui;

import atl.client.request.CreateContactRequest;
import atl.client.request.RefreshLibraryRequest;
import atl.client.request.StartLibraryMonitorRequest;
import atl.comm.i;
import atl.scsi.ScsiConstants;
import atl.scsi.ec;
import atl.scsi.sc;
import atl.scsi.xf;
import atl.server.service.library.LibraryInfo;
import atl.util.ke;
import atl.util.md;
import atl.util.q;
import atl.util.qk;

import java.awt.BorderLayout;
import java.awt.Event;
import java.awt.Insets;
import java.awt.Panel;
import java.util.Enumeration;
import java.util.Vector;

import sunw.admin.avm.base.bk;
import sunw.admin.avm.base.di;
import sunw.admin.avm.base.BrowserController;
import sunw.admin.avm.base.NamedValue;
import sunw.admin.avm.base.Browser;
import sunw.admin.avm.base.BrowserFolder;
import sunw.admin.avm.base.zg;

/**
 * This class is the logical view that shows a tree that displays the
 * components of a library in an object-oriented fashion.  It extends
 * the ViewApplet class.
 */
public class LogicalView extends ViewApplet
                               implements ScsiConstants
{
    private yg mainPanel;

    Browser tree;
    BrowserFolder storageBins;
    BrowserFolder importExportBins;
    BrowserFolder drivesNode;
    BrowserFolder libraryNode;

    private BrowserController treeSelector;
    private Panel treePane;
    private ViewDisplayTable detailPanel;

    private boolean warningShown = false;

    public LogicalView ()
    {
        super (ViewApplet.હ);
    }

    /**
     * Sets the classes main panel inside the view layout.
     */
    public void init()
    {
        qk.৳("In LogicalView.init");
        super.init();

        mainPanel = new yg();

        tree = new Browser();
        treeSelector = new BrowserController (tree);

        // The root folder takes the library's NAME as its label. ଔ relabels it when the name
        // changes.
        libraryNode = new BrowserFolder (tree,
                                _ા.ƙ().Ğ("NAME"));
        tree.ӝ(libraryNode);
        tree.ӛ(new Insets(0, 0, 10, 20));

        // କ returns before creating any child folder when the library is busy or the element map
        // is not ready. That is why the folders below are null-checked and why ଔ calls କ again
        // later.
        କ ();

        libraryNode.п ();
        if (drivesNode != null)
        {
            drivesNode.п ();
        }
        if (importExportBins != null)
        {
            importExportBins.п ();
        }
        if (storageBins != null)
        {
            storageBins.п ();
        }

        treePane = new Panel();
        treePane.setLayout(new BorderLayout());
        treePane.add("West", tree);

        detailPanel = new ViewDisplayTable();
        treePane.add("Center", detailPanel);
        // The detail panel observes the tree, so it is notified of changes to the tree.
        tree.addObserver (detailPanel);

        mainPanel.add("Center", treePane);
        mainView.add("Center", mainPanel);

        mainView.Ѽ(mainPanel);

        tree.Ӓ(new Event (libraryNode, -1, null),
                   libraryNode);
    }

    public void start()
    {
        qk.৳("In LogicalView.start");
        super.start();
    }

    public void stop()
    {
        qk.৳("In LogicalView.stop");
        super.stop();
    }

    /**
     * Makes the necessary updates to the library view based on state changes.
     * Any changes to any view level will be made.
     */
    public void ଔ()
    {
        qk.৳("In LogicalView.updateLibraryView");

        DisplayLibraryCommand libraryDisplay;
        NamedValue[] temp, theItem;
        q element;
        Enumeration nodes, items;
        bk item;
        zg node;
        md elementMap;
        xf robot;

        // If the library node has no "display" entry, this library-level refresh is skipped, but
        // the child nodes below are still walked.
        temp = this.libraryNode.Ц ("display");
        if (temp != null)
        {
            // Only the first entry is used. କ always stores a one-element array under "display".
            libraryDisplay = (DisplayLibraryCommand) temp[0];
            elementMap = _ા.ƕ();

            // if the library is busy or the element map is null, then
            // do not mess around with the display -- we punt when these conditions
            // exist.

            if ((this._ા.Ə() == 0) &&
                (elementMap != null) &&
                (elementMap.ʻ(3) == 2))
            {
                libraryDisplay.ਥ (this._ા);
                // Clearing the flag here lets the busy dialog appear again the next time the
                // library becomes busy.
                warningShown = false;

                // build the drive/robot/bin nodes if they were not built yet
                if (drivesNode == null)
                {
                    // If init ran while the library was busy, the child nodes are created on the
                    // first poll with usable data. The loop below then walks the new nodes in the
                    // same pass.
                    କ ();
                }

                if (!libraryNode.Ճ().equals(
                            _ા.ƙ().Ğ("NAME")))
                {
                    libraryNode.Լ(
                                _ા.ƙ().Ğ("NAME"));
                }

                // if we are expanded, then post two events
                if (this.libraryNode.С())
                {
                    // Throughout this class the two calls are made only for expanded nodes, always
                    // Ҽ first and then Ӓ. Without them the display does not change.
                    this.libraryNode.Ո()
                            .Ҽ(new Event (this.libraryNode, -1, null),
                                              this.libraryNode);
                    this.libraryNode.Ո()
                            .Ӓ(new Event (this.libraryNode, -1, null),
                                             this.libraryNode);
                }
            }
            else
            {
                // Library is busy -- clear the display
                if (this._ા.Ə() != 0 )
                {
                    // Nulling the data source keeps the busy library's stale data off the display.
                    libraryDisplay.ਥ(null);
                    // if we are expanded, then post two events
                    if (this.libraryNode.С())
                    {
                        this.libraryNode.Ո()
                                .Ҽ(new Event (this.libraryNode, -1, null),
                                                      this.libraryNode);
                        this.libraryNode.Ո()
                                .Ӓ(new Event(this.libraryNode, -1, null),
                                                     this.libraryNode);
                    }
                }
                else
                {
                    // The library is not busy but the map is unusable, so nothing is cleared. The
                    // old data stays on screen until a later poll passes the check.
                    qk.৳("We were returned a bad element map while the library was Busy - " +
                            "an update will occur during the next poll cycle");
                }
            }
        }

        // node updates - do a loop which does either drive/robot/bins
        nodes = this.libraryNode.י ();
        // Only direct children of the library node and the leaves one level inside its folders are
        // visited. Robot, import bin and PTM nodes hang directly under the library node. Drive and
        // bin leaves sit inside folders.
        while (nodes.hasMoreElements ())
        {
            node = (zg) nodes.nextElement ();
            if (node instanceof BrowserFolder)
            {
                items = ((BrowserFolder) node).י ();

                while (items.hasMoreElements ())
                {
                    item = (bk) items.nextElement ();
                    theItem = item.Ц ("display");

                    if (theItem != null)
                    {
                        // The map is reset for each item. An item whose command is none of the
                        // three types keeps a null map, so it is updated only through the busy
                        // branch.
                        elementMap = null;
                        if (theItem[0] instanceof DisplayDriveCommand)
                        {
                            elementMap = _ા.ƕ();
                        }
                        else if (theItem[0] instanceof DisplayImportExportBinCommand)
                        {
                            elementMap = _ા.ƕ();
                        }
                        else if (theItem[0] instanceof DisplayStorageBinCommand)
                        {
                            elementMap = _ા.ƕ();
                        }

                        // if the library is busy or the element map is null, then
                        // do not mess around with the display -- we punt when these conditions
                        // exist.

                        if ((this._ા.Ə() == 0) &&
                            (elementMap != null) &&
                            (elementMap.ʻ(3) == 2))
                        {
                            // Index 3 is the same entry that ʻ(3) == 2 checked above.
                            robot = (xf) elementMap.ˀ (3);

                            if (theItem[0] instanceof DisplayDriveCommand)
                            {
                                // The index stored in the command when it was created is reused
                                // here. This assumes the robot still has at least that many
                                // drives. If the list shrinks, elementAt throws
                                // ArrayIndexOutOfBoundsException.
                                int i = ((DisplayDriveCommand) theItem[0])._̏ ();
                                ((DisplayDriveCommand) theItem[0])._̐ (this._ા);

                                element =  (ec)
                                    robot.ы ().elementAt (i);
                                String itemName = new String ("drive ");

                                // This must build the same label as କ does, or every poll renames
                                // the node. For example, drive 2 with "Full" status and an empty
                                // VOL_TAG gives "drive 2 Unknown", and drive 2 with tag T1 gives
                                // "drive 2 T1". An empty slot with an empty tag gives "drive 2 "
                                // with a trailing space.
                                if ((element.Ğ("FULL_STATUS").equalsIgnoreCase
                                        ("Full")) &&
                                    ((element.Ğ("VOL_TAG").equals("")) ))
                                {
                                    itemName = itemName + i + " Unknown";
                                }else{

                                    itemName = itemName + i + " " +
                                        element.Ğ("VOL_TAG");
                                }

                                // The label is set only when it differs, so an unchanged poll
                                // leaves the node alone.
                                if (!item.Ճ().equals (itemName))
                                {
                                    item.Լ (itemName);
                                }
                            }
                            else if (theItem[0] instanceof DisplayImportExportBinCommand)
                            {
                                // Import/export bins use the щ() list and storage bins use ц().
                                // Both use the "bin " prefix, so only the parent folder tells them
                                // apart.
                                int i = ((DisplayImportExportBinCommand) theItem[0]).___23();
                                ((DisplayImportExportBinCommand) theItem[0]).___24 (this._ા);

                                element =  (ec)
                                    robot.щ ().elementAt (i);
                                String itemName = new String ("bin ");

                                if ((element.Ğ("FULL_STATUS").equalsIgnoreCase("Full")) &&
                                    ((element.Ğ("VOL_TAG").equals("")) ))
                                {
                                    itemName = itemName + i + " Unknown";
                                }else{
                                    itemName = itemName + i + " " +
                                        element.Ğ("VOL_TAG");
                                }

                                if (!item.Ճ().equals (itemName))
                                {
                                    item.Լ (itemName);
                                }
                            }
                            else if (theItem[0] instanceof DisplayStorageBinCommand)
                            {
                                int i = ((DisplayStorageBinCommand) theItem[0]).Ժ ();
                                ((DisplayStorageBinCommand) theItem[0]).Ի (this._ા);

                                element =  (ec)
                                    robot.ц ().elementAt (i);
                                String itemName = new String ("bin ");

                                if ((element.Ğ("FULL_STATUS").equalsIgnoreCase("Full")) &&
                                   ((element.Ğ("VOL_TAG").equals("")) ))
                                {
                                    itemName = itemName + i + " Unknown";
                                }else{

                                    itemName = itemName + i + " " +
                                            element.Ğ("VOL_TAG");
                                }

                                if (!item.Ճ().equals (itemName))
                                {
                                    item.Լ (itemName);
                                }
                            }

                            // if we are expanded, then post two events
                            if (item.С())
                            {
                                item.Ո()
                                        .Ҽ(new Event(item, -1, null),
                                                         item);
                                item.Ո()
                                        .Ӓ(new Event(item, -1, null),
                                                         item);
                            }
                        }
                        else if (this._ા.Ə() != 0 )
                        {
                            // Library is busy - so null out the data sources
                            if (theItem[0] instanceof DisplayDriveCommand)
                            {
                                ((DisplayDriveCommand) theItem[0])._̐ (null);
                                // The empty label differs from any built label, so the next usable
                                // poll restores it through the comparison above.
                                item.Լ("");
                            }
                            else if (theItem[0] instanceof DisplayImportExportBinCommand)
                            {
                                ((DisplayImportExportBinCommand) theItem[0]).___24 (null);
                                item.Լ("");
                            }
                            else if (theItem[0] instanceof DisplayStorageBinCommand)
                            {
                                ((DisplayStorageBinCommand) theItem[0]).Ի (null);
                                item.Լ("");
                            }

                            // if we are expanded, then post two events
                            if (item.С())
                            {
                                item.Ո()
                                        .Ҽ(new Event (item, -1, null),
                                                          item);
                                item.Ո()
                                        .Ӓ(new Event (item, -1, null),
                                                          item);
                            }
                        }
                    }
                }
            }
            else
            {
                // we have a node which needs to at least be checked -
                // if we update the data the display will update

                theItem = node.Ц ("display");

                if (theItem != null)
                {
                    // Robot, import bin and PTM nodes keep fixed labels. Only the data source
                    // behind their command is refreshed.
                    elementMap = _ા.ƕ();

                    // if the library is busy or the element map is null, then
                    // do not mess around with the display -- we punt when these conditions
                    // exist.

                    if ((this._ા.Ə() == 0) &&
                        (elementMap != null) &&
                        (elementMap.ʻ(3) == 2))
                    {
                        // update the node's data source and then post two
                        // events, otherwise the display will not change
                        if (theItem[0] instanceof DisplayRobotCommand)
                        {
                            ((DisplayRobotCommand) theItem[0])._̩(this._ા);
                        }
                        else if (theItem[0] instanceof DisplayImportBinCommand)
                        {
                            ((DisplayImportBinCommand) theItem[0]).Ĕ(this._ા);
                        }
                        else if (theItem[0] instanceof DisplayPassthruCommand)
                        {
                            ((DisplayPassthruCommand) theItem[0]).ɗ(this._ા);
                        }

                        if (node.С())
                        {
                            node.Ո()
                                    .Ҽ(new Event(node, -1, null),
                                                     node);
                            node.Ո()
                                    .Ӓ(new Event(node, -1, null),
                                                     node);
                        }
                    }
                    else if (this._ા.Ə() != 0 )
                    {
                        // Library is busy - so null out the data sources
                        // and just redraw the current display.
                        if (theItem[0] instanceof DisplayRobotCommand)
                        {
                            ((DisplayRobotCommand) theItem[0])._̩(null);
                        }
                        else if (theItem[0] instanceof DisplayImportBinCommand)
                        {
                            ((DisplayImportBinCommand) theItem[0]).Ĕ(null);
                        }
                        else if (theItem[0] instanceof DisplayPassthruCommand)
                        {
                            ((DisplayPassthruCommand) theItem[0]).ɗ(null);
                        }

                        if (node.С())
                        {
                            node.Ո()
                                    .Ҽ(new Event(node, -1, null),
                                                     node);
                            node.Ո()
                                    .Ӓ(new Event(node, -1, null),
                                                     node);
                        }
                    }
                }
            }
        }

        // This is called once, after every label and data source has changed.
        tree.ӄ();

        // At the end of this update - check to see if the library is busy.
        // If so, display a warning dialog.  The dialog is shown only once
        // until the library becomes available again.

        if ((_ા.Ə() == 0 ) || warningShown )
        {
            ;
        }

        else
        {
            // Create an Error dialog which this index card will
            //display if it sees that the associated library is busy.
            warningShown = true;
            DisplayInformationDialog.Ĵ(
                this, "The library, "
                             + _ા.ƙ()
                                      .Ğ("NAME")
                             + ke._̞(3, 2),
                             "Warning", di.___55);
        }
    }


    /**
     * Initially builds the entire logical view when the class is first started.
     */
    public void କ()
    {
        qk.৳ ("In LogicalView.createLibraryView");

        int i;
        sc libConfig;
        DisplayDriveCommand drive;
        DisplayImportBinCommand importBin;
        DisplayImportExportBinCommand exportBin;
        DisplayRobotCommand robotNode;
        DisplayPassthruCommand PTM;
        DisplayStorageBinCommand storageBin;
        DisplayLibraryCommand libDisplay;
        q element;
        BrowserFolder binNode;
        Vector elements;
        String nodeText, vs, type;
        md elementMap;
        bk item;
        NamedValue[] temp;
        xf robot;

        // Extract elementMap and libConfig objects for this library
        // Extract key objects to build the drive/robot/bins

        elementMap = _ા.ƕ();
        // libConfig is read only after the guard below returns on a null map, so the null case
        // never reaches its use.
        libConfig = (elementMap == null) ? null : (sc)
                              _ા.ƕ().ˀ (6);

        // The library node gets its display command before the early return, so ଔ can still
        // refresh the library level while the child nodes do not exist.
        libDisplay = new DisplayLibraryCommand(_ા);
        temp = new NamedValue [1];
        temp[0] = libDisplay;
        libraryNode.У("display", temp);

        // if the library is busy or the element map is null, then
        // do not mess around with the display -- we punt when these conditions
        // exist.  So, this will resolve any exception
        // cases where the library is initally busy and the user decides
        // to poke around the library using the logical view before the
        // library gets its first update.

        if ((this._ા.Ə() == 0) &&
            (elementMap != null) &&
            (elementMap.ʻ(3) == 2))
        {
            robot = (xf) elementMap
                                .ˀ (3);
        }
        else
        {
            // our element map is invalid, so punt with out further adieu
            return;
        }

        // LIBRARY NODE CREATION:

        elements = robot.ш();

        // One robot node is created per entry in ш(). The index i lets the command find its own
        // robot again.
        for (i = 0; i < elements.size (); i++)
        {
            item = new bk(tree, "robot");
            libraryNode.ה(item);

            robotNode = new DisplayRobotCommand(i, this._ા);

            // Create the robot node with the robotNode display.
            temp = new NamedValue [1];
            temp[0] = robotNode;
            item.У("display", temp);
        }

        // Once drivesNode is non-null, ଔ no longer calls କ, so this method builds the child nodes
        // at most once in normal flow.
        drivesNode = new BrowserFolder(tree, "drives");
        libraryNode.ה(drivesNode);

        elements = robot.ы ();

        for (i = 0; i < elements.size (); i++)
        {
            element = (ec) elements.elementAt (i);

            nodeText = new String ("drive ");

            if ((element.Ğ("FULL_STATUS").equalsIgnoreCase
                                  ("Full")) &&
                               (element.Ğ("VOL_TAG")
                                         .equals ("")))
            {
                nodeText += (i + " Unknown");
            }
            else
            {
                nodeText = nodeText + i + " " +
                        element.Ğ("VOL_TAG");
            }

            item = new bk(tree, nodeText);
            drivesNode.ה(item);

            drive = new DisplayDriveCommand(i, this._ા);

            // Install the drive display in the drive node.
            temp = new NamedValue [1];
            temp[0] = drive;
            item.У("display", temp);
        }

        // The physical device definition decides the layout. For the three listed types, import
        // bin and PTM nodes go directly under the library node and importExportBins stays null.
        // Otherwise an import/export folder is created. ଔ handles both layouts.
        type =
                libConfig.Ğ("DEVICE_DEF_PHYSICAL");
        if (type.equals("ATL_2640_3_264") ||
            type.equals("ATL_2640_6_176") ||
            type.equals("ATL_2640_9_88"))
        {
            // Populate PTM and import bin nodes directly under library node.
            elements = robot.ч();

            for (i = 0; i < elements.size (); i++)
            {
                item = new bk(tree, "import bin");
                libraryNode.ה(item);

                importBin = new DisplayImportBinCommand(i, this._ા);

                // Install importBin display in the importBinNode.
                temp = new NamedValue [1];
                temp[0] = importBin;

                item.У("display", temp);
            }

            elements = robot.я();

            for (i = 0; i < elements.size (); i++)
            {
                item = new bk(tree, "PTM");
                libraryNode.ה(item);

                PTM = new DisplayPassthruCommand(i, this._ા);

                // Install the PTM display in the PTM node.
                temp = new NamedValue [1];
                temp[0] = PTM;
                item.У("display", temp);
            }
        }
        else
        {
            // Populate the importExPorts bins under a node inside the library
            // node.
            importExportBins = new BrowserFolder(tree, "import/export bins");
            libraryNode.ה(importExportBins);

            elements = robot.щ ();

            for (i = 0; i < elements.size (); i++)
            {
                binNode = null;

                element = (ec) elements.elementAt (i);

                nodeText = new String("bin ");

                if ((element.Ğ("FULL_STATUS").equalsIgnoreCase
                                      ("Full")) &&
                                   (element.Ğ("VOL_TAG")
                                             .equals ("")))
                {
                    nodeText += (i + " Unknown");
                }
                else
                {
                    nodeText = nodeText + i + " " +
                            element.Ğ("VOL_TAG");
                }

                item = new bk(tree, nodeText);
                importExportBins.ה(item);

                exportBin = new DisplayImportExportBinCommand(i, this._ા);

                // Install the exPortBin display in the exPortBinNode.
                temp = new NamedValue [1];
                temp[0] = exportBin;
                item.У("display", temp);
            }
        }

        // Populate the storage bin nodes under a node inside the library node.
        storageBins = new BrowserFolder(tree, "storage bins");
        libraryNode.ה(storageBins);

        elements = robot.ц ();

        for (i = 0; i < elements.size (); i++)
        {
            binNode = null;

            element =  (ec) elements.elementAt (i);

            nodeText = new String("bin ");

            vs = element.Ğ("FULL_STATUS");
            // This is the same label rule used for drives and import/export bins. It must match
            // the relabeling code in ଔ.
            if (vs.equalsIgnoreCase ("Full") &&
                element.Ğ("VOL_TAG").equals (""))
            {
                nodeText += (i + " Unknown");
            }
            else
            {
                nodeText = nodeText + i + " " +
                        element.Ğ("VOL_TAG");
            }

            item = new bk(tree, nodeText);
            storageBins.ה(item);

            storageBin = new DisplayStorageBinCommand(i, this._ા);

            // Install the storageBin display in the storageBinNode.
            temp = new NamedValue [1];
            temp[0] = storageBin;
            item.У("display", temp);
        }
    }

    public void notifyRequestor (Object source, Object result)
    {
        qk.৳("In LogicalView.notifyRequestor");

        // The superclass runs first so that a -2 status gets its warning dialog before the early
        // return below.
        super.notifyRequestor (source, result);


        i response =
                           (i) result;

        String requestType = response.ó ();

        // A -2 status has already been reported by the superclass.
        if (response.ø() == -2)
        {
            return;
        }

        // Both the request class and the "startMonitor" type must match.
        if ((source instanceof StartLibraryMonitorRequest) &&
            (requestType.equals ("startMonitor")))
        {
            if (response.ç())
            {
                // The library is replaced with the first entry of the returned Vector before the
                // refresh. An empty Vector would throw here.
                _ા = (LibraryInfo) ((Vector)response.ë()).elementAt (0);
                ଔ ();
            }
            else
            {
                qk.৲ ("The request for libraries failed with the following status: " + response.æ ());
            }
        }
        else if (source instanceof RefreshLibraryRequest)
        {
            qk.৳("Notification from LibraryRefreshRequest");
        }
        else if (source instanceof CreateContactRequest)
        {
            qk.৳("Received response from create contact request");

            if (!response.ç())
            {
                // Create an Error dialog which this index card will
                // display if it sees that a contact creation request failed.
                qk.৳("Create failed -- Pop up an error dialog");

                 DisplayInformationDialog.Ĵ(
                        this, response.æ(),
                        "CONTACT CREATE ERROR", di.___56);
            }
        }
    }
}
