package atl.server.service.user;

//
// PrefException
//
// Holds exception information and associates with Preference class.
//

public class PrefException extends Exception {

   private String message;


   /**
    * The text is kept here rather than passed to Exception, so only toString shows it.
    */
   PrefException( String mes) {
      message = mes;
   }


   public String toString() {
      return "PrefException[" + message + "]";
   }
}
