package atl.comm;

import atl.util.be;
import atl.util.StreamPersistable;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class ob implements StreamPersistable
{
 
    public static final int STATUS_OK = 0;
    public static final int STATUS_IN_PROGRESS = 1;
    public static final int STATUS_ERROR = 2;
    
    public static final int RESULT_NONE = 0;
    public static final int RESULT_OBJECT = 1;
    public static final int RESULT_UNDEFINED = -2;

    public static final int OPTION_NONE = 0;
    public static final int OPTION_SET = 1;

    //info common to all responses
    private String errorMsg = "";
    private String requestId = "";
    private String requestType = "";

    //response info
    private int responseType = -1;
    private int status = -1;
    private int resultType = -1;

    //result sometimes
    private Object resultObject;

    private String deletedObjectKey = "";

   

    public ob(int status)
    {
        this.status = status;
        this.errorMsg = "";
        this.requestId = "";
        this.requestType = "";
        this.responseType = -1;
        this.resultType = -1;
        this.resultObject = null;
        this.deletedObjectKey = "";

        return;
    }

    public ob()
    {
        this.responseType = -1;
        this.status = -1;
        this.errorMsg = "";
        this.requestId = "";
        this.requestType = "";
        this.status = -1;
        this.resultType = -1;
        this.resultObject = null;
        this.deletedObjectKey = "";

        return;
    }

    public int getResponseType()
    {
        return responseType;
    }

    public void ł(int responseType)
    {
        this.responseType = responseType;
    }



    /********************************************************************************
    Methods
     ********************************************************************************/
    public String getErrorMsg()
    {
        return errorMsg;
    }

    public void setErrorMsg(String theErrorMsg)
    {
        errorMsg = theErrorMsg;
    }

    public String getRequestId()
    {
        return requestId;
    }

    public void Ķ(String theRequestId)
    {
        requestId = theRequestId;
    }

    /**************************************************************************
    Client Methods
     *************************************************************************/
    public String getRequestType()
    {
        return requestType;
    }

    public void Ľ(String theRequestType)
    {
        requestType = theRequestType;
    }

    /**************************************************************************
    Service Methods
     *************************************************************************/
    public boolean isOk()
    {
        if (status == STATUS_OK)
        {
            return true;
        }
        return false;
    }

    public void Ł()
    {
        status = STATUS_OK;
    }

    public void Ń(String theErrorMsg)
    {
        status = STATUS_ERROR;
        errorMsg = theErrorMsg;
    }

    public void Ŀ(Object argResultObject)
    {
        resultType = RESULT_OBJECT;
        resultObject = argResultObject;
    }

    public void ķ()
    {
        resultType = RESULT_NONE;
        resultObject = null;
    }

    public boolean ľ()
    {
        if (resultType == RESULT_OBJECT)
        {
            return true;
        }
        return false;
    }

    public Object ĸ()
    {
        return resultObject;
    }

    public void Ļ(Object argObj)
    {
        resultObject = argObj;
    }

    public String getDeletedObjectKey()
    {
        return new String(deletedObjectKey);
    }

    public void ļ(String objectKey)
    {
        deletedObjectKey = objectKey;
    }

    //xd interface implementation
    public void μ(DataInputStream stream, int versionNum) throws IOException
    {
        be.ϐ("In CommandResult readObject");

        //in field definition order
        errorMsg = stream.readUTF();
        requestType = stream.readUTF();

        responseType = stream.readInt();
        status = stream.readInt();
        resultType = stream.readInt();

        deletedObjectKey = stream.readUTF();
    }

    public void λ(DataOutputStream stream, int versionNum) throws IOException
    {
        be.ϐ("In CommandResult writeObject");

        //in field definition order
        stream.writeUTF(errorMsg);
        stream.writeUTF(requestType);

        stream.writeInt(responseType);
        stream.writeInt(status);
        stream.writeInt(resultType);

        stream.writeUTF(deletedObjectKey);

    }

    public String toString()
    {
        String buf = new String();

        buf += "\nError Msg = " + errorMsg + "\n";
        buf += "Request Type = " + requestType + "\n";
        buf += "ResponseType = " + responseType + "\n";
        buf += "Status = " + status + "\n";
        buf += "Result Type = " + resultType + "\n";
        buf += "DeletedObjectKey = " + deletedObjectKey + "\n";

        return buf;
    }

    public static void main(String args[])
    {
    }

}
