/*
 * Works as a scrolling text terminal on a canvas. It keeps an array of TextValue lines and paints
 * the window ending at the bottom line into an offscreen image, which it then copies to the
 * screen, coloured by line type. readLine appends a prompt line and blocks in input.waitForLine.
 * Meanwhile key presses edit the last line until newline calls finishInput, and the caller then
 * gets that line's getUserText. The scrollbars given to setScrollbars are used by painting,
 * appending and key handling, and each one is added to the parent container the first time content
 * overflows.
 */
package sunw.admin.avm.base;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Scrollbar;
import java.io.EOFException;

class wl extends Canvas {

    /**
     * Delete and backspace both remove a character from the edit line, and newline ends input.
     */
    final static int BACKSPACE_KEY = 8;
    final static int DELETE_KEY = 127;
    final static int NEWLINE_KEY = 10;

    private Scrollbar verticalScrollbar;
    private Scrollbar horizontalScrollbar;
    private Graphics screenGraphics;
    private Image offscreenImage;
    private Graphics offscreenGraphics;
    private Font font;
    private FontMetrics fontMetrics;
    /**
     * The last element is the line being edited; the array is replaced on every append.
     */
    private TextValue lines[];
    private int rows;
    private int columns;
    private int width;
    private int height;
    private int charWidth;
    private int lineHeight;
    private int maxTextWidth;
    private Color normalColor;
    private Color promptColor;
    private Color errorColor;
    private Color backgroundColor;
    private int leading;
    private int ascent;
    /**
     * The top-left of the caret block from the last drawLines, used to erase it when input ends.
     */
    int caretX, caretY;
    int cursorHeight, cursorWidth;
    private ji input;

    wl() {
	this(null, null, null, null, null, 0, 0);
    }

    /**
     * Null fonts and colours and non-positive sizes fall back to defaults below.
     */
    wl(Font font, Color normcolor, Color promptcolor, Color errcolor,
	    Color bgcolor, int rows, int cols) {

	this.font = font;
	this.normalColor = normcolor;
	this.promptColor = promptcolor;
	this.errorColor = errcolor;
	this.backgroundColor = bgcolor;
	this.rows = rows;
	this.columns = cols;

	// Default font

	if (this.font == null)
	    this.font = Context.ٹ("terminalFont");
	// Covers the case where the context lookup gave no font.
	if (this.font == null)
	    this.font = new Font("Courier", Font.PLAIN, 12);

	// Default colors

	if (this.normalColor == null)
	    this.normalColor = new Color(0, 0, 220);
	if (this.promptColor == null)
	    this.promptColor = Color.black;
	if (this.errorColor == null)
	    this.errorColor = new Color(220, 0, 0);
	if (this.backgroundColor == null)
	    this.backgroundColor = new Color(250, 250, 250);

	// Default size

	if (this.rows < 1)
	    this.rows = 24;
	if (this.columns < 1)
	    this.columns = 80;

	screenGraphics = null;
	offscreenImage = null;
	offscreenGraphics = null;
	lines = new TextValue[0];
	input = new ji();

	setBackground(backgroundColor);
	fontMetrics = getFontMetrics(this.font);

	leading = fontMetrics.getLeading();
	ascent = fontMetrics.getAscent();

	maxTextWidth = 0;
	charWidth = 0;
	lineHeight = fontMetrics.getHeight();

	// Character cell width is the widest glyph of the font

	int widths[] = fontMetrics.getWidths();

	// With glyph widths 7 and 9, charWidth is 9, so 80 columns request 720 pixels.
	for (int i = 0; i < widths.length; i++)
	    charWidth = (widths[i] > charWidth) ? widths[i] : charWidth;

	Object pt = null;

	// This is only the requested size; paint and reshape recompute rows and columns from the real
	// size.
	this.width = charWidth * columns;
	this.height = lineHeight * rows;
	this.cursorWidth = charWidth;
	this.cursorHeight = lineHeight;

	resize(this.width, this.height);
    }

    synchronized void ଫ(TextValue lines[]) {
	appendLines(lines);
    }

    /**
     * For a 5-element array, start 2 with len 3 passes because 2+3=5, while len 4 fails. An empty
     * array always fails the start check, and a negative sum catches int overflow.
     */
    synchronized void addLineRange(TextValue lines[], int start, int len) {
	if (lines == null)
	    throw new NullPointerException(
	    "TerminalLine array l = null");
	if (start < 0 || start > lines.length - 1)
	    throw new ArrayIndexOutOfBoundsException(
	    "base = " + start);
	if (len < 0)
	    throw new IllegalArgumentException(
	    "number = " + len + ", must be positive");
	if (start + len < 0 || start + len > lines.length)
	    throw new ArrayIndexOutOfBoundsException(
	"base = " + start + ", number = " + len);

	TextValue part[] = new TextValue[len];

	for (int i = 0; i < len; i++)
	    part[i] = lines[start + i];

	appendLines(part);
    }

