/*
 * Declares five mode parameter fields, each a row of a name, a type tag and a third value, and on
 * each construction passes them with the shared static table to ĥ, keeping the result.
 */
package atl.scsi;

import atl.util.q;

import java.util.Hashtable;

public class ModeParameters extends q {
      public static final String SEPARATOR_WITH_NEWLINE = ":\n";
      public static final String SEPARATOR = ":";

      static final String[][] MODE_PARAMETER_FIELDS = {
              {"PAGE_CODE", "HEX", "BD"},
              {"WRITE_PROTECTED", "INT", ""},
              {"BUFFERED_MODE", "STRING", ""},
              {"SPEED", "INT", ""},
              {"DENSITY_CODE", "HEX", ""}};

      static Hashtable modeParameters;

      public ModeParameters()
      {
          super();
          modeParameters = ĥ(MODE_PARAMETER_FIELDS, modeParameters);
      }
}
