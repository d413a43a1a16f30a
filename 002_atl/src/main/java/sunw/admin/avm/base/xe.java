package sunw.admin.avm.base;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;

public 
class xe extends Canvas
{
    private int				min;
    private int				max;
    private int				value;
    private int				offsetX;
    private int				offsetY;
    private int				thickness;
    private int				gap = 2;
    private int				textHeight;
    private int				labelWidth;
    private int				valueWidth;
    private Orientation		direction;
    private ld			labelSide;
    private String			label;
    private Color			barColor = Color.red;
    private Color			trackColor;
    private Font			font = Context.ٹ("plainFont");
    private boolean			showValue = false;
    private boolean			showPercent = false;
    private Image			buffer;
    private int				steps;
    private int				spacing = 2;
    private int				border = 1;

    /** SCCS identification string. */
    private static final String	SCCS_ID =
	"@(#)Gauge.java 1.11 96/10/02 SMI";

    //
    // Constructors
    //

    public
    xe()
    {
	this(Orientation.VERTICAL, null, 0, 0, 100, null, 0);
    }

    public
    xe(Orientation dir)
    {
	this(dir, null, 0, 0, 100, null, 0);
    }

    public 
    xe(Orientation dir, ld labelSide, int value, int min, int max,
					    String label)
    {
		this(dir, labelSide, value, min, max, label, 0);
    }

    public 
    xe(Orientation dir, ld labelSide, int value,
			    int min, int max, String label, int steps)
    {
	super();

	direction = dir;
	this.labelSide = labelSide;
	if (labelSide == null) {
	    if (direction == Orientation.VERTICAL)
		this.labelSide = ld._̽;
	    else if (direction == Orientation.HORIZONTAL)
		this.labelSide = ld._̀;
	}
	if ((direction == Orientation.HORIZONTAL) &&
		    (this.labelSide != ld._̀) &&
		    (this.labelSide != ld._̿))
	    throw new IllegalArgumentException("Illegal gauge direction");
	else if ((direction == Orientation.VERTICAL) &&
		    (this.labelSide != ld._̽) &&
		    (this.labelSide != ld._̾))
	    throw new IllegalArgumentException("Illegal gauge direction");
	χ(value, min, max);
	this.label = label;
	this.steps = steps;
	layoutGauge();
    }

    //
    // Public methods
    //

    public Color
    getBarColor()
    {
	return barColor;
    }

    public Color
    getTrackColor()
    {
	return trackColor;
    }

    public int
    getThickness()
    {
	return thickness;
    }

    public ld
    getLabelSide()
    {
	return labelSide;
    }

    public Font
    getFont()
    {
	return font;
    }

    public String
    getLabel()
    {
	return label;
    }

    public Orientation
    getDirection()
    {
	return direction;
    }

    public void
    setSteps(int _steps)
    {
	steps = _steps;
	repaint();
    }

    public void
    setSpacing(int _spaces)
    {
	spacing = _spaces;
	repaint();
    }

    /**
     * Set the min value, max value and current value of the 
     * gauge. If the current value is outside of the range, then it
     * is set to the appropriate bound.
     * @param min	the minimum value.
     * @param max	the maximum value.
     * @param value	the current value.
     */
    public void
    χ(int value, int min, int max)
    {
	this.min = min;
	this.max = max;
	β(value);
    }

    /**
     * Set the current value of the gauge. If the value is outside 
     * of the range, then it is set to the appropriate bound.
     * @param value	the current value.
     */
    public void 
    β(int value)
    {
	this.value = value;
	if (value < min)
	    this.value = min;
	else if (value > max)
	    this.value = max;

	repaint();
    }

    /**
     * Sets the bar color.
     * @param color	the new color
     */
    public synchronized void
    ς(Color color)
    {
	barColor = color;
	repaint();
    }

    /**
     * Sets the color of the gauge track (background)
     * @param color	the new color
     */
    public synchronized void
    setTrackColor(Color color)
    {
	trackColor = color;
	repaint();
    }

    /**
     * Puts a new thickness on the gauge. Note: this will
     * relayout the gauge, and possibly resize.
     */
    public synchronized void
    η(int _thickness)
    {
	thickness = _thickness;
	layoutGauge();
    }

    /**
     * Adds a label to the guage.
     * @param label	the new label.
     */
    public synchronized void
    setLabel(String label)
    {
	this.label = label;

	/*
	 * Update display.
	 */
	layoutGauge();
	if (getParent() != null)
	    getParent().validate();
    }

    public synchronized void
    setFont(Font font)
    {
	this.font = font;

	/*
	 * Update display.
	 */
	layoutGauge();
	if (getParent() != null)
	    getParent().validate();
    }

    /**
     * Show the value.
     */
    public synchronized void
    setShowValue(boolean flag)
    {
	υ(flag, false);
    }

