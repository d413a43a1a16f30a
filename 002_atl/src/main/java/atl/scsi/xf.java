/*
 * Sorts ec elements into eight groups by their ELEMENT_TYPE string and moves the groups to and
 * from a data stream. add classifies one element, and the getters hand out a group's Vector. ___65
 * and ___64 walk the groups by index from 0 to 7, each written as an int size followed by that
 * many ec records, so a group's position in the stream fixes its type. toString prints every
 * element in the same index order.
 */
package atl.scsi;

import atl.util.nd;
import atl.util.q;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

public class xf implements nd
{

    public static final String ROBOT = "Robot";
    public static final String DRIVE = "Drive";
    public static final String IMPEXP = "ImpExp";
    public static final String STORAGE = "Storage";
    public static final String PTM = "PTM";
    public static final String IMPORT = "Import";
    public static final String EXPORT = "Export";

    private int count;

    // Group 0 holds elements of unknown type
    private final int ROBOT_INDEX = 1;
    private final int DRIVE_INDEX = 2;
    private final int IMPEXP_INDEX = 3;
    private final int STORAGE_INDEX = 4;
    private final int PTM_INDEX = 5;
    private final int IMPORT_INDEX = 6;
    private final int EXPORT_INDEX = 7;
    private final int TYPE_COUNT = 8;

    /**
     * The array is sized TYPE_COUNT, so indices 0 to 7 each map to one type; reset, called by the
     * constructor, creates the Vectors themselves.
     */
    private Vector[] elementGroups = new Vector[TYPE_COUNT];

    public xf()
    {
        reset();
    }

    public void add(ec element)
    {
        // Matching is exact and case-sensitive, so a type such as "drive" or "Robot " falls
        // through to group 0. A null type makes the first equals call throw NullPointerException.
        String type = element.Ğ("ELEMENT_TYPE");

        if (type.equals(STORAGE))
        {
            elementGroups[STORAGE_INDEX].addElement(element);
            return;
        }

        if (type.equals(ROBOT))
        {
            elementGroups[ROBOT_INDEX].addElement(element);
            return;
        }

        if (type.equals(DRIVE))
        {
            elementGroups[DRIVE_INDEX].addElement(element);
            return;
        }

        if (type.equals(IMPEXP))
        {
            elementGroups[IMPEXP_INDEX].addElement(element);
            return;
        }

        if (type.equals(PTM))
        {
            elementGroups[PTM_INDEX].addElement(element);
            return;
        }


        if (type.equals(IMPORT))
        {
            elementGroups[IMPORT_INDEX].addElement(element);
            return;
        }


        if (type.equals(EXPORT))
        {
            elementGroups[EXPORT_INDEX].addElement(element);
            return;
        }

        elementGroups[0].addElement(element);
    }

    public void reset()
    {
        // reset swaps in new Vectors rather than clearing them, so a Vector obtained from a getter
        // before reset keeps its old elements and no longer belongs to this object.
        for (int i = 0; i < TYPE_COUNT; i++)
        {
            elementGroups[i] = new Vector();
        }
    }

    public Vector ы()
    {
        // This returns the group's live Vector, so any elements a caller adds or removes change
        // this object's contents directly.
        return elementGroups[DRIVE_INDEX];
    }

    public Vector getExports()
    {
        return elementGroups[EXPORT_INDEX];
    }

    public Vector щ()
    {
        return elementGroups[IMPEXP_INDEX];
    }

    public Vector ч()
    {
        return elementGroups[IMPORT_INDEX];
    }

    public Vector я()
    {
        return elementGroups[PTM_INDEX];
    }

    public Vector ш()
    {
        return elementGroups[ROBOT_INDEX];
    }

    public Vector ц()
    {
        return elementGroups[STORAGE_INDEX];
    }

    public Vector getUnknown()
    {
        return elementGroups[0];
    }

    //**************************************************************
    public void ___65(DataInputStream indata, int file_version) throws IOException
    {
        reset();

        for (int i = 0; i < TYPE_COUNT; i++)
        {
            // Groups are filled by stream position, not through add, so an element lands in group
            // i even if its ELEMENT_TYPE names another type.
            int group_size = indata.readInt();

            for (int j = 0; j < group_size; j++)
            {
                q element = new ec();

                element.___65(indata, file_version);

                elementGroups[i].addElement(element);
            }
        }
    }


    //**************************************************************
    public String toString()
    {
        String sr = new String();

        // Group 0 is printed first, then robot through export, with each element followed by a
        // newline.
        for (int i = 0; i < TYPE_COUNT; i++)
        {
            int group_size = elementGroups[i].size();

            for (int j = 0; j < group_size; j++)
            {
                q element = (ec) elementGroups[i].elementAt(j);
                sr += element.toString();
                sr += "\n";
            }
        }

        return sr;
    }

    //**************************************************************
    public void ___64(DataOutputStream outdata, int file_version) throws IOException
    {

        // All eight groups are written, empty ones as a size of 0, so ___65 finds the eight counts
        // it reads.
        for (int i = 0; i < TYPE_COUNT; i++)
        {

            int group_size = elementGroups[i].size();

            outdata.writeInt(group_size);

            for (int j = 0; j < group_size; j++)
            {
                q element = (ec) elementGroups[i].elementAt(j);
                element.___64(outdata, file_version);
            }
        }
    }


}
