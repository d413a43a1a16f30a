/*
 * Holds a medium changer's availability code, its attribute table, the SCSI data response for the
 * changer and a list of DeviceInfo entries for its data transports, and copies them to and from a
 * data stream. λ writes availability, attributes and changer data, then a transport count followed
 * by each DeviceInfo, and μ reads them back in the same order after calling reset, so the two must
 * change together. The key is stored as KEY text in the attributes, as in LibraryDetails.
 */
package atl.server.service.library;

import atl.scsi.DeviceInfo;
import atl.scsi.ScsiDataResponse;
import atl.scsi.DeviceConstants;
import atl.util.Valued;
import atl.util.StreamPersistable;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

/** Holds the data about a Medium Changer (library) for clients.
 */

public class LibraryStatus implements DeviceConstants, StreamPersistable, Valued
	{
	/**
	 * The -1 start is overwritten by reset in the constructor, so a new status holds 0 and prints
	 * as Available until ___4 sets another code.
	 */
	int availability = -1;
	LibraryAttributes attributes;
	ScsiDataResponse mediumChanger;
	Vector transports;
 
	public LibraryStatus()
		{
		reset();
		}
		
	public void ͺ(DeviceInfo transport)
		{
		transports.addElement(transport);
		}

	public void reset()
		{
		this.availability = 0;
		this.attributes = new LibraryAttributes();
		this.mediumChanger = new ScsiDataResponse();
		this.transports = new Vector();
		}

	/**
	 * Empties only the transport list; availability, attributes and changer data keep their
	 * values, unlike reset.
	 */
	public void ___3()
		{
		transports = new Vector();
		}
		
	public int __()
		{
		return this.availability;
		}

	public DeviceInfo getDataTransport(int ii)
		{
		return (DeviceInfo) transports.elementAt(ii);
		}

	/**
	 * Returns the live list, so anything added through it must be a DeviceInfo or the casts in
	 * getDataTransport and toString fail.
	 */
	public Vector getDataTransports()
		{
		return transports;
		}

	public ScsiDataResponse ___5()
		{
		return mediumChanger;
		}

	public int getDataTransportCount()
		{
		return transports.size();
		}

	/**
	 * KEY text that is not a whole number, such as "x", yields -1.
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

	public void μ(DataInputStream dis, int version) throws IOException {
		reset();
		this.availability = dis.readInt();
		attributes.μ(dis, version);
		mediumChanger.μ(dis, version);
		int numDataTransports = dis.readInt();
		// Each entry is a new DeviceInfo filled from the stream, so nothing is shared with objects
		// from an earlier read.
		for(int jj=0; jj<numDataTransports; jj++) { 
			DeviceInfo dataTransport = new DeviceInfo();
			dataTransport.μ(dis, version);
			transports.addElement(dataTransport);
			}
		}

	public void ___4(int avail)
		{
		availability = avail;
		}


	public void Ǝ(int key)
		{
		attributes.ɡ("KEY", Integer.toString(key));
		}

	public LibraryAttributes getAttributes()
		{
		return attributes;
		}

	public void ___2(ScsiDataResponse mC)
		{
		mediumChanger = mC;
		}

	public void Ί(LibraryAttributes attrib)
		{
		attributes = attrib;
		}

	public String toString()
		{
		String rtnVal=new String();

		// 0 = available, 1 = unavailable
		rtnVal+="AVAILABILITY :\n";
		if (availability==0) { rtnVal+="Available\n"; }
		else if (availability==1) { rtnVal+="Unavailable\n"; }
		else { rtnVal+="Invalid\n"; }
		
		rtnVal+="PERSISTENT DATA :\n";
		rtnVal+=attributes.toString();
		rtnVal+="MEDIUM CHANGER DATA :\n";
		rtnVal+=mediumChanger.toString();
		for(int ii=0; ii<transports.size(); ii++) {
			rtnVal+="DATA TRANSPORT "+ii+":\n";
			DeviceInfo dataTransport = (DeviceInfo) transports.elementAt(ii);
			rtnVal+=dataTransport.toString();
			rtnVal+="\n";
			}
		return rtnVal;
		}

	public void λ(DataOutputStream dos, int version) throws IOException {
		dos.writeInt(this.availability);
		attributes.λ(dos, version);
		mediumChanger.λ(dos, version);
		int numDataTransports = transports.size();
		dos.writeInt(numDataTransports);
		for(int ii=0; ii<numDataTransports; ii++) {
			DeviceInfo dataTransport = (DeviceInfo) transports.elementAt(ii);
			dataTransport.λ(dos, version);
			}
		}

	}
