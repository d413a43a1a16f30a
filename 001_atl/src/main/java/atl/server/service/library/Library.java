/*
 * Wraps a library as one changer page plus a list of transports, together with named string
 * attributes, a LibraryStatus and two addresses. Address, address-number and event-source setters
 * push their value to the changer and, except for the event source, to every transport currently
 * held. μ and λ read and write, in the same order: base data, attributes, changer, transport
 * count, then each transport. ʘ and ʟ refresh the status from the changer and send an email when
 * it moves between 0 and 1. Many methods copy the object's ơ value into the attributes' KEY so
 * that both keys stay equal.
 */
package atl.server.service.library;

import atl.db.DbObject;
import atl.db.Database;
import atl.db.DatabaseException;
import atl.event.EventSender;
import atl.scsi.DeviceDefinitionCommand;
import atl.scsi.DeviceInfo;
import atl.scsi.ScsiDataResponse;
import atl.scsi.MediumChangerPage;
import atl.scsi.ScsiDevice;
import atl.scsi.DeviceConstants;
import atl.server.Server;
import atl.server.service.contact.Contact;
import atl.util.be;
import atl.util.f;
import atl.util.SmtpMailer;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Date;
import java.util.Vector;

/** 
 * A wrapper for a hardware library, consisting of a medium
 * changer and a collection of data transports.
 * 
 */

public class Library extends DbObject implements DeviceConstants {

    
    /**
     * Named string attributes, used here under NAME, LOCATION, CONTACT_ID, EMAIL_NOTIFICATION,
     * SERIAL_NUMBER and KEY.
     */
    private LibraryAttributes persistent;
    private MediumChangerPage changer;
    /**
     * Many methods cast each element to DeviceDefinitionCommand, so any other element type causes
     * a ClassCastException.
     */
    private Vector transports;
    private LibraryStatus state;
    private EventSender eventSource;
    private String primaryAddress;
    private String secondaryAddress;
    private int address;
    /**
     * Rebuilt by each ʄ call with the devices that failed the check.
     */
    private Vector notReady;
    /**
     * Used to detect transitions: 0 to 1 mails "Unavailable", 1 to 0 mails "Available", and any
     * other pair sends nothing. The -1 is overwritten with 0 by initialize in every constructor.
     */
    private int lastStatus = -1;

    public Library() {
        initialize();
       }

    public Library(String name, String[] trans) {
        initialize();
        // Runs after initialize, so the name goes onto the freshly created changer.
        changer.Ȇ(name);
        // A null array means no transports; each name gets a new DeviceDefinitionCommand.
        if (trans != null) {
            for (int i = 0; i < trans.length; i++) {
                addTransport(trans[i]);
            }
        }
    }

    public Library(String name, Vector trans) {
        initialize();
        changer.Ȇ(name);
        if (trans != null) {
            for (int i = 0; i < trans.size(); i++) {
                addTransport((String)trans.elementAt(i));
            }
        }
    }    

    public void addTransport(DeviceDefinitionCommand trans) {
        transports.addElement(trans);
    }

    public void addTransport(String name) {
        ScsiDevice transport;
        transport = new DeviceDefinitionCommand();
        transport.Ȇ(name);
        transports.addElement(transport);
    }

    /**
     * Example: lastStatus 0 and ȏ gives 1 after ȃ, so "Unavailable" is mailed, then setStatus(1)
     * means a repeat call with ȏ still 1 sends nothing.
     */
    public void ʘ() {
       changer.ȃ();
       if(lastStatus == 0 && changer.ȏ() == 1)
         generateEmailNotification("Unavailable");
       else if(lastStatus == 1 && changer.ȏ() == 0)
         generateEmailNotification("Available");
       setStatus(changer.ȏ());
    }

