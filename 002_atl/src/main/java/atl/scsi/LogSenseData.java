/*
 * Keeps log sense parameters as wh objects in a table keyed by parameter name and returns their
 * values as text by name. addParameter derives the name with y.ĉ from the parameter's page and
 * parameter codes, and keeps the parameter only when a name comes back. ___64 writes a count
 * followed by name and record pairs, and ___65 reads the same layout after clearing the table.
 * ___64 and toString call sortParameters first, and ___65 calls it last.
 */
package atl.scsi;

import atl.util.nd;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Log Sense data container class.
 *
 * Holds LogSense Data parameters passed in as wh's and allows
 * them to be retrieved via name using a String
 *
 */

public class LogSenseData implements nd
{
    //allowable parameter values
    public static final String SECONDS_SYSTEM_POWERED = "SECONDS_SYSTEM_POWERED";
    public static final String SECONDS_PROCCESSING_COMMANDS = "SECONDS_PROCCESSING_COMMANDS";
    public static final String ATTEMPTED_MOVES_FROM_BIN = "ATTEMPTED_MOVES_FROM_BIN";
    public static final String ATTEMPTED_MOVES_TO_BIN = "ATTEMPTED_MOVES_TO_BIN";
    public static final String ATTEMPTED_MOVES_FROM_DRIVE = "ATTEMPTED_MOVES_FROM_DRIVE";
    public static final String ATTEMPTED_MOVES_TO_DRIVE = "ATTEMPTED_MOVES_TO_DRIVE";
    public static final String ATTEMPTED_MOVES_FROM_LOAD_PORT = "ATTEMPTED_MOVES_FROM_LOAD_PORT";
    public static final String ATTEMPTED_MOVES_TO_LOAD_PORT = "ATTEMPTED_MOVES_TO_LOAD_PORT";
    public static final String HORIZONTAL_MOVES = "HORIZONTAL_MOVES";
    public static final String VERTICAL_MOVES = "VERTICAL_MOVES";
    public static final String EXTENSION_MOVES = "EXTENSION_MOVES";
    public static final String GRIPPER_MOVES = "GRIPPER_MOVES";
    public static final String EXTENSION_FORCE_MOVES = "EXTENSION_FORCE_MOVES";
    public static final String ATTEMPTED_MOVES_DRIVE_HANDLE = "ATTEMPTED_MOVES_DRIVE_HANDLE";
    public static final String ATTEMPTED_MOVES_ROTARY = "ATTEMPTED_MOVES_ROTARY";
    public static final String HORIZONTAL_RETRIES = "HORIZONTAL_RETRIES";
    public static final String VERTICAL_RETRIES = "VERTICAL_RETRIES";
    public static final String EXTENSION_RETRIES = "EXTENSION_RETRIES";
    public static final String GRIPPER_RETRIES = "GRIPPER_RETRIES";
    public static final String DRIVE_HANDLE_RETRIES = "DRIVE_HANDLE_RETRIES";
    public static final String ROTARY_RETRIES = "ROTARY_RETRIES";
    public static final String PLACE_INTO_DRIVE_RETRIES = "PLACE_INTO_DRIVE_RETRIES";
    public static final String PICK_FROM_DRIVE_RETRIES = "PICK_FROM_DRIVE_RETRIES";
    public static final String PARTIAL_GRIP_RETRIES = "PARTIAL_GRIP_RETRIES";
    public static final String DRIVE_LOAD_RETRIES = "DRIVE_LOAD_RETRIES";
    public static final String BARCODE_SCAN_RETRIES = "BARCODE_SCAN_RETRIES";
    public static final String HORIZONTAL_CORRECTION_STEPS = "HORIZONTAL_CORRECTION_STEPS";
    public static final String VERTICAL_CORRECTION_STEPS = "VERTICAL_CORRECTION_STEPS";
    public static final String EXTENSION_CORRECTION_STEPS = "EXTENSION_CORRECTION_STEPS";
    public static final String TOTAL_REWRITES = "TOTAL_REWRITES";
    public static final String WRITE_CORRECTED_ERRORS = "WRITE_CORRECTED_ERRORS";
    public static final String WRITE_HARD_ERRORS = "WRITE_HARD_ERRORS";
    public static final String TOTAL_REREADS = "TOTAL_REREADS";
    public static final String READ_CORRECTED_ERRORS = "READ_CORRECTED_ERRORS";
    public static final String READ_HARD_ERRORS = "READ_HARD_ERRORS";
    public static final String READ_COMPRESSION_RATIO = "READ_COMPRESSION_RATIO";
    public static final String WRITE_COMPRESSION_RATIO = "WRITE_COMPRESSION_RATIO";

