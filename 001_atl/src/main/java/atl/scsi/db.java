package atl.scsi;

import atl.util.SettingsTable;

import java.util.Hashtable;

/**
  A class that represents the inquiry data structure
  that is returned by a SCSI 'inquiry' request.
*/


public class db extends SettingsTable
{
	///////////////////////////////////////////////////////////////////////////
	//	PUBLIC DATA
	///////////////////////////////////////////////////////////////////////////
	
	public static final String SEP_LINE = ":\n";
	public static final String SEP_FIELD = ":";

	// Field name, value type and default value of each entry
	static final String[][] FIELDS = {
	{"PERIPHERAL_QUALIFIER", "INT", "0"},
	{"DEVICE_TYPE", "HEX", "0x00"},
	{"REMOVABLE_MEDIUM_BIT", "INT", "0"},
	{"DEVICE_TYPE_QUALIFIER", "INT", "0"},
	{"ISOVERSION_COMPLIANCE", "INT", "0"},
	{"ECMA_VERSION_COMPLIANCE", "INT", "0"},
	{"ANSI_APPROVED_VERSION_COMPLIANCE", "INT", "0"},
	{"ASYNC_EVENT_NOTIFICATION", "STRING", ""},
	{"TERMINATE_IO_PROCESS", "STRING", ""},
	{"RESPONSE_DATA_FORMAT_STANDARD", "INT", "0"},
	{"RELATIVE_ADDRESSING", "STRING", ""},
	{"32BIT_WIDE_BUS_SUPPORT", "STRING", ""},
	{"16BIT_WIDE_BUS_SUPPORT", "STRING", ""},
	{"SYNC_DATA_TRANSFER", "STRING", ""},
	{"LINKED_COMMAND", "STRING", ""},
	{"TAGGED_COMMAND_QUEUING", "STRING", ""},
	{"SOFT_RESET", "STRING", ""},
	{"VENDOR", "STRING", ""},
	{"PRODUCT_ID", "STRING", ""},
	{"PRODUCT_REVISION", "STRING", ""},
	{"SERIAL_NUMBER", "STRING", ""}
	};
	
	static Hashtable fieldTable;

	///////////////////////////////////////////////////////////////////////////
	//	CONSTRUCTORS/DESTRUCTOR
	///////////////////////////////////////////////////////////////////////////

	public db()
	{
		super();

		 fieldTable = ɤ( FIELDS, fieldTable);
	}
}
