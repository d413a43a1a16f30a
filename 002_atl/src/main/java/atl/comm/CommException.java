/*
 * Keeps its message in its own field rather than passing it to super, so only toString shows it.
 */
package atl.comm;

public class CommException extends Exception
{
	private String message;
	CommException(String msg)
	{
		this.message = msg;
	}
	
	public String toString()
	{
		return "CommException["+this.message+"]";
	}
}
