package atl.util;

/**
 *
 * Holds rows of data, each made of an id, a name and a value.
 * A reset row has id 0, the name "No Data" and no value.
 */
public class md
{



    // index for attribute selection data matrix
    static final int COL_ID          = 0;
    static final int COL_NAME        = 1;
    static final int COL_VALUE       = 2;
    static final int COL_EXTRA       = 3;

    int          rowCount     = 1;  // default row count

    public static final int DEFAULT_ID   = 0;
    public static final int INVALID_ID   = -1;

    public static final int OPTION_0       = 0;
    public static final int OPTION_1       = 1;
    public static final int OPTION_2       = 2;
    public static final int OPTION_3       = 3;

    Object        [][]   data;

    public md()
    {

        reset();

    }

    public md(int rc)
    {

        rowCount = rc;
        reset();

    }


    public void reset()
    {

        data = new Object[rowCount][3];

        for (int i = 0; i < rowCount; i++)
        {

            setId(i, DEFAULT_ID);
            setName(i, "No Data");
            setValue(i, null);

        }

    }


    public int getId(int row)
    {

        return ((Integer)data[row][COL_ID]).intValue();

    }


    public String getName(int row)
    {

        return new String((String)data[row][COL_NAME]);

    }


    public Object getValue(int row)
    {

        return data[row][COL_VALUE];

    }


    public int getRowCount()
    {

        return rowCount;

    }

    public void setId(int row, int id)
    {

        data[row][COL_ID] = new Integer(id);

    }


    public void setName(int row, String name)
    {

        data[row][COL_NAME] = new String(name);

    }


    public void setValue(int row, Object value)
    {

        data[row][COL_VALUE] = value;

    }

}
