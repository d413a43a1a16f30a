package atl;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/** Points the server settings at the simulated install in stubs/ and copies its device files. */
public final class StubInstall {
    public static final Path ROOT = Paths.get("stubs").toAbsolutePath();

    static {
        System.setProperty("atl.serverInstallDir", ROOT.resolve("install").toString());
        System.setProperty("atl.comm.server.runMode", "LIVE");
    }

    private StubInstall() {
    }

    /** Makes sure the settings are in force before the server classes read them. */
    public static void use() {
    }

    /** Copies the simulated library's device files into dir and returns the changer's. */
    public static Path devices(Path dir) throws IOException {
        for (String name : new String[] {"changer", "drive0", "drive1"}) {
            Files.copy(ROOT.resolve("devices").resolve(name), dir.resolve(name));
        }
        return dir.resolve("changer");
    }

    /** Appends a line (such as a check condition) to a device file. */
    public static void append(Path device, String line) throws IOException {
        Files.write(device, (line + "\n").getBytes(), java.nio.file.StandardOpenOption.APPEND);
    }
}
