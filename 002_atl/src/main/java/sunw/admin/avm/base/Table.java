/*
 * Table shows rows of cells (Strings, Integers or Images) in a scrolling grid, with a header strip
 * and an optional pane that holds pinned columns. Rows are kept in a growable array of Vectors
 * (rows, rowCount), per-column settings in the columns array, and the selection in an int array of
 * row indexes that insertRow and _̀ renumber so it stays with the same rows. Row-changing methods
 * such as insertRow, _̀ and removeAllRows end with updateScrollBars and repaint. paint rebuilds
 * off-screen header, body and pinned images and copies them out, while line and small absolute
 * scrolls go through shiftRows, which moves existing pixels and redraws only the rows that came
 * into view. Mouse handlers drive row selection, double-click detection and column resizing by
 * dragging a column border; row height and ascent come from font metrics in addNotify or setFont,
 * so visible-row counts are zero until one of them has run.
 */
package sunw.admin.avm.base;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Scrollbar;
import java.awt.TextField;
import java.util.Enumeration;
import java.util.Vector;

public class Table extends li {

    private static final String VERSION_ID =
        "@(#)Table.java 1.24 97/05/09 ACME";

    /**
     * Added under the "Header" constraint and kept hidden until Κ or setColumnHeaders shows it;
     * its height follows labelFont metrics.
     */
    yk header;
    /**
     * Created on the first pinColumn and removed and set to null once the last pinned column is
     * unpinned, so each use first checks it for null.
     */
    yk pinnedPane;
    boolean horizontalScrollEnabled  = true;
    boolean verticalScrollEnabled    = true;
    /**
     * Count of used slots in rows; slots from rowCount up to rows.length are spare capacity.
     */
    int rowCount;
    /**
     * Number of rows preferredSize makes room for; 0 means the superclass preferred size is used
     * instead.
     */
    int visibleRows                  = 1;
    /**
     * Starts with 40 slots and grows by 100 in insertRow when full; _̼ swaps in the caller's array
     * as it is.
     */
    Vector rows[];
    int columnCount;
    /**
     * Only entries 0..columnCount-1 are meaningful; έ replaces the array with one of exactly
     * columnCount entries.
     */
    zd  columns[]                   = new zd [9];
    int topRow;
    int leftColumn;
    /**
     * Added to the x translation of body and header drawing.
     */
    int xOffset;
    /**
     * Font height plus 2 * rowGap (for example 15 + 2 * 1 = 17), raised by insertRow to the height
     * of any taller Image cell.
     */
    int rowHeight;
    int ascent;
    /**
     * Pixels placed before each column; the gap after a column is also the zone where a resize
     * drag can start.
     */
    int columnGap                    = 10;
    int rowGap;
    int cellPadding                  = 3;
    int mode                        = 1;
    /**
     * Integer indexes of pinned columns; its order only affects the width sum for the pinned pane,
     * since cells are drawn in column-index order.
     */
    Vector pinnedColumns;
    /**
     * bufferImage, headerImage and pinnedImage are set to null by reshape and pinning changes, and
     * paint recreates them at the current component sizes.
     */
    Image bufferImage;
    Image headerImage;
    Image pinnedImage;
    boolean showColumnLines         = false;
    boolean showRowLines            = false;
    Font  font                    = Context.ٹ("plainFont");
    Font  labelFont               = Context.ٹ("labelFont");
    Color gridColor                 = Color.lightGray;

    boolean multiSelect            = false;
    /**
     * Row indexes into rows with no duplicates (selectRow checks); in single-select mode it holds
     * at most one entry.
     */
    int selectedRows[]             = new int[0];
    boolean selectable             = true;
    /**
     * True while the pointer rests on a column border or a border drag is under way; handleMouseUp
     * applies a new width only while it is set.
     */
    boolean resizing               = false;
    /**
     * resizeColumn, resizeLeft and resizeX are filled in by isOnColumnBorder: the column being
     * resized, the x of its left edge and the x of the XOR guide line, all relative to the body.
     */
    int resizeColumn;
    int resizeLeft;
    int resizeX;
    int spare;
    TextField textFields[]		= new TextField[20];

    StringBuffer buffer             = new StringBuffer();

    /**
     * Time and row of the previous press, used by handleMouseDown to turn two quick presses on one
     * row into a double click.
     */
    private long lastClickWhen;
    private long lastClickRow;

    private char sampleChar = 'A';	/* for determining col width */
    /**
     * Stays "1.0" unless the Context lookup in the constructor gives a String; scrollbar maxima
     * and page-down limits branch on it.
     */
    private String javaVersion = "1.0";

    /**
     * Construct a new Table with no rows displayed at first.
     */
    public Table() {
	this(0);
    }

    /**
     * Construct a new Table that displays the specified number of
     * rows.
     * @param visibleRows      Number of rows to display.
     */
    public Table(int visibleRows) {
	String  version;

        // The header is hidden right away; showing it happens only when column headers are set.
        add("Header", header = new yk());
        header.hide();

	// Starting capacity of 40 rows; insertRow grows the array when rowCount reaches its length.
	rows = new Vector[40];
	this.visibleRows = visibleRows;
	
        // showRowLines is still false here, so rowGap starts at 0.
        rowGap = showRowLines ? 1 : 0;
	pinnedColumns = new Vector();

        header.setForeground(Color.white);
        header.setBackground(new Color(70,70,170));

        // Default colors, each replaced below only when the matching Context lookup returns a
        // non-null Color.
        _਼.setForeground(Color.black);
        _਼.setBackground(Color.white);

        Color color;

        if ((color = Context.ٶ("Table.viewportBackground")) != null)
            _਼.setBackground(color);

        if ((color = Context.ٶ("Table.viewportForeground")) != null)
            _਼.setForeground(color);

        if ((color = Context.ٶ("Table.headerBackground")) != null)
            header.setBackground(color);     

        if ((color = Context.ٶ("Table.headerForeground")) != null)
            header.setForeground(color);     

	if ((version = (String) Context.ټ("javaVersion")) != null)
	    javaVersion = version;
    }

    public void addNotify() {
	// Font metrics are read after super.addNotify so the component has a peer to measure with;
	// before this rowHeight stays 0.
	super.addNotify();
	FontMetrics fm;

	fm  = getFontMetrics(font);
	if (fm != null) {
            ascent = fm.getAscent();
            rowHeight = fm.getHeight() + 2 * rowGap;
	}

	fm = getFontMetrics(labelFont);
	// Only the header's height matters to the layout here, and it follows the label font's line
	// height.
	if (fm != null)
	    header.resize(100, fm.getHeight());
    }

    /**
     * @return The Component that displays the actual Table data.
     */
    public Component getBody() {
        return _਼;
    }

    /**
     * @return The Component that displays headers for the Table
     * data.
     */
    public Component getHeader() {
        return header;
    }

    /**
     * Scrolls the Table to show the cell specified.  If possible,
     * the cell will be in the middle of the table.
     * @param colIndex  Index of the column to scroll to.
     * @param rowIndex  Index of the row to scroll to.
     */
    public void scrollTo(int colIndex, int rowIndex) {
	int visibleColumns    = 0;
	int visibleRowCount   = 0;
	int colsFit	      = 0;

	// Counts columns that fit starting at leftColumn and moving right, to tell whether colIndex is
	// already on screen.
	visibleColumns  = getVisibleColumnCount(leftColumn, true);

	// When the column is off screen leftColumn jumps to it, then is pulled back so the view still
	// ends at the last column: with 10 columns and 4 fitting when counted leftward from the last,
	// colIndex 8 gives min(10 - 4, 8) = 6.
	if (colIndex < leftColumn || colIndex > leftColumn + visibleColumns) {
	    leftColumn    = Math.max(colIndex, 0);
	    colsFit	  = getVisibleColumnCount(columnCount, false);
	    leftColumn    = Math.min(columnCount - colsFit, leftColumn);
	    _ਾ.setValue(leftColumn);
	    repaint();
	}

	visibleRowCount = getVisibleRowCount();

	if (rowIndex < topRow || rowIndex > topRow + visibleRowCount) {
	    // Puts the row near the middle: rowIndex 50 with 10 visible gives topRow 45, then clamped
	    // to rowCount - 10, which is 42 when rowCount is 52.
	    topRow = Math.max(rowIndex - visibleRowCount/2, 0);
	    topRow = Math.min(rowCount - visibleRowCount, topRow);
	    _ਿ.setValue(topRow);
	    repaint();
	}
    }
    
