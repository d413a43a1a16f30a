package sunw.admin.avm.base;

import java.applet.Applet;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.net.MalformedURLException;
import java.util.Hashtable;

// LinkLabel
//
//	  LinkLabel implements a display which has "link" semantics.  Given a URL,
// and some text to hang off of that URL, the LinkLable will follow that URL
// when clicked.
//
public class LinkLabel extends Canvas {
    /**
     * Font and both link colours are read from Context by key when the label is built.
     */
    private static final String VERSION_ID = 
	"@(#)LinkLabel.java 1.10 97/05/14 SMI";

    private String text;
    private int ascent;
    private int textWidth;
    private int textHeight;
    private int hMargin = 5;
    private int vMargin = 2;
    private dc align = dc.Ǭ;
    private Font font = Context.ٹ("labelFont");
    private Rectangle bounds;
    private boolean pressed = false;
    private Color activeColor = Context.ٶ("linkActive");
    private String url;
    // For parameterized urls (e.g., searchfile.html?.....etc)
    private String paramKey;
    private Hashtable paramValues;

    /**
     * The initial size is the text plus a margin on each side. For example, text 60 wide and 12
     * high with the default margins 5 and 2 gives 70 by 16.
     */
    public LinkLabel(String text, String url) {
	this.text = text;
	this.url = url;
	this.setForeground(Context.ٶ("linkInactive"));

	layoutText();
	resize(textWidth + 2*hMargin, textHeight + 2*vMargin);
    }

    public LinkLabel(String text, dc align, String url) {
	this(text, url);
	setAlign(align);
    }

    public LinkLabel(String text, dc align, String url,
			 int hMargin, int vMargin) {
	// The margins are assigned after this(text, url) has already sized the label with 5 and 2. The
	// new values count from the next layout or resize.
	this(text, url);
	setAlign(align);
	this.hMargin = hMargin;
	this.vMargin = vMargin;
    }

    /**
     * followLink queues these parameters only when both are non-null.
     */
    public LinkLabel(String text, String url, String paramKey, Hashtable paramValues) {

	this(text, url);
	this.paramKey = paramKey;
	this.paramValues = paramValues;
    }

    /**
     * Returns the text color when link is active.
     */
    public Color getActiveColor() { return activeColor; }

    /** 
     * Returns the text justification.
     */
    public dc getAlign() { return align; }
    /**
     * Returns the text font.
     */
    public Font getFont() { return font; }

    /**
     * Returns the label text.
     */
    public String getText() { return text; }

    /**
     * Returns the URL to link to.
     */
    public String getUrl() { return url; }

    /**
     * Sets the text color when link is active.
     */
    public synchronized void setActiveColor(Color activeColor) {
	this.activeColor = activeColor;
    }

    /**
     * Sets the destination URL.
     * @param url The new url
     */
    public synchronized void Ŵ(String url) {
	this.url = url;
    }


    /** 
     * Sets the text justification.
     * @param align Right, left, or center justification
     */
    public synchronized void setAlign(dc align) {
	this.align = align;
	layoutText();
    }

    /**
     * Sets the text font.
     * @param font The URL label font
     */
    public synchronized void setFont(Font font) {
	this.font = font;
	layoutText();
	Dimension d = size();
	int w = textWidth + 2*hMargin;
	int h = textHeight + 2*vMargin;
	if ((w > d.width) || (h > d.height)) {
	    resize(w, h);
	}
    }

    /**
     * Sets the parameters queued when the link is followed (followLink)
     */
    public synchronized void setParams(String paramKey, Hashtable paramValues) {

	this.paramKey = paramKey;
	this.paramValues = paramValues;
    }

    /**
     * Sets the text for the label
     * @param text The new label text
     */
    public synchronized void setText(String text) {
	this.text = text;
	layoutText();
	Dimension d = size();
	int w = textWidth + 2*hMargin;
	int h = textHeight + 2*vMargin;
	if ((w > d.width) || (h > d.height)) {
	    resize(w, h);
	}
    }





    /**
     * Paints the text label.
     */
    public void paint(Graphics g) {

	// If we paint, its pretty efficient to clear ourselves the canvas.

	Dimension d = size();
	// update() skips the default background clear, so paint clears the whole canvas itself.
	g.clearRect(0, 0, d.width, d.height);


	g.setFont(font);
	// While the mouse is held down on the text, it is drawn in the active colour.
	g.setColor(pressed? activeColor : getForeground());
	int x = bounds.x;
	// The baseline sits one pixel above ascent inside the bounds, and the underline runs textWidth
	// pixels, two below the baseline.
	int y = bounds.y + ascent - 1;
	g.drawString(text, x, y);
	g.drawLine(x, y+2, x+textWidth, y+2);
    }

    
    public void update(Graphics g) {
	paint(g);
    }

