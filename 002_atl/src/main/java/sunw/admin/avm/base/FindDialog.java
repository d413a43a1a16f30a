/*
 * Builds a non-modal search dialog with two radio choices (search for text or for objects), a
 * criteria list, and a row of Find, Find Next, Cancel and Help buttons. The criteria list is a
 * QueryBuilder made from the QuerySpace and mode passed to the constructor. Button presses are not
 * handled here but reposted to the dialog's parent. The radio choices only enable or disable the
 * text field. reset() puts the radio buttons, text field and criteria back to their starting
 * state.
 */
package sunw.admin.avm.base;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Event;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.TextField;

public class FindDialog extends Dialog {

  private CheckboxGroup group;
  private QueryBuilder criteria;
  private Panel buttonPanel;
  /**
   * Taken from the constructor's type argument and passed unchanged to the QueryBuilder; the
   * three-argument constructor uses 0.
   */
  private int mode;

  		// Radio buttons to select text or objects search
  public Checkbox textCheck;
  public Checkbox objectsCheck;
  public TextField textField;

  // Buttons
  public Button findButton;
  public Button findNextButton;
  public Button cancelButton;
  public Button helpButton;

  private static final String VERSION_ID =
		"@(#)FindDialog.java 1.10 96/10/02 SMI";

  public FindDialog(Frame parent, String title, QuerySpace qs) {
    this(parent, title, qs, 0);
  }

  //
  // Constructor
  public FindDialog(Frame parent, String title, QuerySpace qs, int type) {

    // The false argument makes the dialog non-modal.
    super(parent, title, false);

    mode = type;
    setLayout(new BorderLayout());

    // Draw and populate our components

    InsetPanel container = new InsetPanel();
    container.घ(new Insets(8, 8, 4, 8));
    container.setLayout(new BorderLayout());

    // Search for text row

    Container panel = new Panel();
    panel.setLayout(new BorderLayout());

    Container w2 = new Panel();
    w2.setLayout(new BorderLayout());

    group = new CheckboxGroup();
    textCheck = new Checkbox("Text:", group, false);
    textField = new TextField(40);
    // The text field starts disabled because Objects is the preselected choice; action() enables
    // it only when the Text choice is picked.
    textField.disable();

    Container w1 = new Panel();
    w1.setLayout(new BorderLayout());
    w1.add("West", textField);

    w2.add("West", textCheck);
    w2.add("Center", w1);

    panel.add("North", w2);

    // Search for object/all elements row

    w2 = new Panel();
    w2.setLayout(new BorderLayout());

    // Both checkboxes share one CheckboxGroup, so at most one is checked, and this one starts
    // selected.
    objectsCheck = new Checkbox("Objects", group, true);
    w2.add("West", objectsCheck);

    panel.add("South", w2);
    container.add("North", panel);

    // Criteria list

    criteria = new QueryBuilder(qs, "Criteria", mode);
    container.add("Center", criteria);

    // Button panel

    InsetPanel bottomBox = new InsetPanel();
    bottomBox.घ(new Insets(6, 0, 0, 0));
    bottomBox.setLayout(new BorderLayout());
    bottomBox.add("North", new db(3, mb.Ƌ));

    buttonPanel = new Panel();
    buttonPanel.setLayout(new m());

    findButton = Util.અ("Find");
    findNextButton = Util.અ("Find Next");
    cancelButton = Util.અ("Cancel");
    helpButton = Util.અ("Help");

    // Add buttons to button panel

    buttonPanel.add(findButton);
    buttonPanel.add(findNextButton);
    buttonPanel.add(cancelButton);
    buttonPanel.add(helpButton);

    bottomBox.add("Center", buttonPanel);
    container.add("South", bottomBox);
    add("Center", container);
  }


  // Reset text and criteria list
  public void reset() {

		// Reset text

		textField.setText("");
		textField.disable();
		textCheck.setState(false);
		// These three calls restore the same state the constructor sets up: empty, disabled text
		// field with Objects selected.
		objectsCheck.setState(true);

		// Reset criteria

		criteria.Ҥ();
  }
  
  // Return criteria object so it can be associated with an object
  public QueryBuilder getCriteria() {
    return criteria;
  }

  // Handle events
  public boolean action(Event evt, Object o) {

    if (evt.target instanceof Button) {
      // Every button press is reposted to the parent window, and its result is returned, so the
      // owner decides what Find, Cancel or Help do.
      return getParent().postEvent(evt);
    }
    // Choosing Text unlocks the field for typing, and choosing Objects locks it again; the typed
    // text is left as it is.
    if (evt.target == textCheck) {
        textField.enable();
        return true;
    }
    if (evt.target == objectsCheck) {
        textField.disable();
      return true;
    }
    return false;
  }

  public String getVersion() {
    return VERSION_ID;
  }

  /**
   * Gets the current values of the criteria.
   */
  public synchronized Object[] getCriteriaValues() {
    return criteria.ң();
  }

}
