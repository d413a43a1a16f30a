/*
 * A table of two 20-character columns that refreshes itself from notices carrying a bk, a
 * BrowserFolder or an rh, running the matching display command with itself as the target.
 */
package atl.client.gui;

import atl.util.qk;

import java.util.Observable;
import java.util.Observer;

import sunw.admin.avm.base.bk;
import sunw.admin.avm.base.dc;
import sunw.admin.avm.base.NamedValue;
import sunw.admin.avm.base.BrowserFolder;
import sunw.admin.avm.base.Table;

public class ViewDisplayTable extends Table implements Observer {

    public ViewDisplayTable() {
        super(28);
        έ(2);
        setColumnWidthInChars(0,20,dc.Ǭ);
        setColumnWidthInChars(1,20,dc.Ǭ);
        Η(true);
    }
  
    /**
     * For a bk or BrowserFolder whose С() is true, the first command from Ц("display") runs with
     * this table. A BrowserFolder without such commands instead scrolls to the top and removes
     * every row. For an rh, the command from և() runs when it is non-null. Every other argument
     * only leads to validate().
     */
    public void update(Observable o, Object arg) {
        qk.৳("In ViewDisplayTable.update");
        if (arg instanceof bk) {
            bk me = (bk)arg;
            if (me.С()) {
                ;
                NamedValue[] cmds;
                if ((cmds = me.Ц("display")) != null)
                    cmds[0].ڀ(this);
            }
        } else if (arg instanceof BrowserFolder) {
            BrowserFolder pe = (BrowserFolder)arg;
            if (pe.С()) {
                ;
                NamedValue[] cmds;
                if ((cmds = pe.Ц("display")) != null)
                    cmds[0].ڀ(this);
                else {
                    scrollTo(0,0);
                    removeAllRows();
                }
            }
        } else if (arg instanceof rh){
            ;
            NamedValue cmd;
            rh fe = (rh)arg;
            if ((cmd = fe.և()) != null)
                cmd.ڀ(this);
        }
        validate();
    }
}
