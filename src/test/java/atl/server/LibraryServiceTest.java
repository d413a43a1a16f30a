package atl.server;

import static org.junit.jupiter.api.Assertions.*;

import atl.StubInstall;
import atl.comm.ob;
import atl.comm.rb;
import atl.scsi.ElementMap;
import atl.server.service.library.LibraryDetails;
import atl.server.service.library.LibraryStatus;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Vector;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LibraryServiceTest {
    @TempDir Path dir;

    /** What the client sends to create or update the simulated library. */
    static LibraryDetails details(String type, ServerProcess server, String name, String key) {
        LibraryDetails details = new LibraryDetails();
        details.setName(type);
        details.setMode(server.changer.toString());
        details.addDataTransport(server.dir.resolve("drive0").toString());
        details.addDataTransport(server.dir.resolve("drive1").toString());
        details.ɜ().ɡ("NAME", name);
        details.ɜ().ɡ("KEY", key);
        return details;
    }

    static LibraryStatus only(ob push) {
        Vector libraries = (Vector) push.ĸ();
        assertEquals(1, libraries.size());
        return (LibraryStatus) libraries.elementAt(0);
    }

    /** The first pushed status of the only library that passes the check (a poll may push an older one first). */
    static LibraryStatus until(ServerProcess.Pushes pushes, java.util.function.Predicate<LibraryStatus> check) throws Exception {
        while (true) {
            ob push = pushes.next(20);
            if (push.ľ() && check.test(only(push))) {
                return only(push);
            }
        }
    }

    @Test
    void probesCreatesWatchesRefreshesUpdatesAndDeletesALibrary() throws Exception {
        try (ServerProcess server = new ServerProcess(dir)) {
            rb client = server.client("alice");
            LibraryStatus probed = (LibraryStatus) ((ob) client.ŋ("library.LibraryService", "initialState", server.changer.toString(), null)).ĸ();
            assertEquals(2, ((ElementMap) probed.___5()._̺(3)).U().size());

            assertTrue(((ob) client.ŋ("library.LibraryService", "create", "null", details("create", server, "lib1", "-1"))).isOk());
            ServerProcess.Pushes watcher = new ServerProcess.Pushes();
            rb watching = server.client("watcher");
            watching.Ŋ("library.LibraryService", "startMonitor", "null", null, watcher);
            LibraryStatus status = until(watcher, library -> true);
            assertEquals("lib1", status.getAttributes().ɝ("NAME"));
            assertEquals(2, status.getDataTransportCount());
            assertEquals(0, status.__());

            String key = Integer.toString(status.ƍ());
            ServerProcess.Pushes one = new ServerProcess.Pushes();
            server.client("one").Ŋ("library.LibraryService", "startMonitor", key, null, one);
            assertEquals(status.ƍ(), until(one, library -> true).ƍ());

            assertTrue(((ob) client.ŋ("library.LibraryService", "updatePoll", "60000", null)).isOk());
            assertEquals("Invalid number for poll interval",
                ((ob) client.ŋ("library.LibraryService", "updatePoll", "soon", null)).getErrorMsg());
            assertEquals("ERROR: Unable to refresh - no monitor started",
                ((ob) client.ŋ("library.LibraryService", "refresh", "null", null)).getErrorMsg());
            assertTrue(((ob) watching.ŋ("library.LibraryService", "refresh", "null", null)).isOk());
            until(watcher, library -> library.ƍ() == status.ƍ());

            assertTrue(((ob) client.ŋ("library.LibraryService", "update", "null", details("update", server, "lib2", key))).isOk());
            until(watcher, library -> library.getAttributes().ɝ("NAME").equals("lib2"));

            assertTrue(((ob) client.ŋ("library.LibraryService", "delete", key, null)).isOk());
            while (watcher.next(20).ľ()) {
                // the polls before the delete; then the list without a library
            }
        }
    }

    @Test
    void refusesAnUnknownOrUnsupportedDevice() throws Exception {
        try (ServerProcess server = new ServerProcess(dir)) {
            rb client = server.client("alice");
            String missing = dir.resolve("nothing").toString();
            assertEquals("Device Name File: '" + missing + "' does not exist",
                ((ob) client.ŋ("library.LibraryService", "initialState", missing, null)).getErrorMsg());

            Path acme = dir.resolve("acme");
            Files.write(acme, "inquiry 0:0x08:1:0:0:0:2:0:0:2:0:0:1:1:0:0:0:ACME:JUKE9:0001\n".getBytes());
            assertEquals("Device " + acme + " not supported - Product Variant 'JUKE9' NOT supported",
                ((ob) client.ŋ("library.LibraryService", "initialState", acme.toString(), null)).getErrorMsg());

            LibraryDetails duplicate = details("create", server, "lib1", "-1");
            assertTrue(((ob) client.ŋ("library.LibraryService", "create", "null", duplicate)).isOk());
            assertEquals("Device name: " + server.changer + " already exists in the database",
                ((ob) client.ŋ("library.LibraryService", "initialState", server.changer.toString(), null)).getErrorMsg());
        }
    }
}
