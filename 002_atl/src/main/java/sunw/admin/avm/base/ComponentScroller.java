package sunw.admin.avm.base;

import java.awt.Component;
import java.awt.Dimension;

/**
 * A Scroller (li) that scrolls one component.
 * Written for this build from its callers.
 */
public class ComponentScroller extends li {

    private Component component;

    public ComponentScroller() {
	super();
    }

    public ComponentScroller(Component component) {
	this();
	ǔ(component);
    }

    /**
     * Sets the component to scroll.
     */
    public void ǔ(Component component) {
	if (this.component != null)
	    _਼.remove(this.component);
	this.component = component;
	if (component != null)
	    _਼.add(component);
	ك();
    }

    /**
     * Sizes the component to its preferred size and updates the scrollbars.
     */
    public void ك() {
	if (component != null) {
	    Dimension d = component.preferredSize();
	    component.resize(d.width, d.height);
	    component.validate();
	}
	invalidate();
	ى();
    }

    public void layout() {
	if (component != null)
	    component.resize(component.preferredSize());
	super.layout();
    }

    public void scrollTo(int x, int y) {
	if (component != null)
	    component.move(-x, -y);
    }

    public Dimension getContentSize() {
	if (component == null)
	    return new Dimension(0, 0);
	return component.preferredSize();
    }

    public Dimension preferredSize() {
	Dimension d = getContentSize();
	return new Dimension(d.width + 20, d.height + 20);
    }
}