    /**
     * Resets the bounds of the text label.
     */
    public void reshape(int x, int y, int w, int h) {
	// Centre and right alignment depend on the current size, so the text bounds are recomputed on
	// every reshape.
	super.reshape(x, y, w, h);
	layoutText();
    }

    /**
     * Handles events.
     */
    public boolean handleEvent(Event e) {
	int x = e.x;
	int y = e.y;
  	// Mouse events are always consumed here; only other events go to the superclass.
  	switch (e.id) {
	  case Event.MOUSE_DOWN :
		// Only the text bounds react, not the surrounding margin.
		if (bounds.inside(x, y)) {
		    pressed = true;
		    repaint();
	 	}
		return true;

	  case Event.MOUSE_UP :
		// The link is followed only when the press began inside the text and the release also ends
		// inside it.
		if (pressed && bounds.inside(x, y)) {
		    followLink();
		    pressed = false;
		    repaint();
		}
		return true;

	  case Event.MOUSE_ENTER :
	  case Event.MOUSE_EXIT :
	  case Event.MOUSE_MOVE :
	  case Event.MOUSE_DRAG:
		if (bounds.inside(x, y)) {
		    showLinkStatus();
	        } else {
		    clearLinkStatus();

		}
		return true;
	}
  	return super.handleEvent(e);
    }

    /**
     * Indicates destination URL.
     */
    protected void showLinkStatus() {
	
	// Find Frame enclosing component
	Frame w = Util.છ(this);

	// Set Cursor
	if (w != null && w.getCursorType() != Frame.WAIT_CURSOR)
	  Util.ઉ(Frame.HAND_CURSOR, this);

	// The status line is used only when the label sits inside an applet.
	Applet a = Util._ં(this);
	if (a != null) {
	    a.showStatus(url);
	}
    }

    /**
     * Clear destination URL indication.
     */
    protected void clearLinkStatus() {
	// Find Frame enclosing component
	Frame w = Util.છ(this);

	// Set Cursor
	if (w != null && w.getCursorType() != Frame.WAIT_CURSOR)
	  Util.ઉ(Frame.DEFAULT_CURSOR, this);

	Applet a = Util._ં(this);
	if (a != null) a.showStatus("");
    }

    /**
     * Follows the URL when label is clicked.
     */
    protected void followLink() {

	// For parameterized URLs, add to the parameter request queue
	if (paramKey != null && paramValues != null) {
	    Context.ٻ(paramKey, paramValues);
	}

	try {
	  Util.ક(url, this);
	} catch (MalformedURLException e) {
	    Applet a = Util._ં(this);
	    if (a != null) a.showStatus("Invalid URL " + url);
	}
    }

    public String getVersion() {
	return VERSION_ID;
    }

    /**
     * Returns a string representation of this label.
     */
    protected String paramString() {
	String s = ",align=";
	if (align == dc.Ǭ) {
	    s = s + "left";
	} else if (align == dc.ǫ) {
	    s = s + "center";
	} else if (align == dc.ǭ) {
	    s = s + "right";
	}
	return super.paramString() + s + ",label=" + text;
    }

    /**
     * Recalculates the layout of the text.
     */
    private void layoutText() {
	// When the toolkit returns no metrics, every layout field keeps its previous value.
	FontMetrics fm = getToolkit().getFontMetrics(font);
	if (fm != null) {
	    ascent = fm.getAscent();
	    textWidth = fm.stringWidth(text);
	    textHeight = fm.getHeight();
	    Dimension d = size();
	    int bx = 0;
	    if (align == dc.Ǭ) {
		bx = hMargin;
	    } else if (align == dc.ǫ) {
		// For example, width 100 and text 60 give bx 20 when centred, and 100 - 60 - 5 = 35 when
		// right-aligned. An alignment other than these three leaves bx at 0.
		bx = (d.width - textWidth) / 2;
	    } else if (align == dc.ǭ) {
		bx = d.width - textWidth - hMargin;
	    }
	    // Text is always centred vertically. For example, height 16 and text 12 give by 2.
	    int by = (d.height - textHeight) / 2;
	    bounds = new Rectangle(bx, by, textWidth, textHeight);
	}
    }

}
