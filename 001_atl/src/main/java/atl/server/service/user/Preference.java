package atl.server.service.user;

import atl.util.be;
import atl.util.StreamPersistable;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Stream form is six ints, the array length, then every array slot: 6 + 1 + 8 = 15 ints, 60 bytes,
 * whatever viewCount is.
 */
public abstract class Preference implements StreamPersistable {

   public static final int ORDER_FIRST  = 0;
   public static final int ORDER_SECOND = 1;
   public static final int ORDER_NONE   = -1;

   /**
    * The constructor sets sort, but grouping stays ORDER_NONE (-1) until setGrouping.
    */
   private int             sort        = ORDER_NONE;       // for sorting primary list
   private int             grouping    = ORDER_NONE;
   private int             direction;                      // sort direction
   private int             filter;                            // filtering
   private int             viewCount;                      // number of fields to display
   private int             viewIndex;                      // index into view array
   private static final int
                           MAX_VIEW_FIELDS = 8;          // maximum number of fields to display
   private int             view[] = new int[MAX_VIEW_FIELDS];


   /**
    * Leaves the cursor at 0, unlike setView, so nextViewField returns view[0] first.
    */
   Preference( int sort, int viewField) {

      viewIndex = 0;
      this.sort = sort;
      direction = 0;
      view[viewIndex] = viewField;
      viewCount = 1;
   }


   public int getSort() {

      return sort;
   }


   public int getDirection() {

      return direction;
   }


   public int getGrouping() {

      return grouping;
   }


   public int getFilter() {

      return filter;
   }


   public void setSort( int i) {

      sort = i;
   }


   public void setDirection( int i) {

      direction = i;
   }


   public void setGrouping( int i) {

      grouping = i;
   }


   public void setFilter( int i) {

      filter = i;
   }


   //
   // firstViewField - start off iteration through view fields and return the
   // first view field
   //
   public int firstViewField () {

      // Restarts the cursor, so any caller, UserPref.toString included, moves a walk already in
      // progress.
      viewIndex = 0;
      int ret = view[viewIndex];
      ++viewIndex;


      return ret;
   }


   //
   // nextViewField - return the next view fields; must be called after first 
   // field is read
   //
   public int nextViewField() throws PrefException {

      // Valid once firstViewField has run; with viewCount 3 it yields view[1], view[2], then
      // throws.
      if( viewIndex < viewCount) {
         int ret = view[viewIndex];
         ++viewIndex;

         return ret;
      }
      else {
         String message = "Reference made beyond number of defined view fields";
         throw new PrefException( message);
      }
   }


   //
   // isViewEnd - return true if beyond the view array
   //
   public boolean isViewEnd () {

      if( viewIndex < viewCount) {
         return false;
      }
      else {
         return true;
      }
   }


   //
   // getViewCount - return how many view fields exist in view
   //
   public int getViewCount() {

      return viewCount;
   }


   //
   // setView - replace everything in list with field
   //
   public void setView( int field) {

      // Old slots past index 0 keep their values but fall outside viewCount.
      viewIndex = 0;
      view[viewIndex] = field;
      ++viewIndex;
      viewCount = 1;
   }

  

   //
   // addViewField - add a field to the end of view
   //
   public void addViewField( int field) throws PrefException {

      // Appends at viewCount and moves the cursor to the end, so isViewEnd is true right after.
      if( viewCount < MAX_VIEW_FIELDS) {
         view[viewCount] = field;
         ++viewCount;
         viewIndex = viewCount;
      }
      else {
         String message = "Attempt to set more than the allowed view fields";
         throw new PrefException( message);
      }
   }

   
   //
   // isViewFull - return true if beyond max of view array
   //
   public boolean isViewFull () {

      if( viewIndex < MAX_VIEW_FIELDS) {
         return false;
      }
      else {
         return true;
      }
   }


   //
   // read persistent object data
   //
   public void μ( DataInputStream dis, int version ) throws IOException {

      be.ϋ( "In Preference readObject" );
      sort    = dis.readInt();
      direction  = dis.readInt();
      grouping = dis.readInt();
      filter     = dis.readInt();
      // Must read in exactly the order λ writes; viewIndex is restored too, so a walk resumes
      // where it was saved.
      viewCount = dis.readInt();
      viewIndex = dis.readInt();

      // The count is taken from the stream; λ always writes 8.
      int numViews = dis.readInt();
      for( int i = 0; i < numViews ; i++) {
         view[i] = dis.readInt();
      }
   }


   public void λ( DataOutputStream dos, int version ) throws IOException {

      be.ϋ( "In Preference writeObject" );

      dos.writeInt(  sort  );
      dos.writeInt(  direction );
      dos.writeInt( grouping );
      dos.writeInt( filter );
      dos.writeInt( viewCount );
      dos.writeInt( viewIndex );

      // Writes all eight slots, including unused ones past viewCount.
      dos.writeInt( view.length );
      for( int i = 0; i < view.length ; i++) {
         dos.writeInt( view[i]);
      }
   }
}
