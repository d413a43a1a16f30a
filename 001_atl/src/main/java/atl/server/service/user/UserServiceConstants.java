package atl.server.service.user;

//
// interface UserServiceConstants
//
//   Constants for the user service
//

public interface UserServiceConstants {

   // service name for the user service
   public static final String SERVICE_NAME = "user.UserService";
   
   // user pref services provided
   public static final String RETRIEVE_METHOD = "retrieve";
   /**
    * O compares these with equals, so request text must match exactly.
    */
   public static final String UPDATE_METHOD = "update";
}
