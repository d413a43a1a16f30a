/*
 * A ButtonDialog holding a SortOrderPanel. refresh fills the panel from a TableSortPipe, and an
 * action from ę sends one or two sort keys back through sortBy. _ۢ sets the source and refreshes;
 * without a source, refresh and ę do nothing.
 */
package sunw.admin.avm.base;

import java.awt.Event;
import java.awt.Frame;

public class TableSortDialog extends ButtonDialog
{
	private static final String VERSION =
		"@(#)TableSortDialog.java 1.1 96/10/24 SMI";

	private SortOrderPanel sortPanel;
	private TableSortPipe source;

	public TableSortDialog(Frame f, String title, boolean modal)
	{
		super(f, "Sort", modal, false, true, false);
		setResizable(true);

		add("Center", sortPanel = new SortOrderPanel());
		resize(450, 250);
	}

	public void _ۢ(TableSortPipe source)
	{
		this.source = source;
		refresh();
	}

	public boolean action(Event evt, Object obj)
	{
		if (evt.target == ę) {
			if (source == null)
				return true;

			String[] sortables = sortPanel.Ǔ();
			// With no sortables the dialog stays open. With more than two, only the first two are
			// used, each with the order from ړ().
			if (sortables.length == 1) {
				source.sortBy(sortables[0], sortPanel.ړ());
				hide();
			} else if (sortables.length >= 2) {
				source.sortBy(sortables[0], sortPanel.ړ(),
				    sortables[1], sortPanel.ړ());
				hide();
			}
			return true;
		} else if (evt.target == ě) {
			refresh();
		} else if (evt.target == Ĝ) {
			hide();
			return true;
		}

		return false;
	}

	private void refresh()
	{
		if (source == null)
			return;

		sortPanel.Ǉ();
		sortPanel.Ǌ(source.आ(false));
		sortPanel.ǐ(source.आ(true));
		sortPanel.ڑ(source._ः());
	}

	public String getVersion()
	{
		return VERSION;
	}
}
