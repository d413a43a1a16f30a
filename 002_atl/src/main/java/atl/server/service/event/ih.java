package atl.server.service.event;

import atl.util.nd;
import atl.util.qk;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * Class containing the request used by the Event Service to deal with
 * events
 * @see nd
 */
public class ih implements nd {
  public static final String DELETE = "delete";
  Vector events;

  private String requestType = "";

  /**
   * Create a new EventRequest instance
   */
  public ih() {
    init();
  }

  public void init() {
    events = new Vector();
  }

  /**
  * Get the type of request as a String
  * @return String that defines the type of request
  */
 public String getRequestType() {

   return requestType;

 }

 /**
  * Set the request type as a String
  * @param requestType  String that defines the type of request
  */
 public void setRequestType(String requestType) {

   this.requestType = requestType;

 }

  /**
   * Add the id of an event to the event Vector
   * @param id the event id to append
   */
  public void addEvent(String id) {
    events.addElement(id);
  }

  /**
   * Get the number of events in the event Vector
   * @return number of events in the event Vector
   */
  public int getEventCount() {
    return (events.size());
  }

  /**
   * Get the event at a particular index in the event Vector
   * @param idx the index of the requested event
   * @return the requested event
   */
  public String getEvent(int idx) {
    return ((String)events.elementAt(idx));
  }

  /**
   * Get all the events in the event Vector
   * @return the event Vector
   */
  public Vector getEvents() {
    return events;
  }

	public String toString() {
		String rv = new String();

		//Print the requestType
		rv += "REQUEST TYPE: " + requestType + "\n";

		//Print the events to delete
		rv += "EVENTS TO DELETE :\n";
		for(int i = 0; i < events.size(); i++) {
			rv += "EVENT " + i + ": " + (String)events.elementAt(i) + "\n";
		}

		return rv;
	}

  public void ___65(DataInputStream dataInputStream, int version) throws IOException {

    qk._ৈ("In EventRequest.readObject");

    init();
    requestType = dataInputStream.readUTF();
    int size = dataInputStream.readInt();
    for (int i=0 ; i<size ; i++) {
      events.addElement(dataInputStream.readUTF());
    }
  }

  public void ___64(DataOutputStream dataOutputStream, int version) throws IOException {

    dataOutputStream.writeUTF(requestType);
    int size = events.size();
    dataOutputStream.writeInt(size);
    for(int i=0 ; i<size ; i++) {
      dataOutputStream.writeUTF((String)events.elementAt(i));
    }
  }

}
