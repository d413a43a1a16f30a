/*
 * Encodes an object graph into a length-prefixed frame and decodes it back. A frame has a 16-byte
 * header of four ints: request id, tag byte count, data byte count and their sum as a check. Then
 * comes a tag section, with one type byte per value plus start and end markers for containers,
 * followed by a data section with the payloads. writeTag and writeValue walk the same object in
 * the same order so the two sections line up. readValue walks the tag array with tagPos while
 * reading payloads from the data stream in step. send and receive keep their working streams in
 * instance fields, and their synchronized locks let only one call per instance run at a time.
 */
package atl.comm;

import atl.event.sb;
import atl.server.service.contact.fg;
import atl.server.service.contact.pd;
import atl.server.service.event.ih;
import atl.server.service.library.LibraryRequest;
import atl.server.service.library.LibraryInfo;
import atl.server.service.user.lh;
import atl.server.service.user.pe;
import atl.util.qk;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Marshal is used to send and receive messages over sockets between peers.
 * It sends structured data via java.io.OutputStream so that it preserves
 * the structure of the objects sent across the network. Exceptions lose their
 * type (they are received as a plain Exception), and unknown objects are sent
 * as their String form. Not meant for things like DriverConnection or other
 * similar connection oriented objects. But it should work nicely with most
 * types of CommandResults, Command Arguments
 *
 */

public class Marshal {
    public static final byte TYPE_STRING = 1;
    public static final byte TYPE_FALSE = 2;
    public static final byte TYPE_TRUE = 3;
    public static final byte TYPE_INT = 4;
    public static final byte TYPE_LONG = 5;
    public static final byte TYPE_NULL = 6;
    public static final byte TYPE_EXCEPTION = 7;
    public static final byte TYPE_DATE = 8;
    public static final byte TYPE_ARRAY = 9;
    public static final byte TYPE_ARRAY_END = 10;
    public static final byte TYPE_VECTOR = 11;
    public static final byte TYPE_VECTOR_END = 12;
    public static final byte TYPE_HASHTABLE = 13;
    public static final byte TYPE_HASHTABLE_END = 14;

    public static final byte TYPE_USER_PREF = 16;
    public static final byte TYPE_LIBRARY_STATE = 17;
    public static final byte TYPE_COMMAND_RESULT = 18;
    public static final byte TYPE_LIBRARY_REQUEST = 19;
    public static final byte TYPE_USER_REQUEST = 20;
    public static final byte TYPE_CONTACT = 21;
    public static final byte TYPE_CONTACT_REQUEST = 22;
    public static final byte TYPE_EVENT = 23;
    public static final byte TYPE_EVENT_REQUEST = 24;

    /**
     * Four ints of four bytes each, matching what send writes.
     */
    public static final int HEADER_SIZE = 16;
    /**
     * Upper bound of 1,048,576 bytes for each of the tag and data sections; receive rejects larger
     * declared sizes before allocating anything.
     */
    public static final int MAX_BODY_SIZE = 1048576;

    protected DataOutputStream out;
    protected ByteArrayOutputStream buffer;
    /**
     * Filled by receive. readValue indexes tags with tagPos and reads data through dis.
     */
    private byte tags[], data[];
    private int tagPos;
    DataInputStream ins;
    DataInputStream dis;
    ByteArrayInputStream byteIn;

    /**
     * Stays -1 until receive parses a header. After that it holds the id from the last header
     * read, even when that frame's body was rejected.
     */
    protected int requestId = -1;

    public Marshal() {
        qk._ৗ("In Marshal constructor");
    }

