package atl.scsi;

import atl.util.xc;

import java.util.Hashtable;

public class vb extends xc {

	public static final String NEWLINE_SEPARATOR = ":\n";
	public static final String KEY_SEPARATOR = ":";

	static final String[][] DEFAULTS = {
		{qc.AUTO_CLEAN, "STRING", ""},
		{qc.AUTO_INIT, "STRING", ""},

		{qc.DRIVE_LOAD_RETRY, "STRING", ""},
		
		{qc.NO_BARCODE_LABELS, "STRING", ""},
	};
	static Hashtable table;
	
public vb () {
	this.table = this.ɤ (this.DEFAULTS, this.table);
}

}
