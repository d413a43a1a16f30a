/*
 * Utility functions shared across the package. Debug output goes through print overloads gated by
 * one static flag, and the AWT helpers walk a component's parent chain to find its enclosing
 * Frame, Dialog or Applet, then act on it: setting the cursor, showing a document through the
 * applet context, or waiting for an image. Factory methods build labels, buttons, text fields,
 * text areas and lists, each given the font that Context.ٹ returns for a key. The class also has a
 * beep, a shell-style wildcard matcher and a delimiter splitter that keeps empty fields.
 */
package sunw.admin.avm.base;

import java.applet.Applet;
import java.awt.Button;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Label;
import java.awt.List;
import java.awt.MediaTracker;
import java.awt.TextArea;
import java.awt.TextField;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Class <code>Util</code> provides a number of useful utility functions.
 */
public final class Util
{
        ////////////////////////////////////////////////////////////////////////
        ////
        ////  SCCS identifier
        ////

        private static final String VERSION     = "@(#)Util.java 1.20 96/10/02 SMI";

        /**
         * Get the SCCS version identifier
         *
         *      @return The identifier
         */
        public String getSccsId ()
        {
                return VERSION;
        }

        ////////////////////////////////////////////////////////////////////////
        ////
        ////  Debugging
        ////

        public static boolean isDebugEnabled ()
        {
                return debugEnabled;
        }

        /**
         * Every print overload checks this flag, which starts out true (see debugEnabled), so
         * output appears until it is set to false.
         */
        public static void setDebugEnabled (boolean value)
        {
                debugEnabled = value;
        }

        /**
         * println(Object) prints a null argument as "null" rather than failing.
         */
        public static void print (Object obj)
        {
                if (debugEnabled)
                        System.out.println (obj);
        }

        public static void print (Object obj1, Object obj2)
        {
                if (debugEnabled)
                        System.out.println (obj1.toString() + obj2.toString());
        }

        public static void print (Object obj1, Object obj2, Object obj3)
        {
                if (debugEnabled)
                        System.out.println (obj1.toString() + obj2.toString() + obj3.toString());
        }

        /**
         * obj1 to obj3 must be non-null because toString is called on them; obj4 is concatenated
         * directly, so a null obj4 prints as "null".
         */
        public static void print (Object obj1, Object obj2, Object obj3, Object obj4)
        {
                if (debugEnabled)
                        System.out.println (obj1.toString() + obj2.toString() + obj3.toString() + obj4);
        }

        public static void print (Object obj1, Object obj2, Object obj3, Object obj4, Object obj5)
        {
                if (debugEnabled)
                        System.out.println (obj1.toString() + obj2.toString() + obj3.toString() + obj4.toString() + obj5.toString());
        }

        ////////////////////////////////////////////////////////////////////////
        ////
        ////  AWT support
        ////

        public static Frame છ (Component comp)
        {
                // The component itself is tested first, then each parent in turn; the result is
                // null when no ancestor is a Frame or when comp is null.
                while (comp != null && !(comp instanceof Frame))
                        comp = comp.getParent ();

                return (Frame)comp;
        }

        public static Dialog getDialog (Component comp)
        {
           // Same parent walk as છ, but stops at the first Dialog; null when there is none.
           while (comp != null && !(comp instanceof Dialog))
              comp = comp.getParent ();
           
           return (Dialog)comp;
        }

	public static Applet _ં (Component comp)
        {
           // Same parent walk, stopping at the first Applet; null when the component is not inside
           // an applet.
           while (comp != null && !(comp instanceof Applet))
              comp = comp.getParent ();
           
           return (Applet)comp;
        }
        
        public static void ઉ (int cursor, Component comp)
        {
                // Does nothing when comp has no enclosing Frame.
                Frame f = છ (comp);

                if (f != null)
                        f.setCursor (cursor);
        }

        public static void ચ (boolean state, Component comp)
        {
                // true shows the wait cursor and false restores the default cursor, both on the
                // enclosing frame.
                if (state)
                        ઉ (Frame.WAIT_CURSOR, comp);
                else
                        ઉ (Frame.DEFAULT_CURSOR, comp);
        }

        public static void ક (String url, Component comp)
                throws    MalformedURLException
        {
                Applet    applet;
                // The document replaces the current page unless the check below picks a new
                // window.
                String    target = "_self";

                applet = _ં (comp);

                // The target becomes "_blank" only when the enclosing applet is a BannerApplet
                // whose Ɯ returns true.
                if (applet != null && ( applet instanceof BannerApplet )
                    && ((BannerApplet)applet).Ɯ () == true )
                         // force the request in a new window
                         target = "_blank";

                // Let the applet context show the document
                ੴ( url, target, comp );
        }