    /**
     * Builds the body in a memory buffer first so the tag and data sizes are known before the
     * header is written, then writes header and body to aOutput and flushes. Example: sending the
     * Integer 7 with Id 3 gives a 1-byte tag section and a 4-byte data section. The header is
     * therefore 3, 1, 4, 8, followed by five body bytes.
     */
    public synchronized void send(int Id, Object obj, OutputStream aOutput) throws IOException {
        qk._ৗ("In Marshal.send");

        // Init the global buffer and out
        buffer = new ByteArrayOutputStream();
        out = new DataOutputStream(buffer);

        // write class tags
        writeTag(obj);
        // Tags and data share one buffer; its size after the tag pass marks where the tag section
        // ends.
        int tagSize = buffer.size();
        // write class data
        writeValue(obj);
        int dataSize = buffer.size() - tagSize;

        // get the buffer properly
        byte[] output = buffer.toByteArray();

        // compute body checksum
        int checksum = Id + tagSize + dataSize;

        // re-init buffer for header
        buffer = new ByteArrayOutputStream();
        out = new DataOutputStream(buffer);

        // write the header
        out.writeInt(Id);
        out.writeInt(tagSize);
        out.writeInt(dataSize);
        out.writeInt(checksum);

        // get the header
        byte head[] = buffer.toByteArray();

        // Send the data
        aOutput.write(head, 0, head.length);
        aOutput.write(output, 0, output.length);
        aOutput.flush();

        // clean up
        out = null;
        buffer = null;
        qk._ৗ("Done writing in Marshal.send");
    }

    /**
     * Writes one type byte per scalar. For arrays, Vectors and Hashtables it writes a start byte,
     * the element tags in order and an end byte. A Boolean carries its value in the tag itself, so
     * writeValue writes nothing for it. The first matching instanceof branch wins. Any unlisted
     * type is tagged as a String, and writeValue matches that by sending its toString().
     */
    protected void writeTag(Object obj) throws IOException {
        if (obj == null) {
            qk._ৗ("Sending a null");
            out.writeByte(TYPE_NULL);
        } else if (obj instanceof String) {
            qk._ৗ("Sending a String");
            out.writeByte(TYPE_STRING);
        } else if (obj instanceof Boolean) {
            qk._ৗ("Sending a Boolean");
            byte boolValue = (((Boolean) obj).booleanValue()) ? TYPE_TRUE : TYPE_FALSE;
            out.writeByte(boolValue);
        } else if (obj instanceof Integer) {
            qk._ৗ("Sending a Integer");
            out.writeByte(TYPE_INT);
        } else if (obj instanceof Long) {
            qk._ৗ("Sending a Long");
            out.writeByte(TYPE_LONG);
        } else if (obj instanceof Object[]) {
            qk._ৗ("Sending a Object");
            Object []array = (Object[])obj;
            out.writeByte(TYPE_ARRAY);
            for(int i = 0; i < array.length; i ++)
                writeTag(array[i]);
            out.writeByte(TYPE_ARRAY_END);
        } else if (obj instanceof Vector) {
            qk._ৗ("Sending a Vector");
            Vector v = (Vector) obj;
            out.writeByte(TYPE_VECTOR);
            for (int i = 0; i < v.size(); i++) {
                writeTag(v.elementAt(i));
            }
            out.writeByte(TYPE_VECTOR_END);
        } else if (obj instanceof Hashtable) {
            qk._ৗ("Sending a Hashtable");
            Hashtable ht = (Hashtable) obj;
            out.writeByte(TYPE_HASHTABLE);
            if (!ht.isEmpty()) {
                // Each key's tag is followed by its value's tag. writeValue enumerates the keys
                // again, so the table must not change between the tag pass and the data pass, or
                // the sections stop lining up.
                Enumeration stuff = ht.keys();
                while (stuff.hasMoreElements()) {
                    Object tmp = stuff.nextElement();
                    writeTag(tmp);
                    writeTag(ht.get(tmp));
                }
            }
            out.writeByte(TYPE_HASHTABLE_END);
        } else if (obj instanceof Exception) {
            qk._ৗ("Sending a Exception");
            out.writeByte(TYPE_EXCEPTION);
        } else if (obj instanceof Date) {
            qk._ৗ("Sending a Date");
            out.writeByte(TYPE_DATE);
        } else if (obj instanceof i) {
            qk._ৗ("Sending a CommandResult");
            out.writeByte(TYPE_COMMAND_RESULT);
            i cr = (i) obj;
            // When ñ() is true, the value from ë() gets its own tags right after
            // TYPE_COMMAND_RESULT. writeValue and readValue apply the same test, which keeps the
            // sections aligned.
            if (cr.ñ()) {
                writeTag(cr.ë());
            }
        } else if (obj instanceof pe) {
            qk._ৗ("Sending a UserPref");
            out.writeByte(TYPE_USER_PREF);
        } else if (obj instanceof LibraryRequest) {
            qk._ৗ("Sending a LibraryRequest");
            out.writeByte(TYPE_LIBRARY_REQUEST);
        } else if (obj instanceof pd) {
            qk._ৗ("Sending a Contact");
            out.writeByte(TYPE_CONTACT);
        } else if (obj instanceof fg) {
            qk._ৗ("Sending a ContactRequest");
            out.writeByte(TYPE_CONTACT_REQUEST);
        } else if (obj instanceof sb) {
            qk._ৗ("Sending a Event");
            out.writeByte(TYPE_EVENT);
        } else if (obj instanceof ih) {
            qk._ৗ("Sending a EventRequest");
            out.writeByte(TYPE_EVENT_REQUEST);
        } else if (obj instanceof lh) {
            qk._ৗ("Sending a UserRequest");
            out.writeByte(TYPE_USER_REQUEST);
        } else if (obj instanceof LibraryInfo) {
            qk._ৗ("Sending a Library State Data");
            out.writeByte(TYPE_LIBRARY_STATE);
        } else {
            qk._ৗ("Sending a general case");
            //	Just send it as a String
            out.writeByte(TYPE_STRING);
        }
    }

