package sunw.admin.avm.base;

import java.awt.Insets;

public abstract class PropertySection extends InsetPanel {

	private static final String	VERSION_ID = "@(#)PropertySection.java 1.7 96/10/02 SMI";

/**
 * FormLayout with 5-pixel insets on every side. A subclass that overrides this must set its own
 * layout.
 */
public void				initLayout() {
							setLayout(new FormLayout());
							घ(new Insets(5, 5, 5, 5));
	}	
/**
 * All hooks are no-ops, so subclasses override only the ones they need.
 */
public void				onShow() {}
public void				onHide() {}

/**
 * Refreshes the values shown (written for this build from its caller id).
 */
public void				ҝ() {}
/**
 * Resets the values shown (written for this build from its caller id).
 */
public void				Ҟ() {}
/**
 * Applies the values shown (the book's OK; written for this build from ViewModePanel).
 */
public void				applyView() {}

public String				getVersion() { return VERSION_ID; }

}
