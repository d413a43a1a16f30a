package atl.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

//----------------------------------------------------------------------
public class kc {
    private static Properties properties = null;
    private static String     packageName;

    //----------------------------------------------------------------------
    public static Properties loadProperties() throws IOException {

	if (properties != null) {

	       return properties;
	}

	packageName = f.packageName();

	Properties defaults = new Properties();

	defaults.put("atl.serverInstallDir",      "/opt/" + packageName); 
	defaults.put("atl.devicesDefinitionFile", "devices.def"); 
	defaults.put("atl.comm.server.httpPort",  "80"); 
	defaults.put("atl.comm.server.requestPort",  "7467"); 
	defaults.put("atl.comm.server.dataPort",     "7457"); 
	defaults.put("atl.eventLogDir",  "/var/opt/" + packageName + "/log"); 
	defaults.put("atl.db.dbDir",     "/var/opt/" + packageName + "/db"); 
	defaults.put("atl.eventSimLogDir",  "/var/opt/" + packageName + "/simlog"); 
	defaults.put("atl.db.simDbDir",     "/var/opt/" + packageName + "/simdb"); 
	defaults.put("atl.simDataDir", "/opt/" + packageName + "/sim"); 
	defaults.put("atl.service.lib.pollInterval",  "300000");
	defaults.put("atl.comm.server.runMode",  "LIVE");
	defaults.put("atl.allow.duplicates",  "NO");

	defaults.put("atl.library.classname",  
	    "atl.server.service.library.ObservableLibrary");

	defaults.put("atl.contact.classname",  
	    "atl.server.service.contact.ObservableContact");
  
	defaults.put("atl.event.classname",  
	    "atl.server.service.event.ObservableEvent");

	defaults.put("atl.email.originator", "root");

	defaults.put("atl.licenseFeatures", "wadmbs");
	defaults.put("atl.licensePort", "10534");

	defaults.put("atl.checkOneOfRequired", "ON");
	
	properties = new Properties(defaults);

	File f = new File("./properties");

	if (f.exists()) {
	    try {
		properties.load(new FileInputStream(f));
	    }   catch (Exception e)  {
	    }
	}   else {
	    String userHome = System.getProperty("user.home" );
	    f = new File(userHome + "/properties");
	    if (f.exists()) {
		try {
		    properties.load(new FileInputStream(f));
		}
		catch (Exception e)  {
		}
	    }
	}

	// System properties override the values from the file.

	String v;

	v = System.getProperty("atl.serverInstallDir");
	if (v != null) {
	    properties.put("atl.serverInstallDir", v);
	}

	v = System.getProperty("atl.devicesDefinitionFile");
	if (v != null) {
	    properties.put("atl.devicesDefinitionFile", v);
	}

	v = System.getProperty("atl.comm.server.httpPort"); 
	if (v != null) {
	    properties.put("atl.comm.server.httpPort", v);
	}

	v = System.getProperty("atl.comm.server.requestPort"); 
	if (v != null) {
	    properties.put("atl.comm.server.requestPort", v);
	}

	v = System.getProperty("atl.comm.server.dataPort");
	if (v != null) {
	    properties.put("atl.comm.server.dataPort", v);
	}

	v = System.getProperty("atl.eventLogDir");
	if (v != null) {
	    properties.put("atl.eventLogDir", v);
	}

	v = System.getProperty("atl.eventSimLogDir");
	if (v != null) {
	    properties.put("atl.eventSimLogDir", v);
	}

	v = System.getProperty("atl.db.dbDir");
	if (v != null) {
	    properties.put("atl.db.dbDir", v);
	}

	v = System.getProperty("atl.db.simDbDir");
	if (v != null) {
	    properties.put("atl.db.simDbDir", v);
	}

	v = System.getProperty("atl.simDataDir");
	if (v != null) {
	    properties.put("atl.simDataDir", v);
	}

	v = System.getProperty("atl.service.lib.pollInterval");
	if (v != null) {
	  properties.put("atl.service.lib.pollInterval", v);
	}

	v = System.getProperty("atl.comm.server.runMode");
	if (v != null) {
	  properties.put("atl.comm.server.runMode", v);
	}

	v = System.getProperty("atl.allow.duplicates");
	if (v != null) {
	  properties.put("atl.allow.duplicates", v);
	}

	v = System.getProperty("atl.library.classname");
	if (v != null) {
	  properties.put("atl.library.classname", v);
	}

	v = System.getProperty("atl.contact.classname");
	if (v != null) {
	  properties.put("atl.contact.classname", v);
	}

	v = System.getProperty("atl.event.classname");
	if (v != null) {
	  properties.put("atl.event.classname", v);
	}

	v = System.getProperty("atl.email.originator");
	if (v != null) {
	  properties.put("atl.email.originator", v);
	}

	v = System.getProperty("atl.licenseFeatures");
	if (v != null) {
	  properties.put("atl.licenseFeatures", v);
	}

	v = System.getProperty("atl.licensePort");
	if (v != null) {
	  properties.put("atl.licensePort", v);
	}

	v = System.getProperty("atl.checkOneOfRequired");
	if (v != null) {
	  properties.put("atl.checkOneOfRequired", v);
	}

	return properties;
    }

