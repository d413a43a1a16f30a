package atl.comm;

public class CommException extends Exception
{
    private String message;

    CommException(String m)
    {
	message = m;
    }

    public String toString()
    {
	return "CommException[" + message + "]";
    }
}
