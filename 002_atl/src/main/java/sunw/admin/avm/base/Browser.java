package sunw.admin.avm.base;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.Point;
import java.util.Enumeration;
import java.util.Observer;
import java.util.Vector;

/**
 * A selectable, scrollable view of objects rooted at a root item.
 */
public class Browser extends Panel {
    /**
     * All five images are static, so every Browser shares them; loadImages fills them once, on the
     * first construction.
     */
    private static final String SCCS_ID = "@(#)Browser.java 1.21 96/10/15 SMI";

    // various images used by subclasses, control delegates, etc...
    private static Image image2;
    private static Image image3;
    private static Image image5;
    private static Image image4;
    private static Image image1;


    /**
     * Get a shared image
     */
    public static Image ӑ() {
	return Browser.image2;
    }

    /**
     * Get a shared image
     */
    public static Image ӡ() {
	return Browser.image3;
    }

    /**
     * Get a shared image
     */
    public static Image Ӂ() {
	return Browser.image1;
    }

    /**
     * Get the shared image for an open folder
     */
    public static Image getImage5() {
	return Browser.image5;
    }

    /**
     * Get the shared image for a closed folder
     */
    public static Image getImage4() {
	return Browser.image4;
    }

    /**
     * Canvas used with scroller for scrolling.
     */
    private ImageScroller scroller;

    /**
     * Insets to include in layout.
     */
    private Insets borderInsets = new Insets(0, 0, 0, 0);

    /**
     * Color model shared by the drawn items.
     */
    private ch colors = new mf(this);

    /**
     * The model class for the browser.  The model class deals with
     * selection and commands which operate on selections
     */
    private Selector model = new SingleSelector();

    /**
     * GUI event handler delegate
     */
    private BrowserController eventHandler;

    /**
     * Root node of drawable items
     */
    private zg rootNode;

    /**
     * Images
     */
    private Image offscreen;

    /**
     * Observers of the model
     */
    private Vector observers = new Vector();

    /**
     * Cache of this sized used to constrain and when deciding
     * whether to clear the offscreen.
     */
    private Dimension canvasSize = new Dimension(0, 0);

    /**
     * An explicity set background color.  Allows offscreen to have
     * a separate background from the canvas or method querying the
     * background color as returned by getBackground()/setBackground().
     */
    private Color customBackground;

    /**
     * Default constructor.
     */
    public Browser() {
	// Load the images shared by all browsers
	loadImages();

	// The new object is not kept in any field here.
	new lc(this);

	setLayout(new BorderLayout());
    }

    /**
     * Create the off screen image, then the subpanels
     */
    public void addNotify() {
	super.addNotify();

	// createImage gives null before the panel has a peer, so the offscreen image can only be built
	// from here on. When rootNode is still null, rebuildOffscreen does nothing and a 1x1 image
	// stands in so the scroller always has an image.
	rebuildOffscreen();
	if (offscreen == null)
	    offscreen = createImage(1, 1);
	scroller = new ImageScroller(offscreen);

	// set (an explicit) background color to the
	// default if none has yet been explicitly
	// defined.

	if (customBackground != null)
	    setBackgroundColor(customBackground);
	else
	    setBackgroundColor(getBackground());

	// Use the panel font when drawing offscreen
	Ӟ().setFont(getFont());

	add("Center", scroller);
    }

    /**
     * Set the event handler
     */
    public void ҽ(BrowserController handler) {
	eventHandler = handler;
    }

    /**
     * Set the font used when rendering and relayout the
     * offscreen image.
     */
    public void setFont(Font font) {
	super.setFont(font);
	// Before addNotify there is no offscreen image, so Ӟ() would fail. The font is still recorded
	// by super.setFont and used once addNotify runs.
	if (offscreen != null) {
	    Ӟ().setFont(getFont());
	    ӄ();
	}
    }

    /**
     * Return the font metrics
     */
    public FontMetrics Ӌ() {
	// getGraphics is null until the panel has a peer, so this only works once the browser is
	// displayed.
	return getGraphics().getFontMetrics();
    }

    /**
     * Return the offscreen graphics
     */
    public Graphics Ӟ() {
	return offscreen.getGraphics();
    }

    /**
     * Set the border insets.  This allows us to control the border
     * independent of the scrollbar placement.
     */
    public void ӛ(Insets insets) {
	borderInsets = insets;
    }

    /**
     * Get the current border insets.
     */
    public Insets ӌ() {
	return borderInsets;
    }

    /**
     * Set the (default) line color
     */
    public void setLineColor(Color color) {
	colors.___16(color);
	// ӄ uses the scroller, which does not exist before addNotify. Until the browser is showing,
	// only the colour is stored, and addNotify later rebuilds with it.
	if (isShowing())
	    ӄ();
    }

    /**
     * Set the (default) fill color
     */
    public void setFillColor(Color color) {
	colors.___11(color);
	if (isShowing())
	    ӄ();
    }

    /**
     * Get the root node of the hierarchy drawn in here.
     */
    public zg һ() {
	return rootNode;
    }

    /**
     * Return the shared color model
     */
    public ch Ӏ() {
	return colors;
    }

    /**
     * Return the current model which handles the selection.
     */
    public Selector getModel() {
	return model;
    }

    /**
     * Return the line color used when drawing objects.
     */
    public Color Ӈ() {
	return colors.___13();
    }

    /**
     * Return the fill color used when drawing objects.
     */
    public Color ә() {
	return colors.___14();
    }

    /**
     * Accept notification that the design tree
     * for this module has changed, and redraw it.
     */
    public void Ӄ(zg node) {
	ӄ();
    }

