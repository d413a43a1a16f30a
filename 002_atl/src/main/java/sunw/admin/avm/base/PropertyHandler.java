/*
 * Interface with three string keys, the state methods refresh, apply, isModified and reset, and
 * NamedValue array exchange per identity string.
 */
package sunw.admin.avm.base;

public interface PropertyHandler {
	final static String	SELECTED = "selected";
	final static String	CREATE = "create";
	final static String	VIEW = "view";

public void				refresh();
public void				apply();
public boolean				isModified();
public void				reset();

public NamedValue[ ]			getItems(String identity);
public NamedValue[ ]			replaceItems(String identity, NamedValue[ ] items);
}
