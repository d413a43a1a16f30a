/*
 * Converts objects to and from a framed binary message and reads or writes that frame on a stream.
 * send calls writeType and then writeValue into a byte buffer, so each message body holds two
 * parts: a section of one-byte type tags, then a section of the values those tags describe. It
 * then writes a 16-byte header ahead of the body. receive reads the header, loads both sections
 * into the fields typeBytes and valueBytes, and parseValue walks the two in lockstep, taking a tag
 * and then the value bytes that tag implies. The out and byteOut fields belong to a send in
 * progress; the typeBytes, valueBytes, typeIndex and dataIn fields belong to a receive in
 * progress.
 */
package atl.comm;

import atl.event.Event;
import atl.server.service.contact.Contact;
import atl.server.service.contact.ContactRequest;
import atl.server.service.event.h;
import atl.server.service.library.LibraryDetails;
import atl.server.service.library.LibraryStatus;
import atl.server.service.user.UserPref;
import atl.server.service.user.mb;
import atl.util.be;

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

/*
 * Marshaller - Handles the marshalling and demarshalling of objects 
 * over a stream.
 * 
 */

public class Marshaller
{
	/**
	 * Each tag is one byte in the type section. The Boolean tags carry the value themselves, so a
	 * Boolean writes no value bytes. Array, vector and hashtable tags are followed by their
	 * elements' tags and closed by a matching _END tag.
	 */
	public static final byte TYPE_STRING = 1;
	public static final byte TYPE_BOOL_FALSE = 2;
	public static final byte TYPE_BOOL_TRUE = 3;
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
	 * The header holds four big-endian ints: message id, type-section size, value-section size,
	 * and their sum used as a check.
	 */
	public static final int HEADER_LENGTH = 16;
	public static final int MAX_MESSAGE_SIZE = 1048576; // 1MB
	
	/**
	 * These fields are set only inside send, which is why writeType and writeValue must be called
	 * from send and not on their own.
	 */
	protected DataOutputStream out;
	protected ByteArrayOutputStream byteOut;
	/**
	 * This is parse state shared between receive and parseValue. typeIndex is the next unread tag;
	 * dataIn is positioned at the next unread value.
	 */
	private byte[] typeBytes;
	private byte[] valueBytes;
	private int typeIndex;

	DataInputStream input;
	DataInputStream dataIn;
	ByteArrayInputStream byteIn;
	protected int messageId = -1; // the ID of the last message read or written

	public Marshaller()
	{
		be.ϐ("In Marshal constructor");
		return;
	}
   
   /**
    * Builds the body first, because the header needs the two section sizes. Being synchronized
    * keeps two sends on one instance from sharing the out and byteOut fields.
    */
   public synchronized void send(int xid, Object message, OutputStream output)
   throws IOException
   {
	   int xtypeSize;
	   int xvalueSize;
	   int xsizeCheck;

       be.ϐ("In Marshal.send");
   	
	    /* encode out output */
		// create the stream writer
		byteOut = new ByteArrayOutputStream();
		out = new DataOutputStream(byteOut);
		// the header will be written last
		// write the type first
		writeType(message);

		// get the type size
		xtypeSize = byteOut.size();
		// get the value
		writeValue(message);
		// get the value size
		xvalueSize = byteOut.size() - xtypeSize;
		
		// read the entire stream
		byte[] outBytes = byteOut.toByteArray();

		
		// compute the checksum
		xsizeCheck =  xid + xtypeSize + xvalueSize;
		// write the header
		// reset the byte array
		byteOut = new ByteArrayOutputStream();
		out = new DataOutputStream(byteOut);
		// For example, sending Integer 5 with xid 3 gives a type size of 1 (one TYPE_INT byte) and
		// a value size of 4. The check is then 3+1+4=8, and 21 bytes go out in total.
		out.writeInt(xid);
		out.writeInt(xtypeSize);
		out.writeInt(xvalueSize);
		out.writeInt( xsizeCheck );

		byte[] headBytes = byteOut.toByteArray();
		
		// send the message
		output.write(headBytes, 0, headBytes.length);
		// The header goes first because receive reads exactly HEADER_LENGTH bytes before it knows
		// how much body follows.
		output.write(outBytes, 0, outBytes.length);
		output.flush();
		
		out = null;
		byteOut = null;
		
		be.ϐ("Done writing in Marshal.send");
		return;
	}


