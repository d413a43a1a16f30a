package atl.client.gui;

import atl.client.request.RefreshLibraryRequest;
import atl.client.request.StartLibraryMonitorRequest;
import atl.scsi.sc;
import atl.server.service.library.LibraryInfo;
import atl.util.ke;
import atl.util.qk;

import java.net.MalformedURLException;

import sunw.admin.avm.base.di;
import sunw.admin.avm.base.Util;
import sunw.admin.avm.base.Context;

public abstract class
ViewApplet extends
	MonitorApplet
{
    public static int હ;
    public static int PHYSICAL_VIEW_TYPE = 1;

	//
	//	Instance variables
	//
	protected LibraryPanel		mainView;
	protected LibraryInfo _ા;
	private int viewType;

    ////////////////////////////////////////////////////////////////////////
    //
    //	Method name: ViewApplet
    //
    //	Purpose:	Base class for the Library View Applets,
    //				this serves as a repository for common
    //				code between views
    //
    ////////////////////////////////////////////////////////////////////////
    public
    ViewApplet( int type )
    {
      this.viewType = type;
    }

    ////////////////////////////////////////////////////////////////////////
    //
    //	Method name:	init
    //
    //	Purpose:	Initializes this entity
    //
    ////////////////////////////////////////////////////////////////////////

    public void init()
    {
    	qk.৳( "In ViewApplet.init" );
		super.init();

		this.add( "Center", this.mainView = new LibraryPanel( this ) );

	    // Retrieve the library

	    this._ા = ((LibraryInfo)Context.ټ( "Library" ));

	}

    ////////////////////////////////////////////////////////////////////////
    //
    //	Method name:	start
    //
    //	Purpose:	Start's the Library view applet, invoking a
	//				library data request
    //
    ////////////////////////////////////////////////////////////////////////

	public void
    start()
    {
		qk.৳( "In ViewApplet.start" );
		super.start();

		try
		{
		    // Issue a library data request

			ท.ଽ( new StartLibraryMonitorRequest( this, ธ, this._ા.ƙ().Ğ( "KEY" ) ) );
		}
		catch ( Exception e )
		{
			qk.৲(
				new StringBuffer().append(
					"Could not invoke the request to retrieve the library data" ).append( e ).toString() );

			DisplayInformationDialog.Ĵ(
				this,
				  ke._̞( 3, 0 ),
				  "Warning",
				  di.___55 );

		}
    }

    ////////////////////////////////////////////////////////////////////////
    //
    //	Method name: stop
    //
    //	Purpose:	Stop's the Library view applet, cleaning up any
	//				outstanding state data
    //
    ////////////////////////////////////////////////////////////////////////
    public void
    stop()
    {
		qk.৳( "In ViewApplet.stop" );

		try
		{
			ท.ହ();
		}
		catch ( Exception e )
		{
			qk.৲( "Failed to cleanup outstanding requests" + e );
		}

		ธ.Ч();

		super.stop();
    }

    ////////////////////////////////////////////////////////////////////////
    //
    //	Method name:	getLibrary()
    //
    //	Description:	Returns the library shown by this view
    //
    ////////////////////////////////////////////////////////////////////////
    public LibraryInfo ڙ()
    {
    	return this._ા;
    }

    ////////////////////////////////////////////////////////////////////////
    //
    //	Method name:	refreshLibraryList
    //
    //	Description:	Used to make a call to the LibraryRefresh request
	//					thus, refreshing the list
    //
    ////////////////////////////////////////////////////////////////////////
    public void ږ()
    {
    	qk.৳( "In ViewApplet.refreshLibraryList" );

		try
		{
		    // Issue a library refresh request

			ท.ଽ( new RefreshLibraryRequest( this, ธ ) );
		}
		catch ( Exception e )
		{
			qk.৲(
				new StringBuffer().append(
					"Could not invoke the request to refresh the library status information" ).append( e ).toString() );

			DisplayInformationDialog.Ĵ(
				this,
				  ke._̞( 3, 0 ),
				  "Warning",
				  di.___55 );
		}
	}

    ////////////////////////////////////////////////////////////////////////
    //
    //	Method name:	showLibPropertyBook
    //
    //	Description:	Opens the page corresponding to the
	//					Library Property Book
    //
    ////////////////////////////////////////////////////////////////////////
    public void ژ()
    {
		qk.৳( "In ViewApplet.showLibPropertyBook method" );

		try 
		{
			Util.ક(
				new StringBuffer().append(
					ถ ).append( "/LibPropertyBook.html" ).toString(), this );
		}
		catch( MalformedURLException e )
		{
			qk.৲(
				new StringBuffer().append(
					"Could not start the Library Property Book applet" ).append( e ).toString() );
		}
    }

    ////////////////////////////////////////////////////////////////////////
    //
    //	Method name:	showLogicalView
    //
    //	Description:	Opens the page corresponding to the
	//					Logical View
    //
    ////////////////////////////////////////////////////////////////////////
    public void ڗ()
    {
		qk.৳( "In ViewApplet.showLogicalView method" );

		try 
		{
			Util.ક(
				new StringBuffer().append(
					ถ ).append( "/LogicalView.html" ).toString(), this );
		}
		catch( MalformedURLException e )
		{
			qk.৲(
				new StringBuffer().append(
					"Could not start the Logical View applet" ).append( e ).toString() );
		}
    }

    ////////////////////////////////////////////////////////////////////////
    //
    //	Method name:	showPhysicalView
    //
    //	Description:	Opens the page corresponding to the Physical
	//					View
    //
    ////////////////////////////////////////////////////////////////////////
    public void ڕ()
    {
		qk.৳( "In ViewApplet.showPhysicalView method" );

		sc libraryStateData;
		String page = "";

	    // Retrieve the library data

	    libraryStateData =
			(sc)(
				((LibraryInfo) Context.ټ( "Library" ))
					.ƕ().ˀ( 6 ) );

		if ( libraryStateData.Ğ("DEVICE_DEF_PHYSICAL").equals( "ATL_452" ) )
			page = new String( "/PhysicalView452.html" );
		else if ( libraryStateData.Ğ("DEVICE_DEF_PHYSICAL").equals( "ATL_7100" ) )
			page = new String( "/PhysicalView7100.html" );
		else if ( libraryStateData.Ğ("DEVICE_DEF_PHYSICAL").equals( "ATL_228" ) )
			page = new String( "/PhysicalView228.html" );
		else if ( libraryStateData.Ğ("DEVICE_DEF_PHYSICAL").equals( "ATL_768" ) )
			page = new String( "/PhysicalView768.html" );
		else if ( libraryStateData.Ğ("DEVICE_DEF_PHYSICAL").equals( "ATL_2640_3_264" ) )
			page = new String( "/PhysicalView2640_3_264.html" );
		else if ( libraryStateData.Ğ("DEVICE_DEF_PHYSICAL").equals( "ATL_2640_6_176" ) )
			page = new String( "/PhysicalView2640_6_176.html" );
		else if ( libraryStateData.Ğ("DEVICE_DEF_PHYSICAL").equals( "ATL_2640_9_88" ) )
			page = new String( "/PhysicalView2640_9_88.html" );
		else if ( libraryStateData.Ğ("DEVICE_DEF_PHYSICAL").equals( "ATL_P1000" ) )
			page = new String( "/PhysicalViewP1000.html" );
		else if ( libraryStateData.Ğ("DEVICE_DEF_PHYSICAL").equals( "ATL_P1000_4_16" ) )
			page = new String( "/PhysicalViewP1000_4_16.html" );
		else
		{
			qk.৲( "Unsupported library type - cannot process the request" );
			return;
		}

		try 
		{
			Util.ક(
				new StringBuffer().append( ถ ).append( page ).toString(), this );
		}
		catch( MalformedURLException e )
		{
			qk.৲(
				new StringBuffer().append(
					"Could not start the Physical View applet" ).append( e ).toString() );
		}
    }
	public int ښ()
	{
		return this.viewType;
	}

}
