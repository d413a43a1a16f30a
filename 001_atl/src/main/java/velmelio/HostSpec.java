/*
 * Turns a license lock string into a linked list of lock entries and checks the local machine
 * against it. parseList takes an optional quoted span, splits it on spaces and hands each token to
 * parseItem, which picks the entry type by keyword, prefix or length and fills the matching field;
 * entries are chained through next in input order. check then gets the local IP address from
 * InetAddress, parses it into the same four-part form and compares it with each INTERNET entry,
 * where -1 parts act as wildcards.
 */
package velmelio;

import java.net.InetAddress;
import java.net.UnknownHostException;

class HostSpec 
{
  int hostId;
  long stamp;

  //
  //  type of this lockspec
  //
  short type;
  static final short TYPE_HOSTID = 1;
  static final short TYPE_ETHER = 2;
  static final short TYPE_ANY = 3;
  static final short TYPE_USER = 4;
  static final short TYPE_DISPLAY = 5;
  static final short TYPE_HOSTNAME = 6;
  static final short TYPE_INTERNET = 12;
  static final short TYPE_DEMO = 13;
  static final short TYPE_NONE = 0;

  //
  // flags
  //
  short flags;
  static final short FLAG_SET = 1;

  String display;
  String hostname;
  String user;
  /**
   * Filled by parseInternet with four parts; a -1 part is a wildcard in compareAddr.
   */
  short internet[]; /* Array of first n internet digits */
  byte ether[];
  short spare;
  /**
   * Link to the following entry; parseList appends entries here in token order.
   */
  HostSpec next;

  //
  // misc constants
  //
  static final int DEFAULT_FLAG = FLAG_SET;
  static final String PREFIX_USER = "USER=";
  static final String PREFIX_HOSTNAME = "HOSTNAME=";
  static final String PREFIX_DISPLAY = "DISPLAY=";
  static final String PREFIX_INTERNET = "INTERNET=";
  static final int ETHER_BYTES = 6;

  public void reset() 
  {}

  static HostSpec parseList(LicenseContext state, String str_input, int flags) 
  {
    HostSpec hostlist = null;
    int first = 1;
    HostSpec current = null;
    HostSpec latest = null;
    String str;
    String strPos = null;

    boolean last_item = false;
    int join;
    int quote;
    int startPos;
    int endPos;

    // The first and last double quote bound the span that is parsed, so with both present any text
    // outside them is dropped, e.g. x "ANY" y yields just ANY.
    quote = str_input.indexOf('\"');
    join = str_input.lastIndexOf('\"');
    if (quote != -1 && join != -1) 
    {
      //  Use string within quotes, if one has been specified.
      try 
      {
        startPos = quote + 1;
        endPos   = join;
	strPos = str_input.substring(startPos, endPos);
      } 
      catch (StringIndexOutOfBoundsException e) {}
    } 
    else
    {
      strPos = str_input;
    }

    startPos = 0;
    try 
    {
      while (true) 
      {
        //
        //  Do a simple tokenization based on the first
        //  occurrence of a space.
        //
        while (Character.isSpace( strPos.charAt(startPos) ) )
        {
	  startPos++;
        } // while
        // Each token ends at the next space or, when none is left, at the end of the string, which
        // also marks the last pass. Trailing spaces push charAt past the end; that
        // StringIndexOutOfBoundsException is caught below and ends parsing with the list built so
        // far.
        endPos = strPos.indexOf( ' ', startPos);
        if (endPos == -1) 
        {
	  endPos = strPos.length( );
	  last_item = true;
        } 
        str = strPos.substring(startPos, endPos);

        //
        // Use the current substring (that is terminated by a 
        // space or end-of-string) to search
        // for a valid lock record.
        //
        current = parseItem(state, str, flags);

        if (current != null) 
        {
      	  // The first non-null entry becomes the returned head and later ones hang off the
      	  // previous entry, so hostlist stays null when no entry is added.
      	  if (first != 0) 
          {
	    first = 0;
	    hostlist = current;
          } //  if first != 0
          else 
          {
	    latest.next = current;
          } // if else
          latest = current;
        }  // if current != null
        if (!last_item) 
        {
          // Restarting at the space itself is harmless because the leading-space skip at the top
          // of the loop steps over it.
          startPos = endPos;
          if (startPos >= strPos.length())
            last_item = true;
        } // ! last_item 
        if (last_item)
          break;
      } // while block
    } // try block
    catch(StringIndexOutOfBoundsException e) {};

    return hostlist;
  } // parseList