    /**
     * @return A Dimension that tells how large the Table would be if
     * the entire table had to be visible.
     */
    public Dimension getContentSize() {
	// Width is one leading gap plus each column's ε and its gap, so three columns of ε 50 with gap
	// 10 give 10 + 3 * 60 = 190.
	int w = columnGap, h;

	for (int col = 0; col < columnCount; col++)
	    w += columns[col].ε + columnGap;

	h = rowCount * (rowHeight + rowGap);

	return new Dimension(w, h);
    }

    /**
     * Sets the Table's scrollbars so that they are the correct
     * sizes and parameters reflect the current state of the Table
     * data.
     */

    public void updateScrollBars() {
	// Vertical goes first; if the horizontal bar then appears or disappears, the height left for
	// rows changes (getVisibleRowCount subtracts _ਾ's height), so the vertical bar is computed
	// again.
	updateVerticalScrollBar();
	if (updateHorizontalScrollBar()) 
	    updateVerticalScrollBar();
    }

    /**
     * Internal method used to set the state of the Table's
     * horizontal scrollbar.
     */
    private boolean updateHorizontalScrollBar() {
	int maximum = 0;
	int numColumns;
	int visibleColumnCount;
	int value;
	boolean scrollChanged               = false;
	Dimension size;
	Dimension preferredSize;

	// Returns true only when _ਾ is shown or hidden by this call, which is what tells
	// updateScrollBars to redo the vertical bar.
	if (horizontalScrollEnabled) {
            numColumns = α();
            visibleColumnCount = getVisibleColumnCount(0, true);

            // A bar is needed only with at least two columns and more columns than fit counting
            // right from column 0.
            if (numColumns > 1 && (numColumns - visibleColumnCount) > 0) {

                if (!_ਾ.isVisible()) {
                    _ਾ.show();
		    scrollChanged = true;
		}

                size = size();

		if (_ਿ != null && _ਿ.isVisible()) {
                    preferredSize = _ਿ.preferredSize();
                    size.width -= preferredSize.width;
                }

		if (pinnedPane != null && pinnedPane.isVisible()) {
		    preferredSize = pinnedPane.preferredSize();
                    size.width -= preferredSize.width;
		}
		
		// maximum is the column count minus the columns that fit counting leftward from the last
		// column: 10 columns with 4 fitting gives 6, the leftColumn that shows the last four.
		maximum = numColumns -
		    getVisibleColumnCount(numColumns, false);

		// one more scroll position on runtimes other than 1.0
		if (!(javaVersion.equals("1.0")))
		    maximum++;
		
		value = _ਾ.getValue();
		// Keeps the current position from passing a maximum that has shrunk, for example after
		// columns were widened.
		value = Math.min(value, maximum);
		
		// Visible amount 1 and page step 1 make every scroll step move exactly one column.
		_ਾ.setValues(value, 1, 0, maximum);
		_ਾ.setLineIncrement(1);
		_ਾ.setPageIncrement(1);
		
		// setLeftColumn ignores values outside 0..columnCount-1, so an out-of-range value leaves
		// leftColumn as it was.
		setLeftColumn(value);
		
	    } else {
		// With no bar needed the view goes back to column 0.
		if (_ਾ.isVisible()) {
		    _ਾ.hide();
		    _ਾ.setValue(0);
		    setLeftColumn(0);
		    scrollChanged = true;
		}
	    }

	}
    	return scrollChanged;
    }


    /**
     * An internal method used to set the state of the 
     * vertical scrollbar.
     */
    private boolean updateVerticalScrollBar() {
	int value;
	int visibleAmount;
        int maximum                     = 0;
	int rowCount;
	int visibleRowCount;
        boolean scroll               = false;

        if (verticalScrollEnabled) {
            rowCount = Β();

            visibleRowCount = getVisibleRowCount();

            // A bar is shown only when rows exceed the rows that fit.
            if ((rowCount-visibleRowCount) > 0) {
                if (!_ਿ.isVisible() ) {
                    _ਿ.show();
		    scroll = true;
		}

                value = _ਿ.getValue();
                // The thumb size is at least 1 even when no full row fits.
                visibleAmount = Math.max(visibleRowCount, 1);

		// Both branches give the same last top row: with 100 rows and 20 visible, 1.0 uses maximum
		// 80, later runtimes use maximum 100 with visible amount 20, whose reachable top is also
		// 80.
		if (javaVersion.equals("1.0"))
		    maximum = Math.max(0, rowCount-visibleRowCount);
		else
		    maximum = rowCount;

                _ਿ.setValues(value, visibleAmount, 0, maximum); 

                _ਿ.setLineIncrement(1);
                // A page step moves a full screen of rows.
                _ਿ.setPageIncrement(visibleAmount);
                // setTopRow ignores values outside 0..rowCount-1.
                setTopRow(value);

            } else {
                if  (_ਿ.isVisible()) {
                    _ਿ.hide();
                    _ਿ.setValue(0);               // reset to top
                    setTopRow(0);
                    scroll = true;
                }
            }
        }
	return scroll;
     }


    /**
     * @return The preferred size the Table will need to display the
     * number of rows specified.  Accounts for the horizontal scroll
     * bar's size if it is visible.
     */
    public Dimension sizeForRows(int rowsToShow) {
	// Width comes from getContentSize; height is replaced by rowsToShow rows plus the header's
	// current height, so 5 rows of 16 pixels with an 18-pixel header give 98.
	Dimension preferredSize = getContentSize();

	preferredSize.height = rowsToShow * (rowHeight + rowGap);

	if (header != null) {
	    Dimension headerSize = header.size();
	    preferredSize.height += headerSize.height;
	}
	
	return preferredSize;
    }

    /**
     * @return The preferred size of the Table.
     */
    public Dimension preferredSize() {
	// visibleRows of 0 defers to the superclass.
	if (visibleRows > 0) {
	    return sizeForRows(visibleRows);
	} else {
	    return super.preferredSize();
	}
    }

    /**
     * Method for adding a row to the table.
     * @param  newRows    The entries in the row to be added.
     */
    public synchronized void _̺(Vector newRows) {
	// -1 means append at the end.
	insertRow(newRows, -1);
    }

    public synchronized void insertRow(Vector newRows, int row) {

	int c                  = 0;
	Vector vectorRows      = new Vector();
	Enumeration elements   = newRows.elements();

	// Elements are copied into a fresh Vector, so later changes to newRows itself do not alter the
	// stored row.
	while (elements.hasMoreElements()) {
	    Object e = elements.nextElement();

	    // An Image cell raises rowHeight to its height; Image.getHeight returns -1 while the
	    // height is not yet known, which Math.max then ignores.
	    if (!(e instanceof String) && e instanceof Image) {
		Image  image = (Image) e;
		rowHeight    = Math.max(rowHeight, image.getHeight(this));
	    }

	    vectorRows.addElement(e);
	    c++;
	}

	// If the rows were empty first time around, set the number of 
	// columns based on the first row.

	if (columnCount == 0 && c > 0) {
	    έ(c);
	}

	// Growth happens before any shifting so that rows[rowCount] is a valid slot for the move
	// below.
	if (rowCount == rows.length) {
	    Vector temp[]  = new Vector [rows.length + 100];
	    System.arraycopy(rows, 0, temp, 0, rows.length);
	    rows  = temp; 
	}

	// Any index outside 0..rowCount-1, including rowCount itself, turns into an append.
	if (row < -1 || row >= rowCount) {
	    row = -1;
	}

	if (row != -1) {
	    // Rows from the end down to the insert point move one slot later; selected indexes at or
	    // after the insert point are raised, so selection {2, 5} with an insert at 3 becomes {2,
	    // 6}.
	    for (int i = rowCount; i > row; i--) {
		rows[i] = rows[i-1];
	    }
	    rows[row] = vectorRows;
	    rowCount++;
	    for (int i = 0; i < selectedRows.length; i++) {
		if (selectedRows[i] >= row) {
		    selectedRows[i]++;
		}
	    }
	} else {
	    rows[rowCount++] = vectorRows;
	}
	updateScrollBars();
	repaint();
    }
    
