/*
 * Builds a command from three parts, a DriveDevice status, a DeviceDefinitionResponse request and
 * a DeviceInfo. Ǭ creates and registers these parts, and both constructors call it first. All
 * reads and writes of the status code, status text and data go straight to the DriveDevice.
 */
package atl.scsi;

public class DeviceDefinitionCommand extends ScsiDevice {

    DriveDevice STATUS;
    DeviceInfo DEVICE_INFO;
    DeviceDefinitionResponse REQUEST;

    public DeviceDefinitionCommand () {

        super ();
        this.Ǭ ();
    }

    public DeviceDefinitionCommand ( DeviceDefinition filler) {

        super ();
        this.Ǭ ();
        this.setProps (filler);
    }

    /**
     * super.Ǭ runs before the parts are built. Each call puts new objects into the three fields,
     * so references held from an earlier call no longer match them.
     */
    public void Ǭ () {

        super.Ǭ ();
        this.STATUS = new DriveDevice ();
        this.REQUEST = new DeviceDefinitionResponse ();
        this.DEVICE_INFO = new DeviceInfo ();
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
