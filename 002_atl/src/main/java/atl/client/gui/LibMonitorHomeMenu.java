/*
 * Drop-down used as a command menu for LibMonitorHome. Its first item is a title, not a command.
 * Picking an entry calls the matching home method, and then the menu snaps back to the title.
 */
package atl.client.gui;

import atl.util.qk;

import java.awt.Choice;
import java.awt.Event;
import java.awt.Font;

import sunw.admin.avm.base.Context;

public final
class LibMonitorHomeMenu extends Choice {

    private LibMonitorHome home;
 
    LibMonitorHomeMenu(LibMonitorHome parent, String title) {
        super();
 
        Font labelFont = (Font) Context.ټ("labelFont");
        this.setFont(labelFont);
 
        this.addItem(title);
        this.addItem("Properties...");
        this.addItem("Refresh");
        this.addItem("Contact List...");
 
        home = parent;
    }

    /**
     * Picking the title matches no branch and only resets the menu; true is always returned, so
     * the event is consumed here.
     */
    public boolean action(Event evt, Object arg) {
        Choice selector = (Choice) evt.target;
        if ( selector.getSelectedItem().equals("Properties...") ) {
            qk.৳("Bring up the Home Page Properties Dialog");
            // Display the properties dialog for the home page
            home.Ʊ();
        } else if ( selector.getSelectedItem().equals("Refresh") ) {
            qk.৳("Refresh the current pages contents");
            home.ƫ();
        } else if ( selector.getSelectedItem().equals("Contact List...") ) {
            qk.৳( "Show the contact list page" );
            // Show the contact list
            home.ƴ();
        }
        // Reselects the title so the menu shows it again between picks.
        selector.select(0);
 
        return true;
    }
}
