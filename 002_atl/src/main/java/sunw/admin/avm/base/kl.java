package sunw.admin.avm.base;

import java.util.Vector;

/**
 * Defines utility methods for sorting collections of data. This
 * class is not intended to be instantiated.
 *
 * @see sunw.admin.avm.base.ni
 */
public class kl {

    private static final String SCCS_ID = "@(#)Sort.java 1.13 96/10/24 SMI";

    /**
     * Private constructor to prevent inappropriate construction.
     */
    private kl() {
        super();
    }

    /**
     * Sorts the specified array of Objects into ascending order,
     * according to the natural ordering of its elements. Elements of
     * different or unsupported types are treated as equal.
     * <p>
     * The sorting algorithm is a quicksort; it is not stable.
     *
     * @param a the array to be sorted.
     */
    public static void sort(Object[] a) {
        // An empty array gives hi = -1, so the quicksort returns at once without touching the
        // array.
        quickSort(a, 0, a.length - 1);
    }

    /**
     * The specified subarray is sorted into ascending order according to
     * the <em>natural ordering</em> of its elements (as described under
     * <code>sort(Object[])</code>).
     *
     * @param a the array to be sorted.
     * @param length the upper limit of the array to be sorted.
     */
    public static void sort(Object[] a, final int length ) {
        // Only indices 0 to length-1 are sorted and the rest stay where they are. The length must
        // not exceed a.length, and a length of 0 or 1 changes nothing.
        quickSort(a, 0, length - 1);
    }

    /**
     * Sorts the specified table by matching datatypes corresponding
     * to a column in the table. Treats objects of different type in
     * a column as equal. Therefore Strings and Numbers would not
     *  be mixed in a table column when this method is used.
     * @param table the table to be sorted.
     * @param columnIndex the column by which the table is to be sorted.
     */
     public static void sortBy(jj table, final int columnIndex) {
          દ(table, columnIndex, SortOrder._ੌ);
    }

    /**
     * The row array from table.__() is sorted in place by the given column and then handed back
     * through table.ۊ.
     */
    public static void દ(jj table, final int columnIndex, SortOrder direction) {
        Vector[] list = table.__();
        quickSort(list, 0, list.length - 1, columnIndex, direction);
        table.ۊ(list);
    }

    /**
      * Sorts a table first by column 1 then by column 2.
      */
    public static void sortBy2(jj table, final int columnIndex1, final int columnIndex2) {
	થ( table, columnIndex1, SortOrder._ੌ, columnIndex2, SortOrder._ੌ);
    }

    public static void થ(jj table, final int columnIndex1, 
			       SortOrder direction1, final int columnIndex2,
			       SortOrder direction2) {
        Vector[] list = table.__();
        // Sorting by the first column first leaves rows with equal first-column values in
        // consecutive runs, so each run can be sorted on its own by the second column.
        quickSort(list, 0, list.length - 1, columnIndex1, direction1);
	
	// now find where each group begins and perform quicksort on those sublists
	int start=0;
	int end=0;
	// The loop stops before the last index because a single trailing row needs no sorting. An
	// empty table gives length-1 = -1, so the loop is skipped.
	while ( start < list.length-1) {
	    end = start+1;
	    // Rows whose first-column values are of mismatched types compare as 0, so they join the
	    // same run.
	    while ( (end< list.length) 
		    && (compareRows(list[start], list[end], columnIndex1) == 0)) {
		end++;
	    }
	    // A run of one row is skipped. For first-column keys a,a,b,c,c,c the runs are 0..1, 2 and
	    // 3..5, and only the first and last runs are sorted.
	    if ( start != end-1 ) {
		quickSort(list, start, end-1, columnIndex2, direction2);
	    }
	    start = end;
	}

        table.ۊ(list);
    }

    /**
     * Sorts the specified vector in to ascending order, according to
     * the natural ordering of its elements.
     * The sorting algorithm is a quicksort; it is not stable.
     *
     * @param v The vector to be sorted.
     */
    public static void પ(Vector v) {
        quickSort(v, 0, v.size()-1, SortOrder._ੌ );
    }

    /**
     * Sorts the specified vector in to the order indicated, according to
     * the natural ordering of its elements.
     * The sorting algorithm is a quicksort; it is not stable.
     *
     * @param v The vector to be sorted.
     * @param direction the sort order.
     */
    public static void sort(Vector v, SortOrder direction) {
        quickSort( v, 0, v.size()-1, direction );
    }

    private static void quickSort(Object[] a, int lo, int hi) {

        if (hi <= lo) {

            return;
        }

        // The last element is the pivot. The partition ends by swapping it into index l, its final
        // position.
        Object pivot = a[hi];

        int l = lo - 1;
        int r = hi;

        while (true) {

            // The left scan stops at hi at the latest, because compare returns 0 for the pivot
            // against itself.
            while ((++l < a.length) && (compare(a[l], pivot) < 0)) {

                // Do nothing.
            }

            // The right scan is bounded by 0, not lo. If r passes below lo, the l >= r test still
            // ends the partition.
            while (--r >= 0 && (compare(a[r], pivot) > 0)) {

                // Do nothing.
            }

            if (l >= r) {

                break;
            }

            // exchange
            Object temp = a[l];
            a[l] = a[r];
            a[r] = temp;
        }

        // exchange
        Object temp = a[l];
        a[l] = a[hi];
        a[hi] = temp;

        quickSort(a, lo, l - 1);
        quickSort(a, l + 1, hi);
    }

