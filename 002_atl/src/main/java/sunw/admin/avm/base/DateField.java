package sunw.admin.avm.base;

import java.awt.Event;
import java.awt.TextField;
import java.util.Date;

/**
 * DateField is a Component that can be added to a window and into
 * which dates may be entered.
 */
public class DateField extends TextField
{
    private static final String SCCS_ID =
	"@(#)DateField.java 1.1 96/10/09 SMI";

    /**
     * Creates a new DateField.
     */
    public DateField()
    {
	// Eight columns fit mm/dd/yy. All text set on this field goes through the setText override,
	// which drops anything isValidInput rejects.
	super(8);
    }

    /**
     * Creates a new DateField, using the given Date as the
     * field's initial date.
     * @param date Date to be displayed in the field.
     */
    public DateField(Date date)
    {
	super(8);

	if (date != null)
	    setDate(date);
    }

    /**
     * Creates a new DateField, using the given String as the
     * field's inital date.
     * @param date String to be displayed in the field.
     */
    public DateField(String date)
    {
	super(8);

	if (date != null)
	    setDateString(date);
    }

    /**
     * Handles key events forwarded by the AWT.
     * @param evt Event to be handled.
     * @param key Integer of key that was pressed.
     */
    public boolean keyDown(Event evt, int key)
    {
	// Returning true consumes the key, either because it was refused or because the text was
	// replaced here. Returning false lets TextField insert it.
	char ch = (char) key;
	int fsIndex = 0;
	boolean newSlashAdded = false;

	// check to see if the key is eaten by the textfield
	if (key >= 1000)
	    return false;

	StringBuffer newString = new StringBuffer(getText());

	// check to see if the key is a backspace or and nav key if its the
        // actuall character is not used it's simply not added to the string
	if (key == Event.BACK_SPACE || key == Event.DELETE
	    || key == Event.TAB || key == Event.ENTER)
	    return false;

	// Length once the key replaces the selection. "12/31/99" plus one key with nothing selected
	// gives 9 and passes; a tenth character is refused.
	if ((newString.length() + 1 - (getSelectionEnd() - getSelectionStart()))
      	    > 9) {
	    // textfield already contains the max number constant.  7 ints and
	    // two desired forward slashes
	    Util.ਜ਼();
	    return true;
	}

	if (!Character.isDigit(ch)) {
	    // keystroke is not a digit.  only digits are allowed and if we
	    // are not inserting a forward slash then the key must be
	    // invalid.
	    if (ch != '/') {
		Util.ਜ਼();
		return true;
	    }

	    // the keystroke is either a digit or a forwardslash, and the
	    // fieldslash had better only be 2 or 3 if they aren't the
	    // wrong kind of character was typed
	    fsIndex = getSelectionStart() + 1;
	    if ((fsIndex < 2 && fsIndex > 6) || newString.length() < 1
		|| getSelectionStart() == 0) {
		Util.ਜ਼();
		return true;
	    }
	}

	// the string up until where the previous text was selected.  this
	// rebuilds the string up until the point where new text was
	// inserted
	StringBuffer buffer = new StringBuffer("");
	// buffer becomes the text as it would read after the key replaces the selection.
	for (int i = 0; i < getSelectionStart(); i++) {
	    buffer.append(newString.charAt(i));
	}

	// the pressed key, either typed or pasted
	buffer.append(ch);

	// the rest of the original string
	for (int i = getSelectionEnd(); i < newString.length(); i++)
	    buffer.append(newString.charAt(i));

	// now the count the number of slashes in the new string and make
	// sure that they aren't trying to put in to many.  also we verify
	// that when two slashes are placed into the strings that the
	// corresponding values continue to make sense
	int count = 0;
	int temp = buffer.length();
	int lastSlashIndex = 0;
	// we are only counting to 8 because we are certain that the only
	// slashes in the string will occur within the first 8 characters
	// though the string tested may be longer
	for (int i = 0; i < 8 && i < temp; i++)
	    if (buffer.charAt(i) == '/') {
		count++;
		lastSlashIndex = i;
	    }
	// Refuses a third slash or more than two characters after the second one. "1/2/345" has length
	// 7 with the last slash at 3, and 7 - 3 = 4 > 3.
	if (count > 2 || (count == 2 && temp - lastSlashIndex > 3)) {
	    Util.ਜ਼();
	    return true;
	}

	// now check to see if we are trying to add a new seperator and if
	// so if it can be logically done according to peoples usage of this
	// thing

	// ASSUMPTION: both text fields contain no slashes
	if (count == 0) {
	    // A slash is supplied for the user: "12" becomes "12/", "123" becomes "12/3", and a lone
	    // digit 2 to 9 such as "5" becomes "5/".
	    if (temp > 1) {
		fsIndex = 2;
		newSlashAdded = true;
	    } else if (temp == 1 && Character.digit(ch, 10) > 1) {
		fsIndex = 1;
		newSlashAdded = true;
	    }
	    if(newSlashAdded)
		buffer.insert(fsIndex, '/');
	}
	// ASSUMPTION: First text field contains slash
	else if (count == 1) {
	    String temp2 = new String(buffer.toString());
	    int index = 0;
	    index = temp2.indexOf('/', index);
	    // With one slash, a two-digit day gets a slash appended ("12/31" becomes "12/31/"), and so
	    // does a single day digit above 3 ("12/4" becomes "12/4/"). fsIndex is not read on this
	    // path.
	    if (temp - index > 2) {
		fsIndex = 5;
		newSlashAdded = true;
	    } else if (temp - index == 2 && Character.digit(ch, 10) > 3) {
		fsIndex = 4;
		newSlashAdded = true;
	    }
	    if(newSlashAdded)
		buffer.append('/');
	}

	// An invalid result is swallowed and the text stays as it was.
	if (!isValidInput(buffer.toString()))
	    return true;

	// When a slash was added, the whole buffer replaces the text. Otherwise false lets TextField
	// insert the key itself.
	if (newSlashAdded) {
	    setText(buffer.toString());
	    return true;
	}
	return false;
    }


