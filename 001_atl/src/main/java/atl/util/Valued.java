/*
 * Lets an implementing class expose a single int value through a getter and setter, with -1 and
 * its text form marking an unset value.
 */
package atl.util;

//----------------------------------------------------------------------
public interface Valued {
    public static final int VALUE_UNSET = -1;
    public static final String VALUE_UNSET_TEXT = "-1";

    //----------------------------------------------------------------------
    public int ƍ(); 

    //----------------------------------------------------------------------
    public void Ǝ(int v);
}
