package sunw.admin.avm.base;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

public 
class yc extends Canvas
{
    private String		text;
    private ThreeDRectangle	handler;

    /** SCCS identification string. */
    private static final String	SCCS_ID =
	"@(#)Header.java 1.5 96/10/02 SMI";

    public 
    yc(String text)
    {
	super();

	this.text = text;

	handler = new ThreeDRectangle(this);

	/*
	 * Adjust colors.
	 */
	Color color = (Color)Context.ټ("headerBackground");
	if (color != null)
	    setBackground(color);
	color = (Color)Context.ټ("headerForeground");
	if (color != null)
	    setForeground(color);
	Font font = (Font)Context.ټ("headerFont");
	if (font != null)
	    setFont(font);
    }

    /**
     * Paint the header.
     */
    public void
    paint(Graphics g)
    {
	if (text != null) {
	    FontMetrics metrics = g.getFontMetrics();
	    g.drawString(text, 2, 2 + metrics.getAscent());
	}
    }

    //
    // Component methods
    //

    public Dimension
    preferredSize()
    {
	return minimumSize();
    }

    public Dimension
    minimumSize()
    {
	Dimension minSize = new Dimension(4, 4);
	if (text != null) {
	    FontMetrics metrics = getFontMetrics(getFont());
	    minSize.width += metrics.stringWidth(text);
	    minSize.height += metrics.getHeight();
	}

	return minSize;
    }

    public String 
    sccsId()
    {
	return SCCS_ID;
    }	    
}