    /**
     * Sets the table to show the specified rows.
     * @param newRows  The rows to be set.
     */
    public synchronized void _̼(Vector[] newRows) {
	// The array is used as given and its full length becomes rowCount, so every slot must hold a
	// row Vector; the selection is cleared because old indexes no longer apply.
	rows           = newRows;
	rowCount       = newRows.length;
	selectedRows   = new int[0];
	updateScrollBars();
	repaint();
    }


    /**
     * Set the maximum number of rows to show.
     * @see Table.getVisibleRowCount
     */
    public synchronized void Ώ(int visibleRows) {
	// invalidate makes the next layout ask preferredSize again, which uses visibleRows.
	this.visibleRows = visibleRows;
	invalidate();
    }

    /**
     *  Sets a row to a new set of entries.
     *  @param  rowVector	   The entries to be placed in the row.
     *  @param  row               The index of the row to overwrite.
     */	
    public synchronized void setRow(Vector rowVector, int row) {
	// Out-of-range rows are ignored; the row count does not change, so the scrollbars are left
	// alone.
	if (row < 0 || row >= rowCount) {
	    return;
	}
	rows[row] = rowVector;
	repaint();
    }


    /**
     *  Remove a row from the sequence.
     *  @param  rowIndex  Index of row to remove.
     */
    public synchronized void _̀(int rowIndex) {
	if (rowIndex < 0 || rowIndex >= rowCount) {
	    return;
	}

	// move each row up
	for (int i = rowIndex; i < rowCount-1; i++) {
	    rows[i] = rows[i+1];
	}
	rowCount--;

	// If the removed row was selected it is cut out of the selection; then indexes above it drop
	// by one, so {1, 4, 7} minus row 4 becomes {1, 7} and then {1, 6}.
	if (Έ(rowIndex)) {
	    // position of the removed row within the selection
	    int pos = 0;
	    while (selectedRows[pos] != rowIndex) {
		pos++;
	    }
	    int temp[] = new int[selectedRows.length-1];
	    // When the removed row was the only selected one the new array is empty and nothing is
	    // copied.
	    if (temp.length > 0) {
		System.arraycopy(selectedRows, 0, temp, 0, pos);
		System.arraycopy(selectedRows, pos+1, temp, pos,
				 selectedRows.length - (pos+1));
	    }
	    selectedRows = temp;
	}
		
	// find all selected rows below i and decrement them
	for (int i = 0; i < selectedRows.length; i++) {
	    if (rowIndex < selectedRows[i]) {
		selectedRows[i]--;
	    }
	}

	updateScrollBars();
	repaint();

    }
    
    /**
     * Remove all rows from the Table.
     */
    public synchronized void removeAllRows() {	
	// Replaces the array with 100 empty slots and clears the selection without sending deselect
	// events.
	rows = new Vector[100];
	rowCount = 0;
	selectedRows = new int[0];
	updateScrollBars();
	repaint();
    }

    public Object Ά(int row, int column) {
	// No range check: row must be below rowCount and column below that row's size.
	return rows[row].elementAt(column);
    }

    public Font getFont() {
	return font;
    }

    public Font getLabelFont() {
	return labelFont;
    }

    public Vector getRow(int row) {
	return rows[row];
    }
    
    public Vector[] _̸() {
	// This is the backing array itself and may be longer than rowCount; only the first rowCount
	// entries are rows.
	return rows;
    }

    public int α() {
	return columnCount;
    }

    public int Β() {
	return rowCount;
    }

    public int getColumnWidth(int colIndex) {
	return columns[colIndex].ε;
    }

    public int getColumnWidthInChars(int colIndex) {
	FontMetrics fm = getToolkit().getFontMetrics(font);
	// Integer division by the width of sampleChar, so ε 75 with a 7-pixel 'A' gives 10.
	return columns[colIndex].ε / fm.charWidth(sampleChar);
    }

    public String getColumnHeader(int colIndex) {
	return columns[colIndex].δ;
    }

    public boolean isSelectable() {
	return selectable;
    }

    /**
     * Height left after the visible header and _ਾ, minus 4 pixels, divided by the row pitch: 200 -
     * 20 - 4 = 176 over 16 gives 11 rows; 0 while rowHeight is still 0.
     */
    public int getVisibleRowCount() {
	Dimension size = size();
	int visibleRowCount = 0;
	
	if (header != null && header.isVisible()) {
	    Dimension headerSize = header.preferredSize();
	    size.height -= headerSize.height;
	}
	
	if (_ਾ != null && _ਾ.isVisible()) {
            Dimension preferredSize = _ਾ.preferredSize();
            size.height -= preferredSize.height;
        }

	if (rowHeight > 0) {
	    visibleRowCount = (size.height - 4) / (rowHeight + rowGap);
	}
	return Math.max(visibleRowCount, 0);
    }

    public synchronized void setFont(Font font) {
	// rowHeight is reset from the new font alone, so height raised earlier by Image cells is lost;
	// the scrollbars are not recomputed here.
	this.font = font;

	FontMetrics fontMetrics = getFontMetrics(font);
	if (fontMetrics != null) {
            ascent = fontMetrics.getAscent();
            rowHeight = fontMetrics.getHeight() + 2 * rowGap;
	}

	repaint();
    }

    public synchronized void setLabelFont(Font labelFont) {
	this.labelFont = labelFont;
	FontMetrics fm = getFontMetrics(labelFont);
	Component c;
	if (fm != null)
	    header.resize(100, fm.getHeight());
	// The parent is validated so its layout picks up the header's new height.
	if ((c = getParent()) != null)
	    c.validate();
	repaint();
    }

    public synchronized void _̷(int row, int col, Object val) {
	if (row < 0 || row >= rowCount) {
	    return;
	}
	// Only the row index is checked; a column beyond the row's Vector size makes setElementAt
	// throw.
	rows[row].setElementAt(val, col);
	repaint();
    }

    public synchronized void Κ(int column, String header) {
	if (column < 0 || column> columnCount -1) {
	    throw new IllegalArgumentException("Column number out of range: "
					       + column);
	}
	FontMetrics fm = getFontMetrics(labelFont);
	// The column's ε becomes the label's pixel width plus 5 and its alignment becomes dc.Ǭ,
	// replacing any earlier setting.
	columns[column].δ = header;
	columns[column].ε = fm.stringWidth(header) + 5;
	columns[column].ζ = dc.Ǭ;

	this.header.show();
    }
 
    public synchronized void setColumnHeaders(Vector headers) {
	FontMetrics fm = getToolkit().getFontMetrics(labelFont);
	    
	// Resizes the columns array to the number of headers, keeping existing entries; an empty
	// Vector makes έ throw, and every element must be a String.
	έ(headers.size());

	for (int i = 0; i < headers.size(); i++) {
	    String h = (String) headers.elementAt(i);
	    columns[i].δ = h;
	    columns[i].ε = fm.stringWidth(h) + 5;
	    columns[i].ζ = dc.Ǭ;
	}

	this.header.show();
    }

