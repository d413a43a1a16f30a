package atl.server.service.library;

import atl.util.kc;

public interface jd {

	public static final String Ҳ = kc.ƴ();
	public static final String SERVICE_NAME = "library.LibraryService";

	// command strings
	public static final String UPDATE = "update";
	public static final String CREATE = "create";
	public static final String DELETE = "delete";
	public static final String START_MONITOR = "startMonitor";
	public static final String STOP_MONITOR = "stopMonitor";
	public static final String UPDATE_POLL = "updatePoll";
	public static final String REFRESH = "refresh";
	public static final String INITIAL_STATE = "initialState";

	// messages
	public static final String NEW_LIBRARY_CREATED = "New Library Created";
	public static final String LIBRARY_UPDATED = "Library Updated";
	public static final String LIBRARY_DELETED = "Library Deleted";
	}
