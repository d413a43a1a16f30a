/*
 * Builds a title bar panel with a title area on the left and three controls on the right. The
 * title area holds a centred label, an optional component to its east and an icon to its west that
 * updateIcon adds from an Image or a name resolved through Context.ٽ, at the latest in addNotify.
 * The control area holds left, centre and right components, which the short constructors fill with
 * a fixed "Create" menu and disabled "View" and "Selected" menus. ਛ rebuilds the centre and right
 * menus from a SelectableItem's "view" and "selected" NamedValue lists. action then maps a picked
 * entry back to its NamedValue and calls ڀ on the stored source.
 */
package sunw.admin.avm.base;

import java.awt.BorderLayout;
import java.awt.Canvas;
import java.awt.Choice;
import java.awt.Component;
import java.awt.Event;
import java.awt.Font;
import java.awt.Image;
import java.awt.Label;
import java.awt.Panel;

public class wk extends Panel {

    private final static String SCCS_ID =
	"@(#)TitleMenuBar.java 1.10 96/11/05 SMI";

    private Panel titlePanel;
    private Panel controlPanel;
    private Image icon;
    private String iconName;
    private zb iconPanel;
    private Label titleLabel;
    private Component titleComponent;
    private Component leftComponent;
    private Component rightComponent;
    private Component centerComponent;
    /**
     * The item whose lists fill the menus; action passes it to each chosen NamedValue's ڀ.
     */
    private SelectableItem source;
    /**
     * Arrays last read from the source, compared by reference in ਛ so that an unchanged array does
     * not rebuild its menu.
     */
    private NamedValue[] viewItems;
    private NamedValue[] selectedItems;

    public wk() {
        // The casts select the Image overload, giving no icon, no title text, no title component
        // and the three default menus.
        this((Image)null, (String)null, (Component)null);
    }

    public wk(Image icon, String title, Component titleComponent, Component leftComponent, Component centerComponent, Component rightComponent) {
        this.icon = icon;
        // The icon is only stored here; it reaches the panel when updateIcon runs, from addNotify,
        // ਜ or ਗ.
        layoutComponents(titleComponent, title, leftComponent, centerComponent, rightComponent);
    }

    public wk(String iconName, String title, Component titleComponent, Component leftComponent, Component centerComponent, Component rightComponent) {
        this.iconName = iconName;
        layoutComponents(titleComponent, title, leftComponent, centerComponent, rightComponent);
    }

    public wk(Image icon, String title, Component titleComponent) {
        this.icon = icon;
        layoutComponents(titleComponent, title, createCreateChoice(),
        createViewChoice(), createSelectedChoice());
    }

    public wk(String iconName, String title, Component titleComponent) {
        this.iconName = iconName;
        layoutComponents(titleComponent, title, createCreateChoice(),
        createViewChoice(), createSelectedChoice());
    }

    /**
     * Order matters: titlePanel must exist before ਢ and ਡ, and controlPanel before ਏ, ਖ and ਣ. The
     * component fields still hold null at this point, so the setters have nothing to remove on
     * this first call.
     */
    private void layoutComponents(Component titleComponent, String title, Component leftComponent, Component centerComponent, Component rightComponent) {
        setLayout(new BorderLayout());
        titlePanel = new Panel();
        titlePanel.setLayout(new BorderLayout());
        ਢ(title);
        ਡ(titleComponent);
        add("West", titlePanel);

        controlPanel = new Panel();
        // The 5 pixel horizontal gap separates the three controls.
        controlPanel.setLayout(new BorderLayout(5, 0));
        ਏ(leftComponent);
        ਖ(centerComponent);
        ਣ(rightComponent);
        add("East", controlPanel);

        // A 5 by 5 canvas in the south slot leaves a small gap below the bar.
        Component c = new Canvas();
        c.resize(5, 5);
	add("South", c);
    }

    /**
     * The label is created once and later calls only change its text, so getTitle works after any
     * constructor.
     */
    public void ਢ(String title) {
	if (titleLabel == null) {
	    titleLabel = Util.createLabel();
	    titleLabel.setAlignment(Label.CENTER);
	}
	titleLabel.setText(title);
	titlePanel.add("Center", titleLabel);
    }

    public String getTitle() {
	return (titleLabel.getText());
    }

    /**
     * A reference equal to the current one is ignored, and passing null only clears the field. The
     * previous component is not removed here, unlike in the three control setters.
     */
    public void ਡ(Component xx) {
	if (titleComponent == xx)
	    return;
	titleComponent = xx;
	if (xx != null) {
	    titlePanel.add("East", xx);
	    invalidate();
	    validate();
        }
    }

    public Component ਝ() {
	return (titleComponent);
    }

    /**
     * Passing the same component does nothing. The old component is removed first, and null leaves
     * the west slot empty without a relayout.
     */
    public void ਏ(Component xx) {
	if (leftComponent == xx)
	    return;
	if (leftComponent != null)
	    controlPanel.remove(leftComponent);
	leftComponent = xx;
	if (xx != null) {
	    controlPanel.add("West", xx);
	    invalidate();
	    validate();
	}
    }

    public Component ਚ() {
	return (leftComponent);
    }

