package atl.client.gui;

import atl.client.request.CreateContactRequest;
import atl.client.request.RefreshLibraryRequest;
import atl.client.request.StartLibraryMonitorRequest;
import atl.comm.i;
import atl.scsi.sc;
import atl.server.service.library.LibraryInfo;
import atl.util.qk;

import java.awt.BorderLayout;
import java.awt.Image;
import java.awt.Panel;
import java.net.MalformedURLException;
import java.util.Vector;

import sunw.admin.avm.base.di;
import sunw.admin.avm.base.Context;

public class PhysicalViewApplet extends ViewApplet
{
	//
	//	Instance variables
	//
	  private rh      libraryView;
	  private cf contentPanel;
	  private Panel                  centerPanel;

	  private ViewDisplayTable           infoPanel;

	Image storageImage;
	Image driveImage;
	Image _̳;
	Image _̴;
	Image _̵;
	Image driveUnavailableImage;
	Image doorOpenImage;

	/**
     * Constructor
     */
    public
    PhysicalViewApplet( )
    {
    	super( ViewApplet.PHYSICAL_VIEW_TYPE );
    }

    /**
     * Initialize the Applet.
     */
    public void
    init()
   {
		sc libraryStateData;
		String storageImageName;

		qk.৳( "PhysicalViewApplet.init()" );

		super.init();

		libraryStateData =
			( sc )((LibraryInfo)Context.ټ( "Library"  )).ƕ().ˀ( 6 );

		try
		{
			if ( libraryStateData.Ğ( "DEVICE_DEF_PHYSICAL" ).equals( "ATL_452" ) )
			{
				storageImageName = new String( "./images/452.gif" );
				doorOpenImage =
					Context.ٽ( "./images/ImportExportDoorOpen.gif", this );
				driveUnavailableImage =
					Context.ٽ( "./images/DriveUnavailable.gif", this );
			}
			else if ( libraryStateData.Ğ("DEVICE_DEF_PHYSICAL").equals( "ATL_7100" ) )
			{
				storageImageName = new String( "./images/7100.gif" );
				doorOpenImage =
					Context.ٽ( "./images/ImportExportDoorOpen.gif", this );
				driveUnavailableImage =
					Context.ٽ( "./images/DriveUnavailable.gif", this );
			}
			else if ( libraryStateData.Ğ("DEVICE_DEF_PHYSICAL").equals( "ATL_228" ) )
			{
				storageImageName = new String( "./images/228.gif" );
				doorOpenImage =
					Context.ٽ( "./images/ImportExportDoorOpen.gif", this );
				driveUnavailableImage =
					Context.ٽ( "./images/DriveUnavailable.gif", this );
			}
			else if ( libraryStateData.Ğ("DEVICE_DEF_PHYSICAL").equals( "ATL_768" ) )
			{
				storageImageName = new String( "./images/768.gif" );
				doorOpenImage =
					Context.ٽ( "./images/ImportExportDoorOpen.gif", this );
				driveUnavailableImage =
					Context.ٽ( "./images/DriveUnavailable.gif", this );
			}
			else if ( libraryStateData.Ğ( "DEVICE_DEF_PHYSICAL" ).equals( "ATL_2640_3_264" ) )
			{
				storageImageName = new String( "./images/2640_264_STOR.gif" );
				doorOpenImage =
					Context.ٽ( "./images/2640ImportDoorOpen.gif", this );
				driveUnavailableImage =
					Context.ٽ( "./images/2640DriveUnavailable.gif", this );

				driveImage = Context.ٽ( "./images/2640_3_DRIVE.gif", this );
			}
			else if ( libraryStateData.Ğ("DEVICE_DEF_PHYSICAL").equals( "ATL_2640_6_176" ) )
			{
				storageImageName = new String( "./images/2640_176_STOR.gif" );
				doorOpenImage =
					Context.ٽ( "./images/2640ImportDoorOpen.gif", this );
				driveUnavailableImage =
					Context.ٽ( "./images/2640DriveUnavailable.gif", this );

				driveImage =
					Context.ٽ( "./images/2640_6_DRIVE.gif", this );
			}
			else if ( libraryStateData.Ğ("DEVICE_DEF_PHYSICAL").equals( "ATL_2640_9_88" ) )
			{
				storageImageName = new String( "./images/2640_88_STOR.gif" );
				doorOpenImage =
					Context.ٽ( "./images/2640ImportDoorOpen.gif", this );
				driveUnavailableImage =
					Context.ٽ( "./images/2640DriveUnavailable.gif", this );

				driveImage =
					Context.ٽ( "./images/2640_9_DRIVE.gif", this );
			}
			else if ( libraryStateData.Ğ("DEVICE_DEF_PHYSICAL").equals( "ATL_P1000" ) )
			{
				storageImageName = new String( "./images/P1000.gif" );
				doorOpenImage =
					Context.ٽ( "./images/P1000ImportExportDoorOpen.gif", this );
				driveUnavailableImage =
					Context.ٽ( "./images/P1000DriveUnavailable.gif", this );
			}
			else if ( libraryStateData.Ğ("DEVICE_DEF_PHYSICAL").equals( "ATL_P1000_4_16" ) )
			{
				storageImageName = new String( "./images/P1000_4_16.gif" );
				doorOpenImage =
					Context.ٽ( "./images/P1000ImportExportDoorOpen.gif", this );
				driveUnavailableImage =
					Context.ٽ( "./images/P1000DriveUnavailable.gif", this );
			}
			else
			{
				qk.৲( "Unsupported library type - cannot process the request" );
				return;
			}

			storageImage = Context.ٽ( storageImageName, this );
			_̳ = Context.ٽ( "./images/CleanBC.gif", this );
			_̴ = Context.ٽ( "./images/TapeBC.gif", this );
			_̵ = Context.ٽ( "./images/Tape.gif", this );
		}
		catch ( MalformedURLException e )
		{
			qk.৲( "Could not load in the library image " + e );
			return;
		}

		this.contentPanel = new cf();
		this.centerPanel = new Panel();
		this.centerPanel.setLayout( new BorderLayout() );

		this.libraryView =
			this.createLibraryView(
				libraryStateData.Ğ( "DEVICE_DEF_PHYSICAL" ) );

		this.centerPanel.add( "West", this.libraryView );

		this.infoPanel = new ViewDisplayTable();

		this.centerPanel.add( "Center", this.infoPanel );

		this.libraryView.օ( this.infoPanel );

		this.contentPanel.add( "Center", this.centerPanel );

		this.mainView.add( "Center", this.contentPanel );
		this.mainView.Ѽ( this.contentPanel );

	    // Refresh the contents of the library view and update the drive data

		this.libraryView._ֱ();

	    // Refresh the library view

		this.libraryView._ֳ( this.libraryView );
	}

