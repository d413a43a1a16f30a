/*
 * Lays out an image at the west and a text at the center of one panel. Given a URL, the text is a
 * LinkLabel and the image an ImageButton whose bounds drive the hand cursor and the status line,
 * and a mouse release asks Util.ક to follow the URL. Without a URL the text is a plain Label in
 * the labelFont.
 */
package sunw.admin.avm.base;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Event;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Label;
import java.awt.Panel;
import java.net.MalformedURLException;

public class ImageLinkLabel extends Panel {

	LinkLabel				link;
	Component			label;
	String				url;
	ImageButton			imageLabel;

	private static final String	VERSION_ID = "@(#)ImageLinkLabel.java 1.7 97/05/14 SMI";

public					ImageLinkLabel(Image image, String text, String url) {
							setLayout(new BorderLayout());
							if (url != null) {
								add("West", imageLabel = new ImageButton(image, Label.CENTER));
								link = new LinkLabel(text, url);
								label = link;
								this.url = url;
							} else {
								ImageButton iLabel = new ImageButton(image, Label.CENTER);
								iLabel.ण(null);
								add("West", iLabel);
								label = new Label(text);
								label.setFont(Context.ٹ("labelFont"));
							}
							add("Center", label);
	}
/**
 * Only valid on a label built with a URL, since link is created only in that branch.
 */
public synchronized void		_ী(String url) {
							this.url = url;
							link.Ŵ(url);
	}

	// ~ Event handlers

public boolean				mouseDown(Event event, int x, int y) {
							return label.mouseDown(event, x, y);
	}
/**
 * The cursor goes back to default only for linked labels and not while a wait cursor shows; a
 * malformed URL is reported on the applet status line instead of being thrown.
 */
public boolean				mouseUp(Event event, int x, int y) {
							boolean		success = label.mouseUp(event, x, y);
							Frame		frame;

							if (link != null) {
								if ((frame = Util.છ(this)) != null
											&& frame.getCursorType() != Frame.WAIT_CURSOR)
									Util.ઉ(Frame.DEFAULT_CURSOR, this);
							}
							try {
								Util.ક(url, this);
							} catch (MalformedURLException ex) {
								Applet	applet = null;

								if ((applet = Util._ં(this)) != null)
									applet.showStatus("Invalid URL " + url);
							}
							return success;
	}
public boolean				mouseEnter(Event event, int x, int y) {
							// Labels built without a URL have no imageLabel, so every enter is
							// passed to the text label.
							if (imageLabel != null && imageLabel.bounds().inside(x, y)) {
								Frame		frame;

								if ((frame = Util.છ(this)) != null
											&& frame.getCursorType() != Frame.WAIT_CURSOR)
									Util.ઉ(Frame.HAND_CURSOR, this);
								Applet	applet = null;
								if ((applet = Util._ં(this)) != null)
									applet.showStatus(url);
								return true;
							} else {
								return label.mouseEnter(event, x, y);
							}
	}
public boolean mouseExit(Event event, int x, int y) {
							// Clears the hand cursor and status text only when the exit point lies
							// outside the image bounds.
							if (imageLabel != null && !imageLabel.bounds().inside(x, y)) {
								Frame		frame;

								if ((frame = Util.છ(this)) != null
											&& frame.getCursorType() != Frame.WAIT_CURSOR)
									Util.ઉ(Frame.DEFAULT_CURSOR, this);	
								Applet	applet = null;
								if ((applet = Util._ં(this)) != null)
									applet.showStatus("");
								return true;
							} else {
								return label.mouseExit(event, x, y);
							}
	}

	// ~ Object methods

public String				getVersion() { return VERSION_ID; }
}
