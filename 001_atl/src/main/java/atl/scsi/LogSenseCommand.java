/*
 * Runs as a VxmlCommand named SCSI_log_sense. β builds a new LogParameters from the text in Ӡ on
 * each call and passes it to ε, and ζ does nothing.
 */
package atl.scsi;

import java.util.StringTokenizer;

public class LogSenseCommand extends VxmlCommand {

    static final String LOG_SENSE_COMMAND = "SCSI_log_sense";
    static final String LOG_SENSE_NAME = "SCSI_log_sense";
    LogParameters logSense = new LogParameters ();

    public LogSenseCommand () {
        super ();
        this._̑ (LOG_SENSE_COMMAND);
        this._̖ (LOG_SENSE_NAME);
    }


    public LogSenseCommand ( String dev, String comm, String failoverOption) {

        super ( dev, comm, failoverOption);
	this._̑ (LOG_SENSE_COMMAND);
        this._̖ (LOG_SENSE_NAME);
    }


    public void β () {

        this.logSense = new LogParameters ();

        // The tokenizer treats a run of '\n' characters as one break, so blank lines produce no
        // ParameterPage.
        StringTokenizer lineToToken = new StringTokenizer ( this.Ӡ, "\n");

        ParameterPage data;
        while (lineToToken.hasMoreTokens ()) {
            data = new ParameterPage ();
            data.ɞ (lineToToken.nextToken (), ":\n");

            // Each page is passed to ő with the same η() value as its first argument.
            this.logSense.ő (

                this.η (),
                data
            );
        }
        this.ε (logSense);
    }

  public void ζ () {
  }

}
