package atl.server.service.user;

import atl.util.be;
import atl.util.Valued;
import atl.util.StreamPersistable;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

//
// UserRequest
//
// Associates User Preference object with a request.
//


public class mb implements StreamPersistable, Valued {

   UserPref preference;

   // request types
   public static final String RETRIEVE = "retrieve";
   public static final String UPDATE = "update";


   // request type identifier; specifies the request being made
   private String      requestType;


   public mb() {
      requestType = "";

      initPreference();
   }


   //
   // initPreference - create an empty preference object
   //
   public void initPreference() {

      preference = new UserPref();
   }


   public void setRequestType( String i) {
      requestType = i;
   }


   public String getRequestType() {
      return requestType;
   }


   public void setPreference( UserPref p) {

      preference = p;
   }


   public UserPref getPreference() {

      return preference;
   }


   public String toString() {

      String ret = new String();

      ret += "REQUEST TYPE: " + requestType + "\n";
      ret += "USER PREFERENCE :\n";
      ret += preference.toString();

      return ret;
   }


   //
   // Database support
   //
   public int ƍ() {
      return preference.ƍ();
   }


   public void Ǝ( int i ) {
      preference.Ǝ(i);
   }


   public void μ( DataInputStream dis, int version ) throws IOException {

      be.ϋ( "In UserRequest readObject" );
      initPreference();
      preference.μ( dis, version );
   }


   public void λ( DataOutputStream dos, int version ) throws IOException {
      preference.λ( dos, version );
   }
}
