/*
 * Builds a panel with a header on top, an index panel on the left, a section panel in the center
 * and a button bar below, and hands this book to each of the three in init. Sections are
 * registered with both the index and the center panel, and the center panel is what enumerates,
 * fetches and applies them. The header setters forward to the header component, while setContent
 * swaps one extra component into the header area. showIn either opens its own window or embeds the
 * book in a given container.
 */
package sunw.admin.avm.base;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Event;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Panel;
import java.util.Enumeration;
import java.util.Hashtable;

public class PropertyBook extends Panel {

    private static final String VERSION_ID =
	"@(#)PropertyBook.java 1.23 96/11/25 SMI";

    private static Hashtable cache = null;
    private boolean standalone = false;
    private PropertyBookIndexPanel leftPanel;
    private id centerPanel;
    private ButtonBarPanel bottomPanel;
    private Panel headerPanel = new Panel();
    private Component content;
    private wk header;
    private Font sectionFont = Context.ٹ("sectionFont");
    private Font labelFont = Context.ٹ("labelFont");

    public PropertyBook() {
	// Supplies newly created panels for all three slots.
	this(new dh(), new id(), new bl());
    }

    public PropertyBook(PropertyBookIndexPanel left, id center, ButtonBarPanel bottom) {
	setLayout(new BorderLayout());
	// Must run before the add calls below, because it assigns the three panel fields they place.
	init(left, center, bottom);

	// Configure header panel
	headerPanel.setLayout(new BorderLayout());
	headerPanel.add("North", header = new wk());

	// The header panel holds the header in North and, through setContent, an optional component in
	// Center.
	add("North", headerPanel);	
	add("West", leftPanel);
	add("Center", centerPanel);
	add("South", bottomPanel);
    }

    public void Ϥ() {
    }

    public static Hashtable getCache() {
	// While the static field is null, the table is fetched from Context under the fixed string
	// from className().
	if (cache == null) {
	    return Context.ٸ(className());
	}
	return cache;
    }

    public void clear(String cacheKey) {
    }

    /**
     * The name goes to the index panel first, then the name and section go to the center panel.
     */
    public void ϥ(String name, PropertySection section) {
	leftPanel.ଦ(name);
	centerPanel.ʦ(name, section);
    }

    public void replaceSection(String name, PropertySection newSection,
			       PropertySection oldSection) {

    }

    public PropertySection getSection(int index) {
	return centerPanel.ʨ(index);
    }

    public Enumeration sections() {
	return centerPanel.ʧ();
    }

    public void removeSection(PropertySection section) {
	centerPanel.ʤ(section);
	// The center panel receives the section before it is asked for the value passed to the index
	// panel.
	leftPanel.ଧ(centerPanel.ʢ(section));
    }

    /**
     * Sets the header image by its name (loaded from the code base).
     */
    public void ϰ(String imageName) {
	// Makes the same header call as ϕ.
	header.ਗ(imageName);
    }

    /**
     * Applies the values of the sections; subclasses may do more.
     */
    public void ϔ() {
	// Sections are applied in the order that sections() enumerates them.
	Enumeration e = sections();
	while (e.hasMoreElements()) {
	    ((PropertySection)e.nextElement()).applyView();
	}
    }

    /**
     * Shows the help (the help session's page).
     */
    public void ϓ() {
	sunw.admin.avm.help.Help.ɰ(this);
    }

    public wk ϑ() {
	return header;
    }

    public void ϖ(Image image) {
	header.ਜ(image);
    }

    public void ϕ(String text) {
	header.ਗ(text);
    }

    public void setHeaderDescription(String text) {
	header.ਢ(text);
    }

    public void Ϯ(Component c) {
	header.ਏ(c);
    }

    public Component getHeaderLeftComponent() {
	return header.ਚ();
    }

    public void ϯ(Component c) {
	header.ਡ(c);
    }

    public Component getHeaderRightComponent() {
	return header.ਝ();
    }
    
    public void Ϡ(Component c) {
	header.ਖ(c);
    }

    public Component getHeaderBottomComponent() {
	return header.ਠ();
    }

    public String getVersion() {
	return VERSION_ID;
    }

    /**
    * Sets the specified component in the header of this PropertyBook's panel.
    */
    public void setContent(Component comp) {
	// The old component is removed first so that only one occupies the header's Center. Passing
	// null just clears it.
	if (content != null) {
	    headerPanel.remove(content);
	}
	if (comp != null) {
	    headerPanel.add("Center", comp);
	}
	content = comp;
	// Re-lays out the book after the header panel's children change.
	validate();
    }

    public void Ё(int index) {
	centerPanel.ʰ(index);
    }

    public boolean handleEvent(Event evt) {
	switch (evt.id) {
	  // The event is consumed, and Ϝ hides the parent only when it is a frame or dialog.
	  case Event.WINDOW_DESTROY:
		Ϝ();
		return true;
	  default:
		return super.handleEvent(evt);
	}
    }

    public void expandSections() {
	centerPanel.ʱ();
    }
    
    public void collapseSections() {
	centerPanel.ʥ();
    }

    public void onShow() {
    }

    public void ϒ(boolean standalone) {
	this.standalone = standalone;
	// Only a bottom panel of the default type gets the flag. Other ButtonBarPanel types keep it
	// only in this field.
	if (bottomPanel instanceof bl) {
	    ((bl)bottomPanel)._ੇ(standalone);
	}
    }

    public boolean isStandalone() {
	return standalone;
    }

    public void showIn(String title, Container parent) {
	// A standalone book gets a new 400 by 500 window and returns early, so parent is not used.
	if (standalone) {
	    AvmFrame window = new AvmFrame(title);
	    window.add("Center", this);
	    window.resize(400, 500);
	    window.show();
	    return;
	}
	parent.add("Center", this);
	parent.resize(400, 500);
	// The title is set only when Util.છ returns a frame for the parent.
	Frame root = Util.છ(parent);
	if (root != null) {
	    root.setTitle(title);
	}
    }

    /**
     * Hides the parent if it is a frame or a dialog.
     */
    public void Ϝ() { 
	if (getParent() instanceof Frame
	    || getParent() instanceof Dialog) {
	    getParent().hide();
	}
    }

    public Font ϩ() {
	return sectionFont;
    }

    public Font getLabelFont() {
	return labelFont;
    }

    protected String paramString() {
	return super.paramString() + ",numsections=" + centerPanel.ʣ();
    }

    private void init(PropertyBookIndexPanel left, id center, ButtonBarPanel bottom) {
	// A null argument is replaced by a newly created default panel, so any of the three may be
	// null.
	if (left == null) {
	    this.leftPanel = new dh();
	} else {
	    this.leftPanel = left;
	}
	
	if (center == null) {
	    this.centerPanel = new id();
	} else {
	    this.centerPanel = center;
	}
	
	if (bottom == null) {
	    this.bottomPanel = new bl();
	} else {
	    this.bottomPanel = bottom;
	}
	
	leftPanel.ଢ(this);
	centerPanel.ʠ(this);

	bottomPanel.ʘ(this);
    }

    private static final String className() {
	// The cache key is this literal string, not getClass().getName().
	return "sunw.admin.avm.app.base.PropertyBook";
    }
}
