package atl.util;

/**
 * Title:        ke<p>
 * Description:  This class handles all messages worded through the Library Manager.
 * 
 */
public final class ke 
{
    static final public int ROW_0                     = 0;
    static final public int ROW_1                     = 1;
    static final public int ROW_2                     = 2;
    static final public int ROW_3                     = 3;
    
    private static String[][] MESSAGES = {
                
                // HELP messages
                {
                "Currently, there are no contacts defined\n"+
                "at the LibMON server at\n" +
                "host: ",
                "Currently, there are no supported libraries \n" +
                "being monitored by the LibMON server at\n" +
                "host: ",
                "Setting the display attributes is only\n" +
                "possible when at least one library is\n" +
                "being monitored by the server",
                "Sorting is only possible when at least\n" +
                "one library is being monitored by the server",
                "Setting the display attributes is only\n" +
                "possible when at least one contact has been defined",
                "Sorting is only possible when at least\n" +
                "one contact is defined and managed by the server",
                "Setting the display attributes is only\n" +
                "possible when at least one event exists\n" +
                "in the log",
                "Sorting is only possible when at least\n" +
                "one event has been logged at the server"
                },

                // VALUES messages
                {
                "A medium changer device name is required\n" +
                "for library creation.",
                "At least one attribute must be assigned\n" +
                "to the display",
                "At least one attribute must be assigned\n" +
                "to the sort order",
                "At least one event must be selected from\n" +
                "the list of events to perform a delete operation"
                },

                // CONFIRM messages
                {
                "Do you really want to delete the selected library from the database?",
                "Do you really want to delete the selected event(s) from the database?",
                "Do you really want to delete the selected contact from the database?"
                },

                // ERROR messages
                {
                "The client cannot communicate with the\n" +
                "LibMON server - check to make sure that\n" +
                "it is running.  The data displayed in the\n" +
                "applet screen may be stale.",
                "To create a new contact, you must enter\n" +
                "data in at least one of the contact fields\n" +
                "and then select the OK button.",
                ",\n" +
                "is unavailable at this time.  Please check\n" +
                "the event log on the LibMON home page\n" +
                "for the possible reasons why."
                }
            };
    


    public static String _̞(int p, int m)
    {
        return MESSAGES[p][m];
    }
    
}
