package atl.client.gui;

/**
 * Implemented by table content managers that keep their sort and view pipes in step with the
 * stored user preferences.
 */
public interface ContentManager {
    /** Update the displayed selections for the current table window.
    */
    public void updateSelections();
    /** Save the sort column information in the preferences.
    */
    public void updateSortPrefs();
    /** Return a sort pipe for ordering the elements in the managed list.
    */
    public ATLTableSortPipe getSortPipe();
    /** Set the sort pipe for ordering the elements in the managed list.
    */
    public void setSortPipe(ATLTableSortPipe pipe);
    /** Set the sort pipe using the stored preferences.
    */
    public void setSortPipeUsingPrefs();
    /** Save the view column information in the perferences.
    */
    public void updateViewPrefs();
    /** Set the view pipe using the stored preferences.
    */
    public void setViewPipeUsingPrefs();
}