        public static void ੴ (String url, String target, Component comp)
            throws MalformedURLException
        {
                Applet  applet = null;

		applet = _ં (comp);
                
                // Without an enclosing applet there is no applet context, so the call silently
                // does nothing.
                if (applet != null)
                {
                        applet.showStatus (url);

                        URL base = applet.getDocumentBase ();
                        URL u = new URL (applet.getCodeBase (), url);
                        applet.getAppletContext ().showDocument (u, target );
                }
        }

        public static void ઇ (Component comp, Image img)
        {
                MediaTracker    tracker = new MediaTracker (comp);

                try {
                        // Registering the image under id 0 lets waitForID below block on just this
                        // image.
                        tracker.addImage (img, 0);
                        // Blocks until the image has finished loading or failed; if the thread is
                        // interrupted, the method returns early and the image may not be complete.
                        tracker.waitForID (0);

                } catch (InterruptedException ex) {
                        //Ignore
                }
        }

        ////////////////////////////////////////////////////////////////////////
        ////
        ////  Component fabrication
        ////

        public static Label createLabel ()
        {
                Label label = new Label ();
                // Every label and button factory uses the "labelFont" key; the text factories use
                // "textFont" and the list factories use "listFont".
                label.setFont (Context.ٹ ("labelFont"));
                return label;
        }

        public static Label ઙ (String text)
        {
                Label label = new Label (text);
                label.setFont (Context.ٹ ("labelFont"));
                return label;
        }

        public static Label ੜ (String text, int align)
        {
                Label label = new Label (text, align);
                label.setFont (Context.ٹ ("labelFont"));
                return label;
        }

        public static Button createButton ()
        {
                Button button = new Button ();
                button.setFont (Context.ٹ ("labelFont"));
                return button;
        }

        public static Button અ (String text)
        {
                Button button = new Button (text);
                button.setFont (Context.ٹ ("labelFont"));
                return button;
        }

        public static TextField createTextField ()
        {
                TextField tf = new TextField ();
                tf.setFont (Context.ٹ ("textFont"));
                return tf;
        }

        public static TextField createTextField (int cols)
        {
                TextField tf = new TextField (cols);
                tf.setFont (Context.ٹ ("textFont"));
                return tf;
        }

        public static TextField createTextField (String text)
        {
                TextField tf = new TextField (text);
                tf.setFont (Context.ٹ ("textFont"));
                return tf;
        }

        public static TextField createTextField (String text, int cols)
        {
                TextField tf = new TextField (text, cols);
                tf.setFont (Context.ٹ ("textFont"));
                return tf;
        }

        public static TextArea createTextArea ()
        {
                TextArea ta = new TextArea ();
                ta.setFont (Context.ٹ ("textFont"));
                return ta;
        }

        public static TextArea createTextArea (int rows, int cols)
        {
                TextArea ta = new TextArea (rows, cols);
                ta.setFont (Context.ٹ ("textFont"));
                return ta;
        }

        public static TextArea createTextArea (String text)
        {
                TextArea ta = new TextArea (text);
                ta.setFont (Context.ٹ ("textFont"));
                return ta;
        }

        public static TextArea createTextArea (String text, int rows, int cols)
        {
                TextArea ta = new TextArea (text, rows, cols);
                ta.setFont (Context.ٹ ("textFont"));
                return ta;
        }

        public static List createList ()
        {
                List list = new List ();
                list.setFont (Context.ٹ ("listFont"));
                return list;
        }

        public static List ઔ (int rows, boolean multi)
        {
                List list = new List (rows, multi);
                list.setFont (Context.ٹ ("listFont"));
                return list;
        }

        ////////////////////////////////////////////////////////////////////////
        ////
        ////  General helper routines
        ////

        /**
         * Beep by writing the BEL character to standard output
         */
        public static void ਜ਼ ()
        {
                System.out.write (7);
                // The flush pushes the byte out at once instead of leaving it in the stream's
                // buffer.
                System.out.flush ();
        }


