/*
 * Shared numeric and text constants that DeviceComponent, DriveDevice and LibraryDevice pick up by
 * implementing this interface, so they use the names unqualified.
 */
package atl.scsi;

public interface DeviceConstants {

	/**
	 * NOT_SET, NO_INDEX, NO_VALUE and NO_STATE all equal -1, so the value alone cannot tell which
	 * one was meant.
	 */
	public static final int NOT_SET = -1;

	public static final int DIRECT_ACCESS_TYPE = 0;
	public static final int SEQUENTIAL_ACCESS_TYPE = 1;
	public static final int RESERVED_TYPE_2 = 2;
	public static final int RESERVED_TYPE_3 = 3;
	public static final int MODE_0 = 0;
	public static final int MODE_1 = 1;
	public static final int SCANNER_TYPE = 5;
	public static final int OPTICAL_MEMORY_TYPE = 7;
	public static final int MEDIUM_CHANGER_TYPE = 8;
	public static final int UNKNOWN_DEVICE_TYPE = 31;
	/**
	 * Indexed by device type code from 0 to 31: DEVICE_TYPE_NAMES[MEDIUM_CHANGER_TYPE] is "Medium
	 * Changer" and DEVICE_TYPE_NAMES[UNKNOWN_DEVICE_TYPE] is "Unknown". Unnamed codes such as 2
	 * give an empty string, and codes outside 0 to 31 throw ArrayIndexOutOfBoundsException.
	 */
	public static final String[] DEVICE_TYPE_NAMES  = {
		"Direct Access",
		"Sequential Access",
		"",
		"",
		"",
		"Scanner",
		"CD-ROM",
		"Optical Memory",
		"Medium Changer",
		"",
		"",
		"",
		"",
		"",
		"",
		"",
		"",
		"",
		"",
		"",
		"",
		"",
		"",
		"",
		"",
		"",
		"",
		"",
		"",
		"",
		"",
		"Unknown"};
	
	/**
	 * String form of NOT_SET; DeviceComponent uses it as the default address.
	 */
	public static final String NOT_SET_STRING = "-1";
	
	public static final String DRIVE_LABEL = "Drive";


	public static final int SLOT_0 = 0;
	public static final int SLOT_1 = 1;

	/**
	 * DeviceComponent's starting status, kept apart from the -1 constants.
	 */
	public static final int MINUS_TWO = -2;
	public static final int NO_INDEX = -1;
	public static final int INDEX_0 = 0;
	public static final int INDEX_1 = 1;
	public static final int INDEX_2 = 2;
	public static final int INDEX_3 = 3;
	public static final int INDEX_4 = 4;
	public static final int INDEX_5 = 5;

	public static final int NO_VALUE = -1;
	public static final int VALUE_0 = 0;
	public static final int VALUE_1 = 1;
	

	public static final int NO_STATE = -1;
	public static final int STATE_0 = 0;
	public static final int STATE_1 = 1;
	
	public static final String AVAILABLE_LABEL = "Available";
	public static final String UNAVAILABLE_LABEL = "Unavailable";
	
	public static final int CODE_0 = 0;
	public static final int CODE_1 = 1;
	public static final int CODE_2 = 2;
	public static final int CODE_3 = 3;
	public static final int CODE_4 = 4;
	public static final int CODE_5 = 5;
	public static final int CODE_6 = 6;

	public static final int KIND_0 = 0;
	public static final int KIND_1 = 1;
	public static final int KIND_2 = 2;
	public static final int KIND_3 = 3;
	public static final int KIND_4 = 4;
	public static final int KIND_5 = 5;
	public static final int KIND_6 = 6;
	public static final int KIND_7 = 7;
	
}
