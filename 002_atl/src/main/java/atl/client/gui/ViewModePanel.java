/*
 * A property section with two mutually exclusive checkboxes that choose between a large-icon view
 * and a table view of the library contents. The constructor seeds the checkboxes from the
 * LibraryPreference taken from the "UserPreferences" object and falls back to table view when
 * neither can be found. applyView does work only when the stored preference differs from the
 * checked box. It then sets the mode, swaps the view in the content frame, restores a selection,
 * and sends an "update" request carrying userPreferences through home.ਪ. updateSelection sets the
 * checkboxes back from the stored preference.
 */
package atl.client.gui;

import atl.server.service.user.lh;
import atl.server.service.user.pe;
import atl.server.service.user.LibraryPreference;

import java.awt.Checkbox;
import java.awt.CheckboxGroup;

import sunw.admin.avm.base.PropertySection;
import sunw.admin.avm.base.Context;
import sunw.admin.avm.base.Icon;
import sunw.admin.avm.base.Table;
import sunw.admin.avm.base.wk;
import sunw.admin.avm.base.xh;

public class ViewModePanel extends PropertySection {

    private pe userPreferences;
    private LibraryPreference    preferences;
    /**
     * Grouping the two checkboxes makes them act as radio buttons, so exactly one is current.
     */
    private CheckboxGroup viewGroup = new CheckboxGroup();
    private Checkbox      largeIconView;
    private Checkbox      tableView;
    private LibMonitorHome      home;
     
    public ViewModePanel(LibMonitorHome parent) {
        // retrieve current preferences selection, Table or Icon view
        userPreferences = (pe)Context.ټ("UserPreferences");
        // If no UserPreferences object is found, preferences stays null, and both branches of
        // applyView then do nothing.
        if (userPreferences != null)
            preferences = userPreferences._̪();
        home	  = parent;
        if (preferences != null) {
            add(  largeIconView =  new Checkbox("Large Icon View", viewGroup, preferences.ѥ()) );
            add(  tableView     =  new Checkbox("Table View", viewGroup, preferences.ѡ()) );
        }
        else {
           // Default without preferences: table view checked, icon view unchecked.
           add(  largeIconView =  new Checkbox("Large Icon View", viewGroup, false) );
           add(  tableView     =  new Checkbox("Table View", viewGroup, true) );
        }
    }

    public void applyView() {

        // check for change in the View mode
        if ( viewGroup.getCurrent() == largeIconView ) {
            // Runs only while preferences.ѥ(), the value that seeds the icon checkbox, is still
            // false, so applying an unchanged choice sends no request.
            if (preferences != null && !preferences.ѥ()) {
                LibraryContentManager frame = home.Ƭ();
                lh request = null;
                // store change in User Preferences
                preferences.setMode(2);
                frame.Ł(frame.ڞ());
                xh manager = frame.ڝ();
                // A selection is restored only if frame.С() holds and the icon manager has at
                // least one component.
                if ( frame.С() && manager.countComponents() > 0) {
                    Icon selection = null;
                    // check which container we are in 
                    if ( Context.ټ("Library") == null) {
                        // no Library registered, so just get the first component
                        selection = (Icon)manager.getComponent(0);
                    }
                    else {
                        // we are in Library, so let's find LibraryMonitorIcon
                        int index;
                        // ʐ() returning -1 falls back to component 0; for example, a result of 3
                        // selects the fourth icon.
                        if ( (index = frame.Џ().ʐ()) != -1 )
                            selection = (Icon)manager.getComponent(index);
                        else {
                            // just get first component
                            selection = (Icon)manager.getComponent(0);
                        }
                    }
                    // The chosen icon is handed to the manager before the frame is passed to ਛ.
                    manager.ס(selection);
                    ((wk)home.ƨ().ѽ()).ਛ(frame);
                }
		// store the preferences to server side
                request = new lh();
                request.չ("update");
                request.ռ(userPreferences);
                home.ਪ(request);
            }
        }
        else if ( viewGroup.getCurrent() == tableView ){
            if (preferences != null && !preferences.ѡ()) {
                LibraryContentManager frame = home.Ƭ();
                lh request = null;

                // store change in User Preferences
                preferences.setMode(0);
                // Swaps the frame to its selector view before a table row is selected.
                frame.Ł(frame.getSelector());
                if ( frame.С()) {
                    Table table = frame.ʄ();

                    if ( Context.ټ("Library") == null) {
                        // no Library registered, so just use the first row
                        table.Ή(0);
                    }
                    else {
                        // we are in Library, so find the LibraryMonitorIcon
                        int index;
                        // Same index rule as the icon branch: -1 selects row 0, any other value
                        // selects that row.
                        if ( (index = frame.Џ().ʐ()) != -1)
                            table.Ή(index);
                        else
                            table.Ή(0);
                    }
                }
                request = new lh();
                request.չ("update");
                request.ռ(userPreferences);
                home.ਪ(request);
            }
        }
    }

    /**
     * Checks icon view only when ѥ() is true; a null preferences or a false value checks table
     * view.
     */
    public void updateSelection() {
        // set selection state
        if ( preferences != null && preferences.ѥ()) {
            viewGroup.setCurrent(largeIconView);
        }
        else {
            viewGroup.setCurrent(tableView);
        }
    }
    


}
