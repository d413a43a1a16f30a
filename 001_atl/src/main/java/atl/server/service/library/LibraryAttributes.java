/*
 * Declares the library settings, each row with a type tag and default text, that LibraryDetails
 * and LibraryStatus use, including the numeric KEY.
 */
package atl.server.service.library;

import atl.util.SettingsTable;

import java.util.Hashtable;

public class LibraryAttributes extends SettingsTable {

	public static final String LABEL_END_LINE = ":\n"; 
	public static final String LABEL_END = ":"; 
	static final String[][] DEFAULTS = {
	{ "NAME",			"STRING",	""},
	{ "LOCATION",		"STRING",	""},
	{ "SERIAL_NUMBER",	"STRING",	""},
	{ "CONTACT_ID",		"INT",		"-1"},
	{ "EMAIL_NOTIFICATION",	"STRING",	"OFF"},
	{ "KEY",			"INT",		"-1"},
	};
	static Hashtable table;
	
	public LibraryAttributes() {
		super();
		// table is static, so every new instance replaces the one table shared by all instances
		// with what ɤ returns.
		table = ɤ(DEFAULTS, table);
	}
}