    /**
     * Entries below min(new, old) are kept and new zd objects fill the rest; 3 to 5 keeps 0-2 and
     * adds 3 and 4, while 5 to 3 drops 3 and 4. Row Vectors are not touched.
     */
    public synchronized void έ(int newColumnCount) {
	if (newColumnCount < 1) {
	    throw new IllegalArgumentException("Number of columns less than one");
	}

	zd newColumns[] = new zd [newColumnCount];

	int n = Math.min(newColumnCount, this.columnCount);

	for (int i = 0; i < n; i++) {
	    newColumns[i] = columns[i];
	}
	for (int i = this.columnCount; i < newColumnCount; i++) {
	    newColumns[i] = new zd ();
	}

	columnCount = newColumnCount;
	columns = newColumns;
    }

    public synchronized void Ω(int column, int width) {
	if (column < 0 || column > columnCount-1) {
	    throw new IllegalArgumentException("Column number out of range: "
					       + column);
	}
	// Sets ε without repainting or updating scrollbars; handleMouseUp does both after calling
	// this.
	columns[column].ε = width;
    }

    public synchronized void setColumnWidth(int column, int width, dc alignment) {
        if (column < 0 || column > columnCount-1) {
            throw new IllegalArgumentException("Column number out of range: "
                                               + column);
        }
        columns[column].ε = width;
	columns[column].ζ = alignment;
    }
 
    public synchronized void ΰ(int column, int chars) {
	if (column < 0 || column > columnCount-1) {
	    throw new IllegalArgumentException("Column number out of range: "
					       + column);
	}
	FontMetrics fm = getToolkit().getFontMetrics(font);
	// Width is chars times the width of sampleChar in the body font, so 12 characters of an
	// 8-pixel 'A' give 96.
	columns[column].ε = chars * fm.charWidth(sampleChar);
    }

    public synchronized void setColumnWidthInChars(int column, int chars, dc alignment) {
        ΰ(column, chars);
	columns[column].ζ = alignment;
    }

    public synchronized void Η(boolean flag) {
	selectable = flag;
	Frame frame;
	// Turning selection off also puts the cursor back to the default through the Frame that Util.છ
	// returns, so a resize cursor does not linger.
	if (!selectable && (frame = Util.છ(this)) != null) {
	    frame.setCursor(Frame.DEFAULT_CURSOR);
	}
    }

    /**
     * Sets whether the Table draws lines between its columns.
     * @param show  Whether or not to show column lines.
     */
    public void ΐ(boolean show) {
	if (show != showColumnLines) {
	    showColumnLines = show;
	    repaint();
	}
    }

    /**
     * Sets whether the Table draws lines between its rows.
     * @param show  Whether or not to show row lines.
     */
    public void setShowRowLines(boolean show) {
	if (show != showRowLines) {
	    showRowLines = show;
	    // rowGap changes at once, but rowHeight, which adds 2 * rowGap, keeps its value until
	    // setFont or addNotify run again.
	    rowGap = showRowLines ? 1 : 0;
	    repaint();
	}
    }

    /**
     * @param enabled  Whether to enable horizontal scroll bars
     */
    public void setHorizontalScrollEnabled(boolean enabled) {
	// updateHorizontalScrollBar skips all work while disabled, so the visibility set here stays in
	// place.
	horizontalScrollEnabled = enabled;
	if (enabled)
	    _ਾ.show();
	else
	    _ਾ.hide();
    }

    /**
     * @param enabled  Whether to enable vertical scroll bars
     */
    public void setVerticalScrollEnabled(boolean enabled) {
	verticalScrollEnabled = enabled;
	if (enabled)
	    _ਿ.show();
	else
	    _ਿ.hide();
    }

    public synchronized int Θ() {
	// Gives the one selected row, or -1 when none or more than one row is selected.
	int rows[] = Ε();
	if (rows.length == 1) {
	    return rows[0];
	} else {
	    return -1;
	}
    }
    
    public synchronized int[] Ε() {
	// Returns the field itself: insertRow and _̀ change its entries in place, while other
	// selection changes swap in a new array.
	return selectedRows;
    }
 
    public synchronized  Vector[] getSelectedRowVectors() {
	int rows[] = Ε();
	Vector ret[] = new Vector[rows.length];
	for (int i = 0; i < rows.length; i++) {
	    ret[i] = this.rows[rows[i]];
	}
	return ret;
    }
 
    public synchronized void Ή(int rowIndex) {
	// Passing true makes selectRow deliver a LIST_SELECT event.
	selectRow(rowIndex, true);
    }

    public void selectRow(int rowIndex, boolean select) {
	// Drawing goes straight to the screen graphics of the body and pinned pane, not to the
	// off-screen buffers.
	Graphics g = _਼.getGraphics();
	Graphics p = null;

	if (rowIndex < 0 || rowIndex >= rowCount) {
	    return;
	}

	// Don't duplicate selection
	for (int i = 0; i < selectedRows.length; i++) {
	    if (selectedRows[i] == rowIndex) {
		return;
	    }
	}
	
	if (pinnedPane != null)
	    p = pinnedPane.getGraphics();
	
	// In single-select mode the previous row is redrawn unselected before the selection is
	// replaced; in multi-select mode the row is appended.
	if (!multiSelect) {
	    // de-select the previously selected row
	    if (selectedRows.length > 0) {
		drawRow(selectedRows[0], false, g, p);
	    }
	    // set selected row
	    selectedRows = new int[1];
	    selectedRows[0] = rowIndex;
	} else {
	    // add new row to selected rows
	    int rows[] = new int[selectedRows.length+1];
	    System.arraycopy(selectedRows, 0, rows, 0, selectedRows.length);
	    rows[selectedRows.length] = rowIndex;
	    selectedRows = rows;
	}
	drawRow(rowIndex, true, g, p);
	paintGrid(g);

	// handleMouseDown passes false here because it sends its own LIST_SELECT that carries the
	// click count.
	if (select) {
	    deliverEvent(new Event(this, System.currentTimeMillis(),
				   Event.LIST_SELECT, 0, 0, 0, 0, new Integer(rowIndex)));
	}
    }

    public synchronized void deselectRow(int rowIndex) {
	// Only a selected row is affected: it is redrawn unselected, cut from the array and a
	// LIST_DESELECT is sent.
	for (int i = 0; i < selectedRows.length; i++) {
	    if (selectedRows[i] == rowIndex) {
		Graphics g = _਼.getGraphics();
		Graphics p = null;

		if (pinnedPane != null)
		    p = pinnedPane.getGraphics();

		drawRow(rowIndex, false, g, p);
		paintGrid(g);
	    
		int rows[] = new int[selectedRows.length-1];
		System.arraycopy(selectedRows, 0, rows, 0, i);
		System.arraycopy(selectedRows, i+1, rows, i, selectedRows.length-(i+1));
		selectedRows = rows;

		deliverEvent(new Event(this, System.currentTimeMillis(),
				       Event.LIST_DESELECT, 0, 0, 0, 0, new Integer(rowIndex)));
		return;
	    }
	}
    }

    public synchronized void _̹() {
	// Clears the selection without per-row deselect events; the repaint shows the change.
	selectedRows = new int[0];
	repaint();
    }

    /**
     * @return  Whether the given row is selected.
     */
    public synchronized boolean Έ(int row) {
	int rows[] = Ε();
	for (int i = 0; i < rows.length; i++) {
	    if (rows[i] == row) {
		return true;
	    }
	}
	return false;
    }

    public boolean isMultiSelect() {
	return multiSelect;
    }

    /**
     *
     * @param multiSelect  Flag specifying whether the Table allows
     * multiple rows to be selected at the same time.  Setting this
     * flag clears any existing selections.
     */
    public synchronized void _̾(boolean multiSelect) {
	// Changing the mode clears any selection so single-select never starts with several rows.
	if (multiSelect != this.multiSelect) {
	    this.multiSelect = multiSelect;
	    selectedRows = new int[0];
	    repaint();
	}
    }

    public void scrollToRow(int row) {
	scrollTo(leftColumn, row);
    }

