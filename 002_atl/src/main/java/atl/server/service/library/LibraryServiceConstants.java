/*
 * Shared string constants for the library service: its service names, the request-type values a
 * request can carry, and the status messages reported after create, update or delete.
 */
package atl.server.service.library;

import atl.util.tg;

/**
 * Interface holding definitions common to the client and server
 */
public interface LibraryServiceConstants {

 /**
  * Set by a method call rather than a literal, so it is fixed when the interface is first
  * initialized and is not inlined into callers at compile time.
  */
 public static final String DEFAULT_SERVICE_NAME = tg.getLibraryClassname();
 public static final String SERVICE_NAME = "library.LibraryService";
 /**
  * Request-type values.
  */
 public static final String UPDATE = "update";
 public static final String CREATE = "create";
 public static final String DELETE = "delete";
 public static final String START_MONITOR = "startMonitor";
 public static final String STOP_MONITOR = "stopMonitor";
 public static final String UPDATE_POLL = "updatePoll";
 public static final String REFRESH = "refresh";
 public static final String INITIAL_STATE = "initialState";
 public static final String NEW_LIBRARY_CREATED_MESSAGE = "New Library Created";
 public static final String LIBRARY_UPDATED_MESSAGE = "Library Updated";
 public static final String LIBRARY_DELETED_MESSAGE = "Library Deleted";

}
