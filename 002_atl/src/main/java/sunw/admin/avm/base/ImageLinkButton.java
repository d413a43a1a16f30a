/*
 * A zb that shows a rollover image while pressed and its normal image otherwise, and on a release
 * inside its bounds passes its target to Util.ક. Images come either ready-made or as names
 * resolved in addNotify. The pressed flag links the handlers, so leaving during a press restores
 * the normal image and re-entering shows the rollover again. Entering and leaving also set the
 * status text of the Applet returned by Util._ં and the cursor of the Frame returned by Util.છ.
 */
package sunw.admin.avm.base;

import java.applet.Applet;
import java.awt.Event;
import java.awt.Frame;
import java.awt.Image;

class ImageLinkButton extends zb {
    String normalImageName;
    String rolloverImageName;
    Image normalImage;
    Image rolloverImage;
    boolean pressed;
    String target;
    String statusText;

    public ImageLinkButton(String normalImageName, String rolloverImageName, String target, String statusText)
    {
	super(null);
	this.normalImageName = normalImageName;
	this.rolloverImageName = rolloverImageName;
	this.target = target;
	this.statusText = statusText;
    }

    public ImageLinkButton(Image normalImage, Image rolloverImage, String target, String statusText)
    {
	super(null);
	this.normalImage = normalImage;
	this.rolloverImage = rolloverImage;
	setImage(normalImage);
	this.target = target;
	this.statusText = statusText;
    }

    public void setTarget(String target)
    {
	this.target = target;
    }

    public boolean mouseDown(Event evt, int x, int y)
    {
	if (rolloverImage != null)
	    setImage(rolloverImage);
	pressed = true;
	return true;
    }


    public boolean mouseUp(Event evt, int x, int y)
    {
	// The normal image comes back on every release, even outside the button; only the target call
	// depends on where the release happened.
	pressed = false;
	if (normalImage != null)
	    setImage(normalImage);
	// did mouse pop up inside the button?
	if (inside(x, y) && target != null) {
	    try {
		Util.ક(target, this); // show target page
	    } catch (Exception ex) {
	    }
	}
	return true;
    }

    public boolean mouseExit(Event evt, int x, int y)
    {
	Applet applet = Util._ં(this);

	if (applet != null)
	    applet.showStatus(""); // clear usage text from status line
	if (pressed && normalImage != null)
	    setImage(normalImage); // show as "normal" if mouse-down option
	Frame frame = Util.છ(this);
	if (frame != null)
	    frame.setCursor(Frame.DEFAULT_CURSOR);
	return true;
    }

    public boolean mouseEnter(Event evt, int x, int y)
    {
	Applet applet = Util._ં(this);

	if (applet != null && statusText != null)
	    applet.showStatus(statusText);
	if (pressed && rolloverImage != null)
	    setImage(rolloverImage);
	Frame frame = Util.છ(this);
	if (frame != null)
	    frame.setCursor(Frame.HAND_CURSOR);
	return true;
    }

    /*
     * Load the images if they were never loaded before.
     */

    public void addNotify()
    {
	// Names are resolved only when neither image is set, so the Image constructor skips this step.
	// If the first lookup throws, the second is never tried.
	if (normalImage == null && rolloverImage == null) {
	    try {
		normalImage = Context.ٽ(normalImageName, this);
		rolloverImage = Context.ٽ(rolloverImageName, this);
	    } catch (Exception ex) {
	    }
	    if (normalImage != null)
		setImage(normalImage);
	}
	super.addNotify();
    }
}
