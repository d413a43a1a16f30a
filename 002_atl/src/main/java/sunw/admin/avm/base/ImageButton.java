package sunw.admin.avm.base;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Image;

/**
 * Handles the button display. This implements the button state and
 * pushdown logic.
 *
 * The button image is painted for the Button-Up state and then the
 * same image is painted with a PRESSED_OFFSET in each direction to
 * reflect button pushdown. This empty space is adjusted in the minimum
 * and preferred size methods so that evenly spaced buttons are displayed
 * to the user.
 *
 * @version 	1.11 10/02/96
 */

public class ImageButton extends Canvas {
    private static final String VERSION = "@(#)ImageButton.java 1.11 96/10/02 SMI";

    // common to all image buttons
    private static int PRESSED_OFFSET = 2;
    private static int DEFAULT_MARGIN = 2;

    // member data
    private ThreeDRectangle buttonState = new ThreeDRectangle(this);
    private int width, height;
    private int margin;

    private jk mouseHandler = new SpringyImageButtonController(this);

    private Image image;

    public ImageButton(Image image) {
	this(image, DEFAULT_MARGIN);
    }

    public ImageButton(Image image, int margin) {
	super();

	buttonState._ֶ(this.margin = margin);

	द(image);
    }

    /**
     * Each side is margin minus PRESSED_OFFSET over the image. For example, a 32x32 image with
     * margin 2 gives a 34x34 button.
     */
    public void द(Image image) {
	if (image != null) {
	    this.image = image;
	    // getWidth and getHeight return -1 while the image size is not yet known.
	    Util.ઇ(this, image);

	    width = image.getWidth(this) + 2 * margin - PRESSED_OFFSET;
	    height = image.getHeight(this) + 2 * margin - PRESSED_OFFSET;
	} else {
	    // calculate a decent default width and height given the margin
	    width = 2 * margin - PRESSED_OFFSET;
	    height = 2 * margin - PRESSED_OFFSET;
	}
    }

    /**
     * Minimum equals preferred, so a layout never gives the button less room than its image needs.
     */
    public Dimension minimumSize() {
	return preferredSize();
    }

    public Dimension preferredSize() {
	return new Dimension(width, height);
    }

    public Shadow ध() {
	return buttonState._ַ();
    }

    /**
     * Shadow.ण draws the image at the margin and Shadow.थ draws it shifted up and left by
     * PRESSED_OFFSET. Any other state draws no image.
     */
    public void थ(Shadow state) {
	buttonState._ֿ();

	if (state == Shadow.ण) {
	    getGraphics().drawImage(image, margin, margin, this);
	} else if (state == Shadow.थ)
	    getGraphics().drawImage(image,
				    margin - PRESSED_OFFSET,
				    margin - PRESSED_OFFSET,
				    this);

	buttonState.___38(state);
    }

    public void paint(Graphics g) {
        थ(ध());
    }

    /**
     * The 3D border is resized together with the canvas, here and in reshape.
     */
    public void resize(int w, int h) {
	super.resize(w,h);

	buttonState.resize(w, h);
    }

    public void reshape(int x, int y, int w, int h) {
	super.reshape(x,y,w,h);

	buttonState.resize(w, h);
    }

    /**
     * This is true only for local coordinates inside the canvas bounds.
     */
    public boolean त(int x, int y) {
	Dimension size = size();

	if (x < 0 || x >= size.width || y < 0 || y >= size.height)
	    return false;

	return true;
    }

    public void ण(jk handler) {
	mouseHandler = handler;
    }

    public jk getMouseHandler() {
	return mouseHandler;
    }

    /**
     * With no handler set, mouse events are left unconsumed.
     */
    public boolean mouseDown(Event event, int x, int y) {
	if (mouseHandler != null)
	    return mouseHandler._̊(event, x, y);
	return false;
    }

    public boolean mouseUp(Event event, int x, int y) {
	if (mouseHandler != null)
	    return mouseHandler._̉(event, x, y);
	return false;
    }

    public boolean mouseDrag(Event event, int x, int y) {
	if (mouseHandler != null)
	    return mouseHandler._̋(event, x, y);
	return false;
    }

    public String getVersion() {
	return VERSION;
    }
}
