/*
 * Loads a fixed table of defaults through ɤ, each row holding a mode page key, the type "STRING"
 * and an empty value.
 */
package atl.scsi;

import atl.util.SettingsTable;

import java.util.Hashtable;

public class ModeDefaults extends SettingsTable {

	public static final String NEWLINE_SEPARATOR = ":\n";
	public static final String KEY_SEPARATOR = ":";

	static final String[][] DEFAULTS = {
		{ModePages.AUTO_CLEAN, "STRING", ""},
		{ModePages.AUTO_INIT, "STRING", ""},

		{ModePages.DRIVE_LOAD_RETRY, "STRING", ""},
		
		{ModePages.NO_BARCODE_LABELS, "STRING", ""},
	};
	/**
	 * Static, so every instance shares it, and each construction reassigns it.
	 */
	static Hashtable table;
	
public ModeDefaults () {
	this.table = this.ɤ (this.DEFAULTS, this.table);
}

}
