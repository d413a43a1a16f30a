package atl.server;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.net.InetAddress;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import stubs.RefusingLicenseServer;

class ServerTest {
    @TempDir Path dir;

    static String run(ProcessBuilder program) throws Exception {
        Process process = program.start();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        process.getInputStream().transferTo(out);
        assertTrue(process.waitFor(90, TimeUnit.SECONDS));
        return out.toString();
    }

    @Test
    void printsItsReleaseAndIsStoppedByShutdown() throws Exception {
        try (ServerProcess server = new ServerProcess(dir)) {
            assertEquals("LibMON Release: 1.1", run(server.java("atl.server.Server", "-version")).trim());
            run(server.java("atl.server.Shutdown"));
            assertTrue(server.process().waitFor(30, TimeUnit.SECONDS), server.log());
            assertTrue(server.log().contains("Exiting the server"));
            assertTrue(run(server.java("atl.server.Shutdown")).contains("No server running"));
        }
    }

    @Test
    void theLicenceServerStandInRefusesTheCheckOut() throws Exception {
        RefusingLicenseServer licences = new RefusingLicenseServer(0, InetAddress.getLocalHost());
        Thread serving = new Thread(licences);
        serving.setDaemon(true);
        serving.start();
        try {
            java.nio.file.Files.write(dir.resolve("properties"), ("atl.licensePort=" + licences.getPort()).getBytes());
            ProcessBuilder checkOut = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "-cp", System.getProperty("java.class.path"), CheckOut.class.getName());
            String answer = run(checkOut.directory(dir.toFile()).redirectErrorStream(true));
            assertTrue(answer.contains("false: Licensed number of users already reached"), answer);
        } finally {
            licences.close();
        }
    }
}
