/*
 * A Browser tree folder node that pairs a label view with an expand control icon and a child list.
 * Child-list calls go to children, and label, drawing and selection calls go to view. The state
 * field switches between Collapse.ɥ and Collapse.ɦ and picks which of two images Խ returns. A
 * click on the icon, or on the view's _ঁ area, flips the state and reports it to the Browser. It
 * also keeps NamedValue arrays keyed by a type string.
 */
package sunw.admin.avm.base;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.util.Enumeration;
import java.util.Hashtable;

public class BrowserFolder implements zg, ItemList, vf
{
    private static final String SCCS_ID = "@(#)BrowserFolder.java 1.15 96/11/05 SMI";


    private bk view;
    private BrowserFolderExpandControl icon;
    private lk children;
    private Point location;
    private Image altImage;
    private Image normalImage;
    /**
     * Collapse.ɥ selects normalImage in Խ and makes Ī true; any other value selects altImage.
     */
    private Collapse state;

    // Arrays stored per type string
    private Hashtable arrays;


    public BrowserFolder(Browser context, String text)
    {
	this(context, text, null, null);
    }


    public BrowserFolder(Browser context, String text, Image aimage, Image nimage)
    {
	children = new lk();
	location = new Point(0,0);

	arrays = new Hashtable();

	state = Collapse.ɥ;
	view = new bk(context, text, aimage);
	icon = new BrowserFolderExpandControl(this);

	// This must come after view is built, because initImages calls Ո(), which reads view.Ո() to
	// fetch fallback images.
	initImages(aimage, nimage);
	Preconditions.Қ(altImage != null && normalImage != null);

	// A new folder is in state ɥ, so the view gets normalImage rather than aimage.
	view.Ւ(Խ());
    }


    public Insets Յ()
    {
	return new Insets(0, 0, 0, 0);
    }

    public void setNormalState()
    {
	state = Collapse.ɥ;
    }

    public void п()
    {
	state = Collapse.ɦ;
    }

    public boolean Ī()
    {
	if (state != Collapse.ɥ) {
	    return false;
	}
	return true;
    }

    public boolean ĩ()
    {
	if (state != Collapse.ɦ) {
	    return false;
	}
	return true;
    }

    public int ב()
    {
	return children.ב();
    }

    public jl ד()
    {
	return children.ד();
    }

    public jl א()
    {
	return children.א();
    }

    public boolean ו()
    {
	return children.ו();
    }

    public int כ(jl child)
    {
	return children.כ(child);
    }

    public jl ט(int index)
    {
	return children.ט(index);
    }

    public boolean ל(jl child)
    {
	return children.ל(child);
    }

    public Enumeration י()
    {
	return children.י();
    }

    public void Մ(zg owner)
    {
	view.Մ(owner);
    }


    public void Ւ(Image image)
    {
	view.Ւ(image);
    }

    public void Լ(String label)
    {
	view.Լ(label);
    }

    public void Վ(int indentPixels)
    {
	view.Վ(indentPixels);
    }

    public void Ն(Color c)
    {
	view.Ն(c);
    }

    public void ડ(ItemList parent)
    {
	children.ડ(parent);
    }

    public zg Ձ()
    {
	return view.Ձ();
    }

    public Point Փ()
    {
	return location;
    }


    public Browser Ո()
    {
	return view.Ո();
    }


    public String Ճ()
    {
	return view.Ճ();
    }

    public int Ց()
    {
	return view.Ց();
    }

    public Color Ռ()
    {
	return view.Ռ();
    }

    public ItemList ઠ()
    {
	return children.ઠ();
    }

    public void Х()
    {
	view.Х();
    }

    public void Т()
    {
	view.Т();
    }

    public boolean С()
    {
	return view.С();
    }

    public void Ф()
    {
	view.Ф();
    }


    public NamedValue[] Ц(String type)
    {
	return (NamedValue[])arrays.get(type);
    }

    public NamedValue[] У(String type, NamedValue[] arrays)
    {
	// Hashtable rejects null values, so a null array removes the entry instead; either branch
	// returns the previous array or null.
	if (arrays == null) {
	    return (NamedValue[])this.arrays.remove(type);
	}
	return (NamedValue[])this.arrays.put(type, arrays);
    }


    public void Ր()
    {
	view.Ր();
    }

    public void Տ()
    {
	view.Տ();
    }


    public boolean Ջ()
    {
	return view.Ջ();
    }


