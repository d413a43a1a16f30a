/*
 * Builds an applet whose North edge holds a single column panel with an optional image area
 * stacked above a header strip, and message and status text are forwarded to that header. An image
 * can be given directly or by name. Either way it is shown only once the peer exists, in
 * addNotify, through showImage, which swaps the displayed view.
 */
package sunw.admin.avm.base;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Image;
import java.awt.Panel;

/**
 * Creates a standard applet window. Components can be added to the North,
 * Center, or South locations as specified by the BorderLayout. There is also
 * a method defined for setting the status message which will always appear
 * in the North edge.
 *
 * @version 	1.11 03/31/97
 */

public class AvmApplet extends Applet {
	private static final String	VERSION	= "@(#)AvmApplet.java 1.11 97/03/31 SMI";

	// member data
	private boolean	loaded = false;
	private Image	image;
	private String	imageName;
	private Panel	imagePanel;
	private AppletHeader	header;
	private zb	imageView;

	//////////////////////////////////////////////////////////////////////
	// Constructors //
	//////////////////////////////////////////////////////////////////////

	public AvmApplet()
	{
		this(null);
	}

	/**
	 * All other constructors chain here. The status may be null, as the no-argument constructor
	 * passes.
	 */
	public AvmApplet(String status)
	{
		super();

		System.gc();

		setLayout(new BorderLayout());

		Container panel = new Panel();

		panel.setLayout(new ColumnLayout(LayoutAlignment.ษ, 0, 0));

		imagePanel = new Panel();

		imagePanel.setLayout(new BorderLayout());

		// The image panel is added before the header, so in the column the image sits above it.
		panel.add(imagePanel);
		panel.add(header = new AppletHeader("Bauhaus", status));

		add("North", panel);
	}

	public AvmApplet(String status, Image image)
	{
		this(status);
		this.image = image;
	}

	public AvmApplet(String status, String imageName)
	{
		this(status);
		this.imageName = imageName;
	}

	//////////////////////////////////////////////////////////////////////
	// Methods //
	//////////////////////////////////////////////////////////////////////

	public void addNotify()
	{
		// A named image is resolved only here, after construction. Any exception is printed and
		// leaves image null, so nothing is shown.
		if (imageName != null)
		{
			image = null;

			try
			{
				image = Context.ٽ(imageName, this);
			}
			catch (Exception ex)
			{
				System.out.println(ex);
			}
		}

		// Clearing imageName stops a later addNotify from loading again. A repeat call re-shows
		// the stored image instead, and showImage first removes the old view.
		if (image != null)
		{
			imageName = null;
			showImage(image);
		}

		super.addNotify();
	}

	public void showImage(Image image)
	{
		// Removing the previous view first keeps at most one image view in the panel. A null image
		// leaves it empty.
		if (imageView != null)
		{
			imagePanel.remove(imageView);
		}

		if (image != null)
		{
			imagePanel.add("North", imageView = new zb(image));
			imageName = null;
		}

		// The image panel, its parent and the applet are all invalidated, so validate re-lays out
		// the whole chain after the image changes size.
		imagePanel.invalidate();
		imagePanel.getParent().invalidate();
		invalidate();
		validate();
	}

	public String getVersion()
	{
		return VERSION;
	}

	public void setLoaded(boolean value)
	{
		loaded = value;
	}

	public boolean isLoaded()
	{
		return loaded;
	}

	public void setMessage(String message)
	{
		header.Ѵ(message);
	}
	public void setStatus(String message)
	{
		header.ѳ(message);
	}

	public void stop()
	{
		System.gc();
		super.stop();
	}
}