    public void pinColumn(int column) {
	// Invalid or already pinned columns are ignored.
	if (column < 0 || column >= columnCount || isPinned(column)) {
	    return;
	}

	pinnedColumns.addElement(new Integer(column));
		    
	if (pinnedPane == null) {
	    add("Pin", pinnedPane = new yk());
	}
	
	int width = 0;
	// Pane width is each pinned column's ε plus a gap, plus one more gap: ε 40 and 60 with gap 10
	// give 50 + 70 + 10 = 130.
	for (int i = 0; i < pinnedColumns.size(); i++) {
	    int col = ((Integer) pinnedColumns.elementAt(i)).intValue();
	    width += columns[col].ε + columnGap;
	}
	
	pinnedPane.resize(width + columnGap, 100);
	pinnedPane.show();
	validate();
	
	Dimension size = size();
	// The whole area is cleared and pinnedImage dropped so paint rebuilds it at the pane's new
	// size.
	getGraphics().clearRect(0, 0, size.width, size.height);
	pinnedImage = null;
    }

    public void unpinColumn(int column) {
	if (column < 0 || column >= columnCount || !isPinned(column)) {
	    return;
	}
		
	// removeElement matches by Integer.equals, so a new Integer with the same value finds the
	// stored one.
	pinnedColumns.removeElement(new Integer(column));
	
	// With columns still pinned the pane is resized with the same formula as pinColumn; with none
	// left it is removed entirely.
	if (!pinnedColumns.isEmpty()) {
	    int width = 0;
	    for (int i = 0; i < pinnedColumns.size(); i++) {
		int col = ((Integer) pinnedColumns.elementAt(i)).intValue();
		width += columns[col].ε + columnGap;
	    }			
	    pinnedPane.resize(width + columnGap, 100);
	} else {
	    remove(pinnedPane);
	    pinnedPane = null;
	    pinnedImage = null;
	}

	validate();
    }

    public synchronized boolean isPinned(int column) {
	return pinnedColumns.contains(new Integer(column));
    }
	
    public void paint(Graphics gOrig) {
	Graphics    g;
	Graphics    bufferGraphics;
	Graphics    pinnedGraphics;
	Rectangle   bounds;
	Dimension   size;

	bounds = _਼.bounds();
	g = gOrig;
	g.setColor(getBackground());
	// A 2-pixel sunken bevel is drawn just outside the body bounds using darker and brighter
	// shades of the background.
	drawBevel(g, bounds.x - 2, bounds.y - 2, bounds.width + 4, bounds.height + 4, 2, false);
	
	// Create buffer image if it is null.
	if (bufferImage == null) { 
	    size = _਼.size();
	    bufferImage  = createImage(size.width, size.height);
	    headerImage  = createImage(size.width, rowHeight + rowGap);
	}	

	if (pinnedPane != null && pinnedImage == null) {
	    size = pinnedPane.size();
	    pinnedImage = createImage(size.width, size.height);
	}
	
	paintHeader(headerImage.getGraphics());
    
	size = _਼.size();        // get current drawable area
	bufferGraphics = bufferImage.getGraphics();
	bufferGraphics.setColor(_਼.getBackground());
	bufferGraphics.fillRect(0, 0, size.width, size.height);
	// Shifts all body drawing by xOffset.
	bufferGraphics.translate(xOffset, 0);

	if (pinnedPane != null) {
	    size = pinnedPane.size();
	    pinnedGraphics = pinnedImage.getGraphics();
	    pinnedGraphics.setColor(getBackground());
	    pinnedGraphics.fillRect(0, 0, size.width, size.height);
	} else {
	    pinnedGraphics = null;
	}
	
	// Order matters: plain rows first, then selected rows repainted inverted on top, then grid
	// lines over both.
	paintRows(bufferGraphics, pinnedGraphics);

	for (int i = 0; i < selectedRows.length; i++) {
	    drawRow(selectedRows[i], true, bufferGraphics, pinnedGraphics);
	}

	paintGrid(bufferGraphics);
    
	// Each finished image is copied to its component in one step.
	header.getGraphics().drawImage(headerImage, 0, 0, this);

	if (pinnedPane != null) {
	    pinnedPane.getGraphics().drawImage(pinnedImage, 0, 0, this);
	}
	_਼.getGraphics().drawImage(bufferImage, 0, 0, this);
    }
    
    public void update(Graphics g) {
	// Skipping the default clear of Component.update lets the buffered image replace the screen
	// without a blank frame between.
	paint(g);
    }

    public void reshape(int x, int y, int w, int h) {
	super.reshape (x,y,w,h);     

	// Drop the buffers so that paint() recreates them at the new size.
	headerImage = bufferImage = pinnedImage = null;
    }

    public boolean handleEvent(Event evt) {
	_਼.location();
	int orientation = 0, blockIncrement = 0, unitIncrement = 0;
	int minimum = 0, maximum = 0;

	// For scroll events the settings are read from the Scrollbar that sent the event; the target
	// must be a Scrollbar.
	if (evt.id == Event.SCROLL_ABSOLUTE || evt.id == Event.SCROLL_LINE_UP ||
	    evt.id == Event.SCROLL_LINE_DOWN || evt.id == Event.SCROLL_PAGE_UP ||
	    evt.id == Event.SCROLL_PAGE_DOWN) {
	    orientation = ((Scrollbar) evt.target).getOrientation();
	    minimum = ((Scrollbar) evt.target).getMinimum();
	    maximum = ((Scrollbar) evt.target).getMaximum();
	    ((Scrollbar) evt.target).getVisible();
	    unitIncrement = ((Scrollbar) evt.target).getLineIncrement();
	    blockIncrement = ((Scrollbar) evt.target).getPageIncrement();
	}
	
	switch(evt.id) {
	case Event.KEY_PRESS:
	case Event.KEY_ACTION:
	    return handleKey(evt, evt.key);
	case Event.MOUSE_DOWN:
	    return handleMouseDown(evt, evt.x, evt.y);
	case Event.MOUSE_DRAG:
	    return handleMouseDrag(evt, evt.x, evt.y);
	case Event.MOUSE_EXIT:
	    return handleMouseExit(evt, evt.x, evt.y);
	case Event.MOUSE_MOVE:
	    return handleMouseMove(evt, evt.x, evt.y);
	case Event.MOUSE_UP:
	    return handleMouseUp(evt, evt.x, evt.y);
	case Event.SCROLL_LINE_UP:
	    // Orientation 1 is Scrollbar.VERTICAL: line steps there move topRow and reuse pixels
	    // through shiftRows, while horizontal steps skip past pinned columns and repaint.
	    if (orientation == 1) {
		if (topRow > 0) {
		    topRow -= unitIncrement;
		    shiftRows(-unitIncrement);
		}
	    } else {
		if (leftColumn > 0) {
		    leftColumn -= unitIncrement;
		    while (isPinned(leftColumn)) {
			leftColumn--;
		    }
		    repaint();
		}
	    }
	    break;
	case Event.SCROLL_LINE_DOWN:
	    if (orientation == 1) {
		if (topRow < maximum) {
		    topRow += unitIncrement;
		    shiftRows(unitIncrement);
		}
	    } else {
		if (leftColumn < maximum) {
		    leftColumn += unitIncrement;
		    while (isPinned(leftColumn)) {
			leftColumn++;
		    }
		    repaint();
		}
	    }
	    break;
	case Event.SCROLL_PAGE_UP:
	    if (orientation == 1) {
		topRow = Math.max(topRow-blockIncrement, minimum);
	    } else {
		// Page-left moves back by as many columns as fit counting leftward from the one before
		// leftColumn: leftColumn 8 with 3 fitting gives 5, then steps further left past pinned
		// columns.
		int temp = getVisibleColumnCount(leftColumn-1, false);
		temp = Math.max(leftColumn - temp, minimum);
		while (temp > minimum && isPinned(temp)) {
		    temp--;
		}
		setLeftColumn(temp);
	    }
	    repaint();
	    break;
	case Event.SCROLL_PAGE_DOWN:
	    if (orientation == 1) {
		if (javaVersion.equals("1.0")) {
		    // On later runtimes maximum is rowCount, so the top row is held to maximum minus a
		    // page: 100 rows with page 20 stop at 80.
		    topRow = Math.min(topRow + blockIncrement, maximum);
		} else {
		    topRow = Math.min(topRow + blockIncrement, maximum - blockIncrement);
		}
	    } else {
		int temp = getVisibleColumnCount(leftColumn, true);
		if (javaVersion.equals("1.0")) {
		    temp = Math.min(leftColumn+temp, maximum);
		} else {
		    // maximum - 1 matches the extra position added to the horizontal maximum on later
		    // runtimes.
		    temp = Math.min(leftColumn+temp, maximum-1);
		}
		while (temp < maximum-1 && isPinned(temp)) {
		    temp++;
		}
		setLeftColumn(temp);
	    }
	    repaint();
	    break;
	case Event.SCROLL_ABSOLUTE:
	    int val = ((Integer) evt.arg).intValue();
	    if (orientation == 1) { 
		// Jumps shorter than a screen reuse pixels through shiftRows; longer ones repaint
		// everything.
		int offset = val - topRow;
		topRow = val;
		if (Math.abs(offset) < getVisibleRowCount()) {
		    shiftRows(offset);
		} else {
		    repaint();
		}
	    } else {
		// val counts unpinned columns, so leftColumn becomes the index of the (val + 1)th unpinned
		// one: with column 1 pinned and val 2, columns 0, 2 and 3 are counted and leftColumn ends
		// at 3.
		int i      = 0;
		leftColumn = -1;
		while (i <= val) {
		    leftColumn++;
		    if (!isPinned(leftColumn)) {
			i++;
		    }
		}
		repaint();
	    }
	    break;
	default:
	    return super.handleEvent(evt);
	}
	// Handled scroll events still return false, so AWT passes them on.
	return false;
    }

