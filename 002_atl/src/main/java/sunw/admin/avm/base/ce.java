/*
 * A vertical separator, 2 pixels wide by default, drawn as a left half in the foreground colour
 * and a right half in the background colour. Its height comes from preferredSize.
 */
package sunw.admin.avm.base;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

public class ce extends Separator {

    /** Version number for VerticalSeparator */
    private static final String VERSION = "@(#)VerticalSeparator.java 1.7 96/10/02 SMI";

    public ce() {
	this (2, Separator.ਮ);
    }

    public ce (mb style) {
	this (2, style);
    }

    public ce (int width) {
	this (width, Separator.ਮ);
    }

    public ce (int width, mb style) {
	super (style);
	resize (width, preferredSize().height);
    }

    public void drawSeparator (Graphics g,
				Rectangle bounds,
				Color foreground,
				Color background) {

	// Integer halving means that an odd width leaves the last column unpainted. For example, a
	// width of 3 gives two 1-pixel halves.
	int halfWidth = bounds.width/2;

	g.setColor (foreground);
	g.fillRect (0, 0, halfWidth, bounds.height);

	g.setColor (background);
	g.fillRect (halfWidth, 0, halfWidth, bounds.height);
    }
    
    public String ر() {
	return VERSION;
    }
}
