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

public class BrowserFolder implements zg, uh, vf
{
    private static final String SCCS_ID = "@(#)BrowserFolder.java 1.15 96/11/05 SMI";


    private bk view;
    private sj icon;
    private lk children;
    private Point location;
    private Image altImage;
    private Image normalImage;
    private nc state;

    // Arrays stored per type string
    private Hashtable arrays;


    public BrowserFolder(sg context, String text)
    {
	this(context, text, null, null);
    }


    public BrowserFolder(sg context, String text, Image aimage, Image nimage)
    {
	children = new lk();
	location = new Point(0,0);

	arrays = new Hashtable();

	state = nc.ɥ;
	view = new bk(context, text, aimage);
	icon = new sj(this);

	initImages(aimage, nimage);
	ng.Қ(altImage != null && normalImage != null);

	view.Ւ(getCurrentImage());
    }


    public Insets getInsets()
    {
	return new Insets(0, 0, 0, 0);
    }

    public void setNormalState()
    {
	state = nc.ɥ;
    }

    public void setAltState()
    {
	state = nc.ɦ;
    }

    public boolean isNormalState()
    {
	if (state != nc.ɥ) {
	    return false;
	}
	return true;
    }

    public boolean isAltState()
    {
	if (state != nc.ɦ) {
	    return false;
	}
	return true;
    }

    public int getChildCount()
    {
	return children.ב();
    }

    public jl getFirstChild()
    {
	return children.ד();
    }

    public jl getLastChild()
    {
	return children.א();
    }

    public boolean hasChildren()
    {
	return children.ו();
    }

    public int indexOfChild(jl child)
    {
	return children.כ(child);
    }

    public jl childAt(int index)
    {
	return children.ט(index);
    }

    public boolean containsChild(jl child)
    {
	return children.ל(child);
    }

    public Enumeration getChildren()
    {
	return children.י();
    }

    public void setOwner(zg owner)
    {
	view.Մ(owner);
    }


    public void setImage(Image image)
    {
	view.Ւ(image);
    }

    public void setLabel(String label)
    {
	view.Լ(label);
    }

    public void setIndent(int indentPixels)
    {
	view.Վ(indentPixels);
    }

    public void setColor(Color c)
    {
	view.Ն(c);
    }

    public void setParent(uh parent)
    {
	children.ડ(parent);
    }

    public zg getOwner()
    {
	return view.Ձ();
    }

    public Point getLocation()
    {
	return location;
    }


    public sg getContext()
    {
	return view.Ո();
    }


    public String getLabel()
    {
	return view.Ճ();
    }

    public int getSpacing()
    {
	return view.Ց();
    }

    public Color getColor()
    {
	return view.Ռ();
    }

    public uh getParent()
    {
	return children.ઠ();
    }

    public void open()
    {
	view.Х();
    }

    public void close()
    {
	view.Т();
    }

    public boolean isOpen()
    {
	return view.С();
    }

    public void collapse()
    {
	view.Ф();
    }


    public pi[] getArrays(String type)
    {
	return (pi[])arrays.get(type);
    }

    public pi[] setArrays(String type, pi[] arrays)
    {
	if (arrays == null) {
	    return (pi[])this.arrays.remove(type);
	}
	return (pi[])this.arrays.put(type, arrays);
    }


    public void expand()
    {
	view.Ր();
    }

    public void unselect()
    {
	view.Տ();
    }


    public boolean isEnabled()
    {
	return view.Ջ();
    }


    public int getBottom()
    {
	// Assumes icon is bigger
	return location.y + icon.ख().height - 1;
    }


    /**
     * location is x,y of the top left of the components (view) own.
     */
    public void setLocation(Point location)
    {
	this.location.x = location.x;
	this.location.y = location.y;

	// Set visual centering by offsetting label and indent
	int x = location.x + icon.ख().width + getSpacing();
	view.Կ(new Point(x, location.y));
    }


    public boolean containsPoint(Point p)
    {
	Dimension size = getSize();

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
    public Dimension getSize()
    {
	Dimension size = view.Ծ();
	size.width += icon.ख().width + getSpacing();

	if (size.height < icon.ख().height) {
	    size.height = icon.ख().height;
	}
	return size;
    }

    public Dimension getIconSize()
    {
	return icon.ख();
    }

    public void paint()
    {
	Graphics g = view.Ո().Ӟ();

	// NOTE: could do this once at startup and recalculate at setLocation
	int x = location.x + icon.ख().width / 2;
	int y = location.y + icon.ख().height / 2;

	g.setColor(getContext().Ӈ());
	g.drawLine(x, y,
		   x + icon.ख().width/2 + getSpacing() +
		   getCurrentImage().getWidth(getContext())/2,
		   y);

	view.Ւ(getCurrentImage());
	view.Պ();
	icon.क(g); // Call last to insure on top
    }

    public void erase()
    {
	Graphics g = view.Ո().Ӟ();

	icon.औ(g);
	view.Ղ();
    }

    public void update()
    {
	erase();
	paint();
    }

    public void handleClick(Event event, int x, int y)
    {
	Point p = new Point(x, y);

	sg context = getContext();

	if (isOnIcon(p) || view._ঁ(p)) {
	    if (isAltState()) {
		setNormalState();
		context.Ӗ(this);
	    } else {
		setAltState();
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

    public Image getCurrentImage()
    {
	if (state == nc.ɥ) {
	    return normalImage;
	}
	return altImage;
    }


    public void addChild(jl node, int index)
	throws ArrayIndexOutOfBoundsException
    {
	children.ך(node, index);

	node.ડ(this);
    }

    public void addChild(jl node)
    {
	children.ה(node);

	node.ડ(this);
    }

    public void printTree()
    {
	System.out.print(this);
	children.ח();
	System.out.println();
    }

    public boolean removeChild(jl node)
    {
	node.ડ(null); // Detach the child from this folder
	return children.ג(node);
    }


    public void removeAllChildren()
    {
	Enumeration e = getChildren();
	while (e.hasMoreElements()) {
	    ((bk)e.nextElement()).ડ(null); // Detach the child from this folder
	}

	children.ז();
    }

    private void initImages(Image alt, Image normal)
    {
	if (alt != null) {
	    altImage = alt;
	} else {
	    altImage = getContext().ӑ();
	}
	if (normal != null) {
	    normalImage = normal;
	} else {
	    normalImage = getContext().ӡ();
	}

    }


    /** for debugging
     */
    public String toString()
    {
	return
	    super.toString() +
	    " children=" + getChildCount() +
	    " " + state;
    }

    public String getSccsId()
    {
	return SCCS_ID;
    }
}