	/**
	 * Writes only tags. Containers recurse, so the tag order is a depth-first walk that writeValue
	 * must mirror exactly.
	 */
	protected void writeType(Object message) throws IOException
	{
		if (message == null)
		{
			be.ϐ("Sending a null");
			out.writeByte(TYPE_NULL);
			return;
		}
		if (message instanceof String)
		{
			be.ϐ("Sending a String");
			out.writeByte(TYPE_STRING);
			return;
		}
		if (message instanceof Boolean)
		{
			be.ϐ("Sending a Boolean");
			if (((Boolean)message).booleanValue())
			{
				out.writeByte(TYPE_BOOL_TRUE);
			}
			else out.writeByte(TYPE_BOOL_FALSE);
			return;
		}
		if (message instanceof Integer)
		{
			be.ϐ("Sending a Integer");
			out.writeByte(TYPE_INT);
			return;
		}
		if (message instanceof Long)
		{
			be.ϐ("Sending a Long");
			out.writeByte(TYPE_LONG);
			return;
		}
		// For example, Object[]{"a", null} writes the tags 9, 1, 6, 10. writeValue then adds the
		// length 2 and the 3-byte UTF form of "a".
		if (message instanceof Object[])
		{
			be.ϐ("Sending a Object");
			Object[] array = (Object[])message;
			out.writeByte(TYPE_ARRAY);
			for (int ii=0; ii < array.length; ii++)
				writeType(array[ii]);
			out.writeByte(TYPE_ARRAY_END);
			return;
		}
		if (message instanceof Vector)
		{
			be.ϐ("Sending a Vector");
			Vector vector = (Vector)message;
			out.writeByte(TYPE_VECTOR);
			for (int ii=0; ii < vector.size(); ii++)
				writeType(vector.elementAt(ii));
			out.writeByte(TYPE_VECTOR_END);
			return;
		}
		// Keys and values are written as alternating tags. writeValue enumerates the table again,
		// so the table must not change between the two passes or the tags and values will not pair
		// up.
		if (message instanceof Hashtable)
		{
			be.ϐ("Sending a Hashtable");
			Hashtable regTable = (Hashtable)message;
			out.writeByte(TYPE_HASHTABLE);
			if (!regTable.isEmpty())
			{
				Enumeration keys = regTable.keys();
				Object key;
				for (; keys.hasMoreElements() ;) 
				{
					key = keys.nextElement();
					writeType(key);
					writeType(regTable.get(key));
				}
			}
			out.writeByte(TYPE_HASHTABLE_END);
			return;
		}
		if (message instanceof Exception)
		{
			be.ϐ("Sending a Exception");
			out.writeByte(TYPE_EXCEPTION);
			return;
		}
		if (message instanceof Date)
		{
			be.ϐ("Sending a Date");
			out.writeByte(TYPE_DATE);
			return;
		}
		// When ľ() returns true, the tag of the nested object from ĸ() follows directly.
		// parseValue checks ľ() after μ to decide whether to parse that nested value.
		if (message instanceof ob)
		{
			be.ϐ("Sending a CommandResult");
			out.writeByte(TYPE_COMMAND_RESULT);
			ob commandResult = (ob)message;
			if (commandResult.ľ())
				writeType(commandResult.ĸ());
			return;
		}
		if (message instanceof UserPref)
		{
			be.ϐ("Sending a UserPref");
			out.writeByte(TYPE_USER_PREF);
			return;
		}
		if (message instanceof LibraryDetails)
		{
			be.ϐ("Sending a LibraryRequest");
			out.writeByte(TYPE_LIBRARY_REQUEST);
			return;
		}
		if (message instanceof Contact)
		{
			be.ϐ("Sending a Contact");
			out.writeByte(TYPE_CONTACT);
			return;
		}
		if (message instanceof ContactRequest)
		{
			be.ϐ("Sending a ContactRequest");
			out.writeByte(TYPE_CONTACT_REQUEST);
			return;
		}
		if (message instanceof Event)
		{
			be.ϐ("Sending a Event");
			out.writeByte(TYPE_EVENT);
			return;
		}
		if (message instanceof h)
		{
			be.ϐ("Sending a EventRequest");
			out.writeByte(TYPE_EVENT_REQUEST);
			return;
		}
		if (message instanceof mb)
		{
			be.ϐ("Sending a UserRequest");
			out.writeByte(TYPE_USER_REQUEST);
			return;
		}
		if (message instanceof LibraryStatus)
		{
			be.ϐ("Sending a Library State Data");
			out.writeByte(TYPE_LIBRARY_STATE);
			return;
		}
		// Any other type is tagged as a string. writeValue sends its toString(), so the receiver
		// gets a String rather than the original type.
		be.ϐ("Sending a general case");
		out.writeByte(TYPE_STRING);
		return;
	}