    //----------------------------------------------------------------------
    public static int getHttpPort() {
	try {
	    loadProperties();
	    return Integer.parseInt(properties.getProperty("atl.comm.server.httpPort"));
	}
	catch (Exception e) {
	    return 80;
	}
    }

    //----------------------------------------------------------------------
    public static int Ƨ() {
	try {
	    loadProperties();
	    return Integer.parseInt(properties.getProperty("atl.comm.server.requestPort"));
	}
	catch (Exception e) {
	    return 7467;
	}
    }

    //----------------------------------------------------------------------
    public static int getDataPort() {
	try {
	    loadProperties();
	    return Integer.parseInt(properties.getProperty("atl.comm.server.dataPort"));
	}
	catch (Exception e) {
	    return 7457;
	}
    }

    //----------------------------------------------------------------------
    public static String ƨ() {

	String s;

	try {
	    loadProperties();
	    return properties.getProperty("atl.eventLogDir");
	}
	catch (Exception e) {

	    s = "/var/" + packageName + "/log";
	    return s;
	}
    } 

    //----------------------------------------------------------------------
    public static String Ƭ() {

	try {
	    loadProperties();
	    return properties.getProperty("atl.eventSimLogDir");
	}
	catch (Exception e) {
	    return "/var/" + packageName + "/simlog";
	}
    }

    //----------------------------------------------------------------------
    public static String Ư() {

	try {
	    loadProperties();
	    return properties.getProperty("atl.db.dbDir");
	}
	catch (Exception e) {
	    return "/var/" + packageName + "/db";
	}
    }

    //----------------------------------------------------------------------
    public static String Ʀ() {

	try {
	    loadProperties();
	    return properties.getProperty("atl.db.simDbDir");
	}
	catch (Exception e) {
	    return "/var/" + packageName + "/simdb";
	}
    }

    //----------------------------------------------------------------------
    public static String Ʊ() {
	try {
	    loadProperties();
	    return properties.getProperty("atl.serverInstallDir");
	}
	catch (Exception e) {
	    return "/opt/" + packageName;
	}
    }

    //----------------------------------------------------------------------
    public static String ƶ() {
	try {
	    loadProperties();
	    return properties.getProperty("atl.devicesDefinitionFile");
	}
	catch (Exception e) {
	    return "devices.def";
	}
    }

    //----------------------------------------------------------------------
    public static String Ƹ() { 
	try {
	    loadProperties();
	    String simDataDir = (String) properties.get("atl.simDataDir");
	    if (simDataDir != null) {
		return simDataDir;
	    }
	    return Ʊ() + "/sim";
	}
	catch (Exception e) {
	    return "/opt/" + packageName + "/sim";
	}
    }

    //----------------------------------------------------------------------
    public static String Ʋ() {
        try {
            loadProperties();
            return properties.getProperty("atl.service.lib.pollInterval");
        }
        catch (Exception e) {
            return "300000";
        }
    }

    //----------------------------------------------------------------------
    public static String ƺ() {
      try {
	loadProperties();
	return properties.getProperty("atl.comm.server.runMode");
      }
      catch (Exception e) {
        return "LIVE";
      }
    }

    //----------------------------------------------------------------------
    public static String Ʒ() {
      try {
	loadProperties();
	return properties.getProperty("atl.allow.duplicates");
      }
      catch (Exception e) {
        return "NO";
      }
    }

    //----------------------------------------------------------------------
    public static String ƹ() {
      try {
	loadProperties();
	return properties.getProperty("atl.checkOneOfRequired");
      }
      catch (Exception e) {
	return "YES";
      }
    }

    //----------------------------------------------------------------------
    public static String Ʈ() {

      try {
	loadProperties();
	return properties.getProperty("atl.licenseFeatures");
      }
      catch (Exception e) {
	return "wadmbs";
      }
    }

    //----------------------------------------------------------------------
    public static String ƫ() {

      try {
	loadProperties();
	return properties.getProperty("atl.licensePort");
      }
      catch (Exception e) {
	return "10534";
      }
    }

    //----------------------------------------------------------------------
    public static String ƴ() {

      try {
	loadProperties();
	return properties.getProperty("atl.library.classname");
      }
      catch (Exception e) {
	return "atl.server.service.library.ObservableLibrary";
      }
    }

    //----------------------------------------------------------------------
    public static String Ƶ() {

      try {
	loadProperties();
	return properties.getProperty("atl.contact.classname");
      }
      catch (Exception e) {
	return "atl.server.service.contact.ObservableContact";
      }
    }

    //----------------------------------------------------------------------
    public static String Ƴ() {

      try {
	loadProperties();
	return properties.getProperty("atl.event.classname");
      }
      catch (Exception e) {
	return "atl.server.service.event.ObservableEvent";
      }
    }

    //----------------------------------------------------------------------
    public static String getEmailOriginator() {
      try {
	loadProperties();
	return properties.getProperty("atl.email.originator");
      }
      catch (Exception e) {
	return "root";
      }
    }

    //----------------------------------------------------------------------
    public static void save(Properties properties, String dir) {

	try {
	    properties.save(new FileOutputStream(dir+"properties"), "These are the resources for vm");
	}   catch (Exception e) {
	    System.err.println(e + " error saving server properties in " + dir);
	}
    }
}
