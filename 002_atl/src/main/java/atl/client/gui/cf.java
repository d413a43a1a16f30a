package atl.client.gui;

import java.util.Observable;

import sunw.admin.avm.base.gb;

public class cf extends gb {

    cf() {
        super("Physical View");
    }

    public void update(Observable obj, Object arg) {
    }
    public void ł() {}
    public void Ň() {}
    public void ń() {}
    public void Ņ() {}
}
