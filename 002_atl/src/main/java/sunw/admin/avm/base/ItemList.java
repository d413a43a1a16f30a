package sunw.admin.avm.base;

import java.util.Enumeration;

/**
 * Defines an interface that combines linked list functionality with that of 
 * the avm ItemList.
 */

public interface ItemList extends jl {

	public abstract int ב();
	public abstract jl ד();
	public abstract jl א();
	public abstract boolean ו();
	public abstract int כ(jl item);
	public abstract jl ט(int index);
	public abstract boolean ל(jl item);
	public abstract void ה(jl item);

	/**
	 * An index out of range may throw ArrayIndexOutOfBoundsException.
	 */
	public abstract void ך(jl item, int index) throws ArrayIndexOutOfBoundsException;
	public abstract boolean ג(jl item);
	public abstract void ז();

	public Enumeration י();
	public abstract void ח();

}
