package sunw.admin.avm.base;

import java.util.Enumeration;

/**
 * Defines an interface that combines linked list functionality with that of 
 * the avm ItemList.
 */

public interface ItemList extends jl {

	public abstract int size();
	public abstract jl firstElement();
	public abstract jl lastElement();
	public abstract boolean isEmpty();
	public abstract int indexOf(jl item);
	public abstract jl elementAt(int index);
	public abstract boolean contains(jl item);
	public abstract void addElement(jl item);

	public abstract void insertElementAt(jl item, int index) throws ArrayIndexOutOfBoundsException;
	public abstract boolean removeElement(jl item);
	public abstract void removeAllElements();

	public Enumeration elements();
	public abstract void trimToSize();

}
