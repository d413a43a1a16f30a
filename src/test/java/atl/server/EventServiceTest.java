package atl.server;

import static org.junit.jupiter.api.Assertions.*;

import atl.StubInstall;
import atl.comm.ob;
import atl.comm.rb;
import atl.event.Event;
import atl.server.service.event.h;
import java.nio.file.Path;
import java.util.Vector;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class EventServiceTest {
    @TempDir Path dir;

    static Event only(ob push) {
        Vector events = (Vector) push.ĸ();
        assertEquals(1, events.size(), events.toString());
        return (Event) events.elementAt(0);
    }

    @Test
    void aCheckConditionFoundByPollingIsStoredPushedAndDeletable() throws Exception {
        try (ServerProcess server = new ServerProcess(dir, "atl.service.lib.pollInterval=1000")) {
            rb client = server.client("alice");
            assertTrue(((ob) client.ŋ("library.LibraryService", "create", "null",
                LibraryServiceTest.details("create", server, "lib1", "-1"))).isOk());
            ServerProcess.Pushes watcher = new ServerProcess.Pushes();
            server.client("watcher").Ŋ("event.EventService", "startMonitor", "null", null, watcher);
            ob first = watcher.next(20);
            Event created = first.ľ() ? only(first) : only(watcher.next(20));
            assertEquals("New Library Created", created.á());

            StubInstall.append(server.changer, "check 0x02:0x04:0x01");
            Event polled = only(watcher.next(30));
            assertEquals("Library Not Ready", polled.á());
            assertEquals("lib1", polled.getOriginator());
            assertEquals(2, polled.getSeverity());

            h delete = new h();
            delete.setRequestType("delete");
            delete.addEvent(created.Û());
            assertTrue(((ob) client.ŋ("event.EventService", "delete", "null", delete)).isOk());
            assertEquals(created.getId(), only(watcher.next(20)).getId());

            ServerProcess.Pushes later = new ServerProcess.Pushes();
            server.client("later").Ŋ("event.EventService", "startMonitor", "null", null, later);
            assertEquals("Library Not Ready", only(later.next(20)).á());
        }
    }
}