    /**
     * Writes the data part (if any) of the object to the buffer. The tags are
     * written separately by writeTag; nothing is written here for null or
     * Boolean values, since the tag already carries them.
     */
    protected void writeValue(Object obj) throws IOException {
        if (obj != null) {
            if ((obj instanceof String)) {
                // writeUTF writes a two-byte length prefix, so a string whose encoded form exceeds
                // 65,535 bytes makes it throw, and the whole send fails.
                out.writeUTF((String) obj);
            } else if (obj instanceof Boolean) {
                //	Nothing to do, written in the tag
            }

            else if (obj instanceof Integer) {
                out.writeInt(((Integer) obj).intValue());
            } else if (obj instanceof Long) {
                out.writeLong(((Long) obj).longValue());
            } else if (obj instanceof Object[]) {
                Object []array  = (Object[])obj;
                // Arrays, unlike Vectors and Hashtables, also put their length in the data so the
                // reader can size the array before reading the elements.
                out.writeInt(array.length);
                for(int i = 0; i < array.length; i ++)
                    writeValue(array[i]);
            } else if (obj instanceof Vector) {
                Vector v = (Vector) obj;
                for (int i = 0; i < v.size(); i++) {
                    writeValue(v.elementAt(i));
                }
            } else if (obj instanceof Hashtable) {
                Hashtable ht = (Hashtable) obj;
                if (ht.isEmpty()) {
                    //	do nothing
                } else {
                    Enumeration stuff = ht.keys();
                    while (stuff.hasMoreElements()) {
                        Object tmp = stuff.nextElement();
                        writeValue(tmp);
                        writeValue(ht.get(tmp));
                    }
                }

            } else if (obj instanceof Exception) {
                //	Just send the Exception class name and message
                out.writeUTF(obj.getClass().getName());
                // A null message goes out as an empty string, so the reader always finds two UTF
                // strings.
                String msg = ((Exception) obj).getMessage();
                if (msg == null) {
                    out.writeUTF("");
                } else {
                    out.writeUTF(msg);
                }
            } else if (obj instanceof Date) {
                // Sent as milliseconds since the epoch, which readValue passes back to the Date
                // constructor.
                out.writeLong(((Date) obj).getTime());
            } else if (obj instanceof pe) {
                ((pe) obj).___64(out, 0);
            } else if (obj instanceof pd) {
                ((pd) obj).___64(out, 0);
            } else if (obj instanceof fg) {
                ((fg) obj).___64(out, 0);
            } else if (obj instanceof sb) {
                ((sb) obj).___64(out, 0);
            } else if (obj instanceof ih) {
                ((ih) obj).___64(out, 0);
            } else if (obj instanceof lh) {
                ((lh) obj).___64(out, 0);
            } else if (obj instanceof LibraryRequest) {
                ((LibraryRequest) obj).___64(out, 0);
            } else if (obj instanceof i) {
                ((i) obj).___64(out, 0);
                // ___64 runs before the nested value, the same order readValue uses when it calls
                // ___65 before reading the nested value.
                i cr = (i) obj;
                if (cr.ñ()) {
                    writeValue(cr.ë());
                }
            } else if (obj instanceof LibraryInfo) {
                ((LibraryInfo) obj).___64(out, 0);
            } else {
                //	Just send it as a String
                out.writeUTF(obj.toString());
            }
        }
    }

