/*
 * Carries one client's license state: an error code with line and detail, the feature list,
 * connection state, an option block, a chain of yb blocks, flag bits, retry counters and a check
 * history. The constructor sets defaults and clears the error: five pooled blocks, protocol 1.3, a
 * 7200-second timeout and a retry limit of 5 in options.ϖ. Feature's routines read and update
 * these fields, and getErrorString turns the negative error code into a message.
 */
package velmelio;

class LicenseContext
{
  static final int POOL_SIZE = 5;
  static final int DEFAULT_VERSION = 1;
  static final String EMPTY_STRING = "";
  /**
   * The constructor writes the literals 101 and 102 into connState.msgId and mode, matching these
   * two values.
   */
  static final int MSG_REQUEST = 101;
  static final int MODE_STARTED = 102;
  final static int MODE_SINGLE = 1;
  
  /**
   * Current error code: 0 for none, or a negative index into ERROR_MESSAGES, set through Ϩ.
   */
  int צ;
  ConnectionState connState = new ConnectionState();
  static final int NO_INDEX = -1;
  static final int FIRST_INDEX = 0;
  p     keyData;
  yb      tempHead;
  /**
   * Head of the yb chain the constructor builds.
   */
  yb      freePool;
  yb      spareBlock;
  Feature  featureList;
  /**
   * Bits of flags: checkFeatures tests FLAG_1 to skip connection checks and sets FLAG_2 when
   * features need re-polling.
   */
  static final int FLAG_1 = 1;
  static final int FLAG_2 = 2;
  static final int FLAG_4 = 4;
  static final int FLAG_8 = 8;
  static final int FLAG_16 = 16;
  
  /**
   * Builds the defaults and leaves the context with no error.
   */
  LicenseContext(String paramString, p paramp)
  {
    int i = 0;
    int line = 0;
    int detail = 0;
    int k = 5;
    licenseFile = paramString;
    keyData = paramp;

    options = new wc();

    // build a chain of k blocks for the free pool
    yb current2 = null;
    // Each new block is linked from the previous one through ʉ, so after 5 rounds tempHead leads a
    // chain of 5.
    for (int j = 0; j < k; j++)  {
      yb current1 = new yb();
      if (current2 == null)
        tempHead = current1;
      else
        current2.ʉ = current1;
      current2 = current1;
    }

    // The chain moves to freePool, and tempHead is then emptied.
    freePool = tempHead;

    tempHead = null;

    spareBlock = new yb();

    mode = 102;
    licenseFile = new String(paramString);

    ___21 = 0;
    
    buffer = new byte[150];

    // msgId starts at MSG_REQUEST; the connection uses protocol 1.3 and a 7200-second timeout.
    connState.msgId = 101;
    connState.connected = 1;
    connState.protoMajor = 1;
    connState.protoMinor = 3;
    connState.timeoutSecs = 7200;

    options.ϔ = 2 * 60;
    options.ϕ = 60;

    // Retry limit read by checkFeatures: five consecutive failing polls end the process, while a
    // negative value would lift the limit.
    options.ϖ = 5;
    options.Ϛ = 10;

    options.Ϡ = 1;

    options.ϣ |= 0x2;
    options.ϣ |= 0x4;

    // i, line and detail are all 0, so this clears the error and isOk returns true.
    Ϩ(i, line, detail);
  }

  /**
   * Drops cached lookup data; featureList and the pooled blocks are untouched.
   */
  void clearCache()
  {
        featureNames = null;
        ײ = null;
        ___23 = null;
        ױ = null;
        cachedInfo = null;
  }

  /**
   * Sets the error code, errorLine and errorDetail together; getErrorString reports the first two.
   */
  void Ϩ(int paramInt1, int paramInt2, int paramInt3)
  {
    this.צ = paramInt1;
    this.errorLine = paramInt2;
    this.errorDetail = paramInt3;
  }

  /**
   * Returns true only when the error code is 0.
   */
  boolean isOk() {
    if (צ != 0) {
      return false;
    }
    return true;
  }
  
