/*
 * Builds a form of five labelled 40-column text fields for a contact (name, phone, email
 * addresses, pager and fax) and fills them from the owning ContactPropertyBook. ù copies the
 * owner's current contact into the fields, or blanks every field when the owner returns no
 * contact. The getters read back whatever text is in the fields, and the setters write one field
 * each.
 */
package atl.client.gui;

import atl.server.service.contact.pd;
import atl.util.qk;

import java.awt.Component;
import java.awt.Font;
import java.awt.Label;
import java.awt.TextField;

import sunw.admin.avm.base.PropertySection;
import sunw.admin.avm.base.Context;
import sunw.admin.avm.base.FormLayout;

/**
 * Text fields for the details of a contact.
 */
class ContactInformationSection
    extends PropertySection {
    /**
     * Queried by ù for the contact to show; it is kept for the life of the section, so each ù call
     * reads the owner's contact at that moment.
     */
    private ContactPropertyBook owner;
    private Font labelFont;
    private TextField nameField, phoneField, emailField, pagerField,
            faxField;

    public ContactInformationSection(ContactPropertyBook owner) {
        this.owner = owner;

        // One font value is read once here and applied to all five labels.
        labelFont =
            Context.ٹ("labelFont");

        // Each component below is added with a "Label" or "Field" constraint string, which
        // FormLayout receives for placement.
        setLayout(new FormLayout());

        Component nameLabel;

        nameLabel = new Label("Name:");
        nameLabel.setFont(labelFont);
        add("Label", nameLabel);

        add("Field", nameField = new TextField("", 40));

        Component phoneLabel;

        phoneLabel = new Label("Phone:");
        phoneLabel.setFont(labelFont);
        add("Label", phoneLabel);

        add("Field",
                     phoneField = new TextField("", 40));

        Component emailLabel;

        emailLabel = new Label("Email Addresses:");
        emailLabel.setFont(labelFont);
        add("Label", emailLabel);

        add("Field",
                     emailField = new TextField("", 40));

        Component pagerLabel;

        pagerLabel = new Label("Pager:");
        pagerLabel.setFont(labelFont);
        add("Label", pagerLabel);

        add("Field",
                     pagerField = new TextField("", 40));

        Component faxLabel;

        faxLabel = new Label("Fax:");
        faxLabel.setFont(labelFont);
        add("Label", faxLabel);

        add("Field", faxField = new TextField("", 40));

    }

    public void ù() {
        qk.৳("In ContactInformationSection.initValues");

        pd contact;

        // When the owner has no contact, the else branch clears all five fields; without it, text
        // from a previously shown contact would stay on screen.
        if ((contact = owner.getContact()) != null) {
            setName(contact.___7());
            setPhone(contact.___49());
            setEmail(contact.getEmailAddresses());
            setPager(contact.___50());
            setFax(contact.ˍ());
        } else {
            setName("");
            setPhone("");
            setEmail("");
            setPager("");
            setFax("");
        }

    }

    /**
     * The getters return the live field text, so they include edits the user has made since ù last
     * filled the fields.
     */
    public String getName() {
        return nameField.getText();
    }

    public String Ā() {
        return phoneField.getText();
    }

    public String ā() {
        return pagerField.getText();
    }

    public String û() {
        return faxField.getText();
    }

    public String ü() {
        return emailField.getText();
    }

    public void setName(String name) {

        nameField.setText(name);

    }

    public void setPhone(String phone) {

        phoneField.setText(phone);

    }

    public void setPager(String pager) {

        pagerField.setText(pager);

    }

    public void setFax(String fax) {

        faxField.setText(fax);

    }

    public void setEmail(String email) {

        emailField.setText(email);

    }

}
