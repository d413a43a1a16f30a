package atl.scsi;

import java.util.StringTokenizer;

public class ac extends nd {

    static final String LOG_SENSE_COMMAND = "SCSI_log_sense";
    static final String LOG_SENSE_NAME = "SCSI_log_sense";
    sb logSense = new sb ();

    public ac () {
        super ();
        this._̑ (LOG_SENSE_COMMAND);
        this._̖ (LOG_SENSE_NAME);
    }


    public ac ( String dev, String comm, String failoverOption) {

        super ( dev, comm, failoverOption);
	this._̑ (LOG_SENSE_COMMAND);
        this._̖ (LOG_SENSE_NAME);
    }


    public void β () {

        this.logSense = new sb ();

        StringTokenizer lineToToken = new StringTokenizer ( this.Ӡ, "\n");

        md data;
        while (lineToToken.hasMoreTokens ()) {
            data = new md ();
            data.ɞ (lineToToken.nextToken (), ":\n");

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
