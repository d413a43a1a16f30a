/*
 * Declares the event-list preference, a Preference whose sort and view fields take the
 * EVENT_FIELD_ values; μ and λ stream only the base class fields.
 */
package atl.server.service.user;

import atl.util.be;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class EventPref extends Preference {


   public static final int EVENT_FIELD_0 = 0;
   public static final int EVENT_FIELD_1 = 1;
   public static final int EVENT_FIELD_2 = 2;
   public static final int EVENT_FIELD_3 = 3;
   public static final int EVENT_FIELD_4 = 4;


   /**
    * Sort 0 and a single view field 0; UserService replaces both when it builds defaults for a new
    * user.
    */
   EventPref() {

      super (0, 0);
   }


   public void μ( DataInputStream dis, int version ) throws IOException {

      be.ϋ( "In EventPref readObject" );
      super.μ( dis, version );
   }


   public void λ( DataOutputStream dos, int version ) throws IOException {

      be.ϋ( "In EventPref writeObject" );
      super.λ( dos, version );
   }

}