    /**
     * Maps each parameter name String to its wh; initParameters replaces it with a new empty
     * table.
     */
    private Hashtable parameters;

    public LogSenseData()
    {
        initParameters( );
    }

    public LogSenseData(String parameterFileName)
    {
        initParameters( );
    }

    /**
     * Add a LogSense parameter to the collection.
     * @param interfaceName : to which the parameter is relevant
     * @param logSenseParameter wh to add
     */
    public void addParameter(String interfaceName, wh logSenseParameter)
    {
        String parameterName = y.ĉ(interfaceName,
                logSenseParameter.Ğ("PAGE_CODE") ,
                logSenseParameter.Ğ("PARAMETER_CODE"));
        // Hashtable.put replaces any earlier entry, so a second parameter with the same derived
        // name overwrites the first.
        if (parameterName != null) //only known parameters are stored
        {
            parameters.put( parameterName, logSenseParameter);
        }
    }

    /**
     * Clears all parameters
     *
     */
    public void initParameters()
    {
        parameters = new Hashtable();
    }

    /**
     * If value not set "Not Supported" will be returned
     * @param parameterName String
     * @return String
     */
    public String getStatistic(String parameterName)
    {
        String value = null;
        // A null parameterName makes Hashtable.get throw NullPointerException instead of reaching
        // the fallback text.
        wh q = (wh)parameters.get( parameterName );
        if (q != null)
        {
            value = q.Ğ("PARAMETER_VALUE");
        }
        else
        {
            // A name that was never added, or that addParameter dropped, yields this literal text
            // instead of null.
            value =  (new String( "Not Supported" ));
        }
        return value;
    }

    public void ___65(DataInputStream inputStream, int version) throws IOException
    {
        // Clears old entries first, so the result holds only what the stream carries.
        initParameters();

        // Expects an int count, then for each entry a UTF name followed by the wh's own record. A
        // count of 0 or less reads nothing more, and a repeated name keeps the last record.
        int lengthOfTable = inputStream.readInt();
        for (int i = 0; i < lengthOfTable; i++)
        {
            String parameterName = inputStream.readUTF();
            wh q = new wh();
            q.___65(inputStream, version);
            parameters.put( parameterName, q);
        }

        sortParameters();
    }

    /**
     * Rebuilds the parameter table from its current entries.
     */
    public void sortParameters()
    {
        // Names and values go into parallel vectors at the same index, so entry i of pNames always
        // pairs with entry i of pValues when they are put back.
        Vector pNames = new Vector();
        Vector pValues = new Vector();
        Enumeration keys = parameters.keys();
        while (keys.hasMoreElements())
        {
            String keyName = (String) keys.nextElement();
            pNames.addElement(keyName);
            pValues.addElement((wh)parameters.get(keyName));
        }
        // The table is swapped for a new one before the entries are put back, so the rebuilt table
        // ends with the same name/value pairs it started with.
        initParameters();
        for (int i = 0; i < pNames.size(); i++)
        {
            parameters.put(pNames.elementAt(i), pValues.elementAt(i));
        }
    }

    public String toString()
    {
        sortParameters();

        String s = new String();
        // Output order is whatever the Hashtable enumeration gives. Each entry is written as the
        // name, a colon and newline, the wh's text, then a newline.
        Enumeration keys = parameters.keys();
        while (keys.hasMoreElements())
        {
            String keyName = (String) keys.nextElement();
            wh q = (wh) parameters.get(keyName);
            s = s + keyName;
            s = s + ":\n";
            s = s + q.toString();
            s = s + "\n";
        }
        return (s);
    }

    public void ___64(DataOutputStream outputStream, int version) throws IOException
    {
        sortParameters();

        // The count comes from the same table that is enumerated right after, so the loop in ___65
        // reads exactly as many name/record pairs. An empty table writes only the 4-byte 0.
        outputStream.writeInt(parameters.size());
        Enumeration keys = parameters.keys();
        while (keys.hasMoreElements())
        {
            String keyName = (String) keys.nextElement();
            outputStream.writeUTF(keyName);
            wh q = (wh) parameters.get(keyName);
            q.___64(outputStream, version);
        }
    }

}
