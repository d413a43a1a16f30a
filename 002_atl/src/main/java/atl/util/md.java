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

            ʽ(i, DEFAULT_ID);
            ʾ(i, "No Data");
            ʺ(i, null);

        }

    }


    public int ʻ(int row)
    {

        return ((Integer)data[row][COL_ID]).intValue();

    }


    public String ʿ(int row)
    {

        return new String((String)data[row][COL_NAME]);

    }


    public Object ˀ(int row)
    {

        return data[row][COL_VALUE];

    }


    public int getRowCount()
    {

        return rowCount;

    }

    public void ʽ(int row, int id)
    {

        data[row][COL_ID] = new Integer(id);

    }


    public void ʾ(int row, String name)
    {

        data[row][COL_NAME] = new String(name);

    }


    public void ʺ(int row, Object value)
    {

        data[row][COL_VALUE] = value;

    }

}
