package atl.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * Title:        tg
 * Description:  This simple class loads the server properties and makes the values available to all classes.
 * 
 */
public class tg 
{
    private static Properties config;
    private static String productName;
    
    public static Properties loadProperties() throws IOException
    {
        
        if (config != null)
        {
            return config;
        }
        
        productName = cb.getPackageName();
        
        Properties defaults = new Properties();
        
        // installed properties
        defaults.put("atl.serverInstallDir",    new String("/opt/" + productName));
        defaults.put("atl.devicesDefinitionFile",        new String("devices.def"));
        defaults.put("atl.comm.server.httpPort",         new String("80"));
        defaults.put("atl.comm.server.requestPort",      new String("7467"));
        defaults.put("atl.comm.server.dataPort",         new String("7457"));
        
        // writable properties
        defaults.put("atl.eventLogDir",         new String("/var/opt/" + productName + "/log"));
        defaults.put("atl.db.dbDir",             new String("/var/opt/" + productName + "/db"));
        defaults.put("atl.eventSimLogDir",      new String("/var/opt/" + productName + "/simlog"));
        defaults.put("atl.db.simDbDir",         new String("/var/opt/" + productName + "/simdb"));
        defaults.put("atl.simDataDir",          new String("/opt/" + productName + "/sim"));
        
        defaults.put("atl.service.lib.pollInterval",     new String("300000"));
        defaults.put("atl.comm.server.runMode",          new String("LIVE"));
        defaults.put("atl.allow.duplicates",             new String("NO"));
        
        defaults.put("atl.library.classname",            new String("atl.server.service.library.ObservableLibrary"));
        defaults.put("atl.contact.classname",            new String("atl.server.service.contact.ObservableContact"));
        defaults.put("atl.event.classname",              new String("atl.server.service.event.ObservableEvent"));
        
        defaults.put("atl.email.originator",             new String("root"));
        
        defaults.put("atl.licenseFeatures",              new String("wadmbs"));
        defaults.put("atl.licensePort",                  new String("10534"));
        
		// Default is ON
        defaults.put("atl.checkOneOfRequired",         new String("ON"));
        
        config = new Properties(defaults);
        
        File f = new File("./properties");
        
        if (f.exists())
        {
            try
            {
                config.load(new FileInputStream(f));
            }
            
            catch (Exception e)
            {
                
            }
        }
        
        else
        {
            String userHome = System.getProperty("user.home");
            File g = new File(userHome+"/properties");
            if (g.exists())
            {
                try
                {
                    config.load(new FileInputStream(g));
                }
               
                catch (Exception e)
                {
                    
                }
            }
        }

        // system properties override the loaded ones
        
        String tmp1 = System.getProperty("atl.serverInstallDir");
        if (tmp1 != null)
        {
            config.put("atl.serverInstallDir", tmp1);
        }
        
        String tmp2 = System.getProperty("atl.devicesDefinitionFile");
        if (tmp2 != null)
        {
            config.put("atl.devicesDefinitionFile", tmp2);
        }
        
        tmp1 = System.getProperty("atl.comm.server.httpPort");
        if (tmp1 != null)
        {
            config.put("atl.comm.server.httpPort", tmp1);
        }
        
        tmp1 = System.getProperty("atl.comm.server.requestPort");
        if (tmp1 != null)
        {
            config.put("atl.comm.server.requestPort", tmp1);
        }
        
        tmp1 = System.getProperty("atl.comm.server.dataPort");
        if (tmp1 != null)
        {
            config.put("atl.comm.server.dataPort", tmp1);
        }
        
        tmp1 = System.getProperty("atl.eventLogDir");
        if (tmp1 != null)
        {
            config.put("atl.eventLogDir", tmp1);
        }
        
        tmp2 = System.getProperty("atl.eventSimLogDir");
        if (tmp2 != null)
        {
            config.put("atl.eventSimLogDir", tmp2);
        }
        
        tmp1 = System.getProperty("atl.db.dbDir");
        if (tmp1 != null)
        {
            config.put("atl.db.dbDir", tmp1);
        }
        
        tmp2 = System.getProperty("atl.db.simDbDir");
        if (tmp2 != null)
        {
            config.put("atl.db.simDbDir", tmp2);
        }
        
        tmp1 = System.getProperty("atl.simDataDir");
        if (tmp1 != null)
        {
            config.put("atl.simDataDir", tmp1);
        }
        
        tmp1 = System.getProperty("atl.service.lib.pollInterval");
        if (tmp1 != null)
        {
            config.put("atl.service.lib.pollInterval", tmp1);
        }
        
        tmp1 = System.getProperty("atl.comm.server.runMode");
        if (tmp1 != null)
        {
            config.put("atl.comm.server.runMode", tmp1);
        }
        
        tmp1 = System.getProperty("atl.allow.duplicates");
        if (tmp1 != null)
        {
            config.put("atl.allow.duplicates", tmp1);
        }
        
        tmp1 = System.getProperty("atl.library.classname");
        if (tmp1 != null)
        {
            config.put("atl.library.classname", tmp1);
        }
        
        tmp1 = System.getProperty("atl.contact.classname");
        if (tmp1 != null)
        {
            config.put("atl.contact.classname", tmp1);
        }
        
        tmp1 = System.getProperty("atl.event.classname");
        if (tmp1 != null)
        {
            config.put("atl.event.classname", tmp1);
        }
        
        tmp2 = System.getProperty("atl.email.originator");
        if (tmp2 != null)
        {
            config.put("atl.email.originator", tmp2);
        }
        
        tmp2 = System.getProperty("atl.licenseFeatures");
        if (tmp2 != null)
        {
            config.put("atl.licenseFeatures", tmp2);
        }
        
        tmp2 = System.getProperty("atl.licensePort");
        if (tmp2 != null)
        {
            config.put("atl.licensePort", tmp2);
        }
        
        tmp1 = System.getProperty("atl.checkOneOfRequired");
        if (tmp1 != null)
        {
            config.put("atl.checkOneOfRequired", tmp1);
        }
        
        return config;
    }
    
