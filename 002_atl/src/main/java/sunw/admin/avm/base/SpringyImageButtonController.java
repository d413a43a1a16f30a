/*
 * A jk subclass that registers itself with its ImageButton through ण. On mouse down and up it sets
 * ম()'s state to Shadow.ण or Shadow.थ.
 */
package sunw.admin.avm.base;

import java.awt.Event;

public class SpringyImageButtonController extends jk {
    // Constructors ...................................................

    public SpringyImageButtonController(ImageButton b) {
        super(b);
	b.ण(this);
    }

    // mouseDown ......................................................

    public boolean _̊(Event e, int x, int y) {
        ম().थ(Shadow.ण);
        return false;
    }

    // mouseUp ........................................................

    public boolean _̉(Event e, int x, int y) {
        ম().थ(Shadow.थ);
        return false;
    }

    // mouseDrag ......................................................

    public boolean _̋(Event e, int x, int y) {
        // During a drag the state changes only on a transition. It moves from any other state to थ
        // when ম().त(x, y) is false, and from थ to ण when it is true.
        if (ম().ध() != Shadow.थ) {
	    if (!(ম().त(x, y))) {
	        ম().थ(Shadow.थ);
	    }
	} else {
	    if (ম().त(x, y)) ম().थ(Shadow.ण);
	}
        return false;
    }

    // get Version

    public String getVersion () {
	return "@(#)SpringyImageButtonController.java 1.7 96/10/02 SMI";
    }
}
