package atl.client.gui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

//ATLAS
//
//	bc class
//
//	A container for the storage and drive images of the library
//

/**
*	This class is the main container class for the library image
*
*/

public class bc
extends
	rh
{
	private LibraryImagePanel storageView;
	private LibraryCanvas driveView;
	private final int GAP = 10;
  
  public
  bc(
  	PhysicalViewApplet owner,
  	Image storageImage,
  	Image driveImage,
  	boolean tracks
  )
  {
  	super( owner );
  	
  	this.setLayout( new BorderLayout() );
	
	this.storageView =
		new LibraryImagePanel(
			storageImage,
			this 
		);

	if( !tracks )
	this.storageView.setVerticalEnabled( tracks );

	this.add( "West", this.storageView );

	this.driveView =
		new LibraryCanvas(
			driveImage,
			this
		);

    this.driveView.setBarsEnabled( false, false );

	this.add( "Center", this.driveView );
	
  }

/////////////////////////////////////////////////////////////////////////////
//
//	Method name:	paint
//
//	Description:	Paints the library map to the defined display
//
//	Arguments:
//		graphics		a reference to a Graphics object
//
/////////////////////////////////////////////////////////////////////////////
	public void
	paint(
		Graphics graphics
	)
	{
	 	super.paint( graphics );
	 	
	 	this.storageView.repaint();
	 	
	 	this.driveView.repaint();
	}
	
 // End paint()
 
	public Dimension
	minimumSize()
	{
		return new Dimension(
			this.storageView.minimumSize().width + this.driveView.minimumSize().width + GAP,
			Math.max(
				this.storageView.minimumSize().height,
				this.driveView.minimumSize().height )
			);
	} // End minimumSize()
	
} // End bc
