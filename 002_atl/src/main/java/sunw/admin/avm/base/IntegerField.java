package sunw.admin.avm.base;

import java.awt.Event;
import java.awt.TextField;

/**
 * An IntegerField is a TextField that only accepts integers as input.  All
 * other keys are consumed unless they are regular edit (backspace, delete),
 * tab, return or navigation keys.
 */
public class IntegerField extends TextField {
    static private final String VERSION = "@(#)IntegerField.java 1.7 96/10/02 SMI";

    /**
     * Create a new IntegerField for integer entry with an empty text.
     */
    public IntegerField() {
        super("");
    }

    public IntegerField(String text) {
        // This goes through the overridden setText so the initial text is checked. Non-empty text
        // that is not an integer throws NumberFormatException.
        super("");
        setText(text);
    }

    public IntegerField(String text, int cols) {
        super(cols);
        setText(text);
    }

    /**
     * Create a new IntegerField, initial text derived from
     * <var>value</var>.
     */
    public IntegerField(int value) {
	// No check is needed here because Integer.toString always produces parseable text.
	super(Integer.toString(value));
    }

    /**
     * Create a new IntegerField, initial text derived from
     * <var>value</var>, number of columns specified.
     */
    public IntegerField(int value, int cols) {
	super(Integer.toString(value), cols);
    }

    /**
     * Returns the current integer value of the TextField.
     */
    public int getValue() {
	// This throws NumberFormatException when the field is empty or holds only a sign.
	return Integer.valueOf(getText()).intValue();
    }

    public void setText(String text) {
        // Empty text is allowed. Any other text must parse as an integer or the field is left
        // unchanged.
        if (!text.equals("")) {
            Integer.valueOf(text);
        }

        super.setText(text);
    }

    /**
     * Sets the current integer value of this TextField.
     */
    public void setValue(int value) {
	super.setText(Integer.toString(value));
    }

    /**
     * Clear the current contents.
     */
    public void clear() {
	super.setText("");
    }

    /**
     * Intercepts all editing events and disposes of them if they represent
     * invalid input.
     */
    public boolean keyDown(Event evt, int key) {
	// Codes 1000 to 1019 are the AWT 1.0 Event constants HOME through F12. Since && binds tighter
	// than ||, a sign is accepted either when the text has no sign and the selection starts at 0,
	// or when the selection contains a sign. For example, with "12" and the caret at 0, '-' gives
	// "-12"; in "-12" with "-" selected, '+' replaces it.
	if (Character.isDigit((char)key) ||   // This is a digit
	    key == 8 ||                       // This is backspace
	    key == 127 ||                     // This is delete
	    key == 9 ||                       // This is tab
	    key == 10 ||                      // This is return/enter
	    (key >= 1000 && key <= 1019) ||   // Home, End, Page Up/Down,
                                              // arrow keys, F1-F12
	    (key == 43 || key == 45) && (   // Is a '+' or '-'
                getText().indexOf('+') == -1 && // There isn't already a '+'
                getText().indexOf('-') == -1 && // There isn't already a '-'
                getSelectionStart() == 0 ||     // Startpos is 0, or
                getSelectedText().indexOf('+') != -1 || // the selection
                getSelectedText().indexOf('-') != -1    // replaces the sign
                                            )
	    ) {

            return super.keyDown(evt, key);
	}

        // This isn't a valid integer key
	Util.ਜ਼();
	// Returning true consumes the key, so rejected characters never reach the text.
	return true;
    } // keyDown(Event, int)

    public String getVersion() {
        return VERSION;
    }
}
