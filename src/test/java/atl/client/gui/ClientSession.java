package atl.client.gui;

import atl.comm.ob;
import atl.server.ServerProcess;
import atl.server.service.library.LibraryDetails;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;
import stubs.AppletHost;

/** A server on the simulated library and a copy of the client's pages pointed at it, opened in the applet host. */
public class ClientSession implements AutoCloseable {
    public final ServerProcess server;
    public final Path web;

    public ClientSession(Path dir, String... settings) throws Exception {
        server = new ServerProcess(Files.createDirectories(dir.resolve("server")), settings);
        web = dir.resolve("web");
        Path pages = Paths.get("002_atl/web");
        try (Stream<Path> files = Files.walk(pages)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Path copy = web.resolve(pages.relativize(file).toString());
                if (Files.isDirectory(file)) {
                    Files.createDirectories(copy);
                } else {
                    Files.copy(file, copy);
                }
            }
        }
        Path home = web.resolve("admin/LibMON.shtml");
        Files.write(home, new String(Files.readAllBytes(home))
            .replaceAll("(NAME=\"REQUESTPORT\" VALUE=\")\\d+", "$1" + server.port).getBytes());
    }

    /** Creates the simulated library (changer and both drives) on the server. */
    public ob createLibrary(String name) throws Exception {
        LibraryDetails details = new LibraryDetails();
        details.setName("create");
        details.setMode(server.changer.toString());
        details.addDataTransport(server.dir.resolve("drive0").toString());
        details.addDataTransport(server.dir.resolve("drive1").toString());
        details.ɜ().ɡ("NAME", name);
        return (ob) server.client("setup").ŋ("library.LibraryService", "create", "null", details);
    }

    /** Opens a page of the copy (such as "admin/LibMON.shtml") in the applet host. */
    public AppletHost open(String page) throws Exception {
        return AppletHost.open(web.resolve(page).toString());
    }

    public void close() throws Exception {
        server.close();
    }
}
