/*
 * Shared SCSI codes: unset markers, plus status, drive, element, access, availability, type and
 * code numbers, and device type names.
 */
package atl.scsi;

public interface ScsiConstants
{
  int NOT_SET = -1;

  int STATUS_ZERO = 0;
  int STATUS_ONE = 1;
  int STATUS_TWO = 2;
  int STATUS_THREE = 3;

  int DEVICE_TYPE_DIRECT_ACCESS = 0x00;
  int DEVICE_TYPE_SEQUENTIAL_ACCESS = 0x01;
  int DEVICE_TYPE_SCANNER = 0x05;
  int DEVICE_TYPE_OPTICAL_MEMORY = 0x07;
  int DEVICE_TYPE_MEDIUM_CHANGER = 0x08;
  int DEVICE_TYPE_UNKNOWN = 0x1F;

  /**
   * Indexed by device type code from 0x00 to 0x1F (32 entries). DEVICE_TYPE_MEDIUM_CHANGER (0x08)
   * gives "Medium Changer" and DEVICE_TYPE_UNKNOWN (0x1F) gives "Unknown". Codes without a name
   * give an empty string, and any code outside 0 to 31 throws ArrayIndexOutOfBoundsException.
   */
  String[] DEVICE_TYPE_NAMES =
  {
    //0x00
    "Direct Access",
    //0x01
    "Sequential Access",
    //0x02
    "",
    //0x03
    "",
    //0x04
    "",
    //0x05
    "Scanner",
    //0x06
    "CD-ROM",
    //0x07
    "Optical Memory",
    //0x08
    "Medium Changer",
    //0x09
    "", "", "", "", "",
    //0x0E
    "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
    //0x1F
    "Unknown"
  };

  String NOT_SET_TEXT = "-1";

  String DRIVE_TEXT = "Drive";
  int DRIVE_ZERO = 0;
  int DRIVE_ONE = 1;
  /**
   * Uses -2 rather than NOT_SET's -1, so it stays distinct from an unset element or access value.
   */
  int DRIVE_NOT_SET = -2;

  int ELEMENT_NOT_SET = NOT_SET;
  int ELEMENT_ZERO = 0;
  int ELEMENT_ONE = 1;
  int ELEMENT_TWO = 2;
  int ELEMENT_THREE = 3;
  int ELEMENT_FOUR = 4;
  int ELEMENT_FIVE = 5;

  int ACCESS_NOT_SET = NOT_SET;
  int ACCESS_ZERO = 0;
  int ACCESS_ONE = 1;

  int AVAILABILITY_UNKNOWN = -1;
  int UNAVAILABLE_CODE = 0;
  int AVAILABLE_CODE = 1;
  String AVAILABLE_TEXT = "Available";
  String UNAVAILABLE_TEXT = "Unavailable";

  int TYPE_ZERO = 0;
  int TYPE_ONE = 1;
  int TYPE_TWO = 2;
  int TYPE_THREE = 3;
  int TYPE_FOUR = 4;
  int TYPE_FIVE = 5;
  int TYPE_SIX = 6;

  int CODE_ZERO = 0;
  int CODE_ONE = 1;
  int CODE_TWO = 2;
  int CODE_THREE = 3;
  int CODE_FOUR = 4;
  int CODE_FIVE = 5;
  int CODE_SIX = 6;
  int CODE_SEVEN = 7;

}