    public static int getHttpPort()
    {
        
        try
        {
            loadProperties();
            return Integer.parseInt(config.getProperty("atl.comm.server.httpPort"));
        }
        
        catch (Exception e)
        {
            return 80;
        }
    }

    public static int getRequestPort()
    {
        try
        {
            loadProperties();
            return Integer.parseInt(config.getProperty("atl.comm.server.requestPort"));
        }
        
        catch (Exception e)
        {
            return 7467;
        }
    }
    
    public static int getDataPort()
    {
        
        try
        {
            loadProperties();
            return Integer.parseInt(config.getProperty("atl.comm.server.dataPort"));
        }
        
        catch (Exception e)
        {
            return 7457;
        }
    }
        
    
    public static String getEventLogDir()
    {
        
        try
        {
            loadProperties();
            return config.getProperty("atl.eventLogDir");
        }
        
        catch (Exception e)
        {
            return new String("/var/" + productName + "/log");
        }
    }
    
    public static String getEventSimLogDir()
    {
        
        try
        {
            loadProperties();
            return config.getProperty("atl.eventSimLogDir");
        }
        
        catch (Exception e)
        {
            return new String("/var/" + productName + "/simlog");
        }     
    }
    
    public static String getDbDir()
    {
        
        try
        {
            loadProperties();
            return config.getProperty("atl.db.dbDir");
        }
        
        catch (Exception e)
        {
            return new String("/var/" + productName + "/db");
        }
    }
    
    public static String getSimDbDir()
    {
        
        try
        {
            loadProperties();
            return config.getProperty("atl.db.simDbDir");
        }
        
        catch (Exception e)
        {
            return new String("/var/" + productName + "/simdb");
        }
    }
      
    public static String getServerInstallDir()
    {
        
        try
        {
            loadProperties();
            return config.getProperty("atl.serverInstallDir");
        }
        
        catch (Exception e)
        {
            return new String("/opt/" + productName);
        }
    }
    
    public static String getDevicesDefinitionFile()
    {
        
        try
        {
            loadProperties();
            return config.getProperty("atl.devicesDefinitionFile");
        }
        
        catch (Exception e)
        {
            return new String("devices.def");
        }
    }
    
    public static String getSimDataDir()
    {
        
        try
        {
            loadProperties();
            String simDataDir = (String) config.get("atl.simDataDir");
            if (simDataDir != null)
            {
                return simDataDir;
            }
            return new String(getServerInstallDir() + "/sim");
        }
        
        catch (Exception e)
        {
            return new String("/opt/" + productName  + "/sim");
        }
    }
    
    public static String getPollInterval()
    {
        
        try
        {
            loadProperties();
            return config.getProperty("atl.service.lib.pollInterval");
        }
        
        catch (Exception e)
        {
            return new String("300000");
        }
    }
    
    public static String getRunMode()
    {
        
        try
        {
            loadProperties();
            return config.getProperty("atl.comm.server.runMode");
        }
        
        catch (Exception e)
        {
            return new String("LIVE");
        }
    }
    
    public static String getAllowDuplicates()
    {
        
        try
        {
            loadProperties();
            return config.getProperty("atl.allow.duplicates");
        }
        
        catch (Exception e)
        {
            return new String("NO");
        }
    }
    
    public static String getCheckOneOfRequired()
    {
        
        try
        {
            loadProperties();
            return config.getProperty("atl.checkOneOfRequired");
        }
        
        catch (Exception e)
        {
            return new String("YES");
        }
    }
	
    public static String getLicenseFeatures()
    {
        
        try
        {
            loadProperties();
            return config.getProperty("atl.licenseFeatures");
        }
        
        catch (Exception e)
        {
            return new String("wadmbs");
        }
    }
    
    public static String getLicensePort()
    {
        
        try
        {
            loadProperties();
            return config.getProperty("atl.licensePort");
        }
        
        catch (Exception e)
        {
            return new String("10534");
        }
    }
          
    public static String getLibraryClassname()
    {
        
        try
        {
            loadProperties();
            return config.getProperty("atl.library.classname");
        }
        
        catch (Exception e)
        {
            return "atl.server.service.library.ObservableLibrary";
        }
    }
    
    public static String getContactClassname()
    {
        
        try
        {
            loadProperties();
            return config.getProperty("atl.contact.classname");
        }
        
        catch (Exception e)
        {
            return "atl.server.service.contact.ObservableContact";
        }
    }
    
    public static String getEventClassname()
    {
        
        try
        {
            loadProperties();
            return config.getProperty("atl.event.classname");
        }
        
        catch (Exception e)
        {
            return "atl.server.service.event.ObservableEvent";
        }
    }
    
    public static String getEmailOriginator()
    {
        
        try
        {
            loadProperties();
            return config.getProperty("atl.email.originator");
        }
        
        catch (Exception e)
        {
            return new String("root");
        }
    }
      
    public static void saveProperties(Properties config, String path)
    {
        
        try
        {
           
            config.save(new FileOutputStream(path+"properties"), "These are the resources for vm");
        }
        
        catch (Exception e)
        {
            System.err.println(e+ " error saving server properties in "+path);
        }
    }
}
