package atl.client.gui;

import atl.server.service.contact.pd;
import atl.util.qk;

import java.awt.Image;
import java.util.Vector;

import sunw.admin.avm.base.jj;
import sunw.admin.avm.base.Context;

public class ContactTableData {

    /**
     * Rows are laid out as the image at index 0, then ___7, ˊ(0), ___49, ___50, ˍ and ˌ at indexes
     * 1 to 6. This constant points at the ˌ() value.
     */
    private final static int CONTACT_ID_COLUMN = 6; 

    private jj tableData;
    private Vector contacts;
    private Vector[] rows;

    public ContactTableData(Vector contactVector,
                            Image contactImage) {

        // Keep local copies of the data for quick access
        contacts = contactVector;

        // There is one row per contact, in the same order as the contacts vector. An empty vector
        // gives an empty table.
        rows = new Vector[contacts.size()];
 
        // For each contact, build a row for the table
        for (int i=0; i<contacts.size(); i++) {
            rows[i] = new Vector();            

            // Insert an picture for the icon of this contact
            rows[i].addElement(contactImage);

            // Add the remaining columns given the properties for
            // this contact
            pd contact = (pd) contacts.elementAt(i);
            rows[i].addElement(contact.___7());
            rows[i].addElement(contact.ˊ(0));
            rows[i].addElement(contact.___49());
            rows[i].addElement(contact.___50());
            rows[i].addElement(contact.ˍ());
            rows[i].addElement(contact.ˌ());
        }

        tableData = new jj(rows);
    }

    public jj ঈ() { return tableData; }

    public Vector getContacts() {
        return contacts;
    }

    /**
     * Takes the ID of the contact that is in the given list row and
     * finds object that corresponds to that contact.
     */
    public pd ই(int row, ContactContentManager m) {
        qk.৳("In ContactTableData.findContactInSortedList");

        pd contact = null;

        // Get the contact ID column from the selected row.
        jj model = (jj) m.getSortPipe().ଏ();
        // row indexes the model from the sort pipe, not the contacts vector. The two orders can
        // differ, so the match goes through the ID column.
        Vector data = model.__()[row];
        String id = (String) data.elementAt(CONTACT_ID_COLUMN);

        // Now find the contact in our list of contacts that corresponds
        // to the ID found in that column.
        for (int i=0; i<contacts.size(); i++) {
            pd temp = (pd) contacts.elementAt(i);
            if (temp.ˌ().equals(id)) {
                contact = temp;
                break;
            }
        }

        // null when no contact's ˌ() equals the ID in that row.
        return contact;
    }

    /**
     * Finds the row of selected contact in the given list. If
     * no contact is currently selected, then -1 is returned.
     */
    public int আ(ContactContentManager m) {
        qk.৳("In ContactTableData.findRowOfContactInList");

        // The contact to look for is the one stored in Context under "Contact".
        pd contact = (pd) Context.ټ("Contact");
        int row = -1;
        if (contact == null) {
            qk.৳("No previously selected contact to compare with");
            return row;
        }

        // Get the rows of the table model.
        jj model = (jj)m.getSortPipe().ଏ();
        Vector[] dataVector = model.__();

        // Now find the contact's ID in the dataVector
        for (int i=0; i<dataVector.length; ++i) {
            // Returns the first row whose ID column matches, or -1 when none does.
            if (((String)dataVector[i].elementAt(CONTACT_ID_COLUMN)).equals(contact.ˌ())) {
                row = i;
                break;
            }
        }
        return row;
    }
}
