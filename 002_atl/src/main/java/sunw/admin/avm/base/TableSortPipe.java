package sunw.admin.avm.base;

import java.util.Vector;

// TableSortPipe
//
//    This pipe allows for sorts to take place on the underlying data model.
//
public class TableSortPipe extends Pipe {

    private Vector items;             // Text description of fields

    private String sortName;	      // keep around an internal Name, as well as Index into the
    private int sortIndex;	      //   column based upon how the user defines his sort
    private SortOrder sortOrder;	      //   sortOrder is defined by the type defined by the selected
    					      //	  column

    private String secondName;	      // Secondary sort column; secondIndex is -1
    private int secondIndex;	      //   when no secondary sort is in effect.
    private SortOrder secondOrder;



    private static final String VERSION_ID = "@(#)TableSortPipe.java 1.3 96/10/04 SMI";

    /**
     * Every constructor ends in init, which sorts by the first column name and notifies observers
     * immediately.
     */
    public TableSortPipe(Vector objects[], String names[]) {
	super(new jj(objects));
	init(names);
    }

    public TableSortPipe(jj jt, String names[]) {
	super(jt);
	init(names);
    }

    public TableSortPipe(Pipe pipe, String names[]) {
	super(pipe);
	init(names);
    }

    // The sorted model is the one held by this pipe.

    public ObservableTableData ଏ() {
	return _ົ;
    }

    public Vector getItems() {

        return items;
    }

    public String getSortName() {

	return sortName;
    }

    /**
     * With sortOnly true this returns [sortName, secondName], where secondName may be null.
     * Otherwise it returns every other column in its original order.
     */
    public synchronized Vector आ(boolean sortOnly) {

      // Honor what the client has requested for data.

	Vector columns = new Vector();

	if (!sortOnly) {
	    for (int i = 0; i < items.size(); i++) {

	        if (!items.elementAt(i).equals(this.sortName) &&
		    !items.elementAt(i).equals(this.secondName))

		    columns.addElement(items.elementAt(i));
	    }
	    return columns;
	}

	columns.addElement(this.sortName);
	columns.addElement(this.secondName);

	return columns;
    }

    public SortOrder _ः() {

	return sortOrder;
    }

    /**
     * name must be non-null because equals is called on it.
     */
    public SortOrder getOrder(String name) {

    // This method is straight-forward enough.  Essentially I would like
    //    to allow clients to find out what the sort order is of any
    //    of the columns, regardless of whether or not it is one of the
    //    primary or secondary sort criteria.
    //
    // So: for any of the actual columns, they havwe a "null" SortOrder.
    //     If any column is used as a sort criteria, it is actually
    //     recorded.
    //
    // This is fairly efficient, since now I do not have to maintain
    //    a ton of cached sort orders for every column. If nothing has
    //    every been recorded, then by definition it must be unsorted,
    //    thus having a cached sort order of nil. Likewise, if a column
    //    sort had occurred in the past but has since fallen out of favor,
    //    then its cached object must be nil by definition ("any column
    //    which is not being used as a sort criteria will be used by
    //    by definition").

	if (name.equals(sortName)) return sortOrder;
	else if (name.equals(secondName)) return secondOrder;

	return null;
    }

    // This method should be called if one wishes to sort by 'sortName.'
    //   The implementation of this method should be pretty obvious.
    public synchronized void sortBy(String name) {

	sortBy(name, SortOrder._ੌ);
    }

    public synchronized void sortBy(String name, SortOrder order) {

	sortBy(name, order, null, null);
    }

    public synchronized void sortBy(String name, String name2) {

	sortBy(name, SortOrder._ੌ, name2, SortOrder._ੌ);
    }

    public synchronized void sortBy(String name, SortOrder order,
				    String name2, SortOrder order2) {

	// Calling sortBy(String,?) with the null string implies that
	//   the client no longer wishes for any secondary sorting to
	//   take place. We will set secondName to null and secondIndex
	//   to -1.
	secondIndex = -1;
	secondName = null;

	// This is all fool-proof, of course.  We are only setting a
	//   new name if it actually exists as a column name. Otherwise,
	//   we ensure that we don't flag a state change (e.g., invalid
	//   sort is a no-op).
	boolean refresh = false;
	// If a name appears twice in items, the last match sets the index.
	for (int i = 0; i < items.size(); i++) {

	    if (items.elementAt(i).equals(name)) {
		sortIndex = i;
		sortName = name;
		sortOrder = order;

		refresh = true;

	    } else if (name2 != null && items.elementAt(i).equals(name2)) {

		secondIndex = i;
		secondName = name2;
		this.secondOrder = order2;
	    }
	}


	if (refresh) ଐ();
    }

    public String toString() {

	// For example, a primary sort on size with no secondary sort gives "[[size, null]]".
	return new String("[" + आ(true) + "]");
    }

    public String getVersion() {
	return VERSION_ID;
    }

    protected void init(String names[]) {

	// names must also hold at least one entry, because names[0] becomes the primary sort column.
	Preconditions.Ҙ(names);

	this.sortName = names[0];
	sortIndex = 0;
	sortOrder = SortOrder._ੌ;

	secondName = null;
	secondIndex = -1;
	secondOrder = SortOrder._ੌ;

	items = new Vector();
	// A column's position in names is the index passed to the sort.
	for (int i = 0; i < names.length; i++)
	    items.addElement(names[i]);

	ଐ();
    }

    // Re-sorts the model by the primary (and, if set, secondary)
    //   column and notifies our observers.
    protected synchronized void ଐ() {

	// The model must be a jj, or the cast fails. A secondIndex of -1 selects the single-column
	// sort.
	if (secondIndex == -1)
	    kl.દ((jj) _ົ, sortIndex, sortOrder);
	else kl.થ((jj) _ົ, sortIndex, sortOrder, secondIndex, secondOrder);

	// Notifying after the sort means observers receive the sorted model.
	ଌ();
    }
}
