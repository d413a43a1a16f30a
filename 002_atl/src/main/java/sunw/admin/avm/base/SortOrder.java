/*
 * Two constants, _ੌ and _੍, compared by identity; the private constructor means no other instance
 * can be made.
 */
package sunw.admin.avm.base;

public class SortOrder
{
	private static final String VERSION =
		"@(#)SORT_ORDER.java 1.5 96/10/02 SMI";

	public static final SortOrder _ੌ = new SortOrder();
	public static final SortOrder _੍ = new SortOrder();

	private SortOrder()
	{
	}

	// Get version name

	public String getVersion ()
	{
		return VERSION;
	}
}
