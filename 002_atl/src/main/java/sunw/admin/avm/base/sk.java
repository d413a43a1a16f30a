package sunw.admin.avm.base;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Event;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;

/**
 * Provide a UI for defining and editing new selection criteria.
 */
public class sk extends Dialog {
    // SCCS version string
    private static final String SCCS_ID = "@(#)SelectionMethodDialog.java 1.8 96/10/02 SMI";

    // Criteria panel
    private QueryBuilder criteriaPanel;

    // Buttons and stuff
    private Panel buttonPanel;

    // Dialog mode
    private int mode;

    // Text labels, etc..
    public Label messageLabel;

    // General information and buttons
    public TextField nameField;
    public TextField descriptionField;
    public Button okButton;
    public Button cancelButton;
    public Button helpButton;

    /**
     * Constructor: basic, using mode 0.
     */
    public sk(Frame frame, String title,
						 QuerySpace controller) {
      this(frame, title, controller, 0);
    }

    /**
     * Constructor: full.
     */
    public sk(Frame frame, String title,
						 QuerySpace controller,
						 int mode) {
	super(frame, title, true);
	this.mode = mode;
	setLayout(new BorderLayout());

	// Top area
	InsetPanel top = new InsetPanel();
	top.घ(new Insets(8, 8, 4, 8));
	top.setLayout(new BorderLayout());

	Container tmp = new Panel();
	GridBagLayout layout = new GridBagLayout();
	GridBagConstraints gbc = new GridBagConstraints();
	gbc.fill = GridBagConstraints.BOTH;
	gbc.weightx = 1.0;
	tmp.setLayout(layout);

	Label label = new Label("Name:", Label.RIGHT);
	layout.setConstraints(label, gbc);
	tmp.add(label);

	nameField = new TextField(20);
	layout.setConstraints(nameField, gbc);
	tmp.add(nameField);

	messageLabel = new Label("                                                ");
	gbc.gridwidth = GridBagConstraints.REMAINDER;
	gbc.fill = GridBagConstraints.BOTH;
	layout.setConstraints(messageLabel, gbc);
	tmp.add(messageLabel);

	Label descriptionLabel = new Label("Description:",
						     Label.RIGHT);
	gbc.gridwidth = 1;
	layout.setConstraints(descriptionLabel, gbc);
	tmp.add(descriptionLabel);

	descriptionField = new TextField(64);
	gbc.gridwidth = GridBagConstraints.REMAINDER;
	layout.setConstraints(descriptionField, gbc);
	tmp.add(descriptionField);

	top.add("North", tmp);

	// Criteria area
	criteriaPanel = new QueryBuilder(controller, "Criteria", mode);
	top.add("Center", criteriaPanel);

	// Buttons
	InsetPanel buttonsPanel = new InsetPanel();
	buttonsPanel.घ(new Insets(6, 0, 0, 0));
	buttonsPanel.setLayout(new BorderLayout());
	buttonsPanel.add("North",
				  new db(3,
						  mb.Ƌ));

	buttonPanel = new Panel();
	buttonPanel.setLayout(new m());
	okButton = Util.અ("Ok");
	cancelButton = Util.અ("Cancel");
	helpButton = Util.અ("Help");
	buttonPanel.add(okButton);
	buttonPanel.add(cancelButton);
	buttonPanel.add(helpButton);

	buttonsPanel.add("Center", buttonPanel);
	top.add("South", buttonsPanel);
	add("Center", top);
    }

    /**
     * Clear all of the UI fields in the dialog
     */
    public void clearFields() {
	nameField.setText("");
	descriptionField.setText("");
	messageLabel.setText("");
	criteriaPanel.Ҥ();
    }

    /**
     * Return the criteria panel
     */
    public QueryBuilder getCriteriaPanel() {
	return criteriaPanel;
    }

    /**
     * Pass button actions on to the parent
     */
    public boolean action(Event event, Object what) {
	if (event.target instanceof Button) {
	    return getParent().postEvent(event);
	}

	return false;
    }

    /**
     * Get the current selection criteria from the user
     */
    public synchronized Object[] getCriteriaValues() {
        return criteriaPanel.ң();
    }

    /**
     * Get SCCS version string
     */
    public String getVersionString() {
        return SCCS_ID;
    }

}
