package sunw.admin.avm.base;

/**
 * Type-safe set of the two etching styles.
 */
public class mb {

	private static final String VERSION = "@(#)ETCHING.java 1.6 96/10/02 SMI";

	/**
	 * These are the only two instances, so compare them with ==.
	 */
	public static final mb Ƌ = new mb();

	public static final mb ƌ = new mb();

	private mb() {
	}

	/**
	 * Returns the version string.
	 */
	public String getVersion() {
		return VERSION;
	}

}
