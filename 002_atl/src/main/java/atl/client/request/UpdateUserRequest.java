/*
 * Asks user.UserService to update a user, sending the updated user object and no string argument.
 */
package atl.client.request;

import atl.comm.pf;
import atl.server.service.user.lh;

public class UpdateUserRequest extends BaseRequest
{
	
	public UpdateUserRequest (ResponseHandler requestor, pf comm, lh updatedUserObject) throws Exception
	{
		super(requestor, comm, "user.UserService", "update", null, updatedUserObject);	
	}
}
