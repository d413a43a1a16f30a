package sunw.admin.avm.base;

import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Label;
import java.awt.Panel;

/**
 * The "Content Layout" page of the simple content manager properties
 * dialog (zc): shows the content as a table or as icons, and the icon spacing.
 * Written for this build from its callers.
 */
class ContentLayoutSection extends PropertySection {

    private zc owner;
    private CheckboxGroup group = new CheckboxGroup();
    private Checkbox table = new Checkbox("Table", group, true);
    private Checkbox icons = new Checkbox("Icons", group, false);
    private IntegerField spacing = new IntegerField(0, 4);

    ContentLayoutSection(zc owner) {
	this.owner = owner;
	initLayout();
	Panel view = new Panel();
	view.setLayout(new RowLayout(LayoutAlignment.ฤ, 5, 0));
	view.add(table);
	view.add(icons);
	add("Label", new Label("View as:"));
	add("Field", view);
	add("Label", new Label("Icon spacing:"));
	add("Field", spacing);
    }

    /**
     * 1 shows the table, 0 the icons.
     */
    public void Į(int flag) {
	group.setCurrent(flag == 1 ? table : icons);
    }

    public void į(int spacing) {
	this.spacing.setText(String.valueOf(spacing));
    }
}
