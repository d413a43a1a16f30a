package sunw.admin.avm.base;

import java.awt.Color;
import java.awt.Event;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.Scrollbar;
import java.io.EOFException;

/**
 * Abstraction of a simulated terminal interface.  Provides the essentials
 * of a terminal: an output area (which scrolls) and an input area (which
 * buffers - serves as a simple line-oriented editor).
 */
public class Terminal
    extends Panel
    implements TerminalIO {
    static private final String VERSION = "@(#)Terminal.java 1.6 96/10/25 SMI";

    private Object owner;
    private String name;
    private Scrollbar verticalScrollbar;
    private Scrollbar horizontalScrollbar;
    private wl display;

    /**
     * Create a new Terminal instance with no ACTION_EVENT processing
     * ability.
     */
    public Terminal(String name) {
        // With no owner, readLine sends no notifications. Null font and colors and 0 rows and
        // columns are passed straight to wl.
        this((Object)null, name, (Font)null, (Color)null, (Color)null,
             (Color)null, (Color)null, 0, 0);
    }

    /**
     * Create a new Terminal instance.
     */
    public Terminal(Object owner, String name) {
        this(owner, name, (Font)null, (Color)null, (Color)null,
             (Color)null, (Color)null, 0, 0);
    }

    /**
     * Create a new Terminal instance with a specific number of
     * rows and columns and no actionEvent skills.
     */
    public Terminal(String name, int rows, int cols) {
        this((Object)null, name, (Font)null, (Color)null, (Color)null,
             (Color)null, (Color)null, rows, cols);
    }

    /**
     * Create a new Terminal instance with a specific number of
     * rows and columns.
     */
    public Terminal(Object owner, String name, int rows, int cols) {
        this(owner, name, (Font)null, (Color)null, (Color)null,
             (Color)null, (Color)null, rows, cols);
    }

    /**
     * Totally custom Terminal constructor
     */
    public Terminal(Object owner, String name, Font font, Color fg, Color bg,
                    Color hbg, Color hfg, int rows, int cols) {
	super();

	GridBagLayout layout;
	GridBagConstraints constraints;

        this.owner = owner;
        // A null name throws NullPointerException here.
        this.name = new String(name);
	layout = new GridBagLayout();
	constraints = new GridBagConstraints();
	setLayout(layout);
	constraints.fill = GridBagConstraints.BOTH;

        // Terminal display pane. Make it absorb all extra space.
	constraints.gridx = 0;
	constraints.gridy = 0;
	constraints.weightx = 1.0;
	constraints.weighty = 1.0;
	constraints.gridwidth = GridBagConstraints.RELATIVE;
	constraints.gridheight = GridBagConstraints.RELATIVE;
	constraints.insets = new Insets(5, 5, 4, 4);
	display = new wl(font, fg, bg, hbg, hfg, rows, cols);
	layout.setConstraints(display, constraints);
	add(display);

        // Terminal display's vertical scrollbar (to the right).
        constraints.gridx = 1;
        constraints.gridy = 0;
        constraints.weightx = 0.0;
        constraints.weighty = 0.0;
        constraints.gridwidth = GridBagConstraints.REMAINDER;
        constraints.gridheight = GridBagConstraints.RELATIVE;
        constraints.insets = new Insets(4, 0, 3, 3);
        verticalScrollbar = new Scrollbar(Scrollbar.VERTICAL);
        layout.setConstraints(verticalScrollbar, constraints);
        add(verticalScrollbar);

	// Terminal display's horizontal scrollbar (to the bottom)
	constraints.gridx = 0;
	constraints.gridy = 1;
	constraints.weightx = 0.0;
	constraints.weighty = 0.0;
	constraints.gridwidth = GridBagConstraints.RELATIVE;
	constraints.gridheight = GridBagConstraints.REMAINDER;
	constraints.insets = new Insets(0, 4, 3, 3);
	horizontalScrollbar = new Scrollbar(Scrollbar.HORIZONTAL);
	layout.setConstraints(horizontalScrollbar, constraints);
	add(horizontalScrollbar);

	// Both scrollbars start at value 0, visible amount 1 and range 0 to 0. They are then handed to
	// the display.
	verticalScrollbar.setValues(0, 1, 0, 0);
	horizontalScrollbar.setValues(0, 1, 0, 0);
	display.setScrollbars(horizontalScrollbar,
					    verticalScrollbar);

	// The panel is sized to its preferred size as soon as it is built.
	resize(preferredSize());
    }

    /**
     * Write <b>s</b> to the output, appending a newline.
     */
    public void writeln(String s) {
        // Kind 1 is used by every writeln and kind 2 by every write. A null string is written as
        // an empty line.
        TextValue lines[] = new TextValue[1];
        if (s != null) {
            lines[0] = new TextValue(1, s);
        } else {
            lines[0] = new TextValue(1, "");
        }
        display.ଫ(lines);
    }

    /**
     * Write the strings in <b>s</b> to the output, appending a newline
     * on each.
     */
    public void writeln(String s[]) {
        // A null array throws NullPointerException, while null elements are written as empty
        // strings.
        TextValue lines[] =
            new TextValue[s.length];
        for (int i = 0; i < s.length; i++) {
            if (s[i] != null) {
                lines[i] = new TextValue(1, s[i]);
            } else {
                lines[i] = new TextValue(1, "");
            }
        }
        display.ଫ(lines);
    }

    /**
     * Write the strings in <b>s</b> to the output, appending a newline
     * to each.
     *
     * @param s
     *        String array to be written
     * @param b
     *        Start of substring to write from s
     * @param n
     *        Number of strings to write to s (b+n-1)
     */
    public void writeln(String s[], int b, int n) {
        // The range must satisfy 0 <= b < s.length, n >= 0 and b+n <= s.length; the b+n >= 0 test
        // catches int overflow. With s.length 5, b=2 and n=3 write s[2] to s[4], but b=2 and n=4
        // are rejected. An empty array is always rejected, even with n=0. Rejection only prints to
        // standard output and throws nothing.
        if ((b < s.length) && (b >= 0) && n >= 0 &&
            ((b + n) >= 0) && ((b + n) <= s.length)) {
            TextValue lines[] =
                new TextValue[n];
            for (int i = 0; i < n; i++) {
                if (s[b + i] != null) {
                    lines[i] = new TextValue(1, s[b + i]);
                } else {
                    lines[i] = new TextValue(1, "");
                }
            }
            display.ଫ(lines);
        } else {
            System.out.println( "Terminal: writeln(s[],b,n): illegal array subset specified");
        }
    }

    /**
     * Write <b>s</b> to the output.
     */
    public void write(String s) {
        TextValue lines[] = new TextValue[1];

        if (s != null) {
            lines[0] = new TextValue(2, s);
        } else {
            lines[0] = new TextValue(2, "");
        }
        display.ଫ(lines);
    }

    /**
     * Write the strings in <b>s</b> to teh output.
     */
    public void write(String s[]) {
        TextValue lines[] =
            new TextValue[s.length];
        for (int i = 0; i < s.length; i++) {
            if (s[i] != null) {
                lines[i] = new TextValue(2, s[i]);
            } else {
                lines[i] = new TextValue(2, "");
            }
        }
        display.ଫ(lines);
    }

    /**
     * Write the strings in <b>s</b> to the output.
     *
     * @param s
     *        String array to be written
     * @param b
     *        Start of substring to write from s
     * @param n
     *        Number of strings to write to s (b+n-1)
     */
    public void write(String s[], int b, int n) {
        // The same range rules apply as in writeln(s[], b, n).
        if ((b < s.length) && (b >= 0) && n >= 0 &&
            ((b + n) >= 0) && ((b + n) <= s.length)) {
            TextValue lines[] =
                new TextValue[n];
            for (int i = 0; i < n; i++) {
                if (s[b + i] != null) {
                    lines[i] = new TextValue(2, s[b + i]);
                } else {
                    lines[i] = new TextValue(2, "");
                }
            }
            display.ଫ(lines);
        } else {
            System.out.println("Terminal: writeln(s[],b,n): illegal array subset specified");
        }
    }

    /**
     * Return a String.
     * This command blocks until a string is acquired.
     */
    public String readLine() throws EOFException {
        String s;
	
	// The instanceof test already fails for null. A ListVirtualTerminal owner is told this
	// terminal's name before the blocking read and again after it returns. If the read throws
	// EOFException, the second call is skipped.
	if (owner != null && owner instanceof ListVirtualTerminal) {
	    ((ListVirtualTerminal)owner).Ǿ(name);
	}
	
	s = display.readLine();
	
	if (owner != null && owner instanceof ListVirtualTerminal) {
	    ((ListVirtualTerminal)owner).ǫ(name);
	}
	
	return s;
    }

    /**
     * Return a String, first displaying <b>prompt</b>.
     *
     * <em>NOTE: The prompt must currently be an English String.  Display
     * of an internationalized prompt is possible, but it will not be
     * understood by the application using possibly non-English input
     * values.</em>
     */
    public String readLine(String prompt) throws EOFException {
        String s;
	
	// The owner notifications work as in readLine(), and are likewise skipped when EOFException is
	// thrown.
	if (owner != null && owner instanceof ListVirtualTerminal) {
	    ((ListVirtualTerminal)owner).Ǿ(name);
	}
	
	s = display.readLine(prompt);
	
	if (owner != null && owner instanceof ListVirtualTerminal) {
	    ((ListVirtualTerminal)owner).ǫ(name);
	}
	
	return s;	
	
    }

    /**
     * Clears the terminal display.
     * Kills all objects in the component, leaving it with no components.
     * Effect on the current input String is implementation-dependent.
     */
    public void clear() {
        // This removes every child, so the display and both scrollbars leave the panel. The
        // display field still refers to the removed display.
        removeAll();
    }

    /**
     * Scrollbar events are handed to the display; all other events
     * are left unhandled.
     */
    public boolean handleEvent(Event evt) {
        // Every scrollbar event causes a display refresh, and all other events return false to the
        // parent. Since this overrides handleEvent without calling super, methods such as action
        // and keyDown are never called on this panel.
        if (evt.target instanceof Scrollbar) {
            display.refresh();
            return true;
        } else {
            return  false;
        }
    }

    /**
     * Return the name of this terminal.
     */
    public String getName() {
        return name;
    }
    
    void setOwner(Object owner) {
        this.owner = owner;
    }

    /**
     * Draw the Terminal, i.e. the shadows.
     *
     * This is for getting bounds only
     * All rendering is done in wl
     */
    public void paint(Graphics g) {
	Color bg, shadowColor, highlightColor;
	Rectangle rect;
	bg = getBackground();
	shadowColor  = bg.darker();
	highlightColor =  bg.brighter();        
	
	// The display bounds are grown by one pixel on each side. Top and left lines are drawn darker
	// and bottom and right lines lighter. For example, a display at (5,5,100,50) becomes
	// (4,4,102,52), with the bottom edge drawn at y=55.
	rect = display.bounds();
	rect.grow(1, 1);

	g.setColor(shadowColor);
	g.drawLine(rect.x, rect.y,
		   rect.x, rect.y + rect.height - 1);
	g.drawLine(rect.x, rect.y,
		   rect.x + rect.width - 1, rect.y);
	g.setColor(highlightColor);
	g.drawLine(rect.x + rect.width - 1,
		   rect.y + 1,
		   rect.x + rect.width - 1,
		   rect.y + rect.height - 1);
	g.drawLine(rect.x + 1,  rect.y + rect.height - 1,
		   rect.x + rect.width - 1,
		   rect.y + rect.height - 1);
    }
    
    public String getVersion() {
        return VERSION;
    }
}
