package atl.client.gui;

import atl.scsi.ScsiConstants;
import atl.scsi.sc;
import atl.scsi.uf;
import atl.scsi.zl;
import atl.server.service.library.LibraryInfo;
import atl.util.md;
import atl.util.qk;

import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;

import sunw.admin.avm.base.PropertySection;
import sunw.admin.avm.base.Context;
import sunw.admin.avm.base.FormLayout;

//ATLAS
//
//	LibNotification Class
//

/**
 * This class is used to display feature set specific fields for the
 * LibNotification class and it's sub classes
 *
 */

class b extends
  PropertySection
  implements
  ScsiConstants
{

  //////////////////////////////////////////////////////////////////////
  //
  //	Class Constants
  //
  //////////////////////////////////////////////////////////////////////
  public static final String OFF = "0";
  public static final String ON = "1";

  //////////////////////////////////////////////////////////////////////
  //
  //	Instance Variables
  //
  //////////////////////////////////////////////////////////////////////

  //
  //	Private Variables
  //
  private LibPropertyBook
  owner;

  private Font							labelFont;

  //
  //	Protected Variables
  //
  TextField							libraryNameField;
  TextField							serialNumberField;
  TextField							locationField;

  TextField							productIdField;
  TextField							productRevisionField;

  CheckboxGroup						autoCleanGroup;
  Panel								autoCleanPanel;
  Checkbox							autoCleanOn,
  autoCleanOff;
  boolean								autoCleanShown;

  CheckboxGroup						autoInitGroup;
  Panel								autoInitPanel;
  Checkbox							autoInitOn,
  autoInitOff;
  boolean							autoInitShown;

  CheckboxGroup						barcodeGroup;
  Panel								barcodePanel;
  Checkbox							barcodeOn,
  barcodeOff;
  boolean							barcodeShown;

  CheckboxGroup						driveRetryGroup;
  Panel								driveRetryPanel;
  Checkbox							driveRetryOn,
  driveRetryOff;
  boolean							driveRetryShown;

  ////////////////////////////////////////////////////////////////////////
  //
  //	Method name: LibNotification
  //
  //	Comments:	Constructor for this class
  //
  ////////////////////////////////////////////////////////////////////////
  public
  b( LibPropertyBook owner )
  {
    this.owner = owner;

    this.labelFont = Context.ٹ( "labelFont" );
  }

  ////////////////////////////////////////////////////////////////////////
  //
  //	Method name:	addNotify
  //
  //	Description:	Invalidates the shown checkboxes and validates
  //					this panel
  //
  ////////////////////////////////////////////////////////////////////////
  public void
  addNotify()
  {
    super.addNotify();

    if ( this.autoCleanShown == true )
    {
      this.autoCleanOn.invalidate();
      this.autoCleanOff.invalidate();
    }

    if ( this.autoInitShown == true )
    {
      this.autoInitOn.invalidate();
      this.autoInitOff.invalidate();
    }

    if ( this.barcodeShown == true )
    {
      this.barcodeOn.invalidate();
      this.barcodeOff.invalidate();
    }

    if ( this.driveRetryShown == true )
    {
      this.driveRetryOn.invalidate();
      this.driveRetryOff.invalidate();
    }

    this.validate();
  } // End addNotify()

  ////////////////////////////////////////////////////////////////////////
  //
  //	Method name: R
  //
  //	Purpose:	This method initializes the contents of the Library
  //				Panel when built for the user
  //
  ////////////////////////////////////////////////////////////////////////
  public void
  R()
  {
    Label					label;
    md				library;
    Label					productIdLabel;
    Label					productRevisionLabel;
    zl					libInquiryIdentification;
    uf			asyncEventInfo;
    sc					libraryStateData;
    LibraryInfo				libEntity;

    //
    //	Initialize the instance data that we will need
    //

    libEntity		= null;

    //
    //	Clear the layout data from the current object
    //
    this.setLayout( null );
    this.removeAll();

    //
    //	Setup the layout for the contained components
    //
    this.setLayout( new FormLayout() );

    //
    //	Reset the previous displays of library data
    //
    this.libraryNameField = null;
    this.serialNumberField = null;
    this.locationField = null;

    this.productIdField = null;
    this.productRevisionField = null;

    this.autoCleanShown = false;
    this.autoInitShown = false;
    this.barcodeShown = false;
    this.driveRetryShown = false;

    //
    //	Attempt to retrieve the library entity object and from it the
    //	library data that will be displayed in the contained text fields
    //

    if ( (libEntity = this.owner.ի()) != null )
    {
      //
      // Set up the library name display
      //

      label		= new Label( "Library Name:" );
      label.setFont( this.labelFont );

      this.add( "Label", label );

      this.add(
	"Field",
	this.libraryNameField	= new TextField( "", 40 )
      );

      this.L(
	    libEntity.ƙ().Ğ( "NAME" ) );

      //
      // Set up the serial number display
      //

      label		= new Label( "Serial Number:" );
      label.setFont( this.labelFont );

      this.add( "Label", label );

      this.add(
	   "Field",
	   this.serialNumberField	= new TextField( "", 40 ) );

      this.N(
	   libEntity.ƙ().Ğ( "SERIAL_NUMBER" ) );

      //
      // Set up the location
      //

      label		= new Label( "Library Location:" );
      label.setFont( this.labelFont );

      this.add( "Label", label );

      this.add(
	    "Field",
	    this.locationField	= new TextField( "", 40 ) );

      this.Q(
	  libEntity.ƙ().Ğ( "LOCATION" ) );

      //
      // Set up the library inquiry data display
      //

      if ( (library		= this.owner.ի().ƕ() ) != null )
      {
	//
	// Set up the library product id display
	//
	productIdLabel = new Label( "Product ID:" );
	productIdLabel.setFont( this.labelFont );

	this.add( "Label", productIdLabel );

	this.add(
	  "Field",
	  this.productIdField = new TextField( "", 30 )
	);

	this.productIdField.setEditable( false );

	//
	//Set up the library product revision display
	//
	productRevisionLabel = new Label( "Product Revision:" );
	productRevisionLabel.setFont( this.labelFont );

	this.add( "Label", productRevisionLabel );

	this.add(
	  "Field",
	  this.productRevisionField = new TextField( "", 30 )
	);

	this.productRevisionField.setEditable( false );

	if ( library.ʻ( 1 ) == 2 )
	{
	  libInquiryIdentification = (zl)library.ˀ( 1 );

	  this.S(
	    libInquiryIdentification.Ğ( "PRODUCT_ID" ) );
	  this.P(
	    libInquiryIdentification.Ğ( "PRODUCT_REVISION" ) );
	}
	else
	{
	  qk.৲( "The library inquiry data was flawed!" );
	  this.S( null );
	  this.P( null );
	}

	//
	//	Build the fields for any asynchronous event related
	//	MAMs that are supported by the library
	//

	if ( ( library.ʻ( 2 ) == 2 ) &&
	     ( library.ʻ( 6 ) == 2 ) )
	{
	  //
	  //	Retrieve the Library State Data
	  //
	  libraryStateData = (sc)library.ˀ( 6 );

	  //
	  //	Retrieve the asynchronous event information
	  //
	  asyncEventInfo = (uf)library.ˀ( 2 );

	  //
	  //	Evaluate the contents of the property book to determine
	  //	which controls to put up
	  //
	  if ( libraryStateData.Ğ( "MC_DEF_AUTO_CLEAN" ).equals(
	    "SUPPORTED" ) )
	  {
	    this.autoCleanGroup = new CheckboxGroup();
	    this.autoCleanPanel = new Panel();

	    this.autoCleanOn = new Checkbox(
		  "On", this.autoCleanGroup, true );
	    this.autoCleanOff = new Checkbox(
		  "Off", this.autoCleanGroup, false );

	    this.autoCleanPanel.setLayout( new GridLayout( 1, 2 ) );
	    this.autoCleanPanel.add( this.autoCleanOn );
	    this.autoCleanPanel.add( this.autoCleanOff );

	    label		= new Label( "Automatic Cleaning:" );
	    label.setFont( this.labelFont );

	    this.add( "Label", label );

	    this.add( "Field", this.autoCleanPanel );

	    this.autoCleanShown = true;

	    //
	    // Set the display based on the value in the property book
	    //
	    if ( asyncEventInfo.м( "AUTO_CLEAN" )
		 .equals( "1" ) )
	      this.b( true );
	    else
	      this.b( false );
	  } // End auto clean

	  if ( libraryStateData.Ğ( "MC_DEF_AUTO_INIT" ).equals(
	    "SUPPORTED" ) )
	  {
	    this.autoInitGroup = new CheckboxGroup();
	    this.autoInitPanel = new Panel();

	    this.autoInitOn = new Checkbox(
		  "On", this.autoInitGroup, true );
	    this.autoInitOff = new Checkbox(
		  "Off", this.autoInitGroup, false );

	    this.autoInitPanel.setLayout( new GridLayout( 1, 2 ) );
	    this.autoInitPanel.add( this.autoInitOn );
	    this.autoInitPanel.add( this.autoInitOff );

	    label = new Label( "Automatic Inventory:" );
	    label.setFont( this.labelFont );

	    this.add( "Label", label );

	    this.add( "Field", this.autoInitPanel );

	    this.autoInitShown = true;

	    //
	    // Set the display based on the value in the property book
	    //
	    if ( asyncEventInfo.м( "AUTO_INIT" ).equals( "1" ) )
	      this.a( true );
	    else
	      this.a( false );
	  } // End auto inventory

	  if ( libraryStateData.Ğ( "MC_DEF_NO_BARCODE_LABELS" )
	       .equals( "SUPPORTED" ) )
	  {
	    this.barcodeGroup = new CheckboxGroup();
	    this.barcodePanel = new Panel();

	    this.barcodeOn = new Checkbox(
		  "On", this.barcodeGroup, true );
	    this.barcodeOff = new Checkbox(
		  "Off", this.barcodeGroup, false );

	    this.barcodePanel.setLayout( new GridLayout( 1, 2 ) );
	    this.barcodePanel.add( this.barcodeOn );
	    this.barcodePanel.add( this.barcodeOff );

	    label		= new Label( "Barcode Label Checking:" );
	    label.setFont( this.labelFont );

	    this.add( "Label", label );

	    this.add( "Field", this.barcodePanel );

	    this.barcodeShown = true;

	    //
	    // Set the display based on the value in the property book
	    //

	    //
	    // NOTE: The state of this display field is the opposite of
	    // the NO_BARCODE_LABELS property book entry
	    //
	    if ( asyncEventInfo.м( "NO_BARCODE_LABELS" ).equals(
		 "1" ) )
	      this.O( false );
	    else
	      this.O( true );
	  } // End barcode label checking

	  if ( libraryStateData.Ğ(
		 "MC_DEF_DRIVE_LOAD_RETRY" ).equals( "SUPPORTED" ) )
	  {
	    this.driveRetryGroup = new CheckboxGroup();
	    this.driveRetryPanel = new Panel();

	    this.driveRetryOn = new Checkbox(
		  "On", this.driveRetryGroup, true );
	    this.driveRetryOff = new Checkbox(
		  "Off", this.driveRetryGroup, false );

	    this.driveRetryPanel.setLayout( new GridLayout( 1, 2 ) );
	    this.driveRetryPanel.add( this.driveRetryOn );
	    this.driveRetryPanel.add( this.driveRetryOff );

	    label = new Label( "Drive Load Retry:" );
	    label.setFont( this.labelFont );

	    this.add( "Label", label );

	    this.add( "Field", this.driveRetryPanel );

	    this.driveRetryShown = true;

	    //
	    // Set the display based on the value in the property book
	    //
	    if ( asyncEventInfo.м( "DRIVE_LOAD_RETRY" ).equals(
		 "1" ) )
	      this.V( true );
	    else
	      this.V( false );
	  } // End drive retry
	}
      }
    }

    else
    {
      qk.৲( "Missing library state data" );
    } // End else we don't have the valid library state data
  }

  ////////////////////////////////////////////////////////////////////////
  //
  //	Method name:	K
  //
  //	Description:	Used to retrieve the value of the
  //					libraryNameField returns a
  //					String object
  //
  ////////////////////////////////////////////////////////////////////////
  public String
  K()
  {
    if ( this.libraryNameField != null )
    {
      return this.libraryNameField.getText();
    } // End if we have a valid library name field

    return new String();
  } // End K

  ////////////////////////////////////////////////////////////////////////
  //
  //	Method name:	J
  //
  //	Description:	Used to retrieve the value of the
  //					serialNumberField
  //					returns a String object
  //
  ////////////////////////////////////////////////////////////////////////
  public String
  J()
  {
    if ( this.serialNumberField != null )
    {
      return this.serialNumberField.getText();
    } // End if we have a valid serial number field

    return new String();
  } // End J

  ////////////////////////////////////////////////////////////////////////
  //
  //	Method name:	X
  //
  //	Description:	Used to retrieve the value of the
  //					locationField
  //					returns a String object
  //
  ////////////////////////////////////////////////////////////////////////
  public String
  X()
  {
    if ( this.locationField != null )
    {
      return this.locationField.getText();
    } // End if we have a valid field

    return new String();
  } // End X

  ////////////////////////////////////////////////////////////////////////
  //
  //	Method name:	Z
  //
  //	Description:	Used to retrieve the value of the
  //					productIdField
  //					returns a String object
  //
  ////////////////////////////////////////////////////////////////////////
  public String
  Z()
  {
    if ( this.productIdField != null )
    {
      return this.productIdField.getText();
    } // End if we have a valid field

    return new String();
  } // End Z

  ////////////////////////////////////////////////////////////////////////
  //
  //	Method name:	U
  //
  //	Description:	Used to retrieve the value of the
  //					productRevisionField
  //					returns a String object
  //
  ////////////////////////////////////////////////////////////////////////
  public String
  U()
  {
    if ( this.productRevisionField != null )
    {
      return this.productRevisionField.getText();
    } // End if we have a valid field

    return new String();
  } // End U

  ////////////////////////////////////////////////////////////////////////
  //
  //	Method name:	W
  //
  //	Description:	Used to retrieve the value of the
  //					autoClean checkbox returns a
  //					boolean value
  //
  ////////////////////////////////////////////////////////////////////////
  public boolean
  W()
  {
    qk.৳( "In LibNotificaiton.getAutoClean" );

    if ( !this.autoCleanShown )
      return false;

    if ( this.autoCleanGroup.getCurrent().getLabel().equals( "On" ) )
      return true;

    return false;
  } // End W

    ////////////////////////////////////////////////////////////////////////
    //
    //	Method name:	H
    //
    //	Description:	Returns true if the autoClean control is
    //					visible, otherwise false is returned.
    //
    ////////////////////////////////////////////////////////////////////////
    public boolean
    H()
    {
	    return this.autoCleanShown;
    } // End H

    ////////////////////////////////////////////////////////////////////////
    //
    //	Method name:	getAutoInv
    //
    //	Description:	Used to retrieve the value of the autoInv checkbox
	//					returns a boolean value
    //
    ////////////////////////////////////////////////////////////////////////
    public boolean
    c()
    {
		qk.৳( "In LibNotificaiton.getAutoInv" );

		if ( !this.autoInitShown )
			return false;

		if ( this.autoInitGroup.getCurrent().getLabel().equals( "On" ) )
	    	return true;

		return false;
    } // End c

    ////////////////////////////////////////////////////////////////////////
    //
    //	Method name:	isAutoInventoryShown
    //
    //	Description:	Returns true if the autoInit control is visible,
	//					otherwise false is returned.
    //
    ////////////////////////////////////////////////////////////////////////
    public boolean
    d()
    {
	    return this.autoInitShown;
    } // End isAutoInventoryShown

    ////////////////////////////////////////////////////////////////////////
    //
    //	Method name:	getBarcodeCheck
    //
    //	Description:	Used to retrieve the value of the barcodeCheck
	//					checkbox returns a boolean value
    //
    ////////////////////////////////////////////////////////////////////////
    public boolean
    I()
    {
		qk.৳( "In LibNotificaiton.getBarcodeCheck" );

		if ( !this.barcodeShown )
			return false;

		if ( this.barcodeGroup.getCurrent().getLabel().equals( "On" ) )
			return true;

		return false;
    }

    ////////////////////////////////////////////////////////////////////////
    //
    //	Method name:	M
    //
    //	Description:	Returns true if the barcode check control is
	//					visible, otherwise false is returned
    //
    ////////////////////////////////////////////////////////////////////////
    public boolean
    M()
    {
		return this.barcodeShown;
    } // End M

    ////////////////////////////////////////////////////////////////////////
    //
    //	Method name:	getDriveLoadRetry
    //
    //	Description:	Used to retrieve the value of the driveLoadRetry
	//					checkbox returns a boolean value
    //
    ////////////////////////////////////////////////////////////////////////
    public boolean
    Y()
    {

		qk.৳( "In LibNotificaiton.getDriveLoadRetry" );

		if ( !this.driveRetryShown )
			return false;

		if ( this.driveRetryGroup.getCurrent().getLabel().equals( "On" ) )
			return true;

		return false;
    } // End Y

    ////////////////////////////////////////////////////////////////////////
    //
    //	Method name:	T
    //
    //	Description:	Returns true if the drive retry control is
	//					visible, otherwise false is returned.
    //
    ////////////////////////////////////////////////////////////////////////
    public boolean
    T()
    {
	    return this.driveRetryShown;
    } // End T

    ////////////////////////////////////////////////////////////////////////
    //
    //	Method name:	setLibraryName
	//
    //	Description:	Used to set the value of the libraryNameField
    //					receives a String object as it's argument
    //
    ////////////////////////////////////////////////////////////////////////
    public void
    L( String string )
    {
		if ( this.libraryNameField != null )
			this.libraryNameField.setText( string );
    } // End L

    ////////////////////////////////////////////////////////////////////////
    //
    //	Method name:	N
	//
    //	Description:	Used to set the value of the serialNumberField
    //					receives a String object as it's argument
    //
    ////////////////////////////////////////////////////////////////////////
    public void
    N( String string )
    {
		if ( this.serialNumberField != null )
			this.serialNumberField.setText( string );
    } // End N

    ////////////////////////////////////////////////////////////////////////
    //
    //	Method name:	Q
    //
    //	Description:	Used to set the value of the
    //					locationField
    //					receives a String object as it's argument
    //
    ////////////////////////////////////////////////////////////////////////
    public void
    Q( String string )
    {
		if ( this.locationField != null )
			this.locationField.setText( string );
    } // End Q

    ////////////////////////////////////////////////////////////////////////
    //
    //	Method name:	setProductId
	//
    //	Description:	Used to set the value of the
    //					productIdField field
    //					receives a String object as it's argument
    //
    ////////////////////////////////////////////////////////////////////////
    public void
    S(String value)
    {
		if ( this.productIdField != null )
			this.productIdField.setText( value );
    } // End S

    ////////////////////////////////////////////////////////////////////////
    //
    //	Method name:	setProductRevision
    //
    //	Description:	Used to set the value of the
    //					productRevisionField
    //					receives a String object as it's argument
    //
    ////////////////////////////////////////////////////////////////////////
    public void
    P( String string )
    {
		if ( this.productRevisionField != null )
    			this.productRevisionField.setText( string );
    } // End P

    ////////////////////////////////////////////////////////////////////////
    //
    //	Method name:	b
    //
    //	Description:	Used to set the value of the autoClean flag
    //					receives a boolean value as it's argument
    //
    ////////////////////////////////////////////////////////////////////////
    public void
    b( boolean newState )
    {
	    qk.৳( "In setAutoClean state: " + newState );

	    if ( !this.autoCleanShown )
		return;

	    if ( newState == true )
		this.autoCleanOn.setState( true );
	    else
		this.autoCleanOff.setState( true );
    } // End b

    ////////////////////////////////////////////////////////////////////////
    //
    //	Method name:	a
    //
    //	Description:	Used to set the value of the autoInv flag
    //					receives a boolean value as it's argument
    //
    ////////////////////////////////////////////////////////////////////////
    public void
    a( boolean newState )
    {
		qk.৳( "In setAutoInv state: " + newState );

		if ( !this.autoInitShown )
			return;

		if ( newState == true )
			this.autoInitOn.setState( true );
    	else
			this.autoInitOff.setState( true );

    } // End a

    ////////////////////////////////////////////////////////////////////////
    //
    //	Method name:	O
    //
    //	Description:	Used to set the value of the barcodeCheck flag
    //					receives a boolean value as it's argument
    //
    ////////////////////////////////////////////////////////////////////////
    public void
    O( boolean newState )
    {

		qk.৳( "In setBarcodeCheck state: " + newState );

		if ( !this.barcodeShown )
			return;

		if ( newState == true )
	    	this.barcodeOn.setState( true );
	    else
	    	this.barcodeOff.setState( true );
	} // End O

    ////////////////////////////////////////////////////////////////////////
    //
    //	Method name:	V
    //
    //	Description:	Used to set the value of the driveLoadRetry flag
    //					receives a boolean value as it's argument
    //
    ////////////////////////////////////////////////////////////////////////
    public void
    V( boolean newState )
    {

		qk.৳( "In setDriveLoadRetry state: " + newState );

		if ( !this.driveRetryShown )
			return;

		if ( newState == true )
			this.driveRetryOn.setState( true );
		else
			this.driveRetryOff.setState( true );
	}
}
