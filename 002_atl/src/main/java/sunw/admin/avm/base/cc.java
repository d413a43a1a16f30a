package sunw.admin.avm.base;

/**
 * A trivial implementation of the pi interface that
 * returns the label for the filter menu item.
 *
 */
public class cc implements NamedValue {

    public String ٿ() {
	return "Filter...";
    }

    public String پ() {
	return "Filter...";
    }

    /**
     * Only gb targets act, by calling Ň; anything else is ignored.
     */
    public void ڀ (Object target) {
	if (target instanceof gb) {
	    gb cm = (gb)target;

	    cm.Ň();
	}
    }
}
