package atl.client.gui;

import atl.server.service.contact.pd;
import atl.server.service.library.LibraryInfo;
import atl.util.q;
import atl.util.qk;

import java.awt.Choice;
import java.awt.Component;
import java.awt.Event;
import java.awt.Font;
import java.awt.Label;
import java.awt.TextField;
import java.util.Vector;

import sunw.admin.avm.base.PropertySection;
import sunw.admin.avm.base.Context;
import sunw.admin.avm.base.FormLayout;

class LibContactSection extends PropertySection {

    private Font labelFont;
    private Choice contactChoice;
    private TextField phoneField, emailField;
    private LibPropertyBook libraryPage;

    public LibContactSection(LibPropertyBook lib) {
        libraryPage = lib;

        labelFont = (Font) Context.ٹ("labelFont");

        setLayout(new FormLayout());

        Component temp;
        temp = new Label("Contact Name:");
        temp.setFont(labelFont);
        
        contactChoice = new Choice();
        contactChoice.setFont(labelFont);
        // Item 0 is always "None". Choice index i therefore maps to contacts element i-1, and ײ()
        // and action() rely on this offset.
        contactChoice.addItem("None");

        add("Label", temp);
        add("Field", contactChoice);

        temp = new Label("Phone:");
        temp.setFont(labelFont);
        add("Label", temp);
        // We'll get the contacts phone number from this library
        // so don't let it be editable.
        add("Field", phoneField = new TextField("", 40));
        phoneField.setEditable(false);

        temp = new Label("E-mail Addresses:");
        temp.setFont(labelFont);
        add("Label", temp);
        // We'll get the contacts email address from this library
        // so don't let it be editable.
        add("Field", emailField = new TextField("", 40));
        emailField.setEditable(false);
    }

    /**
     * Fills the menu from the "ContactList" in Context, then selects the contact named by the
     * selected library's CONTACT_ID.
     */
    public void ש() {
        qk.৳("In LibContactSection.initValues");

        ContactTableData contactTable = 
            (ContactTableData) Context.ټ("ContactList");
        if (contactTable == null) {
            qk.৳("The ContactList property was null!");
            return;
        }

        // Get the vector of contacts from it
        Vector contacts = contactTable.getContacts();
        if ( contacts.size() <= 0 ) {
            qk.৳("The ContactList vector is empty!");
            return;
        }

        // Now add each contact's name in the list to the
        // menu...but only if we haven't already done it.
        if ( contactChoice.countItems() <= 1 ) {
            for (int i=0; i<contacts.size(); i++) {
                pd contact = (pd) contacts.elementAt(i);

                contactChoice.addItem( contact.___7() );
            }
        }

        // Now that we've populated the menu, we need to determine
        // which contact to select (if there are any). We will
        // do this by looking at the selected library and looking
        // at its contact ID and matching it with an ID of one
        // of the contacts we just found in the list.  Once we match,
        // we will select the contact in the menu and display it's
        // info (like email and phone number).
        LibraryInfo selectedLibrary = libraryPage.ի();
        if (selectedLibrary != null && contactChoice.countItems()>1) {
            q libProps = selectedLibrary.ƙ();
            String contactID = libProps.Ğ("CONTACT_ID");

            // If the contact id is null or -1, then just select the 'None' option
            if ( contactID == null || contactID.equals("-1") ) {
                contactChoice.select(0);
                deliverEvent (new Event(contactChoice, Event.ACTION_EVENT, "None"));
                return;
            }

            // Default to the first contact in the list but if one
            // matches the selected library, then use it instead.
            pd contactToSelect = (pd) contacts.elementAt(0);
            for (int i=0; i<contacts.size(); i++) {
                pd temp = (pd) contacts.elementAt(i);
                if ( contactID.equals(new String(temp.ˌ())) ) {
                    contactToSelect = temp;
                    break;
                }
            }
            selectContact(contactToSelect);
        }
    }

    public String getSelectedContactName() {
        return contactChoice.getSelectedItem();
    }

    /**
     * Returns "-1" for "None". Otherwise it returns the ˌ() of contacts element selectedIndex-1.
     */
    public String ײ() {
        String contactId = new String("-1");
        if ( !contactChoice.getSelectedItem().equals("None") ) {
            ContactTableData contactTable = 
                (ContactTableData) Context.ټ("ContactList");
            Vector contacts = contactTable.getContacts();
            pd selectedContact = (pd) contacts.elementAt(contactChoice.getSelectedIndex()-1);
            contactId = new String(selectedContact.ˌ());
        }
        return contactId;
    }

    public String getPhone() {
        return phoneField.getText();
    }

    public String getEmail() {
        return emailField.getText();
    }

    public void selectContact(pd contact) {
        contactChoice.select(contact.___7());
        setPhone(contact.___49());
        setEmail(contact.ˊ(0));
    }

    public void setPhone(String phone) {
        phoneField.setText(phone);
    }

    public void setEmail(String email) {
        emailField.setText(email);
    }

    /**
     * A change in the contact menu refreshes the read-only phone and email fields. "None" blanks
     * them. True consumes the event; other targets pass through.
     */
    public boolean action(Event event, Object arg) {
        if (event.target instanceof Choice) {
            qk.৳("The arg value is: " + arg);
            if ( !((String)arg).equals("None") ) {
                ContactTableData contactTable = 
                            (ContactTableData) Context.ټ("ContactList");
                Vector contacts = contactTable.getContacts();
                pd contact = (pd) contacts.elementAt(contactChoice.getSelectedIndex()-1);
                selectContact(contact);
            } else {
                setPhone("");
                setEmail("");
            }
            return true;
        } else {
            return false;
        }
    }
}
