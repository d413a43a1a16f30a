package atl.util;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * This class has functions that log various information to logger.
 * This is only a stub version of the class that prints to stderr
 * with no filtering, i.e. logError or logInfo print to stderr with
 * ERROR or INFO prepended to a message.  logDebug, logWarning and
 * logTrace are not used.  The purpose of this file is to have all
 * logging and tracing directed to one place.
 *
 */
public class qk
{
    // Flags for logging
    static final boolean FLAG_1 = true;
    static final boolean FLAG_2 = true;
    static final boolean FLAG_3 = true;
    static final boolean FLAG_4 = true;
    static final boolean FLAG_5 = true;
    static final boolean FLAG_6 = true;
    static final boolean FLAG_7 = true;
    static final boolean FLAG_8 = true;
    static final boolean FLAG_9 = true;
    static final boolean FLAG_10 = true;
    static final boolean FLAG_11 = true;
    static final boolean FLAG_12 = true;
    static final boolean FLAG_13 = true;
    static final boolean FLAG_14 = true;
    static final boolean FLAG_15 = true;
    static final boolean FLAG_16 = true;
    static final boolean FLAG_17 = true;
    static final boolean FLAG_18 = false;
    static final boolean FLAG_19 = true;
    static final boolean FLAG_20 = true;
    static final boolean FLAG_21 = true;
    
    //
    // print error messages
    //
    public static void ৲(String msg)
    {
        System.err.println("ERROR : " + msg);
    }
    
    //
    // print info messages
    //
    public static void ৳(String msg)
    {
        System.err.println("INFO  : " + msg);
    }
    
    //
    // print ALOT of stuff
    //
    public static void _ৗ(String msg)
    {
    }
    
    //
    // print "possibe" errors messages
    //
    public static void _ৈ(String msg)
    {
    }
    
    //
    // print stack traces of executing code
    //
    public static void logTrace(String msg)
    {
    }
    
    /**
     * Concatenates all of the string representations of the objects specified 
     * with a space ("\040") as the delimiter.
     *
     *
     */
    public static String joinObjects(Object[] objs)
    {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < objs.length; i++)
        {
            sb.append(objs[i] + " ");
        }
        
        return sb.toString();
    }
    
    /**
     * Stub for logging an exception; does nothing.
     */
    public static void logException(Exception ex)
    {
    }
    
    
    //
    // The following are named after the logging levels in java.util.logging.Level
    //
    public static void logFine(String msg)
    {
    }
    
    public static void logFiner(String msg)
    {
    }
    
    public static void logFinest(String msg)
    {
    }
    
    public static void logNotice(String msg)
    {
    }
    
    public static void logCaution(String msg)
    {
    }
    
    public static void logDetail(String msg)
    {
    }
    
    public static void logStatus(String msg)
    {
    }
    
    public static void logProgress(String msg)
    {
    }
    
    public static void logEvent(String msg)
    {
    }
    
    public static void logRequest(String msg)
    {
    }
    
    public static void logResponse(String msg)
    {
    }
    
    public static void logPlain(String msg)
    {
        System.err.println(msg);
    }
    
    public static void logMarker(String msg)
    {
    }
    
    
    
    //
    // some stub functions to control the amount of logging
    //
    public static int logLevel = 5;
    public static void logLevel(int level, String msg)
    {
        if (level <= logLevel)
        {
            System.err.println("+> " + msg);
        }
    }
    
    
    public static void setLogLevel(int level)
    {
        logLevel = level;
    }
    
    
    
    public static void printStackTrace()
    {
        try
        {
            throw new Exception();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }
    
    public static String stackTraceToString(Exception ex)
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ex.printStackTrace(new PrintStream(baos));
        return baos.toString();
    }
}
