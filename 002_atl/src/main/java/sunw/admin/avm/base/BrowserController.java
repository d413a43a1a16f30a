/*
 * Routes mouse presses from a Browser to the view under the pointer; the constructor hands itself
 * to the browser through ҽ, and the other handlers report events as unhandled.
 */
package sunw.admin.avm.base;

import java.awt.Event;

public class BrowserController implements MouseController {

	private static final String	VERSION_ID = "@(#)BrowserController.java 1.3 96/10/10 SMI";
	private Browser			browser;

public					BrowserController(Browser browser) {
							this.browser = browser;
							browser.ҽ(this);
	}
protected Browser		getBrowser() {
							return browser;
	}
/**
 * Double clicks return handleDoubleClick's result and never reach the hit view; other presses go
 * to the view found at x,y, and true means a view was there.
 */
public boolean				_̊(Event event, int x, int y) {
							zg			view = getBrowser().Ӏ().___12(x, y);

							if (event.clickCount == 2)
								return handleDoubleClick(event, x, y);
							if (view != null)
								view.Չ(event, x, y);
							if (view == null)
								return false;
							return true;
	}
public boolean				_̋(Event event, int x, int y) {
							return false;
	}
public boolean				_̉(Event evt, int x, int y) {
							return false;
	}
public boolean				handleDoubleClick(Event event, int x, int y) {
							return false;
	}
}
