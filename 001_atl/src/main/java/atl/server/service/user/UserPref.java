/*
 * Holds one named user's preferences as a database object: a library, event and contact
 * Preference, created fresh in each constructor and returned by reference so callers edit them in
 * place. μ and λ stream the superclass data, then the name as UTF, then the library, event and
 * contact parts in that fixed order, which reads and writes must share. toString and main both
 * move the view iteration cursor held inside each Preference.
 */
package atl.server.service.user;

import atl.db.DbObject;
import atl.util.be;
import atl.util.Valued;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class UserPref extends DbObject implements Valued {

   private String              name;
   private static final int    LIMIT = 64;
   LibPref                     libPref;
   EventPref                   eventPref;
   ContactPref                 contactPref;


   /**
    * Leaves name unset and passes nothing to the superclass, unlike the named constructor.
    */
   public UserPref() {

      libPref     = new LibPref();
      eventPref   = new EventPref();
      contactPref = new ContactPref();
   }


   public UserPref( String name ) {

      super (name);
      this.name = name;
      libPref     = new LibPref();
      eventPref   = new EventPref();
      contactPref = new ContactPref();
   }


   /**
    * Returns the index key of the object the superclass returns from Ƥ.
    */
   public int ƍ() {

      return super.Ƥ().getIndexKey();
   }


   /**
    * Ignores its argument.
    */
   public void Ǝ( int i ) {
   }


   public String getName() {

      return name;
   }


   public LibPref getLibPref() {

      return libPref;
   }


   public EventPref getEventPref() {

      return eventPref;
   }


   public ContactPref getContactPref() {

      return contactPref;
   }


   public void μ( DataInputStream dis, int version ) throws IOException {

      be.ϋ( "In UserPref readObject" );
      super.μ( dis, version );
      // The name precedes the three preference blocks, matching the order λ writes them.
      name = dis.readUTF();
      libPref.μ( dis, version );
      eventPref.μ( dis, version );
      contactPref.μ( dis, version );
   }


   public void λ( DataOutputStream dos, int version ) throws IOException {

      be.ϋ( "In UserPref writeObject" );
      super.λ( dos, version );
      dos.writeUTF( name );
      libPref.λ( dos, version );
      eventPref.λ( dos, version );
      contactPref.λ( dos, version );
   }


   public String toString() {

      String ret = new String();

      ret += "\nname = " + name + "\n";
      ret += "Primary Library Sort = " + libPref.getSort() + "\n";
      // firstViewField also sets each preference's iteration cursor to 1, so printing changes
      // where a later nextViewField starts.
      ret += "Primary Library View = " + libPref.firstViewField() + "\n";
      ret += "Primary Event Sort = " + eventPref.getSort() + "\n";
      ret += "Primary Event View = " + eventPref.firstViewField() + "\n";
      ret += "Primary Contact Sort = " + contactPref.getSort() + "\n";
      ret += "Primary Contact View = " + contactPref.firstViewField() + "\n";

      return ret;
   }



   // TEST: check main method
   static public void main( String args[] ) {
 
      Preference prefs;
      UserPref  user = new UserPref ("mary");

      prefs = user.getLibPref();
      prefs.setSort( LibPref.VIEW_FIELD_1);
      prefs.setGrouping( LibPref.VIEW_FIELD_2);
      prefs = user.getEventPref();
      prefs.setSort( EventPref.EVENT_FIELD_1);
      prefs.setGrouping( EventPref.EVENT_FIELD_2);
      prefs = user.getContactPref();
      prefs.setView( ContactPref.CONTACT_FIELD_1);
      try {
         prefs.addViewField( ContactPref.CONTACT_FIELD_2);
         prefs.addViewField( ContactPref.CONTACT_FIELD_3);
         prefs.addViewField( ContactPref.CONTACT_FIELD_4);
         prefs.addViewField( ContactPref.CONTACT_FIELD_0);
      }
      catch( PrefException e) {
         System.err.println( e);
      }

      // addViewField leaves viewIndex equal to viewCount, so after the four adds both are 5;
      // isViewEnd is true on the first pass and the loop exits before printing.
      for (;;) {
         try {
            if( prefs.isViewEnd()) {
               break;
            }
            System.out.println( "Contact View:" + prefs.nextViewField());
         }
         catch( PrefException e) {
            System.err.println( e);
         }
      }
   }

}
