package sunw.admin.avm.help;

import java.applet.Applet;
import java.awt.Component;
import java.io.IOException;
import java.net.URL;

import sunw.admin.avm.base.Util;

/**
 * Finds the help page of a class: help/<class name>.html relative to
 * the code base of the applet holding the component, if it can be read.
 *
 * Written for this build from its caller (Help).
 */
class HelpLocator {

    private Component component;

    HelpLocator(Component component) {
        this.component = component;
    }

    URL Ĳ(String className) {
        Applet applet = Util._ં(component);
        if (applet == null)
            return null;
        try {
            URL url = new URL(applet.getCodeBase(), "help/" + className + ".html");
            url.openStream().close();
            return url;
        } catch (IOException e) {
            return null;
        }
    }
}
