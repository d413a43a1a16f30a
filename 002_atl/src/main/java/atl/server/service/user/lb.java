package atl.server.service.user;

/**
 * PrefException is thrown by nextViewField() when there are no
 * remaining view fields to be returned in the preference object.
 * Also, addViewField() will throw this exception if the current
 * number of view fields has already reached MAX_VIEW_FIELDS.
 */
public class lb extends Exception {
	private String message;

/**
 * Creates a new PrefException holding the given message
 * @param message String containing the message to set as this exception's message
 */
	lb(String message) {
		this.message = message;
	}

/**
 * Returns the exception's information as a String (in the form "PrefException[ ]" containing the exception's message)
 * @return String containing the exceptions message
 */
	public String toString() {
		return "PrefException[" + message + "]";
	}
}
