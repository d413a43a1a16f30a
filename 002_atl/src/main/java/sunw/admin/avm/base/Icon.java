package sunw.admin.avm.base;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.util.Hashtable;

/**
 * A little object with a label that can be selected.
 */
public class Icon extends Panel implements SelectableItem {
    /**
     * SCCS version string
     */
    private static final String SCCS_ID =
	"@(#)Icon.java 1.9 96/11/05 SMI";

    /**
     * The associated image
     */
    private Image image;

    /**
     * The label's text string
     */
    private String text;

    /**
     * The component (if any) of the icon
     */
    private Component component;

    /**
     * The actual ascent of the string in pixels
     */
    private int ascent;

    /**
     * The width of the displayed string (in pixels)
     */
    private int textWidth;

    /**
     * The height of the display string (in pixels)
     */
    private int textHeight;

    /**
     * The drawing font for the icon label
     */
    private Font font;

    /**
     * Is the icon selected?
     */
    private boolean selected = false;

    /**
     * Drawing gap
     */
    private int gap = 2;

    /**
     * Custom icon info...
     */
    private Hashtable attributes = new Hashtable();

    /**
     * Constructor with image and label.
     */
    public Icon(Image image, String label) {
	this.text = label;
	// text is assigned first because setFont measures it, so the label must not be null. setFont
	// also sets the text metrics that setImage's resize depends on.
	setFont(Context.ٹ("labelFont"));
	setImage(image);
    }

    /**
     * Constructor with component (in addition to label)
     */
    public Icon(Component component, String label) {
	this.setLayout(new BulletinLayout());
	this.text = label;
	setFont(Context.ٹ("labelFont"));
	// The component is added as a child before setComponent sizes the icon around it.
	this.add(component);
	this.setComponent(component);
    }

    /**
     * Select.
     */
    public void Х() {
	selected = true;
	repaint();
    }

    /**
     * Deselect.
     */
    public void Т() {
	selected = false;
	repaint();
    }

    /**
     * Return true if the icon is selected
     */
    public boolean С() {
	return selected;
    }

    /**
     * Toggle selected state.
     */
    public void toggleSelected() {
	selected = !selected;
	repaint();
    }

    /**
     * Return any key-specific attributes for this item.
     */
    public NamedValue[] Ц(String key) {
	return (NamedValue[])attributes.get(key);
    }

    /**
     * Set any key-specific attributes for this item; a null
     * array removes them.  Return the old value (if any).
     */
    public NamedValue[] У(String key,
						NamedValue[] array) {
	// A null array removes the key, because a Hashtable cannot hold null values.
	if (array == null)
		return (NamedValue[])attributes.remove(key);
	else
		return (NamedValue[])attributes.put(key, array);
    }

    /**
     * Return the associated component (if any)
     */
    public Component getComponent() {
	return component;
    }

    /**
     * Return the associated image.
     */
    public Image getImage() {
	return image;
    }

    /**
     * Return the associated label string.
     */
    public String getText() {
	return text;
    }

    /**
     * Set the label font
     */
    public synchronized void setFont(Font faceFont) {
	this.font = faceFont;
	// The text width and height are measured only here, from the current text.
	FontMetrics fontMetrics = getToolkit().getFontMetrics(font);
	if (fontMetrics != null) {
		ascent = fontMetrics.getAscent();
		textWidth = fontMetrics.stringWidth(text);
		textHeight = fontMetrics.getHeight();
	}
	// The parent is invalidated and validated so it lays out again at the new size.
	resize(preferredSize());
	Component container;
	if ((container = getParent()) != null) {
		container.invalidate();
		container.validate();
	}
    }

    /**
     * Set the image
     */
    public synchronized void setImage(Image image) {
	this.image = image;
	Util.ઇ(this, image);
	resize(preferredSize());
	Component container;
	if ((container = getParent()) != null) {
		container.invalidate();
		container.validate();
	}
    }

