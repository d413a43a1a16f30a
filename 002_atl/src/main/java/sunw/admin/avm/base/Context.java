/*
 * Holds program-wide UI settings and resources in static tables. Defaults are filled once at class
 * load. Overrides stored with ٷ shadow those defaults in ټ. Named Hashtables are registered with
 * ٻ, and images are cached by URL. Font and color lookups are typed views of ټ, and the image
 * loaders resolve names against the applet code base before going through the cache.
 */
package sunw.admin.avm.base;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Panel;
import java.awt.Toolkit;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Hashtable;

public final class Context {

	private static final String	VERSION_ID = "@(#)Context.java 1.18 97/02/18 SMI";
	/**
	 * Keyed by absolute URL; nothing in this class removes entries, so each image stays cached for
	 * the life of the class.
	 */
	private static Hashtable	imageCache = new Hashtable();
	private static Hashtable	contexts = new Hashtable();
	private static Hashtable	defaults = new Hashtable();
	/**
	 * Overrides; a key present here hides the same key in defaults until ٵ removes it.
	 */
	private static Hashtable	values = new Hashtable();

static {
	String	family = "Dialog";

	defaults.put("labelFont", new Font(family, Font.BOLD, 12));
	defaults.put("plainFont", new Font(family, Font.PLAIN, 12));
	defaults.put("headerFont", new Font(family, Font.BOLD, 12));
	defaults.put("listFont", new Font(family, Font.BOLD, 12));
	defaults.put("queryFont", new Font(family, Font.PLAIN, 10));
	defaults.put("queryDelimiterFont", new Font(family, Font.BOLD, 14));
	defaults.put("terminalFont", new Font(family, Font.PLAIN, 12));
	defaults.put("titleFont", new Font(family, Font.BOLD, 14));
	defaults.put("textFont", new Font(family, Font.BOLD, 12));
	defaults.put("sectionFont", new Font(family, Font.ITALIC, 14));

	defaults.put("fixedFont", new Font("Courier", Font.PLAIN, 12));

	defaults.put("foreground", Color.black);
	defaults.put("titleForeground", Color.white);
	defaults.put("background", Color.gray);
	defaults.put("titleBackground", Color.blue);

	defaults.put("linkInactive", new Color(0x0000EE));
	defaults.put("linkActive", Color.red);

	String javaVersion = "1.0";

	// If adding a Dialog to a Panel throws IllegalArgumentException, javaVersion is stored as
	// "1.1"; otherwise it stays "1.0".
	try {
		new Panel().add(new Dialog(new Frame(), false));
	} catch (IllegalArgumentException ex) {
		javaVersion = "1.1";
	}
	defaults.put("javaVersion", javaVersion);
}

private					Context() {}

public String				getVersion() { return VERSION_ID; }

public static void			ٻ(String key, Hashtable data) {
							contexts.put(key, data);
}
public static Hashtable			ٸ(String key) {
							return (Hashtable) contexts.get(key);
}

public static void			ٷ(Object key, Object value) {
							values.put(key, value);
}
/**
 * Looks in values first and falls back to defaults, e.g. after ٷ("foreground", Color.white) this
 * returns white, and after ٵ("foreground") black again.
 */
public static Object			ټ(Object key) {
							Object	value = values.get(key);

							if (value != null)
								return value;
							return defaults.get(key);
}
public static void			ٵ(Object key) {
							values.remove(key);
}
/**
 * Throws ClassCastException if the key maps to something other than a Font, such as "foreground".
 */
public static Font			ٹ(String fontId) {
							return (Font) ټ(fontId);
}
public static Color			ٶ(String colorId) {
							return (Color) ټ(colorId);
}
public static Image			getImage(URL base, String href, Component component)
								throws MalformedURLException {
							return getImage(new URL(base, href), component);
}
/**
 * Only the first request for a URL creates the Image and passes it to Util.ઇ; later requests
 * return that same Image whatever component they give.
 */
public static Image			getImage(URL url, Component component) {
							Image	image = (Image) imageCache.get(url);

							if (image == null) {
								image = Toolkit.getDefaultToolkit().getImage(url);
								Util.ઇ(component, image);
								imageCache.put(url, image);
							}
							return image;
}
/**
 * Without an applet the name must be an absolute URL, because new URL(null, name) cannot resolve a
 * relative one and throws MalformedURLException.
 */
public static Image			ٽ(String name, Component component) throws MalformedURLException {
							Applet		applet = Util._ં(component);
							URL			url = null;

							if (applet != null)
								url = new URL(applet.getCodeBase(), name);
							else
								url = new URL(null, name);
							return getImage(url, component);
}
}
