package atl.client.gui;

import atl.util.ke;
import atl.util.qk;

import java.applet.Applet;
import java.awt.Event;
import java.awt.Frame;

import sunw.admin.avm.base.di;
import sunw.admin.avm.base.ic;
import sunw.admin.avm.base.ButtonDialog;

/**
  * The dialog for setting you view attributes.  Used in
  * conjunction with the tc class.
  */
public class AttributeViewDialog extends ButtonDialog {
    private ic attributeList;
    private ATLTableViewPropertiesPipe attributes;
    private ContentManager window;
    private Applet applet;

    public AttributeViewDialog(Frame host, String name, boolean modal,
                               ContentManager treeWindow, Applet clientApplet) {
        super(host, name, modal, false, true, false);
        setResizable(true);

        attributeList = new ic("Hide Attributes", "Show Attributes");

        add("Center", attributeList);
        resize(450, 250);

        window = treeWindow;
        applet = clientApplet;
    }

    /**
     * Stores the pipe and refills the list from it at once. If the pipe is null the refill returns
     * early and the list keeps its old contents.
     */
    public void _̝(ATLTableViewPropertiesPipe attributes) {
        this.attributes = attributes;
        updateAttributeList();
    }

    public boolean action(Event event, Object arg) {
        // did the user press the apply button
        if (event.target == ę) {
            // no attributes
            if (attributes == null)
                return true;

            String[] displayable = attributeList.Ǔ();

            for (int i=0; i<displayable.length; i++)
                qk.৳("The displayable attributes are: " +
                                  displayable[i]);

            // An empty selection is refused. The dialog stays open and an error dialog appears, so
            // the pipe never receives zero attributes.
            if (displayable.length >= 1) {
                attributes._̢(displayable);
                // Runs only after the pipe holds the new set, so the view is refreshed with it.
                window.updateViewPrefs();
                window.updateSelections();

                hide();
            }
            else {
                String str = ke._̞(1, 1);
                String errorLabel = "VIEW ATTRIBUTE ERROR";
                DisplayInformationDialog.Ĵ(applet, str, errorLabel,
                    di.___56);
            }

            return true;
        }
        // did the user press the reset button?
        if (event.target == ě) {
           // Reset rebuilds the list from the pipe, dropping changes not yet applied. It then
           // falls through and returns false.
           updateAttributeList();
        }
        // did the user press the close button
        // remember that the close button is the cancel button
        else if (event.target == Ĝ) {
            hide();
            return true;
        }

        // Events not handled here return false so the base dialog can process them.
        return false;
    }

    /**
      * Set the viewable list from the device attributes to
      * initiatlize the dialog.
      */

    private void updateAttributeList() {
        // no attributes
        if (attributes == null)
            return;

        attributeList.Ǉ();

        attributeList.Ǌ(attributes._̟(false));

        attributeList.ǐ(attributes._̟(true));
    }

}
