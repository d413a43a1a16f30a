package atl.util;

import java.net.InetAddress;

/**
 * This is a class that stores various system information to determine what we
 * are running on.
 */
public final class SystemInfo {
    private static SystemInfo instance = null;
    private static final String SCCS_ID = "@(#)SystemInfo.java\t1.15 96/10/29 10:22:22";
    // 
    // Used when a definitive value for these cannot be obtained.
    //
    public static String UNKNOWN = "Unknown";
    //
    // Operating System
    //
    private String host;
    private String osName;
    private String osVersion;
    private String osArch;
    private String javaVersion;
    private String lineSeparator = UNKNOWN;
    private String pathSeparator = UNKNOWN;
    private String fileSeparator = UNKNOWN;
    private String vmBin;
    //
    // Shared Data
    //
    private boolean enabled = true;
    private boolean flagged = false;
    private boolean active = true;
    /**
     * These ports and flags stay in use until configure replaces them.
     */
    private int firstPort = 80;
    private int secondPort = 1080;
    private int thirdPort = 6790;
    private int fourthPort = 7000;

    /**
     * The instance is created on the first call. Later calls return the same object, so values set
     * by configure are seen by every caller.
     */
    public static SystemInfo getInstance() {
        if (instance == null) {
            instance = new SystemInfo();
        }
        return instance;
    }

    /**
     * Set the shared host, flags and ports.
     */
    public void configure(boolean enabled,
                          boolean flagged,
                          boolean active,
                          String  host,
                          int     firstPort,
                          int     secondPort,
                          int     thirdPort,
                          int     fourthPort)
    {
        // All eight values are replaced together. A null host makes getHost fall back to the local
        // host name.
        this.enabled = enabled;
        this.flagged = flagged;
        this.active = active;
        this.host = host;
        this.firstPort = firstPort;
        this.secondPort = secondPort;
        this.thirdPort = thirdPort;
        this.fourthPort = fourthPort;
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    public boolean isFlagged()
    {
        return flagged;
    }

    public boolean isActive()
    {
        return active;
    }

    public int getFirstPort()
    {
        return firstPort;
    }

    public int getSecondPort()
    {
        return secondPort;
    }

    public int getThirdPort()
    {
        return thirdPort;
    }

    public int getFourthPort()
    {
        return fourthPort;
    }

    public String getVmBin() {
        return vmBin;
    }

    public String getHost() {
        // With no configured host, the local host name is looked up on every call and not stored.
        // It is null if the lookup fails. toString prints the raw field, so it shows null in that
        // case.
        if (host == null) {
            try {
                InetAddress address = null;
                address = InetAddress.getLocalHost();
                return address.getHostName();
            }
            catch (Exception e) {}
        }
        return host;
    }

    /**
     * Get the Java Version
     */
    public String getJavaVersion() {
        return javaVersion;
    }

    /**
     * Get the OS version
     */
    public String getOsVersion() {
        return osVersion;
    }

    /**
     * Get the OS version string (suitable for printing)
     */
    public String getOsVersionText() {
        return osVersion;
    }

    /**
     * Get the OS name
     */
    public String getOsName() {
        return osName;
    }

    /**
     * Initialize all the values. Cannot instantiate externally.
     */
    private SystemInfo() {
        // If a getProperty call throws, the fields it would have set keep their initial values.
        try {
            //
            // Get the operating system name
            //
            osName = System.getProperty("os.name", "Unknown");
            osArch = System.getProperty("os.arch", "Unknown");
            osVersion = System.getProperty("os.version", "Unknown");
            javaVersion = System.getProperty("java.version", "Unknown");
            if (vmBin == null) {
                // Any OS name other than exactly "Windows NT" gets /usr/sbin.
                if (osName.equals("Windows NT")) {
                    vmBin = "/vmnt/bin";
                }
                else
                    vmBin = "/usr/sbin";
            }

            //
            // Get the separators
            //
            pathSeparator = System.getProperty("path.separator", "Unknown");
            fileSeparator = System.getProperty("file.separator", "Unknown");
            lineSeparator = System.getProperty("line.separator", "Unknown");
        } catch (Exception e) {
        }

        // Unknown path?
        if (pathSeparator.equals(UNKNOWN)) {
            if (osName.equals("Solaris"))
                pathSeparator = ":";
            else
                if (osName.equals("Windows NT"))
                    pathSeparator = ";";
        }

        // Unknown file?
        if (fileSeparator.equals(UNKNOWN)) {
            if (osName.equals("Solaris"))
                fileSeparator = "/";
            else
                if (osName.equals("Windows NT"))
                    fileSeparator = "\\";
        }

        // Unknown line?
        if (lineSeparator.equals(UNKNOWN)) {
            if (osName.equals("Solaris"))
                lineSeparator = "\n";
            else
                if (osName.equals("Windows NT"))
                    lineSeparator = "\r\n";
        }
    }

    /**
     * Override the Object.toString() method. Convert the structure to a string.
     */
    public String toString() {


        String s = new StringBuffer().append("SystemInfo: \n").toString();
        s += "\tHost: " + host + "\n";

        // OS Name
        s += "\tOS Name: " + osName + "\n";

        // OS Arch.
        s += "\tOS Architecture: " + osArch + "\n";

        // OS Version
        s += "\tOS Version: " + osVersion + "\n";

        // Java Version
        s += "\tJava Version: " + javaVersion + "\n";

        // Path Separator
        s += "\tPath Separator: " + pathSeparator + "\n";

        // Line Separator
        s += "\tLine Separator: " + lineSeparator + "\n";

        // File Separator
        s += "\tFile Separator: " + fileSeparator + "\n";

        // VM bin
        s += "\tVM Bin: " + vmBin + "\n";

        return s;
    }
}
