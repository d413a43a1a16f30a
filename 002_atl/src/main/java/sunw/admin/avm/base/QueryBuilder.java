/*
 * Builds a query as a scrolling column of term rows and junction rows, both kept in rows. Picking
 * AND or OR on the final junction row appends a term row. NONE drops every row after the junction
 * row where it is picked. Choices and typed values are copied straight into the matching QueryTerm
 * fields by action and keyUp. Later terms use either the root query or derivedQuery. Ҫ rebuilds
 * rows from a plain Object array, and ң exports them to one.
 */
package sunw.admin.avm.base;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.util.Vector;

public class QueryBuilder extends Panel {

	private static final String	VERSION_ID = "@(#)QueryBuilder.java 1.15 96/11/20 SMI";
	private static final int	MIN_WIDTH = 300;
	private static final int	MIN_HEIGHT = 100;

	private Label			title;
	private ComponentScroller			scroll;
	private InsetPanel				panel;
	/**
	 * Number of term rows added by addQuery, checked against maxRows and lowered as NONE removes
	 * rows.
	 */
	int				count;
	QuerySpace				query;
	/**
	 * Made by query.Ҳ from the first row's object and used for later rows when useRootQuery is
	 * false; cleared on reset or when the builder shrinks to one term.
	 */
	QuerySpace				derivedQuery;
	boolean				useRootQuery;
	Vector				rows;
	int				maxRows;
	/**
	 * When false, Ң skips relayout; Ҫ clears it while rebuilding so layout happens once at the
	 * end.
	 */
	boolean				layoutEnabled;

public void				setUseRootQuery(boolean useRootQuery) {
							this.useRootQuery = useRootQuery;
}
public boolean				isUseRootQuery() {
							return useRootQuery;
}
public					QueryBuilder(QuerySpace query, String title) {
							this(query, title, 0);
	}
public					QueryBuilder(String title) {
							this((QuerySpace)null, title, 0);
	}
public					QueryBuilder(QuerySpace query, String title, int maxRows) {
							// rows:	Vector(zj query items | ci junction rows)

							this.maxRows = maxRows;

							layoutEnabled = true;
							setLayout(new BorderLayout());

							if (title != null && !title.equals("")) {
								this.title = Util.ઙ(title);
								add("North", this.title);
							}
							derivedQuery = null;
							panel = new InsetPanel();
							panel.setLayout(new ColumnLayout(LayoutAlignment.ส, 5, 5));
							panel.घ(new Insets(3, 3, 3, 3));

							scroll = new ComponentScroller(panel);
							scroll.setHorizontalEnabled(false);
							add("Center", scroll);

							this.query = query;
							rows = new Vector();
							count = 0;
							if (this.query != null)
								addQuery(this.query);
	}
/**
 * Adds a term row and then a junction row, so rows built here always end with a junction row;
 * action relies on that to decide when AND or OR should append. A null query or null root adds
 * nothing.
 */
private synchronized void		addQuery(QuerySpace query) {
							if (query == null || query.root == null)
								return;

							ll		mqueryRow = new ll(query, this);

							rows.addElement(mqueryRow.query);
							count++;

							ConjunctionRow		labelRow = new ConjunctionRow(this);

							rows.addElement(labelRow.म);

							// With maxRows 2, the second call sets count to 2 and hides the
							// junction chooser, so no third term row can be requested; zero or
							// less means no limit.
							if (maxRows > 0 && count >= maxRows)
								labelRow.र.hide();

							panel.layout();
							panel.resize(panel.preferredSize());
							panel.layout();
	}
public synchronized QuerySpace		getQuery() {
							return query;
	}
public synchronized void		setQuery(QuerySpace query) {
							this.query = query;
							Ҥ();
	}
public synchronized void		Ҥ() {
							rows.removeAllElements();
							panel.removeAll();
							count = 0;
							derivedQuery = null;
							addQuery(query);
	}
/**
 * Each yd becomes a junction row set to that junction, and each QueryTerm a term row on the root
 * or derived query, linked back through _ூ; other items are skipped.
 */
public synchronized void		Ҫ(Object[] items) {
							rows.removeAllElements();
							panel.removeAll();
							count = 0;
							layoutEnabled = false;

							for (int row = 0; row < items.length; row++) {
								if (items[row] instanceof yd) {
									ConjunctionRow		labelRow = new ConjunctionRow(this);

									labelRow.ն();
									labelRow.յ((yd)items[row]);
									ci		comboRow = new ci(labelRow, (yd)items[row]);

									labelRow.म = comboRow;
									rows.addElement(comboRow);
								} else if (items[row] instanceof QueryTerm) {
									QuerySpace	query;
									if (useRootQuery)
										query = this.query;
									else
										query = derivedQuery;
									ll	mqueryRow = new ll(query, this);

									mqueryRow.હ();
									mqueryRow.ળ((QueryTerm)items[row]);
									mqueryRow.query._ூ = mqueryRow;
									rows.addElement(mqueryRow.query);
								}
							}
							layoutEnabled = true;
							Ң(panel);
}
/**
 * One slot per row in order: a junction row gives its ___51, a QueryTerm row the term itself, and
 * any other element leaves null.
 */
public synchronized Object[ ]		ң() {
							Object[ ]		items = new Object[rows.size()];

							for (int row = 0; row < rows.size(); row++) {
								if (rows.elementAt(row) instanceof ci)
									items[row] = ((ci)rows.elementAt(row)).___51;
								else if (rows.elementAt(row) instanceof QueryTerm)
									items[row] = rows.elementAt(row);
							}
							return items;
}
/**
 * Stops at the first row owning the event target, then relays out panel and scroller whether or
 * not one matched; returns false when no row owned it.
 */
public boolean				action(Event event, Object arg) {
							boolean		fail = true;
							int			truncateAt = -1;

							for (int row = 0; fail && row < rows.size(); row++) {
								Object	newItem = null;

								if (rows.elementAt(row) instanceof ci) {
									ci			comboRow = (ci)rows.elementAt(row);
									ConjunctionRow		labelRow = (ConjunctionRow)comboRow.___52;

									if (event.target == labelRow.र) {
										yd		junction = yd._̖(arg.toString());

										labelRow.म.___51 = junction;

										// AND or OR on the last junction row grows the query; on
										// an earlier row only the stored junction changes.
										if ((junction == yd.AND || junction == yd.OR)
													&& row == rows.size() - 1) {
											if (useRootQuery)
												addQuery(this.query);
											else {
												// The derived query is made once, from the first
												// row's object, and every objectChoice is then
												// disabled so that object cannot change under the
												// rows built on it.
												if (derivedQuery == null
															&& rows.firstElement() instanceof QueryTerm) {
													QueryTerm		lastInput = (QueryTerm)rows.firstElement();

													derivedQuery = this.query.Ҳ(lastInput.ஸ);
												}
												addQuery(derivedQuery);
												disableFields();
											}
										} else if (junction == yd.NONE) {
											truncateAt = row + 1;
											for (int label = truncateAt; label < rows.size(); label++) {
												Object item = rows.elementAt(label);
												if (item instanceof ci)
													((ci)item).___52.շ();
												else if (item instanceof QueryTerm) {
													((QueryTerm)item)._ூ._઼();
													count--;
												}
											}
											if (count <= 1) {
												enableFields();
												derivedQuery = null;
											}
										}
										fail = false;
										// Removal waits until the loop above has released the
										// rows, and always uses the same index because the vector
										// shifts down.
										if (truncateAt >= 0) {
											while (rows.size() > truncateAt)
												rows.removeElementAt(truncateAt);
										}	
									}
								} else if (rows.elementAt(row) instanceof QueryTerm) {
									ll		mqueryRow = (ll)((QueryTerm)rows.elementAt(row))._ூ;

									if (event.target == mqueryRow.objectChoice) {
										mqueryRow.query.ஸ = arg.toString();
										mqueryRow.setObject(mqueryRow.query.ஸ);
										// Choosing an object also starts the derived query if none
										// exists yet.
										if (!useRootQuery && derivedQuery == null)
											derivedQuery = query.Ҳ(arg.toString());
										fail = false;
									} else if (event.target == mqueryRow.attributeChoice) {
										mqueryRow.query.ஹ = arg.toString();
										mqueryRow.setAttribute(mqueryRow.query.ஹ);
										fail = false;
									} else if (event.target == mqueryRow.operatorChoice) {
										QueryRelation	oldRel = mqueryRow.query._ி;

										mqueryRow.query._ி = QueryRelation.ڍ(arg.toString());
										// Value fields are rebuilt only when the relation moves
										// into or out of BETWEEN; a change between two other
										// relations keeps the current fields.
										if ((oldRel == QueryRelation.BETWEEN && mqueryRow.query._ி != QueryRelation.BETWEEN)
													|| (oldRel != QueryRelation.BETWEEN && mqueryRow.query._ி == QueryRelation.BETWEEN))
											mqueryRow.setOperator(mqueryRow.query.ஹ, mqueryRow.query._ி);

										fail = false;
									} else if (event.target == mqueryRow.firstValue) {
										mqueryRow.query._ீ = arg.toString();
										fail = false;
									} else if (event.target == mqueryRow.secondValue) {
										mqueryRow.query._ு = arg.toString();
										fail = false;
									}
								}
							}
							panel.layout();
							panel.resize(panel.preferredSize());
							panel.layout();
							scroll.ك();
							scroll.layout();
							if (fail)
								return false;
							return true;
	}
/**
 * Copies text field contents into the term on every key release, so values stay current without an
 * action event; returns false even on a match, leaving the event to propagate.
 */
public boolean				keyUp(Event event, int key) {
							boolean		fail = true;

							for (int row = 0; fail && row < rows.size(); row++) {
								Object	 item = rows.elementAt(row);

								if (item instanceof QueryTerm) {
									QueryTerm		mqueryItem = (QueryTerm)item;
									ll		mqueryRow = ((QueryTerm)item)._ூ;

									if (event.target == mqueryRow.firstValue && mqueryRow.firstValue instanceof TextField) {
										mqueryItem._ீ = ((TextField)mqueryRow.firstValue).getText();
										fail = false;
									} else if (event.target == mqueryRow.secondValue && mqueryRow.secondValue instanceof TextField) {
										mqueryItem._ு = ((TextField)mqueryRow.secondValue).getText();
										fail = false;
									}
								}
							}
							return false;
	}
public String				getVersion() { return VERSION_ID; }
/**
 * With a 250 by 60 panel the result is 300 by 100, and with a 400 by 200 panel it is 420 by 200.
 */
public Dimension				preferredSize() {
							Dimension	size = panel.preferredSize();

							size.width += 20;
							if (size.width < MIN_WIDTH)
								size.width = MIN_WIDTH;
							if (size.height < MIN_HEIGHT)
								size.height = MIN_HEIGHT;
							return size;
	}
Component			ҫ(Component component) {
							if (panel != null)
								return panel.add(component);
							return null;
	}
void				ҩ(Component component) {
							if (panel != null)
								panel.remove(component);
	}
/**
 * Does nothing while layoutEnabled is false or tree is null; otherwise validates, sizes tree to
 * its preferred size and lays it out again.
 */
void					Ң(Container tree) {
							if (layoutEnabled && tree != null) {
								tree.invalidate();
								tree.validate();
								tree.resize(tree.preferredSize());
								tree.layout();
							}
	}
private void			disableFields() {
							for (int row = 0; row < rows.size(); row++) {
								Object	item = rows.elementAt(row);
								if (item instanceof QueryTerm)
									((QueryTerm)item)._ூ.objectChoice.disable();
							}
	}
private void			enableFields() {
							for (int row = 0; row < rows.size(); row++) {
								Object	item = rows.elementAt(row);
								if (item instanceof QueryTerm)
									((QueryTerm)item)._ூ.objectChoice.enable();
							}
	}
}
