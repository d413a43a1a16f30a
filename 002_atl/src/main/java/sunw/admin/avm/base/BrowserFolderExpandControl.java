package sunw.admin.avm.base;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;

/**
 * The open/closed control drawn for a browser folder item.
 */
public class BrowserFolderExpandControl {
    private static final String SCCS_ID = "@(#)BrowserFolderExpandControl.java 1.6 96/10/02 SMI";

    /**
     * Copied from Browser's statics. They stay null, and are fetched again by the next control, if
     * no Browser has been constructed yet.
     */
    private static Image sharedOpenImage;
    private static Image sharedClosedImage;

    private BrowserFolder item;
    private Image openImage;
    private Image closedImage;

    /**
     * Construct an expand control for the given folder
     */
    public BrowserFolderExpandControl(BrowserFolder item) {
	this.item = item;
	loadImages();
    }

    /**
     * Draw the open or closed image at the item location
     */
    public void क(Graphics graphics) {
	Browser browser = item.Ո();

	Point drawPoint = item.Փ();
	if (item.ĩ()) {
	    graphics.drawImage(openImage, drawPoint.x,
						   drawPoint.y, browser);
	} else {
	    graphics.drawImage(closedImage, drawPoint.x,
						   drawPoint.y, browser);
	}
    }

    /**
     * Erase the item place in the given graphics
     */
    public void औ(Graphics graphics) {
	Point screenPoint = item.Փ();
	Dimension dim = ख();
	graphics.clearRect(screenPoint.x, screenPoint.y,
						 dim.width, dim.height);
    }

    /**
     * Get the image size (same for both states so we pick the
     * openImage).
     */
    public Dimension ख() {
	// Image.getWidth and getHeight return -1 while the size is not yet known, so this can be
	// negative before the image loads.
	return new Dimension(openImage.getWidth(item.Ո()),
					       openImage.getHeight(item.Ո()));
    }

    /**
     * Return true if the given point relative to the image
     * is within the bounds of this control.
     */
    public boolean ओ(Point point) {
	Point offset = item.Փ();
	Dimension dimension = ख();

	// The comparisons are strict, so edge pixels do not count. For example, with offset (10, 10)
	// and a 16x16 image, x from 11 to 25 hits, while 10 and 26 miss.
	if (point.x > offset.x &&
	    point.x < offset.x + dimension.width &&
	    point.y > offset.y &&
	    point.y < offset.y + dimension.height)
	    return true;
	else
	    return false;
    }

    /**
     * Return the version string
     */
    public String getVersionString() {
	return SCCS_ID;
    }

    /**
     * Load (but don't install) the images used for buttons
     */
    protected void loadImages() {
	if (sharedOpenImage == null)
	    sharedOpenImage = Browser.getImage5();

	if (sharedClosedImage == null)
	    sharedClosedImage = Browser.getImage4();

	openImage = sharedOpenImage;
	closedImage = sharedClosedImage;
    }

}
