package atl.server.service.contact;

import atl.util.jd;
import atl.util.nd;
import atl.util.qk;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/* the ContactRequest class which is an object wrapper
 * for the Contact object
 */

public class fg implements nd, 
                                                         jd
{
    pd contact;
    private String requestType = "";

    // constructor instantiates contact object
    public fg()
    {
        // reset() gives contact a value from the start, so the delegating methods below need no
        // null check unless setContact is passed null.
        reset();
    }

    // reset method replaces the contact with a fresh one
    public void reset() 
    {
        contact = new pd();        
    }

    // set request type
    public void Ѹ(String requestType)
    {
        this.requestType = requestType;
    }

    // get request type
    public String getRequestType()
    {
        return requestType;
    }

    // object wrapper for contact
    public void setContact(pd newContact)
    {
        contact = newContact;
    }

    public pd getContact()
    {
        return contact;
    }

    // status methods, delegated to the contact
    public int ʳ()
    {
        // Status comes from the contact's key, and ʴ passes through to pd.ˑ, which ignores the new
        // value.
        return contact.___8();
    }
    public void ʴ(int newStatus)
    {
        contact.ˑ(newStatus);
    }

    // return this object in string form
    public String toString()
    {
        String fileString = new String();

        // add request type
        fileString = fileString + "REQUEST TYPE: " + requestType;
        fileString += "\n";

        // add contact data 
        fileString = fileString + "CONTACT :\n";
        fileString = fileString + contact.toString();
        
        return fileString;
    }

    // serialize from a data input stream
    public void ___65(DataInputStream in, int objectVersionNumber) throws IOException
    {    	    	
    	// requestType is neither read nor written, so it keeps its current value across a read.
    	qk._ৈ("In ContactRequest.readObject");

        // reset the object before reading
        reset();
        // read the contact object
        contact.___65(in, objectVersionNumber);
    }
    
    // serialize to a data output stream
    public void ___64(DataOutputStream out, int objectVersionNumber) throws IOException
    {
        // write the contact object
        contact.___64(out, objectVersionNumber);        
    }
}