    /**
     * topRow must already hold the new value and bufferImage must exist, so paint has to have run
     * once before any scroll.
     */
    private void shiftRows(int offset) {
	int          rowsDrawn;
	int          top;
	int          blankOffset;
	int          shift;
	int          copyHeight;
	Dimension    size;
	Graphics     g;
	Dimension    psize = null;
	Graphics     pg = null;
	Graphics     bufferGraphics;
	Graphics     bpg;

	size = _਼.size();
	g = _਼.getGraphics();

	rowsDrawn = getVisibleRowCount();

	if (pinnedPane != null) {
	    psize = pinnedPane.size();
	    pg = pinnedPane.getGraphics();
	}

	// vertical distance in pixels the visible rows are moved
	shift = -offset * (rowHeight + rowGap);
	// Rows that stay on screen are moved by copyArea; the band of Math.abs(offset) rows that comes
	// into view is redrawn.
	copyHeight = (rowsDrawn - Math.abs(offset)) * (rowHeight + rowGap);

	// Scrolling up moves pixels down and the new rows go at the top starting at topRow; scrolling
	// down moves pixels up and the new rows fill the bottom slots.
	if (offset < 0) {
	    top = Math.max(topRow, 0);
	    blankOffset = 0;
	    g.copyArea(0, 0,  size.width, copyHeight, 0, shift);
	    if (pg != null) {
		pg.copyArea(0, 0,  psize.width, copyHeight, 0, shift);
	    }
	} else {
	    // First newly visible row when scrolling down: with topRow now 12, offset 2 and 10 rows
	    // drawn, top is 20 and blankOffset 8, so rows 20 and 21 fill slots 8 and 9.
	    top = Math.min(topRow - offset + rowsDrawn, rowCount-1);
	    blankOffset = rowsDrawn - offset;
	    g.copyArea(0, -shift,  size.width, copyHeight, 0, shift);
	    if (pg != null) {
		pg.copyArea(0, -shift,  psize.width, copyHeight, 0, shift);
	    }
	}
		
	// Only the band in the buffer is cleared and repainted; the rest of the buffer is not moved.
	bufferGraphics = bufferImage.getGraphics();
	bufferGraphics.setColor(_਼.getBackground());
	bufferGraphics.fillRect(0, blankOffset * (rowHeight + rowGap), 
				size.width, Math.abs(offset) * (rowHeight + rowGap));
		
	if (pg != null) {
	    bpg = pinnedImage.getGraphics();
	    bpg.setColor(getBackground());
	    bpg.fillRect(0, blankOffset * (rowHeight + rowGap), 
			 psize.width, Math.abs(offset) * (rowHeight + rowGap));
	} else {
	    bpg = null;
	}
	
	bufferGraphics.setFont(font);
	bufferGraphics.setColor(_਼.getForeground());
	if (bpg != null) {
	    bpg.setFont(font);
	    bpg.setColor(_਼.getForeground());
	}
		
	int n = Math.min(top + Math.abs(offset), rowCount);
	for (int i = top, j = blankOffset; i < n; i++, j++) {
	    paintRowCells(rows[i], j * (rowHeight + rowGap), bufferGraphics, bpg);
	}
	
	// Selected rows inside the new band are drawn inverted over the plain cells.
	for (int i = 0; i < selectedRows.length; i++) {
	    if (selectedRows[i] >= top && selectedRows[i] < n) {
		drawRow(selectedRows[i], true, bufferGraphics, bpg);
	    }
	}
		
	paintGrid(bufferGraphics);

	// Clipping copies only the fresh band from the buffer, leaving the pixels moved by copyArea
	// untouched.
	g.clipRect(0, blankOffset * (rowHeight + rowGap), size.width, Math.abs(offset) * (rowHeight + rowGap));
	g.drawImage(bufferImage, 0, 0, this);	
	
	if (pg != null) {
	    pg.clipRect(0, blankOffset * (rowHeight + rowGap), psize.width, Math.abs(offset) * (rowHeight + rowGap));
	    pg.drawImage(pinnedImage, 0, 0, this);	
	}
    }

    private boolean handleMouseExit(Event evt, int x, int y) {
	Frame frame;
	// Leaving the body during a resize resets the cursor and cancels the resize state.
	if (evt.target == _਼ && resizing) {
		if ((frame = Util.છ(this)) != null) {
		    frame.setCursor(Frame.DEFAULT_CURSOR);
		}
		resizing = false;
	    }
	return true;
    }

    private boolean handleMouseMove(Event evt, int x, int y) {
	Frame frame;
	if (!selectable) {
	    return true;
	}
	// isOnColumnBorder also records the column and guide-line position that a following press will
	// use.
	if (isOnColumnBorder(x, y)) {
	    if (!resizing) {
		if ((frame = Util.છ(this)) != null) {
		    frame.setCursor(Frame.E_RESIZE_CURSOR);
		}
		resizing = true;
	    }
	} else if (resizing) {
	    if ((frame = Util.છ(this)) != null) {
		    frame.setCursor(Frame.DEFAULT_CURSOR);
		}
	    resizing = false;
	}
	return true;
    }

    private boolean handleMouseDrag(Event evt, int x, int y) {
	if (resizing) {
	    // Drags left of the column's left edge are ignored so the width cannot go negative; the
	    // first XOR line erases the old guide and the second draws the new one.
	    if (x > resizeLeft) {
		Graphics g = _਼.getGraphics();
		Rectangle bounds = _਼.bounds();
		g.setXORMode(Color.blue);
		g.drawLine(resizeX, 0, resizeX, bounds.height);
		resizeX = x - bounds.x;
		g.drawLine(resizeX, 0, resizeX, bounds.height);
	    }
	}
	return true;
    }

