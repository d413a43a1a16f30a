/*
 * A horizontal separator, 2 pixels high by default, drawn as a top half in the foreground colour
 * and a bottom half in the background colour. Its width comes from preferredSize.
 */
package sunw.admin.avm.base;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

public class db extends Separator {

    /** Version number for HorizontalSeparator */
    private static final String VERSION = "@(#)HorizontalSeparator.java 1.7 96/10/02 SMI";

    public db() {
	this (2, Separator.ਮ);
    }

    public db (int height) {
	this (height, Separator.ਮ);
    }

    public db (mb style) {
	this (2, style);
    }

    public db (int height, mb style) {
	super (style);
	resize (preferredSize().width, height);
    }

    public void drawSeparator (Graphics g,
				Rectangle bounds,
				Color foreground,
				Color background) {

	// Integer halving means that an odd height leaves the bottom row unpainted. For example, a
	// height of 5 gives two 2-pixel halves.
	int halfHeight = bounds.height/2;

	g.setColor (foreground);
	g.fillRect (0, 0, bounds.width, halfHeight);
	
	g.setColor (background);
	g.fillRect (0, halfHeight, bounds.width, halfHeight);
    }
    
    public String ر() {
	return VERSION;
    }
}