    /**
     * Called by every constructor and by μ, so a read always starts from an empty transport list;
     * setStatus(0) also sets lastStatus to 0.
     */
    public void initialize() {

        persistent = new LibraryAttributes();
        changer = new MediumChangerPage();
        transports = new Vector();
        state = new LibraryStatus();
        eventSource = null;
        primaryAddress = new String();
        secondaryAddress = new String();
        address = 0;
        notReady = new Vector();
        setStatus(0);
    }

    public void clearTransports() {
        transports = new Vector();
    }

    /**
     * Returns true only if the changer and every transport pass Ǥ. Failing devices are collected
     * with the changer first; for example, changer passes and transport 1 fails gives false with
     * notReady holding just transport 1.
     */
    public boolean ʄ() {

        boolean rc = true;

        // fill out notreaady vector
        notReady = new Vector();
        if (!changer.Ǥ()) {
            rc = false;
            notReady.addElement(changer);
        }

        // now check each transport
        int size = transports.size();
        for (int i = 0; i < size; i++) {
            ScsiDevice trans = (DeviceDefinitionCommand)transports.elementAt(i);
            if (!trans.Ǥ()) {
                rc = false;
                notReady.addElement(trans);
            }
        }
        return rc;
    }

    private void generateEmailNotification(String status) {
      be.ψ("In generateEmailNotification");
      String contact_id = persistent.ɝ("CONTACT_ID").trim();
      String emailNotification = 
            persistent.ɝ("EMAIL_NOTIFICATION").trim();

      // Mail goes out only when EMAIL_NOTIFICATION trims to exactly "ON" and CONTACT_ID is not
      // "-1".
      if(emailNotification.equals("ON") && !contact_id.equals("-1")) {
        SmtpMailer email= null;                                    try {
                // A non-numeric contact id raises a NumberFormatException, caught below, so
                // nothing is sent.
                int cID = Integer.parseInt(contact_id);
                Database database = Server._̩();
                DbObject obj = new atl.server.service.contact.Contact();
                obj.Ɵ(cID);
                Contact contact = (atl.server.service.contact.Contact)database.Ā(obj.Ƥ());
                email = new SmtpMailer();
                String library_name = getName().trim();
                // A blank NAME falls back to the changer's SCSI_DEF_NAME for the subject and body.
                if(library_name.equals("")) {
                   library_name = changer.Ȑ("SCSI_DEF_NAME").trim();
                }
                email.τ("Subject","Library '" + library_name +"' "+status);
                email.σ(System.getProperty("user.name"));
                email.ρ(contact.getEmailAddresses(),",");
                String host = new String();
                // A failed host lookup puts "Unknown Host" in the text instead of stopping the
                // mail.
                try {
                       host = InetAddress.getLocalHost().getHostName();
                } catch (UnknownHostException ex) {
                       host = "Unknown Host";
                }
                Date date = new Date();
                String message = new String();
                message += "Library     : "+library_name+"\n";
                message += "On host     : "+host+"\n";
                message += "At location : "+getLocation().trim()+"\n";
                message += "Time        : "+date.toLocaleString()+"\n";
                message += "Has become  : "+status+"\n\n";
                message += "Please check your "+f.a()
+ " event log on that host for further information.\n";
                email.ν(message);
                be.ψ("Library "+library_name+" "+
                  "sending email for contact name "+contact.getName());
                email.υ();
            }
            catch (DatabaseException ex) {
               be.ψ("Got a database exception "+ex);
               return;
            }
            catch (NumberFormatException ex) {
              be.ψ("Got a number format exception "+ex);
              return;
            }
        }
    }


    public int queryStatus() {
 
        // Overwrites lastStatus, so the next transition check in ʘ or ʟ compares against this
        // value.
        lastStatus = state.__();
        return lastStatus;
    }

    public String getPrimaryAddress() {
        return new String(primaryAddress);
    }

    public String getContactId() {
        return persistent.ɝ("CONTACT_ID");
    }

