/*
 * Keeps a library's name, attribute table, mode-select defaults, mode string and list of data
 * transport names, and copies them to and from a data stream. λ writes the name, attributes,
 * mode-select data and mode, then a transport count followed by that many strings, and μ reads
 * back in the same order, so the two must change together. μ calls reset before reading, so a read
 * replaces earlier transports instead of appending to them. The numeric key is held as KEY text in
 * the attributes.
 */
package atl.server.service.library;

import atl.scsi.ModeDefaults;
import atl.util.be;
import atl.util.Valued;
import atl.util.StreamPersistable;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

/** Holds the descriptive data about a library for clients.
 */

public class LibraryDetails implements StreamPersistable, Valued
	{
	LibraryAttributes attributes;
	ModeDefaults modeSelect;
	String mode;
	Vector transports; // DataTransport
	private String name="";
 
	public LibraryDetails()
		{
		reset();
		}
		
	/**
	 * New objects are built rather than cleared, so objects handed out earlier by ɜ or ɐ stay as
	 * they were; name is left alone here, and μ overwrites it right after.
	 */
	public void reset()
		{
		this.attributes = new LibraryAttributes();
		this.modeSelect = new ModeDefaults();
		this.mode = new String();
		this.transports = new Vector();
		}

	/**
	 * Returns the live Vector, so anything added through it must be a String or the cast in
	 * getDataTransport fails.
	 */
	public Vector ɔ()
		{
		return transports;
		}

	public void setName(String name)
		{
		this.name = name;
		}
		
	public String ɗ()
		{
		return name;
		}

	public void setMode(String mode)
		{
		this.mode = mode;
		}

	public ModeDefaults ɐ()
		{
		return modeSelect;
		}

	public void setModeSelect(ModeDefaults modeSelect)
		{
		this.modeSelect=modeSelect;
		}

	public void addDataTransport(String DataTransport)
		{
		transports.addElement(DataTransport);
		}

	public String ɑ()
		{
		return this.mode;
		}

	public String getDataTransport(int ii)
		{
		return (String) transports.elementAt(ii);
		}

	public int getDataTransportCount()
		{
		return transports.size();
		}

	/**
	 * Falls back to -1, the same value KEY defaults to, when the stored text is not a whole
	 * number: "7" gives 7, "abc" gives -1.
	 */
	public int ƍ()
		{
		int retVal = -1;
		try
			{
			retVal = Integer.parseInt(attributes.ɝ("KEY"));
			}
		catch (NumberFormatException ex)
			{
			retVal = -1;
			}
		return retVal;
   		}

	public void Ǝ(int key)
		{
		attributes.ɡ("KEY", Integer.toString(key));
		}

	public LibraryAttributes ɜ()
		{
		return attributes;
		}

	public void setAttributes(LibraryAttributes attrib)
		{
		attributes = attrib;
		}

	public String toString()
		{
		String rtnVal=new String();
		rtnVal+="PERSISTENT DATA :\n";
		rtnVal+=attributes.toString();
		rtnVal+="MODE SELECT DATA :\n";
		rtnVal+=modeSelect.toString();
		rtnVal+=ɑ()+"\n";
		rtnVal+="NUM SEQUENTIAL ACCESS : "+getDataTransportCount()+"\n";
		for(int ii=0; ii<getDataTransportCount(); ii++) {
			String val=getDataTransport(ii);
			rtnVal+="DataTransport"+ii+" "+val+"\n";
			}
		return rtnVal;
		}

	public void μ(DataInputStream dis, int version) throws IOException {
		reset();
		this.setName(dis.readUTF());
		attributes.μ(dis, version);
		modeSelect.μ(dis, version);
		this.setMode(dis.readUTF());
		// The count comes straight from the stream; zero or a negative value reads no transports.
		int numSequentialAccess = dis.readInt();
		be.ϋ("IN numSequentialAccess = "+numSequentialAccess);
		for(int jj=0; jj<numSequentialAccess; jj++) { 
			be.ϋ("IN i ="+jj);
			this.addDataTransport(dis.readUTF());
		}
	}

	public void λ(DataOutputStream dos, int version) throws IOException {
		dos.writeUTF(this.ɗ());
		attributes.λ(dos, version);
		modeSelect.λ(dos, version);
		dos.writeUTF(this.ɑ());
		int numDataTransport = this.getDataTransportCount();
		be.ϋ("OUT numSequentialAccess = "+numDataTransport);
		dos.writeInt(numDataTransport);
		for(int ii=0; ii<numDataTransport; ii++) {
			be.ϋ("OUT i ="+ii); 
			dos.writeUTF(this.getDataTransport(ii));
		}
	}
}
