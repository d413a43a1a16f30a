package sunw.admin.avm.base;

import java.awt.Event;
import java.awt.FileDialog;
import java.awt.Frame;

class yi extends FileDialog {
    ListVirtualTerminal owner;

    yi(ListVirtualTerminal owner, Frame parent, String title) {
	super(parent, title, FileDialog.LOAD);
	this.owner = owner;
    }

    public boolean
    handleEvent(Event evt)
    {
	if (evt.id == Event.LOAD_FILE) {
	    String directory = getDirectory();
	    String file = getFile();
	    return true;
	}
	return super.handleEvent(evt);
    }
}
