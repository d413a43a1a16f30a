package sunw.admin.avm.base;

import java.util.Enumeration;
import java.util.Vector;

/**
 * TableData is a generic wrapper class for storing data in 
 * a Vector of Vectors of Strings.  Each "inner" Vector is one 
 * "row" of data values.
 */
public class jj extends ObservableTableData {

    protected Vector	data;				// 2 dimensional vector for row major
							// access
    
    private static final String version = 
    "@(#)TableData.java 1.6 96/10/04 SMI";

    /**
     * Construct a TableData object. 
     *
     * @param initialData The values with which the TableData object will be
     * initialized.
     */
    public jj(Vector[] initialData) {
	Preconditions.Ҙ(initialData);

	data = new Vector();
	for (int i = 0; i < initialData.length; i++) {
	    data.addElement(initialData[i]);
	}
    }

    /**
     * Convenience Constructor:  Construct a TableData object.  The delimiter
     * is used to tokenize each row into columns.
     * 
     * @param initialData The values with which the TableData object will be
     * initialized.
     */
    public jj(String[] initialData, String delimiter) {
	Preconditions.Ҙ(initialData);
	Preconditions.Ҙ(delimiter);

	data = new Vector();
	for (int i = 0; i < initialData.length; i++) {
	    data.addElement(Util._ੱ(initialData[i], 
					       delimiter));
	}
    }

    /**
     * <em>Internal </em>
     */

    public jj(Vector initialData) {
	Preconditions.Ҙ(initialData);
	this.data = initialData;
	if (initialData.size() != 0) {
	    Preconditions.қ(initialData.elementAt(0) instanceof Vector, 
			  "theData is not a Vector of Vectors");
	}
    }

    /**
     * Add a row to TableData.
     *
     * @param theRow the row that is added.
     */
    public synchronized void addRow(Vector theRow) {
	data.addElement(theRow);
	ଝ();
    }

    /**
     * Convenience Method:  Add a row to the TableData.
     *
     * @param theRow the row that is added.
     * @param delimiter The string by which the row will be parse into
     * columns.
     */
    public synchronized void addRow(String theRow,
					String delimiter) {
	data.addElement(Util._ੱ(theRow, delimiter));
	ଝ();
    }

    /**
     * <em>Internal</em>
     */
    public synchronized Object clone() {
	return new jj((Vector)data.clone());
    }

    /**
     * <em>Internal</em>
     */
    public Enumeration ଟ() {
	return data.elements();
    }

    /**
     * Returns the rows as an array of Vectors.
     */
    public Vector[] __() {
	Vector[] theRows = new Vector[data.size()];
	for (int i = 0; i < theRows.length; i++) {
	    theRows[i] = (Vector)data.elementAt(i);
	}
	return theRows;
    }

    /**
     * Find a row in the TableData.  The first row containing the given key
     * is returned.
     *
     * @param key a String or token from the row to be found.
     * @return Vector containing the values of the row, null if not
     * found.  Each object in the Vector will be a string */
    public Vector findRow(Object key) {
	Preconditions.Ҙ(key);
	for (int i = 0; i < data.size(); i++) {
	    if ( ((Vector)data.elementAt(i)).contains(key)) {
		return (Vector)data.elementAt(i);
	    }
	}
	return null;
    }

    /**
     * Find a row in the TableData.  The row must have key1 *and* key2.
     *
     * @param key1 String or token from the row to be found.
     * @param key2 String or token from the row to be found.
     * @return A Vector representing the value of the row, null if not
     * found.
     */
    public Vector findRow(Object key1, Object key2) {
	Preconditions.Ҙ(key1);
	Preconditions.Ҙ(key2);
	for (int i=0; i<data.size() ; i++) {
	    if ( ((Vector)data.elementAt(i)).contains(key1) &&
		 ((Vector)data.elementAt(i)).contains(key2)) {
		return (Vector)data.elementAt(i);
	    }
	}
	return null;
    } 

    public final synchronized void clear() {
	data.removeAllElements();
	ଝ();
    }

    /**
     * Remove a row from TableData.
     * 
     * @param key A value contained in the row to remove
     * @return true if a row was removed
     */
    public synchronized boolean removeRow(Object key) {
	Preconditions.Ҙ(key);
	for (int i=0; i<data.size() ; i++) {
	    if ( ((Vector)data.elementAt(i)).contains(key)) {
		data.removeElementAt(i);
		ଝ();
		return true;
	    }
	}
	return false;
    }

    /**
     * Remove a row from TableData.  The row must have key1 *and* key2.
     *
     * @param key1 String or token from the row to be found.
     * @param key2 String or token from the row to be found.
     * @return true if a row was removed
     */
    public synchronized boolean removeRow(Object key1, Object key2) {
	Preconditions.Ҙ(key1);
	Preconditions.Ҙ(key2);
	for (int i=0; i<data.size() ; i++) {
	    if ( ((Vector)data.elementAt(i)).contains(key1) &&
		 ((Vector)data.elementAt(i)).contains(key2)) {
		data.removeElementAt(i);
		ଝ();
		return true;
	    }
	}
	return false;
    }
    
