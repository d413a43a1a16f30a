package atl.util;

import java.net.InetAddress;

/**
 * Title:        yf
 * Description:  This class is responsible for loading system information when this object is instantiated.
 * 
 */
public final class yf 
{
    private static yf instance = null;
    
    private final static String SCCS_ID = "@(#)SystemInfo.java\t1.15 96/10/29 10:22:22";
    
    public static String UNKNOWN = "Unknown";
    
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
    //  configuration options
    //
    private boolean optionA = true;
    private boolean optionB = false;
    private boolean optionC = true;
    
    //
    //  port options
    //
    private int httpPort = 80;
    private int requestPort = 1080;
    private int dataPort = 6790;
    private int licensePort = 7000;
    
    
    static public yf getInstance()
    {
        if (instance == null)
        {
            instance = new yf();
        }
        
        return instance;
    }
    
    public void configure(boolean a, boolean b, boolean c,
    String h, int http, int request, int data, int license)
    {
        optionA = a;
        optionB = b;
        optionC = c;
        host = h;
        httpPort = http;
        requestPort = request;
        dataPort = data;
        licensePort = license;
    }
    
    public boolean isOptionA()
    {
        return optionA;
    }
    
    public boolean isOptionB()
    {
        return optionB;
    }
    
    public boolean isOptionC()
    {
        return optionC;
    }
    
    public int getHttpPort()
    {
        return httpPort;
    }
    
    public int getRequestPort()
    {
        return requestPort;
    }
    
    public int getDataPort()
    {
        return dataPort;
    }
    
    public int getLicensePort()
    {
        return licensePort;
    }
    
    public String getVmBin()
    {
        return vmBin;
    }
    
    public String getHost()
    {
        if (host == null)
        {
            try
            {
                InetAddress addr = null;
                String hostname = null;
                addr = InetAddress.getLocalHost();
                hostname = addr.getHostName();
                return hostname;
            }
            catch (Exception e)
            {
            }
        }
        
        return host;
    }
    
    public String getJavaVersion()
    {
        return javaVersion;
    }
    
    public String getOsVersion()
    {
        return osVersion;
    }
    
    public String getVersion()
    {
        return osVersion;
    }
    
    public String getOsName()
    {
        return osName;
    }
    
    private yf()
    {
        try
        {  
            // instantiate private variables
            osName = System.getProperty("os.name", "Unknown");
            osArch = System.getProperty("os.arch", "Unknown");
            osVersion = System.getProperty("os.version", "Unknown");
            
            javaVersion = System.getProperty("java.version", "Unknown");
            
            if (vmBin == null)
            {
                if (!osName.equals("Windows NT"))
                {
                    // Assume Solaris
                    vmBin = "/usr/sbin";
                }
                else
                {
                    vmBin = "/vmnt/bin";
                }
            }
            
            pathSeparator = System.getProperty("path.separator.version", "Unknown");
            fileSeparator = System.getProperty("file.separator.version", "Unknown");
            lineSeparator = System.getProperty("line.separator.version", "Unknown");
        }
        catch (Exception e)
        {
            // no op -- assigned defaults
        }
        
        if (pathSeparator.equals(UNKNOWN))
        {
            if (osName.equals("Solaris"))
            {
                pathSeparator = ":";
            }
            else if (osName.equals("Windows NT"))
            {
                pathSeparator = ";";
            }
        }
        
        if (fileSeparator.equals(UNKNOWN))
        {
            if (osName.equals("Solaris"))
            {
                fileSeparator = "/";
            }
            else if (osName.equals("Windows NT"))
            {
                fileSeparator = "\\";
            }
        }
        
        if (lineSeparator.equals(UNKNOWN))
        {
            if (osName.equals("Solaris"))
            {
                lineSeparator = "\n";
            }
            else if (osName.equals("Windows NT"))
            {
                lineSeparator = "\r\n";
            }
        }
    }
    
    public String toString()
    {
        String s = "SystemInfo: \n";
        s += "\tHost: " + host + "\n";
        s += "\tOS Name: " + osName + "\n";
        s += "\tOS Architecture: " + osArch + "\n";
        s += "\tOS Version: " + osVersion + "\n";
        s += "\tJava Version: " + javaVersion + "\n";
        s += "\tPath Separator: " + pathSeparator + "\n";
        s += "\tLine Separator: " + lineSeparator + "\n";
        s += "\tFile Separator: " + fileSeparator + "\n";
        s += "\tVM Bin: " + vmBin + "\n";
        return s;
    }
}
