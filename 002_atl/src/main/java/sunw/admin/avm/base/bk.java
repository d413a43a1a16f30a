/*
 * An item in a Browser, drawn as an optional image followed by a text label, that keeps its
 * location, selection, visibility, colour, parent and a table of named property arrays. Size, hit
 * tests and text placement all come from the image size, the gap and the container's font metrics.
 * Selecting or deselecting redraws the label at once through the container's graphics and then
 * asks the container to repaint. The text position is recomputed only in Կ, so a change of image
 * or gap shows in the drawn text after the next Կ call.
 */
package sunw.admin.avm.base;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.util.Hashtable;

public class bk implements zg {

    private static final String VERSION = "@(#)BrowserItem.java 1.15 96/11/05 SMI";

    private static Insets DEFAULT_INSETS = new Insets (2, 2, 2, 2);
    private static int DEFAULT_GAP = 5;

    protected Browser container;
    private lk parentHolder = new lk();
    private Image image;
    private String text;
    private Point location = new Point (0, 0);
    private Point textLocation = new Point (0, 0);
    private int gap = DEFAULT_GAP;
    private Color background = Color.black;
    private boolean visible = true;
    private boolean selected = false;
    private Hashtable properties = new Hashtable();
    private zg parent;


    public bk (Browser container,
			String text) {
	
	this (container, text, null);
	
    }

    public bk (Browser container,
			String text,
			Image image) {
	
	// The text position stays at (0, 0) until Կ is called, because the constructor never runs
	// updateTextLocation.
	this.container = container;
	this.text = text;
	this.image = image;

	// Fall back to the container's default image
	if (this.image == null)
	    Preconditions.Ҙ (this.image = Browser.Ӂ());
	
	// The starting background colour is taken from the container, so items follow the browser's
	// setting until Ն changes it.
	Ն (container.ә());
	
    }

    /**
     * Width is image width plus gap plus text width, and height is the larger of the font and
     * image heights. For example, a 16x16 image, gap 5 and text 40 wide with font height 13 give
     * 61x16. The gap is added even when there is no image.
     */
    public Dimension Ծ() {
	Dimension size = new Dimension (0, 0);
	int imageHeight = 0;
	FontMetrics fm = container.Ӌ();

	if (image != null) {
	    size.width += image.getWidth (container);
	    imageHeight = image.getHeight (container);
	}

	size.width += gap + fm.stringWidth (text);
	size.height = fm.getHeight() > imageHeight ?
	    fm.getHeight() : imageHeight;

	return size;
    }

    public boolean Հ (Point point) {
	Dimension size = Ծ();

	// The comparisons are strict, so a point on any edge of the box counts as outside.
	if (point.x > location.x &&
	    point.x < location.x + size.width &&
	    point.y > location.y &&
	    point.y < location.y + size.height)
	    return true;
	else return false;
    }

    public boolean _ঁ (Point point) {

	if (image == null)
	    return false;

	if (point.x > location.x &&
	    point.x < location.x + image.getWidth (container) &&
	    point.y > location.y &&
	    point.y < location.y + image.getHeight (container))
	    return true;
	else return false;
    }

    /**
     * Toggles the selection by calling the deselect or select method, so the redraw and repaint
     * happen as well.
     */
    public void Ф() {
	if (С())
	    Т();
	else Х();
    }

    public NamedValue[] Ц (String key) {
	return (NamedValue[])properties.get (key);
    }

    public NamedValue[] У (String key,
			    NamedValue[] value) {
	// A null value removes the key. Either way the previous array for that key, or null, is
	// returned.
	if (value == null)
	    return (NamedValue[])properties.remove (key);
	else return (NamedValue[])properties.put (key, value);
    }

    public Browser Ո() {
	return container;
    }

    public void Կ (Point location) {
	this.location = location;
	updateTextLocation();
    }

    public Point Փ() {
	return location;
    }

    public void Վ (int gap) {
	this.gap = gap;
    }

    public int Ց() {
	return gap;
    }

    public void Ն (Color color) {
	background = color;
    }

    public Color Ռ () {
	return background;
    }

    public void ડ (ItemList node) {
	parentHolder.ડ (node);
    }

    public ItemList ઠ() {
	return parentHolder.ઠ();
    }

    public String Ճ() {
	return text;
    }

    public void Լ (String text) {
	this.text = text;
    }

