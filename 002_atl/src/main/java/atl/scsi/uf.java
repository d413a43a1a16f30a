/*
 * Keeps a set of mode pages in a Hashtable keyed by page-code string and moves them to and from a
 * data stream. The stream holds a page count, then for each page its key followed by the page's
 * own data. ___65 uses the key to choose qh, ph, oh, nh or ModeParameters before the page reads
 * itself, and ___64 writes the entries back the same way. м looks up a field across all pages.
 * Entries come out in Hashtable enumeration order, not insertion order, which works because every
 * page in the stream is preceded by its key.
 */
package atl.scsi;

import atl.util.nd;
import atl.util.q;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class uf implements nd
{

    /**
     * These are field-name keys for м; PAGE_CODE is also the field addPage uses as the table key.
     */
    public static final String PAGE_CODE = "PAGE_CODE";
    public static final String PAGE_LENGTH = "PAGE_LENGTH";

    public static final String PARAMETERS_SAVEABLE = "PARAMETERS_SAVEABLE";
    public static final String PARAMETERS_LENGTH = "PARAMETERS_LENGTH";

    public static final String FIRST_TRANSPORT_ADDRESS = "FIRST_TRANSPORT_ADDRESS";
    public static final String NUM_TRANSPORTS = "NUM_TRANSPORTS";

    public static final String FIRST_DATA_TRANSPORT_ADDRESS = "FIRST_DATA_TRANSPORT_ADDRESS";
    public static final String NUM_DATA_TRANSPORTS = "NUM_DATA_TRANSPORTS";

    public static final String FIRST_IMPEXP_ADDRESS = "FIRST_IMPEXP_ADDRESS";
    public static final String NUM_IMPEXP = "NUM_IMPEXP";


    public static final String FIRST_STORAGE_ADDRESS = "FIRST_STORAGE_ADDRESS";
    public static final String NUM_STORAGE = "NUM_STORAGE";



    public static final String AUTO_INIT = "AUTO_INIT";

    public static final String UINIT = "UINIT";
    public static final String PARITY = "PARITY";
    public static final String NO_BARCODE_LABELS = "NO_BARCODE_LABELS";
    public static final String NOT_READY_DISPLAY_CONTROL = "NOT_READY_DISPLAY_CONTROL";
    public static final String MESSAGE_DISPLAY_CONSOLE = "MESSAGE_DISPLAY_CONSOLE";
    public static final String MAXIMUM_PARITY_RETRIES = "MAXIMUM_PARITY_RETRIES";
    public static final String DISPLAY_MESSAGE = "DISPLAY_MESSAGE";

    public static final String AUTO_CLEAN = "AUTO_CLEAN";
    public static final String DRIVE_LOAD_RETRY = "DRIVE_LOAD_RETRY";
    public static final String EXABYTE_EMULATION = "EXABYTE_EMULATION";

    public static final String WRITE_PROTECTED = "WRITE_PROTECTED";
    public static final String BUFFERED_MODE = "BUFFERED_MODE";
    public static final String SPEED = "SPEED";
    public static final String DENSITY_CODE = "DENSITY_CODE";

    public static final String DATA_COMPRESSION_ENABLE = "DATA_COMPRESSION_ENABLE";
    public static final String DATA_COMPRESSION_CAPABLE = "DATA_COMPRESSION_CAPABLE";
    public static final String DATA_DECOMPRESSION_ENABLE = "DATA_DECOMPRESSION_ENABLE";
    public static final String REPORT_EXCEPTION = "REPORT_EXCEPTION";
    public static final String COMPRESSION_ALGORITHM = "COMPRESSION_ALGORITHM";

    public static final String DECOMPRESSION_ALGORITHM = "DECOMPRESSION_ALGORITHM";




    // Hashtable which contains each page (hashed by PAGE_CODE)...
    private Hashtable pages;

    //**************************************************************
    public uf()
    {
        // The table must exist here, or addPage, м, toString and ___64 would throw
        // NullPointerException on a null pages field.
        clearPages();
    }

    //**************************************************************
    public void addPage(q a_page)
    {
        // The key is whatever Ğ returns for PAGE_CODE. A page with an existing key replaces the
        // earlier one, and a null key makes Hashtable.put throw NullPointerException. ___65 can
        // read the page back only if the key is one of its five recognised strings.
        String page_code = a_page.Ğ(uf.PAGE_CODE);
        pages.put(page_code, a_page);
    }

    //**************************************************************
    public void clearPages()
    {
        pages = new Hashtable();
    }


    //**************************************************************
    /**
     * Find the value for a mode sense field in the first page that
     ** has it and return the value as a string
     *
     * @param key Key to find value for (found in variable definition above)
     * @return String with value in it, or "Not Supported" if no page has it
     */
    public String м(String key)
    {
        String value = null;

        Enumeration page_codes = pages.keys();

        // "First" means first in enumeration order, so when two pages both have the key, which
        // value wins depends on the Hashtable, not on the order pages were added.
        while (page_codes.hasMoreElements())
        {
            String page_code = (String) page_codes.nextElement();
            value = ((q) pages.get(page_code)).Ğ(key);
            if (value != null)
            {
                break;
            }
        }

        if (value == null)
        {
            value = new String("Not Supported");
        }

        return value;

    }

    //**************************************************************
    public void ___65(DataInputStream indata, int file_version) throws IOException
    {

        clearPages();

        // A count of zero or less skips the loop and leaves the table empty.
        int num_pages = indata.readInt();

        // For all of the pages...
        for (int i = 0; i < num_pages; i++)
        {
            String page_key = indata.readUTF();

            q page = null;
            // Keys must match exactly. Any key other than these five leaves page null, so the
            // following ___65 call throws NullPointerException and the rest of the stream is not
            // read.
            if (page_key.equals("0x00"))
            {
                page = new qh();
            }
            else if (page_key.equals("0x0f"))
            {
                page = new ph();
            }
            else if (page_key.equals("0x1d"))
            {
                page = new oh();
            }
            else if (page_key.equals("0x20"))
            {
                page = new nh();
            }
            else if (page_key.equals("BD"))
            {
                page = new ModeParameters();
            }

            page.___65(indata, file_version);

            // The page is stored under the key read from the stream, not under the page's own
            // PAGE_CODE field.
            pages.put(page_key, page);
        }

        // Rebuild the page table
        rehash();
    }

    //**************************************************************
    public void rehash()
    {
        // Every key and page is copied out first, because clearPages replaces the table before
        // they are put back. The result holds the same mappings in a freshly built Hashtable.
        Vector page_keys = new Vector();
        Vector page_values = new Vector();

        Enumeration keys;

        keys = pages.keys();
        while (keys.hasMoreElements())
        {
            String key = (String) keys.nextElement();
            page_keys.addElement(key);
            page_values.addElement((q) pages.get(key));
        }

        clearPages();

        for (int i = 0; i < page_keys.size(); i++)
        {
            pages.put(page_keys.elementAt(i), page_values.elementAt(i));
        }
    }

    //**************************************************************
    public String toString()
    {
        // Each page's text is followed by a newline, and an empty table gives an empty string.
        rehash();

        String sr = new String();

        Enumeration keys = pages.keys();
        while (keys.hasMoreElements())
        {
            String key = (String) keys.nextElement();
            q page = (q) pages.get(key);
            sr += page.toString();
            sr += "\n";
        }

        return sr;

    }

    //**************************************************************
    public void ___64(DataOutputStream outdata, int file_version) throws IOException
    {

        rehash();

        // The count is taken before the loop, and nothing changes the table during it, so it
        // matches the number of key-and-page records written, as ___65 expects.
        int num_pages = pages.size();

        outdata.writeInt(num_pages);

        // For all of the pages...
        Enumeration keys = pages.keys();
        while (keys.hasMoreElements())
        {
            String key = (String) keys.nextElement();
            outdata.writeUTF(key);
            q page = (q) pages.get(key);
            page.___64(outdata, file_version);
        }
    }

}
