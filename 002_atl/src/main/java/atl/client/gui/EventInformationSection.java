/*
 * Shows the fixed fields of one event as caption and value pairs in a form layout. The constructor
 * creates six empty value labels, each added right after its caption. Ć later pulls the event from
 * the owning EventPropertyBook and fills the labels through the setters. Severity and type codes
 * are turned into words along the way. The getters return whatever text the labels currently hold.
 */
package atl.client.gui;

import atl.event.EventConstants;
import atl.event.sb;
import atl.util.qk;

import java.awt.Font;
import java.awt.Label;
import java.util.Date;

import sunw.admin.avm.base.PropertySection;
import sunw.admin.avm.base.Context;
import sunw.admin.avm.base.FormLayout;

/**
Class EventInformationSection displays the static event information in a property book
section.
*/
class EventInformationSection extends PropertySection
  implements EventConstants
{
  private EventPropertyBook eventHolder;
  private Font labelFont;

  Label originatorField;
  Label timestampField;
  Label titleField;
  Label severityField;
  Label typeField;
  Label typeSpecificField;

  public EventInformationSection(EventPropertyBook eh)
  {
    eventHolder = eh;
    // The caption font is looked up by the labelFont key and shared by all six captions.
    labelFont = Context.ٹ("labelFont"); // grab from oi
    setLayout(new FormLayout()); // set to our type of layout

    Label label = new Label("Originator:");
    label.setFont(labelFont);
    // Each caption is added with the Label constraint just before its Field, so the order of the
    // add calls sets which value sits beside which caption.
    add("Label", label);
    originatorField = new Label();
    add("Field", originatorField);

    label = new Label("Timestamp:");
    label.setFont(labelFont);
    add("Label", label);
    timestampField = new Label();
    add("Field", timestampField);

    label = new Label("Title:");
    label.setFont(labelFont);
    add("Label", label);
    titleField = new Label();
    add("Field", titleField);

    label = new Label("Severity:");
    label.setFont(labelFont);
    add("Label", label);
    severityField = new Label();
    add("Field", severityField);

    label = new Label("Type:");
    label.setFont(labelFont);
    add("Label", label);
    typeField = new Label();
    add("Field", typeField);

    label = new Label("Type Specific Data:");
    label.setFont(labelFont);
    add("Label", label);
    typeSpecificField = new Label();
    add("Field", typeSpecificField);
  }

  public void Ć()
  {
    qk.৳("In EventInformationSection.initValues");
    sb er;

    // When there is no event data, the fields keep their previous text.
    if ((er = eventHolder.___19()) == null) {
      qk.৲("Missing event data");
      return;
    }
    setOriginator(er.getOriginator());
    // Ƈ() is passed to Date(long), which treats it as milliseconds since the epoch. The date is
    // then formatted for the default locale.
    setTimestamp((new Date(er.Ƈ())).toLocaleString());
    setTitle(er.getTitle());

    // Severity codes
    switch (er.getSeverity()) {
    // A severity outside 0 to 2 matches no case and leaves the previous severity text unchanged.
    case 0:
      setSeverity("Information");
      break;
    case 1:
      setSeverity("Warning");
      break;
    case 2:
      setSeverity("Failure");
      break;
    }

    // Type codes
    switch (er.getType()) {
    // Type codes work the same way: any value other than 0, 1 or 2 leaves the type field as it
    // was.
    case 0:
      setType("Device");
      break;
    case 1:
      setType("Operation");
      break;
    case 2:
      setType("System");
      break;
    }
    
    setTypeSpecificData(er.getTypeSpecificData());
  }

  public String getOriginator()
  {
    return originatorField.getText();
  }

  public void setOriginator(String s)
  {
    originatorField.setText(s);
  }

  public String getTimestamp()
  {
    return timestampField.getText();
  }

  public void setTimestamp(String s)
  {
    timestampField.setText(s);
  }

  public String getTitle()
  {
    return titleField.getText();
  }

  public void setTitle(String s)
  {
    titleField.setText(s);
  }

  public String getSeverity()
  {
    return severityField.getText();
  }

  public void setSeverity(String s)
  {
    severityField.setText(s);
  }

  public String getType()
  {
    return typeField.getText();
  }

  public void setType(String s)
  {
    typeField.setText(s);
  }

  public String getTypeSpecificData()
  {
    return typeSpecificField.getText();
  }

  public void setTypeSpecificData(String s)
  {
    typeSpecificField.setText(s);
  }
  
}
