package atl.server.service.user;

import atl.util.qk;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Class containing library preferences
 * @see Preference
 */
public class LibraryPreference extends BasePreference {

/**
 * Mode 0
 */
  public static final int MODE_0 = 0;
/**
 * Mode 1
 */
  public static final int MODE_1 = 1;
/**
 * Mode 2
 */
  public static final int MODE_2 = 2;

/**
 * Viewable field 0
 */
  public static final int VIEW_FIELD_0 = 0;
/**
 * Viewable field 1
 */
  public static final int VIEW_FIELD_1 = 1;
/**
 * Viewable field 2
 */
  public static final int VIEW_FIELD_2 = 2;
/**
 * Viewable field 3
 */
  public static final int VIEW_FIELD_3 = 3;
/**
 * Viewable field 4
 */
  public static final int VIEW_FIELD_4 = 4;
/**
 * Viewable field 5
 */
  public static final int VIEW_FIELD_5 = 5;
/**
 * Viewable field 6
 */
  public static final int VIEW_FIELD_6 = 6;
/**
 * Viewable field 7
 */
  public static final int VIEW_FIELD_7 = 7;

/**
 * Current mode of this preference
 */
  private int mode;

/**
 * Default constructor.
 * <BR>Equivalent to setMode(MODE_0)
 * @see #MODE_0
 * @see Preference
 */
  LibraryPreference() {
    super(0, 0);
    // A new preference starts in MODE_0 until setMode or ___65 changes it.
    setMode(MODE_0);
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
    qk._ৈ("In LibPref readObject");
    super.___65(dataInputStream, version);
    // mode comes after the base class fields, matching ___64, which writes it last. Swapping the
    // order corrupts the stream.
    mode = dataInputStream.readInt();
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
    qk._ৈ("In LibPref writeObject");
    super.___64(dataOutputStream, version);
    // Written after the base fields so that ___65 can read it back last.
    dataOutputStream.writeInt(mode);
  }
  
/**
 * Sets the mode
 * @param m mode
 */
  public void setMode(int m) {
    // There is no range check. A value other than 0, 1 or 2 is stored, and ѡ, isMode1 and ѥ then
    // all return false.
    mode = m;
  }

/**
 * Returns the mode
 * @return int the current mode
 */
  public int getMode() {
    return mode;
  }

/**
 * Tests if the mode is MODE_2
 * @return boolean true if mode == MODE_2
 * @see #MODE_2
 */
  public boolean ѥ() {
    if (mode == MODE_2) {
      return true;
    } else {
      return false;
    }
  }

/**
 * Tests if the mode is MODE_1
 * @return boolean true if mode == MODE_1
 * @see #MODE_1
 */
  public boolean isMode1() {
    if (mode == MODE_1) {
      return true;
    } else {
      return false;
    }
  }

/**
 * Tests if the mode is MODE_0
 * @return boolean true if mode == MODE_0
 * @see #MODE_0
 */
  public boolean ѡ() {
    if (mode == MODE_0) {
      return true;
    } else {
      return false;
    }
  }
}
