package atl.client.gui;

import atl.scsi.zl;
import atl.server.service.contact.pd;
import atl.server.service.library.LibraryInfo;
import atl.util.q;
import atl.util.qk;

import java.awt.Image;
import java.net.MalformedURLException;
import java.util.Vector;

import sunw.admin.avm.base.Util;
import sunw.admin.avm.base.jj;
import sunw.admin.avm.base.Context;

public class LibraryTableData {

    /**
     * Layout is image 0, NAME 1, LOCATION 2, PRODUCT_ID 3, SERIAL_NUMBER 4, four contact columns 5
     * to 8, and KEY 9.
     */
    private final static int LIBRARY_KEY_COLUMN = 9; // always the last one 

    private jj tableData;
    private Vector libraries;
    private Vector[] rows;
    private LibraryContentManager view;
    private int nameColumn;

    public LibraryTableData(Vector libraryVector,
			    LibraryContentManager aView) {
        // Public information that we will use throughout this class
        nameColumn = 1;

        // Keep local copies of the data for quick access
        libraries = libraryVector;
        view = aView;

        rows = new Vector[libraries.size()];
 
        // For each library, build a row for the table
        for (int i=0; i<libraries.size(); i++) {
            LibraryInfo lib = (LibraryInfo) libraries.elementAt(i);

            rows[i] = new Vector();            

            // Insert an picture for the icon of this library
            String iconName = null;
            if (lib.Ə() == 1) { // 1 means off line
                iconName = new String("./images/LibUnavailInTableView.gif");
            } else {
                iconName = new String("./images/LibInTableView.gif");
            }
            Image libImage = null;
            try { 
                libImage = Context.ٽ(iconName,
                                            Util._ં(aView));
                rows[i].addElement(libImage);
            }
            catch (MalformedURLException mue) {
                qk.৲("Could not load in the library image for the table view: " + 
                            iconName + " Exception: " + mue);
            }

            // Add the remaining columns given the properties for
            // this library element
            q libProps = lib.ƙ();
            zl devProps = (zl) lib.ƕ().ˀ(1);
            rows[i].addElement(libProps.Ğ("NAME"));
            rows[i].addElement(libProps.Ğ("LOCATION"));
            // A blank keeps the column count fixed when there is no device component, so KEY stays
            // last.
            if (devProps != null) {
                rows[i].addElement(devProps.Ğ("PRODUCT_ID"));
            } else {
                rows[i].addElement("");
            }
            rows[i].addElement(libProps.Ğ("SERIAL_NUMBER"));

            // If this library has a contact with it, then find
            // it in our contact list and display it's info, else
            // just put blank lines in the spots where the contact
            // info would go!
            String contactId = libProps.Ğ("CONTACT_ID");
            ContactTableData contactData = (ContactTableData) Context.ټ("ContactList");
            // Contact columns are filled only for a CONTACT_ID other than null or "-1", and only
            // when "ContactList" is already in Context. Otherwise four blanks hold the places.
            if ( (contactId != null) && (!contactId.equals("-1")) &&
                 (contactData != null) ) {
                Vector contacts = contactData.getContacts();
                boolean foundContact = false;
                for (int j=0; j<contacts.size(); j++) {
                    pd contact = (pd) contacts.elementAt(j);
                    if ( contactId.equals(new String(contact.ˌ())) ) {
                        // Same four fields, in the same order, as columns 1 to 4 of
                        // ContactTableData.
                        rows[i].addElement(contact.___7());
                        rows[i].addElement(contact.ˊ(0));
                        rows[i].addElement(contact.___49());
                        rows[i].addElement(contact.___50());
                        foundContact = true;
                        break;
                    }
                }
                // An ID with no matching contact still gets four blanks, so KEY remains at index
                // 9.
                if (foundContact == false) {
                    rows[i].addElement(""); rows[i].addElement("");
                    rows[i].addElement(""); rows[i].addElement("");
                }
            } else {
                rows[i].addElement(""); rows[i].addElement("");
                rows[i].addElement(""); rows[i].addElement("");
            }

            // Add the library's key so we can extract our own library
            // from our list when we are in the table view.
            rows[i].addElement(libProps.Ğ("KEY"));
        }

        tableData = new jj(rows);
    }

    public jj ʑ() { return tableData; }

    public int ʒ() { return nameColumn; }

    public Vector getLibraries() {
        return libraries;
    }

    /**
     * Takes the key of the library that is in the given list row and
     * finds object that corresponds to that library.
     */
    public LibraryInfo ʔ(int row) {
        qk.৳("In LibraryTableData.findLibraryInSortedList");

        LibraryInfo lib = null;

        // Get the key column from the selected row.
        jj model = (jj) view.getSortPipe().ଏ();
        // row indexes the sorted model, whose order can differ from the libraries vector. The key
        // column links the two.
        Vector data = model.__()[row];
        String libKey = (String) data.elementAt(LIBRARY_KEY_COLUMN);

        // Now find the library in our list of libraries that corresponds
        // to the key found in that column.
        for (int i=0; i<libraries.size(); i++) {
            LibraryInfo temp = (LibraryInfo) libraries.elementAt(i);
	    q libProps = temp.ƙ();
            // First library whose KEY matches wins. null is returned when none does.
            if (libProps.Ğ("KEY").equals(libKey)) {
                lib = temp;
                break;
            }
        }

        return lib;
    }

    /**
     * Finds the library that corresponds to the given key. If
     * no library matching the key, then null is returned.
     */
    public LibraryInfo findLibraryByKey(String libKey) {
        qk.৳("In LibraryTableData.findLibraryByKey");

        LibraryInfo library = null;

        // Now we want to find the library in our acquaintance list 
        // that corresponds to the key of the active library.
        for (int i=0; i<libraries.size(); i++) {
            LibraryInfo lib = (LibraryInfo) libraries.elementAt(i);
            q libProps = lib.ƙ();
            if (libProps.Ğ("KEY").equals(libKey)) {
                library = lib;
                break;
            }
        }
        return library;
    }

    /**
     * Finds the row of selected library in the given list. If
     * no library is currently selected, then -1 is returned.
     */
    public int ʐ() {
        qk.৳("In LibraryTableData.findRowOfLibraryInList");

        // The library to look for is the one stored in Context under "Library"; -1 means none is
        // stored or no row matches.
        LibraryInfo library = (LibraryInfo) Context.ټ("Library");
        int row = -1;
        if (library == null) {
            qk.৳("No previously selected library to compare with");
            return row;
        }

        // Get the rows of the table model.
        jj model = (jj)view.getSortPipe().ଏ();
        Vector[] dataVector = model.__();
        q libProps = library.ƙ();

        // Now find the library's key in the dataVector
        for (int i=0; i<dataVector.length; ++i) {
            if (((String)dataVector[i].elementAt(LIBRARY_KEY_COLUMN)).equals(libProps.Ğ("KEY"))) {
                row = i;
                break;
            }
        }
        return row;
    }

    /**
     * Lets viewers read the key from rows without hard-coding index 9.
     */
    public int getLibraryKeyColumn() { return LIBRARY_KEY_COLUMN; }
}
