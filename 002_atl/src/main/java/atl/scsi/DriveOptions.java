/*
 * Declares the drive option fields as rows of a name, a type tag and an empty third value, and on
 * each construction passes them with the shared static table to ĥ, keeping the result.
 */
package atl.scsi;

import atl.util.q;

import java.util.Hashtable;

/**
 * Contains Drive Option parameter name/value pairs.
 */

public class DriveOptions extends q
{
  public static final String SEPARATOR_WITH_NEWLINE = ":\n";
  public static final String SEPARATOR = ":";

  static final String[][]DRIVE_OPTION_FIELDS =
  {
    {"AUTO_CLEAN", "STRING", ""},
    {"AUTO_INIT", "STRING", ""},
    {"DRIVE_LOAD_RETRY", "STRING", ""},
    {"NO_BARCODE_LABELS", "STRING", ""}
  };

  static Hashtable driveOptions;

  public DriveOptions()
  {
    super();
    driveOptions = ĥ(DRIVE_OPTION_FIELDS, driveOptions);
  }
}