	// write the value part of the message
	protected void writeValue(Object message) throws IOException
	{
		// The value section holds no tags. Null and Boolean contribute zero bytes here, because
		// their tag already says everything.
		if (message == null)
			return;
		
		if (message instanceof String)
		{
			out.writeUTF((String) message);
			return;
		}
		if (message instanceof Boolean)
		{
			return;
		}
		if (message instanceof Integer)
		{
			out.writeInt(((Integer) message).intValue());
			return;
		}
		if (message instanceof Long)
		{
			out.writeLong(((Long) message).longValue());
			return;
		}
		// Only arrays carry an element count. Vectors and hashtables rely only on their _END tags.
		if (message instanceof Object[])
		{
			Object[] array = (Object[]) message;
			out.writeInt(array.length);
			for (int ii=0; ii < array.length; ii++)
				writeValue(array[ii]);
			return;
		}
		if (message instanceof Vector)
		{
			Vector vector = (Vector) message;
			for (int ii=0; ii < vector.size(); ii++)
				writeValue(vector.elementAt(ii));
			return;
		}
		if (message instanceof Hashtable)
		{
			Hashtable regTable = (Hashtable) message;
			if (regTable.isEmpty())
				return;
			Enumeration keys = regTable.keys();
			Object key;
			for (; keys.hasMoreElements() ;) 
			{
				key = keys.nextElement();
				writeValue(key);
				writeValue(regTable.get(key));
			}
			return;
		}
		// Sends the class name and the message, with an empty string standing in for a null
		// message. The receiver cannot rebuild the original exception type.
		if (message instanceof Exception)
		{
			out.writeUTF(message.getClass().getName());
			String msg = ((Exception) message).getMessage();
			if (msg == null)
			{
				out.writeUTF("");
				return;
			}
			out.writeUTF(msg);
			return;
		}
		if (message instanceof Date)
		{
			out.writeLong(((Date) message).getTime());
			return;
		}
		// The custom types serialize themselves through λ(out, 0). parseValue reads them back
		// through μ(dataIn, 0), so the two methods must agree on their layout.
		if (message instanceof UserPref)
		{
			((UserPref)message).λ(out, 0);
			return;
		}
		if (message instanceof Contact)
		{
			((Contact)message).λ(out, 0);
			return;
		}
		if (message instanceof ContactRequest)
		{
			((ContactRequest)message).λ(out, 0);
			return;
		}
		if (message instanceof Event)
		{
			((Event)message).λ(out, 0);
			return;
		}
		if (message instanceof h)
		{
			((h)message).λ(out, 0);
			return;
		}
		if (message instanceof mb)
		{
			((mb)message).λ(out, 0);
			return;
		}
		if (message instanceof LibraryDetails)
		{
			((LibraryDetails)message).λ(out, 0);
			return;
		}
		// The ob's own fields come first, then the nested value when ľ() is true, matching the
		// order parseValue reads them.
		if (message instanceof ob)
		{
			((ob)message).λ(out, 0);
			ob commandResult = (ob)message;
			if (commandResult.ľ())
			{
				writeValue(commandResult.ĸ());
			}
			return;
		}
		if (message instanceof LibraryStatus)
		{
			((LibraryStatus)message).λ(out, 0);
			return;
		}
		out.writeUTF(message.toString());
		return;		
	}

	public int getMessageId()
	{
		return this.messageId;
	}