    /**
     * Checks a given int representation of a Date on validity.
     * @param month Month broken out of string date
     * @param day Day broken out of string date
     * @param year Year broken out of string date
     * @return boolean Determines whether the date is valid.
     */
    public boolean isValidDate(int month, int day, int year)
    {
	// check to see if the entered date is valid
	if ((month < 1) || (month > 12)) {
	    return false;
	}
	// -1 means a day or year not yet typed and passes every check. The day has no lower bound, so
	// 0 passes.
	if ((day != -1) && (day > 31)) {
	    return false;
	}
	if ((year != -1) && (year > 99)) {
	    return false;
	}

	if (month == 2) {
	    if (day > 29)
		return false;
	    if (year != -1) {
		// Years 0 to 9 skip the leap-year test and allow 29 February. From 10 on, only multiples
		// of 4 do.
		if (year > 9 && ((year%4) != 0)) {
		    if (day > 28)
			return false;
		}
	    }
	} else if (month == 4 || month == 6 || month == 9 || month == 11) {
	    if (day > 30)
		return false;
	} else {
	    if (day > 31)
		return false;
	}

	return true;
    }

    /**
     * Checks a given input string as a Date on validity.
     * @param date Input String that is checked as a Date.
     * @return boolean Determines whether the date is valid.
     */
    public boolean isValidInput(String date)
    {
	int slashPos, slashPos2;
	int month, day = -1, year = -1;

	// Empty text is valid so the field can be cleared.
	if (date.equals("")) {
	    return true;
	}

	// Partial dates pass: "12", "12/" and "12/3" all parse, with missing parts left at -1. A part
	// that does not parse fails, such as the empty month in "/5".
	try {
	    slashPos = date.indexOf('/', 0);
	    if (slashPos != -1) {
		month = Integer.parseInt(date.substring(0, slashPos));

		if (date.length() > slashPos+1) {
		    slashPos2 = date.indexOf('/', slashPos+1);
		    // Searching from slashPos+1 gives -1 or a position above 0, so this picks the end of
		    // the text when there is no second slash.
		    if (slashPos2 <= 0)
			slashPos2 = date.length();
		    day = Integer.parseInt(date.substring(slashPos+1,
							  slashPos2));

		    if (date.length() > slashPos2+1)
			year = Integer.parseInt(date.substring(slashPos2+1));
		}
	    } else {
		month = Integer.parseInt(date.substring(0));
	    }
	}
	// user hasnt entered anything or has entered an invalid character
	catch (Exception e) {
	    return false;
	}

	return isValidDate(month, day, year);
    }