  private static HostSpec parseItem(LicenseContext state, String strpos, int flags) 
  {
    HostSpec current;

    current = new HostSpec();

    // DEMO and ANY match in any case, but the USER=, DISPLAY=, HOSTNAME= and INTERNET= prefixes
    // are case-sensitive; anything else falls through to the ether or host id forms.
    if ( strpos.equalsIgnoreCase( "DEMO" ) == true ) 
    {
      current.type = HostSpec.TYPE_DEMO;
    } 
    else if (strpos.equalsIgnoreCase("ANY") == true) 
    {
      current.type = HostSpec.TYPE_ANY;

    } 
    else if (strpos.startsWith (PREFIX_USER) == true) 
    {
      current.type = HostSpec.TYPE_USER;
      current.user = strpos.substring(PREFIX_USER.length() );
    } 
    else if (strpos.startsWith (PREFIX_DISPLAY) == true) 
    {
      current.type = HostSpec.TYPE_DISPLAY;
      current.display = strpos.substring(PREFIX_DISPLAY.length() );
    } 
    else if (strpos.startsWith (PREFIX_HOSTNAME) == true) 
    {
      current.type = HostSpec.TYPE_HOSTNAME;
      current.hostname = strpos.substring(PREFIX_HOSTNAME.length() );
    } 
    else if (strpos.startsWith (PREFIX_INTERNET) == true) 
    {
      current.type = HostSpec.TYPE_INTERNET;
      current.internet = new short[4];
      parseInternet(strpos.substring(PREFIX_INTERNET.length() ), 
                              current.internet);
    } 
    else 
    {
      // ether strings are 12 digits long
      if( strpos.length() == 12 ) 
      {
        String temp = null;
	// Exactly twelve characters are read as six hex pairs, e.g. 0a1b2c3d4e5f gives 0a, 1b and so
	// on; the byte cast stores pairs above 7f as negatives, so ff becomes -1.
	current.type = HostSpec.TYPE_ETHER;
	current.ether = new byte[ ETHER_BYTES ];
	for( int i = 0; i < ETHER_BYTES; i++ )
	{
	  try 
	  {
	    temp = strpos.substring( i*2, i*2+2 );
	  } 
	  catch (NumberFormatException e) {};
	  current.ether[ i ] = (byte)Integer.parseInt( temp, 16 );
	}
      }
      else
      {
	// Any other token is a hex host id; if it does not parse, hostId keeps its default 0 while the
	// type stays TYPE_HOSTID.
	current.type = HostSpec.TYPE_HOSTID;
	try 
	{
	  current.hostId = Integer.parseInt(strpos, 16);
	} 
	catch (NumberFormatException e) {};
      }
    }
    if (current.type == HostSpec.TYPE_NONE) 
    {
      return null;
    }

    return current;
  }

  static int check(LicenseContext state, HostSpec lockspec) 
  {
    String ip;
    HostSpec current;
    HostSpec local_lock;

    /* Demo and ANY licenses are not host-locked */
    if( lockspec.type == TYPE_DEMO || lockspec.type == TYPE_ANY)
      return state.צ; 

    // Only the head entry's type was tested for DEMO or ANY, so such an entry further down the
    // list does not skip the address match.
    ip = getHostAddress();
    if( ip == null )
    {
      /* No local address available */
      state.Ϩ(-9, 405, 0);
      return state.צ;
    }
    // The local address goes through the same INTERNET= parsing as the lock list, so both sides
    // have four comparable parts.
    local_lock = parseItem( state, 
                                       new StringBuffer().append("INTERNET=").
                                                append(ip).toString(), 0);
    // Entries of other types are skipped; the first INTERNET entry that compareAddr reports as
    // equal returns at once, and only when none match is the -9 code recorded.
    for( current = lockspec; current != null; current = current.next ) 
    {
      if( current.type == TYPE_INTERNET ) 
      {
        if( compareAddr( local_lock.internet, current.internet ) == 0 )
          return state.צ;
      }
    } // end for
    state.Ϩ(-9, 57, 0);
    return state.צ;
  }

  static String getHostName()
  {
    String hostname = null;
    int index;

    String hostString = localHostString();
    if( hostString == null )
      return null;

    // InetAddress.toString gives name/address, so the text before the slash is the host name;
    // without a slash null is returned.
    index = hostString.indexOf("/");

    if (index == -1)
      return null;
    try 
    {
      hostname = hostString.substring( 0, index );
    } 
    catch (StringIndexOutOfBoundsException e) {}

    return hostname;
  }