    /**
     * Resets all data in the TableData object.  Removes all old data and
     * places the new data into the object.
     *
     * @param newData An array of Vectors, each Vector being one row.
     */
    public synchronized void ۊ(Vector[] newData) {
	Preconditions.Ҙ(newData);
	data.removeAllElements();
	for (int i = 0; i < newData.length; i++) {
	    data.addElement(newData[i]);
	}
	ଝ();
    }

    /**
     * Set data of table.
     *
     * @param delimiter delimiter for the columns of each row
     */
    public synchronized void setData(String[] newData,
				     String delimiter) {
	Preconditions.Ҙ(newData);
	Preconditions.Ҙ(delimiter);
	data.removeAllElements();
	for (int i=0; i<newData.length; i++) {
	    data.addElement(Util._ੱ(newData[i], 
					       delimiter));
	}
	ଝ();
    }

    /**
     * Set data of table.
     */
    public synchronized void setData(Vector newData) {
	Preconditions.Ҙ(newData);
	if (newData.size() != 0) {
	    Preconditions.қ(newData.elementAt(0) instanceof Vector, 
			  "theData is not a Vector of Vectors");
	}
	this.data = newData;
	ଝ();
    }

    /**
     * Replace a row in the TableData.  The first row containing the key
     * is replaced by the row built from the given string.
     * @return true if a row was replaced
     */
    public synchronized boolean replaceRow(Object key,
				      String newStr, String delim) {
	Preconditions.Ҙ(key);
	Preconditions.Ҙ(newStr);
	Preconditions.Ҙ(delim);

	for (int i=0; i<data.size() ; i++) {
	    if ( ((Vector)data.elementAt(i)).contains(key)) {
		data.removeElementAt(i);
		data.insertElementAt(Util._ੱ(newStr, delim), i);
		ଝ();
		return true;
	    }
	}
	return false;
    }

    /**
     * Replace a row in the TableData.  The first row containing the key
     * is replaced by the given row.
     * @return true if a row was replaced
     */
    public synchronized boolean replaceRow(Object key,
				      Vector newRow) {
	Preconditions.Ҙ(key);
	Preconditions.Ҙ(newRow);

	for (int i=0; i<data.size() ; i++) {
	    if ( ((Vector)data.elementAt(i)).contains(key)) {
		data.removeElementAt(i);
		data.insertElementAt(newRow,i);
		ଝ();
		return true;
	    }
	}
	return false;
    }

    /**
     * Replace a row in the TableData.  The first row containing key1 *and*
     * key2 is replaced by the row built from the given string.
     * @return true if a row was replaced
     */
    public synchronized boolean replaceRow(Object key1, Object key2, 
				 String newStr, String delimiter) {
	Preconditions.Ҙ(key1);
	Preconditions.Ҙ(key2);
	Preconditions.Ҙ(newStr);
	Preconditions.Ҙ(delimiter);

	for (int i=0; i<data.size() ; i++) {
	    if ( ((Vector)data.elementAt(i)).contains(key1) && 
		 ((Vector)data.elementAt(i)).contains(key2)) {
		data.removeElementAt(i);
		data.insertElementAt(Util._ੱ(newStr, delimiter), 
				     i);
		ଝ();
		return true;
	    }
	}
	return false;
    }

    /**
     * Replace a row in the TableData.  The first row containing key1 *and*
     * key2 is replaced by the given row.
     * @return true if a row was replaced
     */
    public synchronized boolean replaceRow(Object key1,
					   Object key2,
					   Vector newRow) {
	Preconditions.Ҙ(key1);
	Preconditions.Ҙ(key2);
	Preconditions.Ҙ(newRow);

	for (int i=0; i<data.size() ; i++) {
	    if ( ((Vector)data.elementAt(i)).contains(key1) && 
		 ((Vector)data.elementAt(i)).contains(key2)) {
		data.removeElementAt(i);
		data.insertElementAt(newRow, i);
		ଝ();
		return true;
	    }
	}
	return false;
    }

    /**
     * Returns the size of the data i.e. the number of rows 
     */
    public final int getRowCount() {
	return data.size();
    }

    /**
     * <em>Internal</em>
     */
    public synchronized String toString() {
	StringBuffer buf = new StringBuffer();
	buf.append("{");
	for(int i = 0; i < data.size(); i++){
	    if( i >= 1 ){
		buf.append(",");
	    }
	    buf.append(((Vector) data.elementAt(i)).toString());
	}
	buf.append("}");
	return buf.toString();
    }

    /**
     * <em>Internal</em>
     */
    public String getVersion() {
	return version;
    }
}
