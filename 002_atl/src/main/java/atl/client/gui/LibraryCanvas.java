package atl.client.gui;

import atl.scsi.ec;
import atl.scsi.xf;
import atl.util.md;
import atl.util.q;

import java.awt.Event;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.Vector;

import sunw.admin.avm.base.ImageScroller;

//
//	The LibraryCanvas class extends the sh class and is used 
//	to paint a drawing of the library.
//
public class LibraryCanvas extends ImageScroller 
{	
	// This value is used to offset the image to be drawn within the storage slots of
	// the library picture.
	private final int SLOT_OFFSET = 3;
	
	// This value is used to offset the image to be drawn for a transport or a drive
	// when it is filled with media.
	private final int ICON_OFFSET = 3;
	
	// This value is added to the location of a mouse click before testing which
	// device was hit.
	private final int HIT_OFFSET = 3;
	
	// This value is used as the vertical offset of the image to be drawn for a drive
	// when it is filled with media.
	private final int LABEL_OFFSET = 1;
	
	// This value is subtracted from the location of an empty transport or a drive
	// so that the image drawn over it covers the complete rectangle.
	private final int EMPTY_OFFSET = 5;
	
	private final int EMPTY_MARGIN = 5;
	
	// The view that contains this canvas and holds the device rectangles and the
	// current selection.
	rh view;
	
	// This constructor is used when the canvas is first being created.  It calls the
	// parent object constructor and also sets up the view object.
	public LibraryCanvas(Image img, rh vw)
	{
		super(img);		
		view = vw;
	}
	
	
	// This method is invoked to draw the library picture.  It draws the library image
	// via its parent class sh and then proceeds to fill in all the storage slots,
	// transport slots, etc. with the correct images.
	public void paint(Graphics graphics)
	{
		// First display the library image
		super.paint(graphics);
		
		// Get all the storage information from the lcs.
		md _lcs = view.library.ƕ();
		
		// Verify we have valid client support and storage object from the lcs before
		// proceeding.
		if (view.থ.ڙ().Ə() != 0 || _lcs == null || _lcs.ʻ(3) != 2) return;
		// Overlays are drawn with the Graphics from ف(), which is disposed at the end. The passed
		// graphics only draws the base image. The early return comes before this, so nothing is
		// left undisposed.
		Graphics g = ف (). getGraphics();
		
		// Retrieve the latest storage information from the lcs for the library.
		xf storage = (xf) _lcs.ˀ(3);
		ec el = null;
		ec dl = null;
		ec il = null;
		
		// First handle all the storage slots.
		{
			Vector sl = storage.ш();
			for (int i = 0; i < sl.size(); i++)
			{
				el = (ec) sl.elementAt(i);
				// A label starting with CLN gets the cleaner image, an empty label gets the
				// unlabeled image, and any other label gets the plain media image. Both values
				// must be non-null for these string calls.
				String displayFull = el.Ğ("FULL_STATUS");
				String displayLabel = el.Ğ("VOL_TAG");
				
				// If there are storage slots, then fill them in as appropriate
				if (displayFull.equals("Full"))
				{
					Point eloc = new Point(
												view.ঘ.x + SLOT_OFFSET,
												view.ঘ.y +1
												);
					// Display a cleaner media image if the label begins with CLN
					if (displayLabel.startsWith("CLN")) g.drawImage(view.থ._̳, eloc.x, eloc.y, this);
					
					// Display an unlabeled media image if the label does not exist
					else if ( displayLabel.equals("") ) g.drawImage(view.থ._̵, eloc.x, eloc.y, this);
					
					// Display a media image without an overlay if the label is valid
					else g.drawImage(view.থ._̴, eloc.x, eloc.y, this);
				}
			}
		}
		
		// Next handle all the data transport slots.
		{
			Vector tl = storage.ы();
			for (int i = 0; i < tl.size(); i++)
			{
				el = (ec) tl.elementAt(i);
				String displayFull = el.Ğ("FULL_STATUS");
				String displayLabel = el.Ğ("VOL_TAG");
				if (displayFull.equals("Full"))
				{
					// Transport i is placed with rectangle i of driveDoors, so driveDoors needs at
					// least as many entries as the reported transports.
					Rectangle rect = (Rectangle)view.driveDoors.elementAt(i);
					Point eloc = new Point(
												rect.x - ICON_OFFSET,
												rect.y - ICON_OFFSET
												);
					// Display a cleaner media image if the label begins with CLN
					if (displayLabel.startsWith("CLN")) g.drawImage(view.থ._̳, eloc.x, eloc.y, this);
					
					// Display an unlabeled media image if the label does not exist
					else if ( displayLabel.equals("") ) g.drawImage(view.থ._̵, eloc.x, eloc.y, this);
					
					// Display a media image without an overlay if the label is valid
					else g.drawImage(view.থ._̴, eloc.x, eloc.y, this);
				}
			}
			
			// Every transport position beyond the transports reported in the storage
			// information is drawn with the empty transport image.
			int diff = 0;
			// For example, with numDrives 4 and 2 transports reported, positions 2 and 3 of ঌ get
			// driveUnavailableImage. ঌ must therefore hold numDrives rectangles.
			if ( ( (diff = view.numDrives - tl.size()) > 0) )
			{
				for (int idx = 0; idx < diff; idx++)
				{
					Rectangle rect = 
						(Rectangle) view.ঌ.elementAt(tl.size() + idx);
					Point ploc = new Point(
												rect.x - EMPTY_OFFSET,
												rect.y - EMPTY_OFFSET
												);
					g.drawImage(view.থ.driveUnavailableImage, ploc.x, ploc.y, this);
				}
			}
		}
		
		// Next handle all the drive slots. Drawing stops at the first drive whose
		// access field is not set, which is marked with its own image.
		{
			Vector dl2 = storage.ч();
			for (int i = 0; i < dl2.size(); i++)
			{
				dl = (ec) dl2.elementAt(i);
				String displayAccess = dl.Ğ("ACCESS_FIELD");
				
				// When the config reports NOT_SUPPORTED for MC_DEF_IMPORT_ONLY_OPEN, the access
				// field is ignored and no drive stops the loop.
				if ((!displayAccess.equals("1")) && !view.config.Ğ("MC_DEF_IMPORT_ONLY_OPEN").equals("NOT_SUPPORTED"))
				{
					// Find the location of the drive.
					Rectangle rect = (Rectangle)view.ঐ.elementAt(i);
					Point dloc = new Point(
												rect.x - EMPTY_OFFSET,
												rect.y - EMPTY_OFFSET
												);
					g.drawImage(view.থ.doorOpenImage, dloc.x, dloc.y, this);
					break;
				}
				
				String displayFull = dl.Ğ("FULL_STATUS");
				String displayLabel = dl.Ğ("VOL_TAG");
				if (displayFull.equals("Full"))
				{
					Point dloc = new Point(
											view.গ.x + ICON_OFFSET,
											view.গ.y + LABEL_OFFSET
											);
					// Display a cleaner media image if the label begins with CLN
					if (displayLabel.startsWith("CLN")) g.drawImage(view.থ._̳, dloc.x, dloc.y, this);
					
					// Display an unlabeled media image if the label does not exist
					else if ( displayLabel.equals("") ) g.drawImage(view.থ._̵, dloc.x, dloc.y, this);
					
					// Display a media image without an overlay if the label is valid
					else g.drawImage(view.থ._̴, dloc.x, dloc.y, this);
				}
			}
		}
		
		// Finally, verify if a mail slot exists and handle it accordingly
		{
			Vector ml = storage.я();
			for (int i = 0; i < ml.size(); i++)
			{
				il = (ec) ml.elementAt(i);
				String displayFull = il.Ğ("FULL_STATUS");
				String displayLabel = il.Ğ("VOL_TAG");
				if (displayFull.equals("Full"))
				{
					Point mloc = new Point(
												view.খ.x + SLOT_OFFSET,
												view.খ.y +1
												);
					// Display a cleaner media image if the label begins with CLN
					if (displayLabel.startsWith("CLN")) g.drawImage(view.থ._̳, mloc.x, mloc.y, this);
					
					// Display an unlabeled media image if the label does not exist
					else if ( displayLabel.equals("") ) g.drawImage(view.থ._̵, mloc.x, mloc.y, this);
					
					// Display a media image without an overlay if the label is valid
					else g.drawImage(view.থ._̴, mloc.x, mloc.y, this);
				}
			}
		}
		g.dispose();
	}
	
