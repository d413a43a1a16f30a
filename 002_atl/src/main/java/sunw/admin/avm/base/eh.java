/*
 * Builds a 500x500 dialog with two property pages, a host selection page and an updates page,
 * which both receive this dialog. Setting a content manager with գ calls ե, which sets the
 * selection method on the host page to औ and gives the book a "Type" label. բ does the same two
 * steps.
 */
package sunw.admin.avm.base;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Label;

/**
 * A dialog with property pages for a content manager.
 *
 */
public class eh extends Dialog {

    private static final String VERSION = "@(#)ContentManagerPropertiesDialog.java 1.1 96/10/24 SMI";

    /**
     * Nine int constants with values 0 through 8. Of these, only औ (8) is used in this class.
     */
    public static final int ऌ = 0;
    public static final int ऍ = 1;
    public static final int ऎ = 2;
    public static final int ए = 3;
    public static final int ऐ = 4;
    public static final int ऑ = 5;
    public static final int ऒ = 6;
    public static final int ओ = 7;
    public static final int औ = 8;

    PropertyBook pages = new PropertyBook();

    HostSelectionPanel collectionPage;
    UpdatesSection updatesPage;

    gb contentManager;

    public eh (Frame parent,
					   boolean modal) {

	this (parent, "Content Manager Properties", modal);
    }
    
    public eh (Frame parent,
					   String title,
					   boolean modal) {

	super (parent, title, modal);

	// The page icon and the "Page:" prompt are set before any pages are added.
	pages.ϰ ("images/page2424.gif");
	pages.ϕ ("Page:");
	
	pages.ϥ ("Collection Configuration",
		    collectionPage = new HostSelectionPanel (this));

	pages.ϥ ("Updates",
		  updatesPage = new UpdatesSection (this));

	add ("Center", pages);

	resize (500, 500);
    }

    public gb ա() {
	return contentManager;
    }
    
    public void գ (gb contentManager) {
	this.contentManager = contentManager;
	ե();
    }

    public void բ() {

	collectionPage.setSelectionMethod (औ);
	pages.Ϡ (new Label ("Type"));
    }
    
    public void ե() {

	collectionPage.setSelectionMethod (औ);
	pages.Ϡ (new Label ("Type"));
    }

    public String դ() {
	return VERSION;
    }    
}
