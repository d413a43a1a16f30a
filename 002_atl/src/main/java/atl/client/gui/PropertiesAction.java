package atl.client.gui;

import sunw.admin.avm.base.NamedValue;

/**
 * Action that shows the properties dialog of its target.
 */
public class PropertiesAction implements NamedValue {

    /**
     * Returns the string of the label displayed in the action menu.
     */
    public String ٿ() {
        // The action menu and the items menu use the same label.
        return "Properties...";
    }

    /**
     * Returns the label name to place in the items menu.
     */
    public String پ() {
        return "Properties...";
    }

    /**
     * Actually performs the properties action on the given target.
     */
    public void ڀ(Object target) { 
      	// Only a LibraryContentManager target opens the property book; any other target is ignored
      	// with no error.
      	if (target instanceof LibraryContentManager) {
            LibraryContentManager victim = (LibraryContentManager)target;
			victim.showLibPropertyBook();
		}
    }
}
