package atl.server.service.event;

import atl.util.be;
import atl.util.StreamPersistable;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

/**
* Carries a request type and a collection of event ids.
*/

public class h implements StreamPersistable {

    public static final String DELETE = "delete";

    Vector events;

    private String requestType = "";

    public h() {
        clear();
    }

    public void clear(){
        events = new Vector();
    }

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String type) {
        requestType = type;
    }

    public void addEvent(String eventId) {
        events.addElement(eventId);
    }

    public int getEventCount() {
        return events.size();
    }

    public String getEvent(int index) {
        return (String)events.elementAt(index);
    }

    public Vector getEvents(){
        return events;
    }

    public String toString() {
        int i;
        String result = new String();
        result = result + "REQUEST TYPE: " + requestType + "\n";
        result = result + "EVENTS TO DELETE :\n";
        for (i = 0; i < events.size(); i++) {
            result = result + "EVENT " + i + ": " +
                (String)events.elementAt(i) + "\n";
        }
        return result;
    }

    // readable interface
    public void μ(DataInputStream dis, int version) 
        throws IOException {
        be.ϋ("In EventRequest.readObject");
        clear();
        requestType = dis.readUTF();
        int n = dis.readInt();
        for (int i = 0; i < n; i++) {
            String eventId = dis.readUTF();
            events.addElement(eventId);
        }
    }

    // writable interface
    public void λ(DataOutputStream dos, int version) 
        throws IOException {
        dos.writeUTF(requestType);
        int n = events.size();
        dos.writeInt(n);
        for (int i = 0; i < n; i++) {
            dos.writeUTF((String)events.elementAt(i));
        }
    }
}
