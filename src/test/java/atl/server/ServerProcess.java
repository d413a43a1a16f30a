package atl.server;

import atl.StubInstall;
import atl.comm.rb;
import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;

/** A LibMON server started as README says, in its own folder, on the simulated install. */
public class ServerProcess implements AutoCloseable {
    public final Path dir;
    public final int port;
    public final Path changer;
    private final Process process;

    public ServerProcess(Path dir, String... settings) throws Exception {
        this.dir = dir;
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        Files.createDirectories(dir.resolve("db"));
        Files.createDirectories(dir.resolve("log"));
        changer = StubInstall.devices(dir);
        StringBuilder properties = new StringBuilder()
            .append("atl.comm.server.runMode=LIVE\n")
            .append("atl.serverInstallDir=").append(StubInstall.ROOT.resolve("install")).append('\n')
            .append("atl.db.dbDir=db\natl.eventLogDir=log\n")
            .append("atl.comm.server.requestPort=").append(port).append('\n');
        for (String setting : settings) {
            properties.append(setting).append('\n');
        }
        Files.write(dir.resolve("properties"), properties.toString().getBytes());
        process = java("atl.server.Server").redirectOutput(dir.resolve("server.log").toFile()).start();
        for (int i = 0; i < 200; i++) {
            try (Socket probe = new Socket("localhost", port)) {
                return;
            } catch (IOException notYet) {
                Thread.sleep(100);
            }
        }
        throw new IllegalStateException("server did not start: " + log());
    }

    /** A program of the build run with this server's folder as its working directory. */
    public ProcessBuilder java(String mainClass, String... args) {
        ProcessBuilder builder = new ProcessBuilder(
            System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"), mainClass);
        builder.command().addAll(java.util.Arrays.asList(args));
        return builder.directory(dir.toFile()).redirectErrorStream(true);
    }

    /** A client connection of the project's own ClientDispatch. */
    public rb client(String user) {
        return new rb("localhost", user, "0", Integer.toString(port));
    }

    public String log() throws IOException {
        File log = dir.resolve("server.log").toFile();
        return log.exists() ? new String(Files.readAllBytes(log.toPath())) : "";
    }

    public boolean isAlive() {
        return process.isAlive();
    }

    public Process process() {
        return process;
    }

    /** Collects what the server pushes to a request (a monitor's list, then each change). */
    public static class Pushes implements atl.comm.Requestor {
        private final java.util.concurrent.BlockingQueue<atl.comm.ob> results =
            new java.util.concurrent.LinkedBlockingQueue<>();

        public void notifyRequestor(rb dispatch, Object result) {
            results.add((atl.comm.ob) result);
        }

        public void setRequestId(String requestId) {
        }

        /** The next push, within the given seconds. */
        public atl.comm.ob next(int seconds) throws InterruptedException {
            atl.comm.ob result = results.poll(seconds, java.util.concurrent.TimeUnit.SECONDS);
            if (result == null) {
                throw new AssertionError("nothing pushed within " + seconds + " s");
            }
            return result;
        }
    }

    public void close() throws Exception {
        process.destroyForcibly().waitFor();
    }
}
