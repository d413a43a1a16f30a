/*
 * Holds one contact's name, phone, pager and fax numbers and a list of email addresses as a
 * database object, and reads and writes them on data streams after its superclass's fields. Every
 * field starts as an empty string and is copied on each get and set, so no caller shares a String
 * with the object. μ and λ must keep the same field order.
 */
package atl.server.service.contact;

import atl.db.DbObject;
import atl.util.be;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

public class Contact extends DbObject {
    
    //
    // private constants
    //
    private static final int FIELD_SIZE = 64;

    //
    // private instance variables
    //
    private String name;
    private String phoneNumber;
    private String pagerNumber;
    private String faxNumber;
    private String emailAddresses;
    
    //
    // constructors
    //
    public Contact() {
        // The fields must be non-null before first use, because toString, λ and getEmailAddress
        // read them directly.
        clearFields();
    }
    
    //
    // publics methods
    //
    public void clearFields() {
        name = new String();
        phoneNumber = new String();
        pagerNumber = new String();
        faxNumber = new String();
        emailAddresses = new String();
    }
    /**
     * The id is not stored here. It is the index key of what Ƥ() returns, so setId has no effect
     * and getIdString only renders this number.
     */
    public int getId(){
		return Ƥ().getIndexKey();
	}
	
	public void setId(int id) {
		// do nothing
	}
	public String getIdString() {
		return Integer.toString(getId());
	}
    public String getName() {
        return new String(name);
    }
    public String getPhoneNumber() {
        return new String(phoneNumber);
    }
    public String getPagerNumber() {
        return new String(pagerNumber);
    }
    public String getFaxNumber() {
        return new String(faxNumber);
    }
    public String getEmailAddresses() {
        return new String(emailAddresses);
    }
    
    /**
     * Returns the zero-based theAddr-th address in emailAddresses, split on commas and whitespace,
     * with runs of separators giving no empty tokens. For "a@x, b@y" and theAddr 1, the loop skips
     * a@x at i 0 and takes b@y at i 1. An index past the last address, or a negative one, returns
     * the empty string.
     */
    public String getEmailAddress(int theAddr) {
        String retString = new String();
        StringTokenizer string = new StringTokenizer(emailAddresses, ", \t\n\r", false);
        int i = 0; // counter
        try {
            // The i <= theAddr test stops reading once the wanted token has been taken.
            while (string.hasMoreTokens() && i <= theAddr) {
                // consume every token so the counter matches the token position
                String token = string.nextToken();
                if (i == theAddr) {
                    retString = token;
                }
                i++;
            }
        } catch (NoSuchElementException nseEx) {
            be.ϋ( "In contact, exception: " + nseEx);
        }
        return retString;
    }
    
    /**
     * Each setter copies its argument, so passing null throws NullPointerException here rather
     * than later.
     */
    public void setName (String name) {
        this.name = new String(name);
    }
    public void setPhoneNumber (String phoneNumber) {
        this.phoneNumber = new String(phoneNumber);
    }
    public void setPagerNumber (String pagerNumber) {
        this.pagerNumber = new String(pagerNumber);
    }
    public void setFaxNumber (String faxNumber) {
        this.faxNumber = new String(faxNumber);
    }
    public void setEmailAddresses (String emailAddresses) {
        this.emailAddresses = new String (emailAddresses);
    }
    
    public String toString() {
        String result = new String();
        
        result+="NAME: " + name;
        result+="\n";
        result+="PHONE NUMBER: " + phoneNumber;
        result+="\n";
        result+="PAGER NUMBER: " + pagerNumber;
        result+="\n";
        result+="FAX NUMBER: " + faxNumber;
        result+="\n";
        result+="EMAIL ADDRESSES: " + emailAddresses;
        result+="\n";
        
        return result;
    }
    
    /**
     * This is the method for reading an object from a stream
     */
    public void μ(DataInputStream dis, int objectType ) throws IOException {
        
        // read in the superclass stuff
        super.μ(dis, objectType);// starts in base class and descends
        
        // Clearing first means that if a read fails partway, the fields not yet read are empty
        // rather than left with the previous contact's values.
        this.clearFields();
        
        this.name = dis.readUTF();
        this.phoneNumber = dis.readUTF();
        this.pagerNumber = dis.readUTF();
        this.faxNumber = dis.readUTF();
        this.emailAddresses = dis.readUTF();
    }
    
    /**
     * This is the method for writing an object to a stream
     */
    public void λ(DataOutputStream dos, int objectType) throws IOException{
        // write out the superclass stuff
        super.λ(dos, objectType); // starts in base class and descends
        
        // These are written in the same order that μ reads them. writeUTF throws if a field
        // encodes to more than 65535 bytes.
        dos.writeUTF(this.name);
        dos.writeUTF(this.phoneNumber);
        dos.writeUTF(this.pagerNumber);
        dos.writeUTF(this.faxNumber);
        dos.writeUTF(this.emailAddresses);
    }
}