    private static void quickSort(Vector v, int lo, int hi, SortOrder direction) {
        if (hi <= lo) {
            return;
        }

        Object pivot = v.elementAt(hi);
        int l = lo - 1;
        int r = hi;

        while (true) {

	    // reverse order: larger elements go first
	    if ( direction == SortOrder._੍ ) {
                while ( (++l < v.size()) && 
		      (compare(v.elementAt(l), pivot) > 0)) { }
		while ( (--r >= 0) && 
			(compare(v.elementAt(r), pivot) < 0)) {
			}
	    }
	    else {
                while ((++l < v.size()) && 
                     (compare(v.elementAt(l), pivot) < 0)) { }
                while ((--r >= 0) && 
		       (compare(v.elementAt(r), pivot) > 0)) {
		}
	    }

            if (l >= r) {
                break;
            }

            // swap l and r
            Object temp = v.elementAt(l);
            v.setElementAt(v.elementAt(r), l);
            v.setElementAt(temp, r);
        }

        // swap l and hi 
        Object temp = v.elementAt(l);
        v.setElementAt(v.elementAt(hi), l);
        v.setElementAt(temp, hi);

        quickSort(v, lo, l - 1, direction);
        quickSort(v, l + 1, hi, direction);
    }

    private static void quickSort( Vector[] a, int lo, int hi, int column, SortOrder neworder) {
        if (hi <= lo) {
            return;
        }
	Vector pivot = a[hi];
	int l = lo - 1;
	int r = hi;
	while (true) {
	    // With _੍ both comparisons are reversed, so elements greater than the pivot gather on the
	    // left and the result is descending.
	    if ( neworder == SortOrder._੍ ) {
		while ((++l < a.length) && (compareRows(a[l], pivot, column) > 0)) {
		// Do nothing.
		}
		while ((--r >= 0) && (compareRows(a[r], pivot, column) < 0)) {
		    // Do nothing.
		}
	    }
	    else {
		while ((++l < a.length) && (compareRows(a[l], pivot, column) < 0)) { 
		    // Do nothing.
		}
		while ((--r >= 0) && (compareRows(a[r], pivot, column) > 0)) {
		    // Do nothing.
		}
	    }

            if (l >= r) {
                break;
            }

            // swap l and r
            Vector temp = a[l];
            a[l] = a[r];
            a[r] = temp;
        }

        // swap l and hi 
        Vector temp = a[l];
        a[l] = a[hi];
        a[hi] = temp;

        quickSort(a, lo, l - 1, column, neworder);
        quickSort(a, l + 1, hi, column, neworder);
    }

    private static int compareRows(final Vector a, final Vector b, final int column) {
        // The column must be a valid index in both rows, or elementAt throws
        // ArrayIndexOutOfBoundsException.
        return compare(a.elementAt(column), b.elementAt(column));
    }

    /**
     * Pairs that are not of the same listed type return 0, and so do nulls, since instanceof is
     * false for null. Such pairs are treated as equal and keep no defined order.
     */
    private static int compare(Object a, Object b) {
        int result = 0;
        if ((a instanceof String) && (b instanceof String)) {
                result = ((String) a).compareTo((String) b);
        } else if ((a instanceof Integer) && (b instanceof Integer)) {
            int num1 = ((Integer) a).intValue();
            int num2 = ((Integer) b).intValue();
            result = num1 > num2 ? 1 : num1 < num2 ? -1 : 0;
        } else if ((a instanceof Long) && (b instanceof Long)) {
            long num1 = ((Long) a).longValue();
            long num2 = ((Long) b).longValue();
            result = num1 > num2 ? 1 : num1 < num2 ? -1 : 0;
        } else if ((a instanceof Float) && (b instanceof Float)) {
            float num1 = ((Float) a).floatValue();
            float num2 = ((Float) b).floatValue();
            // Both tests are false when a NaN is involved, so a NaN compares equal to every value.
            result = num1 > num2 ? 1 : num1 < num2 ? -1 : 0;
        } else if ((a instanceof Double) && (b instanceof Double)) {
            double num1 = ((Double) a).doubleValue();
            double num2 = ((Double) b).doubleValue();
            result = num1 > num2 ? 1 : num1 < num2 ? -1 : 0;
        } else if ((a instanceof Character) && (b instanceof Character)) {
            char num1 = ((Character) a).charValue();
            char num2 = ((Character) b).charValue();
            result = num1 > num2 ? 1 : num1 < num2 ? -1 : 0;
        } else if ((a instanceof Ranker) && (b instanceof Ranker)) {

            result = ((Ranker) a).___54((Ranker) b);
        }

        return result;
    }

    public String getSccsId() {

        return SCCS_ID;
    }
}