    public void ਖ(Component xx) {
	if (centerComponent == xx) 
	    return;
	if (centerComponent != null)
	    controlPanel.remove(centerComponent);
	centerComponent = xx;
	if (xx != null) {
	    controlPanel.add("Center", xx);
	    invalidate();
	    validate();
	}
    }

    public Component ਠ() {
	return (centerComponent);
    }

    public void ਣ(Component xx) {
	if (rightComponent == xx)
	    return;
	if (rightComponent != null)
	    controlPanel.remove(rightComponent);
	rightComponent = xx;
	if (xx != null) {
	    controlPanel.add("East", xx);
	    invalidate();
	    validate();
	}
    }

    public Component getRightComponent() {
	return (rightComponent);
    }

    /**
     * Each key is handled separately. A changed array that is null disables the menu already in
     * place. A non-null array builds a new Choice and swaps it in through ਖ or ਣ. If the source
     * returns the very same array instance as before, the menu is left untouched.
     */
    public void ਛ(SelectableItem source) {
	this.source = source;
	NamedValue[] tmp;
	tmp = source.Ц("view");
	if (tmp != viewItems) {
	    viewItems = tmp;
	    if (viewItems == null)
		centerComponent.disable();
	    else
		ਖ(createChoice("View", viewItems));
	}
	tmp = source.Ц("selected");
	if (tmp != selectedItems) {
	    selectedItems = tmp;
	    if (selectedItems == null)
		rightComponent.disable();
	    else
		ਣ(createChoice("Selected", selectedItems));
	}
    }
    
    /**
     * The label goes in as entry 0, so entry i+1 shows the ٿ() name of items[i].
     */
    private Component createChoice(String label, NamedValue[] items) {
	Component c = (Component) new Choice();
	c.setFont((Font)Context.ټ("labelFont"));
	((Choice) c).addItem(label);
	for (int i = 0; i < items.length; i++) {
	    ((Choice) c).addItem(items[i].ٿ());
	}
	return (c);
    }

    public void ਜ(Image icon) {
	this.icon = icon;
	updateIcon();
    }

    public void ਗ(String s) {
        iconName = s;
        updateIcon();
    }
    
    public Image getIcon() {
	return (this.icon);
    }

    /**
     * A pending name takes priority: the icon is cleared and reloaded, and any load exception is
     * swallowed, leaving it null. After a successful load the name is cleared so later calls reuse
     * the image. Each call that ends with an icon adds a new zb to the west.
     */
    private void updateIcon() {
        if (iconName != null) {
            icon = null; 
            try {
                icon = Context.ٽ(iconName, this);
            } catch (Exception e) {}
        }
        if (icon != null) {
            titlePanel.add("West", new zb(icon));
            iconName = null;
        }
    }

    /**
     * The icon is added before the peer is created, so it is laid out with the rest of the bar.
     */
    public void addNotify() {
	updateIcon();
	super.addNotify();
    }
    
    /**
     * The picked string is matched by ٿ() name against the list of the menu that fired, and only
     * the first match runs. Picks from the Create menu match no list. Any Choice is reset to entry
     * 0 so it shows its label again, and every action event is consumed.
     */
    public boolean action(Event evt, Object what) {
	String name = (String) what;
	NamedValue[] items = null;
	if (evt.target == centerComponent)
	    items = viewItems;
	if (evt.target == rightComponent)
	    items = selectedItems;
	if (items != null) {
	    for (int i = 0; i < items.length; i++)
		if (name.equals(items[i].ٿ())) {
		    items[i].ڀ(source);
		    break;
		}
	}
	if (evt.target instanceof Choice)
	    ((Choice)evt.target).select(0);
	return (true);	
    }

    /**
     * The fixed entries reach action, but no NamedValue list is searched for them.
     */
    public Component createCreateChoice() {
	Component c = (Component) new Choice();
	c.setFont((Font)Context.ټ("labelFont"));
	((Choice) c).addItem("Create");
	((Choice) c).addItem("Alarm...");
	((Choice) c).addItem("Bundle...");
	((Choice) c).addItem("File System...");
	((Choice) c).addItem("Host...");
	((Choice) c).addItem("Hub...");
	((Choice) c).addItem("Mail Alias...");
	((Choice) c).addItem("Page...");
	((Choice) c).addItem("Policy...");
	((Choice) c).addItem("Printer...");
	((Choice) c).addItem("Router...");
	((Choice) c).addItem("Switch...");
	((Choice) c).addItem("User...");
	return(c);
    }

    /**
     * The menu starts disabled with only its label, until ਛ puts a menu built from a source in its
     * place.
     */
    public Component createSelectedChoice() {
	Component c = (Component) new Choice();
	c.setFont((Font)Context.ټ("labelFont"));
	((Choice) c).addItem("Selected");
	c.disable();
	return(c);
    }

    public Component createViewChoice() {
	Component c = (Component) new Choice();
	c.setFont((Font)Context.ټ("labelFont"));
	((Choice) c).addItem("View");
	c.disable();
	return(c);
    }

    /**
     * Returns the SCCS_ID string.
     */
    public String getVersionId() {
        return (SCCS_ID);
    }
}
