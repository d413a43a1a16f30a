package sunw.admin.avm.base;

import java.util.Vector;

class ab extends Vector {

    Object Ĺ(Object key) {
	for (int i = 0, total = size(); i < total; i++) {
	    if ((((ab)elementAt(i)).elementAt(0) == key)
		|| ((ab)elementAt(i)).elementAt(0).equals(key)) {
		return ((ab)elementAt(i)).elementAt(1);
	    }
	}
	return null;
    }

    private ab entryFor(Object key) {
	for (int i = 0, total = size(); i < total; i++) {
	    if ((((ab)elementAt(i)).elementAt(0) == key)
		|| ((ab)elementAt(i)).elementAt(0).equals(key)) {
		return (ab)elementAt(i);
	    }
	}
	return null;
    }

    void ĸ(Object key, Object value, int pos) {
	ab temp;
	if ((temp = entryFor(key)) != null) {
	    if (pos < 0)
		temp.addElement(value);
	    else
		temp.insertElementAt(value, pos + 1);
	} else {
	    temp = new ab();
	    temp.addElement(key);
	    temp.addElement(value);
	    if (pos < 0)
		addElement(temp);
	    else
		insertElementAt(temp, pos);
	}
    }
}
