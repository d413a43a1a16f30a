/*
 * Projects a source table onto a chosen subset of its columns in a chosen order, keeping the
 * output in view as a new jj. For each source column, order holds its 1-based display position, or
 * 0 when the column is hidden. selectedCount says how many positions are in use; ˆ resets both
 * from names, and ଐ rebuilds the view.
 */
package sunw.admin.avm.base;

import java.util.Vector;

public class TableViewPipe extends Pipe {
	private int[]			order;
	private int				selectedCount;
	/**
	 * One int per source column, reported in display order by getSelectedValues.
	 */
	private int[]			values;
	private Vector			names;
	private jj			view;

	private static final String	VERSION_ID = "@(#)TableViewPropertiesPipe.java 1.3 96/10/04 SMI";

public					TableViewPipe(Vector[] data, String[] names, int[] values) {
							super(new jj(data));
							init(names, values);
	}
public					TableViewPipe(jj source, String[] names, int[] values) {
							super(source);
							init(names, values);
	}
public					TableViewPipe(Pipe source, String[] names, int[] values) {
							super(source);
							init(names, values);
	}

public Vector				getNames() {
							return names;
	}
public ObservableTableData			ଏ() {
							return view;
	}

	// ~ TableViewPipe methods

public int				getSelectedCount() {
							return selectedCount;
	}
/**
 * With selected false, lists hidden columns in source order; with true, lists shown columns in
 * display order, e.g. order {2,0,1} gives [c, a] for names {a,b,c}.
 */
public synchronized Vector		___66(boolean selected) {
							Vector	names = new Vector();

							if (!selected) {
								for (int col = 0; col < order.length; col++) {
									if (order[col] == 0)
										names.addElement(this.names.elementAt(col));
								}
							} else {
								for (int pos = 1; pos <= selectedCount; pos++) {
									int	col = 0;

									while (col < order.length && order[col] != pos)
										col++;
									names.addElement(this.names.elementAt(col));
								}
							}
							return names;
	}
public synchronized int[ ]			getSelectedValues() {
							int[ ]	values = new int[selectedCount];

							for (int pos = 1; pos <= selectedCount; pos++) {
								int	col = 0;

								while (col < order.length && order[col] != pos)
									col++;
								values[pos - 1] = this.values[col];
							}
							return values;
	}
/**
 * Names {a,b,c} and selected {c,a} give order {2,0,1} and selectedCount 2, so each view row holds
 * column c, then column a. A name listed twice keeps its last position.
 */
public synchronized void		ˆ(String[] selected) {
							for (int i = 0; i < names.size(); i++)
								order[i] = 0;
							for (int i = 0; i < selected.length; i++) {
								for (int j = 0; j < names.size(); j++) {
									if (names.elementAt(j).equals(selected[i]))
										order[j] = i + 1;
								}
							}
							selectedCount = selected.length;
							ଐ();
	}

	// ~ Object methods

public String				toString() { return "[" + ___66(true) + "]"; }
public String				getVersion() { return VERSION_ID; }

/**
 * Starts with every column shown in source order, e.g. three names give order {1,2,3}.
 */
protected void				init(String[] names, int[] values) {
							Preconditions.Ҙ(names);
							Preconditions.Ҙ(values);
							this.names = new Vector();
							for (int col = 0; col < names.length; col++)
								this.names.addElement(names[col]);
							selectedCount = this.names.size();
							order = new int[selectedCount];
							for (int col = 0; col < selectedCount; col++)
								order[col] = col + 1;
							this.values = values;
							ଐ();
	}
/**
 * For positions 1 to selectedCount, each output row takes the cell of the column whose order
 * equals that position; the whole view is rebuilt from the source on every call.
 */
protected synchronized void		ଐ() {
							Vector[]	inData = ((jj)_ົ).__();
							Vector[]	outData = new Vector[inData.length];

							for (int row = 0; row < inData.length; row++) {
								Vector		outRow = new Vector();
								for (int pos = 1; pos <= selectedCount; pos++) {
									int	col;
									for (col = 0; col < order.length; col++) {
										if (order[col] == pos)
											break;
									}
									outRow.addElement(inData[row].elementAt(col));
								}
								outData[row] = outRow;
							}
							view = new jj(outData);
							ଌ();
	}
}