    public synchronized void
    υ(boolean flag, boolean forcePercent)
    {
	showValue = flag;
	showPercent = forcePercent;
	layoutGauge();
	if (getParent() != null)
	    getParent().validate();
    }

    //
    // Component methods
    //

    public void
    reshape(int x, int y, int w, int h)
    {
	super.reshape(x, y, w, h);

	buffer = null;
    }

    public void 
    paint(Graphics g)
    {
	Dimension size = size();

	if (buffer == null)
	    buffer = createImage(size.width, size.height);

	Graphics canvas = buffer.getGraphics();
	canvas.setColor(getBackground());
	canvas.fillRect(0, 0, size.width, size.height);

	/*
	 * If we've been forced to a particular thickness, the gauge
	 * will be centered on cross-axis.
	 */
	if (thickness > 0) {
	    if (direction == Orientation.HORIZONTAL)
		offsetY = (size.height - thickness) / 2;
	    else
		offsetX = (size.width - thickness) / 2;
	}

	int barLength = barLength();
	paintTrack(canvas, size, barLength);
	paintLabels(canvas, size);
	if (steps == 0)
	    paintBar(canvas, size, barLength);
	else
	    paintSegments(canvas, size, barLength);

	/*
	 * Draw queued image.
	 */
	g.drawImage(buffer, 0, 0, this);
    }

    /**
     * Overridden so that only paint() gets called; no clearing necessary.
     */
    public void
    update(Graphics g)
    {
	paint(g);
    }

    public String 
    sccsId()
    {
	return SCCS_ID;
    }	    

    /**
     * Returns a string representing the parameters of this component.
     */
    protected String
    paramString()
    {
		return super.paramString() +
			",min=" + min +
			",max=" + max +
			",value=" + value +
			",label=" + label;
    }

    //
    // Protected methods
    //

    /**
     * Return the length, in pixels, of the bar along the main axis.
     */
    protected int
    barLength()
    {
	Dimension size = size();
	int len;

	if (direction == Orientation.HORIZONTAL) {
	    len = size.width - offsetX - 2;
	    if (labelSide == ld._̿) {
	    	if ((label != null) && !label.equals(""))
	    	    len -= (labelWidth + gap);
	    } else {
		if (showValue)
		    len -= (valueWidth + gap);
	    }
	} else {
	    len = size.height - offsetY - 2;
	    if (labelSide == ld._̾) {
		if (showValue)
		    len -= (textHeight + gap);
	    } else {
		if ((label != null) && !label.equals(""))
		    len -= (textHeight + gap);
	    }
	}

	return len;
    }

    /**
     * Paint the area where the gauge is supposed to paint.
     */
    protected void
    paintTrack(Graphics canvas, Dimension size, int len)
    {
	int width, height;
	if (direction == Orientation.HORIZONTAL) {
	    width = len + 1;
	    height = (thickness > 0) ? thickness + 1 : size.height - 1;
	} else {
	    width = (thickness > 0) ? thickness + 1 : size.width - 1;
	    height = len + 1;
	}

	canvas.setColor((trackColor != null) ? trackColor : getBackground());
	canvas.fillRect(offsetX+1, offsetY+1, width-1, height-1);
	canvas.setColor(getBackground());
	canvas.draw3DRect(offsetX, offsetY, width, height, false);
    }

    protected void
    paintLabels(Graphics canvas, Dimension size)
    {
	if (!showValue && ((label == null) || label.equals("")))
	    return;

	/*
	 * Get font metrics.
	 */
	FontMetrics metrics = getToolkit().getFontMetrics(font);
	int ascent = metrics.getAscent();

	/*
	 * Calc value string.
	 */
	int valueWidth = 0;
	String valueStr = "";
	if (showValue) {
	    if (showPercent) {
		int valueNorm = value - min;
		int maxNorm = max - min;
		valueStr = String.valueOf((int)(
				(float)valueNorm / (float)maxNorm * 100.0f)) + "%";
	    } else
		valueStr = String.valueOf(value);
	    valueWidth = metrics.stringWidth(valueStr);
	}

	canvas.setFont(font);
	canvas.setColor(getForeground());
	if (direction == Orientation.HORIZONTAL) {
	    int x, y;

	    if (showValue) {
		if (labelSide == ld._̿)
		    x = 0;
		else
		    x = size.width - valueWidth - 1;
		y = (size.height - textHeight) / 2 + ascent;
		canvas.drawString(valueStr, x, y);
	    }
	    if ((label != null) && !label.equals("")) {
		if (labelSide == ld._̿)
		    x = size.width - labelWidth - 1;
		else
		    x = 0;
		y = (size.height - textHeight) / 2 + ascent;
		canvas.drawString(label, x, y);
	    }
	} else {
	    int x, y;

	    if (showValue) {
		if (labelSide == ld._̾)
		    y = size.height - textHeight + ascent;
		else
		    y = ascent;
		x = (size.width - valueWidth) / 2;
		canvas.drawString(valueStr, x, y);
	    }
	    if ((label != null) && !label.equals("")) {
		if (labelSide == ld._̾)
		    y = ascent;
		else
		    y = size.height - textHeight + ascent;
		x = (size.width - labelWidth) / 2;
		canvas.drawString(label, x, y);
	    }
	}
    }