    /**
     * Sets the Date of this object.  Will return a boolean of true
     * or false if the Date was set successfully.
     * @param date The Date value to be set.
     * @return boolean Determines whether date was set successfully.
     */
    public boolean setDate(Date date)
    {
	// Date months are 0-based and getYear counts from 1900. A date in 2005 gives 105, kept as 5
	// and written "05".
	int month = date.getMonth() + 1;
	int day = date.getDate();
	int year = date.getYear() % 100;

	String dateMonth, dateDay, dateYear;
	dateMonth = (month < 10) ? "0" + Integer.toString(month) :
	    Integer.toString(month);
	dateDay = (day < 10) ? "0" + Integer.toString(day) :
	    Integer.toString(day);
	dateYear = (year < 10) ? "0" + Integer.toString(year) :
	    Integer.toString(year);

	return this.setDateString(dateMonth + "/" + dateDay + "/" + dateYear);
    }

    /**
     * Sets the Date of this object, using a String for the Date's value.
     * Will return a boolean of true or false if the Date was set
     * successfully.
     * @param date The Date value to be set.
     * @return boolean Determines whether date was set successfully.
     */
    public boolean setDateString(String date)
    {
	int slashPos, slashPos2;
	int month, day = -1, year = -1;

	// Parsed the same way as isValidInput. The text is set only if the parts make a valid date,
	// and setText checks it again.
	if ((slashPos = date.indexOf('/', 0)) != -1)
	    try {  // slashes, so error checking is different
		month = Integer.parseInt(date.substring(0, slashPos));

		if (date.length() > slashPos+1) {
		    slashPos2 = date.indexOf('/', slashPos+1);
		    if (slashPos2 <= 0)
			slashPos2 = date.length();
		    day = Integer.parseInt(date.substring(slashPos+1,
							  slashPos2));
		    if (date.length() > slashPos2+1)
			year = Integer.parseInt(date.substring(slashPos2+1));
		}
	    }

	    // user hasnt entered anything or has entered an invalid character
	    catch (Exception e) {
		return false;
	    }
	else
	    try {
		month = Integer.parseInt(date.substring(0));
	    }
	    catch (Exception e) {
		return false;
	    }

	if (!isValidDate(month, day, year)) {
	    return false;
	}

	setText(date);
	return true;
    }

    /**
     * Sets the month portion of the date.
     * @param month Month to be set; ranges from 1 to 12.
     * @return boolean Determines whether month was set successfully.
     */
    public boolean setMonth(String month)
    {
	try {
	    return setMonth(Integer.parseInt(month));
	}
	// user hasnt entered anything or has entered an invalid character
	catch (Exception e) {
	    return false;
	}
    }

    /**
     * Sets the month portion of the date.
     * @param month Month to be set; ranges from 1 to 12.
     * @return boolean Determines whether month was set successfully.
     */
    public boolean setMonth(int month)
    {
	// simply check to make sure that the month value is
	// within allowable ranges
	if ((month < 0) || (month > 12)) {
	    return false;
	}

	// A month of 0 passes the range check, but isValidDate refuses it. Day and year come from the
	// current text and are -1 when missing.
	int day = this.getDay();
	int year = this.getYear();

	// re-validate the date
	if (!isValidDate(month, day, year)) {
	    return false;
	}

	String dateMonth, dateDay, dateYear;
	dateMonth = (month < 10) ?
	    "0" + Integer.toString(month) : Integer.toString(month);
	dateDay = (day < 10) ?
	    "0" + Integer.toString(day) : Integer.toString(day);
	dateYear = (year < 10) ?
	    "0" + Integer.toString(year) : Integer.toString(year);
	// Missing parts are left off: with no day, the text is just the month, such as "03".
	String text = dateMonth;
	if (day != -1) {
	    text += "/" + dateDay;
	    if (year != -1)
		text += "/" + dateYear;
	}
	setText(text);

	return true;
    }

