/*
 * A Canvas that draws one title string over a filled background, sized to the text plus padding
 * using the font's metrics.
 */
package sunw.admin.avm.base;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

class TitleBar extends Canvas
{
	private static final String VERSION =
		"@(#)TitleBar.java 1.7 96/10/02 SMI";

	private String title;
	private int ascent;
	private int horizontalPadding = 5;
	private int verticalPadding = 1;
	private Font font = Context.ٹ("labelFont");

	public TitleBar(String t)
	{
		FontMetrics fm = getToolkit().getFontMetrics(font);

		title = t;
		if (fm != null) {
			ascent = fm.getAscent();
			// For example, a title 60 px wide in a font 14 px high gives 70 by 16: 5 px each side,
			// 1 px above and below, with the baseline at ascent plus 1.
			resize(fm.stringWidth(t) + (2 * horizontalPadding),
			    fm.getHeight() + (2 * verticalPadding));
		} else
			resize(50, 20);
		setBackground(Context.ٶ("titleBackground"));
		setForeground(Context.ٶ("titleForeground"));
	}

	public void paint(Graphics g)
	{
		Dimension dim = size();

		g.setColor(getBackground());
		g.fillRect(0, 0, dim.width, dim.height);
		g.setColor(getForeground());
		g.setFont(font);
		g.drawString(title, horizontalPadding, ascent + verticalPadding);
	}

	/**
	 * paint fills the whole area itself, so update skips the default clear and calls it directly.
	 */
	public void update(Graphics g)
	{
		paint(g);
	}

	public String getVersion()
	{
		return VERSION;
	}
}