    /**
     * Paint the bar according the current value.
     * Calculate bar geometry based on axis and offset.
     */
    protected void
    paintBar(Graphics canvas, Dimension s, int len)
    {
	int x, y;
	int width, height;

	if (direction == Orientation.HORIZONTAL) {
	    width = (int)(len * ((float)(value - min) / (float)(max - min)));
	    height = (thickness > 0) ? thickness : s.height - 2;
	    y = offsetY + 1;
	    if (labelSide == ld._̿)
		x = offsetX + 1 + (len - width);
	    else
		x = offsetX + 1;
	} else {
	    x = offsetX + 1;
	    width = (thickness > 0) ? thickness : s.width - 2;
	    height = (int)(len * ((float)(value - min) / (float)(max - min)));
	    if (labelSide == ld._̾)
		y = offsetY + 1;
	    else
		y = offsetY + 1 + (len - height);
	} 
	canvas.setColor(barColor);
	canvas.fillRect(x, y, width, height);
    }

    protected void
    paintSegments(Graphics canvas, Dimension s, int len)
    {
	int nSegments = (steps * (value - min)) / (max - min),
	    segment = (len - (steps * spacing)) / steps;

	if (segment < 3)
	    segment = 3;

	int crossLen;
	if (thickness != 0)
	    crossLen  = thickness - 2*border - spacing;
	else {
	    s = size();
	    crossLen = ((direction == Orientation.HORIZONTAL) ? s.height : s.width) -
							2*border - 2*spacing;
	}
	if (crossLen < 3)
	    crossLen = 3;

	int blockW = (direction == Orientation.HORIZONTAL) ? segment : crossLen,
	    blockH = (direction == Orientation.HORIZONTAL) ? crossLen : segment,
	    borderW = ((direction == Orientation.HORIZONTAL) ?
					segment : crossLen) - border,
	    borderH = ((direction == Orientation.HORIZONTAL) ?
					crossLen : segment) - border;
	for (int i = 0; i < nSegments; i++) {
	    int x, y;
	    if (direction == Orientation.HORIZONTAL) {
		y = offsetY + border + spacing;
		if (labelSide == ld._̿)
		    x = offsetX + len - (border + segment + i*(segment+spacing));
		else
		    x = offsetX + border + spacing + i*(segment+spacing);
	    } else {
		x = offsetX + border + spacing;
		if (labelSide == ld._̾)
		    y = offsetY + border + spacing + i*(segment+spacing);
		else
		    y = offsetY + len - (border + segment + i*(segment+spacing));
	    }
	    canvas.setColor(barColor);
	    canvas.fillRect(x, y, blockW, blockH);
	    canvas.setColor(trackColor);
	    canvas.draw3DRect(x, y, borderW, borderH, true);
        }
	canvas.setColor(trackColor);
    }

    /**
     * Layout gauge dimensions.
     */
    private void
    layoutGauge()
    {
	/*
	 * Calc text extents.
	 */
	FontMetrics metrics = getToolkit().getFontMetrics(font);
	textHeight = metrics.getHeight();
	labelWidth = 0;
	valueWidth = 0;
	if ((label != null) && !label.equals(""))
	    labelWidth = metrics.stringWidth(label);
	if (showValue) {
	    String s = String.valueOf(max);
	    if (showPercent)
		s = "100%";
	    valueWidth = metrics.stringWidth(s);
	}
	
	/*
	 * Size gauge.
	 */
	offsetX = 0;
	offsetY = 0;
	int w, h;
	if (direction == Orientation.HORIZONTAL) {
	    w = max + 2;
	    h = Math.max(thickness, textHeight);
	    if (showValue) {
		w += (valueWidth + gap);
		if (labelSide == ld._̿)
		    offsetX = valueWidth;
	    }
	    if (labelWidth > 0) {
		w += (labelWidth + gap);
		if (labelSide == ld._̀)
		    offsetX = (labelWidth + gap);
	    }
	    if (thickness > 0)
		offsetY = (h - thickness) / 2;
	} else {
	    w = Math.max(Math.max(valueWidth, labelWidth), thickness);
	    h = max + 2;
	    if (showValue) {
		h += (textHeight + gap);
		if (labelSide == ld._̽)
		    offsetY = (textHeight + gap);
	    }
	    if (labelWidth > 0) {
		h += (textHeight + gap);
		if (labelSide == ld._̾)
		    offsetY = (textHeight + gap);
	    }
	    if (thickness > 0)
		offsetX = (w - thickness) / 2;
	}
	resize(Math.max(Math.min(w, 1000), 20), Math.max(Math.min(h, 1000), 20));
    }
}