    public int getRequestId() {
        return requestId;
    }

    /**
     * Reads one frame from aInput and returns the decoded object, blocking until the whole header
     * and body have arrived. It returns null when the header sum does not match or a section size
     * is negative or above MAX_BODY_SIZE; in that case nothing past the header is read. readFully
     * throws EOFException if the stream ends mid-frame, and ClientListener treats that as a closed
     * connection.
     */
    public synchronized Object receive(DataInputStream aInput) throws IOException {
        qk._ৗ("In Marshal.receive");
        Object ret = null;

        //	read the header fully - assume it will never get truncated
        byte[] header = new byte[HEADER_SIZE];
        aInput.readFully(header);
        byteIn = new ByteArrayInputStream(header);
        dis = new DataInputStream(byteIn);

        requestId = dis.readInt();
        int tagSize = dis.readInt();
        int dataSize = dis.readInt();
        int checksum = dis.readInt();
        // Example: a header of 3, 1, 4, 8 passes, since 3+1+4 equals 8 and both sizes lie within
        // 0..1048576. A header of 3, 1, 4, 9 fails, and the method returns null.
        if (((requestId + tagSize + dataSize) == checksum)
                && (tagSize >= 0) && (tagSize <= MAX_BODY_SIZE)
                && (dataSize >= 0) && (dataSize <= MAX_BODY_SIZE)) {
            //	alloc mem
            tags = new byte[tagSize];
            data = new byte[dataSize];

            //	Now read in the data, tags and save positions
            aInput.readFully(tags);
            aInput.readFully(data);

            // Only the data section is wrapped in a stream; the tags stay a plain array indexed by
            // tagPos.
            byteIn = new ByteArrayInputStream(data);
            dis = new DataInputStream(byteIn);

            //	Now parse it.
            tagPos = 0;
            // Each nesting level of arrays, Vectors or Hashtables adds one recursive call. Running
            // out of stack becomes an IOException, which callers already handle.
            try {
                ret = readValue();
            } catch (StackOverflowError e) {
                throw new IOException("Message nested too deeply");
            }

            //	Clean up work buffers - do we need to do this?
            tags = null;
            data = null;
            byteIn = null;
            dis = null;

        } else {
            qk._ৗ("ERROR: Recieved message with incorrect checksum " + "or exceeding the max message size - returning null");
        }
        return ret;
    }

