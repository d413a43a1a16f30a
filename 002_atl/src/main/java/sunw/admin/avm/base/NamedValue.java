/*
 * Declares ڀ, taking an Object value, and ٿ and پ, each returning a String.
 */
package sunw.admin.avm.base;

public interface NamedValue {
public void				ڀ(Object value);
public String				ٿ();
public String				پ();
}