        /**
         * Compare a pattern, possibly containing UNIX shell-like wildcards,
         * to a string.
         *
         * @param s - the string to be matched
         * @param pattern - the pattern; '*' matches a series of characters;
         * '[...]' matches a range of characters (with '-' being interpreted
         * to have its conventional meaning, so "[a-zA-Z]" means "letters"));
         * '?' matches any single character; if it is immediately preceded
         * with a backslash, then any of the above wildcards in the pattern will
         * match only their literal characters.
         * @return true if the pattern matched the string
         */
        public static boolean matches(String s, String pattern)
        {
                // j indexes the pattern and i indexes s; each branch below consumes pattern
                // characters and advances i by the characters it matched.
                int j = 0;
                int i = 0;
                int len = s.length();
                int plen = pattern.length();
                char pc;

                for (pc = 0; j < plen;) {
                        pc = pattern.charAt(j++);
                        if (pc == '?') {
                                // '?' consumes exactly one character of s and fails if s is
                                // already used up.
                                if (i++ >= len)
                                        return(false);
                        } else if (pc == '[') {
                                boolean pos = true;
                                boolean matched = false;

                                if (i >= len)
                                        return(false);
                                // A '!' right after '[' negates the class; pos records that.
                                if (pattern.charAt(j) == '!') {
                                        pos = false;
                                        j++;
                                }
                                while (j < plen &&
                                       (pc = pattern.charAt(j++)) != ']') {
                                        // A '-' followed by one more pattern character makes a
                                        // range: for "[a-c]" and 'b', pc is 'a', 'b' lies between
                                        // 'a' and 'c', and j jumps past the '-' and the upper
                                        // bound.
                                        if (j + 1 < plen &&
                                            pattern.charAt(j) == '-') {
                                                if (s.charAt(i) >= pc &&
                                                    s.charAt(i) <=
                                                    pattern.charAt(j + 1)) {
                                                        matched = true;
                                                }
                                                j = j + 2;
                                        } else {
                                                if (pc == s.charAt(i))
                                                        matched = true;
                                        }
                                }
                                // pc is not ']' when the pattern ran out before the class closed,
                                // which fails. Otherwise a normal class needs a hit and a negated
                                // one needs none: "[!0-9]" against 'x' gives pos false and matched
                                // false, so it passes.
                                if (pc != ']' || pos != matched)
                                        return(false);
                                else
                                        i++;
                        } else if (pc == '*') {
                                // A trailing '*' matches whatever is left of s, including nothing.
                                if (j >= plen) {
                                        return(true);
                                }
                                // Each suffix of s from i onward is tried recursively against the
                                // rest of the pattern. For "report.txt" and "*.txt", the suffixes
                                // are tried until i reaches 6 and ".txt" matches ".txt".
                                do {
                                        if (matches(s.substring(i), pattern.substring(j))) {
                                                return(true);
                                        }
                                } while (++i < len);
                                return(false);
                        } else if (pc == '\\') {
                                // A backslash makes the next pattern character literal; the match
                                // fails if the pattern ends after the backslash or s is exhausted.
                                if (j >= plen || i >= len ||
                                    pattern.charAt(j++) != s.charAt(i++)) {
                                        return(false);
                                }
                        } else {
                                if (i >= len || pc != s.charAt(i++)) {
                                        return(false);
                                }
                        }
                }
                // Reaching the end of the pattern is not enough; s must also be fully consumed, so
                // "abc" against "ab" is false.
                if (i != len) {
                        return(false);
                }
                return(true);
        }

	public static Vector _ੱ (String s, String delim)
	{
		String 	token = null;
		Vector 	v = new Vector ();
		// Starting as if a delimiter had just been seen makes a leading delimiter produce a
		// leading empty element: ",a" gives ["", "a"].
		boolean last_delim = true;
		// With returnDelims true the tokenizer returns each delimiter as a one-character token.
		// Because the test below compares tokens with the whole delim string, the empty-field
		// handling applies when delim is a single character.
		StringTokenizer tok = 
			new StringTokenizer (s, delim, true);
		while (tok.hasMoreTokens ())
		{ 
			token = tok.nextToken ();
			// Trace for "a,,b" with ",": "a" is added, the first "," only sets last_delim, the
			// second "," adds "", then "b" is added, giving ["a", "", "b"].
			if (delim.equals (token))
			{ 
				// Two delimiters in a row give an empty element
				if (last_delim == true)
					v.addElement ("");
				else
					last_delim = true;
			}
			else
			{ 
				last_delim = false;
				v.addElement (token); 
			}
		}
		if (token == null || delim.equals(token)) {
		    // An empty string or a trailing delimiter gives a final empty element
		    v.addElement ("");
		}
		return v;       
	}

        ////////////////////////////////////////////////////////////////////////
        ////////////////////////////////////////////////////////////////////////

        //
        // Class constructor - don't let anybody instantiate us.
        //

        private Util ()
        {
                // Invisible
        }

        /**
         * Debug output is on by default.
         */
        private static boolean debugEnabled = true;
        private static MediaTracker tracker = null;
}
