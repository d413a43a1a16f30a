package atl.util;

/**
 * Title:        cb
 * Description:  This file contains specifics about the LibMON release. 
 * 
 */
public class cb 
{
    public cb()
    {
    }
    
    public static String getReleaseName()
    {
        
        return new String("LibMON Release: 1.1");
        
    }
    
    public static String getVersion()
    {
        
        return new String("1.00");
        
    }

     public static boolean isDebug()
    {

        return false;

    }
    
    public static String Ļ()
    {
        
        return new String("LibMON");
        
    }
    
    /**
     * Package name, used to build the default install and data paths.
     */
    public static String getPackageName()
    {
        
        return new String("SUNWlmon");
        
    }
}
