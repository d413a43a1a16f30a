package atl.scsi;

import atl.util.be;
import atl.util.kc;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;

public class DeviceDefinitions {
    public static final String END_DEVICE_DEFINITION = "END_DEVICE_DEFINITION";
    public static final String COMMENT_PREFIX = "#";
    public static final String KEY_VALUE_SEPARATOR = "=";

    /**
     * Returns true at the first definition whose vendor and product id match and whose revision
     * matches or is ALL. The inquiry vendor is trimmed and upper-cased, but the file value is
     * compared as is, so it must be upper case to match. Product id and revision keep their case.
     * With no match, or an unreadable file, newDeviceDef is left unchanged.
     */
    public static boolean đ(db inquiryData, DeviceDefinition newDeviceDef)
    {
	boolean isDeviceSupported = false;

	// Retrieve the appropriate values from the inquiry data.
	String inqVendor = inquiryData.ɝ ( "VENDOR").trim().toUpperCase();
	String inqProductId = inquiryData.ɝ ( "PRODUCT_ID").trim();
	String inqProductRev = inquiryData.ɝ ( "PRODUCT_REVISION").trim();

	try {
	    FileInputStream fstream = new FileInputStream(kc.Ʊ() +"/etc/"+kc.ƶ());

	    // Get the object of DataInputStream
	    DataInputStream in = new DataInputStream(fstream);
	    // A key missing from a definition gives null from get, and equals(null) is false, so that
	    // definition never matches.
	    Hashtable deviceDef  = null;
    
	    // Read and parse each definition of the devices.dat file
	    while ( (deviceDef = readDefinition(in) ) != null) {

		// Check the inquiry data returned from the device against
		// the device.dat file device definition entries.
		// If the vendor, product id and revision all match then
		// the device is supported and each device_def value is
		// added to the device data hashtable.
 
		if ((inqVendor.equals(deviceDef.get("DEVICE_DEF_VENDOR"))) &&
                    (inqProductId.equals(deviceDef.get("DEVICE_DEF_PRODUCT_ID"))) &&
		    ((inqProductRev.equals(deviceDef.get("DEVICE_DEF_REV"))) || (ANY_REVISION.equals(deviceDef.get("DEVICE_DEF_REV")))))  
                {
		    Enumeration keys = deviceDef.keys();

		    // Copy each attribute into the new device definition object
		    while(keys.hasMoreElements()) {
			String deviceDefKey  = (String)keys.nextElement();
			String deviceDefValue = (String)deviceDef.get(deviceDefKey);
			// Every key is copied, including ones this method does not compare.
			newDeviceDef.ɡ(deviceDefKey, deviceDefValue);
		    }
		    
		    isDeviceSupported = true;
		    newDeviceDef.ɡ("DEVICE_DEF_SUPPORTED", "TRUE");
		    // Later definitions are never examined.
		    break;
		}
	    }

	} catch(IOException e) {

	    // If the file cannot be accessed display an error message
	    be.Ϥ("There has been an exception reading the " + kc.ƶ() + "file " + e);
	}

	return isDeviceSupported;  // Return the isDeviceSupported status
    }


    /**
     * Reads lines up to END_DEVICE_DEFINITION or end of file and returns them as a key/value
     * table.
     */
    private static Hashtable readDefinition(DataInputStream in) throws IOException
    {
	String strLine = null; // temp bucket for the line from the input stream
	String deviceDefAttribute = null;

	String deviceDefKey = null;
	String deviceDefValue = null;

	// Key/value pairs of the definition read so far; stays null at end of file.
	Hashtable deviceDef = null;

	// Read lines up to the next end marker into the key/value table.
	while ((strLine = in.readLine()) != null)   {

            // The table is created on the first line read, even a comment or a blank. So blank
            // lines after the last end marker give an empty table, not null.
            if (deviceDef == null) {
		deviceDef = new Hashtable();
            }


	    // Commented entries we need to ignore and keep looking.
	    if (strLine.startsWith(COMMENT_PREFIX)) {
		continue;
	    }

	    // The comment test above runs on the untrimmed line, so an indented '#' line is read as a
	    // key.
	    deviceDefAttribute = strLine.trim();

	    // if we find the end definition all done so return the found definition.
	    if (deviceDefAttribute.equals(END_DEVICE_DEFINITION)) { 
		break;
	    }

	    // if the line is empty then ignore it......
	    if (deviceDefAttribute.equals("")) {
		continue;
	    }
	    
	    // Split the line into key and value.
	    StringTokenizer st = new StringTokenizer(deviceDefAttribute, KEY_VALUE_SEPARATOR);

            //If a key exists store it off
	    if (st.hasMoreTokens()) {
                // StringTokenizer merges repeated '=' and only two tokens are used. 'A=B=C' gives
                // A to B, '=B' gives B to an empty value, and a line with no '=' gives the whole
                // line to an empty value.
                deviceDefKey = st.nextToken().trim();
            } else {
                deviceDefKey = new String();
            }

            //If a value exists store it off
            if (st.hasMoreTokens()) {
                deviceDefValue = st.nextToken().trim();
            } else {
                deviceDefValue = new String();
            }

            // A repeated key within one definition keeps its last value.
            deviceDef.put(deviceDefKey, deviceDefValue );
        }

	// Null only when end of file comes before any line. A last definition without an end marker is
	// still returned.
	return(deviceDef);
    }


    /**
     * Lists every definition as 'key : value' lines, in Hashtable order rather than file order,
     * with a blank line after each. If reading fails, it returns what was built so far.
     */
    public static String listDefinitions()
    {
       String deviceList = new String();

	try {
            FileInputStream fstream = new FileInputStream(kc.Ʊ() +"/etc/"+kc.ƶ());

            // Get the object of DataInputStream
            DataInputStream in = new DataInputStream(fstream);
            Hashtable deviceDef  = null;

            // Read and parse each definition of the devices.dat file
            while ( (deviceDef = readDefinition(in) ) != null) {
                Enumeration keys = deviceDef.keys();
                String deviceDefKey = null;
                String deviceDefValue = null;
                while(keys.hasMoreElements()) {
                    deviceDefKey  = (String)keys.nextElement();
                    deviceDefValue = (String)deviceDef.get(deviceDefKey);
                    deviceList = deviceList + deviceDefKey  + " : "
                         + deviceDefValue + "\n";
                }
                deviceList += "\n";
            }

        } catch(IOException e) {

            // If the file cannot be accessed display an error message
            be.Ϥ("There has been an exception reading the devices.dat file " + e);
        }



        return(deviceList);
    }


    /**
     * A DEVICE_DEF_REV with this value matches any inquiry revision.
     */
    private static final String ANY_REVISION = "ALL";

}
