/*
 * Runs the SCSI test unit ready command and parses its whole text output into one b result, which
 * β hands to ε. Unlike the mode sense and read element status commands, the output is not split
 * into lines first. Both constructors also call _̕ with false after setting the command name and
 * description.
 */
package atl.scsi;

public class TestUnitReadyCommand extends VxmlCommand {
    ///////////////////////////////////////////////////////////////////////////
    //	PROTECTED DATA
    ///////////////////////////////////////////////////////////////////////////
    
    b result;

    ///////////////////////////////////////////////////////////////////////////
    //	CONSTRUCTORS/DESTRUCTOR
    ///////////////////////////////////////////////////////////////////////////

    public TestUnitReadyCommand() {
      super();
      result = new b();

      _̑(COMMAND_NAME);
      _̖(COMMAND_DESCRIPTION);
      _̕(false);
    }

    public TestUnitReadyCommand(String req_id, String req_number,
                                String mc_name) {
      super(req_id, req_number, mc_name);
      result = new b();

      _̑(COMMAND_NAME);
      _̖(COMMAND_DESCRIPTION);
      _̕(false);
    }

    // Parses the command output into a new result
    public void β() {
   	// A new result on each call keeps values from an earlier output from carrying over.
   	this.result = new b();

       	this.result.ɞ(Ӡ, ":\n");
        ε(result);
    }

    public void ζ() {

    }


    ///////////////////////////////////////////////////////////////////////////
    //	STATIC DATA
    ///////////////////////////////////////////////////////////////////////////

    static final String COMMAND_NAME = "SCSI_test_unit_ready";
    static final String COMMAND_DESCRIPTION = "SCSI_test_unit_ready";
}
