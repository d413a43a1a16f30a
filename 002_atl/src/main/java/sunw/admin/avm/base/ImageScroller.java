package sunw.admin.avm.base;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Scrollbar;

/**
 * Scrollable view of an image.
 */
public class ImageScroller extends li {

    /**
     * Offscreen image.
     */
    private Image image;

    /**
     * Size of offscreen image
     */
    private Dimension imageSize = new Dimension();

    //
    // SCCS version string
    //
    private static final String SCCS_ID = "@(#)ImageScroller.java 1.12 96/11/13 SMI";

    /**
     * Construct a scroller showing the given image.
     */
    public ImageScroller(Image image) {
	super();

	setImage(image);
    }

    /**
     * Scroll to the given point.
     */
    public void scrollTo(int x, int y) {
	Scrollbar scrollbar = null;

	// Either scrollbar may be null; a missing one is simply not moved.
	if ((scrollbar = _َ()) != null)
	    scrollbar.setValue(y);
	if ((scrollbar = ل()) != null)
	    scrollbar.setValue(x);

	repaint();
    }

    /**
     * Return the preferred size.
     */
    public Dimension getContentSize() {
	return preferredSize();
    }

    /**
     * Prefer the dimension as returned by
     * minimumSize().
     */
    public Dimension preferredSize() {
	return minimumSize();
    }

    /**
     * Return the image being shown.
     */
    public Image getImage() {
	return image;
    }

    /**
     * The image size plus a small border.
     */
    public Dimension minimumSize() {
	// The 4 extra pixels give a border; the size is wrong while the image's dimensions are still
	// -1.
	return
	    new Dimension(image.getWidth(this) + 4,
			  image.getHeight(this) + 4);
    }

    /*
     * real image on the surface
     */
    public void paint(Graphics graphics) {
	super.paint(graphics);
	// Negating the scroll values shifts the image so that the scrolled-to point lands at the
	// canvas origin. A value of 30 draws the image at -30, so column 30 appears at the left edge.
	Graphics g = ف().getGraphics();
        g.drawImage(image,
					  -ل().getValue(),
					  -_َ().getValue(), this);
	// The Graphics came from getGraphics, so it is released here after drawing.
	g.dispose();
    }

    /*
     * hold off repainting while the image is actually being altered...
     */
    public synchronized void setImage(Image image) {
	this.image = image;
	Util.ઇ(this, image);

	Component component = ف();
	Dimension oldSize = component.size();
	Graphics graphics = component.getGraphics();

	// calculate the new area
	Dimension newSize =
	    new Dimension(image.getWidth(this),
			  image.getHeight(this));

	// clear only if the image shrank
	boolean clearExposedArea;
	// The old area is cleared whenever the image shrinks in either direction. Going from 200x100
	// to 180x120 clears the old 200x100 area. imageSize starts at 0x0, so the first image never
	// clears anything.
	if ((imageSize != null) &&
	    ((imageSize.width <= newSize.width) &&
	     (imageSize.height <= newSize.height)))
	    clearExposedArea = false;
	else
	    clearExposedArea = true;

	// clear the image based exposed area...
	if ((graphics != null) && clearExposedArea)
	    graphics.clearRect(0, 0, imageSize.width,
							imageSize.height);

	// reset the image size
	imageSize.width = newSize.width;
	// imageSize is updated only after the clear, because the clear needs the old size.
	imageSize.height = newSize.height;

	repaint();
    }

    /**
     * Get SCCS version string
     */
    public String getVersionString() {
	return SCCS_ID;
    }

}
