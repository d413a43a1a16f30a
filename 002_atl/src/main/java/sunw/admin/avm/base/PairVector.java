/*
 * Maps keys to ordered lists of values. Each element is an inner PairVector with the key at index
 * 0 and its values after it, and keys are found by a linear scan.
 */
package sunw.admin.avm.base;

import java.util.Vector;

class PairVector extends Vector {

    Object Ĺ(Object key) {
	PairVector entry = entryFor(key);
	return (entry == null) ? null : entry.elementAt(1);
    }

    private PairVector entryFor(Object key) {
	for (int i = 0, total = size(); i < total; i++) {
	    if ((((PairVector)elementAt(i)).elementAt(0) == key)
		|| ((PairVector)elementAt(i)).elementAt(0).equals(key)) {
		return (PairVector)elementAt(i);
	    }
	}
	return null;
    }

    void ĸ(Object key, Object value, int pos) {
	PairVector temp;
	if ((temp = entryFor(key)) != null) {
	    if (pos < 0)
		temp.addElement(value);
	    else
		temp.insertElementAt(value, pos + 1);
	} else {
	    temp = new PairVector();
	    temp.addElement(key);
	    temp.addElement(value);
	    if (pos < 0)
		addElement(temp);
	    else
		insertElementAt(temp, pos);
	}
    }
}