    /**
     * Set the component
     */
    public synchronized void setComponent(Component component) {
	this.component = component;
	Dimension size = component.preferredSize();
	resize(preferredSize());
	Component container;
	if ((container = getParent()) != null) {
		container.invalidate();
		container.validate();
	}
    }

    /**
     * Set the label
     */
    public synchronized void setText(String label) {
	this.text = label;
	resize(preferredSize());
	Component container;
	if ((container = getParent()) != null) {
		container.invalidate();
		container.validate();
	}
    }

    /**
     * The preferred size is the minimum size.
     */
    public Dimension preferredSize() {
	return minimumSize();
    }

    /**
     * A minimum size big enough for the image or component
     * and the label, plus the gaps.
     */
    public Dimension minimumSize() {
	// For a 32x32 image, with text 50 wide and 14 high and a gap of 2: width = max(32, 50) + 4 =
	// 54 and height = 32 + 6 + 14 = 52. With neither an image nor a component, the size is 0x0.
	int width = 0, height = 0, crossGap = 2 * gap;

	if (image != null) {
	    width = Math.max(image.getWidth(this), textWidth) + crossGap;
	    height = image.getHeight(this) + 3 * gap + textHeight;
	} else if (component != null) {
	    Dimension dimension = component.preferredSize();
	    width = Math.max(dimension.width, textWidth) + crossGap;
	    height = dimension.height + 3 * gap + textHeight;
	}

	return new Dimension(width, height);
    }

    /**
     * Paint the interior
     */
    public void paint(Graphics graphics) {
	int x = 0, y = 0, childWidth = 0, childHeight = 0;
	Dimension size = size();

	graphics.clearRect(0, 0, size.width, size.height);
	if (image != null) {
		childWidth = image.getWidth(this);
		childHeight = image.getHeight(this);
		// Centres the image across the icon. An icon 54 wide with a 32 wide image gives x = 11.
		x = (size.width - childWidth) / 2;
		graphics.drawImage(image, x, gap, this);
	} else if (component != null) {
		Dimension mSize = component.preferredSize();
		childWidth = mSize.width;
		childHeight = mSize.height;
		x = (size.width - mSize.width) / 2;
		component.move(x, 1);
	}

	if (selected) {
	    // frame the image or component
	    graphics.setColor(Color.black);
	    // Two nested rectangles make a frame two pixels thick, starting two pixels left of the
	    // image.
	    graphics.drawRect(x - 2, 0, childWidth + 3,
							childHeight + 3);
	    graphics.drawRect(x - 1, 1, childWidth + 1,
							 childHeight + 1);
	}

	// Swapping the colours draws a selected label in inverse video.
	Color fgCol = (selected ? getBackground() : getForeground()),
	      bgCol = (selected ? getForeground() : getBackground());

	// The label sits at the bottom of the icon. drawString positions by baseline, so ascent is
	// added to the top of the text box.
	int textX = (size.width - textWidth) / 2, textY = size.height - textHeight;

	graphics.setColor(bgCol);
	graphics.fillRect(textX, textY, textWidth, textHeight);
	graphics.setColor(fgCol);
	graphics.setFont(font);
	graphics.drawString(text, textX, textY + ascent);
    }

    /**
     * Efficient update method--just call paint on the Icon.
     */
    public void update(Graphics graphics) {
	// Skips the default clearing in update, because paint already clears the whole area.
	paint(graphics);
    }

    /**
     * Make events from the component appear to come from the icon.
     */
    public boolean handleEvent(Event event) {
	// Returning false leaves the event unhandled, so it travels on to the parent with the icon as
	// its target.
	if (event.target == component)
	    event.target = this;
	return false;
    }

    /**
     * Get the version string
     */
    public String getVersionString() {
	return SCCS_ID;
    }

    /**
     * A human-readable dump of this icon's parameters.
     */
    protected String paramString() {
	return super.paramString() + ",label=" + text + ",image=" + image;
    }

}
