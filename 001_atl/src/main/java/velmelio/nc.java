package velmelio;

// Class nc
// Stores a FEATURE or INCREMENT line, or a port@host entry, read from a license file
public class nc {
	short kind;
	static final short FEATURE = 0;
	static final short INCREMENT = 1;
	static final short PORT_KIND = 100;
	static final short SPECIAL_KIND = 9999;
	String featureName;
	String version;
	String vendor;
	String expiry;
	int count;
	String key;
	static final String PORT_AT_HOST_PLUS = "PORT_AT_HOST_PLUS   ";
	qd server;
	int serverIndex;
	String extraField;
	HostSpec hostId;
	int unusedInt;
	byte spare;
	byte mode;
	static final byte MODE_NONE = 0;
	static final byte MODE_ONE = 1;
	static final byte MODE_TWO = 2;
	static final byte MODE_THREE = 3;
	static final byte MODE_FOUR = 4;
	byte flag;
	nc next;
	nc previous;
	private static final int STATE_NONE = -1;
	private static final int STATE_FOUND = 1;
	private static final int STATE_PARTIAL = 2;

	// Reads feature lines from the reader and appends them to the feature list;
	// a port@host reader or line adds a single port@host entry instead
	static int addFeatures(LicenseContext c, hd reader,
						   qd server, int index) {
		int total = 0;  // total # of features
		nc list;

		// Find the end of the feature list
		if (c.ױ != null) {
			list = c.ױ;
			while (list.next != null)
				list = list.next;
		}
		else
			list = null;

		// Format of the feature line can be either FEATURE or +...

		if (reader.mode == hd.MODE_SERVER) {
			// port@host reader: no feature lines to read
			return addHostPlusEntry(c, list, server, index);
		}

		reader.seek(0);
		String line;
		char ch;
		while ((line = reader.___32()) != null) {
			if (line.length() != 0) {
				ch = 0;
				try {ch = line.charAt(0);} catch (StringIndexOutOfBoundsException e) {}
				if (ch == '\r') continue;
				if (((c.options.ϣ & 2) != 0) &&
					(ch == '+' || line.equals("USE_SERVER"))) {
					// Must be host-based license
					return addHostPlusEntry(c, list, server, index);
				}
				nc np = new nc();
				if (parseFeatureLine(c, line, np, reader)) {
					np.server = server;
					np.serverIndex = index;
					total++;
					np.previous = list;
					if (np.previous != null)
						list.next = np;
					else
						c.ױ = np;
					list = np;
				}
			}
		}
		return total;
	}

	static boolean parseFeatureLine(LicenseContext c, String line, nc np, hd reader)
	{
		/* Returns: true on success
		 *          false on failure */
		boolean ret = false;
		int maxSize = 12;
		String vbl[] = new String[maxSize];

		// Field positions on a FEATURE/INCREMENT line
		int typeField = 0;
		int featureField = 1;
		int vendorField = 2;
		int versionField = 3;
		int expiryField = 4;
		int countField = 5;
		int keyField = 6;
		int extraIndex = 7;
		int hostIdField = 8;

		int numFields;
		boolean isFeatureIncrement = false;

		// Split line into separate fields
		numFields = splitFields(line, vbl, maxSize, ' ');
		if (vbl[typeField].equals("FEATURE")) {
			np.kind = FEATURE;
			isFeatureIncrement = true;
		}
		else if (vbl[typeField].equals("INCREMENT")) {
			np.kind = INCREMENT;
			isFeatureIncrement = true;
		}

		if (isFeatureIncrement && --numFields >= extraIndex) {
			np.next = null;

			if (!isVersion(vbl[versionField])) {
				// Version field is not a version (#.#)
				c.Ϩ(-77, 4, 0);
				ret = false;
			}
			else {
				np.version = vbl[versionField];
				if (vbl[featureField].length() > 30) {
					// Feature name is too long
					c.Ϩ(-2, 5, 0);
					ret = false;
				}
				else {
					np.featureName = vbl[featureField];
					np.vendor = vbl[vendorField];
					if (vbl[expiryField].length() > 11) {
						// Expiration date is too long
						c.Ϩ(-2, 6, 0);
						ret = false;
					}
					else {
						np.expiry = vbl[expiryField];
						try {
							np.count =
									Integer.parseInt(vbl[countField]);
						} catch (NumberFormatException e) {
						}
						np.key = vbl[keyField];
						if (numFields >= extraIndex) {
							np.extraField = vbl[extraIndex];
						}
						if (numFields >= hostIdField) {
							// Host id field present; convert to internal form
							StringBuffer s = new StringBuffer();
							s.append("\"");
							s.append(vbl[hostIdField]);
							s.append("\"");
							np.hostId = HostSpec.parseList(c,
									s.toString(),
									0);
						}
						ret = true;
					}
				}
			}
		}
		return ret;
	}

