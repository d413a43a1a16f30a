package atl.util;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * This class is used to send email to an SMTP
 * mail server. Handles the whole process of contacting
 * the server, sending the commands and text.
 *
 */
public class SmtpMailer extends Thread {
    final int SMTP_PORT = 25;
    final String SYSTEM_STATUS = "211";
    final String HELP = "214";
    final String SERVICE_READY = "220";
    final String SERVICE_CLOSING = "221";
    final String OK = "250";
    final String USER_NOT_LOCAL_WILL_FORWARD = "251";
    final String START_MAIL_INPUT = "354";
    final String SERVICE_UNAVAILABLE = "421";
    final String MAILBOX_BUSY = "450";
    final String LOCAL_ERROR = "451";
    final String INSUFFICIENT_STORAGE = "452";
    final String SYNTAX_ERROR = "500";
    final String PARAM_SYNTAX_ERROR = "501";
    final String NOT_IMPLEMENTED = "502";
    final String BAD_SEQUENCE = "503";
    final String PARAM_NOT_IMPLEMENTED = "504";
    final String MAILBOX_UNAVAILABLE = "550";
    final String USER_NOT_LOCAL = "551";
    final String EXCEEDED_STORAGE = "552";
    final String MAILBOX_NAME_NOT_ALLOWED = "553";
    final String TRANSACTION_FAILED = "554";
    private String server;
    private String from;
    private Vector recipients;
    private Vector headers;
    private String body;
    private Socket socket;
    private DataInputStream input;
    private DataOutputStream output;

    public SmtpMailer() {
        recipients = new Vector();
        headers = new Vector();
        try {
            // If the lookup throws, server stays null and the thread is not made a daemon, because
            // setDaemon comes after the lookup.
            server = InetAddress.getLocalHost().getHostName();
            setDaemon(true);
        }
        catch (Exception e) {
        }
    }

    /**
     * Construct and set the machine that is the allowed relay to send mail.
     * @param _machine - Machine name.
     */
    public SmtpMailer(String _machine) {
        recipients = new Vector();
        headers = new Vector();
        server = _machine;
        setDaemon(true);
    }

    /**
     * Adds an email address that will be used as a recipient.
     * @param _to - The email address to add to the list.
     */
    public void addRecipient(String _to) {
        recipients.addElement(_to);
    }

    /**
     * Adds a set of email addresses that will be used as recipients.
     * @param _to - The email addresses to add to the list.
     * @param _delim - A list of characters that are used to separate the addresses (See StringTokenizer).
     */
    public void ρ(String _to, String _delim) {
        StringTokenizer tokens = new StringTokenizer(_to, _delim);
        while (tokens.hasMoreTokens())
            addRecipient(tokens.nextToken());
    }

    /**
     * Sets the email address of the sender.
     * @param _from - The email address of the sender. (Only one will be used)
     */
    public void σ(String _from) {
        from = _from;
    }

    /**
     * Adds a header to the email. It should be a standard header. Ie. Subject, From.
     * @param _name - The name of the header.
     * @param _value - The value for the header.
     */
    public void τ(String _name, String _value) {
        headers.addElement(new String(_name + ": " + _value + "\n"));
    }

    public void ν(String _body) {
        body = _body;
    }

    /**
     * Gets an already set body for the email. So if there was another part to the email you don't have to
     * reenter the whole thing.
     * @return the body of the email.
     */
    public String getBody() {
        return body;
    }

    public void reset() {
        recipients.removeAllElements();
        from = null;
        headers.removeAllElements();
        body = null;
    }

    public void υ() {
        // A Thread can be started only once, so a second call throws IllegalThreadStateException.
        // Each instance sends at most one message.
        start();
    }

    /**
     * As a daemon thread, a send still in progress does not keep the JVM alive. Any IOException
     * ends the exchange without a report to the caller, and the socket is closed in finally.
     */
    public void run() {
        try {
            socket = new Socket(server, SMTP_PORT);
            input = new DataInputStream(socket.getInputStream());
            output = new DataOutputStream(socket.getOutputStream());

            // Call to establish connection.
            String result = command(null);
            if (!SERVICE_READY.equals(result))
                throw new IOException("CONNECTION ESTABLISH: " + result);

            // Send a hello
            result = command("HELO " + server);
            if (!OK.equals(result))
                throw new IOException("HELO: " + result);

            // Set your name.
            result = command("MAIL from:<" + from + ">");
            if (!OK.equals(result))
                throw new IOException("MAIL: " + result);

            // Add each recipient.
            String toString = new String();
            for (int i = 0; i < recipients.size(); i++) {
                result = command("RCPT to:<" + recipients.elementAt(i) + ">");
                // A 251 reply (will forward) is accepted as well as 250.
                if (!OK.equals(result) && !USER_NOT_LOCAL_WILL_FORWARD.equals(result))
                    throw new IOException("RCPT: " + result);
                if (i == 0)
                    toString += recipients.elementAt(i);
                else
                    toString += ", " + recipients.elementAt(i);
            }

            // Add the 'To' header to be used.
            τ("To", toString);

            // String all the headers together.
            String headerString = new String();
            for (int i = 0; i < headers.size(); i++)
                headerString += headers.elementAt(i);

            // Add a new line to separate headers and body.
            headerString += "\n";

            // Send the headers and the body.
            result = sendData(headerString + body);
            if (!OK.equals(result))
                throw new IOException(result);

            // Quit
            result = command("QUIT");
            if (!SERVICE_CLOSING.equals(result))
                throw new IOException("QUIT: " + result);

        }
        catch (IOException e) {
        }
        finally {
            try {
                if (socket != null)
                    socket.close();
            }
            catch (IOException e) {
            }
        }
    }

    /**
     * Returns the result from command after writing the command to the stream if it exists.
     * @param _command - The command to write to the stream.
     * @return String - The result of the command.
     */
    private String command(String _command) throws IOException {
        String result = new String();
        String temp;

        // A null or empty command writes nothing, so only a reply is read.
        if (_command != null && _command.length() != 0) {
            output.writeBytes(_command);
            output.writeBytes("\r\n");
            output.flush();
        }

        // - is continued result value.

        do {
            temp = input.readLine();
            result += temp;
        } while (temp.substring(3, 4).equals("-"));
        return result.substring(0, 3);
    }

    /**
    Sends the message after a pos. intermediate response to the
    DATA command. The response code is returned.
    <p>

    If the DATA command is not answered with a pos. intermediate
    response, an IOException is thrown.
    */
    private String sendData(String _data) throws IOException {
        String result = new String();
        String temp;
        String status = command("DATA");
        if (!START_MAIL_INPUT.equals(status))
            throw new IOException("DATA: " + status);
        // Dot-stuffing: (?m) makes ^ match after every newline, so a body line ".x" is sent as
        // "..x". A lone "." in the body therefore cannot end the data early.
        _data = _data.replaceAll("(?m)^\\.", "..");
        output.writeBytes(_data);
        // The leading CRLF puts the terminating dot on its own line even when the body has no
        // trailing newline.
        output.writeBytes("\r\n.\r\n");

        // This reads the server's verdict on the whole message, using the same continuation rule
        // as command.
        do {
            temp = input.readLine();
            result += temp;
        } while (temp.substring(3, 4).equals("-"));
        return result.substring(0, 3);
    }

}
