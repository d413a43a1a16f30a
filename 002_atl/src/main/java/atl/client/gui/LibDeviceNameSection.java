package atl.client.gui;

import atl.scsi.ScsiConstants;
import atl.scsi.sc;
import atl.scsi.uf;
import atl.util.md;
import atl.util.q;
import atl.util.qk;

import java.awt.Component;
import java.awt.Font;
import java.awt.Label;
import java.awt.TextField;
import java.util.Vector;

import sunw.admin.avm.base.PropertySection;
import sunw.admin.avm.base.Context;
import sunw.admin.avm.base.FormLayout;

//The LibDeviceNameSection object is responsible for listing library
//device names

class LibDeviceNameSection extends PropertySection implements ScsiConstants {

    //libraryPanel is the panel of the LibraryPropertyBook that owns this
    //property section.

    private LibPropertyBook libraryPanel;

	//labelFont is the font for use in the labels of this section

	private Font labelFont;

	//robotNameField is the edit box for the robot name

	private TextField robotNameField;

	//Maximum number of data transport devices.

	private int maxDataTransports;

	//tapeDriveFields holds the edit box for each tape drive

	private Vector tapeDriveFields = new Vector();
	
	//Number of configured data transport devices.

	private int dataTransports;

    //constructor

    public LibDeviceNameSection(LibPropertyBook libraryPanel) {

		//set local variables

		this.libraryPanel = libraryPanel;

		labelFont = Context.ٹ("labelFont");

    }

    //methods

    public void Ҹ(){

		int tapeDriveCount;

		qk.৳("In "+

		"LibDeviceNameSection.initValues");

		//clear tapeDriveFields vector

		tapeDriveFields.removeAllElements();

		//re-create the panel

		setLayout(null);

		// The field list and all components are cleared first, so calling Ҹ again rebuilds the
		// section rather than adding duplicate rows.
		removeAll();

		//use a ug layout for the panel

		setLayout(new FormLayout());

	    //get the status of the library robot
		
	    md libDeviceStatus = libraryPanel.
	    ի().ƕ();

		// With no device status the section is left empty, and robotNameField is not recreated.
		if (libDeviceStatus != null) {

	
			sc libraryRobot = 
			(sc)libDeviceStatus.ˀ(6);

	    	Component robotLabel =

	    	new Label("Robot:");

	    	robotLabel.setFont(labelFont);

	    	add("Label", robotLabel);

        	add("Field", robotNameField = new TextField

        	(libraryRobot.Ğ("SCSI_DEF_NAME"), 50));

	    	// A missing or non-numeric maximum becomes 0, which means no drive rows are built.
	    	try {

	    		//Get the max number of data transport devices

            	maxDataTransports = Integer.parseInt


	    		(libraryRobot.Ğ("MC_DEF_MAX_DATA_TRANSPORTS"));

	    	} catch (NumberFormatException ex) {

	    		qk.৳("Unable to get the max number " +

	    		"of data transport devices" + ex);

	    		maxDataTransports = 0;

	    	}

		 	//get the current number of drives

	    	if ((libDeviceStatus != null) && 

		 	(libDeviceStatus.ʻ(2) ==

				2)) {

				uf ufStatus =

				(uf)libDeviceStatus.ˀ(2);

	    		try {


                	dataTransports = Integer.parseInt(ufStatus.м("NUM_DATA_TRANSPORTS"));

                	// The configured count never exceeds the maximum. For example, a reported 6
                	// with a maximum of 4 gives 4.
                	if (dataTransports > maxDataTransports) {

                    	dataTransports = maxDataTransports;

                	}

	    		} catch (NumberFormatException ex) {

	    			qk.৳
	    			
	    			("Unable to get current number" +

	    			" of data transport devices" + ex);

	    			dataTransports = 0;

	    		}

			}

			else {

				dataTransports = 0;

				qk.৲
				
				("Unable to get current number" +

	    		" of data transport devices, defaulting to none");
			}

		//loop through all data transport devices

	    for (int i = 1; i <= maxDataTransports; i++) {

		 	Component tapeDriveLabel;

		 	// With exactly one drive the label has no number. Otherwise labels start from zero, so
		 	// i = 1 shows "Tape Drive 0".
		 	if ((i == 1) && (i == maxDataTransports)) {

		 		//single tape drive

                tapeDriveLabel =

                new Label("Tape Drive:");

			 }

			 else {

			 	//numbered tape drive

                tapeDriveLabel =

                new Label

				("Tape Drive " + (i-1) + ":");

			 }
		
                tapeDriveLabel.setFont(labelFont);

				//add the label and text field of the current drive

                add("Label", tapeDriveLabel);

				//get the number of drive devices

				tapeDriveCount = libraryPanel.ի().getDataTransportCount();

		 		 //check if there are any

				 //configured drives 

				 if (i <= dataTransports) {

					// Rows up to dataTransports are editable. They are filled with a drive name
					// only while i is also within tapeDriveCount, and are blank after that.
					if (i <= tapeDriveCount) {

                    	sc drive = (sc)

		 				libraryPanel.ի().

		 				Ɨ(i - 1).

						ˀ(6);

							//put the drive name in a new

		 					//text field for the drive

                    		tapeDriveFields.addElement

		 					(new TextField

							(drive.Ğ("SCSI_DEF_NAME"), 50));

					}

					else {

						//put an empty string in a

						//new text field for the drive

						tapeDriveFields.addElement


	    				(new TextField("", 50));

					}
				 

				 }

				 else {

	    			// Rows beyond the configured count stay blank and read-only.
	    			TextField tapeDriveName = 

					new TextField("", 50);

					tapeDriveName.setEditable(false);

					tapeDriveFields.addElement(tapeDriveName);

				 }

				 // Each pass adds exactly one field, so element i - 1 always belongs to drive i.
				 add("Field", (TextField)tapeDriveFields.
				 elementAt(i - 1));

	    }

		}

		//immediately revalidate all of the parents of this section

	   	getParent().invalidate();

	   	// The parent and grandparent are invalidated and then the grandparent is validated, so the
	   	// new rows are laid out at once. The section must sit inside two containers.
	   	getParent().getParent().invalidate();

	   	getParent().getParent().validate();

    }

    public String ҵ() {

    	return robotNameField.getText();
    }

   	/**
     * Get number of data transport configured.
	 * @return the current number of data transport configured

	 */

    public int Ҷ(){

		    // Returns the clamped count, which is 0 when either count could not be read.
		    return dataTransports;
    }

   	/**
     * Get the tape drive name at the specified position in field
	 * @param position The position in the text field to be read
	 * @return the tape drive name at the specified position in field

	 */

    public String Ҵ(int position) {

    	// position is zero-based and runs from 0 to maxDataTransports - 1.
    	return ((TextField)tapeDriveFields.
    	elementAt(position)).getText();


    }
	
   	/**
     * Set the robot name to the name specified in field
	 * @param name The name to set the robot to

	 */

	public void setRobotName(String name){

		robotNameField.setText(name);

	}

    //sets the specified text field to the specified text

    public void setFieldText(TextField field, String text) {

    	field.setText(text);
    }

}
