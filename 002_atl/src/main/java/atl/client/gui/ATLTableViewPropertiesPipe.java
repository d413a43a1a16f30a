package atl.client.gui;

import atl.util.ki;
import atl.util.qk;

import java.util.Vector;

import sunw.admin.avm.base.jj;
import sunw.admin.avm.base.Pipe;
import sunw.admin.avm.base.ObservableTableData;

/**
Class ATLTableViewPropertiesPipe is designed to enable selecting of
which properties in the table view are displayed.
The constructor accepts a complete table data and a list of all
possibilities for table headers.  The setPipeData() methods can be
used to update a display, which then notifies its observers.
*/
public class ATLTableViewPropertiesPipe
  extends Pipe
{
  // These keep track of the displayed column order
  private int[] columnMap;
  /**
   * columnMap[i] holds the 1-based display position of source column i, or 0 when that column is
   * hidden. viewColumnCount is how many display positions are in use.
   */
  private int viewColumnCount;

  // Column widths, which are stored in the order in which they are
  // stored in the above Map
  private int[] columnWidths;
  /**
   * These names are indexed by source column, the same as columnMap and columnWidths.
   */
  private Vector columnNames;

  // Note the data is changed when the pipe is notified of changes to
  // the property book, but always available via getPipeData()
  private jj viewData;

  /**
  Constructor - allowing the specification of an object that will
  supply the data
  */
  public ATLTableViewPropertiesPipe
    (Vector[] data, String[] availColumns, int[] columnWidths)
  {
    // The data must be handed to super before init runs, because init calls ଐ, which reads _ົ.
    super(new jj(data));
    init(availColumns, columnWidths);
  }

  /**
  Constructor - allowing the specification of an object that will
  supply the data
  */
  public ATLTableViewPropertiesPipe
    (jj tdp, String[] availColumns, int[] columnWidths)
  {
    super(tdp);
    init(availColumns, columnWidths);
  }

  /**
  Constructor - allowing the specification of an object that will
  supply the data
  */
  public ATLTableViewPropertiesPipe
    (Pipe tdp, String[] availColumns, int[] columnWidths)
  {
    super(tdp);
    init(availColumns, columnWidths);
  }

  /**
  * getColumnNames()
  *
  * @return returns the Vector of Column names.
  */
  public Vector getColumnNames()
  {
    return columnNames;
  }


  /**
   * getPipeData()
   *
   * @return returns the jj object that holds the tableData.
   */
  public ObservableTableData ଏ()
  {
    return viewData;
  }

  /**
   * setPipeData()
   *
   */
  public void _̠(Pipe hb)
  {

    // The source's data is cloned, so the view is built from a snapshot. This pipe also observes
    // the source. On null it only logs, and the current view data is kept.
    qk.৳("ATLTableViewPropertiesPipe.setPipeData");


    if (hb != null)
    {
      _ົ =
        (ObservableTableData) hb.ଏ().clone();
      hb.addObserver(this);

      ଐ();
    }
    else
    {
      qk.৲("Bad data passed into ATLTableViewPropertiesPipe.setPipeData");
    }
  }

  /**
   * setPipeData().
   *
   */
  public void setPipeData(jj hb)
  {
    qk.৳("ATLTableViewPropertiesPipe.setPipeData");

    if (hb != null)
    {
      _ົ =
        (ObservableTableData) hb.clone();
      hb.addObserver(this);

      ଐ();
    }
    else
    {
      qk.৲("Bad data passed into ATLTableViewPropertiesPipe.setPipeData");
    }
  }

  /**
  * getViewColumnCount()
  *
  * @return returns the view column count.
  */
  public int getViewColumnCount()
  {
    return viewColumnCount;
  }



  /**
   * getViewColumns().
   *
   * @return a vector of column names that will be in the view.
   * @param ordered a boolean.
   *
   */
  public synchronized Vector _̟(boolean ordered)
  {
    qk.৳("In ATLTableViewPropertiesPipe.getViewColumns");

    Vector result = new Vector();
    int index = 0;

    if (!ordered) {
      for (int i = 0; i < columnMap.length; i++) {
        String columnName = (String) columnNames.elementAt(i);

	// Filter those things that are not in the view and not a label
	if (columnMap[i] == 0 && !columnName.equals(""))
	  result.addElement(columnName);
      }
    }
    else {
      for (int i = 1; i <= viewColumnCount; i++) {
	// Find out where in the column list to look for this column
	// position
	for (index = 1; index < columnMap.length && columnMap[index] != i;
	     index++);

	result.addElement((String) columnNames.elementAt(index));
      }
    }

    return result;
  }



  /**
   * getViewColWidths().
   *
   * @return a an array of column widths in the ordered defined by the current
   * view.
   *
   */
  public synchronized int[] getViewColWidths()
  {
    qk.৳("In ATLTableViewPropertiesPipe.getViewColWidths");

    int index = 0;
    int[] colWidths = new int[viewColumnCount];

    for (int i = 1; i <= viewColumnCount; i++) {
      // Find out where in the column list to look for this column
      // position
      for (index = 1; index < columnMap.length && columnMap[index] != i;
	   index++);

      // The widths are stored by source column and returned in display order. For example, with
      // columnMap {0,2,1,0}, the result is {columnWidths[2], columnWidths[1]}.
      colWidths[i-1] = columnWidths[index];
    }

    return colWidths;
  }



  /**
   * setViewColumns().
   *
   * @param names a String Array
   *
   */
  public synchronized void _̢(String[] names)
  {

    qk.৳("In ATLTableViewPropertiesPipe.setViewColumns");

    // Clear out the old settings
    for (int i = 0; i < columnNames.size(); i++)
      columnMap[i] = 0;

    for (int j = 0; j < names.length; j++) {
      for (int i = 1; i < columnNames.size(); i++) {
	if (columnNames.elementAt(i).equals(names[j])) {
	  columnMap[i] = j + 1;
	  break;
	}
      }
    }

    viewColumnCount = names.length;
    ଐ();
  }


  public String toString() {
    return "[" + _̟(true) + "]";
  }


  protected void init(String[] availColumns, int[] columnWidths)
  {
    qk.৳("In ATLTableViewPropertiesPipe.init");

    ki.checkNotNull(availColumns);
    ki.checkNotNull(columnWidths);

    viewColumnCount = 0;
    columnNames = new Vector();

    // Copy to a Vector
    for (int i = 0; i < availColumns.length; i++) {
      columnNames.addElement(availColumns[i]);
      if (!availColumns[i].equals(""))
	viewColumnCount++;
    }

    columnMap = new int[availColumns.length];
    for (int i = 0; i < availColumns.length; i++)
      columnMap[i] = i;

    // This stores the caller's array itself, so later changes to it show in getViewColWidths.
    this.columnWidths = columnWidths;

    ଐ();
  }


  /**
   * This rebuilds every entry as: element 0, then the columns for positions 1 to viewColumnCount,
   * then the last column. For example, with columnMap {0,2,1,0} and viewColumnCount 2, the source
   * order a,b,c,d gives a,c,b,d.
   */
  protected synchronized void ଐ()
  {
    qk.৳("In ATLTableViewPropertiesPipe.updatePipeData");

    Vector[] rawData = ((jj) _ົ).__();
    Vector[] indexedViewData = new Vector[rawData.length];
    int j = 0, index = 0, lastColumn;

    for (int i = 0; i < rawData.length; i++) {
      // Copy stuff that appears regardless
      lastColumn = columnMap.length - 1;
      Vector rowData = new Vector();

      rowData.addElement(rawData[i].elementAt(0));

      // Copy data following the order set by the user
      for (j = 1; j <= viewColumnCount; j++) {
	// Find out where in the column list to look for this column
	// position
	for (index = 1; index < columnMap.length && columnMap[index] != j;
	     index++);

	rowData.addElement(rawData[i].elementAt(index));
      }

      // Copy to the end
      rowData.addElement(rawData[i].elementAt(lastColumn));

      indexedViewData[i] = rowData;
    }

    viewData = new jj(indexedViewData);
    ଌ();
  }

}