	// Checks format of license version
	static boolean isVersion(String vers)
	{
		boolean ret = false;  // Return value
		if (vers == null) {
			ret = false;
		}
		else if (vers.length() > 10) {
			ret = false;
		}
		else {
			boolean decimalPointFound = false;
			for (int i = 0; i < vers.length(); i++) {
				char ch = vers.charAt(i);
				if (!isDigit(ch)) {
					if (ch != '.' || decimalPointFound) {
						return false;
					} else {
						decimalPointFound = true;
					}
				}
			}
			ret = true;
		}
		return ret;
	}

	// Is the char a digit?
	static boolean isDigit(char ch)
	{
		boolean ret;
		if ("0123456789".indexOf(ch) == -1)
			ret = false;
		else
			ret = true;
		return ret;
	}

	private static int addHostPlusEntry(LicenseContext c, nc list,
										qd server, int index) {
		nc np = new nc();
		np.kind = PORT_KIND;
		np.mode = MODE_ONE;
		np.server = server;
		np.serverIndex = index;
		np.key = PORT_AT_HOST_PLUS;
		np.vendor = c.licenseFile;
		np.previous = list;
		if (np.previous != null)
			list.next = np;
		else
			c.ױ = np;
		return 1;
	}

	static int readLicenseFiles(LicenseContext c)
	{
		c.Ϩ(0, 59, 0);

		byte separatorChar;
		String fileName, fn = null;

		int numServers = 0;

		separatorChar = ':';
		if (fn == null && c.options.ϓ != 0)
			fn = c.options.ϑ;
		if (fn == null) {
			if (separatorChar == ':')
				fileName = "/usr/local/velmelio/licenses/license.dat";
			else
				fileName = "C:\\flexlm\\license.dat";
			fn = fileName;
		}

		c.clearCache();
		c.___22 = 1; /* Num files */
		for (int i = 0; i < fn.length(); i++)
			if (fn.charAt(i) == separatorChar) c.___22++;
		c.ײ = new String[c.___22];
		c.___23 = new hd[c.___22];

		int start;
		int end = 0;
		if (c.___22 > 1) {
			start = 0;
			for (int i = 0; i < c.___22; i++) {
				try {
					c.___23[i] = new hd();
					if (i != 0)
						c.___23[i - 1].ҥ = c.___23[i];

					end = fn.indexOf(separatorChar, start);
					if (end == -1) {
						c.ײ[i] = fn.substring(start);
					} else {
						c.ײ[i] = fn.substring(start, end);
					}
					start = end + 1;
				} catch (java.lang.StringIndexOutOfBoundsException e) {
				}
			}
		} else {
			c.ײ[0] = fn;
			c.___23[0] = new hd();
		}
		c.___21 = 0;

		// For each license file
		for (int i = 0; i < c.___22; i++) {
			qd[] servers = new qd[5];
			for (int j = 0; j < 5; j++)
				servers[j] = new qd();

			hd reader;
			reader = c.___23[i];
			if (reader.open(c.ײ[i]) == 0) {
				numServers++;
				qd topServer = readServers(c, reader, servers);
				if (c.צ == -13) {
					// No server lines is not an error here
					c.Ϩ(0, 61, 0);
				}
				addFeatures(c, reader, topServer, c.___21);
				if (reader.mode == hd.MODE_FILE) {
					reader.close();
				}
			}
			c.___21++;
		}

		// Done reading the license files

		c.___21 = 0;
		if (numServers != 0 &&
				(c.צ == -1 ||
						c.צ == -61))
			c.Ϩ(0, 63, 0);

		return c.צ;
	}


	// Read servers from license file
	private static qd readServers(LicenseContext c,
												hd reader, qd servers[]) {
		int i = -1;
		qd topServer = null;

		// If hostplus, handle special case
		if (reader.mode == hd.MODE_SERVER) {
			String tmp = reader.name;
			int start = 0;
			int end = 0;
			boolean last_hostport = false;

			i++;

			do {
				char ch = 0;
				try {ch = tmp.charAt(start);} catch (StringIndexOutOfBoundsException e) {}
				if (ch == '+') start++;
				String hostport = null;
				end = tmp.indexOf(',', start);
				if (end == -1) {
					// last entry; ends the loop
					hostport = new String(tmp.substring(start));
					last_hostport = true;
				} else {
					try {
						hostport = new String(tmp.substring(start, end));
					} catch (StringIndexOutOfBoundsException e) {
					}
				}

				// Take tmp, get host and port
				parseHostPort(c, hostport, servers[i]);
				if (!last_hostport) {
					start = end + 1;
					servers[i].Գ = servers[i + 1];
					i++;
				} else {
					servers[i].Գ = null; // sentinel;
				}

			} while (!last_hostport);
		} else {
			String line;
			while ((line = reader.___32()) != null) {
				if (line.length() == 0) continue;
				if (parseServerLine(c, line, servers[i + 1]) == 0) {
					// Not server line, keep reading
					continue;
				}
				// Found a server line:
				i++;

				if (i > 0)
					servers[i - 1].Գ = servers[i];  // Not first server
				if (i == 4) break;   // Max number of redundant servers found
			}
		}

		// Check for no valid server lines
		if (i >= 0 && c.צ != -2)
			topServer = servers[0];
		else {
			// No usable server entries
			if (i == -1 && c.צ != -2)
				c.Ϩ(-13, 66, 0);
			topServer = null;
		}
		return topServer;
	}


