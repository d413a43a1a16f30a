/*
 * Paints a library image inside a scrolling panel and, when the condition tested in paint holds,
 * draws a cartridge picture into each full slot's rectangle, chosen by the slot's VOL_TAG value.
 * Drawing goes to an offscreen image, which is then copied to ف's graphics, shifted by the
 * scrollbar values. A mouse press is mapped from view coordinates to image coordinates and tested
 * against the rectangles in panel.ও. The hit index is stored in panel before panel._ֱ and panel._ֳ
 * are called.
 */
package atl.client.gui;

import atl.scsi.ec;
import atl.scsi.xf;
import atl.util.md;
import atl.util.q;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Scrollbar;
import java.util.Vector;

import sunw.admin.avm.base.Util;
import sunw.admin.avm.base.li;

/**
 * The actual panel that paints the image of the library.
 */

public class LibraryImagePanel
    extends li {
    /**
     * marginX and marginY shift hit-tests and cartridge positions and widen the cleared area by
     * the border. sizeAdjust trims the size that getContentSize reports.
     */
    private final int marginX = 3;
    private final int marginY = 3;
    private final int sizeAdjust = 4;
    rh panel;
    /**
     * Created on the first paint at the image size of that moment and reused on every later paint.
     */
    private Image offscreen;
    private Graphics offscreenGraphics;
    private Image image;
    /**
     * Holds the size of the last image set. setImage compares it with the new size to decide
     * whether to clear the old area first.
     */
    private Dimension imageSize = new Dimension();

    public LibraryImagePanel(Image image, rh panel) {
        super();

        setImage(image);

        this.panel = panel;
    }

    /**
     * y goes to _َ and x to ل. paint shifts the drawing by the negated values of the same two
     * scrollbars.
     */
    public void scrollTo(int x, int y) {
        Scrollbar scrollbar;

        if ((scrollbar = _َ()) != null) scrollbar.setValue(y);
        if ((scrollbar = ل()) != null) scrollbar.setValue(x);

        repaint();
    }

    /**
         * Return a Dimension describing the preferred dimensions for use
         *  in laying out the containing panel.<br>
         *See the <b>image</b> property of this class; the <b>preferredSize()</b> method
         *  returns half the width of the actual image, along with the height
         *  (to make it so that the graphic doesn't fill the whole screen).<br>
         */
    public Dimension preferredSize() {
        // The preferred size equals the minimum size: half the image width and its full height.
        // For example, a 600x300 image asks for 300x300.
        return minimumSize();
    }

    public Dimension minimumSize() {
        return new Dimension(getImage().getWidth(this) / 2,
                             getImage().getHeight(this));
    }

    /**
     * Subtracts sizeAdjust from each dimension, so a 600x300 image reports 596x296.
     */
    public Dimension getContentSize() {
        return new Dimension(getImage().getWidth(this) - sizeAdjust,
                             getImage().getHeight(this) -
                             sizeAdjust);
    }

    public Image getImage() {
        return image;
    }

    /**
         * Set a new Image, causing it to be painted as soon as possible.<br>
         */
    public synchronized void setImage(Image image) {
        this.image = image;

        Util.ઇ(this, image);

        Component oldLocation = ف();
        oldLocation.size();

        Graphics oldGraphics = oldLocation.getGraphics();
        Dimension newImageSize = new Dimension(
                                       image.getWidth(this), image.getHeight(this));
        // newSmaller is true when the new image is at least as large as the old one in both
        // dimensions. For example, 400x200 after 300x150 gives true, and the old area is not
        // cleared because the new image covers it.
        boolean newSmaller =
             imageSize != null && imageSize.width <= newImageSize.width &&
             imageSize.height <= newImageSize.height;
        // The old image area is cleared only when the new image is smaller in some dimension, and
        // only if ف has a graphics context.
        if (oldGraphics != null && !newSmaller)
            oldGraphics.clearRect(0, 0, imageSize.width, imageSize.height);

        // imageSize is updated in place rather than replaced, so it stays the same non-null object
        // for the next comparison.
        imageSize.width = newImageSize.width;
        imageSize.height = newImageSize.height;

        repaint();

    }

    public boolean handleEvent(Event event) {
        if (event.id == Event.MOUSE_DOWN) {

            boolean inCell = false;
            int cell = 0;

            // Adding the two scrollbar values and the margin turns view coordinates into image
            // coordinates. For example, a click at (10,20) with scroll values 0 and 50 becomes
            // (13,73).
            Point pos = new Point(event.x, event.y);

            // account for the course position of the scrollbars
            pos.translate(this._ਾ.getValue(),
                          this._ਿ.getValue());

            // account for the frame border...
            pos.translate(marginX, marginY);

            // The first rectangle that contains the point wins: its index becomes
            // panel.selectedIndex and panel.ল is set to 3.
            for (int i = 0; i < panel.ও.size(); i++)

                if ((((Rectangle)panel.ও.elementAt(i))
                        .inside(pos.x, pos.y))) {

                    inCell = true;
                    cell = i;
                    panel.selectedIndex = cell;
                    panel.ল = 3;

                    break;
                }

            // A press outside every rectangle sets selectedIndex to -1 and ল to 6, and panel's
            // methods below are still called.
            if (!inCell) {
                panel.selectedIndex = -1;
                panel.ল = 6;
            }

            panel._ֱ();
            panel._ֳ(panel);

            // Returning true ends handling of the mouse press here; every other event goes to li's
            // handleEvent.
            return true;
        }

        return super.handleEvent(event);

    }

    /**
     * Skips the background clear that Component.update does by default; paint redraws everything
     * through the offscreen image.
     */
    public void update(Graphics graphics) {
        paint(graphics);

    }

    public void paint(Graphics graphics) {
        super.paint(graphics);

        if (offscreen == null) {
            offscreen = createImage(getImage().getWidth(
                                              panel.থ),
                            getImage().getHeight(
                                         panel.থ));

            offscreenGraphics = offscreen.getGraphics();
        }

        // The base image is drawn again on every paint, which covers the cartridges drawn on the
        // previous pass.
        offscreenGraphics.drawImage(getImage(), 0, 0,
                                    null);

        md m =
            (panel.library.ƕ());

        // If it is a media level, some library then draw on the
        // library diagram
        if ((panel.থ.ڙ()
                .Ə() == 0) && (m != null) && (m.ʻ(3) == 2)) {

            // Slot i is drawn into rectangle i of panel.ও, so the two lists must be in the same
            // order, with at least as many rectangles as slots.
            xf c = (xf)m.ˀ(3);

            Vector slots = c.ц();
            String volTag;

            // Draw the cartridge into the rectangle
            for (int i = 0; i < slots.size(); i++) {

                q slotAttributes = (ec)slots.elementAt(i);

                if ((slotAttributes.Ğ(
                                      "FULL_STATUS")).equals("Full")) {

                    // Look up the rectangle
                    Rectangle box = (Rectangle)panel
                        .ও.elementAt(i);

                    // These points are used to place the cartridge
                    // in the slot.
                    Point center = new Point(
                              box.x - marginX,
                              box.y - marginY);

                    volTag =
                        slotAttributes.Ğ("VOL_TAG");

                    // A tag starting with "CLN" draws ._̳, an empty tag draws ._̵, and any other
                    // tag draws ._̴. Each picture goes at the rectangle's corner, moved back by
                    // the margins.
                    if (volTag.startsWith("CLN"))

                        offscreenGraphics
                            .drawImage(
                                 panel.থ
                                     ._̳
                                 , center.x,
                                 center
                                     .y,
                                 this);
                    else if (volTag.equals(""))

                        offscreenGraphics
                            .drawImage(
                                 panel.থ
                                     ._̵
                                 , center.x,
                                 center
                                     .y,
                                 this);
                    else

                        offscreenGraphics
                            .drawImage(
                                 panel.থ
                                     ._̴
                                 , center.x,
                                 center
                                     .y,
                                 this);

                }

            }

        }

        // Clears the view area plus the margins, then draws the offscreen image shifted by the
        // negated scroll values, so the part shown follows the scrollbars.
        Graphics g = ف().getGraphics();
        g.clearRect(0, 0,
                                    ف().size().width +
                                    marginX,
                                    ف().size().height +
                                    marginY);
        g.drawImage(offscreen,
                                    -ل().getValue(),
                                    -_َ().getValue(), this);
        // Each getGraphics call returns a new context, so it is released once drawing is done.
        g.dispose();
    }

}
