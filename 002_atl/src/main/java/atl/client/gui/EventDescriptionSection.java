/*
 * A property-book section showing one event's description in a left-aligned label, filled from the
 * event its EventPropertyBook returns.
 */
package atl.client.gui;

import atl.event.sb;
import atl.util.qk;

import java.awt.FlowLayout;
import java.awt.Label;

import sunw.admin.avm.base.PropertySection;

class EventDescriptionSection
    extends PropertySection {

    Label textLabel;

    private EventPropertyBook source;

    public EventDescriptionSection(EventPropertyBook source) {
        this.source = source;
        setLayout(new FlowLayout(FlowLayout.LEFT));
	add(textLabel = new Label());
    }

    /**
     * When source.___19() is null, the label keeps its old text and the absence is reported
     * through qk.৲.
     */
    public void ਇ() {
        qk.৳("In EventDescriptionSection.initValues");
        sb event;
        if ((event = source.___19()) != null) 
	    setText(event.getDescription());
	else
            qk.৲("Missing event data");
    }

    public String getText() {
	return textLabel.getText();
    }

    public void setText(String description) {
	textLabel.setText(description);
    }

}