	// Parse SERVER line
	private static int parseServerLine(LicenseContext c, String line,
									   qd server) {
		/* Returns: 1 on success
		 *          0 on error */
		int maxFields = 5;
		int ret = 0;
		String vbl[] = new String[maxFields];
		int numFields;

		// Split line into separate fields
		numFields = splitFields(line, vbl, maxFields, ' ');

		if ((numFields >= 3) && vbl[0].equals("SERVER")) {
			if ((vbl[1]).length() > 64) {
				// Host name too long
				c.Ϩ(-2, 68, 0);
			} else {
				server.Ա = vbl[1];
				StringBuffer s = new StringBuffer();
				s.append("\"").append(vbl[2]).append("\"");
				server.Բ = HostSpec.parseList(c, s.toString(), 0);
				if (server.Բ == null) return 0;
				server.Ե = -1;
				server.Դ = 0;
				if (numFields > 3) {
					try {
						server.Ե = Integer.parseInt(vbl[3]);
					} catch (NumberFormatException ee) {
						System.out.println(ee);
					}
				}
				server.Գ = null;
				ret = 1;
			}
		}

		return ret;
	}


	// Given mixed port@host string, parse it, and store it
	// Note, 'hostport' looks like 'port@host'
	private static void parseHostPort(LicenseContext c, String hostport,
									  qd server) {

		int port = 0;
		String host;
		int i;
		String num = null;

		server.Դ = 1;

		if ((i = hostport.indexOf('@')) == -1) {
			// Didn't find @ - invalid server entry
			return;
		}

		try {
			num = new String(hostport.substring(0, i));
		} catch (java.lang.StringIndexOutOfBoundsException ee) {
		}

		try {
			port = Integer.parseInt(num);
		} catch (NumberFormatException ee) {
		}

		host = new String(hostport.substring(i + 1));
		server.Ե = port;
		server.Ա = host;
	}

	// Split up a line into separate fields
	// Accounts for doubly-quoted values!
	static int splitFields(String line, String vbl[],
								  int maxNumFields, char separator) {
		int fieldCount = 0;
		int start, end;
		int state;
		char separatorCh;

		char ch = line.charAt(0);
		if (ch == '"') {
			state = 1;
			start = 1;
			separatorCh = '"';
		} else if (separator == ' ' && Character.isSpace(ch)) {
			separatorCh = ' ';
			state = 2;
			start = 0;
		} else if (ch == separator) {
			separatorCh = separator;
			state = 2;
			start = 0;
		} else {
			separatorCh = separator;
			state = 1;
			start = 0;
		}
		end = 1;
		while (fieldCount < maxNumFields) {
			end = findBoundary(line, end, separatorCh, state);
			if (end != -1) {
				if (state == 1) {
					copyField(line, vbl, fieldCount, start, end - 1);
					fieldCount++;
					end++;
					state = 2;
					if (separatorCh == '"')
						separatorCh = separator;
				} else {
					start = end;
					state = 1;
					if (line.charAt(end) == '"') {
						separatorCh = '"';
						start++;
					}
					end++;
				}
			} else {
				// end == -1- at end
				if (state == 1) {
					if (separatorCh != '"') {
						copyField(line, vbl, fieldCount,
								start,
								line.length() - 1);
						fieldCount++;
					}
				}
				break;
			}

		}
		return fieldCount;
	}

	// From 'start', finds the first separator (state 1)
	// or the first non-separator (state 2) in 'line'
	// if no match, return -1, else return index of successful match
	private static int findBoundary(String line, int start,
									char separatorCh, int state) {
		int length = line.length();
		if (start > length - 1) return -1;
		for (int i = start; i < length; i++) {
			char ch = line.charAt(i);
			if (state == STATE_FOUND) {
				if (separatorCh == ' ') {
					if (Character.isSpace(ch)) return i;
				} else if (ch == separatorCh) {
					return i;
				}
			} else if (state == STATE_PARTIAL) {
				if (separatorCh == ' ') {
					if (!Character.isSpace(ch)) return i;
				} else if (ch != separatorCh) {
					return i;
				}
			}
		}
		return -1;
	}

	// Copies sbuff[start..end] into vbl[i], w/bounds checking
	private static void copyField(String sbuff, String vbl[],
								  int i, int start, int end) {
		if ((end - start) < 0) {
			vbl[i] = null;
			return;
		}

		try {
			vbl[i] = sbuff.substring(start, end + 1);
		} catch (java.lang.StringIndexOutOfBoundsException e) {
			System.out.println(e);
		}
	}

}
