/*
 * Holds a table-based selector and an image content, passing both to inherited methods when
 * constructed. ʀ and isImage compare what the inherited ō() returns against each content by
 * identity. showDialog places the manager in a dialog that is shared by all instances.
 */
package sunw.admin.avm.base;

import java.awt.Image;
import java.util.Vector;

/**
 * A simple content manager holding a selector and an image content.
 */
public class SimpleContentManager extends d {

    private static final String VERSION_ID = "@(#)SimpleContentManager.java 1.3 96/11/21 SMI";

    /**
     * Static, so it is created once, using the frame found for the first instance that calls
     * showDialog, and is reused afterwards.
     */
    private static eh dialog;

    private TableViewer selectorContent;
    private ej imageContent;

    public SimpleContentManager(String title, Image backgroundImage) {
	super(title);
	selectorContent = new TableViewer(this);
	Ł(selectorContent);
	imageContent = new ej(this, backgroundImage);
	Ō(selectorContent);
	Ō(imageContent);
    }

    public void removeSelector() {
	Ł(selectorContent);
	if (z != null) {
	    z.ଝ();
	}
    }

    public void removeImage() {
	Ł(imageContent);
	if (z != null) {
	    z.ଝ();
	}
    }

    public Table ʄ() {
	return selectorContent.ନ();
    }

    public xh getImageModel() {
	return imageContent.ګ();
    }

    public TableViewer getSelector() {
	return selectorContent;
    }

    public ej ʅ() {
	return imageContent;
    }

    public boolean ʀ() {
	if (ō() != selectorContent) {
	    return false;
	}
	return true;
    }

    public boolean isImage() {
	if (ō() != imageContent) {
	    return false;
	}
	return true;
    }

    public NamedValue [] Ц(String key) {
	// For "selected", the answer comes from the first element of the contents when that element is
	// a SelectableItem. Empty contents or any other key fall back to the superclass.
	if (key.equals("selected")) {
	    Vector contents = ((mc)ō()).Ǚ();
	    if (!contents.isEmpty()
		&& contents.firstElement() instanceof SelectableItem) {
		SelectableItem first = (SelectableItem)contents.firstElement();
		return first.Ц("selected");
	    }
	}
	return super.Ц(key);
    }

    /*
    * Shows this Manager in a dialog
    */
    public void showDialog() {
	if (dialog == null) {
	    dialog= new zc(Util.છ(this), false);
	}
	dialog.գ(this);
	dialog.show();
    }

    /**
     * Returns the version string for this component.
     */
    public String getVersion() {
	return VERSION_ID;
    }
}
