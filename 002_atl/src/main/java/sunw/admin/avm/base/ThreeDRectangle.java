package sunw.admin.avm.base;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

/**
 * Paints a 3-D bevel (inset for Shadow.ण, raised otherwise) of a given
 * thickness around a rectangle of a component; not itself a component.
 * Written for this build from its callers (ImageButton, Scroller, Header).
 */
public class ThreeDRectangle {

    private Component component;
    private int x, y, width, height;
    private Shadow style = Shadow.थ;
    private int thickness = 2;

    public ThreeDRectangle(Component component) {
	this(component, 0, 0, 0, 0, Shadow.थ, 2);
    }

    public ThreeDRectangle(Component component, int x, int y, int width, int height,
	      Shadow style, int thickness) {
	this.component = component;
	this.x = x;
	this.y = y;
	this.width = width;
	this.height = height;
	this.style = style;
	this.thickness = thickness;
    }

    public void _ֶ(int thickness) {
	this.thickness = thickness;
    }

    public Shadow _ַ() {
	return style;
    }

    public void ___38(Shadow style) {
	this.style = style;
	___36();
    }

    public void resize(int width, int height) {
	this.width = width;
	this.height = height;
    }

    /**
     * Clears the inside of the bevel.
     */
    public void _ֿ() {
	Graphics g = component.getGraphics();
	if (g == null)
	    return;
	g.setColor(component.getBackground());
	g.fillRect(x + thickness, y + thickness,
		   width - 2 * thickness, height - 2 * thickness);
	g.dispose();
    }

    /**
     * Paints the bevel.
     */
    public void ___36() {
	Graphics g = component.getGraphics();
	if (g == null)
	    return;
	int w = width > 0 ? width : component.size().width;
	int h = height > 0 ? height : component.size().height;
	Color bg = component.getBackground();
	if (bg == null)
	    bg = Color.lightGray;
	Color light = bg.brighter(), dark = bg.darker();
	for (int i = 0; i < thickness; i++) {
	    g.setColor(style == Shadow.ण ? dark : light);
	    g.drawLine(x + i, y + i, x + w - i - 1, y + i);
	    g.drawLine(x + i, y + i, x + i, y + h - i - 1);
	    g.setColor(style == Shadow.ण ? light : dark);
	    g.drawLine(x + i, y + h - i - 1, x + w - i - 1, y + h - i - 1);
	    g.drawLine(x + w - i - 1, y + i, x + w - i - 1, y + h - i - 1);
	}
	g.dispose();
    }
}