    /**
     * Sets the day portion of the date.
     * @param day Day to be set; ranges from 0 to 31.
     * @return boolean Determines whether day was set successfully.
     */
    public boolean setDay(String day)
    {
	try {
	    return setDay(Integer.parseInt(day));
	}
	// user hasnt entered anything or has entered an invalid character
	catch (Exception e) {
	    return false;
	}
    }

    /**
     * Sets the day portion of the date.
     * @param day Day to be set; ranges from 0 to 31.
     * @return boolean Determines whether day was set successfully.
     */
    public boolean setDay(int day)
    {
	// simply check to make sure that the day value is
	// within allowable ranges
	if ((day < 0) || (day > 31)) {
	    return false;
	}

	// An empty or unparsable month gives -1, which isValidDate refuses.
	int month = this.getMonth();
	int year = this.getYear();

	// re-validate the date
	if (!isValidDate(month, day, year)) {
	    return false;
	}

	String dateMonth, dateDay, dateYear;
	dateMonth = (month < 10) ?
	    "0" + Integer.toString(month) : Integer.toString(month);
	dateDay = (day < 10) ?
	    "0" + Integer.toString(day) : Integer.toString(day);
	dateYear = (year < 10) ?
	    "0" + Integer.toString(year) : Integer.toString(year);
	setText(dateMonth + "/" + dateDay + "/" + dateYear);

	return true;
    }

    /**
     * Sets the year portion of the date.
     * @param year Year to be set; ranges from 0 to 99.
     * @return boolean Determines whether year was set successfully.
     */
    public boolean setYear(String year)
    {
	try {
	    return setYear(Integer.parseInt(year));
	}
	// user hasnt entered anything or has entered an invalid character
	catch (Exception e) {
	    return false;
	}
    }

    /**
     * Sets the year portion of the date.
     * @param year Year to be set; ranges from 0 to 99.
     * @return boolean Determines whether year was set successfully.
     */
    public boolean setYear(int year)
    {
	// simply check to make sure that the year value is
	// within allowable ranges
	if ((year < 0) || (year > 99)) {
	    return false;
	}

	int month = this.getMonth();
	int day = this.getDay();

	// re-validate the date
	if (!isValidDate(month, day, year)) {
	    return false;
	}

	String dateMonth, dateDay, dateYear;
	dateMonth = (month < 10) ?
	    "0" + Integer.toString(month) : Integer.toString(month);
	dateDay = (day < 10) ?
	    "0" + Integer.toString(day) : Integer.toString(day);
	dateYear = (year < 10) ?
	    "0" + Integer.toString(year) : Integer.toString(year);
	setText(dateMonth + "/" + dateDay + "/" + dateYear);

	return true;
    }

    /** Clears the date from the field. */
    public void clear()
    {
	setText("");
    }

   /**
     * Gets the Date from this DateField.
     * @return Date Date from this DateField.
     */
    public Date getDate()
    {
	// construct the string representation of the date
	int year, month, day;
	Date temp = null;

	year = this.getYear();
	month = this.getMonth();
	day = this.getDay();

	// null unless all three parts are present. Date takes the year as an offset from 1900, so yy
	// 05 gives 1905.
	if ((year != -1) && (month != -1) && (day != -1)) {
	    // month value is one less than expected, so decrement by one
	    temp = new Date(year, month - 1, day);
	}

	return temp;
    }


   /**
     * Gets the formatted text.  Returned in the form <mm'/'dd'/'yy>
     * @return String Formatted (mm'/'dd'/'yy) date String.
     */
    public String getFormattedDate()
    {
	return this.formatText(true);
    }

