/*
 * Lets the user pick sort columns in a SortOrderPanel and applies them to an ATLTableSortPipe,
 * then tells the ContentManager to update its sort preferences and selections. ڐ must supply a
 * sorter first. While it is null, refresh does nothing and the first button returns without
 * acting.
 */
package atl.client.gui;

import atl.util.ke;

import java.applet.Applet;
import java.awt.Event;
import java.awt.Frame;

import sunw.admin.avm.base.di;
import sunw.admin.avm.base.ButtonDialog;
import sunw.admin.avm.base.SortOrderPanel;

public class SortDialog extends ButtonDialog {
  private SortOrderPanel sortPanel; 
  private ATLTableSortPipe sorter;
  private ContentManager owner;
  private Applet applet;

  public SortDialog(Frame frame, String title, boolean modal, ContentManager owner, 
                    Applet applet) {
    // The title argument is not passed on, so the dialog is always titled Sort.
    super(frame, "Sort", modal, false, true, false);
        
    setResizable(true);
    
    sortPanel = new SortOrderPanel();
    add("Center", sortPanel);
    
    resize(450, 250);
    
    this.owner = owner;
    this.applet = applet;
  }

  public void ڐ(ATLTableSortPipe sorter) {
    this.sorter = sorter;
    refresh();
  }

  public boolean action(Event event, Object arg) {
    if(event.target == ę) {
      if(sorter == null)
        return true;
        
      String[] columns = sortPanel.Ǔ();

      // With three or more columns only the first two are used, and the same ordering value from ړ
      // is passed for both.
      if(columns.length == 1) {
        sorter.setPrimarySort(columns[0], sortPanel.ړ());
        owner.updateSortPrefs();
        owner.updateSelections();
        hide();
      } else if(columns.length >= 2) {
        sorter.setSortColumns(columns[0], sortPanel.ړ(),
                   columns[1], sortPanel.ړ());
        owner.updateSortPrefs();
        owner.updateSelections();
        hide();
      } else {
        // With no column chosen, the dialog stays open and shows an error instead of sorting.
        DisplayInformationDialog.Ĵ(applet, ke._̞(1, 2), "SORT ERROR", di.___56);
      } 

      return true;
    } else if(event.target == ě) {
      // Reloads the panel from the sorter, then falls through to return false, so this event is
      // not reported as handled.
      refresh();
    } else if(event.target == Ĝ) {
      hide();
      return true;
    }
    
    return false;
  }

  private void refresh() {
    if(sorter == null)
      return;
        
    sortPanel.Ǉ();
    // Fills the panel from the sorter: গ(false) for one list, গ(true) for the other, then the
    // primary order.
    sortPanel.Ǌ(sorter.গ(false));
    sortPanel.ǐ(sorter.গ(true));
    sortPanel.ڑ(sorter.getPrimaryOrder());
  }
}
