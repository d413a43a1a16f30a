package sunw.admin.avm.base;

/**
 * An AvmApplet with a banner image and a home URL.
 * Written for this build from its callers (MonitorApplet, PersistentApplet,
 * ImageDialog, Util.showDocument).
 */
public class BannerApplet extends AvmApplet {

    private String homeUrl;

    public BannerApplet() {
	this(null, null);
    }

    public BannerApplet(String homeUrl, String imageName) {
	super(null, imageName);
	this.homeUrl = homeUrl;
    }

    public void ƛ(String homeUrl) {
	this.homeUrl = homeUrl;
    }

    public void Ɲ(String status) {
	setStatus(status);
    }

    /**
     * True when documents must open in a new window.
     */
    public boolean Ɯ() {
	return isLoaded();
    }
}