    /**
     * Appends a type 0 line showing "> " and blocks the calling thread until input is finished. An
     * interrupt while waiting is reported as EOFException. The result is the user text of the last
     * line.
     */
    String readLine() throws EOFException {
	TextValue readprompt[] = new TextValue[1];

	readprompt[0] = new TextValue(0, "> ", "");

	ଫ(readprompt);

	try {
	    input.waitForLine();
	} catch(InterruptedException ie) {
	    throw new EOFException();
	}

	return(currentText());
    }

    String readLine(String prompt) throws EOFException {
	TextValue readprompt[] = new TextValue[1];

	readprompt[0] = new TextValue(0, prompt, "");

	ଫ(readprompt);

	try {
	    input.waitForLine();
	} catch(InterruptedException ie) {
	    throw new EOFException();
	}

	return(currentText());
    }

    void setScrollbars(Scrollbar horizontal, Scrollbar vertical) {
	horizontalScrollbar = horizontal;
	verticalScrollbar = vertical;
    }

    /**
     * On the first paint the grid comes from the real size: 400 by 300 with charWidth 8 and
     * lineHeight 15 gives 50 columns and 20 rows. Focus is requested so key presses arrive here.
     */
    public void paint(Graphics g) {
	if (screenGraphics == null) {
	    Dimension d = size();

	    columns = d.width / charWidth;
	    rows = d.height / lineHeight;
	    width = d.width;
	    height = d.height;
	    screenGraphics = getGraphics();
	    if (screenGraphics != null)
		screenGraphics.setFont(font);
	    offscreenImage = createImage(width, height);
	    if (offscreenImage != null) {
		offscreenGraphics = offscreenImage.getGraphics();
		offscreenGraphics.setFont(font);
	    }
	    updateVerticalScrollbar();
	    updateMaxWidth(lines);
	    // The horizontal maximum is how far the text plus the caret block extends past the view
	    // width.
	    int maxOffset = maxTextWidth + cursorWidth - width;
	    horizontalScrollbar.setValues(0, width, 0, maxOffset);
	}
	drawLines(horizontalScrollbar.getValue(),
	rows + verticalScrollbar.getValue() - 1);
	requestFocus();
    }

    synchronized void refresh() {
	drawLines(horizontalScrollbar.getValue(),
	rows + verticalScrollbar.getValue() - 1);
    }

    /**
     * Only key presses while input is active are consumed; everything else returns false for
     * default handling.
     */
    public boolean handleEvent(Event evt) {
	if (evt.id == Event.KEY_PRESS && input.isActive()) {
	    switch (evt.key) {
	    case NEWLINE_KEY:
		input.finishInput();
		// Erases the caret directly on screen at its last drawn position.
		screenGraphics.setColor(backgroundColor);
		screenGraphics.fillRect(caretX, caretY, cursorWidth,
		cursorHeight);
		break;
	    case DELETE_KEY:
	    case BACKSPACE_KEY:
		lines[lines.length-1].backspace();

		int widthLess = fontMetrics.stringWidth(lines[lines.length-1].text);
		int baseLess = lines[lines.length-1].cursor;

		// The target offset is the text width less cursor cells of charWidth. When that is at or
		// left of the current offset, the view moves back there, never below 0.
		if ((widthLess - baseLess * charWidth) <=
		horizontalScrollbar.getValue()) {

		    int newvalue = widthLess - baseLess * charWidth;

		    if (newvalue < 0)
			newvalue = 0;

		    horizontalScrollbar.setValue(newvalue);
		}

		drawLines(horizontalScrollbar.getValue(),
		rows + verticalScrollbar.getValue() - 1);

		break;
		default:

		// Any other key is appended as one char, and the maximum width is checked against this
		// line only.
		char w[] = new char[1];
		TextValue wl[] 	 = new TextValue[1];

		w[0] = (char)evt.key;
		lines[lines.length-1].append(w);
		wl[0] = lines[lines.length-1];
		updateMaxWidth(wl);

		int widthOffset =
		fontMetrics.stringWidth(lines[lines.length-1].text) +
		    cursorWidth;

		// With width 400, text 420 and cursorWidth 8, widthOffset is 428, so the view scrolls to
		// 28 unless it is already further right.
		if (widthOffset > width &&
		(widthOffset - width > horizontalScrollbar.getValue()))
		    horizontalScrollbar.setValue(widthOffset - width);

		drawLines(horizontalScrollbar.getValue(),
		rows + verticalScrollbar.getValue() - 1);
	    }
	    return(true);
	}

	return(false);
    }

