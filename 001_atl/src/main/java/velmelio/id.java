package velmelio;

class id
{
  static int ___37(LicenseContext state, String ver1, String ver2) 
  {
    int dot_index1;
    int dot_index2;
    int minor1 = 0, minor2 = 0, major1, major2;
    int res = 1;

    if (ver1.equals(ver2))
      return 0;
    try 
    {
      dot_index1 = ver1.indexOf('.');
      dot_index2 = ver2.indexOf('.');
      if (dot_index1 == -1) 
      {
        major1 = Integer.parseInt(ver1);
        minor1 = 0;
      } 
      else 
      {
        major1 = Integer.parseInt(ver1.substring(0, dot_index1));
        minor1 = -1;
      }
      if (dot_index2 == -1) 
      {
        major2 = Integer.parseInt(ver2);
        minor2 = 0;
      } 
      else 
      {
        major2 = Integer.parseInt(ver2.substring(0, dot_index2));
        minor2 = -1;
      }
      res = major1 - major2;
      if (res != 0)
        return res;
      if (minor1 == -1)
        minor1 = Integer.parseInt(ver1.substring(dot_index1+1));
      if (minor2 == -1)
        minor2 = Integer.parseInt(ver2.substring(dot_index2+1));
      res = minor1 - minor2;
    } 
    catch (NumberFormatException e) 
    {
      System.out.println(e);
    } 
    catch (StringIndexOutOfBoundsException e) 
    {
      System.out.println(e);
    };
    return res;

  }

  static int ___35(byte[] buf, int pos)
  {
    int    num;

    num = ___36(buf, pos);
    return num;
  }

  static int ___36(byte[] buf, int pos) 
  {
    int    start;
    int    end;
    int    res;
    String str;
    boolean neg = false;
    String numchars = new String("0123456789");

    /*
     * Look for an optional minus sign
     */
    if (buf[pos] == '-') 
    {
      neg = true;
      pos++;
    }

    start = pos;
    while (numchars.indexOf((char)buf[pos]) != -1) 
    {
      ++pos;
    }

    end = pos;
    try 
    {
      str = new String(buf, 0, start, end-start);
    } 
    catch (StringIndexOutOfBoundsException e)
    {
      return Integer.MIN_VALUE;
    }
    try 
    {
      res = Integer.parseInt(str);
    } 
    catch (NumberFormatException e)
    {
      return Integer.MIN_VALUE;
    }
    if (neg)
      res *= -1;
    return res;
  }

  static void ___33(byte[] buf, int pos, int num) 
  {
    String str = String.valueOf(num);
    int i;

    for (i = 0; i < str.length(); i++) 
    {
      try 
      {
        buf[pos+i] = (byte)str.charAt(i);
      } catch (StringIndexOutOfBoundsException e) {};
    }
    buf[pos+str.length()] = (byte)0;
  }

  static void ___34(byte[] buf, int pos, int num) 
  {
    String str = Integer.toString(num, 16);
    int i;

    for (i = 0; i < str.length(); i++) 
    {
      try 
      {
        buf[pos+i] = (byte)str.charAt(i);
      } catch (StringIndexOutOfBoundsException e) {};
    }
  }

  static void ___38(byte[] dest, int pos, String source, int max)
  {
    int endLength;
    int i;

    endLength = source.length();
    if (endLength < 1)
      return;
    for (i = 0; i < endLength; i++) 
    {
      if (i > max)
        return;
      dest[pos+i] = (byte)source.charAt(i);
    }
  }
}
