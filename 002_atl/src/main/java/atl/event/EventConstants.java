/*
 * Shared constants for events: unset markers of -1, severity levels 0 to 2 with display names,
 * type codes, service names and action names.
 */
package atl.event;

import atl.util.tg;

public interface EventConstants
{
  int NOT_SET = -1;
  String NOT_SET_TEXT = "-1";
  int ID_NOT_SET = NOT_SET;
  public static final int SEVERITY_INFORMATION = 0;
  public static final int SEVERITY_WARNING = 1;
  public static final int SEVERITY_FAILURE = 2;
  public static final String INFORMATION_NAME = "Information";
  public static final String WARNING_NAME = "Warning";
  public static final String FAILURE_NAME = "Failure";
  public static final long TIMESTAMP_NOT_SET = -1;
  public static final int TYPE_UNSET = -1;
  public static final int TYPE_ZERO = 0;
  public static final int TYPE_ONE = 1;
  public static final int TYPE_TWO = 2;
  public static final int TYPE_THREE = 3;

  /**
   * This is not a compile-time constant, so its value comes from the call when the interface is
   * initialized, rather than being copied into the classes that use it.
   */
  public static final String DEFAULT_SERVICE_NAME = tg.getEventClassname();
  public static final String EVENT_SERVICE_NAME = "event.EventService";

  public static final String DELETE_ACTION = "delete";
  public static final String START_MONITOR_ACTION = "startMonitor";
  public static final String STOP_MONITOR_ACTION = "stopMonitor";

}
