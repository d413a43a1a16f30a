package atl.util;

//----------------------------------------------------------------------
public class Records {
    static final int COL_NUMBER = 0;
    static final int COL_NAME   = 1;
    static final int COL_VALUE  = 2;
    static final int COL_SPARE  = 3;
    int rowCount = 1; // default to simple item

    public static final int CODE_ZERO = 0;
    public static final int CODE_NONE = -1;
    public static final int KIND_ZERO = 0;
    public static final int KIND_ONE  = 1;
    public static final int KIND_TWO  = 2;
    public static final int KIND_THREE = 3;

    Object [][] rows;

    public Records () {
	init();
    }

    public Records (int count) {
	rowCount = count;
	init();
    }

    //----------------------------------------------------------------------
    public void init() {

	// Each row holds a number, a name and a value object.
	rows = new Object[rowCount][3];

	for (int i = 0 ; i < rowCount; i++) {
	    setNumber(i, CODE_ZERO);
	    setName  (i,  "No Data");
	    setValue (i, null);
	}
    }

    //----------------------------------------------------------------------
    public int getNumber(int row) {
	return ((Integer)rows[row][0]).intValue();
    }

    //----------------------------------------------------------------------
    public String getName(int row) {
	return new String((String)rows[row][1]);
    }

    //----------------------------------------------------------------------
    public Object getValue(int row) {
	return rows[row][2];
    }

    //----------------------------------------------------------------------
    public int size() {
	return rowCount;
    }
	
    //----------------------------------------------------------------------
    public void setNumber(int  row, int value) {
	rows[row][0] = new Integer(value);
    }

    //----------------------------------------------------------------------
    public void setName  (int row, String value) {
	rows[row][1] = new String(value);
    }

    //----------------------------------------------------------------------
    public void setValue (int row, Object value) {
	rows[row][2] = value;
    }
}