    public Image Խ() {
	return image;
    }

    public void Ւ (Image image) {
	this.image = image;
    }

    public Insets Յ() {
	return DEFAULT_INSETS;
    }

    public boolean С() {
	return selected;
    }

    public void Х() {
	selected = true;
	if (container.isShowing())
	    drawSelectedText (container.Ӟ());
	container.repaint();
    }

    public void Т() {
	this.selected = false;
	
	if (container.isShowing())
	    drawText (container.Ӟ());

	container.repaint();
    }

    public void Մ (zg parent) {
	this.parent = parent;
    }

    public zg Ձ() {
	return parent;
    }

    public int Ս() {
	// This is the vertical middle of the image, and it throws if the image has been set to null
	// through Ւ.
	return location.y + image.getHeight (container)/2;
    }

    public void Ղ() {
	Graphics g = container.Ӟ();
	Dimension size = Ծ();
	
	g.clearRect (location.x,
		     location.y,
		     size.width,
		     size.height);
	
    }
    
    public void Շ() {
	Graphics g = container.Ӟ();

	// The old bounds are cleared before painting, so no earlier pixels are left behind the item.
	Ղ();

	Պ();
    }

    public void Պ() {
	Graphics g = container.Ӟ();

	if (С())
	    paintSelected (g);
	else paintUnselected (g);
    }
    
    public void Չ (Event e, int x, int y) {

	// Clicks go to one of two container handlers, picked by whether the item is already selected.
	if (С())
	    container.Ҽ (e, this);
	else container.Ӓ (e, this);
    }

    public void Ր() {
	visible = true;

	// The container is asked to relayout only while it is on screen.
	if (container.isShowing())
	    container.ӄ();
    }
    
    public void Տ() {
	visible = false;
	
	if (container.isShowing())
	    container.ӄ();
    }
    
    public boolean Ջ() {
	return visible;
    }

    public String toString() {
	
	String string;
	
	string = getClass().getName() +
	    " string=" + text +
	    " selected=" + selected +
	    " parent=";
	
	if (ઠ() != null)
	    string = string + ((BrowserFolder)parentHolder.ઠ()).Ճ();
	else string = string + "null";
	
	return string;
    }

    private void paintSelected (Graphics g) {
	
	if (image != null)
	    drawImage (g);

	drawSelectedText (g);
    }
    
    private void paintUnselected (Graphics g) {

	if (image != null)
	    drawImage (g);

	drawText (g);
    }

    private void drawImage (Graphics g) {

	g.drawImage (image, location.x, location.y, container);

    }
       
    private void drawText (Graphics g) {
	
	// The label area is filled with the container's colour, and the text is then drawn in the
	// item's colour.
	clearText (g);
	g.setColor (background);

	g.drawString (text, textLocation.x, textLocation.y);
    }
    
    private void drawSelectedText (Graphics g) {
	
	FontMetrics fm = container.Ӌ();
	
	// The colours are swapped for a selected item: the box is filled with the item's colour and
	// the text is drawn in the container's colour.
	g.setColor (background);
	
	g.fillRect (textLocation.x,
		    textLocation.y - fm.getAscent(),
		    fm.stringWidth (text),
		    fm.getHeight());

	g.setColor (container.Ӛ());

	g.drawString (text, textLocation.x, textLocation.y);
    }

    private void clearText (Graphics g) {

	FontMetrics fm = container.Ӌ();

	g.setColor (container.Ӛ());

	g.fillRect (textLocation.x,
		    textLocation.y - fm.getAscent(),
		    fm.stringWidth (text),
		    fm.getHeight());
    }

    // Places the text to the right of the image, baseline at the image bottom
    private void updateTextLocation() {
	// With an image, the text sits a gap to the right of it and its baseline is at the image
	// bottom. Without an image, the baseline is one ascent below the top. For example, location
	// (10,20), ascent 11 and a 16x16 image with gap 5 give (31,36), and with no image they give
	// (10,31).
	FontMetrics fm = container.Ӌ();

	textLocation.x = location.x;
	textLocation.y = location.y + fm.getAscent();

	if (image != null) {
	    textLocation.x += image.getWidth (container) + gap;
	    textLocation.y = location.y + image.getHeight (container);
	}
    }

    public String _ॣ() {
	return (VERSION);
    }    
}
