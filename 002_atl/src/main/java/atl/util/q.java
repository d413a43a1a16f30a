package atl.util;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.StringTokenizer;

/**
 * Title:        q
 * Description:  This class holds a table of named string values.  Each row of the
 *               table gives a name, a default and an initial value; the current
 *               values can be set from a delimited string or a data stream and
 *               written back the same way.
 * 
 */
public abstract class q implements nd 
{
    static final int COL_NAME                       = 0;               
    static final int COL_VALUE                      = 1;
    static final int COL_DEFAULT                    = 2;
    
    private String table[][]; 
    private Hashtable values;
    private Hashtable defaults;
    private int count = -1;  // count has to be initialized to a value that is out of range
    
    public q()
    {
        
        // No op
        
    }
    
    // Builds the defaults from the table when none are given, then resets the values.
    public Hashtable ĥ(String table[][], Hashtable defaults)
    {
        this.table = table;
        count = this.table.length;
        values = new Hashtable();
        if (defaults == null)
        {
            Hashtable d = new Hashtable();
            this.defaults = new Hashtable();
            this.defaults = d;
            for (int i=0;i<count;i++)
            {
                putDefault(this.table[i][COL_NAME], this.table[i][COL_DEFAULT]);
            }
        }
        else
        {
            this.defaults = defaults;
        }
        resetValues();
        return this.defaults;
    }
    
    // Get those names that define the values.
    public String[] getNames()
    {
        String s[] = new String[count];
        for (int i=0;i<count;i++)
        {
            s[i] = table[i][COL_NAME];
        }
        return s;
    }
    
    public String getDefault(String name)
    {
        String s = (String) defaults.get(name);
        String t = null;
        if (s != null)
        {
            t = new String(s);
        }
        return t;
    }
    
    public String Ğ(String name)
    {
        String s = (String) values.get(name);
        String t = null;
        if (s != null)
        {
            t = new String(s);
        }
        return t;
    }
    
    // Sets the values and takes care of the defaults
    // Separate with the delimeter sent in
    public void setValues(String s, String delimeter)
    {
        // initialize the tokenizer
        StringTokenizer st = new StringTokenizer(s,delimeter);
        
        // initialize counter
        int i=0;
        
        resetValues();
        
        while ( st.hasMoreTokens())
        {
            // check to see if we are done with the names we know of
            if (i >= count)
            {
                return;
            }
            
            String name= table[i++][COL_NAME]; 
            Ģ(name, new String(st.nextToken()));
           
        }   
    }
    
    // Seperate with the delimeter sent in
    public String toDelimitedString(String delimeter)
    {
        String s = new String();
        for (int i=0;i<count;i++)
        {
            String name= table[i][COL_NAME]; 
            String value = Ğ(name);
            s = s + value;
            if (i<count-1)
            {
                s = s+delimeter;
            }
        }
            
        return s;
        
    }
    
    /**
     * Read the values from a data stream.
     */
    public void ___65(DataInputStream dis, int mode) throws IOException
    {
        
        resetValues();
        for (int i=0;i<count;i++)
        {
            String value =dis.readUTF();
            Ģ(table[i][COL_NAME], value);
        }
        
    }
    
    public void resetValues()
    {
        for (int i=0;i<count;i++)
        {
            String name = table[i][COL_NAME];
            String value = table[i][COL_DEFAULT];
            Ģ(name, new String(value));
        }
        
    }
    
    public void putDefault(String name, String value)
    {
        defaults.put(name,value);
        
    }
    
    public void Ģ(String name, String value)
    {
        values.put(name,new String(value));
        
    }
    
    /**
     * Return a String representation of the values.
     */
    public String toString()
    {
        String s = new String();
        
        for (int i=0;i<count;i++)
        {
            String name=table[i][COL_NAME]; 
            String dflt=table[i][COL_VALUE];
            String value = Ğ(name);
            s = s + name+ " : "+value+" : "+ dflt+"\n";
        }
        
        return s;
    }
    
    /**
     * Write the values to a data stream.
     */
    public void ___64(DataOutputStream dos, int mode) throws IOException
    {
        
         for (int i=0;i<count;i++)
        {
            String value = Ğ(table[i][COL_NAME]);
            dos.writeUTF(value);
        }
    }
    
    
}
