package sunw.admin.avm.base;

import java.awt.Event;

/**
 * A mouse controller a component hands its mouse events to
 * (ImageButtonController, BrowserController).
 * Written for this build from its callers.
 */
public interface MouseController {

    boolean _̊(Event event, int x, int y);	// mouse down
    boolean _̉(Event event, int x, int y);	// mouse up
    boolean _̋(Event event, int x, int y);	// mouse drag
}
