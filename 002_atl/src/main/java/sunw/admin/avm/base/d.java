/*
 * A content manager that holds a jj data source, filter, sort and view pipes, and a filter model.
 * When a watched jj or Pipe changes, it calls Ŀ and then hands the data source to ň. Ň, ń and Ņ
 * each open a dialog for their pipe, and they return at once if that pipe is null. The dialogs are
 * static, so they are built on first use, shared by every instance, and rebound to the calling
 * instance's pipe each time they are shown.
 */
package sunw.admin.avm.base;

import java.awt.Component;
import java.util.Observable;
import java.util.Vector;

public class d extends gb {

    /** Version number for TableDataContentManager */
    private static final String VERSION =
		 "@(#)TableDataContentManager.java 1.1 96/10/23 SMI";

    private static TableFilterDialog filterDialog;
    private static TableSortDialog sortDialog;
    private static zh displayDialog;

    protected jj dataSource;
    protected TableFilterPipe filterSource;
    protected TableSortPipe sortSource;
    protected TableViewPipe displaySource;

    protected QuerySpace filterModel;

    public d (Component parent) {
	super (parent);
    }

    public d (String title) {
	super (title);
    }

    public d (String title, Component parent) {
	super (title, parent);
    }

    public jj É() {
	return dataSource;
    }

    public jj Æ() {
	return dataSource;
    }

    public TableFilterPipe Á() {
	return filterSource;
    }

    public TableSortPipe Ã() {
	return sortSource;
    }

    public TableViewPipe À() {
	return displaySource;
    }

    public void Â (jj dataSource) {
	this.dataSource = dataSource;
    }

    public void È (TableFilterPipe filterSource) {
	this.filterSource = filterSource;
    }

    public void Å (TableSortPipe sortSource) {
	this.sortSource = sortSource;
    }

    public void Ä (TableViewPipe displaySource) {
	this.displaySource = displaySource;
    }

    public void Ç (QuerySpace filterModel) {
	this.filterModel = filterModel;
    }
    
    public void update (Observable o, Object arg) {

	Object data = null;
	jj dataSource;

	// For a Pipe, the source comes from ଏ() and is cast to jj, so any other source type makes this
	// throw. Observables that are neither kind are ignored.
	if (o instanceof jj)
	    dataSource = (jj)o;
	else if (o instanceof Pipe) {
	    dataSource = (jj)((Pipe)o).ଏ();
	}
	else
	    return;

	Ŀ();
	ň (dataSource);
    }

    public void ł() {

    }

    public void Ň() {

	if (filterSource == null)
	    return;

	if (filterDialog == null) {
	    
	    QuerySpace filterModel = new QuerySpace();
	    
	    filterModel.ҳ (" ",
					     "",
					     jg.ڙ,
					     new Vector());
	    
	    filterDialog = new TableFilterDialog (Util.છ (this),
				     "Filter",
				     filterModel);
	    
	}
	
	filterDialog.т (filterModel);

	filterDialog.х (filterSource);

	filterDialog.show();
    }

    public void ń() {

	if (sortSource == null)
	    return;

	if (sortDialog == null)
	    sortDialog = new TableSortDialog (Util.છ (this),
				     "Sort",
				     false);

	// The dialog is rebound before each show, so the shared dialog always works on this manager's
	// sort pipe.
	sortDialog._ۢ (sortSource);

	sortDialog.show();
    }

    public void Ņ() {

	if (displaySource == null)
	    return;

	if (displayDialog == null)
	    displayDialog = new zh (Util.છ (this),
					    "Display Attributes",
					    false);
	
	displayDialog.ץ (displaySource);

	displayDialog.show();
    }


    public String ङ() {
	return VERSION;
    }
}