	/*
	 *	receive()
	 */
	public synchronized Object receive(DataInputStream is) throws IOException
	{
		// Returns null when the header fails validation. ClientListenThread treats that null as a
		// bad message and calls connect. Being synchronized protects the parse-state fields.
		Object msgVal = null;
		
		be.ϐ("In Marshal.receive");
				
		// first we read the header
		// read the head bytes into a sub stream
		byte[] headBytes = new byte[HEADER_LENGTH];
		// readFully blocks until all bytes arrive and throws EOFException if the stream ends
		// first. The listen thread treats that as a closed connection.
		is.readFully(headBytes);
		byteIn = new ByteArrayInputStream(headBytes);
		dataIn = new DataInputStream(byteIn);
			
		messageId = dataIn.readInt();
		
		int xtypeSize = dataIn.readInt();
		int xvalueSize = dataIn.readInt();
		int xsizeCheck = dataIn.readInt();
		// messageId has already been overwritten at this point, so a rejected message still
		// changes getMessageId(). The size limits stop a corrupt header from forcing huge
		// allocations. With int addition, the check tolerates overflow as long as both ends wrap
		// the same way.
		if ((messageId + xtypeSize + xvalueSize) != xsizeCheck 
			|| xvalueSize < 0 || xvalueSize > MAX_MESSAGE_SIZE
			|| xtypeSize < 0 || xtypeSize > MAX_MESSAGE_SIZE)
		{
			// the size information was corrupt so we
			// cannot read this message
			be.ϐ("ERROR: Recieved message with incorrect checksum or exceeding the max message size - returning null");
			return msgVal;
		}
		
		// create byte arrays of the proper size
		typeBytes = new byte[xtypeSize];
		valueBytes = new byte[xvalueSize];

		// read the objects
		is.readFully( typeBytes );
		is.readFully( valueBytes );
		
		// setup the streams
		byteIn = new ByteArrayInputStream(valueBytes);
		dataIn = new DataInputStream(byteIn);	
		// The type section is read by index while the value section is read as a stream. Both
		// start at their beginning for each message.
		typeIndex = 0;
										
		// parse the message
		try
		{
			// Deep nesting of containers recurses once per level. Running out of stack is reported
			// as an IOException, so callers only have to handle IOException.
			msgVal = parseValue();
		}
		catch (StackOverflowError e)
		{
			throw new IOException("Message nested too deeply");
		}
		

	    // clean up the buffers
		typeBytes = null;
		valueBytes = null;
		byteIn = null;
		dataIn = null;
		
		return msgVal;
	}