  /**
   * Indexed by the negated error code from 0 to 89; an empty string marks a code with no message.
   */
  static final String[] ERROR_MESSAGES =
  {
    /* 0 */
    "",
    /* -1 */
    "Cannot find license file",
    /* -2 */
    "Invalid license file syntax",
    /* -3 */
    "No server for this feature",
    /* -4 */
    "Licensed number of users already reached",
    /* -5 */
    "No such feature exists",
    /* -6 */
    "",
    /* -7 */
    "No socket connection to license manager server",
    /* -8 */
    "Invalid license key (inconsistent license key)",
    /* -9 */
    "Invalid host",
    /* -10 */
    "Feature has expired",
    /* -11 */
    "Invalid date format in license file",
    /* -12 */
    "Invalid returned data from license server",
    /* -13 */
    "No SERVER lines in license file",
    /* -14 */
    "Cannot find SERVER hostname in network database",
    /* -15 */
    "Cannot connect to license server",
    /* -16 */
    "Cannot read data from license server",
    /* -17 */
    "Cannot write data to license server",
    /* -18 */
    "License server does not support this feature",
    /* -19 */
    "",
    /* -20 */
    "License server busy (no majority)",
    /* -21 */
    "License file does not support this version",
    /* -22 */
    "Feature checkin failure detected at license server",
    /* -23 */
    "License server temporarily busy (new server connecting)",
    /* -24 */
    "Users are queued for this feature",
    /* -25 */
    "License server does not support this version of this feature",
    /* -26 */
    "Request for more licenses than this feature supports",
    /* -27 */
    "",
    /* -28 */
    "",
    /* -29 */
    "",
    /* -30 */
    "Cannot read license file",
    /* -31 */
    "Feature start date is in the future",
    /* -32 */
    "",
    /* -33 */
    "Bad encryption handshake with daemon",
    /* -34 */
    "",
    /* -35 */
    "In the queue for this feature",
    /* -36 */
    "Feature database corrupted in daemon",
    /* -37 */
    "Duplicate selection mismatch for this feature",
    /* -38 */
    "User/host on EXCLUDE list for feature",
    /* -39 */
    "User/host not on INCLUDE list for feature",
    /* -40 */
    "",
    /* -41 */
    "",
    /* -42 */
    "Invalid parameter",
    /* -43 */
    "",
    /* -44 */
    "Invalid VelmeLio key data supplied",
    /* -45 */
    "",
    /* -46 */
    "",
    /* -47 */
    "Clock setting check not available in daemon",
    /* -48 */
    "VelmeLio platform not enabled",
    /* -49 */
    "",
    /* -50 */
    "VelmeLio key data has expired",
    /* -51 */
    "",
    /* -52 */
    "VelmeLio vendor daemon did not respond within timeout interval",
    /* -53 */
    "Checkout request rejected by vendor-defined checkout filter",
    /* -54 */
    "",
    /* -55 */
    "",
    /* -56 */
    "",
    /* -57 */
    "socket() call failed",
    /* -58 */
    "",
    /* -59 */
    "Message checksum failure",
    /* -60 */
    "Server message checksum failure",
    /* -61 */
    "Cannot read license file data from server",
    /* -62 */
    "",
    /* -63 */
    "",
    /* -64 */
    "",
    /* -65 */
    "",
    /* -66 */
    "",
    /* -67 */
    "",
    /* -68 */
    "",
    /* -69 */
    "",
    /* -70 */
    "",
    /* -71 */
    "Invalid TZ environment variable",
    /* -72 */
    "",
    /* -73 */
    "",
    /* -74 */
    "",
    /* -75 */
    "",
    /* -76 */
    "",
    /* -77 */
    "Bad version number - must be floating point number, with no letters",
    /* -78 */
    "",
    /* -79 */
    "",
    /* -80 */
    "",
    /* -81 */
    "",
    /* -82 */
    "Invalid PACKAGE line in license file",
    /* -83 */
    "VelmeLio version of client newer than server",
    /* -84 */
    "",
    /* -85 */
    "",
    /* -86 */
    "License object already in use",
    /* -87 */
    "Checkout exceeds MAX specified in options file",
    /* -88 */
    "System clock has been set back",
    /* -89 */
    "This platform not authorized by license"
  };

  /**
   * Looks up the message by the negated code and appends "(code,errorLine)" and a newline. For
   * example, code -15 with errorLine 23 gives "Cannot connect to license server(-15,23)". Code 0
   * gives "No Error", and positive codes or codes below -89 give "Error out of Range".
   */
  String getErrorString()
  {
    int i = צ;
    int j = -1 * צ;
    String s1;
    if ((j > 0) && (j < ERROR_MESSAGES.length))
    {
      s1 = ERROR_MESSAGES[j];
    }
    else if (j == 0)
    {
      s1 = new String("No Error");
    } else {
      s1 = new String("Error out of Range");
    }
    StringBuffer localStringBuffer = new StringBuffer();
    localStringBuffer
      .append(s1)
      .append("(")
      .append(i)
      .append(",")
      .append(errorLine)
      .append(")")
      .append("\n");
    return localStringBuffer.toString();
  }

  /**
   * Adds no newline of its own, since getErrorString already ends with one.
   */
  void printError(String paramString) {
    System.out.print(paramString + " " + getErrorString());
  }
    
  int errorDetail;
  int errorLine;
  int pendingCount;
  nc   ױ;
  String[] ײ;
  int      ___21;
  int      ___22;
  hd[] ___23;
  String[] featureNames;
  String  licenseFile;
  byte[]   buffer;
  nc     cachedInfo;
  /**
   * Raised by Feature.addFeature and lowered, never below 0, when features are removed or marked
   * PENDING.
   */
  int              featureRefs;
  /**
   * Counts consecutive failed polls in checkFeatures; it is reset to 0 on success or when the
   * limit handling runs.
   */
  int     retryCount;
  /**
   * At 0 it stays idle; a nonzero value counts up on each throttled check, and from 2 on the
   * connection checks are skipped.
   */
  int              recheckState;

    wc options;

    int mode;

    byte flags;

    /**
     * checkFeatures scans at least 10 history slots even when this is smaller.
     */
    short historySize;

    /**
     * Time in seconds of the last poll attempt.
     */
    int      lastCheckTime;
    /**
     * Times in seconds of successful polls; the constructor leaves it null, and checkFeatures
     * records only when it is set.
     */
    int[] history;
}
