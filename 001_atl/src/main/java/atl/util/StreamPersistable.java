package atl.util;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/** 
 * Implemented by objects which can persist themselves on 
 * a data stream. 
 */
public interface StreamPersistable {
    /** The zero mode identifier constant. */
    public static final int MODE_ZERO = 0;
    /** The one mode identifier constant */
    public static final int MODE_ONE = 1;
    
    /**
     * Read the values of the object from the input stream.
     * @param in the input stream from which to read the values. 
     * @param mode the mode for which to persist the object, currently either
     * MODE_ZERO, or MODE_ONE.
     * @exception IOException if an I/O error occurs.
     */
    public void μ(DataInputStream in, int mode) throws IOException;

    /**
     * Write the values of the object to the output stream.
     * @param out the output stream to  which to write the values. 
     * @param mode the mode for which to persist the object, currently either
     * MODE_ZERO, or MODE_ONE.
     * @exception IOException if an I/O error occurs.
     */
    public void λ(DataOutputStream out, int mode) throws IOException;
}
