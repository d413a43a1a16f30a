/*
 * Scrollable vertical stack of property sections, each shown under a TitleBar with its label,
 * inside a column-laid-out panel wrapped in a ComponentScroller. Three collections stay in step:
 * sections and sectionComponents hold the sections and their title bars at matching indexes, and
 * sectionMap finds a section's title bar. ʦ and ʤ update all three together. ʠ must be called
 * before ʦ, because each new title bar takes its font from the sheet.
 */
package sunw.admin.avm.base;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Point;
import java.awt.Scrollbar;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class id extends Panel {

    private static final String VERSION =
	"@(#)PropertyBookSectionsPanel.java 1.3 96/10/02 SMI";
    /**
     * The index of a section here equals the index of its title bar in sectionComponents, which
     * sectionLocation relies on.
     */
    private Vector sections = new Vector();
    private Vector sectionComponents = new Vector();
    private Hashtable sectionMap = new Hashtable();
    private Label titleLabel;
    private Panel sectionPanel;
    private ComponentScroller scroller;
    private PropertyBook sheet;

    public id() {
	titleLabel = new Label("Properties");

	setLayout(new BorderLayout());

	sectionPanel = new Panel();
	sectionPanel.setLayout(new ColumnLayout(LayoutAlignment.ษ));

	titleLabel.setFont(Context.ٹ("labelFont"));
	scroller = new ComponentScroller(sectionPanel);

	add("North", titleLabel);
	add("Center", scroller);
    }

    public void ʠ(PropertyBook sheet) {
	this.sheet = sheet;
    }

    public void ʦ(String label, PropertySection section) {
	TitleBar sectionLabel = new TitleBar(label);
	sectionLabel.setFont(sheet.ϩ());
	sectionMap.put(section, sectionLabel);
	sectionPanel.add(sectionLabel);
	sectionPanel.add(section);
	sections.addElement(section);
	sectionComponents.addElement(sectionLabel);
    }

    public void insertSection(String label, PropertySection section, PropertySection before) {
    }

    public PropertySection ʨ(int index) {
	Preconditions.Қ((index >= 0) && (index < sections.size()));
	return((PropertySection)sections.elementAt(index));
    }

    public Enumeration ʧ() {
	return sections.elements();
    }

    public void ʤ(PropertySection section) {
	TitleBar sectionLabel = (TitleBar)sectionMap.get(section);
	sectionMap.remove(section);
	sectionPanel.remove(sectionLabel);
	sectionPanel.remove(section);
	sections.removeElement(section);
	sectionComponents.removeElement(sectionLabel);
    }

    /**
     * Scrolls so that the title bar of section index is at the top: the panel moves up by the
     * bar's y, and the scrollbar, if there is one, is set to the same value. For example, a bar at
     * y 240 moves the panel to -240.
     */
    public void ʰ(int index) {
	Preconditions.Қ((index >= 0) && (index < sections.size()));
	Point p = sectionLocation(index);
	sectionPanel.move(0, -p.y);
	Scrollbar bar = scroller._َ();
	if (bar != null) {
	    bar.setValue(p.y);
	}
    }

    public int ʣ() {
	return sections.size();
    }

    public int ʢ(PropertySection section) {
	return sections.indexOf(section);
    }

    public void ʱ() {
	Enumeration e = sections.elements();
	while (e.hasMoreElements()) {
	    PropertySection section =
		(PropertySection)e.nextElement();
	    section.ҝ();
	}
    }

    public void ʥ() {
	Enumeration e = sections.elements();
	while (e.hasMoreElements()) {
	    PropertySection section =
		(PropertySection)e.nextElement();
	    section.Ҟ();
	}
    }

    public String getVersionString() {
	return(VERSION);
    }

    protected Point sectionLocation(int index) {
	Point p = ((Component)sectionComponents.elementAt(index)).location();
	return p;
    }

    protected PropertyBook getSheet() {
	return sheet;
    }
}