    private boolean handleMouseDown(Event evt, int x, int y) {
	Rectangle bounds                 = _਼.bounds();
	Rectangle pinnedBounds           = new Rectangle();
	Graphics  g                      = _਼.getGraphics();
	int       row;
	Event     e;

	if (pinnedPane != null ) {
	    pinnedBounds = pinnedPane.bounds();
	}

	// Presses outside both the body and the pinned pane are ignored.
	if (!(bounds.inside(x, y) || pinnedBounds.inside(x, y))) {
	    return true;
	}

	// Presses below the last row are ignored; the row comes from y measured from the body top,
	// divided by the row pitch.
	if ((topRow + (y-bounds.y) / (rowHeight + rowGap)) > rowCount-1) {
	    return true;
	}

	if (selectable && isOnColumnBorder(x, y)) {
	    // start resizing
	    resizing = true;
	    // Drawing the first XOR guide line here lets the drag handler erase it by drawing it
	    // again.
	    g.setXORMode(Color.blue);
	    g.drawLine(resizeX, 0, resizeX, bounds.height);
	} else {
	    // select a row
	    row = topRow + (y-bounds.y) / (rowHeight + rowGap);
 	    // In multi-select mode a press on a selected row toggles it off; otherwise the row is
 	    // selected.
 	    if (multiSelect && Έ(row)) {
		deselectRow(row);
	    // select row
	    } else {
		selectRow(row, false); 
		e = new Event(this, evt.when, Event.LIST_SELECT, evt.x, evt.y,
			      evt.key, evt.modifiers, new Integer(row));
		e.clickCount = evt.clickCount;
		// A second press on the same row within 500 ms is reported with clickCount 2 even if the
		// event itself says otherwise.
		if (evt.when - lastClickWhen < 500 && row == lastClickRow) {
		    e.clickCount = 2;
		}
		deliverEvent(e);
	    }
	    lastClickWhen = evt.when;
	    lastClickRow = row;
	}
	return true;
    }

    private boolean handleMouseUp(Event evt, int x, int y) {
	Graphics  g;
	Dimension size;
	Frame     frame;

	if (resizing) {
	    g = _਼.getGraphics();
	    size = _਼.size();
	    g.setXORMode(Color.blue);
	    // Drawing the guide line once more in XOR mode erases it.
	    g.drawLine(resizeX, 0, resizeX, size.height);
	    // set the new column sizes and repaint
	    Ω(resizeColumn, resizeX - resizeLeft - columnGap / 2);
	    if (!isOnColumnBorder(x, y) && (frame = Util.છ(this)) != null) {
		frame.setCursor(Frame.DEFAULT_CURSOR);
	    }
	    resizing = false;
	    updateScrollBars();
	    repaint();
	}
	return true;
    }

    private boolean handleKey(Event evt, int key) {
	// Keys are not handled; returning false lets them go on to other handlers.
	return false;
    }
    /**
     *  Scroll to the given row.  The row is scrolled to the top of
     *  the visible region.
     *  @param  value	  Index of row to display.
     */
    private synchronized void setTopRow(int value) {
	// Out-of-range values leave topRow and _ਿ unchanged.
	if (value < 0 || value >= rowCount) {
	    return;
	}
	topRow = value;
	_ਿ.setValue(value);
	repaint();
    }

    /**
     *  Sets the leftmost column to display.
     */	
    private synchronized void setLeftColumn(int value) {
	if (value < 0 || value >= columnCount) {
	    return;
	}
	leftColumn = value;
	_ਾ.setValue(value);
	repaint();
    }

    /**
     * Get the number of columns visible for display.  Stops when
     * the maximum number of columns which will entirely fit into
     * the visible area are found.  
     *
     * @param startCol       Column to begin calculation from.
     * @param inclusive      If this is true, count from startCol
     *                       to the right; otherwise to the left.
     * @return               Number of visible columns.
     */
    private int getVisibleColumnCount(int startCol, boolean inclusive) {
	// Width available is the table width minus _ਿ's width when visible and the pinned pane's
	// width; pinned columns are skipped while walking.
	Dimension size;
	int       width = 0;
	int       col;
	int       inc;
	int       count;
	boolean   done;

	size = size();

	if (_ਿ != null && _ਿ.isVisible()) {
	    Dimension vsbPreferredSize = _ਿ.preferredSize();
	    size.width -= vsbPreferredSize.width;
	}

	if (pinnedPane != null && pinnedPane.isVisible()) {
	    Dimension pinnedPreferredSize = pinnedPane.preferredSize();
	    size.width -= pinnedPreferredSize.width;
	}

	if (columnCount == 0) return 0;
	if (startCol < 0) startCol = 0;
	if (startCol > columnCount-1) startCol = columnCount-1;
	col = startCol;
	count = 0;
	inc = inclusive ? 1 : -1;

	done = false;
	while (!done) {
	    if (!isPinned(col)) {
		width += columnGap + columns[col].ε;
		// Columns are counted while their running ε plus gap total stays within width - 4: at
		// width 300 with ε 80 and gap 10, totals 90, 180 and 270 fit and 360 does not, so 3.
		if (width > (size.width - 4)) {
		    return count;
		} else {
		    count++;
		}
	    }
	    col += inc;

	    if (inclusive) {
		done = (col > columnCount-1);
	    } else {
		done = (col < 0);
	    }
	}
	return count;
    }

    /**
     *  Draw a single row.
     *  @param  row			Index of row to draw.
     *  @param  selected		Flag to tell whether row is selected.
     */
    private void drawRow(int row, boolean selected, Graphics g, Graphics p) {
	Color fg;
	Color bg;
	Rectangle bounds;
	Dimension size = _਼.size();

	// Rows past the last visible slot are not drawn.
	if (!(row >= 0 && row <= topRow + getVisibleRowCount())) {
	    return;     // invisible row
	}

	// A selected row is filled with the body foreground and its text drawn in the background
	// color; an unselected row is the reverse.
	if (selected) {
	    fg = _਼.getForeground();
	    bg = _਼.getBackground();
	} else {
	    fg = _਼.getBackground();
	    bg = _਼.getForeground(); 
	}

	g.translate(0, 0);
	bounds = new Rectangle(0, (row-topRow) * (rowHeight + rowGap),
			       size.width, rowHeight);

	// draw the select box
	g.setColor(fg);
	g.fillRect(bounds.x, bounds.y, bounds.width, bounds.height);
	g.setColor(bg);
	// The translate comes after the fill so the fill spans the full body width starting at x 0.
	g.translate(xOffset, 0);		// for horizontal scrolling
	g.setFont(font);

	// The pinned pane gets a fill of its own full width in the same color.
	if (p != null) {
	    size = pinnedPane.size();
	    p.setColor(fg);
	    p.fillRect(bounds.x, bounds.y, size.width, bounds.height);
	    p.setColor(bg);
	    p.setFont(font);
	}

	// draw the row
	paintRowCells(rows[row], bounds.y, g, p);
    }

