/*
 * Fills a table of label and value rows describing the current library and hands it to a
 * ViewDisplayTable through _̼. ڀ reads the library's identity through ƙ and up to four parts from
 * the md returned by ƕ. It then walks the sections in order: configuration, SCSI, selectable
 * options, element addresses and operating statistics. A missing part leaves its value rows as
 * empty strings, so the layout does not change. The library comes from the constructor or from ਥ.
 */
package atl.client.gui;

import atl.scsi.ScsiConstants;
import atl.scsi.LogSenseData;
import atl.scsi.sc;
import atl.scsi.uf;
import atl.scsi.zl;
import atl.server.service.contact.pd;
import atl.server.service.library.LibraryInfo;
import atl.util.md;
import atl.util.q;
import atl.util.qk;

import java.util.Vector;

import sunw.admin.avm.base.Context;
import sunw.admin.avm.base.NamedValue;

//
//	The DisplayLibraryCommand class implements the pi interface and fills
//	the rows of a te target with information about the library.
//
public class DisplayLibraryCommand implements NamedValue, ScsiConstants
{	
	// This variable is set to a ub object and is used to reference
	// the library which is currently active.
	private LibraryInfo _library;
	
	// Number of label/value rows handed to the target.
	private static final int ROW_COUNT = 38;
	
	public String ٿ()
	{ return "Display Library"; }
	
	public String پ()
	{ return "Display Library"; }
	
