package atl.server.service.user;

import atl.util.nd;
import atl.util.qk;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Abstract base class for defining sort and list parameters in preference structures
 */
public abstract class BasePreference implements nd {

/**
 * Static int constant defining sorting in ascending order
 */
  public static final int SORT_ASCENDING = 0;
/**
 * Static int constant defining sorting in descending order
 */
  public static final int SORT_DESCENDING = 1;
/**
 * Static int constant defining an unset sort field
 */
  public static final int NO_SORT_FIELD = -1;

/**
 * Static int constant that is the upper bound on the number of display fields
 */
  private static final int MAX_VIEW_FIELDS = 8;  

/**
 * Primary sort field.  Valid field values are enumerated in concrete implementing classes
 */
  private int sortField = -1;
/**
 * Secondary sort field.  Valid field values are enumerated in concrete implementing classes
 */
  private int secondarySort = -1;
/**
 * Primary sort order. Valid values are 0 for ascending and 1 for descending
 */
  private int sortOrder;
/**
 * Secondary sort order.  0 for ascending, 1 for descending
 */
  private int secondaryOrder;
/**
 * Number of fields of the entity that are viewable
 */
  private int viewFieldCount;
/**
 * Used by view traversal methods to list the viewable entity fields
 */
  private int viewIndex;
/**
 * Array holding the viewable fields of this instance
 */
  private int[] viewFields = new int[MAX_VIEW_FIELDS];


/**
 * Creates a full Preference from the given information
 * @param primarySort sort field
 * @param defaultViewField default field to be selected by <code>firstViewField<code>
 * @see #firstViewField
 */
  BasePreference(int primarySort, int defaultViewField) {
    sortField = primarySort;
    sortOrder = SORT_ASCENDING;
    viewFields[0] = defaultViewField;
    viewFieldCount = 1;
  }

/**
 * Returns the primary sort field
 * @return int primary sort field
 */
  public int Ŧ() {
    return sortField;
  }

/**
 * Returns the sort order of the primary sort field
 * @return int the sort order
 */
  public int Ţ() {
    return sortOrder;
  }

/**
 * Returns the secondary sort field
 * @return int secondary sort field
 */
  public int ť() {
    return secondarySort;
  }

/**
 * Returns the sort order of the secondary sort field
 * @return int the secondary sort order
 */
  public int ř() {
    return secondaryOrder;
  }

/**
 * Sets the primary sort field
 * @param primarySort new primary sort field
 */
  public void Ŝ(int primarySort) {
    sortField = primarySort;
  }

/**
 * Sets the sort order of the primary sort field
 * @param order new order
 */
  public void ŝ(int order) {
    sortOrder = order;
  }

/**
 * Sets the secondary sort field
 * @param secondarySort new secondary sort field
 */
  public void ţ(int secondarySort) {
    this.secondarySort = secondarySort;
  }

/**
 * Sets the sort order of the secondary sort field
 * @param secondaryOrder the new order
 */
  public void Ş(int secondaryOrder) {
    this.secondaryOrder = secondaryOrder;
  }

/**
 * Returns the first viewable field
 * @return int the first viewable field
 */
  public int firstViewField() {
    viewIndex = 0;
    int temp = viewFields[viewIndex];
    viewIndex++;
    return temp;
  }

/**
 * Returns the next viewable field
 * @return int the next viewable field
 */
  public int Ť() throws lb {
    if (viewIndex < viewFieldCount) {
      int temp = viewFields[viewIndex];
      viewIndex++;
      return temp;
    } else {
      throw new lb("Reference made beyond number of defined view fields");
    }
  }

/**
 * Tests if there are viewable fields remaining to be traversed
 * @return boolean true if there are no remaining view fields
 */
  public boolean isViewExhausted() {
    if (viewIndex < viewFieldCount) {
      return false;
    } else {
      return true;
    }
  }

/**
 * Returns the current number of viewable fields in array
 * @return number of viewable fields
 */
  public int Š() {
    return viewFieldCount;
  }

/**
 * Sets the first viewable field.  Any additional fields defined (up to 7) will
 * be reset to nothing meaningful.
 * @param fieldSelection the new viewable field.
 */
  public void ŧ(int fieldSelection) {
    viewIndex = 0;
    viewFields[viewIndex] = fieldSelection;
    viewIndex++;
    viewFieldCount = 1;
  }

/**
 * Appends the given field selection to the list of view fields.
 * @param fieldSelection the view field to be appended
 * @exception PrefException thrown if the maximum number of view fields is reached
 * @see #MAX_VIEW_FIELDS
 */
  public void addViewField(int fieldSelection) throws lb {
    if (viewFieldCount < MAX_VIEW_FIELDS) {
      viewFields[viewFieldCount] = fieldSelection;
      viewFieldCount++;
      viewIndex = viewFieldCount;
    } else {
      throw new lb("Attempt to set more than the allowed view fields");
    }    
  }

/**
 * Tests whether or not the current number of view fields has exceeded MAX_VIEW_FIELDS.
 * @return boolean true if the number of view fields equals or exceeds MAX_VIEW_FIELDS
 */
  public boolean Ś() {
    if (viewIndex < MAX_VIEW_FIELDS) {
      return false;
    } else {
      return true;
    }
  }

  public void ___65(DataInputStream dataInputStream, int version) throws IOException {
    qk._ৈ("In Preference readObject");
    sortField = dataInputStream.readInt();
    sortOrder = dataInputStream.readInt();
    secondarySort = dataInputStream.readInt();
    secondaryOrder = dataInputStream.readInt();
    viewFieldCount = dataInputStream.readInt();
    viewIndex = dataInputStream.readInt();
    int count = dataInputStream.readInt();
    if (viewFieldCount < 0 || viewFieldCount > MAX_VIEW_FIELDS
        || viewIndex < 0 || viewIndex > MAX_VIEW_FIELDS
        || count < 0 || count > viewFields.length) {
      throw new IOException("Invalid view field data in preference");
    }
    for (int i = 0; i < count; i++) {
      viewFields[i] = dataInputStream.readInt();
    }
  }

  public void ___64(DataOutputStream dataOutputStream, int version) throws IOException {
    qk._ৈ("In Preference writeObject");
    dataOutputStream.writeInt(sortField);
    dataOutputStream.writeInt(sortOrder);
    dataOutputStream.writeInt(secondarySort);
    dataOutputStream.writeInt(secondaryOrder);
    dataOutputStream.writeInt(viewFieldCount);
    dataOutputStream.writeInt(viewIndex);
    dataOutputStream.writeInt(viewFields.length);
    for (int i=0; i<viewFields.length; i++) {
      dataOutputStream.writeInt(viewFields[i]);
    }    
  }
}
