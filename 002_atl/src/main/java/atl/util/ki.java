package atl.util;

/**
 * Title:        ki<p>
 * 
 * Description:  This class checks preconditions for methods in classes being called.
 * 
 */
public class ki 
{
    private ki()
    {
        
        // no op
        
    }
    
    /**
     * Checks whether the expression "expr" is true.
     * If it is not, it throws an IllegalArgumentException.
     */
    public static void ظ(boolean expr)
    {
        if ( ! expr )
        {
            throw new IllegalArgumentException("boolean expression false");
        }
    }
    
    /**
     * Checks whether the given reference "ref" is null.
     * If it is null, it throws an IllegalArgumentException.
     */
    public static void checkNotNull(Object ref)
    {
        if (ref == null)
        {
            throw new IllegalArgumentException("null argument");
        }
    }
    
    /**
     * Checks whether the expression "expr" is true.
     * If it is not, it throws an IllegalArgumentException with error message "errMsg".
     */
    public static void checkTrue(boolean expr, String errMsg)
    {
        if ( ! expr )
        {
            throw new IllegalArgumentException(errMsg);
        }
    }
    
    /**
     * Checks whether the given reference "ref" is null.
     * If it is null, it throws an IllegalArgumentException with error message "errMsg".
     */
    public static void checkNotNull(Object ref, String errMsg)
    {
        if (ref == null)
        {
            throw new IllegalArgumentException(errMsg);
        }
    }
}
