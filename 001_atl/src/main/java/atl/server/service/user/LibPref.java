/*
 * Library preference that adds a view mode to the base Preference data. The mode is one of
 * MODE_ZERO, MODE_ONE or MODE_TWO, read through getMode or the isMode tests. It is streamed as one
 * int after the base fields, so μ and λ must keep the same order.
 */
package atl.server.service.user;

import atl.util.be;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class LibPref extends Preference {


   // view mode types
   public static final int MODE_ZERO = 0;
   public static final int MODE_ONE  = 1;
   public static final int MODE_TWO   = 2;


   // library field selectors 
   public static final int VIEW_FIELD_0 = 0;
   public static final int VIEW_FIELD_1 = 1;
   public static final int VIEW_FIELD_2 = 2;
   public static final int VIEW_FIELD_3 = 3;
   public static final int VIEW_FIELD_4 = 4;
   public static final int VIEW_FIELD_5 = 5;
   public static final int VIEW_FIELD_6 = 6;
   public static final int VIEW_FIELD_7 = 7;


   private int             mode;                                       // one of the MODE_ constants


   /**
    * Defaults to sort 0, a single view field 0 and MODE_ZERO; a later stream read overwrites the
    * mode.
    */
   LibPref() {

      super (0, 0);
      setMode( LibPref.MODE_ZERO);
   }


   public void μ( DataInputStream dis, int version ) throws IOException {

      be.ϋ( "In LibPref readObject" );
      super.μ( dis, version );
      // Read after the base fields because λ writes the mode last; changing either order breaks
      // data already stored.
      mode = dis.readInt();
   }


   public void λ( DataOutputStream dos, int version ) throws IOException {

      be.ϋ( "In LibPref writeObject" );
      super.λ( dos, version );
      dos.writeInt( mode );
   }


   /**
    * Any int is stored unchecked; a value outside the MODE_ constants makes all three isMode tests
    * return false.
    */
   public void setMode( int mode) {

      this.mode = mode;
   }


   public int getMode() {

      return mode;
   }


   public boolean isModeTwo() {

      if( mode == MODE_TWO) {
         return true;
      }
      else {
         return false;
      }
   }


   public boolean isModeOne() {

      if( mode == MODE_ONE) {
         return true;
      }
      else {
         return false;
      }
   }


   public boolean isModeZero() {

      if( mode == MODE_ZERO) {
         return true;
      }
      else {
         return false;
      }
   }
}
