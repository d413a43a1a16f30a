package atl.client.gui;

import atl.scsi.ec;
import atl.scsi.xf;
import atl.util.md;
import atl.util.q;
import atl.util.qk;

import java.awt.Dimension;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.util.Vector;

public class ve 
    extends rh {

    private Image image;
    
    public ve(PhysicalViewApplet pva, Image viewImage) {
        super(pva);
        image = viewImage;
    }

    public void paint(Graphics g) {
        g.drawImage(image,
		    insets().left,
		    insets().top,
		    this);

        int i;
        
        md status = library.ƕ();
            
        if (থ.ڙ().Ə() == 0 &&
	    status != null &&
	    status.ʻ(3) == 2) { 
            xf element =
		(xf) status.ˀ(3);
	    int numberOfElementBlanks;
	    int yCoordinate;
	    yCoordinate = 0;
            int libraryTempInt;
            Vector v;
            // Paint the robot(s). 
            q volume;
	    libraryTempInt = 4;  
            v = element.ш();
            for (i = 0; i < v.size(); i++) {
		volume = (ec)v.elementAt(i);
                String full = volume.Ğ("FULL_STATUS");
                String vol = volume.Ğ("VOL_TAG");
		// If we're full, then we better paint one.
                if (full.equals("Full")) {
                    Rectangle loc = 
                        (Rectangle) ঋ.elementAt(i);
                    if (vol.startsWith(
                        "CLN"))
                        g.drawImage(থ._̳,
                            loc.x,
                            loc.y + libraryTempInt,
                            this);
                    else if (vol.equals(""))
                        g.drawImage(থ._̵,
                            loc.x,
			    loc.y + libraryTempInt,
                            this);
                    else
                        g.drawImage(থ._̴,
                            loc.x,
			    loc.y + libraryTempInt,
                            this);
		}
	    }
	    v = element.ы();
	    for (i = 0; i < v.size(); i++) {
		volume = (ec)v.elementAt(i);
                String full = volume.Ğ("FULL_STATUS");
                String vol = volume.Ğ("VOL_TAG");
		// If we're full, then we better paint one.
                if (full.equals("Full")) {
                    Rectangle loc =
                        (Rectangle) driveDoors.elementAt(i);
                    if (vol.startsWith(
                        "CLN"))
                        g.drawImage(থ._̳,
                            loc.x,
                            loc.y + yCoordinate,
                            this);
                    else if (vol.equals(""))
                        g.drawImage(থ._̵,
                            loc.x,
			    loc.y + yCoordinate,
                            this);
                    else
                        g.drawImage(থ._̴,
                            loc.x,
			    loc.y + yCoordinate,
                            this);
		}
	    }

	    // Paint the unavailable slots
	    if ((numberOfElementBlanks = numDrives - v.size()) > 0) {
		for (i = 0; i < numberOfElementBlanks; i++) {
		    Rectangle loc = 
			(Rectangle)ঌ.elementAt(v.size() + i);
		    g.drawImage(থ.driveUnavailableImage, 
			    loc.x,
			    loc.y + yCoordinate,
			    this);
		}
	    }
	    // Paint the MAP.
	    v = element.щ();
	    for (i = 0; i < v.size(); i++) {
		volume = (ec)v.elementAt(i);
                String access = volume.Ğ("ACCESS_FIELD");
		if (!access.equals("1")) {
		    g.drawImage(থ.doorOpenImage,
                        ক.x,
                        ক.y,
                        this);
		    break;
		}
                String full = volume.Ğ("FULL_STATUS");
                String vol = volume.Ğ("VOL_TAG");
		// If we're full, then we better paint one.
                if (full.equals("Full")) {
                    Rectangle loc = 
                        (Rectangle) ঐ.elementAt(i);
                    if (vol.startsWith(
                        "CLN"))
                        g.drawImage(থ._̳,
                            loc.x,
                            loc.y + libraryTempInt,
                            this);
                    else if (vol.equals(""))
                        g.drawImage(থ._̵,
                            loc.x,
			    loc.y + libraryTempInt,
                            this);
                    else
                        g.drawImage(থ._̴,
                            loc.x,
			    loc.y + libraryTempInt,
                            this);
		}
	    }
	    // Paint the storage bins.
	    v = element.ц();
	    for (i = 0; i < v.size(); i++) {
		volume = (ec)v.elementAt(i);
                String full = volume.Ğ("FULL_STATUS");
                String vol = volume.Ğ("VOL_TAG");
		// If we're full, then we better paint one.
                if (full.equals("Full")) {
                    Rectangle loc = 
                        (Rectangle) ও.elementAt(i);
                    if (vol.startsWith(
                        "CLN"))
                        g.drawImage(থ._̳,
                            loc.x,
                            loc.y + libraryTempInt,
                            this);
                    else if (vol.equals(""))
                        g.drawImage(থ._̵,
                            loc.x,
			    loc.y + libraryTempInt,
                            this);
                    else
                        g.drawImage(থ._̴,
                            loc.x,
			    loc.y + libraryTempInt,
                            this);
		}
	    }
	}
    }

    public Dimension preferredSize() {
        return minimumSize();
    }
    
    public Dimension minimumSize() {
        Dimension dim;
        
        dim = new Dimension(image.getWidth(থ) +
            insets().left * 2,
            image.getHeight(থ) +
            insets().top * 2);
        
        return dim;
    }

    public boolean handleEvent(Event evt) {
        if (evt.id == Event.MOUSE_DOWN) {
	    boolean found = false;
	    for (int i = 0; 
		i < ও.size() && !found; i++) 
		if (((Rectangle)ও.elementAt(i)).
		    inside(evt.x,evt.y)) {
		    qk.৳("Selected Storage Bin" +
			i + " " +
			evt.x + ", " + 
			evt.y);
		    selectedIndex = i;
		    ল = 3;
		    found = true;
                }
	    for (int i = 0; 
		i < ঐ.size() && !found; i++) 
		if (((Rectangle)ঐ.elementAt(i)).
		    inside(evt.x,evt.y)) {
		    qk.৳("Selected Import/Export Bin" +
			i + " " +
			evt.x + ", " + 
			evt.y);
		    selectedIndex = i;
		    ল = 2;
		    found = true;
                }
	                for (int i = 0; 
		i < ঌ.size() && !found; i++) 
		if (((Rectangle)ঌ.elementAt(i)).
		    inside(evt.x,evt.y)) {
		    qk.৳("Selected Drive" +
			i + " " +
			evt.x + ", " + 
			evt.y);
		    selectedIndex = i;
		    ল = 1;
		    found = true;
                }
	    for (int i = 0; 
		i < ঋ.size() && !found; i++) 
		if (((Rectangle)ঋ.elementAt(i)).
		    inside(evt.x,evt.y)) {
		    qk.৳("Selected Robot" +
			i + " " +
			evt.x + ", " + 
			evt.y);
		    selectedIndex = i;
		    ল = 0;
		    found = true;
                }
	    if (!found) {
		selectedIndex = -1;
		ল = 6;
	    }
	    _ֱ();
	    _ֳ(this);
            return true;
        }
        
        return super.handleEvent(evt);
    }
}
