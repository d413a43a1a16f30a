package atl.client.gui;

import java.util.Vector;

import sunw.admin.avm.base.jj;

//
//	The RemovableVectorList extends the jj class and adds
//	the ability to remove elements from the list and have the
//	list repainted appropriately.
//
public class RemovableVectorList extends jj
{
	// This constructor uses its arguments to pass elements
	// of the list up to the parent class.
	public RemovableVectorList(Vector args[])
	{ super(args); }
	
	// This method is used to remove the specified element
	// from the list of elements in this RemovableVectorList.
	public synchronized void ڔ(int idx)
	{
		// idx must be within the list, or removeElementAt throws before ଝ runs. Removal and ଝ
		// happen together under this object's lock.
		data.removeElementAt(idx);
		ଝ();
	}
}
