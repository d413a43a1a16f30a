package sunw.admin.avm.base;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

/**
 * Class Separator describes a simple separator component whose drawing
 * is left to the subclass.
 */
public abstract class Separator extends Canvas
{
        //////////
        ////
        //// SCCS version string
        ////

        private static final String VERSION     = "@(#)Separator.java 1.7 96/10/02 SMI";

        /**
         * @return version tag of the class
         */
        public String getSccsId()       { return VERSION; }

        //////////
        ////
        //// Constants
        ////

        /**
         * Default type
         */
        protected static final mb ਮ = mb.Ƌ;

        /**
         * Thickness of the separator
         */
        protected static final int THICKNESS    = 2;

        //////////
        ////
        //// Class variables
        ////

        /**
         * The Separator type describing the separator
         */
        private mb type;

        //////////
        ////
        //// Constructors
        ////

        /**
         * Construct a separator of the given type.
         *
         *      @param  type                    The type of separator to be constructed
         */
        protected Separator(mb type)
        {
                super();

                // Compared by identity in paint; only mb.Ƌ reverses the color order.
                this.type = type;
        }

        //////////
        ////
        //// Public Interface
        ////

        /**
         * Draw a separator
         *
         *      @param  g                       The graphics in which to draw.
         *      @param  bounds          The bounds of the separator.
         *      @param  top                     The top color.
         *      @param      bottom          The bottom color.
         */
        public abstract void drawSeparator(Graphics g, Rectangle bounds, Color top, Color bottom);

        /**
         * Draw the separator
         */
        public void paint(Graphics g)
        {
                // bounds() gives the position in the parent's coordinates, so x and y are usually
                // not 0 here, while g draws in this component's own coordinates; subclasses must
                // allow for that offset.
                Rectangle       bounds = bounds();
                // Both colors are derived from the background at every paint, so a later
                // background change shows up on the next repaint.
                Color           top                     = getBackground().brighter();
                Color           bottom          = getBackground().darker();

                // The default type swaps the colors
                if (type == mb.Ƌ)
                        drawSeparator(g, bounds, bottom, top);
                else
                        drawSeparator(g, bounds, top, bottom);
        }
}
