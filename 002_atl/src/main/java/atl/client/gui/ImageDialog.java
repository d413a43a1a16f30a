/*
 * Abstract AWT dialog with a header strip across the top, into which an optional picture is
 * placed. When an image path is supplied, the picture is loaded through Context in addNotify and
 * handed to setHeaderImage. setHeaderImage swaps the single header view in the header panel and
 * lays the dialog out again.
 */
package atl.client.gui;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Panel;

import sunw.admin.avm.base.Context;
import sunw.admin.avm.base.BannerApplet;
import sunw.admin.avm.base.zb;

public abstract class ImageDialog extends Dialog {	
    protected Image headerImage;		// Picture to go on top of page
    private String imagePath;
    private BannerApplet imageSource;
    private zb headerImageView;			
    private Panel headerPanel;
    
    public ImageDialog(Frame parent, String title, boolean modal) {
	this(parent, title, modal, null, null);
    }
    
    public ImageDialog(Frame parent, String title, boolean modal, 
		       String imgPath, BannerApplet imgSource) {
	super(parent, title, modal);
	imagePath = imgPath;
	imageSource = imgSource;
	headerPanel = new Panel();
	headerPanel.setLayout(new BorderLayout());
	add("North", headerPanel);
    }
    
    public void addNotify() {
	if(imagePath != null) {
	    headerImage = null;
	    try {
		// If loading fails, the exception is only printed and the dialog opens without a header
		// picture.
		headerImage = Context.ٽ(imagePath, imageSource);
	    }
	    catch (Exception e) {
		System.out.println(e);
	    }
	
	    if(headerImage != null)
		setHeaderImage(headerImage);
	}
	
	// The header is set before the peer is created, so the first layout already includes it.
	super.addNotify();
    }
    
    
    // Set image to be placed on the page
    //------------------------------------------------------------------------------
    public void setHeaderImage(Image image) { 
	// Only one header view is kept; a null image just removes the old one.
	if(headerImageView != null)
	    headerPanel.remove(headerImageView); 	// Remove previous image
	if(image != null)
	    headerPanel.add("North", headerImageView = new zb(image));
	
	// Both the panel and the dialog are revalidated so a change in header size reflows the whole
	// dialog.
	headerPanel.invalidate();
	headerPanel.validate();
	invalidate();
	validate();
    }
}
