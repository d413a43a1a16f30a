package sunw.admin.avm.base;

import java.awt.Event;
import java.awt.TextField;

/**
 * A <code>DoubleField</code> is a <code>TextField</code> who's contents are constrained to legal double values.
 *
 * @see java.lang.Double
 */

public class mi extends TextField {

	private static final String VERSION = "@(#)DoubleField.java 1.8 96/10/02 SMI";
	private int reserved;

	/**
	 * Contructs a default <code>DoubleField</code>.
	 */
	public mi() {
		super("");
	}

	/**
	 * Constructs a <code>DoubleField</code> with the specified number of columns.
	 */
	public mi(int cols) {
		super(cols);
	}

	/**
	 * Constructs a <code>mi</code> initialized to <code>text</code>.
	 *
	 * @param text
	 *            text initializing the field
	 */
	public mi(String text) {
		super("");
		setText(text);
	}

	/**
	 * Constructs a <code>mi</code> initialized to <code>text</code> with <code>cols</code> columns.
	 *
	 * @param text
	 *            text initializing the field
	 * @param cols
	 *            number of columns
	 */
	public mi(String text, int cols) {
		super(cols);
		setText(text);
	}

	/**
	 * Constructs a <code>mi</code> initialized to <code>v</code>, shown as <code>Double.toString(v)</code>.
	 */
	public mi(double v) {
		super(Double.toString(v));
	}

	/**
	 * Constructs <code>mi</code> initialized to <code>v</code> with <code>cols</code> columns.
	 *
	 * @param v
	 *            the double value
	 * @param cols
	 *            number of columns
	 */
	public mi(double v, int cols) {
		super(Double.toString(v), cols);
	}

	/**
	 * Returns the <code>double</code> value of this <code>DoubleField</code>.
	 */
	public double getValue() {
		// Empty text throws NumberFormatException here.
		return Double.valueOf(getText()).doubleValue();
	}

	@Override
	public void setText(String text) {
		// Text that is not empty must parse as a double. Otherwise Double.valueOf throws
		// NumberFormatException before the text is set. Empty text is allowed so the field can be
		// cleared.
		if (!text.equals("")) {
			Double.valueOf(text).doubleValue();
		}
		super.setText(text);
	}

	/**
	 * Sets the value of this <code>DoubleField</code>.
	 */
	public void setValue(double v) {
		// Double.toString output always parses, so the check in setText is skipped.
		super.setText(Double.toString(v));
	}

	/**
	 * Clear's the characters of this <code>DoubleField</code>.
	 */
	public void clear() {
		super.setText("");
	}

	/**
	 * Filters the keys pressed so that text input is limited to digits, control keys, a single leading sign and a
	 * single decimal point. Any key is passed while the selection contains a sign or a decimal point. Rejected keys
	 * sound a beep via <code>hl</code>.
	 */
	@Override
	public boolean keyDown(Event e, int key) {
		/*
		 * Restrict input to double characters.
		 */
		if (Character.isDigit((char) key) || (key == 8) || (key == 127) || (key == 9) || (key == 10) ||
				(key >= 1000 && key <= 1019) || (key == '+' || key == '-') && getText().indexOf('+') == -1 &&
						getText().indexOf('-') == -1 && getSelectionStart() == 0 ||
				getSelectedText().indexOf('+') != -1 || getSelectedText().indexOf('-') != -1 ||
				(key == '.') && getText().indexOf('.') == -1 || getSelectedText().indexOf('.') != -1) {
			return super.keyDown(e, key);
		} else {
			Util.ਜ਼();
			// Returning true marks the event handled, so the rejected key is not inserted.
			return true;
		}
	}

	public String getVersion() {
		return VERSION;
	}

}