    public DeviceDefinitionCommand getTransport(int index) {
        return (DeviceDefinitionCommand)transports.elementAt(index);
    }

    public Vector ʖ() {
        return transports;
    }
    
    public String getEmailNotification() {
        return persistent.ɝ("EMAIL_NOTIFICATION");
    }

    public EventSender getEventSource() {
        return eventSource;
    }

    /**
     * Returns ơ as text and, as a side effect, sets the attributes' KEY to match.
     */
    public String ʨ() {
        int value = ơ();

        // take care of persistent data key
        persistent.ɡ("KEY", Integer.toString(value));

        return Integer.toString(value);
    }

    public String getLocation() {
        return persistent.ɝ("LOCATION");
    }

    public MediumChangerPage ʆ() {
        return changer;
    }

    public String ʙ() {
        // changer can be null after setChanger(null), so this check gives "UNKNOWN" instead of
        // throwing.
        if (changer != null) {
            return changer.Ȑ("DEVICE_DEF_PRODUCT_ID");
        } else {
            return new String("UNKNOWN");
        }
    }

    public String getName() {
        return persistent.ɝ("NAME");
    }

    public int getTransportCount() {
        return transports.size();
    }

    public int getAddress() {
        return address;
    }

    public LibraryAttributes ʰ() {

        int value = ơ();

        // take care of persistent data key
        persistent.ɡ("KEY", Integer.toString(value));
        return persistent;
    }

    public String getSerialNumber() {
        return persistent.ɝ("SERIAL_NUMBER");
    }
    
    public String getSecondaryAddress() {
        return new String(secondaryAddress);
    }

    public LibraryStatus ʇ() {

        int value = ơ();

        // take care of persistent data key
        persistent.ɡ("KEY", Integer.toString(value));

        return state;
    }

    public Vector ʜ() {
        return notReady;
    }

    // readable interface
    public void μ(DataInputStream dis, int version) 
        throws IOException {
      // The read order must match λ exactly. KEY is resynced at the end from the key read by
      // super.μ.
      initialize();
      super.μ(dis, version);
      persistent.μ(dis, version);
      changer.μ(dis, version);
      // The transport count precedes the transports, as written by λ.
      int n = dis.readInt();
      for (int i = 0; i < n; i++) {
          ScsiDevice trans = new DeviceDefinitionCommand();
          trans.μ(dis, version);
          transports.addElement(trans);
      }

      // handle the persistent data key
      int value = ơ();
      persistent.ɡ("KEY", Integer.toString(value));
    }

    public void setStatus(int status) {
        // Both the status object and lastStatus are updated, so later transition checks compare
        // against this value.
        state.___4(status);
        lastStatus = status;
    }

    public void ʓ(String address) {
        // Only transports present now get the address; ones added later do not.
        primaryAddress = new String(address);

        // set primary address on any changers and transports
        changer.ƿ(address);
        for (int i = 0; i < transports.size(); i++) {
            ((DeviceDefinitionCommand)transports.elementAt(i)).H(address);
        }
    }

    public void setContactId(String contact_id) {
        persistent.ɡ("CONTACT_ID", contact_id);
    }

	public void setEmailNotification(String emailNotification) {
		persistent.ɡ("EMAIL_NOTIFICATION", emailNotification);
	}

    public void ʀ(EventSender source) {
        eventSource = source;
        // The changer shares the same event source.
        changer.ǡ(source);
    }

    public void setLocation(String location) {
        persistent.ɡ("LOCATION", location);
    }

    public void ʕ(String key) {

        // first handle the key of the managed object
        int keyVal = -1;
        try {
            // A non-numeric key leaves the object key at -1 while KEY keeps the raw text; for
            // example, "abc" gives Ɵ(-1) and KEY "abc".
            keyVal = Integer.parseInt(key);
        } catch (NumberFormatException e) {;}
        Ɵ(keyVal);

        // next handle the key of the persistent data object
        persistent.ɡ("KEY", key);
    }

