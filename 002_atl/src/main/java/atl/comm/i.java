package atl.comm;

import atl.util.nd;
import atl.util.qk;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * The CommandResult class encapsulates the results of a request made by the user to the
 * server.
 * The programming style is as follows:  Consumers of the class will check the status
 * field and of set the status field to SUCCESS or ERROR
 * You can then safely call the isSuccess method to check if the request was successfull
 * and then call getResult to check the result.
 * If the request meets with an error your client app showuld call getError method to retrieve
 * a String that contains an appropriate error message.
 */
public class i implements nd
{
	
	public static final int STATUS_OK = 0;
	public static final int STATUS_PENDING = 1;
	public static final int STATUS_ERROR = 2;
	
	public static final int RESULT_NONE = 0;
	public static final int RESULT_PRESENT = 1;
	
	
	public static final int RESPONSE_INVALID = -2;
	public static final int RESPONSE_NONE = 0;
	public static final int RESPONSE_DATA = 1;
	
	
	
	
	private String errorMessage = "";
	private String info = "";
	private String requestType = "";
	private int responseType = -1;
	private int status = -1;
	private int resultType = -1;
	private Object result;
	private String deletedObjectKey = "";
	
	
	public i (int status)
	{
		this.status = status;
		this.errorMessage = "";
		this.info = "";
		this.requestType = "";
		this.responseType = -1;
		this.resultType = -1;
		this.result = null;
		this.deletedObjectKey = "";
	}
	
	public i ()
	{
		this.responseType = -1;
		this.status = -1;
		this.errorMessage = "";
		this.info = "";
		this.requestType = "";
		this.status = -1;
		this.resultType = -1;
		this.result = null;
		this.deletedObjectKey = "";
	}
	
	
	public int ø()
	{
		return responseType;
	}
	
	public void setResponseType(int responseType)
	{
		this.responseType = responseType;
	}
	
	public String æ()
	{
		return errorMessage;
	}
	
	public void setErrorMessage(String errorMessage)
	{
		this.errorMessage = errorMessage;
	}
	public String getInfo()
	{
		return info;
	}
	
	public void setInfo(String info)
	{
		this.info = info;
	}
	
	public String ó()
	{
		return requestType;
	}
	
	public void setRequestType(String requestType)
	{
		this.requestType = requestType;
	}
	
	/**
	 * To test for success you would want to check both the status and the result.
	 *
	 * @return boolean value that indicates if the request was successfull.
	 */
	public boolean ç()
	{
		if (status == i.STATUS_OK)
			return true;
		else
			return false;
	}
	
	public void setSuccess()
	{
		status = i.STATUS_OK;
	}
	
	/**
	 * Sets the status to error and stores the error message
	 *
	 * @param errorMessage
	 */
	public void setError(String errorMessage)
	{
		status = i.STATUS_ERROR;
		this.errorMessage = errorMessage;
	}
	
	/**
	 * Stores the result and marks it as present
	 *
	 * @param result
	 */
	public void setResult(Object result)
	{
		resultType = i.RESULT_PRESENT;
		this.result = result;
	}
	
	
	public void clearResult()
	{
		resultType = i.RESULT_NONE;
		this.result = null;
	}
	
	
	public boolean ñ()
	{
		if (resultType == i.RESULT_PRESENT)
		{
			return true;
		} else
		{
			return false;
		}
	}
	
	
	
	public Object ë() {
		return result;
	}
	
	public void setResultObject(Object result) {
		this.result = result;
	}
	
	
	public String getDeletedObjectKey()
	{
		return new String(deletedObjectKey);
	}
	
	public void setDeletedObjectKey(String deletedObjectKey)
	{
		this.deletedObjectKey = deletedObjectKey;
	}
	
	public void ___65(DataInputStream din, int version)
			throws IOException
	{
		qk._ৗ("In CommandResult readObject");
		this.errorMessage = din.readUTF();
		this.requestType = din.readUTF();
		this.responseType = din.readInt();
		this.status = din.readInt();
		this.resultType = din.readInt();
		this.deletedObjectKey = din.readUTF();
	}
	
	public void ___64(DataOutputStream dout, int version)
			throws IOException
	{
		qk._ৗ("In CommandResult writeObject");
		dout.writeUTF(this.errorMessage);
		dout.writeUTF(this.requestType);
		dout.writeInt(this.responseType);
		dout.writeInt(this.status);
		dout.writeInt(this.resultType);
		dout.writeUTF(this.deletedObjectKey);
	}
	
	
	public String toString()
	{
		String data = new String();
		data = data + "\n" + "Error Msg = " + this.errorMessage + "\n";
		data = data + "Request Type = " + this.requestType + "\n";
		data = data + "ResponseType = " + this.responseType + "\n";
		data = data + "Status = " + this.status + "\n";
		data = data + "Result Type = " + this.resultType + "\n";
		data = data + "DeletedObjectKey = " + this.deletedObjectKey + "\n";
		return data;
	}
	
	public static void main(String[] args)
	{
	}
	
}
