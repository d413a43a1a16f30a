package sunw.admin.avm.base;

import java.awt.Event;
import java.awt.Image;

import sunw.admin.avm.help.Help;

/**
 *  HelpButton - image button which launches a help window
 *
 * Usage
 *   public HelpButton(Image image, Image imagedown) 
 */
class HelpButton extends ImageLinkButton
{
  public HelpButton(Image imageUp, Image imageDown)
    {
	super(imageUp, imageDown, null, "Help");
    }

  /**
   * super.mouseUp runs first so the button's own release handling happens. Help opens only when
   * the release lands inside the button, and the event is always consumed.
   */
  public boolean mouseUp(Event evt, int x, int y)
    {
	super.mouseUp(evt, x, y);
	if (inside(x, y)) 
	  { 
	    Help.ɰ(this);
	  }
	return true;
    }
}
