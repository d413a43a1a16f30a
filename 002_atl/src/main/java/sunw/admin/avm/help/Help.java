/*
 * Sends a help URL for a component to Util.ੴ, using static settings shared by all callers. A URL
 * set through ɭ is used outright. Otherwise ɰ starts from parentComponent, or from source when
 * none is set, and tries each component's class and superclasses, then moves up the container
 * chain. It takes the first URL that HelpLocator.Ĳ yields for a class name.
 */
package sunw.admin.avm.help;

import java.awt.Component;
import java.net.URL;

import sunw.admin.avm.base.Util;

/**
 * All help request flows through this class.
 *
 */

public class Help {

    private final static String VERSION_ID =
        "@(#)Help.java 1.7 96/11/15 ACME";

    private static String browserName;
    private static String helpUrl;
    private static Component parentComponent = null;

    public String getVersion() {
	return VERSION_ID;
    }

    private Help() {
		browserName = "AvmHelp";
    }

    public static void ɰ(Component source) {
		if (helpUrl != null) { // complete URL passed in . 
			try {
			    Util.ੴ(helpUrl, browserName, source);
			    return;
			} catch (Exception e) {
			    return;
			}
		}
		Component container;

		if (parentComponent != null) {
			container = parentComponent;
		} else {
		    container = source;
		}

		HelpLocator helpFinder = new HelpLocator(container);

		while (container != null) {
			Class c = container.getClass();
			while (c != null) {
			    URL url = helpFinder.Ĳ(c.getName());
			    if (url != null) {
    				try {
    				    Util.ੴ(url.toExternalForm(), "AvmHelp", source);
					return;
					} catch (Exception e) {
						return;
					}
			    }
			    c = c.getSuperclass();
			}
			container = container.getParent();
		}

    }

    public static void ɭ(String url) {
		helpUrl = url;
    }
	
    public static void ɯ(String name) {
		browserName = name;
    }

    public static void setParentComponent(Component c) {
		parentComponent = c;
    }

}
