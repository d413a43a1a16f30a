package sunw.admin.avm.base;

import java.awt.Canvas;
import java.awt.Graphics;
import java.awt.Image;

public 
class zb extends Canvas
{
    private Image		image;

    /** SCCS identification string. */
    private static final String	SCCS_ID =
	"@(#)ImageCanvas.java 1.11 96/10/02 SMI";

    public
    zb(Image image)
    {
	super();

	setImage(image);
    }

    //
    // Public methods
    //

    public Image
    getImage()
    {
	return image;
    }

    public synchronized void
    setImage(Image image)
    {
	this.image = image;

	if (image != null) {
	    Util.ઇ(this, image);

	    resize(image.getWidth(this), image.getHeight(this));
	} else {
	    resize(0, 0);
	}

	/*
	 * Clear canvas in case the new image is smaller than the canvas.
	 */
	Graphics g = getGraphics();
	if (g != null) {
	    g.setColor(getBackground());
	    g.fillRect(0, 0, size().width, size().height);
	}
	repaint();
    }

    //
    // Component methods
    //
    
    /**
     * Paint the canvas.
     */
    public void
    paint(Graphics g)
    {
	if (image != null)
	    g.drawImage(image, 0, 0, this);
    }

    /**
     * Overridden so that only paint() gets called; no clearing necessary.
     */
    public void
    update(Graphics g)
    {
	paint(g);
    }

    public String 
    sccsId()
    {
	return SCCS_ID;
    }	    

    /**
     * Returns a string representing the parameters of this component.
     */
    protected String
    paramString()
    {
		return super.paramString() + 
			",image=" + image;
    }
}