    /**
     * Consumes the tag at tagPos, moves tagPos on by one and reads that value's payload from dis.
     * Container cases recurse for each element until they meet their own end tag. If the tag array
     * runs out before that end tag, the container yields null. An end tag read on its own, or an
     * unknown tag, also yields null without consuming any data.
     */
    protected Object readValue() throws IOException {
        qk._ৗ("In parseBody");
        byte tag = tags[tagPos];
        tagPos += 1;

        switch (tag) {
        case TYPE_STRING:
            qk._ৗ("Received a string");
            return dis.readUTF();

        case TYPE_ARRAY: {
            qk._ৗ("Received a array");
            int length = dis.readInt();
            // every element carries at least one tag of its own
            if (length < 0 || length > tags.length - tagPos) {
                throw new IOException("Invalid array length " + length);
            }
            Object []array = new Object[length];
            int i = 0;
            // Slots not filled before the end tag stay null, so fewer elements than the stated
            // length leave trailing nulls.
            while(tagPos < tags.length) {
                if (tags[tagPos] == TYPE_ARRAY_END) {
                    tagPos += 1;
                    return array;
                }
                if (i >= array.length) {
                    throw new IOException("Array holds more elements than its length " + length);
                }
                array[i ++] = readValue();
            }
            return null;
        }

        case TYPE_VECTOR: {
            qk._ৗ("Received a vector");
            Vector v = new Vector();
            //	Simple state machine to parse - one in and one out transition
            while (tagPos < tags.length) {
                if (tags[tagPos] == TYPE_VECTOR_END) {
                    //	Thats all we need to know
                    tagPos += 1;
                    return v;
                }
                //	Still in body, parse subtag
                v.addElement(readValue());
            }
            //	Check for errors, if no more tags left not done yet
            return null;
        } // 11

        // These three cases fall through to the shared break. An end tag met here, rather than
        // through a container's lookahead, reaches the null return below.
        case TYPE_ARRAY_END:
            qk._ৗ("Received a arrayend");

        case TYPE_VECTOR_END:
            qk._ৗ("Received a vectorend");

        case TYPE_HASHTABLE_END:
            qk._ৗ("Received a hashtableend");
            break;

        case TYPE_HASHTABLE: {
            qk._ৗ("Received a hashtable");
            Hashtable ht = new Hashtable();
            //	Simple state machine to parse - one in and one out transition
            while (tagPos < tags.length) {
                if (tags[tagPos] == TYPE_HASHTABLE_END) {
                    //	Thats all we need to know
                    tagPos += 1;
                    return ht;
                }
                //	Still in body, parse subtag
                Object tmp = readValue();
                // The key is read before its value, matching the order used by writeTag and
                // writeValue.
                ht.put(tmp, readValue());
            }
            //	Check for errors, if no more tags left not done yet
            return null;
        } //	13

        case TYPE_EXCEPTION: {
            qk._ৗ("Received a exception");
            // Example: an IOException with message "timeout" arrives as a plain Exception whose
            // message is "java.io.IOException:timeout".
            String exceptionClass = dis.readUTF();
            String exceptionMsg = dis.readUTF();
            // Rebuilt as a base Exception with a message of the form
            // <class>:<msg> for any class received.
            return new Exception(exceptionClass + ":" + exceptionMsg);
        } //	7

        case TYPE_NULL:
            qk._ৗ("Received a null");
            return null;

        case TYPE_TRUE:
            qk._ৗ("Received a bool_true");
            return Boolean.TRUE;

        case TYPE_FALSE:
            qk._ৗ("Received a bool_false");
            return Boolean.FALSE;

        case TYPE_INT:
            qk._ৗ("Received a int");
            return new Integer(dis.readInt());

        case TYPE_LONG:
            qk._ৗ("Received a long");
            return new Long(dis.readLong());

        case TYPE_DATE:
            qk._ৗ("Received a date");
            return new Date(dis.readLong());

        case TYPE_COMMAND_RESULT:
            qk._ৗ("Received CommandResult");
            // ___65 reads the fixed fields first; only then does ñ() decide whether a nested
            // tagged value follows.
            i cr = new i();
            cr.___65(dis, 0);
            if (cr.ñ()) {
                //	The processing result follows as its own tagged value
                cr.setResultObject(readValue());
            }
            return cr;

        case TYPE_USER_PREF:
            qk._ৗ("Received UserPref");
            // This case and the ones below build an empty object and let ___65 read its fields
            // from dis. It must consume exactly what ___64 wrote, or every later value in the
            // frame is read from the wrong offset.
            pe userPref = new pe();
            userPref.___65(dis, 0);
            return userPref;

        case TYPE_LIBRARY_REQUEST:
            qk._ৗ("Received LibraryRequest");
            LibraryRequest libReq = new LibraryRequest();
            libReq.___65(dis, 0);
            return libReq;

        case TYPE_CONTACT:
            qk._ৗ("Received Contact");
            pd contact = new pd();
            contact.___65(dis, 0);
            return contact;

        case TYPE_CONTACT_REQUEST:
            qk._ৗ("Received ContactRequest");
            fg contactReq = new fg();
            contactReq.___65(dis, 0);
            return contactReq;

        case TYPE_EVENT:
            qk._ৗ("Received Event");
            sb event = new sb();
            event.___65(dis, 0);
            return event;

        case TYPE_EVENT_REQUEST:
            qk._ৗ("Received EventRequest");
            ih eventReq = new ih();
            eventReq.___65(dis, 0);
            return eventReq;

        case TYPE_USER_REQUEST:
            qk._ৗ("Received UserRequest");
            lh userReq = new lh();
            userReq.___65(dis, 0);
            return userReq;

        case TYPE_LIBRARY_STATE:
            qk._ৗ("Received Library State Data");
            LibraryInfo libState = new LibraryInfo();
            libState.___65(dis, 0);
            return libState;

        default:
            break;
        }
        qk._ৗ("Received a default that matched nothing" + tag);
        return null;
    }
}
