package atl.db;

/**<br>A <code>Database</code> class exception.</p>
 */
public class DatabaseException extends Exception
{
	/**<br>DatabaseException constructor.</p>*/
	public DatabaseException()
	{
		super();
	}

	/**<br>DatabaseException constructor.</p>
	 * @param errorMessage The error message to describe the exception.</p>
	 */
	public DatabaseException(String errorMessage)
	{
		// Database wraps IO and security failures in this, with the operation prefixed to the
		// message.
		super(errorMessage);
	}
}