  static String getHostAddress() 
  {
    String  ip = null;
    int     index;
    String  hostString = localHostString( );

    if( hostString == null )
      return null;

    index = hostString.indexOf("/");

    if (index == -1)
      return null;
    ip = hostString.substring( index + 1 );

    return ip;
  }


  private static String localHostString()
  {
    InetAddress inet = null;

    try 
    {
      inet = InetAddress.getLocalHost();
    } 
    catch (UnknownHostException e) 
    {
      return null;
    }
    return inet.toString();
  }

  private static void parseInternet( String addr, short[] internet ) 
  {
    int     substr_len;
    int     i, offset = 0;
    int     num_items = 0;
    int[]   ip = new int[4];

    // Each dot-terminated part is parsed in turn; a part starting with '*' becomes -1, and an
    // empty or non-numeric part is skipped without advancing num_items.
    while( ( substr_len = addr.indexOf('.', offset ) ) != -1 ) 
    {
      try 
      {
        String temp = addr.substring( offset, substr_len );
        if( temp.charAt( 0 ) == '*' )
        {
	  ip[ num_items ] = -1;
        }
        else
        {
	  ip[ num_items ] = Integer.parseInt( temp );
        }
      num_items++;
      }
      catch (NumberFormatException e) {}
      catch (StringIndexOutOfBoundsException e) {}
      offset = substr_len + 1;
    }
    try 
    {
      // The part after the last dot, or the whole string when there is no dot, is read the same
      // way.
      String temp = addr.substring( offset );
      if( temp.charAt( 0 ) == '*' )
      {
        ip[ num_items ] = -1;
      }
      else
      {
        ip[ num_items ] = Integer.parseInt( temp );
      }
      num_items++;
    } 
    catch (NumberFormatException e) {}

    //
    // Copy the leading components; the last one holds the remaining bytes
    //
    for( i = 0; i < num_items-1; i++ ) 
    {
      // All but the last parsed part map one to one; the switch below spreads the last part over
      // the remaining slots.
      internet[ i ] = (short)ip[ i ];
    }

    switch( num_items ) 
    {
    case 4 : 
      internet[ 3 ] = (short)ip[ 3 ];
      break;
    case 3 :
      if( ip[ 2 ] == -1 ) 
      {
	internet[ 2 ] = (short)-1;
	internet[ 3 ] = (short)-1;
	break;
      }
      // With three parts the last fills two slots as high and low byte, e.g. 10.1.258 gives 10, 1,
      // 1, 2, while a '*' there widens to two wildcards.
      internet[ 2 ] = (short)((ip[ 2 ] & 0xff00) >> (short)8);
      internet[ 3 ] = (short)(ip[ 2 ] & 0xff);
      break;
    case 2 :
      if( ip[ 1 ] == -1 ) 
      {
	internet[ 1 ] = (short)-1;
	internet[ 2 ] = (short)-1;
	internet[ 3 ] = (short)-1;
	break;
      }
      // With two parts the last fills three slots, e.g. 10.258 gives 10, 0, 1, 2.
      internet[ 1 ] = (short)((ip[ 1 ] & 0xff0000) >> (short)16);
      internet[ 2 ] = (short)((ip[ 1 ] & 0xff00) >> (short)8);
      internet[ 3 ] = (short)(ip[ 1 ] & 0xff);
      break;
    default :
      {
        // One part or none leaves all four slots zero; a lone number is not spread as in the cases
        // above.
        internet[ 0 ] = internet[ 1 ] =
	              internet[ 2 ] = internet[ 3 ] = (short)0;
      }
    }
  }

  private static int compareAddr( short[] hostInternet, 
                                      short[] userInternet ) 
  {
    int i;

    for( i = 0; i <= 3; i++ ) 
    {
      //
      // a -1 entry on either side is a wildcard and matches anything
      //
      if( userInternet[ i ] != -1 && hostInternet[ i ] != -1 ) 
      {
	// The result is 0 when all four parts are equal or wildcarded, otherwise +1 or -1 by the first
	// differing part, lock value against host value; check only tests for 0.
	if( userInternet[ i ] > hostInternet[ i ] )
	{
	  return 1;
	}
	else
	  if( userInternet[ i ] < hostInternet[ i ] )
	  {
	    return -1;
	  }
      }
    }
    return 0;
  }

}
