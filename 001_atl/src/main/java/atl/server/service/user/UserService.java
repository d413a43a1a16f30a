/*
 * Answers user-preference requests: O picks retrieve or update from the request's method string.
 * Each path builds a fresh ob in M, marks it with the method and SERVICE_NAME, and passes it with
 * in.ż to M. retrieve looks up the UserPref keyed by the requested id; when the lookup throws
 * DatabaseException it builds and stores a default set before replying. update writes the UserPref
 * carried in the request and echoes it back.
 */
package atl.server.service.user;

import atl.comm.RequestMonitor;
import atl.comm.ob;
import atl.db.KeyRecord;
import atl.db.DatabaseException;
import atl.server.service.Service;
import atl.util.be;

//
// UserService
//
// Handles retrieve and update requests for the user preferences.
//

public class UserService extends Service implements UserServiceConstants {

   public void O( RequestMonitor in ) {


      // Compared with equals, so a null method string throws NullPointerException here.
      String method = in.ź;

      if( method.equals( RETRIEVE_METHOD)) {
         retrieve(in);
      }
      else if( method.equals( UPDATE_METHOD)) {
         update( in);
      }
      else {
         // Unknown methods still get a reply, built from the unrecognised method name,
         // SERVICE_NAME and an error message.
         M = new ob();

         M.Ľ( method);
         M.Ķ( SERVICE_NAME);
         M.Ń( "ERROR: Unknown method in UserService class");
         M.ķ();

         // send reply back to client
         M( in.ż, M);
      }
   }


   public void  N () {
       
      super.N ();
   }


   void m () {
   }


   //
   // retrieve - get user preferences for current user; create it if missing
   //
   private void retrieve( RequestMonitor in) {

      UserPref  user = new UserPref( (String) in.Ź);
      be.ϋ("Got in retrieve");

      M = new ob();

      M.Ľ( RETRIEVE_METHOD);
      M.Ķ( SERVICE_NAME);

      // The key is the UserPref class name, -1 and the requested id from in.Ź; the same id names
      // the default object if the lookup fails.
      KeyRecord query = new KeyRecord( user.getClass().getName(), -1,
                         (String) in.Ź);

      try {
         user = (UserPref)K.Ā( query);       // get user pref obj for user
         // A null result is answered as an error and nothing is created; only a DatabaseException
         // leads to the defaults below.
         if( user == null) {
            be.ϋ( "Db returned null UserPref from db");
            M.Ń( "DB retrieve returned null");
            M.ķ();
            M( in.ż, M);
            return;
         }
      } catch ( DatabaseException dbe ) {               // if can't get it; make default
         be.ϋ( "Cannot retrieve entry for objectId: " +
         (String) in.Ź);

         // Defaults for a user with no stored entry: library in MODE_TWO sorted on field 0 with
         // view fields 0, 1, 4, 2; events sorted on field 2 with view 0, 1, 2, 3; contacts sorted
         // on field 0 with view 0, 1, 2.
         LibPref   libPref;
         Preference   eventPref, contactPref;
         user = new UserPref( (String)in.Ź);

         libPref = user.getLibPref();
         libPref.setMode( LibPref.MODE_TWO);
         libPref.setSort( LibPref.VIEW_FIELD_0);
         libPref.setDirection( LibPref.ORDER_FIRST);
         libPref.setView( LibPref.VIEW_FIELD_0);

         // setView resets the count to 1 and each add appends; PrefException comes only past eight
         // fields, which three adds cannot reach.
         try {
            libPref.addViewField( LibPref.VIEW_FIELD_1);
            libPref.addViewField( LibPref.VIEW_FIELD_4);
            libPref.addViewField( LibPref.VIEW_FIELD_2);
         }
         catch( PrefException e) {
            be.ϋ( "Exception: " +  e);
         }

         eventPref = user.getEventPref();
         eventPref.setSort( EventPref.EVENT_FIELD_2);
         // Direction reuses the ORDER_ constants from Preference, here ORDER_SECOND (1).
         eventPref.setDirection( EventPref.ORDER_SECOND);
         eventPref.setView( EventPref.EVENT_FIELD_0);

         try {
            eventPref.addViewField( EventPref.EVENT_FIELD_1);
            eventPref.addViewField( EventPref.EVENT_FIELD_2);
            eventPref.addViewField( EventPref.EVENT_FIELD_3);
         }
         catch( PrefException e) {
            be.ϋ( "Exception: " +  e);
         }

         contactPref = user.getContactPref();
         contactPref.setSort( ContactPref.CONTACT_FIELD_0);
         contactPref.setDirection( ContactPref.ORDER_FIRST);
         contactPref.setView( ContactPref.CONTACT_FIELD_0);

         try {
            contactPref.addViewField( ContactPref.CONTACT_FIELD_1);
            contactPref.addViewField( ContactPref.CONTACT_FIELD_2);
         }
         catch( PrefException e) {
            be.ϋ( "Exception: " +  e);
         }

         // put user in db
         try {
            // If storing the default fails, the client gets an error reply instead of the unsaved
            // defaults.
            K.Ć( user);
         } catch( DatabaseException f) {
            be.ϋ("Cannot create entry " + f);
            M.Ń("Cannot create entry; exception: " + f);
            M.ķ();
            M( in.ż, M);

            return;
         }
      }

      // Reached after a successful lookup or a stored default; the reply carries that UserPref.
      M.Ł();
      M.Ŀ( user);
      M( in.ż, M);                       // send results back to client
   }


   //
   // update - update contents
   //
   private void update( RequestMonitor in) {

      UserPref  user = null;

      M = new ob();

      M.Ķ( SERVICE_NAME);
      M.Ľ( UPDATE_METHOD);

      // Each outcome ends in exactly one reply: missing request data, missing UserPref, or the
      // update result; only a DatabaseException replies early and returns.
      if( in.ž != null) {

         // The payload is cast to mb, so any other type throws ClassCastException; getPreference
         // supplies the UserPref to write.
         user = ((mb) in.ž).getPreference();
         if( user != null) {
            try {
               K.ą( user);
            }
            catch ( DatabaseException f ) {
               be.ϋ( "Cannot update entry " + f);
               M.Ń( "Cannot update entry; exception: " + f);
               M.ķ();
               M( in.ż, M);
               return;
            }

            // On success the updated object is echoed back in the reply.
            M.Ł();
            M.Ŀ( user);
         }
         else {
            M.Ń( "No user pref object in user request");
            M.ķ();
         }
      }
      else {
         M.Ń( "No user request received");
         M.ķ();
      }

      M( in.ż, M);
   }
}
