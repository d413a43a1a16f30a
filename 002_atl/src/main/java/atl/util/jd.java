package atl.util;

/**
 * Title:        jd<p>
 * Description:  This interface defines a common signature for all valued interfaces.<p>
 * 
 */

public interface jd 
{
    // public constants
    public static final int NOT_SET = -1;
    public static final String NOT_SET_STRING = "-1";

    /**
     * Set the value
     */
    public void ʴ(int value); 
    
    /**
     * Get the current value.
     */
    public int ʳ();

}