    /**
     * Formats this Date as a Text.
     * @param spacepad Whether to include a space-pad.
     * @return String Formatted date as a Text.
     */
    public String formatText(boolean spacepad)
    {
	String temp;

	if (this.getText().equals(""))
	    return new String("");

	int month, day, year;

	// Missing or out-of-range parts print as zero. "3/5" gives " 3/05/00" with spacepad and
	// "3/05/00" without.
	month = this.getMonth();
	if ((month < 0) || (month > 12))
	    month = 0;

	day = this.getDay();
	if ((day < 0) || (day > 31))
	    day = 0;

	year = this.getYear();
	if ((year < 0) || (year > 99))
	    year = 0;

	// construct the string representation of the date
	String dateMonth, dateDay, dateYear;
	if (spacepad)
	    dateMonth = (month < 10) ?
		" " + Integer.toString(month) : Integer.toString(month);
	else
	    dateMonth = Integer.toString(month);
	dateDay = (day < 10) ?
	    "0" + Integer.toString(day) : Integer.toString(day);
	dateYear = (year < 10) ?
	    "0" + Integer.toString(year) : Integer.toString(year);
	temp = dateMonth + "/" + dateDay + "/" + dateYear;

	return temp;
    }

    /**
     * Gets the month portion of the date.
     * @return int Month; ranges from 1 to 12.
     */
    public int getMonth()
    {
	int month, day, slashPos;
	month = day = -1;

	String currentText = this.getText();

	slashPos = currentText.indexOf('/', 0);
	try {
	    // A leading slash gives slashPos 0, so the whole text is parsed; that fails and gives -1.
	    month = Integer.parseInt(currentText.substring(0,
			((slashPos > 0) ? slashPos : currentText.length())));
	}
        // if an exception was thrown, then an invalid date was set
	catch (Exception e) {
            return -1;
        }

	// check to make sure the date is valid
	if ((month < 1) || (month > 12)) {
	    return -1;
	}

	return month;
    }

    /**
     * Gets the day portion of the date.
     * @return int Day; ranges from 1 to 31.
     */
    public int getDay()
    {
	int day, slashPos, slashPos2;
	day = slashPos = slashPos2 = -1;

	String currentText = this.getText();

	slashPos = currentText.indexOf('/', 0);
	if (slashPos == -1)
	    return -1;
	slashPos2 = currentText.indexOf('/', slashPos+1);
	try {
	    day = Integer.parseInt(currentText.substring(slashPos+1,
			((slashPos2 > 0) ? slashPos2 : currentText.length())));
	}
        // if an exception was thrown, then an invalid date was set
	catch (Exception e) {
            return -1;
        }

	// check to make sure the date is valid
	if ((day < 1) || (day > 31)) {
	    return -1;
	}

	return day;
    }

    /**
     * Gets the year portion of the date.
     * @return int Year; ranges from 0 to 99.
     */
    public int getYear()
    {
	int year, slashPos;
	year = slashPos = -1;

	String currentText = this.getText();

	slashPos = currentText.indexOf('/', 0);
	// With no first slash, this search restarts at 0 and finds none either, so -1 is returned.
	slashPos = currentText.indexOf('/', slashPos+1);
	if (slashPos == -1)
	    return -1;
	try {
	    year = Integer.parseInt(currentText.substring(slashPos+1));
	}
        // if an exception was thrown, then an invalid date was set
	catch (Exception e) {
            return -1;
        }

	// check to make sure the date is valid
	if ((year < 0) || (year > 99)) {
	    return -1;
	}

	return year;
    }

    /**
     * Handles focus lost forwarded from the AWT.
     * @param evt Event to be handled.
     * @param what Object received.
     */
    public boolean lostFocus(Event evt, Object what)
    {
	// when focus is lost, change the date into mm/dd/yy format

	setText(this.formatText(false));
	// Consumes the event. The reformatted text still goes through setText and is dropped if
	// invalid.
	return true;
    }

    /**
     * Sets the Text value of this object.
     * @param text String to be set to.
     */
    public void setText(String text)
    {
	// we must use this extension of the setText() method so that
	// we don't bypass the validity checks performed by isValidInput()

	if (this.isValidInput(text))
	    super.setText(text);
    }

    /** for debugging
     */
    public String getSccsId() {
        return SCCS_ID;
    }
}
