package sunw.admin.avm.base;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.util.Hashtable;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

/**
 * For managing state information about tile-like objects that can be
 * laid out and displayed, selected and queried for selections.  The
 * abstract ContentPanel extends Panel with methods for keeping
 * track of selection state, named selections, subcomponent selections,
 * and content layout.
 */
public abstract class gb
    extends InsetPanel
    implements SelectableItem, Observer {
    static private final String         VERSION = "@(#)ContentManager.java 1.4 97/02/18 SMI";
    
    private Component northComponent;
    private Component centerComponent;
    private boolean selected = false;
    private int borderWidth = 2;
    private ChangeSource changeSource = new ChangeSource();
    private Hashtable namedSelections = new Hashtable();

    public gb() {
        super();
        setLayout(new BorderLayout());
        घ(new Insets(2, 2, 2, 2));
    }

    /**
     * Creates new ContentPanel with <code>newLabel</code> as
     * the north component.
     */
    public gb(Component newLabel) {
        this();
        setNorthComponent(newLabel);
    }

    /**
     * Creates new ContentPanel with <code>title</code> as
     * the north component.  Only used when there is no center
     * component.
     *
     * @param	title	Label for panel north component
     */
    public gb(String title) {
        this();
        setNorthComponent(new yc(title));
    }

    /**
     * Creates new ContentPanel with <code>title</code> as
     * the north component and with <code>center</code> in
     * the center of this panel.
     *
     * @param	title	Label for panel north component
     * @param	center	The panel's main component
     */
    public gb(String title, Component center) {
        this(title);
        setCenterComponent(center);
    }

    /**
     * Returns label of the panel.
     *
     * @return	Component which identifies this panel
     */
    public Component getNorthComponent() {
        return northComponent;
    }

    /**
     * Returns center component of panel.
     *
     * @return	Main component of this panel
     */
    public Component getCenterComponent() {
        return centerComponent;
    }

    /**
     * Sets the center component of the panel.
     *
     * @param	center	Main component of this panel
     */
    public void setCenterComponent(Component center) {
        if (center != this.centerComponent) {
            if (this.centerComponent != null) {
                remove(this.centerComponent);
            }
            this.centerComponent = center;
            add("Center", center);
        }
        validate();
    }

    /**
     * Sets the north component of the panel.
     *
     * @param	northComponent	Component which identifies this panel
     */
    public void setNorthComponent(Component northComponent) {
        if (northComponent != this.northComponent) {
            if (this.northComponent != null) {
                this.remove(this.northComponent);
            }
            this.northComponent = northComponent;
            add("North", northComponent);
        }
        validate();
    }

    /**
     * Selects the panel.  Subclasses can override to add
     * any special-purpose selection information or actions.
     */
    public void Х() {
        selected = true;
        repaint();
    }

    /**
     * De-selects the panel.  Subclasses can override to add
     * any special-purpose selection information or actions.
     */
    public void Т() {
        selected = false;
        repaint();

        setChanged();
        notifyObservers("deselect");
    }

    /**
     * Returns true if the receiver is considered to be 'selected', false otherwise.
     *
     * @return	true if this panel is selected
     */
    public boolean С() {
        return selected;
    }

    /**
     * Toggles selected state.
     */
    public void toggleSelected() {
        selected = !selected;
        repaint();
    }

    /**
     * For returning saved selections.
     */
    public NamedValue[] Ц(String tag) {
        return (NamedValue[])namedSelections.get(tag);
    }

    /**
     * Saves selections under <code>tag</code>, or removes them when
     * <code>selections</code> is null.  Returns the old, replaced
     * selections, or null if there were none.
     */
    public NamedValue[] У(String tag, NamedValue[] selections) {
        if (selections == null) {
            return (NamedValue[])namedSelections.remove(tag);
        } else {
            // Returns old selections at <name> or null.
            return (NamedValue[])namedSelections.put(tag, selections);
        }
    }

    /**
     * Layout content components. All subclasses
     * have to implement this method.
     */
    public void layoutContent() {}

    /**
     * Restore original selection state (just before
     * the changes are applied.)
     */
    public void refresh() {}

    /**
     * Compute the the correct initial values for all the components.
     * Convert the value to the corresponding strings and  
     * set text fields to their initial values.
     * All subclasses have to implement this method.
     */
    public void initialize() {}

    /**
     * Set the values of the components to reset values.
     * All subclasses have to implement this method.
     */
    public void reset() {}

    /**
     * Paints the selection border when the panel is selected.
     */
    public void paint(Graphics g) {
        if (selected) {
            Dimension dim = size();
            g.setColor(Color.black);

            for (int i = 0; i < borderWidth; i++) {
                g.drawRect(i, i, dim.width - 2 * i - 1, dim.height - 2 * i - 1);
            }
        }
    } // paint(Graphics)

    /**
     * Handles the selection of the panel.
     */
    public boolean handleEvent(Event evt) {
        if (evt.id == Event.MOUSE_DOWN) {
            if (northComponent instanceof yc && northComponent.isVisible()) {
                Rectangle r = northComponent.bounds();
                if (!С() && r.inside(evt.x, evt.y)) {
                    evt.arg = this;
                    deliverEvent(new ControlBase(this, evt, 1));
                }
                return true;
            }
        } // evt.MOUSE_DOWN
        return super.handleEvent(evt);
    }

    /**
     * Added to plug in Observable functionality.
     */
    public void addObserver(Observer observer) {
        changeSource.addObserver(observer);
    }

    public void removeObserver(Observer observer) {
        changeSource.deleteObserver(observer);
    }

    public void notifyObservers() {
        changeSource.notifyObservers();
    }

    public void notifyObservers(Object arg) {
        changeSource.notifyObservers(arg);
    }

    public void removeAllObservers() {
        changeSource.deleteObservers();
    }

    /**
     * Indicates that this object has changed.
     */
    public void setChanged() {
        changeSource.setChanged();
    }

    /**
     * Indicates that this object has no longer changed.
     */
    public void clearChanged() {
        changeSource.clearChanged();
    }

    // The members below were written for this build from their callers
    // (TableDataContentManager, SimpleContentManager and the client's
    // content managers and views).

    /**
     * The data shown by the contents; each content observes it.
     */
    protected jj z;
    private Vector contents = new Vector();
    private Component content;

    /**
     * Adds a content (a view of the data).
     */
    public void Ō(Component c) {
        if (!contents.contains(c)) {
            contents.addElement(c);
            if (z != null && c instanceof Observer)
                z.addObserver((Observer)c);
        }
    }

    /**
     * Removes a content.
     */
    public void ņ(Component c) {
        contents.removeElement(c);
        if (z != null && c instanceof Observer)
            z.deleteObserver((Observer)c);
        if (content == c) {
            remove(c);
            content = null;
            centerComponent = null;
        }
    }

    /**
     * Shows a content in the center of the panel.
     */
    public void Ł(Component c) {
        content = c;
        setCenterComponent(c);
    }

    /**
     * Returns the content shown.
     */
    public Component ō() {
        return content;
    }

    /**
     * Lets go of the data: the contents stop observing it.
     */
    public void Ŀ() {
        if (z != null)
            for (int i = 0; i < contents.size(); i++)
                if (contents.elementAt(i) instanceof Observer)
                    z.deleteObserver((Observer)contents.elementAt(i));
        z = null;
    }

    /**
     * Shows new data: the contents observe it and are told.
     */
    public void ň(jj data) {
        Ŀ();
        z = data;
        if (z == null)
            return;
        for (int i = 0; i < contents.size(); i++)
            if (contents.elementAt(i) instanceof Observer)
                z.addObserver((Observer)contents.elementAt(i));
        z.ଝ();
    }

    /**
     * Shows the properties of the selection; subclasses do the work.
     */
    public void ł() {
    }

    /**
     * Shows the filter dialog; subclasses do the work.
     */
    public void Ň() {
    }

    /**
     * Shows the sort dialog; subclasses do the work.
     */
    public void ń() {
    }

    /**
     * Shows the display dialog; subclasses do the work.
     */
    public void Ņ() {
    }

    public String getVersion() {
        return VERSION;
    }

    /**
     * This method is called whenever the observed object is changed. An
     * application calls an <tt>Observable</tt> object's
     * <code>notifyObservers</code> method to have all the object's
     * observers notified of the change.
     *
     * @param   o     the observable object.
     * @param   arg   an argument passed to the <code>notifyObservers</code>
     *                 method.
     */
    public abstract void update(Observable o, Object arg);
}
