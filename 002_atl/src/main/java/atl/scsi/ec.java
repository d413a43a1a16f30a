/*
 * Declares eight element status fields as rows of a name, a type tag and a third value, plus
 * string flags "1" and "0". On each construction it passes the rows with the shared static table
 * to ĥ and stores the result.
 */
package atl.scsi;

import atl.util.q;

import java.util.Hashtable;

public class ec extends q {
      public static final String SEPARATOR_WITH_NEWLINE = ":\n";
      public static final String SEPARATOR = ":";
      public static final String FLAG_SET = "1";
      public static final String FLAG_CLEAR = "0";
      public static final String ACCESS_FLAG_SET = "1";
      public static final String ACCESS_FLAG_CLEAR = "0";

      static final String[][] ELEMENT_STATUS_FIELDS = {
              {"ELEMENT_TYPE", "STRING", ""},
              {"ELEMENT_ADDRESS", "HEX", "0x00"},
              {"EXCEPT_FIELD", "INT", "0"},
              {"FULL_STATUS", "STRING", ""},
              {"ASC", "HEX", "0x00"},
              {"ASCQ", "HEX", "0x00"},
              {"ACCESS_FIELD", "INT", ""},
              {"VOL_TAG", "STRING", ""}
      };

      /**
       * Static, so every instance shares this table and each new instance reassigns it.
       */
      static Hashtable elementStatusFields;

      public ec()
      {
            super();
            elementStatusFields = ĥ(ELEMENT_STATUS_FIELDS, elementStatusFields);
      }

}
