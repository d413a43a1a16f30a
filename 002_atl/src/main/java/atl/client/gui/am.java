package atl.client.gui;

import atl.util.ki;

import java.awt.Button;
import java.awt.Event;

import sunw.admin.avm.base.ButtonBarPanel;

//ATLAS
//
//		Property Book Button Bar Class
//

/**
 * This class is used to display the OK, Reset and Cancel buttons of a
 * property book
 *
 */

class am
extends
	ButtonBarPanel
{
  //////////////////////////////////////////////////////////////////////
  //
  //	Instance Variables
  //
  //////////////////////////////////////////////////////////////////////

  //
  //	Private Variables
  //
  private Button			okButton;
  private Button			resetButton;
  private Button			cancelButton;

  ////////////////////////////////////////////////////////////////////////
  //
  //	Method name:	_ା
  //
  //	Description:	Used to set/clear the visible property of the
  //			cancelButton
  //
  ////////////////////////////////////////////////////////////////////////
  protected void _ା( boolean value )
  {
    if ( this.cancelButton != null )
    {
      if ( value == true )
	this.add( this.cancelButton );
      else
	this.remove( this.cancelButton );

      this.layout();
    } // End if
  } // End _ା()

  ////////////////////////////////////////////////////////////////////////
  //
  //	Method name:	ʗ
  //
  //	Description:	Creates the OK, Reset and Cancel buttons
  //
  ////////////////////////////////////////////////////////////////////////
  protected void
  ʗ()
  {
    this.okButton = this.ʛ( "OK" );
    this.resetButton = this.ʛ( "Reset" );
    this.cancelButton = this.ʛ( "Cancel" );
  } // End ʗ

  ////////////////////////////////////////////////////////////////////////
  //
  //	Method name:	ʙ
  //
  //	Description:	Handles the button actions for this page
  //
  ////////////////////////////////////////////////////////////////////////
  protected void
  ʙ( Event	e,
     String	arg )
  {
    ki.ظ(ʚ() != null);

    if ( e.target == this.okButton )
    {
      try
      {
	this.ʚ().ϔ();
	this.ʚ().Ϝ();
      }
      catch ( Exception ex )
      {
      } // End try/catch
    } // End if user selected the ok button
    else if ( e.target == this.resetButton )
    {
      this.ʚ().Ϥ();
    }
    else if ( e.target == this.cancelButton )
    {
      this.ʚ().Ϥ();
      this.ʚ().Ϝ();
    } // End else if cancel
  } // End ʙ()
};
