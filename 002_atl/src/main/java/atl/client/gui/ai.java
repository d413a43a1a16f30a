package atl.client.gui;

import atl.event.sb;
import atl.util.qk;

import java.awt.FlowLayout;
import java.awt.Label;

import sunw.admin.avm.base.PropertySection;

//ATLAS
//
//	EventRecoveryMessageSection Class
//

/**
 *	This class is used to display the event recovery messages on the
 *	Event Recovery Dialog
 *
 */

class ai extends PropertySection
{
	//
	//	Instance Variables
	//

	//
	//	Private Variables
	//
	private EventPropertyBook	owner;

	//
	//	Protected Variables
	//
	Label messageLabel;

    public
    ai( EventPropertyBook owner )
	{
		this.owner = owner;

		this.setLayout( new FlowLayout( FlowLayout.LEFT ) );

		//
		//	Add the object text label
		//
		this.add( this.messageLabel = new Label() );
	}

	////////////////////////////////////////////////////////////////////////
	//
	//	Method name:	initValues
	//
	//	Purpose:		Initializes the message label from the
	//				owner's event data
	//
	////////////////////////////////////////////////////////////////////////

	public void ר()
	{
		qk.৳("In EventRecoveryMessageSection.initValues");

		sb data;
		
		data	= this.owner.___19();

		if ( data != null )
		{
			this.צ(
					data.getRecoveryMessage()
				);
		} // End if we have valid event data...
		else
		{
			qk.৲("Missing event data");
		}
	}

    ////////////////////////////////////////////////////////////////////////
    //
    //	Method name:	getMessageLabel
    //
    //	Description:	Used to retrieve the value of the MessageLabel returns
	//					a String object
    //
    ////////////////////////////////////////////////////////////////////////
    public String
    ק()
    {
		return this.messageLabel.getText();
    }

    ////////////////////////////////////////////////////////////////////////
    //
    //	Method name:	setMessageLabel
    //
    //	Description:	Used to set the value of the MessageLabel
	//		    		Takes a String object as it's argument
    //
    ////////////////////////////////////////////////////////////////////////
    public void
    צ( String value )
    {
		this.messageLabel.setText( value );
    }
}
