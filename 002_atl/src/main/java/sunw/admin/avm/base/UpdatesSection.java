package sunw.admin.avm.base;

import java.awt.Label;

/**
 * The "Updates" page of the content manager properties dialog (eh).
 * Written for this build from its callers.
 */
class UpdatesSection extends PropertySection {

    private eh owner;

    UpdatesSection(eh owner) {
	this.owner = owner;
	initLayout();
	add("Label", new Label("Updates:"));
	add("Field", new Label("as the data changes"));
    }
}
