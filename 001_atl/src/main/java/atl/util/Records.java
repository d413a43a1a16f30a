/*
 * Keeps a fixed number of rows, each holding an Integer number, a String name and an arbitrary
 * value object. Either constructor sets the row count and then builds the table, filling each row
 * with 0, "No Data" and null; after that, rows are read and written by index through the
 * accessors.
 */
package atl.util;

//----------------------------------------------------------------------
public class Records {
    /**
     * Column positions inside a row; the accessors use the literals 0 to 2, and COL_SPARE has no
     * column because rows are three wide.
     */
    static final int COL_NUMBER = 0;
    static final int COL_NAME   = 1;
    static final int COL_VALUE  = 2;
    static final int COL_SPARE  = 3;
    /**
     * Fixes the table size when the table is built; changing it afterwards does not resize rows.
     */
    int rowCount = 1; // default to simple item

    public static final int CODE_ZERO = 0;
    public static final int CODE_NONE = -1;
    public static final int KIND_ZERO = 0;
    public static final int KIND_ONE  = 1;
    public static final int KIND_TWO  = 2;
    public static final int KIND_THREE = 3;

    Object [][] rows;

    /**
     * A single-row table.
     */
    public Records () {
	_̶();
    }

    /**
     * A count of zero gives an empty table; a negative count fails when the array is allocated.
     */
    public Records (int count) {
	rowCount = count;
	_̶();
    }

    //----------------------------------------------------------------------
    public void _̶() {

	// Each row holds a number, a name and a value object.
	rows = new Object[rowCount][3];

	// Calling _̶ again discards all existing row contents.
	for (int i = 0 ; i < rowCount; i++) {
	    _̷(i, CODE_ZERO);
	    _̸  (i,  "No Data");
	    _̴ (i, null);
	}
    }

    //----------------------------------------------------------------------
    public int _̵(int row) {
	// Every row holds an Integer after initialisation, so the cast holds unless the row index is
	// out of range.
	return ((Integer)rows[row][0]).intValue();
    }

    //----------------------------------------------------------------------
    public String _̹(int row) {
	// Returns a new String equal to the stored name, not the stored instance.
	return new String((String)rows[row][1]);
    }

    //----------------------------------------------------------------------
    public Object _̺(int row) {
	return rows[row][2];
    }

    //----------------------------------------------------------------------
    public int _̻() {
	return rowCount;
    }
	
    //----------------------------------------------------------------------
    public void _̷(int  row, int value) {
	rows[row][0] = new Integer(value);
    }

    //----------------------------------------------------------------------
    public void _̸  (int row, String value) {
	// A null value makes the String copy throw NullPointerException.
	rows[row][1] = new String(value);
    }

    //----------------------------------------------------------------------
    public void _̴ (int row, Object value) {
	// Stores the reference itself; callers share the object.
	rows[row][2] = value;
    }
}
