/*
 * Turns the text output of a SCSI read element status command into an ElementMap. β splits the
 * output field Ӡ on NEWLINE and parses every line into a new bc with the ":\n" separator. The
 * map's W then files each one by type, and the finished map is passed to ε.
 */
package atl.scsi;

import java.util.StringTokenizer;

public class ReadElementStatusCommand extends VxmlCommand {
///////////////////////////////////////////////////////////////////////////
//	PROTECTED DATA
///////////////////////////////////////////////////////////////////////////
    
    ElementMap elements;

///////////////////////////////////////////////////////////////////////////
//	CONSTRUCTORS/DESTRUCTOR
///////////////////////////////////////////////////////////////////////////

    public ReadElementStatusCommand() {
	super();

	elements = new ElementMap();

	_̑(COMMAND_NAME);
	_̖(COMMAND_DESCRIPTION);
    }

    public ReadElementStatusCommand(String req_id, String req_number,
				    String mc_name) {

	super(req_id, req_number, mc_name);

	elements = new ElementMap();

	_̑(COMMAND_NAME);
	_̖(COMMAND_DESCRIPTION);
    }

    // Parses each output line into an element of the map
    public void β() {
	// A fresh map on each call keeps elements from an earlier output out of this result.
	this.elements = new ElementMap();
	StringTokenizer st = new StringTokenizer(Ӡ, NEWLINE);

	while (st.hasMoreTokens()) {
	    // No line is filtered out here; a line whose type matches no known name still ends up in
	    // the map's index 0 list.
	    String s=st.nextToken();
	    bc e = new bc();

	    e.ɞ(s, ":\n");
	    elements.W(e);
	}
	ε(elements);
    }

    public void ζ() { }

///////////////////////////////////////////////////////////////////////////
//	STATIC DATA
///////////////////////////////////////////////////////////////////////////

    static final String COMMAND_NAME = "SCSI_read_element_status";
    static final String COMMAND_DESCRIPTION = "SCSI_read_element_status";
    static final String NEWLINE = "\n";
}
