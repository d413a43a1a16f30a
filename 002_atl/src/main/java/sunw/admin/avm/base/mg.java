/*
 * NamedValue showing "Display..." in both text methods; ڀ calls Ņ() only on gb models.
 */
package sunw.admin.avm.base;

public class mg implements NamedValue {

	public mg() {
	}

	@Override
	public String ٿ() {
		return "Display...";
	}

	@Override
	public String پ() {
		return "Display...";
	}

	@Override
	public void ڀ(Object model) {
		if (model instanceof gb) {
			((gb) model).Ņ();
		}
	}

}