    public void setChanger(MediumChangerPage changer) {
        this.changer = changer;
    }

    public void setChangerName(String name) {
        changer.Ȇ(name);
    }

    public void ʅ(int address) {
        this.address = address;
        changer.ƽ(address);
        for (int i = 0; i < transports.size(); i++) {
            ((DeviceDefinitionCommand)transports.elementAt(i)).F(address);
        }
    }

    public void setName(String name) {
        // The name is stored in three places: the NAME attribute, the changer's
        // DEVICE_DEF_NICKNAME and ƣ.
        persistent.ɡ("NAME", name);
        changer.ǰ("DEVICE_DEF_NICKNAME", name);
        ƣ(name);
    }

    public void ʏ(LibraryAttributes per) {
        // Replaces the attribute set wholesale, copies its NAME to the changer nickname, then
        // overwrites its KEY with ơ.
        persistent = per;

        // set the fields in the changer
        changer.ǰ("DEVICE_DEF_NICKNAME", per.ɝ("NAME"));

        // ensure the persistent keys match
        persistent.ɡ("KEY", Integer.toString(ơ()));
    }

    public void setSerialNumber(String serNum) {
        persistent.ɡ("SERIAL_NUMBER", serNum);
    }

    public void ʧ(String address) {
        // As with the primary address, only the transports present now are updated.
        secondaryAddress = new String(address);

        // set secondary address on any changers and transports
        changer.Ƽ(address);
        for (int i = 0; i < transports.size(); i++) {
            ((DeviceDefinitionCommand)transports.elementAt(i)).E(address);
        }
    }

    public void setState(LibraryStatus state) {

        // make sure the persistent data has the same key
        // as the managed object
        int value = ơ();
        persistent.ɡ("KEY", Integer.toString(value));

        this.state = state;
    }

    public String toString() {

        int i;
        String result = new String();

        result = result + "PERSISTENT DATA:\n";
        result = result + persistent.toString();
        result = result + "\n";

        result = result + "MEDIUM CHANGER:\n";
        result = result + changer.toString();
        result = result + "\n";

        for (i = 0; i < transports.size(); i++) {
            result = result + "DATA TRANSPORT " + i + ":\n";
            ScsiDevice trans = (DeviceDefinitionCommand)transports.elementAt(i);
            result = result + trans.toString();
            result = result + "\n";
        }
        return result;
    }

    public void ʟ() {

        // write any modified data to state before saving it
 
        state.___3();
        state.Ί(ʰ());

        // write changer data into state
        changer.ǭ();
        state.___2((ScsiDataResponse)changer.Ǽ());
        
        // do same for transports
        int size = transports.size();
        for (int i = 0; i < size; i++) {
            ScsiDevice trans = (DeviceDefinitionCommand)transports.elementAt(i);
            trans.ǭ();
            state.ͺ((DeviceInfo)trans.Ǽ());
        }

        // This uses the same 0 to 1 and 1 to 0 rule as ʘ, after the changer data is refreshed.
        if(lastStatus == 0 && changer.ȏ() == 1)
          generateEmailNotification("Unavailable");
        else if(lastStatus == 1 && changer.ȏ() == 0)
          generateEmailNotification("Available");
        setStatus(changer.ȏ());
    }

    // writable interface
    public void λ(DataOutputStream dos, int version) 
        throws IOException {
      super.λ(dos, version);

      int value = ơ();
      // The KEY is synced before the attributes are written, so the stream holds the current key.
      persistent.ɡ("KEY", Integer.toString(value));

      persistent.λ(dos, version);
      changer.λ(dos, version);
      int n = transports.size();
      // The count is written first so that μ knows how many transports to read back.
      dos.writeInt(n);
      for (int i = 0; i < n; i++) {
          ((DeviceDefinitionCommand)transports.elementAt(i)).λ(dos, version);
      }
    }
}
