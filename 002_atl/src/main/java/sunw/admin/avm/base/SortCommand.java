package sunw.admin.avm.base;

/**
 * The standard "Sort..." command for content managers, the companion of
 * the "Filter..." (cc), "Display..." (mg) and "Properties..." (xg) commands.
 * Written for this build from its callers.
 */
public class SortCommand implements NamedValue {

    public String ٿ() {
	return "Sort...";
    }

    public String پ() {
	return "Sort...";
    }

    public void ڀ(Object target) {
	if (target instanceof gb)
	    ((gb) target).ń();
    }
}
