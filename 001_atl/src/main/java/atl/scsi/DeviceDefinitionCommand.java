package atl.scsi;

public class DeviceDefinitionCommand extends pc {

    tc STATUS;
    DeviceInfo DEVICE_INFO;
    fc REQUEST;

    public DeviceDefinitionCommand () {

        super ();
        this.Ǭ ();
    }

    public DeviceDefinitionCommand ( i filler) {

        super ();
        this.Ǭ ();
        this.ȁ (filler);
    }

    public void Ǭ () {

        super.Ǭ ();
        this.STATUS = new tc ();
        this.REQUEST = new fc ();
        this.DEVICE_INFO = new DeviceInfo ();
        this.ǽ (STATUS);
        this.ȍ (REQUEST);
        this.ǧ (DEVICE_INFO);
        this.ȓ ("0x01");
        this.Ǵ ( "SA_DEFAULT");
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

    public void setStatusCode ( int code) {
        this.STATUS.Β ( code);
    }

    public void setStatusString ( String status) {
        this.STATUS.Ε ( status);
    }

    public void setData ( String data) {
        this.STATUS.ċ (data);
    }

    public boolean ǵ () {
        return false;
    }
}
