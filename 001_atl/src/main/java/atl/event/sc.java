package atl.event;

import atl.util.kc;

public interface sc {

    // Undefined values
    public static final int UNDEFINED_INT = -1;
    public static final String UNDEFINED_STRING =  "-1";
    public static final int UNDEFINED = UNDEFINED_INT;
    // Event Severity
    public static final int SEVERITY_INFORMATION = 0;
    public static final int SEVERITY_WARNING = 1;
    public static final int SEVERITY_FAILURE = 2;
    public static final String SEVERITY_INFORMATION_NAME = "Information";
    public static final String SEVERITY_WARNING_NAME = "Warning";
    public static final String SEVERITY_FAILURE_NAME = "Failure";

    // Timestamp
    public static final long UNDEFINED_TIMESTAMP = (long)-1;

    // Event Types
    public static final int UNDEFINED_TYPE=UNDEFINED_INT;
    public static final int TYPE_INFORMATION = 0;
    public static final int TYPE_WARNING = 1;
    public static final int TYPE_FAILURE = 2;
    // Delete Type
    public static final int TYPE_DELETE = 3;


    // ---------------------
    // Event Service Definition
    // ---------------------
    public static final String ΐ = kc.Ƴ();
    public static final String EVENT_SERVICE_CLASS = "event.EventService";


    // ---------------------
    // Event Service Commands
    // ---------------------
    public static final String DELETE_COMMAND = "delete";
    public static final String START_MONITOR_COMMAND = "startMonitor";
    public static final String STOP_MONITOR_COMMAND = "stopMonitor";
}