	/**
	 * Rebuilds every row on each call; tgt is cast to ViewDisplayTable without a check when the
	 * rows are handed over.
	 */
	public void ڀ(Object tgt)
	{
		// Each cols[i] is one row, holding its label and then its value. The rows used number 34
		// plus one for each supported selectable option, so 38 covers all four options; with none
		// supported, rows 34 to 37 stay empty Vectors.
		Vector cols[] = new Vector[ROW_COUNT];
		qk.৳("In DisplayLibraryCommand.execute method");
	
		for (int i = 0; i < cols.length; i++)
		{
			cols[i] = new Vector();
		}
		// pangelPos counts rows that have a label and pvalPos counts rows that have a value. The
		// two must be equal at each section header, or labels and values would land in different
		// rows.
		int pangelPos = 0, pvalPos = 0;
			
		q li = null;
		sc pangel = null;
		zl in = null;
		uf pval = null;
		LogSenseData os = null;
		
		// With no library, li and every part below stay null, and each later branch writes empty
		// values instead of reading them.
		if (_library != null)
		{
			li = _library.ƙ();
			md lcs = _library.ƕ();
			
			// A part is taken only when ʻ returns 2 for its index; otherwise its variable stays
			// null. Index 6 feeds the option labels, 1 the identity and SCSI rows, 2 the option
			// states and element addresses, and 4 the statistics.
			if (lcs != null && lcs.ʻ(6) == 2)
				pangel = (sc) lcs.ˀ(6);

			if (lcs != null && lcs.ʻ(1) == 2)
				in = (zl) lcs.ˀ(1);
				
			if (lcs != null && lcs.ʻ(2) == 2)
				pval = (uf) lcs.ˀ(2);

			if (lcs != null && lcs.ʻ(4) == 2)
				os = (LogSenseData) lcs.ˀ(4);

		}
		
		pangelPos = 0;
		pvalPos = 0;

		cols[pangelPos++].addElement("Configuration Information:");
		cols[pvalPos++].addElement("");
		cols[pangelPos++].addElement("Name");
		cols[pangelPos++].addElement("Serial Number");
		cols[pangelPos++].addElement("Library Location");
		
		if (_library != null)
		{
			cols[pvalPos++].addElement(li.Ğ("NAME"));
			cols[pvalPos++].addElement(li.Ğ("SERIAL_NUMBER"));
			cols[pvalPos++].addElement(li.Ğ("LOCATION"));
		} else {
			cols[pvalPos++].addElement("");
			cols[pvalPos++].addElement("");
			cols[pvalPos++].addElement("");
		}
		
		cols[pangelPos++].addElement("Vendor ID");
		cols[pangelPos++].addElement("Product ID");
		cols[pangelPos++].addElement("Firmware Revision Level");

		// The Contact label is added here, but its value is added after the three identity values,
		// so it lands in row 7.
		cols[pangelPos++].addElement("Contact");

		if (in != null)
		{
			cols[pvalPos++].addElement(in.Ğ("VENDOR"));
			cols[pvalPos++].addElement(in.Ğ("PRODUCT_ID"));
			cols[pvalPos++].addElement(in.Ğ("PRODUCT_REVISION"));
		} else {
			cols[pvalPos++].addElement("");
			cols[pvalPos++].addElement("");
			cols[pvalPos++].addElement("");
		}

		if ( _library != null )
		{ 
			String id = li.Ğ("CONTACT_ID");

			// Get a handle to the contact list
			ContactTableData panel = 
				(ContactTableData) Context.ټ("ContactList");

			// A null id, an id of "-1" or no ContactList in the Context each give an empty contact
			// value.
			if (id != null && !id.equals("-1") && panel != null)
			{
				Vector cl = panel.getContacts(); // Get the contact list

				pd c = null;

				// Scans for the first contact whose ˌ, made into a String, equals the id; with no
				// match the value is empty.
				for (int idx = 0; idx < cl.size(); idx++)
				{
					pd candidate = (pd) cl.elementAt(idx);

					if ( (id).equals(new String(candidate.ˌ())) ) 
					{
						c = candidate;
						break;
					}
				}

				if (c!=null)
				{
					cols[pvalPos++].addElement(c.___7());
				} else {				
					cols[pvalPos++].addElement("");
				}
			} else {
				cols[pvalPos++].addElement("");
			}
		} else {
			cols[pvalPos++].addElement("");
		}

		// A blank label and value pair separates the sections.
		cols[pangelPos++].addElement("");
		cols[pvalPos++].addElement("");

		cols[pangelPos++].addElement("SCSI Information:");
		cols[pvalPos++].addElement("");
		cols[pangelPos++].addElement("ISO Version Compliance");
		cols[pangelPos++].addElement("ECMA Version Compliance");
		cols[pangelPos++].addElement("ANSI Version Compliance");
		cols[pangelPos++].addElement("32-bit Data Transfer");
		cols[pangelPos++].addElement("16-bit Data Transfer");
		cols[pangelPos++].addElement("Synchronous Data Transfer");
		cols[pangelPos++].addElement("Linked Command");
		cols[pangelPos++].addElement("Command Queuing");
		
		if (in != null)
		{
			cols[pvalPos++].addElement(in.Ğ("ISOVERSION_COMPLIANCE"));
			cols[pvalPos++].addElement(in.Ğ("ECMA_VERSION_COMPLIANCE"));
			cols[pvalPos++].addElement(in.Ğ("ANSI_APPROVED_VERSION_COMPLIANCE"));
			cols[pvalPos++].addElement(in.Ğ("32BIT_WIDE_BUS_SUPPORT"));
			cols[pvalPos++].addElement(in.Ğ("16BIT_WIDE_BUS_SUPPORT"));
			cols[pvalPos++].addElement(in.Ğ("SYNC_DATA_TRANSFER"));
			cols[pvalPos++].addElement(in.Ğ("LINKED_COMMAND"));
			cols[pvalPos++].addElement(in.Ğ("TAGGED_COMMAND_QUEUING"));
		} else {
			cols[pvalPos++].addElement("");
			cols[pvalPos++].addElement("");
			cols[pvalPos++].addElement("");
			cols[pvalPos++].addElement("");
			cols[pvalPos++].addElement("");
			cols[pvalPos++].addElement("");
			cols[pvalPos++].addElement("");
			cols[pvalPos++].addElement("");
		}

		cols[pangelPos++].addElement("");
		cols[pvalPos++].addElement("");
		cols[pangelPos++].addElement("Selectable Options:");
		cols[pvalPos++].addElement("");

		// These flags record which option labels were added, so the value code below adds exactly
		// one value per label and keeps the rows aligned. For example, if only auto clean and
		// drive load retry report SUPPORTED, two label rows are added and only AUTO_CLEAN and
		// DRIVE_LOAD_RETRY are read.
		boolean srclean = false;
		boolean srinit = false;
		boolean srlabels = false;
		boolean srloadretry = false;

		if (pangel != null)
		{
			if (pangel.Ğ("MC_DEF_AUTO_CLEAN").equals("SUPPORTED")) 
			{ cols[pangelPos++].addElement("Automatic Cleaning"); srclean = true; }
			if (pangel.Ğ("MC_DEF_AUTO_INIT").equals("SUPPORTED")) 
			{ cols[pangelPos++].addElement("Automatic Inventory"); srinit = true; }
			if (pangel.Ğ("MC_DEF_NO_BARCODE_LABELS").equals("SUPPORTED")) 
			{ cols[pangelPos++].addElement("Barcode Label Checking"); srlabels = true; }
			if (pangel.Ğ("MC_DEF_DRIVE_LOAD_RETRY").equals("SUPPORTED")) 
			{ cols[pangelPos++].addElement("Drive Load Retry"); srloadretry = true; }
		}
		

		if (pval != null)
		{
			// A value of "1" shows On; any other value shows Off.
			if (srclean)
			{
				if (pval.м("AUTO_CLEAN").equals("1")) 
					cols[pvalPos++].addElement("On");
				else
					cols[pvalPos++].addElement("Off");
			} 

			if (srinit)
			{
				if (pval.м("AUTO_INIT").equals("1")) 
					cols[pvalPos++].addElement("On");
				else
					cols[pvalPos++].addElement("Off");
			} 

			if (srlabels)
			{
				// Here the mapping is reversed: NO_BARCODE_LABELS equal to "1" shows Off for
				// Barcode Label Checking, and anything else shows On.
				if (pval.м("NO_BARCODE_LABELS").equals("1")) 
					cols[pvalPos++].addElement("Off");
				else
					cols[pvalPos++].addElement("On");
			} 

			if (srloadretry)
			{
				if (pval.м("DRIVE_LOAD_RETRY").equals("1")) 
					cols[pvalPos++].addElement("On");
				else
					cols[pvalPos++].addElement("Off");
			} 
		} 
		else
		{
			// Without the option states, one empty value for each added label keeps the rows
			// aligned.
			if (srclean) cols[pvalPos++].addElement("");
			if (srinit) cols[pvalPos++].addElement("");
			if (srlabels) cols[pvalPos++].addElement("");
			if (srloadretry) cols[pvalPos++].addElement("");
		}


		cols[pangelPos++].addElement("");
		cols[pvalPos++].addElement("");

		cols[pangelPos++].addElement("Element Description:");
		cols[pvalPos++].addElement("");
		cols[pangelPos++].addElement("First Transport Address");
		cols[pangelPos++].addElement("Transport Count");
		cols[pangelPos++].addElement("First Storage Address");
		cols[pangelPos++].addElement("Storage Count");
		cols[pangelPos++].addElement("First Import-Export Address");
		cols[pangelPos++].addElement("Import-Export Count");
		cols[pangelPos++].addElement("First Drive Address");
		cols[pangelPos++].addElement("Drive Count");

		
		if (pval != null)
		{
			cols[pvalPos++].addElement(pval.м("FIRST_TRANSPORT_ADDRESS"));
			cols[pvalPos++].addElement(pval.м("NUM_TRANSPORTS"));
			cols[pvalPos++].addElement(pval.м("FIRST_STORAGE_ADDRESS"));
			cols[pvalPos++].addElement(pval.м("NUM_STORAGE"));
			cols[pvalPos++].addElement(pval.м("FIRST_IMPEXP_ADDRESS"));
			cols[pvalPos++].addElement(pval.м("NUM_IMPEXP"));
			cols[pvalPos++].addElement(pval.м("FIRST_DATA_TRANSPORT_ADDRESS"));
			cols[pvalPos++].addElement(pval.м("NUM_DATA_TRANSPORTS"));
		} else {
			cols[pvalPos++].addElement("");
			cols[pvalPos++].addElement("");
			cols[pvalPos++].addElement("");
			cols[pvalPos++].addElement("");
			cols[pvalPos++].addElement("");
			cols[pvalPos++].addElement("");
			cols[pvalPos++].addElement("");
			cols[pvalPos++].addElement("");
		}

		cols[pangelPos++].addElement("");
		cols[pvalPos++].addElement("");
		cols[pangelPos++].addElement("Operating Statistics:");
		cols[pvalPos++].addElement("");
		cols[pangelPos++].addElement("Time Powered On");
		cols[pangelPos++].addElement("Time Processing Commands");
		
		int powerontime;
		int commandtime;

		if (os != null)
		{
			try
			{
				// Both parses run before any row is added. If either value is not a number,
				// neither formatted value is added, and the catch fills both rows so the rows stay
				// aligned.
				powerontime = Integer.parseInt(os.getStatistic("SECONDS_SYSTEM_POWERED"));
				commandtime = Integer.parseInt(os.getStatistic("SECONDS_PROCCESSING_COMMANDS"));

				cols[pvalPos++].addElement(formatSeconds(powerontime));
				cols[pvalPos++].addElement(formatSeconds(commandtime));
			} catch (NumberFormatException e) {
				qk.৲("Could not convert the time string returned from the server into an actual number. " + e);

				cols[pvalPos++].addElement("Unknown Value Returned");
				cols[pvalPos++].addElement("Unknown Value Returned");
			}
		} else {
			cols[pvalPos++].addElement("");
			cols[pvalPos++].addElement("");
		}

		((ViewDisplayTable)tgt)._̼(cols);
	}
	
	// This method is invoked to set the ub object that references the
	// currently active library.
	public void ਥ(LibraryInfo lib)
	{ _library = lib; }

	// This method is used to format a number of seconds into the format
	// hh:mm:ss, where h = hours, m = minutes, s = seconds.
	private String formatSeconds(int seconds)
	{
		// Splits seconds into hours, minutes and seconds with integer division, with no zero
		// padding. For example, 3725 gives 3725/3600 = 1 hour, (3725-3600)/60 = 2 minutes and 5
		// seconds, so "1:2:5". Hours are not capped, so 90000 gives "25:0:0".
		int power = seconds;
		int hours = power / 3600;
		int minutes = (power - (hours * 3600)) / 60;
		int sec = power - (hours * 3600) - (minutes * 60);

		String value = 
		Integer.toString(hours) + ":" + Integer.toString(minutes) + ":" + Integer.toString(sec);

		return new String(value);
	}

	// This constructor stores the library whose information is displayed.
	public DisplayLibraryCommand(LibraryInfo lib)
	{ _library = lib; } 
}
