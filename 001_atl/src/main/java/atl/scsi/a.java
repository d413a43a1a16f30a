package atl.scsi;

public class a extends pc {

    tc STATUS;
    ae DEVICE_INFO;
    fc REQUEST;

    public a () {

        super ();
        this.Ǭ ();
    }

    public a ( i filler) {

        super ();
        this.Ǭ ();
        this.setProps (filler);
    }

    public void Ǭ () {

        super.Ǭ ();
        this.STATUS = new tc ();
        this.REQUEST = new fc ();
        this.DEVICE_INFO = new ae ();
        this.ǽ (STATUS);
        this.ȍ (REQUEST);
        this.ǧ (DEVICE_INFO);
        this.ȓ ("0x01");
        this.setScsi ( "SA_DEFAULT");
    }

    public int getStatusCode () {
        return this.STATUS.Δ ();
    }

    public String getStatusString () {
        return this.STATUS.Ζ ();
    }

    public String getData () {
        return this.STATUS.Č ();
    }

    public void F ( int code) {
        this.STATUS.Β ( code);
    }

    public void E ( String status) {
        this.STATUS.Ε ( status);
    }

    public void H ( String data) {
        this.STATUS.ċ (data);
    }

    public boolean ǵ () {
        return false;
    }
}
