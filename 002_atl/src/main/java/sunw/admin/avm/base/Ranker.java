package sunw.admin.avm.base;

// Ranker
//
//    This interface needs to be implemented in any generic object that
//	 has assigned to it a comparable value which defines its position
//	 in a generic routine to sort it.
//
//	Note: We do not have to assume anything about the values
//		of the range (e.g.,, the order of the Ranker uses almost
//		universally a partial ordering, but this does not need
//		to be the case).
//
public interface Ranker {

   /**
    * Returns the value a sort routine compares to place this object. No ordering among the values
    * is assumed.
    */
   public abstract int ___54(Object o);
}
