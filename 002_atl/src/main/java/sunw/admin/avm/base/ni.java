package sunw.admin.avm.base;

public class ni
{
	private static final String VERSION =
		"@(#)SORT_ORDER.java 1.5 96/10/02 SMI";

	public static final ni _ੌ = new ni();
	public static final ni _੍ = new ni();

	private ni()
	{
	}

	// Get version name

	public String getVersion ()
	{
		return VERSION;
	}
}