    /**
     * Work is done only after the first paint created graphics, and only when the bounds really
     * change. Before that only the superclass reshape runs.
     */
    public synchronized void reshape(int x, int y, int xdim, int ydim) {

	Rectangle bnds = bounds();

	if ((screenGraphics != null) &&
	((bnds.x != x) || (bnds.y != y) || (bnds.width != xdim) ||
	(bnds.height != ydim))) {

	    columns = xdim / charWidth;
	    rows = ydim / lineHeight;
	    width = xdim;
	    height = ydim;
	    screenGraphics = getGraphics();
	    offscreenImage = createImage(width, height);
	    offscreenGraphics = offscreenImage.getGraphics();
	    screenGraphics.setFont(font);
	    offscreenGraphics.setFont(font);
	    updateMaxWidth(lines);
	    updateVerticalScrollbar();

	    int maxOffset = maxTextWidth + cursorWidth - width;

	    horizontalScrollbar.setValues(0, width, 0, maxOffset);
	}

	super.reshape(x, y, xdim, ydim);
    }

    private synchronized String currentText() {
	return(lines[lines.length - 1].getUserText());
    }

    /**
     * Every existing and new line is copied into a new array, so each append costs time in
     * proportion to the total number of lines.
     */
    private void appendLines(TextValue l[]) {
	int incr = l.length;
	int cur = lines.length;
	TextValue reall[] = new TextValue[cur + incr];
	int j = 0;

	for (int i = 0; i < cur; i++)
	    reall[j++] = new TextValue(lines[i]);

	for (int i = 0; i < l.length; i++)
	    reall[j++] = new TextValue(l[i]);

	lines = reall;

	// Drawing up to the last index shows the newest lines, and the scrollbars are then moved to
	// the bottom and the left edge.
	drawLines(0, lines.length - 1);
	updateVerticalScrollbar();
	updateMaxWidth(l);
	horizontalScrollbar.setValue(0);
    }

    private void drawLines(int columnOffset, int bottomLine) {
	if (!(lines == null || offscreenGraphics == null)) {
	    int startLine = bottomLine;

	    if (startLine > lines.length - 1)
		startLine = lines.length - 1;

	    int endLine = startLine - rows + 1;

	    if (endLine < 0)
		endLine = 0;

	    offscreenGraphics.setColor(backgroundColor);
	    offscreenGraphics.fillRect(0, 0, width, height);

	    int currentY = 0;

	    for (int i = endLine; i <= startLine; i++) {
		// A type other than 0, 1 or 2 keeps the colour of the previous line.
		if (lines[i].type == 0)
		    offscreenGraphics.setColor(normalColor);
		else if (lines[i].type == 1)
		    offscreenGraphics.setColor(promptColor);
		else if (lines[i].type == 2)
		    offscreenGraphics.setColor(errorColor);

		// x moves left by the horizontal offset, and the baseline of row n is n times lineHeight
		// plus leading and ascent.
		offscreenGraphics.drawString(lines[i].text,
		    leading - columnOffset,
		    (currentY * lineHeight) + leading + ascent);
		currentY += 1;
	    }

	    screenGraphics.drawImage(offscreenImage, 0, 0, this);

	    if (input.isActive()) {
		// endLine + currentY - 1 equals startLine, so the caret follows the text of the bottom
		// line in the window.
		caretX = leading - columnOffset +
		fontMetrics.stringWidth(lines[endLine + currentY - 1].text);
		caretY = leading + ((currentY - 1) * lineHeight);
		screenGraphics.setColor(normalColor);
		screenGraphics.fillRect(caretX, caretY, cursorWidth, cursorHeight);
	    }
	}
    }

    /**
     * With 30 lines and 24 rows, vmax is 6. The value is set to vmax, which scrolls to the end.
     * The scrollbar is added to the parent once, when vmax first exceeds 0.
     */
    private void updateVerticalScrollbar() {
	int vmax = lines.length - rows;

	if (vmax < 0)
	    vmax = 0;
	if (verticalScrollbar.getParent() == null && vmax > 0) {
	    Container parent = getParent();
	    parent.add(verticalScrollbar);
	    parent.layout();
	}
	verticalScrollbar.setValues(vmax, rows, 0, vmax);
    }

    /**
     * maxTextWidth only ever grows, so deleting text does not shrink it.
     */
    private void updateMaxWidth(TextValue l[]) {
	boolean changed = false;
	int newmax = 0;

	for (int i = 0; i < l.length; i++) {
	    newmax = fontMetrics.stringWidth(l[i].text);
	    if (newmax > maxTextWidth) {
		maxTextWidth = newmax;
		changed = true;
	    }
	}
	// The scrollbar is added to the parent once text reaches the view width less the caret block.
	if (horizontalScrollbar.getParent() == null &&
        maxTextWidth >= width - cursorWidth) {
            Container parent = getParent();
	    parent.add(horizontalScrollbar);
	    parent.layout();
	}

	int maxOffset = maxTextWidth + cursorWidth - width;

	// A new maximum past the view scrolls to the right edge; appendLines then resets the offset to
	// 0.
	if (changed && maxOffset > 0)
	    horizontalScrollbar.setValues(maxOffset, width, 0, maxOffset);
    }
}
