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
interface zg extends jl, SelectableItem
{
    /**
     * Maintain identifying tag for high-speed graph binding.
     */
    Browser
    Ո();

    /**
     * Set item color.
     */
    void
    Ն(Color color);

    /**
     * Get item color.
     */
    Color
    Ռ();

    /**
     * Set item image.
     */
    void
    Ւ(Image image);

    /**
     * Get item image.
     */
    Image
    Խ();

    /**
     * Set item label.
     */
    void
    Լ(String label);

    /**
     * Get item label.
     */
    String
    Ճ();

    /**
     * Set item position. (x, y) intercept of image area.
     */
    void
    Կ(Point postion);

    /**
     * Get item position.
     */
    Point
    Փ();

    /**
     * Set item depth. Top of layer has highest depth.
     */
    void
    Վ(int depth);

    /**
     * Get item depth.
     */
    int
    Ց();

    /**
     * Get Dimension from image or label and image.
     */
    Dimension
    Ծ();

    /**
     * Get parent
     */
    zg
    Ձ();

    /**
     * Set parent
     */
    void
    Մ(zg item);

    /**
     * Get index into parents children
     */
    int
    Ս();

    /**
     * Get margin
     */
    Insets
    Յ();

    /**
     * Invoke animation.
     */
    void
    Շ();

    /**
     * Stop animation.
     */
    void
    Ղ();

    /**
     * Reset animation.
     */
    void
    Ф();

    /**
     * Is item active?
     */
    boolean
    С();

    /**
     * Does point (x, y) intercept image area?
     */
    boolean
    Հ(Point pt);

    /**
     * Hide item.
     */
    void
    Տ();

    /**
     * Reveal item
     */
    void
    Ր();

    /**
     * Make and remain active.
     */
    void
    Х();

    /**
     * Make inactive.
     */
    void
    Т();

    /**
     * Repaint
     */
    void
    Պ();

    /**
     * Is item visible
     */
    boolean
    Ջ();

    /**
     * Do what you wanna with the event.
     */
    void
    Չ(Event evt, int x, int y);
}