	////////////////////////////////////////////////////////////////////////
	//
	//	Method name:	createLibraryView
	//
	//	Description:	Builds the library view matching the physical
	//					library type
	//
	////////////////////////////////////////////////////////////////////////

	private rh
	createLibraryView(
		String type
	)
	{
		if ( type.equals( "ATL_2640_3_264" ) )
		{
			return new bc(
				this,
				storageImage,
				driveImage,
				true );
		}

		if ( type.equals( "ATL_2640_6_176" ) ||
			type.equals( "ATL_2640_9_88" ) )
		{
			return new bc(
				this,
				storageImage,
				driveImage,
				false );
		}

		return new ve(
			this,
			storageImage );
	}

    ////////////////////////////////////////////////////////////////////////
    //
    //	Method name:	notifyRequestor
    //
    //	Description:	Called to notify the requestor object of the
    //					response status of its request
    //
    //	Arguments:
    //		requestor	a reference to the originating request object
    //		data		a reference to the i generated during the
    //					request processing
    //
    ////////////////////////////////////////////////////////////////////////
    public void notifyRequestor( Object requestor, Object data )
    {
    	qk.৳( "In PhysicalViewApplet.notifyRequestor" );
    	super.notifyRequestor( requestor, data );

	    i rData = (i) data;

    	String name = rData.ó();

		//
		//	Check if the request has been canceled, if it was, ignore the
		//	result
		//

		if ( rData.ø() == -2 )
			return;

		if ( ( requestor instanceof StartLibraryMonitorRequest ) && name.equals( "startMonitor" ) )
		{
    		//
    		//	This has been a successful GetLibrariesRequest
			//

    		if ( rData.ç() )
    		{
    			Vector libraries = (Vector) rData.ë();

	    		this._ા = (LibraryInfo)libraries.elementAt(0);

				this.libraryView._ְ();
    		}
    		else
    		{
    			qk.৲(
    				new String(
        				"The request for libraries failed with the " +
        				"following status: " + rData.æ() ) );
    		}
		}
		else if ( requestor instanceof RefreshLibraryRequest )
		{
			qk.৳( "Notification from LibraryRefreshRequest" );
		}
		else if ( requestor instanceof CreateContactRequest )
		{
			qk.৳("Received response from create contact request");

			if (!rData.ç())
			{

				qk.৳("Create failed -- Pop up an error dialog");
				DisplayInformationDialog.Ĵ(
					this,	
		      		rData.æ(),
		      			"CONTACT CREATE ERROR",
		      				di.___56 );
      		}
		}
    }
}
