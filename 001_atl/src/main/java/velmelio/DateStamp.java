package velmelio;

import java.util.Date;

class DateStamp 
{
  int day;
  int month;
  int year;
  int ʹ;

  private static String[] MONTHS = { "jan", "feb", "mar", "apr", "may", "jun",
				     "jul", "aug", "sep", "oct", "nov", "dec" };

  private static String LOWER_HEX = "0123456789abcdef";
  private static String UPPER_HEX = "0123456789ABCDEF";

  DateStamp()
  {
    Date tnow = new Date();
    // Date gives years since 1900 and zero-based months, which is the same form as monthIndex and
    // the packed dates.
    this.day = tnow.getDate();
    this.month = tnow.getMonth();
    this.year = tnow.getYear();
    this.ʹ = (int)(tnow.getTime() / 1000);
  }

  /**
   * Check expiration date
   *
   * @param state state of current action
   * @param expiration expiration date in "day-month-year" form
   * @return  0 if not expired or if the year is 0, otherwise the error code
   */
  static int checkExpiration(LicenseContext state, String expiration)
  {
    int exp_day;
    int exp_month;
    int exp_year;
    DateStamp tnow;
    String exp_strings[] = new String[3];

    exp_day = 1;
    exp_year = 1;  // non-zero just to indicate a date is specified
    nc.splitFields(expiration, exp_strings, 3, '-');
    try 
    {
      // The year is parsed before the day, so a bad day still keeps the parsed year and falls back
      // to day 1.
      exp_year = Integer.parseInt(exp_strings[2]);
      exp_day = Integer.parseInt(exp_strings[0]);
    }
    catch (NumberFormatException e) {};
    // Year 0 turns the check off; an unparsable year stays 1 and is still checked.
    if (exp_year == 0) return 0;        /* Ignore expiration date */
    /*
     * Convert 4-digit years to years since 1900
     */
    if (exp_year >= 1900)
      exp_year -= 1900;
    tnow = new DateStamp();
    exp_month = monthIndex(exp_strings[1]);
    if (exp_month == -1) 
    {
      state.Ϩ(-11, 31, 0);
      return state.צ;
    }
    // Dates compare as year*372 + month*31 + day; 372 is 12*31, so each month gets its own 31-day
    // band and the order matches the calendar. For example, 5-mar of year 125 gives 125*372 + 2*31
    // + 5 = 46567.
    if ((tnow.year*372 + tnow.month*31 + tnow.day) <=
	(exp_year*372 + exp_month*31 + exp_day)) 
      return 0;
    state.Ϩ(-10, 32, 0);
    return state.צ;
  }

  private static int monthIndex(String mnth)
  {
    for (int i = 0; i < MONTHS.length; i++) 
    {
      if (mnth.equalsIgnoreCase(MONTHS[i]))
	return i;
    }
    return -1;
  }

  /**
   * Extract the characters at positions 1, 3, 5 and 7 of a vendor code
   *
   * @param vend_code vendor code
   * @return  Code portion
   */
  static String extractCode(String vend_code)
  {
    char hex[] = new char[4];

    // The vendor code needs at least eight characters.
    hex[0] = vend_code.charAt(1);
    hex[1] = vend_code.charAt(3);
    hex[2] = vend_code.charAt(5);
    hex[3] = vend_code.charAt(7);
    return new String(hex);
  }

  static boolean isHexCode(String vend)
  {
    String c;
    int i;
    int idx;

    // Exactly four hex digits are accepted, so a later parseInt with radix 16 yields 0 to 65535.
    if (vend.length() != 4)
      return false;
    for (i=0; i < 4; i++) 
    {
      c = vend.substring(i, i+1);
      idx = UPPER_HEX.indexOf(c);
      if (idx == -1) 
      {
	/*
	 * Also allow lower case vend
	 */
	idx = LOWER_HEX.indexOf(c);
      }
      if (idx == -1) return false;
    }
    return true;
  }

  /**
   * Check a packed date against the current date
   *
   * @param state state of current action
   * @param vend vendor code
   * @return  0 if valid, != 0 if invalid
   */
  static int checkPacked(LicenseContext state, String vend)
  {
    int decodedDate;
    DateStamp tnow;
 
    if (!isHexCode(vend))
    {
      state.Ϩ(-11, 244, 0);
      return state.צ;
    }
    try 
    {
      decodedDate = Integer.parseInt(vend, 16);
    } 
    catch (NumberFormatException e) 
    {
      return (-1);
    }
    tnow = new DateStamp();
    if (tnow.month == -1) 
    {
      state.Ϩ(-11, 33, 0);
      return state.צ;
    }
    // The packed date holds the year since 1900 in bits 9-15, the zero-based month in bits 5-8 and
    // the day in bits 0-4. For example, 5-mar of year 125 packs to FA45. It passes once today has
    // reached that date.
    if ((long)(tnow.year*372 + tnow.month*31 + tnow.day) >= 
	((decodedDate >> 9) & 0x7f)*372 + 
	      ((decodedDate >> 5) & 0x0f)*31  + 
	      (decodedDate & 0x1f)) 
      return 0;
    state.Ϩ(-31, 34, 0);
    return state.צ;
  }

  /**
   * Convert packed date to human-readable format
   *
   * @param pack packed date
   * @return human-readable format
   */
  static String unpackDate(String pack)
  {
    int date;
    int year;

    if (!isHexCode(pack)) 
    {
      return "1-jan-2025";
    }
    try 
    {
      date = Integer.parseInt(pack, 16);
    } 
    catch (NumberFormatException e) 
    {
      return null;
    }
    // A year of 99 or less is shown as written; for example, 125 is shown as 2025.
    year = (date >> 9) & 0x07f;
    /*
     * Years past 99 are shown with four digits
     */
    if (year > 99)
      year += 1900;
    return new String((date & 0x1f) + "-" + 
		      MONTHS[(date>>5)&0x0f] + "-" + year);
  }

};
