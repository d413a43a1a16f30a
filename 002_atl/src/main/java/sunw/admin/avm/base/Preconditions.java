/*
 * Static argument checks that throw IllegalArgumentException. Қ and қ throw when a condition is
 * false, and Ҙ and checkNotNull throw when an object is null; the two-argument forms use the
 * caller's message.
 */
package sunw.admin.avm.base;

class Preconditions {

    private Preconditions()
    {
    }

    public static void Қ(boolean b)
    {
	if (!b)
	    throw new IllegalArgumentException("boolean expression false");
    }

    public static void Ҙ(Object o)
    {
	if (o == null)
	    throw new IllegalArgumentException("null argument");
    }

    public static void қ(boolean b, String s)
    {
	if (!b)
	    throw new IllegalArgumentException(s);
    }

    public static void checkNotNull(Object o, String s)
    {
	if (o == null)
	    throw new IllegalArgumentException(s);
    }
}
