package atl.util;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Title:        nd
 * Description:  This interface defines the signature for all routines that share a common set of messages for
 *               interpreting object attributes
 * 
 */
public interface nd 
{

    public static final int NONE           = 0x0000;
    public static final int ALL            = 0x0001;

    /** Read the entire object.  */
    public void ___65(DataInputStream dis, int mode) throws IOException;
    /** Write the entire object.  */
    public void ___64(DataOutputStream dos,int mode) throws IOException;

}
