/*
 * A Frame whose north area holds an inner panel with a 3×3 canvas at its bottom and, once an image
 * is known, a zb built from that image above it. The image may be given directly or by name.
 * Either way, addNotify places it through setImage before the frame's own peer is created, and
 * setImage can swap it later.
 */
package sunw.admin.avm.base;

import java.awt.BorderLayout;
import java.awt.Canvas;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Panel;

public class AvmFrame extends Frame
{
	private static final String VERSION =
		"@(#)AvmFrame.java 1.9 96/10/02 SMI";

	private Image image;
	private String imageName;
	private Panel panel;
	private zb logo;

	public AvmFrame()
	{
		init();
	}

	public AvmFrame(String s)
	{
		super(s);

		init();
	}

	public AvmFrame(String s, Image image)
	{
		super(s);

		this.image = image;
		init();
	}

	public AvmFrame(String s, String imageName)
	{
		super(s);

		this.imageName = imageName;
		init();
	}

	private void init()
	{
		System.gc();

		setLayout(new BorderLayout());

		panel = new Panel();
		panel.setLayout(new BorderLayout());
		Canvas c = new Canvas();
		c.resize(3, 3);
		panel.add("South", c);
		add("North", panel);
	}

	public void addNotify()
	{
		if (imageName != null) {
			image = null;
			try {
				// If Context.ٽ throws, the exception is printed and image stays null, so the frame
				// opens without the picture.
				image = Context.ٽ(imageName, this);
			} catch (Exception e) {
				System.out.println(e);
			}
		}

		if (image != null) {
			imageName = null;
			setImage(image);
		}

		super.addNotify();
	}

	public void setImage(Image image)
	{
		if (logo != null)
			panel.remove(logo);

		if (image != null) {
			panel.add("North", logo = new zb(image));
			imageName = null;
		}

		panel.invalidate();
		panel.validate();

		invalidate();
		validate();
	}

	// get Version

	public String getVersion()
	{
		return VERSION;
	}
}
