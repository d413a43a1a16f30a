package atl.server.service.user;

import atl.db.kj;
import atl.util.jd;
import atl.util.qk;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * This is basically a class that contains the user preferences for Library, Event, and Contact displays
 */
public class pe extends kj implements jd {

  /**
   * The maximum length of the name field
   */
  private static final int NAME_MAX_LENGTH = 64;

  /**
   * The name of the user
   */
  private String name;

  /**
   * Library Preference instance field.
   * @see LibraryPreference
   */
  LibraryPreference libraryPref;

  /**
   * Event Preference instance field.
   * @see EventPreference
   */
  EventPreference eventPref;

  /**
   * Contact Preference instance field.
   * @see ContactPreference
   */
  ContactPreference contactPref;


  public pe(String username) {
    super(username);
    name = username;
    libraryPref = new LibraryPreference();
    eventPref = new EventPreference();
    contactPref = new ContactPreference();
  }
  
  /**
   * Default constructor.
   * After creating a new UserPref instance, it will effectively appear at following the init method if called as follows:
   * <PRE>UserPref obj = new UserPref();</PRE>
   */
  public pe() {
    libraryPref = new LibraryPreference();
    eventPref = new EventPreference();
    contactPref = new ContactPreference();
  }

 
  
  public int ʳ() {
    return getKey().getIndexKey();
  }

  public void ʴ(int id) {
  }

  /**
   * Gets the name
   * @return name the user's name
   */
  public String getName() {
    return name;
  }
  
  /**
   * Gets library preferences
   * @return library preferences
   * @see LibraryPreference
   */
  public LibraryPreference _̪() {
    return libraryPref;
  }

  /**
   * Gets event preferences
   * @return event preferences
   * @see EventPreference
   */
  public EventPreference _̮() {
    return eventPref;
  }
  
  /**
   * Gets contact preferences
   * @return contact preferences
   * @see ContactPreference
   */
  public ContactPreference _̭() {
    return contactPref;
  }
    
  /**
   * Defines instructions for reading from a <code>DataInputStream</code> in order to
   * create a new instance of the this class
   * @param dataInputStream the DataInputStream that will provide the binary object
   * @param version defines the current version number of the class
   * @exception IOException if a problem is encountered reading in the binary data
   * @see LibraryPreference#___65(DataInputStream, int)
   * @see EventPreference#___65(DataInputStream, int)
   * @see ContactPreference#___65(DataInputStream, int)
   */
  public void ___65(DataInputStream dataInputStream, int version) throws IOException {
    qk._ৈ("In UserPref readObject");
    super.___65(dataInputStream, version);
    name = dataInputStream.readUTF();
    libraryPref.___65(dataInputStream, version);
    eventPref.___65(dataInputStream, version);
    contactPref.___65(dataInputStream, version);
  }

  /**
   * Defines instructions for writing to a <code>DataOutputStream</code> used to
   * store a binary representation of an instance of this class
   * @param dataOutputStream the DataOutputStream that will store the binary object
   * @param version defines the current version number of this class
   * @exception IOException if a problem is encountered writing out data
   * @see LibraryPreference#___64(DataOutputStream, int)
   * @see EventPreference#___64(DataOutputStream, int)
   * @see ContactPreference#___64(DataOutputStream, int)
   */
  public void ___64(DataOutputStream dataOutputStream, int version) throws IOException {
    qk._ৈ("In UserPref writeObject");
    super.___64(dataOutputStream, version);
    dataOutputStream.writeUTF(name);
    libraryPref.___64(dataOutputStream, version);
    eventPref.___64(dataOutputStream, version);
    contactPref.___64(dataOutputStream, version);
  }

  public String toString() {
    String rv = new String();
    rv = rv + "\nname = " + name + "\n";
    rv = rv + "Primary Library Sort = " + libraryPref.Ŧ() + "\n";
    rv = rv + "Primary Library View = " + libraryPref.firstViewField() + "\n";
    rv = rv + "Primary Event Sort = " + eventPref.Ŧ() + "\n";
    rv = rv + "Primary Event View = " + eventPref.firstViewField() + "\n";
    rv = rv + "Primary Contact Sort = " + contactPref.Ŧ() + "\n";
    rv = rv + "Primary Contact View = " + contactPref.firstViewField() + "\n";
    return rv;
  }


  /**
   * main method for internal testing
   */
  public static void main(String[] argv) {
    pe up = new pe("demo_user");
    BasePreference pref = up._̪();
    BasePreference pref2 = up._̮();
    BasePreference pref3 = up._̭();
    pref.Ŝ(LibraryPreference.MODE_1);
    pref.ţ(LibraryPreference.MODE_2);
    pref2.Ŝ(EventPreference.EVENT_FIELD_1);
    pref2.ţ(EventPreference.EVENT_FIELD_2);
    pref3.ŧ(ContactPreference.CONTACT_FIELD_1);
    try {
      pref3.addViewField(ContactPreference.CONTACT_FIELD_2);
      pref3.addViewField(ContactPreference.CONTACT_FIELD_3);
      pref3.addViewField(ContactPreference.CONTACT_FIELD_4);
      pref3.addViewField(ContactPreference.CONTACT_FIELD_0);
    } catch (lb e) {
      System.err.println(e);
    }

    while (!pref3.isViewExhausted()) {
      try {
        System.out.println("Contact View:" + pref3.Ť());
      } catch (lb e) {
        System.err.println(e);
      }
    }
  }

}
