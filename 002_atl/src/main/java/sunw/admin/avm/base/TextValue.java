/*
 * Holds a line of editable text whose leading fixedLength characters form a prompt that backspace
 * cannot remove. Characters are only ever appended to or removed from the end. getUserText()
 * returns just the part after the prompt. Every constructor that takes a type accepts only the
 * three TYPE constants.
 */
package sunw.admin.avm.base;

class TextValue{
  static final int TYPE_0 = 0;
  static final int TYPE_1 = 1;
  static final int TYPE_2 = 2;

  String text;
  int type;
  int fixedLength;
  int cursor;	// characters between the caret and the end of text: the
		// text is edited at its end only (append, backspace)

    TextValue(int t, char[] prompt){
	// Any type other than 0, 1 or 2 throws IllegalArgumentException.
	if ((t == TYPE_0 || t == TYPE_1 || t == TYPE_2)) {
	    type = t;
	} else throw new IllegalArgumentException();

	// A char[] prompt here becomes ordinary text: fixedLength stays 0, so backspace can erase it.
	if (prompt != null) {
	    fixedLength = 0;
	    text = new String(prompt);
	} else {
	    fixedLength = 0;
	    text = new String("");
	}
    }

    TextValue(int t, String prompt, char[] s){
	if ((t == TYPE_0 || t == TYPE_1 || t == TYPE_2)) {
	    type = t;
	} else throw new IllegalArgumentException();

	// Both parts are needed to set up a protected prompt; for example prompt "Name: " and s "ab"
	// give text "Name: ab" with fixedLength 6. If either part is null, the text is empty with no
	// fixed part.
	if (prompt != null && s != null) {
	    fixedLength = prompt.length();
	    text = new String(prompt + new String(s));
	} else {
	    fixedLength = 0;
	    text = new String("");
	}
    }

    TextValue(int t, String s){
	if ((t == TYPE_0 || t == TYPE_1 || t == TYPE_2)) {
	    type = t;
	} else throw new IllegalArgumentException();

	if (s != null) {
	    fixedLength = 0;
	    text = new String(s);
	} else {
	    fixedLength = 0;
	    text = new String("");
	}
    }

    TextValue(int t, String prompt, String s){
	if ((t == TYPE_0 || t == TYPE_1 || t == TYPE_2)) {
	    type = t;
	} else throw new IllegalArgumentException();

	if (prompt != null && s != null) {
	    fixedLength = prompt.length();
	    text = new String(prompt + new String(s));
	} else {
	    fixedLength = 0;
	    text = new String("");
	}
    }

    /**
     * With no type given, TYPE_1 is used.
     */
    TextValue(String s){
	type = TYPE_1;
	fixedLength = 0;
	if (s != null) {
	    text = new String(s);
	} else {
	    text = new String("");
	}
    }

    TextValue(TextValue theTextValue){
	if (theTextValue != null) {
	    type = theTextValue.type;
	    fixedLength = theTextValue.fixedLength;
	    text = new String(theTextValue.text);
	} else {
	    type = TYPE_1;
	    fixedLength = 0;
	    text = new String("");
	}
    }

    synchronized void backspace() {
	int length = text.length();
	// For example, with "Name: a" (length 7) and fixedLength 6, this yields "Name: ". A further
	// call does nothing because the length is no longer greater than 6.
	if (length > fixedLength) {
	    text = text.substring(0, length-1);
	}
    }

    synchronized void append(char[] s) {
	text = text.concat((new String(s)));
    }

    synchronized String getUserText() {
	// For "Name: ab" with fixedLength 6 this returns "ab".
	if (fixedLength > 0) {
	    return new String(text.substring(fixedLength, text.length()));
	} else {
	    return new String(text);
	}
    }
  
}
