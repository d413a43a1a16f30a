package atl.server.service.user;

import atl.util.qk;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Class containing event preferences
 * @see Preference
 */
public class EventPreference extends BasePreference {

  public static final int EVENT_FIELD_0 = 0;
  public static final int EVENT_FIELD_1 = 1;
  public static final int EVENT_FIELD_2 = 2;
  public static final int EVENT_FIELD_3 = 3;
  public static final int EVENT_FIELD_4 = 4;
  
  /**
   * Default constructor
   * <BR>Equivalent to calling super(0, 0)
   * @see Preference
   */
  EventPreference() {
    // Package-private, so only classes in this package can create instances.
    super(0, 0);
  }
  
  /**
   * Defines instructions for reading from a <code>DataInputStream</code> in order to
   * create a new instance of the this class
   * @param dataInputStream the DataInputStream that will provide the binary object
   * @param version defines the current version number of the class
   * @exception IOException if a problem is encountered reading in the binary data
   * @see Preference#___65
   */
  public void ___65(DataInputStream dataInputStream, int version) throws IOException {
    qk._ৈ("In EventPref readObject");
    // This class adds no fields, so its stream layout is exactly the base class layout. The log
    // call before it writes nothing to the stream.
    super.___65(dataInputStream, version);
  }
  
  /**
   * Defines instructions for writing to a <code>DataOutputStream</code> used to
   * store a binary representation of an instance of this class
   * @param dataOutputStream the DataOutputStream that will store the binary object
   * @param version defines the current version number of this class
   * @exception IOException if a problem is encountered writing out data
   * @see Preference#___64
   */
  public void ___64(DataOutputStream dataOutputStream, int version) throws IOException {
    qk._ৈ("In EventPref writeObject");
    // Must stay symmetric with ___65. Anything written here has to be read back there in the same
    // order.
    super.___64(dataOutputStream, version);
  }
}
