package atl.server.service.contact;

import atl.db.kj;
import atl.util.qk;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

/* the Contact class which serves as an object container for representing
 *	a contact
 */

public class pd extends kj
{
    private static final int MAX_LENGTH   = 64;
    private String name;	    // name of contact
    private String phone;           // phone number
    private String pager;           // pager number
    private String fax;             // fax number
    private String emailAddresses;  // email addresses

    // constructor instantiates String objects
    public pd()
    {
        clear();
    }
    
    // clear method sets all String objects to empty strings
    public void clear()
    {
        name = new String();
        phone = new String();
        pager = new String();
        fax = new String();
        emailAddresses = new String();
    }

    // status methods
    public int ___8()
    {
    	// Status is the index key of the key held by kj, so it cannot be set apart from that key.
    	return getKey().getIndexKey();
    }
    public void ˑ(int newStatus)
    {
    	// status can't be changed, ___8 always returns the real status
    	return;
    }
    public String ˌ()
    {
        return Integer.toString(___8());
    }

    // get and set methods
    public String ___7()
	{
	    return new String(name);
    }
    public String ___49()
	{
		return new String(phone);
    }
    public String ___50()
	{
		return new String(pager);
    }
    public String ˍ()
	{
		return new String(fax);
    }
    public String getEmailAddresses()
    {
	    return new String(emailAddresses);
    }
    // get a single email address based on index
    public String ˊ(int emailIndex)
    {
        // Returns an empty string when emailIndex is negative or past the last address.
        String emailAddress = new String();

        // get a string tokenizer containing email addresses
        StringTokenizer emailTokens = new StringTokenizer(emailAddresses, ", \t\n\r", false);

        int i = 0;

        // loop through email token looking for requested token
        try {
            // The i <= emailIndex test stops the loop once the wanted token is taken, and
            // hasMoreTokens keeps nextToken from running past the end.
            while (emailTokens.hasMoreTokens() && i <= emailIndex) {                
                String token = emailTokens.nextToken();
                if (i == emailIndex)
                    emailAddress = token;
    		    i++;
            }
        }
        catch (NoSuchElementException e)
        {
            qk._ৈ("In contact, exception: " + e);
        }

        return emailAddress;
    }
    public void setName(String newName)
    {
	    // new String(null) throws NullPointerException, so this setter and the ones below reject
	    // null.
	    name = new String(newName);
    }
    public void ___48(String newPhone)
    {
	    phone = new String(newPhone);
    }
    public void ___47(String newPager)
    {
	    pager = new String(newPager);
    }
    public void ___6(String newFax)
    {
	    fax = new String(newFax);
    }
    public void setEmailAddresses(String newAddresses)
    {
	    emailAddresses = new String(newAddresses);
    }

    // return this object in string form
    public String toString()
    {
        String contactString = new String();

        // add name to string and take care of line terminator
        contactString = contactString + "NAME: " + name;
        contactString += "\n";
        // add phone to string and take care of line terminator
        contactString = contactString + "PHONE NUMBER: " + phone;
        contactString += "\n";
        // add pager to string and take care of line terminator
        contactString = contactString + "PAGER NUMBER: " + pager;
        contactString += "\n";
        // add fax to string and take care of line terminator
        contactString = contactString + "FAX NUMBER: " + fax;
        contactString += "\n";
        // add email addresses to string and take care of line terminator
        contactString = contactString + "EMAIL ADDRESSES: " + emailAddresses;
        contactString += "\n";
	    return contactString;
    }

    // serialize from a data input stream
    public void ___65(DataInputStream in, int objectVersionNumber) throws IOException
    {
        // Superclass fields come first, then the five strings in the order name, phone, pager,
        // fax, email addresses, which must match ___64.
        super.___65(in,objectVersionNumber);
        // clear Strings before reading
        clear();
        // read strings as UTF-8 encoded strings
        name = in.readUTF();
        phone = in.readUTF();
        pager = in.readUTF();
        fax = in.readUTF();
        emailAddresses = in.readUTF();
    }
    
    // serialize to a data output stream
    public void ___64(DataOutputStream out, int objectVersionNumber) throws IOException
    {
        // writeUTF fails on any field that encodes to more than 65535 bytes, after the earlier
        // fields have already been written.
        super.___64(out,objectVersionNumber);
        // write strings as UTF-8 encoded strings
        out.writeUTF(name);
        out.writeUTF(phone);
        out.writeUTF(pager);
        out.writeUTF(fax);
        out.writeUTF(emailAddresses);
    }
}
