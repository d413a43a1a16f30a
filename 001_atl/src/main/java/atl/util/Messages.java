/*
 * Holds the fixed user-facing message texts in a two-level table picked by group and index. Group
 * 0 has eight notices about actions that need monitored libraries, contacts or logged events,
 * group 1 four input-validation messages, group 2 three delete confirmations, and group 3 three
 * server and availability notices. The last group 3 entry starts with ",\n" and reads as a
 * continuation after some name.
 */
package atl.util;

public final class Messages {

	// The following values should be used as an argument for
	// getMessage() to extract the corresponding text.

	public static final int GROUP_0 = 0;
	/**
	 * Each GROUP constant equals the row index of its group in MESSAGES.
	 */
	public static final int GROUP_1 = 1;
	public static final int GROUP_2 = 2;
	public static final int GROUP_3 = 3;
	
    /**
     * Every member is static, so an instance is not needed to read messages.
     */
    public Messages() {
    }
    
    //----------------------------------------------------------------------
    public static String getMessage(int group, int index) {
      // No bounds check: getMessage(GROUP_2, 1) returns the event delete confirmation, while
      // getMessage(GROUP_2, 3) throws ArrayIndexOutOfBoundsException because that group holds
      // three entries.
      return MESSAGES[group][index];
    }

    //----------------------------------------------------------------------
    private static String[][] MESSAGES = {
       {
	   "Currently, there are no contacts defined\nat the LibMON server at\nhost: ",
	   "Currently, there are no supported libraries \nbeing monitored by the LibMON server at\nhost: ",
	   "Setting the display attributes is only\npossible when at least one library is\nbeing monitored by the server",
	   "Sorting is only possible when at least\none library is being monitored by the server",
	   "Setting the display attributes is only\npossible when at least one contact has been defined",
	   "Sorting is only possible when at least\none contact is defined and managed by the server",
	   "Setting the display attributes is only\npossible when at least one event exists\nin the log",
	   "Sorting is only possible when at least\none event has been logged at the server"
       },
       {
	   "A medium changer device name is required\nfor library creation.",
	   "At least one attribute must be assigned\nto the display",
	   "At least one attribute must be assigned\nto the sort order",
	   "At least one event must be selected from\nthe list of events to perform a delete operation" 
       },
       {
	   "Do you really want to delete the selected library from the database?", 
	   "Do you really want to delete the selected event(s) from the database?",
	   "Do you really want to delete the selected contact from the database?"
       },
       {
	   "The client cannot communicate with the\nLibMON server - check to make sure that\nit is running.  The data displayed in the\napplet screen may be stale.", 
	   "To create a new contact, you must enter\ndata in at least one of the contact fields\nand then select the OK button.", 
	   ",\nis unavailable at this time.  Please check\nthe event log on the LibMON home page\nfor the possible reasons why."
       }
   };
}
