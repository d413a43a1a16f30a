/*
 * Holds five result sections in numbered slots and moves them to and from a data stream; toString
 * labels them device definition, test unit ready, inquiry, mode sense map and log sense. Each
 * section carries an int status, a status string and, only when the status is 2, a payload: an sc
 * in slot 6, an ee in slot 0, a zl in slot 1, a uf in slot 2 and a LogSenseData in slot 4. ___65
 * reads, ___64 writes and toString prints the slots in the same order, 6, 0, 1, 2, 4, so the
 * reader and the writer must change together. Slots 3 and 5 are not touched here.
 */
package atl.scsi;

import atl.util.md;
import atl.util.nd;
import atl.util.q;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class ij extends md implements ScsiConstants, nd
{

    //**************************************************************
    public ij()
    {
        // The 7 is passed to the md constructor; the slot indices used below all fall between 0
        // and 6.
        super(7);
    }

    //**************************************************************
    public void ___65(DataInputStream indata, int file_version) throws IOException
    {

        // This runs before any section is read, so if a read throws IOException partway, the
        // sections not yet reached stay as reset() left them.
        reset();

        // A status of 2 means the result data follows in the stream
        int status = indata.readInt();
        ʽ(6, status);
        ʾ(6, indata.readUTF());

        // With any other status, such as 0 or 1, no payload bytes follow, so the next readInt
        // already belongs to slot 0's status.
        if (status == 2)
        {
            q data_uf = new sc();
            data_uf.___65(indata, file_version);
            ʺ(6, data_uf);
        }

        status = indata.readInt();
        ʽ(0, status);
        ʾ(0, indata.readUTF());
        if (status == 2)
        {
            q data_uf = new ee();
            data_uf.___65(indata, file_version);
            ʺ(0, data_uf);
        }

        status = indata.readInt();
        ʽ(1, status);
        ʾ(1, indata.readUTF());
        if (status == 2)
        {
            q data_uf = new zl();
            data_uf.___65(indata, file_version);
            ʺ(1, data_uf);
        }

        status = indata.readInt();
        ʽ(2, status);
        ʾ(2, indata.readUTF());
        // Slot 2's payload is a uf, which reads its own page count and keyed pages from the
        // stream.
        if (status == 2)
        {
            uf mode = new uf();
            mode.___65(indata, file_version);
            ʺ(2, mode);
        }

        status = indata.readInt();
        ʽ(4, status);
        ʾ(4, indata.readUTF());
        if (status == 2)
        {
            LogSenseData data_uf = new LogSenseData();
            data_uf.___65(indata, file_version);
            ʺ(4, data_uf);
        }
    }


    //**************************************************************
    public String toString()
    {
        String sr = new String();

        sr += "DATA_TYPE_DEVICE_DEF\n";
        int status = ʻ(6);
        sr += "Status :" + status + "\n";
        String status_string = ʿ(6);
        sr += "Status String:" + status_string + "\n";
        sr += "Data :\n";

        // A status other than 2 still prints the header, status and status string, then an empty
        // Data line; for example, status 1 prints "Status :1".
        if (status == 2)
        {
            // The cast assumes slot 6 holds an sc, as ___65 stores it; any other type stored there
            // throws ClassCastException.
            q alloc_list = (sc)
                    ˀ(6);
            sr += alloc_list.toString();
        }

        sr += "\n";
        sr += "DATA_TYPE_TEST_UNIT_READY\n";
        status = ʻ(0);
        sr += "Status :" + status + "\n";
        status_string = ʿ(0);
        sr += "Status String:" + status_string + "\n";
        sr += "Data :\n";

        if (status == 2)
        {
            q test_unit = (ee)
                    ˀ(0);
            sr += test_unit.toString();
        }

        sr += "\n";
        sr += "DATA_TYPE_INQUIRY\n";
        status = ʻ(1);
        sr += "Status :" + status + "\n";
        status_string = ʿ(1);
        sr += "Status String:" + status_string + "\n";
        sr += "Data :\n";

        if (status == 2)
        {
            q inquiry = (zl)
                    ˀ(1);
            sr += inquiry.toString();
        }

        sr += "\n";
        sr += "DATA_TYPE_MODE_SENSE_MAP\n";
        status = ʻ(2);
        sr += "Status :" + status + "\n";
        status_string = ʿ(2);
        sr += "Status String:" + status_string + "\n";
        sr += "Data :\n";
        if (status == 2)
        {
            uf mode = (uf)
                    ˀ(2);
            sr += mode.toString();
        }

        sr += "\n";
        sr += "DATA_TYPE_LOG_SENSE\n";
        status = ʻ(4);
        sr += "Status :" + status + "\n";
        status_string = ʿ(4);
        sr += "Status String:" + status_string + "\n";
        sr += "Data :\n";

        if (status == 2)
        {
            LogSenseData inquiry = (LogSenseData)
                    ˀ(4);
            sr += inquiry.toString();
        }


        sr += "\n";

        return sr;

    }


    //**************************************************************
    public void ___64(DataOutputStream outdata, int file_version) throws IOException
    {

        // Sections are written in the order ___65 reads them. writeUTF throws NullPointerException
        // on a null status string, and UTFDataFormatException if the string encodes to more than
        // 65535 bytes.
        int status = ʻ(6);
        outdata.writeInt(status);
        String status_string = ʿ(6);
        outdata.writeUTF(status_string);
        // The payload is written only under status 2, mirroring the reader, so a payload stored
        // with any other status is left out of the stream.
        if (status == 2)
        {
            q data_uf = (sc)
                    ˀ(6);
            data_uf.___64(outdata, file_version);
        }

        status = ʻ(0);
        outdata.writeInt(status);
        status_string = ʿ(0);
        outdata.writeUTF(status_string);
        if (status == 2)
        {
            q data_uf = (ee)
                    ˀ(0);
            data_uf.___64(outdata, file_version);
        }

        status = ʻ(1);
        outdata.writeInt(status);
        status_string = ʿ(1);
        outdata.writeUTF(status_string);
        if (status == 2)
        {
            q data_uf = (zl)
                    ˀ(1);
            data_uf.___64(outdata, file_version);
        }

        status = ʻ(2);
        outdata.writeInt(status);
        status_string = ʿ(2);
        outdata.writeUTF(status_string);
        if (status == 2)
        {
            uf data_uf = (uf)
                    ˀ(2);
            data_uf.___64(outdata, file_version);
        }

        status = ʻ(4);
        outdata.writeInt(status);
        status_string = ʿ(4);
        outdata.writeUTF(status_string);
        if (status == 2)
        {
            LogSenseData data_uf = (LogSenseData)
                    ˀ(4);
            data_uf.___64(outdata, file_version);
        }
    }
}
