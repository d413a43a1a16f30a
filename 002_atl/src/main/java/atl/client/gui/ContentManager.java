package atl.client.gui;

public interface ContentManager {
    /** Update the displayed selections for the current table window.
    */
    public void updateSelections();
    /** Save the sort column information in the preferences.
    */
    public void updateSortPrefs();
    /** Return a sort pipe for ordering the elements in the managed list.
    */
    public ek getSortPipe();
    /** Set the sort pipe for ordering the elements in the managed list.
    */
    public void setSortPipe(ek pipe);
    /** Set the sort pipe using the stored preferences.
    */
    public void setSortPipeUsingPrefs();
    /** Save the view column information in the perferences.
    */
    public void updateViewPrefs();
    /** Return a view pipe for filtering the columns for the list view.
    */
    public me getViewPipe();
    /** Set the view pipe for filtering the columns in the managed list.
    */
    public void setViewPipe(me pipe);
    /** Set the view pipe using the stored preferences.
    */
    public void setViewPipeUsingPrefs();
}
