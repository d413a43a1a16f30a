package sunw.admin.avm.base;

/**
 * A selectable item that keeps named lists of commands (NamedValue), e.g. the
 * commands for its "view" and for its "selected" state.
 * Written for this build from its callers (Selector, Icon, ContentPanel,
 * BrowserItem, TitleMenuBar).
 */
public interface SelectableItem {

    boolean				С();		// is selected
    void				Х();		// select
    void				Т();		// deselect
    NamedValue[]				Ц(String key);	// the commands kept under key
    NamedValue[]				У(String key, NamedValue[] items);	// keep (or with null remove) them, returns the old ones
}
