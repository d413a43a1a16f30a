package sunw.admin.avm.base;

public class mg implements pi {

	public mg() {
	}

	@Override
	public String getLabel() {
		return "Display...";
	}

	@Override
	public String getTooltip() {
		return "Display...";
	}

	@Override
	public void invoke(Object model) {
		if (model instanceof gb) {
			((gb) model).Ņ();
		}
	}

}
