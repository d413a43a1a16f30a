package sunw.admin.avm.base;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;

/**
 * Item presentation model.
 */

public 
interface zg extends jl, of
{
    /**
     * Maintain identifying tag for high-speed graph binding.
     */
    sg
    getSg();

    /**
     * Set item color.
     */
    void
    setColor(Color color);

    /**
     * Get item color.
     */
    Color
    getColor();

    /**
     * Set item image.
     */
    void
    setImage(Image image);

    /**
     * Get item image.
     */
    Image
    getImage();

    /**
     * Set item label.
     */
    void
    setLabel(String label);

    /**
     * Get item label.
     */
    String
    getLabel();

    /**
     * Set item position. (x, y) intercept of image area.
     */
    void
    setPosition(Point postion);

    /**
     * Get item position.
     */
    Point
    getPosition();

    /**
     * Set item depth. Top of layer has highest depth.
     */
    void
    setDepth(int depth);

    /**
     * Get item depth.
     */
    int
    getDepth();

    /**
     * Get Dimension from image or label and image.
     */
    Dimension
    getDimension();

    /**
     * Get parent
     */
    zg
    getParentItem();

    /**
     * Set parent
     */
    void
    setParentItem(zg item);

    /**
     * Get index into parents children
     */
    int
    getIndex();

    /**
     * Get margin
     */
    Insets
    getMargin();

    /**
     * Invoke animation.
     */
    void
    start();

    /**
     * Stop animation.
     */
    void
    stop();

    /**
     * Reset animation.
     */
    void
    reset();

    /**
     * Is item active?
     */
    boolean
    isActive();

    /**
     * Does point (x, y) intercept image area?
     */
    boolean
    contains(Point pt);

    /**
     * Hide item.
     */
    void
    hide();

    /**
     * Reveal item
     */
    void
    show();

    /**
     * Make and remain active.
     */
    void
    activate();

    /**
     * Make inactive.
     */
    void
    deactivate();

    /**
     * Repaint
     */
    void
    refresh();

    /**
     * Is item visible
     */
    boolean
    isVisible();

    /**
     * Do what you wanna with the event.
     */
    void
    handleMouse(Event evt, int x, int y);
}
