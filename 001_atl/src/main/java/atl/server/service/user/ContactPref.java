/*
 * Declares the contact-list preference, a Preference whose sort and view fields take the
 * CONTACT_FIELD_ values; μ and λ stream only the base class fields, adding no data of their own.
 */
package atl.server.service.user;

import atl.util.be;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class ContactPref extends Preference {

   public static final int CONTACT_FIELD_0 = 0;
   public static final int CONTACT_FIELD_1 = 1;
   public static final int CONTACT_FIELD_2 = 2;
   public static final int CONTACT_FIELD_3 = 3;
   public static final int CONTACT_FIELD_4 = 4;


   /**
    * Starts with sort 0 and one view field 0, so the view count is 1.
    */
   ContactPref() {
      super (0, 0);
   }


   public void μ( DataInputStream dis, int version ) throws IOException {

      be.ϋ( "In ContactPref readObject" );
      super.μ( dis, version );
   }


   public void λ( DataOutputStream dos, int version ) throws IOException {

      be.ϋ( "In ContactPref writeObject" );
      super.λ( dos, version );
   }


}
