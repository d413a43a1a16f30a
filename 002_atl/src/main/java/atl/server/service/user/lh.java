package atl.server.service.user;

import atl.util.jd;
import atl.util.nd;
import atl.util.qk;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Class used by client and server to request that user preferences be
 * retrieved and updated.
 * @see nd
 * @see jd
 */
public class lh implements nd, jd {
  
  /**
   * Static String constant defining a "retrieve" operation
   */
  public static final String RETRIEVE = "retrieve";

  /**
   * Static String constant defining an "update" operation
   */
  public static final String UPDATE = "update";

  /**
   * UserPref instance field.
   * @see UserPref
   */
  pe userPref;
 
  /**
   * Current request type
   */
  private String requestType = "";

  /**
   * Default constructor.
   * After creating a new UserRequest instance, it will effectively appear at following the init method if called as follows:
   * <PRE>UserRequest obj = new UserRequest();</PRE>
   * @see #init
   */
  public lh() {
    init();
  }

  /**
   * Resets all fields back to their default values.
   * <PRE>
   * Field   | Default Value
   * ---     | ---
   * userPref | new UserPref
   * </PRE>
   */
  public void init() {
    userPref = new pe();
  }

  /**
   * Set the request type (UserRequest.RETRIEVE or UserRequest.UPDATE)
   * @param requestType the request type
   */
  public void չ(String requestType) {
    this.requestType = requestType;
  }

  /**
   * Get the request type (UserRequest.RETRIEVE or UserRequest.UPDATE)
   * @return the request type
   */
  public String getRequestType() {
    return requestType;
  }

  /**
   * Sets the userPref
   * @param userPref new userPref
   * @see UserPref
   */
  public void ռ(pe userPref) {
    this.userPref = userPref;
  }

  /**
   * Gets the userPref
   * @return the userPref
   * @see UserPref
   */
  public pe getUserPref() {
    return userPref;
  }

  public String toString() {
		String rv = new String();

		//REQUEST TYPE
		rv += "REQUEST TYPE: " + requestType + "\n";

		//USER PREFERENCE
		rv += "USER PREFERENCE :\n";
		rv += userPref.toString();

		return rv;
	}

  public int ʳ() {
    return userPref.ʳ();
  } 

  public void ʴ(int id) {
    userPref.ʴ(id);
  }
  
  /**
   * Defines instructions for reading from a <code>DataInputStream</code> in order to
   * create a new instance of the this class
   * @param dataInputStream The DataInputStream that will provide the binary object
   * @param version defines the current version number of the class
   * @exception IOException if a problem is encountered reading in the binary data
   * @see UserPref#___65(DataInputStream, int)
   */
  public void ___65(DataInputStream dataInputStream, int version) throws IOException {
    qk._ৈ("In UserRequest readObject");
    init();
    
    // Read in the userPref
    userPref.___65(dataInputStream, version);
  }
  
  /**
   * Defines instructions for writing to a <code>DataOutputStream</code> used to
   * store a binary representation of an instance of this class
   * @param dataOutputStream the DataOutputStream that will store the binary object
   * @param version defines the current version number of this class
   * @exception IOException if a problem is encountered writing out data
   * @see UserPref#___64(DataOutputStream, int)
   */  
  public void ___64(DataOutputStream dataOutputStream, int version) throws IOException {
    
    // Write out the userPref
    userPref.___64(dataOutputStream, version);
  } 
}
