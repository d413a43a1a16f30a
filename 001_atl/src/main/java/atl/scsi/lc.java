package atl.scsi;

import java.util.StringTokenizer;

public class lc extends nd {
///////////////////////////////////////////////////////////////////////////
//	PROTECTED DATA
///////////////////////////////////////////////////////////////////////////
    
    e elements;

///////////////////////////////////////////////////////////////////////////
//	CONSTRUCTORS/DESTRUCTOR
///////////////////////////////////////////////////////////////////////////

    public lc() {
	super();

	elements = new e();

	_̑(COMMAND_NAME);
	_̖(COMMAND_DESCRIPTION);
    }

    public lc(String req_id, String req_number,
				    String mc_name) {

	super(req_id, req_number, mc_name);

	elements = new e();

	_̑(COMMAND_NAME);
	_̖(COMMAND_DESCRIPTION);
    }

    // Parses each output line into an element of the map
    public void β() {
	this.elements = new e();
	StringTokenizer st = new StringTokenizer(Ӡ, NEWLINE);

	while (st.hasMoreTokens()) {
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
