package sunw.admin.avm.base;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;

class vc extends InsetPanel {
	public Dimension preferredSize() {
		Dimension size = new Dimension(0, 0);
		Component scrollableFrame = getParent();

		if (scrollableFrame!= null)
			size.width = scrollableFrame.getParent().size().width;

		getLayout().layoutContainer(this);

		Insets insets = insets();
		int    pHeight = insets.top;
		int    count = countComponents();

		for (int i = 0; i < count; i++) {
			Component comp = getComponent(i);

			pHeight = Math.max(pHeight,
				(comp.location().y + comp.size().height));
		}

		size.height = pHeight + insets.bottom;

		return size;
	}
}
