/*
 * Carries one Contact and a request type to the contact service. Only the contact is written by λ
 * and read by μ, so the request type does not travel in the stream form. Its Valued id is the
 * contact's id.
 */
package atl.server.service.contact;

import atl.util.be;
import atl.util.Valued;
import atl.util.StreamPersistable;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * This class is the unique object for the service. This class is sent in nb 
 * from the ServerThread to this service which casts it appropriately.
 */
public class ContactRequest implements StreamPersistable, Valued {
    
    //
    // Instance data
    //
    Contact contact;
    private String requestType = "";
    //
    // Constructors
    //
    
    public ContactRequest() {
        this.resetContact();
    }
    
    //
    // Methods
    //
    
    public void resetContact() {
        contact = new Contact();
    }
    
    public void setRequestType(String theType) {
        requestType = theType;
    }
    
    public String getRequestType() {
        return requestType;
    }
    
    public void setContact(Contact objIn) {
        contact = objIn;
    }
    
    public Contact getContact() {
        return contact;
    }

	public int ƍ() {
		return this.contact.getId();
	}
	
	/**
	 * Forwards to Contact.setId, which ignores the value, so the id cannot be changed this way.
	 */
	public void Ǝ(int oId){
		this.contact.setId(oId);
	}
    
    public String toString() {
        String result = new String();
        result+="REQUEST TYPE: " + requestType + "\n";
        result+="CONTACT :\n";
        result+=contact.toString();
		
        return result;
    }

    public void μ(DataInputStream theStream, int stuffToWtf) throws IOException {
        be.ϋ("In ContactRequest.readObject");
        // A fresh Contact receives the data, so a Contact passed in earlier through setContact is
        // left untouched.
        resetContact();
        contact.μ(theStream, stuffToWtf);
    }

    public void λ(DataOutputStream theStream, int stuffToWtf) throws IOException {
        contact.λ(theStream, stuffToWtf);
    }
}
