package sunw.admin.avm.base;

import java.awt.Dimension;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.Scrollbar;

/**
 * Defines a panel with optional horizontal and vertical scrollbars
 * for scrolling the contents of its content panel. Subclasses supply
 * the content size and perform the actual scrolling.
 */
public abstract class li 
    extends Panel {

    private static final String SCCS_ID = "@(#)Scroller.java 1.15 97/02/18 SMI";

    /**
     * The content panel to be viewed
     */
    protected yk _਼;
    
    /**
     * The scroller's horizontal bar
     */
    protected Scrollbar _ਾ;

    /**
     * The scroller's vertical bar
     */
    protected Scrollbar _ਿ;

    /**
     * A flag indicating if the hscrollbar is enabled
     */
    protected boolean horizontalEnabled;

    /**
     * A flag indicating if the vscrollbar is enabled
     */
    protected boolean verticalEnabled;

    /**
     * A component used to draw rudimentary borders around the user's canvas.
     */
    private ThreeDRectangle overlay = new ThreeDRectangle(this, 0, 0,
                                    0, 0,
                                    Shadow.ण, 2);

    /**
     * Constructs a default Scroller object.
     */
    public li() {

        super();
        
	// The layout is installed before the adds, so the jf layout receives the names given to add as
	// constraints.
	setLayout(new jf(this));
        add("Scroll", _਼ = new yk());
        horizontalEnabled = true;
        verticalEnabled = true;
	add("VerticalScrollbar", 
	    _ਿ = new Scrollbar(Scrollbar.VERTICAL));
	add("HorizontalScrollbar", 
	    _ਾ = new Scrollbar(Scrollbar.HORIZONTAL));
    }

    /**
     * Returns whether the horizontal scrollbar is enabled.
     */
    public boolean isHorizontalEnabled() {
        return horizontalEnabled;
    }

    /**
     * Returns whether the vertical scrollbar is enabled.
     */
    public boolean isVerticalEnabled() {
        return verticalEnabled;
    }

    /**
     * Returns the horizontal scrollbar.
     */
    public Scrollbar ل() {
        return _ਾ;
    }

    /**
     * Returns the vertical scrollbar.
     */
    public Scrollbar _َ() {
        return _ਿ;
    }

    /**
     * Returns the content panel.
     */
    public Panel ف() {
        return _਼;
    }

    /**
     * Sets the horizontal and vertical scrollbar visibility flags.
     */
    public void setBarsEnabled(boolean hEnabled, boolean vEnabled) {

        setHorizontalEnabled(hEnabled);
        setVerticalEnabled(vEnabled);
    }

    /**
     * Sets the horizontal scrollbar visibility flags.
     */
    public void setHorizontalEnabled(boolean enabled) {
        horizontalEnabled = enabled;
        // The scrollbar is only shown or hidden when its visibility actually changes. The flag
        // also gates updateHorizontalBar.
        if (!enabled && _ਾ.isVisible()) {
            _ਾ.hide();
	}
	else if (enabled && !_ਾ.isVisible()) { 
	    _ਾ.show();
	}
    }

    /**
     * Sets the vertical scrollbar visibility flag.
     */
    public void setVerticalEnabled(boolean enabled) {
        verticalEnabled = enabled;
        if (!enabled && _ਿ.isVisible()) {
            _ਿ.hide();
	}
	else if (enabled && !_ਿ.isVisible()) { 
	    _ਿ.show();
	}
    }

    /**
     * Handles the events up and down for scrolling.
     */
    public boolean handleEvent(Event evt) {

	switch (evt.id) {

        case Event.SCROLL_LINE_UP:
            onLineUp(evt);
	    break;
   	
        case Event.SCROLL_LINE_DOWN:
            onLineDown(evt);
	    break;

        case Event.SCROLL_PAGE_UP:
            onPageUp(evt);
	    break;
    	
        case Event.SCROLL_PAGE_DOWN:
            onPageDown(evt);
	    break;

        case Event.SCROLL_ABSOLUTE:
            onAbsolute(evt);
	    break;
	}

	// All five scroll event types are consumed here and never passed to super.handleEvent.
	if (evt.id == Event.SCROLL_LINE_UP ||
	    evt.id == Event.SCROLL_LINE_DOWN ||
	    evt.id == Event.SCROLL_PAGE_UP ||
	    evt.id == Event.SCROLL_PAGE_DOWN ||
	    evt.id == Event.SCROLL_ABSOLUTE)
	    return true;

	return super.handleEvent(evt);
    }

    /**
     * Handle line-up events.
     */
    protected void onLineUp(Event evt) {
        updatePosition();
    }
    
    /**
     * Handle line-down events.
     */
    protected void onLineDown(Event evt) {
        updatePosition();
    }

    /**
     * Handle page up events.
     */
    protected void onPageUp(Event evt) {
        updatePosition();
    }
    
    /**
     * Handle page-down events.
     */
    protected void onPageDown(Event evt) {
        updatePosition();
    }

    /**
     * Handles absolute scroller events.
     */
    protected void onAbsolute(Event evt) {
        updatePosition();
    }
    
    /** 
     * Paints the scrollers and content.
     */
    public void paint(Graphics g) {

	// The overlay is sized 4 pixels larger than the content panel in each direction. For example,
	// 200x100 gives 204x104.
	Dimension d = _਼.size();
        overlay.resize(d.width+4, d.height+4);
        overlay.___36();
    }
    
    /**
     * Paints without clearing the background first.
     */
    public void update(Graphics g) {
	paint(g);
    }

    /**
     * Updates scrollbars after the size has changed.
     */
    public void ى() {
        // The horizontal bar is updated first, because the height available to the vertical bar
        // depends on whether the horizontal bar is visible.
        updateHorizontalBar();
        updateVerticalBar();
    }

    public abstract void scrollTo(int x, int y);
    
    public abstract Dimension getContentSize();

    /**
     * Updates the horizontal scrollbar.
     */
    protected void updateHorizontalBar() {
	if (horizontalEnabled) {
	    Dimension d = size();
	    Insets i = insets();
	    Dimension cd = getContentSize();
            int vbWidth = 0;
            if (_ਿ.isVisible()) {
	        vbWidth = _ਿ.size().width;
	    }
	    // For example, a width of 300 with left and right insets of 5 and a visible vertical bar
	    // 16 wide gives 274.
	    int size = d.width - i.left - i.right - vbWidth;
            // A size of 0 or less leaves the bar unchanged.
            if (size > 0) {
                if (cd.width > size) {
                    setHorizontalBarValues(size);
                    if (!_ਾ.isVisible()) {
                        _ਾ.show();
                    }
                }
                else {
                    if (_ਾ.isVisible()) {
			// The value is reset and the content scrolled back to x = 0 before hiding, so no
			// horizontal offset remains once the bar is gone.
			_ਾ.setValue(0);
                        scrollTo(0,_ਿ.getValue());
                        _ਾ.hide();
                    }
                }
	    }
	}
    }

    /**
     * Updates the vertical scrollbar.
     */
    protected void updateVerticalBar() {
	if (verticalEnabled) {
	    Dimension d = size();
	    Insets i = insets();
	    Dimension cd = getContentSize();
            int hbHeight = 0;
            if (_ਾ.isVisible()) {
	        hbHeight = _ਾ.size().height;
	    }
	    int size = d.height - i.top - i.bottom - hbHeight;
	    if (size > 0) {
                if (cd.height > size) {
                    setVerticalBarValues(size);
                    if (!_ਿ.isVisible()) {
                        _ਿ.show();
                    }
                }
                else {
                    if (_ਿ.isVisible()) {
			_ਿ.setValue(0);
                        scrollTo(_ਾ.getValue(),0);
                        _ਿ.hide();
                    }
                }
	    }
	}
    }

    /**
     * Adjusts the values of the horizontal scroll bar.
     */
    protected void setHorizontalBarValues(int size){

	Dimension cd = getContentSize();
	int maximum1;
        // For content 500 wide and size 200, the "1.0" value gives a maximum of 310 and any other
        // value gives 510.
        String jvers = (String) Context.ټ("javaVersion");
	if ((jvers != null ) && (jvers.equals("1.0"))) {
            maximum1 = cd.width - size + 10; // scroller works in range 0 -> max-visible
	}
	else { // java 1.1,...
	    maximum1 = cd.width + 10;
	}
	// The current value is kept, and the visible amount is set to the available size.
	_ਾ.setValues(_ਾ.getValue(),
				size,
				0,
				maximum1);
	// The line step is a tenth of the visible size and never below 1. For example, 274 gives 27,
	// and the page step is the full 274.
	int smallScroll = size / 10;
	smallScroll = smallScroll < 1 ? 1 : smallScroll;
	_ਾ.setLineIncrement(smallScroll);
	int largeScroll = size;
	largeScroll = largeScroll < 1 ? 1 : largeScroll;
	_ਾ.setPageIncrement(largeScroll);
    }

    /**
     * Adjusts the values of the vertical scroller.
     */
    protected void setVerticalBarValues(int size) {

	Dimension cd = getContentSize();
	int maximum2;
        String jvers = (String) Context.ټ("javaVersion");
	if ((jvers != null ) && (jvers.equals("1.0"))) {
	    maximum2 = cd.height - size + 10; //sb works in range 0 -> max-visible
	}
	else { // java 1.1,...
	    maximum2 = cd.height + 10;
	}
	_ਿ.setValues(_ਿ.getValue(),
			      size,
			      0, 
			      maximum2);
	int smallScroll = size / 10;
	smallScroll = smallScroll < 1 ? 1 : smallScroll;
	_ਿ.setLineIncrement(smallScroll);
	int largeScroll = size;
	largeScroll = largeScroll < 1 ? 1 : largeScroll;
	_ਿ.setPageIncrement(largeScroll);
    }
    
    /**
     * Updates the position of the content canvas.
     */
    protected void updatePosition() {
        // Both bar values are used even when a bar is hidden. A bar is set to 0 before it is
        // hidden.
        scrollTo(_ਾ.getValue(),_ਿ.getValue());
    }

    /**
     * Retrieves the SccsId.
     *
     * @return  the SccsId.
     */
    public String getSccsId() {

        return SCCS_ID;
    }
}
