package sunw.admin.avm.base;

import java.awt.Event;

public class ml extends jk {
    // Constructors ...................................................

    public ml(wj b) {
        super(b);
	b.ण(this);
    }

    // mouseDown ......................................................

    public boolean _̊(Event e, int x, int y) {
        ম().थ(gh.ण);
        return false;
    }

    // mouseUp ........................................................

    public boolean _̉(Event e, int x, int y) {
        ম().थ(gh.थ);
        return false;
    }

    // mouseDrag ......................................................

    public boolean _̋(Event e, int x, int y) {
        if (ম().ध() != gh.थ) {
	    if (!(ম().त(x, y))) {
	        ম().थ(gh.थ);
	    }
	} else {
	    if (ম().त(x, y)) ম().थ(gh.ण);
	}
        return false;
    }

    // get Version

    public String getVersion () {
	return "@(#)SpringyImageButtonController.java 1.7 96/10/02 SMI";
    }
}
