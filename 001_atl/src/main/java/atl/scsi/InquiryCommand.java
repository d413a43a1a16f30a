/*
 * Runs as a VxmlCommand whose command and name are both SCSI_inquiry. β turns the text in Ӡ into a
 * fresh db, which it passes to ε.
 */
package atl.scsi;

import java.util.StringTokenizer;

public class InquiryCommand extends VxmlCommand {

    static final String INQUIRY_COMMAND = "SCSI_inquiry";

    static final String INQUIRY_NAME = "SCSI_inquiry";
    static final String SERIAL_NUMBER_PAGE = "0x80";
    db inquiry = new db ();

  public InquiryCommand () {
    super ();
    this._̑ (INQUIRY_COMMAND);
    this._̖ (INQUIRY_NAME);
  }


  public InquiryCommand ( String dev, String comm, String failoverOption) {

    super ( dev, comm, failoverOption);
    this._̑ (INQUIRY_COMMAND);
    this._̖ (INQUIRY_NAME);
  }


  public void β () {

      this.inquiry = new db ();

      StringTokenizer lineToken;
      StringTokenizer lineToToken = new StringTokenizer ( this.Ӡ , "\n");

      String inq = new String ();
      // When the text has more than one line, β keeps the first line and appends ':' plus the last
      // ':'-separated field of each later line that starts with 0x80. All other lines are dropped,
      // and the result is written back to Ӡ. For example, "V:P:R\n0x80:SN1" becomes "V:P:R:SN1".
      // Since Ӡ is then a single line, a second β call leaves it unchanged.
      if ( lineToToken.countTokens () > 1) {
          inq = new String ( lineToToken.nextToken ());

          String serial = new String ();
          while (lineToToken.hasMoreTokens ()) {
              serial = lineToToken.nextToken ();
              // Append the last field of the serial number page line
              if ( serial.startsWith ( SERIAL_NUMBER_PAGE)) {
                  lineToken = new StringTokenizer ( serial, ":\n");
                  while ( lineToken.hasMoreTokens ()) {
                      serial = lineToken.nextToken ();
                  }
                  inq += ":" + serial;
              }
          }
          this.Ӡ = inq;
      }

    inquiry.ɞ (this.Ӡ, ":\n");
    this.ε (inquiry);
  }

    public void ζ () {
    }

}