    /**
     * Gives the last pixel row, inclusive: location.y 10 and icon height 16 give 25.
     */
    public int Ս()
    {
	// Assumes icon is bigger
	return location.y + icon.ख().height - 1;
    }


    /**
     * location is x,y of the top left of the components (view) own.
     */
    public void Կ(Point location)
    {
	this.location.x = location.x;
	this.location.y = location.y;

	// Set visual centering by offsetting label and indent
	int x = location.x + icon.ख().width + Ց();
	// Example: location (5,10), icon width 16 and Ց() 4 put the view at (25,10).
	view.Կ(new Point(x, location.y));
    }


    public boolean Հ(Point p)
    {
	Dimension size = Ծ();

	// The comparisons are strict, so points on the border count as outside.
	if (p.x > location.x &&
	    p.x < location.x + size.width &&
	    p.y > location.y &&
	    p.y < location.y + size.height) {
	    return true;
	}
	return false;
    }


    /**
     * Must be for *this* object.
     */
    public boolean isOnIcon(Point p)
    {
	return icon.ओ(p);
    }

    /**
     * Returns the Dimension of this Component.
     */
    public Dimension Ծ()
    {
	Dimension size = view.Ծ();
	size.width += icon.ख().width + Ց();

	// The height is the larger of the view height and the icon height; the width adds icon width
	// plus indent.
	if (size.height < icon.ख().height) {
	    size.height = icon.ख().height;
	}
	return size;
    }

    public Dimension ĭ()
    {
	return icon.ख();
    }

    public void Պ()
    {
	Graphics g = view.Ո().Ӟ();

	// NOTE: could do this once at startup and recalculate at setLocation
	int x = location.x + icon.ख().width / 2;
	int y = location.y + icon.ख().height / 2;

	g.setColor(Ո().Ӈ());
	g.drawLine(x, y,
		   x + icon.ख().width/2 + Ց() +
		   Խ().getWidth(Ո())/2,
		   y);

	// The image is reset for the current state before the view paints, so a toggle is shown on
	// redraw.
	view.Ւ(Խ());
	view.Պ();
	icon.क(g); // Call last to insure on top
    }

    public void Ղ()
    {
	Graphics g = view.Ո().Ӟ();

	icon.औ(g);
	view.Ղ();
    }

    public void Շ()
    {
	Ղ();
	Պ();
    }

    public void Չ(Event event, int x, int y)
    {
	Point p = new Point(x, y);

	Browser context = Ո();

	if (isOnIcon(p) || view._ঁ(p)) {
	    // Clicking on ɦ returns to ɥ and calls Ӗ; otherwise it sets ɦ and calls Ӄ. The return
	    // keeps the label handler from also firing.
	    if (ĩ()) {
		setNormalState();
		context.Ӗ(this);
	    } else {
		п();
		context.Ӄ(this);
	    }
	    return;
	}

	// Click missed the icon and handle; pass it on if it hit the label.
	if (view.Հ(p)) {
	    context.Ӓ(event, this);
	}
	return;
    }

    public Image Խ()
    {
	if (state == Collapse.ɥ) {
	    return normalImage;
	}
	return altImage;
    }


    public void ך(jl node, int index)
	throws ArrayIndexOutOfBoundsException
    {
	children.ך(node, index);

	// If ך throws, this line is skipped and the node keeps its old parent.
	node.ડ(this);
    }

    public void ה(jl node)
    {
	children.ה(node);

	node.ડ(this);
    }

    public void ח()
    {
	System.out.print(this);
	children.ח();
	System.out.println();
    }

    public boolean ג(jl node)
    {
	// The parent is cleared even when ג returns false.
	node.ડ(null); // Detach the child from this folder
	return children.ג(node);
    }


    public void ז()
    {
	// Each child is detached while the list is still full, then the list is emptied.
	Enumeration e = י();
	while (e.hasMoreElements()) {
	    ((jl)e.nextElement()).ડ(null); // Detach the child from this folder
	}

	children.ז();
    }

    private void initImages(Image alt, Image normal)
    {
	if (alt != null) {
	    altImage = alt;
	} else {
	    altImage = Ո().ӑ();
	}
	if (normal != null) {
	    normalImage = normal;
	} else {
	    normalImage = Ո().ӡ();
	}

    }


    /** for debugging
     */
    public String toString()
    {
	return
	    super.toString() +
	    " children=" + ב() +
	    " " + state;
    }

    public String getSccsId()
    {
	return SCCS_ID;
    }
}
