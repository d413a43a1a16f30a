package sunw.admin.avm.base;

import java.awt.Panel;

/**
 * To use this class, override the abstract methods.
 * The panel created by the subclass is cached under the applet name
 * and reused when the applet is started again.
 */

public abstract class PersistentApplet extends BannerApplet {

    private static final String VERSION_ID = "@(#)PersistentApplet.java 1.10 96/10/02 SMI";

    /**
     * The applet name is the cache key, so two instances of one class share an entry unless
     * setNameSuffix gives them different names.
     */
    private String appletName = new String(getClass().getName());
    private Panel panel;

    /**
     * getVersion
     * Gather the version up of this applet
     * @return String
     */
    public String getVersion() {
	return VERSION_ID;
    }

    /**
     * start
     * Reuses the panel of the cached applet, or creates a new panel
     * and caches this applet.
     */
    public void start() {
	// A non-null result is taken to be an earlier PersistentApplet stored under the same name;
	// anything else here fails the cast.
	PersistentApplet co = (PersistentApplet) Context.ټ(getAppletName());
	if (co != null) {
	    panel = co.getPanel();
	    if (panel != null) {
		// AWT removes a component from its old container when it is added to a new one, so the
		// panel moves here from the cached applet.
		add(panel);
		onRestored(co);
	    } else {
		// restart discards the entry and calls start again. The loop ends only once the lookup
		// stops returning an applet without a panel.
		restart();
	    }

	} else {
	    panel = createPanel();
	    add(panel);
	    // This instance is stored, so a later start under the same name reuses its panel through
	    // getPanel.
	    Context.ٷ(getAppletName(), this);
	}
    }

    /**
     * discard
     * Discard the context of this applet from the cache
     */
    public void discard() {
	Context.ٵ(getAppletName());
    }

    /**
     * restart
     * Discard the old applet and start a new session.
     */
    public void restart() {
	discard();
	start();
    }

    /**
     * setNameSuffix
     * Sets the applet name to the class name followed by the suffix
     * @param suffix the name suffix
     */
    public void setNameSuffix(String suffix) {
	// Takes effect only for lookups made after it, so call it before start.
	appletName = new String(getClass().getName()+suffix);
    }

    /**
     * getAppletName
     * Obtains the applet name
     * @return String
     */
    public String getAppletName() {
	return appletName;
    }

    /**
     * abstract createPanel
     * Create the panel of the applet the subclass defines.
     * @return Panel
     */
    protected abstract Panel createPanel();

    /**
     * onRestored
     * Called after the panel of the cached applet has been added.
     * @param c the cached applet
     */
    protected void onRestored(PersistentApplet c) {
    }

    /**
     * getPanel
     * Obtains the active panel of the component.
     * @return Panel panel
     */
    public Panel getPanel() {
	return panel;
    }
}