    /**
     *  @param v   Vector containing the values to be painted in the row.
     *  @param y	   Vertical offset of row being painted.
     *  @param g   Graphics context to paint into.
     *  @param p   Graphics context to paint the pinned columns into.
     */
    private void paintRowCells(Vector v, int y, Graphics g, Graphics p) {
	int gOffset                        = 0;
	int pOffset                        = 0;
	int xOffset                        = 0;
	int height;
	Object o                         = null;
	FontMetrics fm;

	fm  = getToolkit().getFontMetrics(font);
	height = fm.getHeight();

	// gOffset is the starting x offset for body; pOffset for pinned
	gOffset = columnGap;
	pOffset = columnGap;

	for (int column = 0; column < columnCount; column++) {
	    // A row Vector shorter than columnCount stops the painting at its first missing cell.
	    try {
		o = v.elementAt(column);
	    } catch (ArrayIndexOutOfBoundsException e) {
		return;
	    }

	    Graphics g2;

	    // Pinned cells go to p, which must be non-null whenever a column is pinned; unpinned
	    // columns before leftColumn are skipped without moving gOffset, so the first shown column
	    // starts at columnGap.
	    if (isPinned(column)) {
		g2 = p.create();
		g2.translate(pOffset, y);
	    } else {
		if (column < leftColumn) {
		    continue;
		}
		g2 = g.create();
		g2.translate(gOffset, y);
	    }
	    // Clipping to ε keeps long text or images inside their column.
	    g2.clipRect(0, 0, columns[column].ε, rowHeight);

	    if (o instanceof String || o instanceof Integer) {
		String s;

		if (o instanceof String) {
		    s = (String) o;
		} else {
		    s = o.toString();
		}
		int stringWidth = fm.stringWidth(s);

		// Ǭ starts at 0, ǫ centers and ǭ pushes to the right edge: ε 100 with text 40 wide gives
		// offsets 0, 30 and 60.
		if (columns[column].ζ == dc.Ǭ) {
		    xOffset = 0;
		} else if (columns[column].ζ == dc.ǫ) {
		    xOffset = (columns[column].ε - stringWidth) / 2;
		} else if (columns[column].ζ == dc.ǭ) {
		    xOffset = (columns[column].ε - stringWidth);
		}
		// Centers the font line in the row: rowHeight 20, font height 16 and ascent 12 put the
		// baseline at 14.
		g2.drawString(s, xOffset,
			      (rowHeight - height) / 2 + ascent);
	    } else if (o instanceof Image) {
		int imageWidth = ((Image) o).getWidth(this);
		int imageHeight = ((Image) o).getHeight(this);
		if (columns[column].ζ == dc.Ǭ) {
		    xOffset = 0;
		} else if (columns[column].ζ == dc.ǫ) {
		    xOffset = (columns[column].ε - imageWidth) / 2;
		} else if (columns[column].ζ == dc.ǭ) {
		    xOffset = (columns[column].ε - imageWidth);
		}
		g2.drawImage((Image) o, xOffset, (rowHeight - imageHeight) / 2, this);
	    }

	    if (isPinned(column)) {
		pOffset += columns[column].ε + columnGap;
	    } else {
		gOffset += columns[column].ε + columnGap;
	    }
	}
    }

    /**
     * Paint the rows into the image buffer.
     */
    private void paintRows(Graphics g, Graphics p) {
	g.setFont(font);
	g.setColor(_਼.getForeground());

	if (p != null) {
	    p.setFont(font);
	    p.setColor(_਼.getForeground());
	}

	// i is the screen slot and j the row index, stopping at the visible count or at rowCount.
	for (int i = 0, j = topRow, n = Math.min(topRow + getVisibleRowCount(), rowCount); j < n; 
	     i++, j++) {
	    paintRowCells(rows[j], i * (rowHeight  + rowGap), g, p);
 	}
    }

    private void paintHeader(Graphics g) {
	FontMetrics fm;
	int         column;
	int         xOffset                = 0;
	Rectangle   bounds;
	int         gOffset                = 0;
	int         pOffset                = 0;
	
	fm = getToolkit().getFontMetrics(labelFont);

	gOffset = columnGap + 2;		// 2 for border
	pOffset = columnGap + 2;

	if (header != null && header.isVisible()) {
	    bounds = _਼.bounds();
	    Rectangle headerBounds = header.bounds();

	    g.setColor(header.getBackground());
	    g.fillRect(0, 0, headerBounds.width, headerBounds.height);
	    g.setFont(labelFont);
	    int ascent = fm.getAscent();

	    // Labels follow the same alignment rules as cells; labels of unpinned columns before
	    // leftColumn are skipped, and a column line is drawn mid-gap after each unpinned label
	    // when enabled.
	    for (column = 0; column < columnCount; column++) {

		int stringWidth = fm.stringWidth(columns[column].δ);

		if (columns[column].ζ == dc.Ǭ) {
		    xOffset = 0;
		} else if (columns[column].ζ == dc.ǫ) {
		    xOffset = (columns[column].ε - stringWidth) / 2;
		} else if (columns[column].ζ == dc.ǭ) {
		    xOffset = (columns[column].ε - stringWidth);
		}
		// finally draw the column label
		g.setColor(header.getForeground());
		Graphics g2 = g.create();
		if (isPinned(column)) {
		    g2.translate(pOffset, 0);
		} else {
		    if (column < leftColumn) {
			continue;
		    }
		    g2.translate(bounds.x + this.xOffset + gOffset, 0);
		}
		g2.clipRect(0, 0, columns[column].ε, rowHeight);
		g2.drawString(columns[column].δ, xOffset, ascent);

		if (isPinned(column)) {
		    pOffset += columns[column].ε + columnGap;
		} else {
		    if (showColumnLines) {
			int xStart = gOffset + columns[column].ε + columnGap / 2;
			g.setColor(gridColor);
			g.drawLine(xStart, 0, xStart, headerBounds.height);
		    }
		    gOffset += columns[column].ε + columnGap;
		}
	    }
	} 
    }

    private void drawBevel(Graphics g, int x, int y, int width, int height, int size, boolean raised) {
	Color old = g.getColor();
	Color lo = old.brighter();
	Color hi = old.darker();

	g.setColor(raised ? lo : hi);
	// Draws size nested lines; raised gives the brighter shade to the top and left, and paint
	// passes false, which gives the darker shade there for a sunken edge.
	for (int i = 0; i < size; i++) {
	    g.drawLine(x + i, y + i, x + i, y + height - i);
	    g.drawLine(x + i + 1, y + i, x + width - i - 1, y + i);
	}

	g.setColor(raised ? hi : lo);
	for (int i = 0; i < size; i++) {
	    g.drawLine(x + i + 1, y + height - i, x + width - i, y + height - i);
	    g.drawLine(x + width - i, y + i, x + width - i, y + height - i - 1);
	}

	g.setColor(old);
    }

    /**
     * Paint the row and column divider lines into the image buffer.
     */
    private void paintGrid(Graphics g) {
	Dimension size;
	int       xStart;
	int       yStart;
	int       column;
	int       row;
	int       y;
	int       x;

	size = _਼.size();
	g.setColor(gridColor);

	// Each row line is drawn half a rowGap below the row's bottom edge, one per visible slot.
	if (showRowLines) {
	    yStart = y = 0;
	    int visibleRowCount = getVisibleRowCount();
	    for (row = 0; row < visibleRowCount; row++) {
		y += rowHeight;
		yStart = y + rowGap / 2;
		g.drawLine(0, yStart, size.width, yStart);
		y += rowGap;
	    }
	}
	if (showColumnLines) {
	    xStart = x = columnGap;
	    // Lines go mid-gap after each unpinned column from leftColumn, stopping before the last
	    // column.
	    for (column = leftColumn; column < Math.min(leftColumn + columnCount - 1, columnCount - 1); column++) {
		if (!isPinned(column)) {
		    x += columns[column].ε;
		    xStart = x + columnGap / 2;
		    g.drawLine(xStart, 0, xStart, size.height);
		    x += columnGap;
		}
	    }
	}
    }
    
    private boolean isOnColumnBorder(int x, int y) {
	int       px;
	Rectangle bounds = _਼.bounds();

	if (!bounds.inside(x, y)) {
	    return false;
	}

	px = x - bounds.x;

	// Walks the unpinned columns from leftColumn; a hit is strictly inside the gap after a column:
	// with gap 10 and a first ε of 80, px 91 to 99 hits, giving resizeLeft 10 and resizeX 95.
	int offset = columnGap;
	for (int i = 0; i < columnCount; i++) {
	    if (!isPinned(i) && i >= leftColumn) {
		offset += columns[i].ε;
		if (px > offset && px < offset + columnGap){
		    resizeColumn = i;
		    resizeLeft = offset - columns[i].ε;
		    resizeX = offset + columnGap / 2;
		    return true;
		} else {
		    offset += columnGap;
		}
	    }
	}
	return false;
    }

    public String getVersionId() {
	return VERSION_ID;
    }

    protected String paramString() {
	// Adds the row and column counts to the superclass description.
	return super.paramString()
	    + ",numRows=" + rowCount
	    + ",numColumns=" + columnCount;
    }
}