	// This method handles any events inherent to the canvas object - primarily the
	// detection of mouse clicks to determine what device (if any) has been selected.
	public boolean handleEvent(Event evt)
	{
		boolean selected = false;
		Point lclick = null;
		Rectangle rect = null;
		if (evt.id == Event.MOUSE_DOWN)
		{
			lclick = new Point(evt.x, evt.y);
			// For example, a click at (10,20) is tested as (13,23).
			lclick.translate(HIT_OFFSET, HIT_OFFSET);
			// Check if we've clicked on a transport
			for (int idx = 0; idx < view.ঌ.size(); idx++)
			{
				// Devices are tested in this order: transports, storage slots, drives, then the
				// mail slot. The first hit wins, because later loops stop once selected is true.
				rect = (Rectangle)view.ঌ.elementAt(idx);
				if (rect.inside(lclick.x, lclick.y))
				{
					selected = true;
					view.selectedIndex = idx;
					view.ল = 1;
					break;
				}
			}

			// Check if we've clicked on a storage slot
			for (int idx = 0; idx < view.ঋ.size() && !selected; idx++)
			{
				rect = (Rectangle)view.ঋ.elementAt(idx);
				if (rect.inside(lclick.x, lclick.y))
				{
					selected = true;
					view.selectedIndex = idx;
					view.ল = 0;
					break;
				}
			}

			// Check if we've clicked on a drive
			for (int idx = 0; idx < view.ঐ.size() && !selected; idx++)
			{
				rect = (Rectangle)view.ঐ.elementAt(idx);
				if (rect.inside(lclick.x, lclick.y))
				{
					selected = true;
					view.selectedIndex = idx;
					view.ল = 4;
				}
			}
			// Finally, check if we've clicked on the mail slot
			for (int idx = 0; idx < view.ঔ.size() && !selected; idx++)
			{
				rect = (Rectangle)view.ঔ.elementAt(idx);
				if (rect.inside(lclick.x, lclick.y))
				{
					selected = true;
					view.selectedIndex = idx;
					view.ল = 5;
				}
			}
			// If no device was selected, insure the selected device variable indicates no device was selected.
			if (!selected) { view.selectedIndex = -1; view.ল=6; }
			// These run on every mouse down, even on a miss, and the event is always consumed.
			view._ֱ();
			view._ֳ(view);
			return true;
		}
		else return super.handleEvent(evt);
	}
}
