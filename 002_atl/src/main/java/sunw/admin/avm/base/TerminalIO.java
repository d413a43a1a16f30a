package sunw.admin.avm.base;

import java.io.EOFException;

/**
 * This interface defines the protocol for text-oriented
 * input/output.  It is implemented by the Terminal class.
 */
public interface TerminalIO {

    /**
     * Write <b>s</b> to the output, appending a newline.
     */
    public void writeln(String s);

    /**
     * Write the strings in <b>s</b> to the output, appending a newline
     * on each.
     */
    public void writeln(String[] s);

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
    public void writeln(String[] s, int b, int n);

    /**
     * Write <b>s</b> to the output.
     */
    public void write(String s);

    /**
     * Write the strings in <b>s</b> to teh output.
     */
    public void write(String[] s);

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
    public void write(String[] s, int b, int n);

    /**
     * Return a String.
     * This command blocks until a string is acquired.
     */
    public String readLine() throws EOFException;

    /**
     * Return a String, first displaying <b>prompt</b>.
     *
     * <em>NOTE: The prompt must currently be an English String.  Display
     * of an internationalized prompt is possible, but it will not be
     * understood by the application using possibly non-English input
     * values.</em>
     */
    public String readLine(String prompt) throws EOFException;

    /**
     * Clears the terminal display.
     * Kills all objects in the component, leaving it with no components.
     * Effect on the current input String is implementation-dependent.
     */
    public void clear();
}
