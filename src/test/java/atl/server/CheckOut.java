package atl.server;

/** Runs the server's licence check-out with the settings of the working directory. */
public class CheckOut {
    public static void main(String[] args) {
        System.out.println(Server.checkOutLicense() + ": " + Server.license._̪());
    }
}
