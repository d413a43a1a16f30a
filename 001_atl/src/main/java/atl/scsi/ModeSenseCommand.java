/*
 * Turns the text output of a SCSI mode sense command into a ModePages collection. β splits the
 * output field Ӡ into lines and picks a page class from each line's leading text. That page parses
 * the line with a separator and is added to a fresh ModePages, which is then handed to ε. Both
 * constructors start with an empty ModePages and set the command name and description from the
 * same constant value.
 */
package atl.scsi;

import atl.util.SettingsTable;

import java.util.StringTokenizer;

public class ModeSenseCommand extends VxmlCommand {
    ///////////////////////////////////////////////////////////////////////////
    //	PROTECTED DATA
    ///////////////////////////////////////////////////////////////////////////
    
    ModePages modePages;

    ///////////////////////////////////////////////////////////////////////////
    //	CONSTRUCTORS/DESTRUCTOR
    ///////////////////////////////////////////////////////////////////////////

    public ModeSenseCommand() {

      super();
      
      modePages = new ModePages();
      
      _̑(COMMAND_NAME);
      _̖(COMMAND_DESCRIPTION);

    }

    public ModeSenseCommand(String req_id, String req_number, 
			    String mc_name) {
      super(req_id, req_number, mc_name);

      modePages = new ModePages();

      _̑(COMMAND_NAME);
      _̖(COMMAND_DESCRIPTION);

    }

    // Parses each output line into the mode page its prefix names;
    // lines with an unknown prefix are skipped.
    public void β() {
	 SettingsTable page = null;
 	 
 	 // A new collection on each call keeps pages parsed from an earlier output out of this result.
 	 this.modePages = new ModePages();

	 StringTokenizer st = new StringTokenizer(Ӡ, "\n");

         while(st.hasMoreTokens()) {

		 // Cleared for each line so that a line with no known prefix is not added with the
		 // previous line's page.
		 page = null;
		 String separator = null;
		 boolean valid = false;

  	     	 String output = (String) st.nextToken();
             	 
		 // Prefixes are tested in this order and compared case-sensitively, so a line starting
		 // with "0x1D" matches none of them and is dropped.
		 if(output.startsWith("0x00")) {
			 valid = true;
			 page = (SettingsTable) new DefaultsPage();
			 separator = ":\n";
		 } else if(output.startsWith("0x0f")) {
			 valid = true;
			 page = (SettingsTable) new CompressionPage();
			 separator = ":\n";
		 } else if(output.startsWith("0x1d")) {
			 valid = true;
			 page = (SettingsTable) new ElementAddressPage();
			 separator = (String) ElementAddressPage.SEP_LINE;
		 } else if(output.startsWith("0x20")) {
			valid = true;
			page = (SettingsTable) new DriveConfigPage();
			separator = (String) DriveConfigPage.SEP_LINE;
		 } else if(output.startsWith("BD")) {
			valid = true;
			page = (SettingsTable) new BlockDescriptorPage();
			separator = (String) BlockDescriptorPage.SEP_LINE;
		 }

		 if(valid) {

		 	page.ɞ(output, separator);

             	 	modePages.ȗ((SettingsTable) page);
		 }
         }

           // Called even when no line matched; in that case ε receives an empty ModePages.
           ε(modePages);
    
    }
    
    public void ζ() { }
    
    ///////////////////////////////////////////////////////////////////////////
    //	STATIC DATA
    ///////////////////////////////////////////////////////////////////////////

    static final String COMMAND_NAME = "SCSI_mode_sense";
    static final String COMMAND_DESCRIPTION = "SCSI_mode_sense";


}