    /**
     * Accept notification that the design tree
     * for this module has changed, and redraw it.
     */
    public void Ӗ(zg node) {
	ӄ();
    }

    /**
     * Repaint the view.  Repaint maps through to the image
     * scroller.
     */
    public void repaint() {
	// The scroller is created in addNotify, so this must not be called before then.
	scroller.repaint();
    }

    /**
     * Select the node in the model and deliver a selection event.
     */
    public void Ӓ(Event event, zg node) {
	model.Д(node);
	deliverEvent(new lf(node, event,
					      1));
    }

    /**
     * Deselect the node in the model and deliver a deselection event.
     */
    public void Ҽ(Event event, zg node) {
	model.deselect(node);
	deliverEvent(new lf(node, event,
					      2));
    }

    /**
     * Set the model
     */
    public void setModel(Selector model) {
	// The outgoing model gets Г() before it is replaced. transferObservers then registers every
	// observer recorded by addObserver with the new model.
	this.model.Г();
	this.model = model;
	transferObservers();
    }

    /**
     * Add selection observer to the selection model.
     * Bookkeep this information here so that the observer
     * can be added back in if/when the model is changed.
     */
    public void addObserver(Observer observer) {
	this.model.addObserver(observer);
	// The observer is recorded here so that setModel can register it again with a later model.
	observers.addElement(observer);
    }

    /**
     * Return the selected nodes
     */
    public Vector getSelectedNodes() {
	return model.Е();
    }

    /**
     * Change the root node.
     */
    public void ӝ(zg node) {
	rootNode = node;
	if (isShowing())
	    ӄ();
    }

    /**
     * Set the background color for the off-screen
     */
    public void setBackgroundColor(Color color) {
	customBackground = color;
	// scroller is null before addNotify. customBackground keeps the colour until addNotify applies
	// it.
	if (scroller != null)
	    scroller.ف().setBackground(color);
	if (isShowing())
	    ӄ();
    }

    /**
     * Get the background color of the off-screen
     */
    public Color Ӛ() {
	if (customBackground != null) {
	    return customBackground;
	} else {
	    return getBackground();
	}
    }

    /**
     * Rebuild the offscreen image and lay out again.
     */
    public void ӄ() {
	// The order matters: build the new image, mark the scroller invalid so its size from the new
	// image is asked for again, then lay out.
	rebuildOffscreen();
	scroller.invalidate();
	validate();
    }

    /**
     * Clear the current image implied by the offscreen
     */
    public void fillOffscreen() {
	Graphics graphics = Ӟ();
	graphics.setColor(Ӛ());
	// canvasSize is the size used for the last created image, so the fill covers exactly that
	// image.
	graphics.fillRect(0, 0, canvasSize.width,
						 canvasSize.height);
    }

    /**
     * Scroll to the given node.
     */
    public void scrollToNode(zg node) {
	if (node.Ջ()) {
	    Point where = node.Փ();
	    scroller.scrollTo(where.x, where.y);
	}
    }

    /**
     * Handle a mouse press in the scroller canvas.
     * This corresponds to instance selection.
     */
    public boolean mouseDown(Event event, int x, int y) {
	// eventHandler must have been set through ҽ first, or this fails on the first press.
	Point where = toCanvasPoint(x, y);
	return eventHandler._̊(event, where.x, where.y);
    }

    /**
     * Load (but don't install) the images used for encoding tree node state.
     */
    protected void loadImages() {
	// Only image1 is checked. All five are assigned together, so a null image1 means none has been
	// loaded yet.
	if (image1 == null) {
	    image1 = DefaultBrowserImages.œ(this);
	    image2 = DefaultBrowserImages.ő(this);
	    image3 = DefaultBrowserImages.Ő(this);
	    image4 = DefaultBrowserImages.ŏ(this);
	    image5 = DefaultBrowserImages.Ŏ(this);
	}
    }

    /**
     * Convert a point in the browser widget to a equivalent point
     * drawn in the scrolling canvas.
     */
    private Point toCanvasPoint(int x, int y) {
	// Adds the scroll position and removes the insets. For example, scrollbar values 40 and 100,
	// insets left 5 and top 5, and a press at (10, 20) give canvas point (45, 115).
	return
	    new Point(scroller.ل().getValue() + x - insets().left,
		      scroller._َ().getValue() + y
		      - insets().top);
    }

    /**
     * Completely erase and rebuild the screen image
     * and hand it to the scroller.
     */
    private void rebuildOffscreen() {
	// With no root node, nothing is rebuilt and the previous image is kept.
	if (rootNode != null) {
	    Util.ઉ(3, this);
	    // canvasSize must be set before createImage and fillOffscreen, because both read it.
	    canvasSize = colors.___15();
	    offscreen =
		createImage(canvasSize.width,
					       canvasSize.height);
	    fillOffscreen();
	    colors.ՙ();
	    // During the first rebuild from addNotify the scroller is not yet built; its constructor
	    // receives the image instead.
	    if (scroller != null)
		scroller.setImage(offscreen);
	    Util.ઉ(0, this);
	}
    }

    /**
     * Transfer the current set of selection observers to
     * the current model
     */
    private void transferObservers() {
	Enumeration enumeration = observers.elements();
	while (enumeration.hasMoreElements()) {
	    Observer observer = (Observer)
				enumeration.nextElement();
	    model.addObserver(observer);
	}
    }

    /**
     * Return the version string
     */
    public String getVersionString() {
	return SCCS_ID;
    }

}
