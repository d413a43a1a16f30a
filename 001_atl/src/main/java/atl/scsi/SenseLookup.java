package atl.scsi;

import atl.util.be;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.StringTokenizer;

/**
 * Utility class used for looking up SENSE KEYS. This class reads the SENSE
 * file of the appropriate SCSI type, chosen by the first field of the sense
 * keys, and loads in the sense key related information stored for them.
 **/
public class SenseLookup {

	final static String ETC_DIR = "etc";
	final static String SENSE_DIR = "sense";
	final static String FILE_SUFFIX = ".dat";

	final static String KEY_SEPARATOR = ":";

	/**
	 * A record is a key line followed by 6 more lines. On a match only the first five of them are
	 * read.
	 */
	final static int RECORD_LINES = 7;

	public SenseLookup()
	{
	}

	// Given the sense keys, this method should search the corresponding 
	// sense key file.
	public static SenseKeyTable lookup(String root_dir,
			String scsi_dir, String sense_keys)
	{
		SenseKeyTable return_data = new SenseKeyTable();
		// SENSE_KEYS is always set, so a missing file or record still returns a table holding the
		// keys.
		return_data.ɡ("SENSE_KEYS", sense_keys);

		// Break out the sense key sense file for use in the search
		StringTokenizer stk = new StringTokenizer(
				sense_keys, KEY_SEPARATOR);

		String sense_file;

		if (stk.hasMoreTokens()) {
			sense_file = stk.nextToken();
		}
		else {
			// An empty key string has no first token and returns only SENSE_KEYS.
			return(return_data);
		}

		// Concat the sense dir to the passed in sense_path
		String sense_path = new String(root_dir);
		// For example keys "Drive:A:Q" give <root>/etc/<scsi_dir>/senseDrive.dat. "sense" and the
		// token are joined with no separator.
		sense_path = sense_path + File.separator + ETC_DIR + File.separator +
				scsi_dir + File.separator + SENSE_DIR + sense_file + FILE_SUFFIX;

		FileInputStream sense_file_in = null;
		String msg_line = null;

		try {
			sense_file_in = new FileInputStream(sense_path);
			DataInputStream sense_in = new DataInputStream(sense_file_in);

			while((msg_line = sense_in.readLine()) != null) {

				// The key line must equal the whole key string exactly.
				if (!msg_line.equals(sense_keys)) {
					//skip the next 6 lines
					for(int skip_count = 1; skip_count < RECORD_LINES;
							++skip_count) { 
						sense_in.readLine();
					}
				}
				else {
					return_data.ɡ("SENSE_KEYS", sense_keys);
					return_data.ɡ("TITLE", msg_line = sense_in.readLine());
					return_data.ɡ("DESCRIPTION", msg_line = sense_in.readLine());
					return_data.ɡ("RECOVERY_ACTION", msg_line = sense_in.readLine());
					return_data.ɡ("SEVERITY", msg_line = sense_in.readLine());
					return_data.ɡ("AVAILABILITY", msg_line = sense_in.readLine());
					break;
				}
			}

			sense_file_in.close();
			sense_in.close();
		}
		catch(FileNotFoundException e2) {
			be.Ϥ("Sense data file not found : " + sense_path);
		}
		catch(IOException e1) {
			// Reached only after the stream was opened, since a missing file is caught above.
			try {sense_file_in.close();} catch(IOException ioe){ };
			be.Ϥ("IOException reading sense data file " + sense_path + " : " + e1);
		}

		return(return_data);
	}
}