	/*
	 * parseValue() - Parses the next value from the type and value buffers
	 */
	protected Object parseValue()
	throws IOException
	{
		// Consumes exactly one tag, plus the value bytes for that tag, and recurses for container
		// elements. An empty or exhausted type section throws instead of reading past the end.
		byte typeFlag;
		Object msgVal;
		be.ϐ("In parseBody");

		if (typeIndex < 0 || typeIndex >= typeBytes.length)
		{
			throw new IOException("Type data ended before the message was complete");
		}
		typeFlag = typeBytes[typeIndex];
		typeIndex++;
		
		switch (typeFlag)
		{
			case TYPE_STRING:
				{
					be.ϐ("Received a string");
					msgVal = dataIn.readUTF();
					return msgVal;
				}
			case TYPE_BOOL_FALSE:
				{
					be.ϐ("Received a bool_false");
					return Boolean.FALSE;
				}
			case TYPE_BOOL_TRUE:
				{
					be.ϐ("Received a bool_true");
					return Boolean.TRUE;
				}
			case TYPE_INT:
				{
					be.ϐ("Received a int");
					return new Integer(dataIn.readInt());
				}
			case TYPE_LONG:
				{
					be.ϐ("Received a long");
					return new Long(dataIn.readLong());
				}
			case TYPE_NULL:
				{
					be.ϐ("Received a null");
					return null;
				}
			// For example, an IOException("x") that was sent arrives as a plain Exception with the
			// message "java.io.IOException:x".
			case TYPE_EXCEPTION:
				{
					be.ϐ("Received a exception");
					String classname = dataIn.readUTF();
					msgVal = dataIn.readUTF();
					
					return new Exception(classname + ":" + msgVal);
				}
			case TYPE_DATE:
				{
					be.ϐ("Received a date");
					long dateLong = dataIn.readLong();
					return new Date(dateLong);
				}
			// The length bound holds because each element needs at least one tag byte. If fewer
			// elements than the length arrive before TYPE_ARRAY_END, the remaining slots stay
			// null. If the tags run out without an end tag, the result is null.
			case TYPE_ARRAY:
				{
					be.ϐ("Received a array");
					int arrayLength = dataIn.readInt();
					// every element takes at least one byte of type data
					if (arrayLength < 0 || arrayLength > typeBytes.length - typeIndex)
					{
						throw new IOException("Invalid array length: " + arrayLength);
					}
					Object[] array = new Object[arrayLength];
					int count = 0;
					while (typeIndex < typeBytes.length)
					{
						if (typeBytes[typeIndex] == TYPE_ARRAY_END){
							typeIndex++;
							return array;
						}
						if (count >= array.length)
						{
							throw new IOException("Array holds more elements than its length");
						}
						array[count++] = parseValue();
					}
					return null;
				}
			// The three end tags fall through to break and then return null. They are normally
			// consumed by the container loops, which peek at them before calling parseValue.
			case TYPE_ARRAY_END:
				{
					be.ϐ("Received a arrayend");
				}
			case TYPE_VECTOR_END:
				{
					be.ϐ("Received a vectorend");
				}
			case TYPE_HASHTABLE_END:
				{
					be.ϐ("Received a hashtableend");
					break;
				}
			// Elements are read until TYPE_VECTOR_END is seen. The result is null if the type
			// section ends first.
			case TYPE_VECTOR:
				{
					be.ϐ("Received a vector");
					Vector vector = new Vector();
					while (typeIndex < typeBytes.length)
					{
						if (typeBytes[typeIndex] == TYPE_VECTOR_END){
							typeIndex++;
							return vector;
						}
						vector.addElement(parseValue());
					}
					return null;
				}
			// Each pair consumes two values. Hashtable rejects null keys and values, so a pair
			// tagged TYPE_NULL on either side makes put throw NullPointerException. A sender's
			// Hashtable cannot contain nulls in the first place.
			case TYPE_HASHTABLE:
				{
					be.ϐ("Received a hashtable");
					Hashtable regTable = new Hashtable();
					Object key;
					Object value;
					while (typeIndex < typeBytes.length)
					{
						if (typeBytes[typeIndex] == TYPE_HASHTABLE_END){
							typeIndex++;
							return regTable;
						}
						key = parseValue();
						value = parseValue();
						regTable.put(key, value);
					}
					return null;
				}
			case TYPE_USER_PREF:
				{
					be.ϐ("Received UserPref");
					UserPref retData = new atl.server.service.user.UserPref();
					retData.μ(dataIn, 0);
					return retData;
				}
			case TYPE_LIBRARY_STATE:
				{
					be.ϐ("Received Library State Data");
					LibraryStatus retData = new LibraryStatus();
					retData.μ(dataIn, 0);
					return retData;
				}
			// μ must run before ľ() is checked, because the decision to parse a nested value comes
			// from the fields μ has just read.
			case TYPE_COMMAND_RESULT:
				{
					be.ϐ("Received CommandResult");
					ob commandResult = new ob();
					commandResult.μ(dataIn, 0);
					if (commandResult.ľ())
					{
						commandResult.Ļ(parseValue());
					}
					return commandResult;
				}
			case TYPE_LIBRARY_REQUEST:
				{
					be.ϐ("Received LibraryRequest");
					LibraryDetails retData = new atl.server.service.library.LibraryDetails();
					retData.μ(dataIn, 0);
					return retData;
				}
			case TYPE_USER_REQUEST:
				{
					be.ϐ("Received UserRequest");
					mb retData = new atl.server.service.user.mb();
					retData.μ(dataIn, 0);
					return retData;
				}
			case TYPE_CONTACT:
				{
					be.ϐ("Received Contact");
					Contact contact = new atl.server.service.contact.Contact();
					contact.μ(dataIn, 0);
					return contact;
				}
			case TYPE_CONTACT_REQUEST:
				{
					be.ϐ("Received ContactRequest");
					ContactRequest contactRequest = new atl.server.service.contact.ContactRequest();
					contactRequest.μ(dataIn, 0);
					return contactRequest;
				}
			case TYPE_EVENT:
				{
					be.ϐ("Received Event");
					Event event = new atl.event.Event();
					event.μ(dataIn, 0);
					return event;
				}
			case TYPE_EVENT_REQUEST:
				{
					be.ϐ("Received EventRequest");
					h eventRequest = new atl.server.service.event.h();
					eventRequest.μ(dataIn, 0);
					return eventRequest;
				}
		}
		
		
		// Unknown tags, and the end tags that fall through above, yield null without consuming any
		// value bytes.
		be.ϐ("Received a default that matched nothing" + typeFlag);
		return null;
	}

}
