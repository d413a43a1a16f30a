/*
 * Declares one unit ready status field and on each construction passes it with the shared static
 * table to ĥ, keeping the result.
 */
package atl.scsi;

import atl.util.q;

import java.util.Hashtable;

public class ee extends q {
      public static final String SEPARATOR_WITH_NEWLINE = ":\n";
      public static final String SEPARATOR = ":";

      static final String[][] UNIT_READY_FIELDS = {{"UNIT_READY_STATUS", "STRING", ""}};
      static Hashtable unitReadyFields;

      public ee()
      {
            super();
            unitReadyFields = ĥ(UNIT_READY_FIELDS, unitReadyFields);
      }
}
