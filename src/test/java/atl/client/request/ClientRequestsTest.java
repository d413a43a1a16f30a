package atl.client.request;

import static org.junit.jupiter.api.Assertions.*;

import atl.comm.i;
import atl.comm.pf;
import atl.scsi.xf;
import atl.scsi.zl;
import atl.server.ServerProcess;
import atl.server.service.contact.fg;
import atl.server.service.contact.pd;
import atl.server.service.library.hj;
import atl.server.service.library.ub;
import atl.server.service.user.pe;
import java.nio.file.Path;
import java.util.Vector;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The client's connection and requests against a running server, as the applets use them. */
class ClientRequestsTest {
    @TempDir Path dir;

    /** The applet's part: takes each reply the requests hand back. */
    static class Replies implements ResponseHandler {
        final BlockingQueue<i> results = new LinkedBlockingQueue<>();

        public void উ(Object request, Object result) {
            results.add((i) result);
        }

        i next() throws InterruptedException {
            i result = results.poll(20, TimeUnit.SECONDS);
            assertNotNull(result, "no reply within 20 s");
            return result;
        }
    }

    static pf connect(ServerProcess server, String user) {
        return new pf("localhost", user, "0", Integer.toString(server.port));
    }

    @Test
    void clientDispatchRetrievesTheUsersPreferences() throws Exception {
        try (ServerProcess server = new ServerProcess(dir)) {
            i reply = (i) connect(server, "alice").Ы("user.UserService", "retrieve", "alice", null);
            assertTrue(reply.ç(), reply.æ());
            pe prefs = (pe) reply.ë();
            assertEquals("alice", prefs.getName());
            assertEquals(4, prefs._̪().Š());
        }
    }

    @Test
    void createdContactIsListedByTheContactMonitor() throws Exception {
        try (ServerProcess server = new ServerProcess(dir)) {
            pf connection = connect(server, "alice");
            Replies replies = new Replies();
            yl requests = new yl();
            pd contact = new pd();
            contact.setName("Ann");
            contact.___48("555-0100");
            contact.setEmailAddresses("ann@example.com");
            fg create = new fg();
            create.setContact(contact);
            create.Ѹ("create");
            requests.ଽ(new ac(replies, connection, create));
            assertTrue(replies.next().ç());

            requests.ଽ(new hb(replies, connection));
            Vector contacts = (Vector) replies.next().ë();
            assertEquals(1, contacts.size());
            pd listed = (pd) contacts.elementAt(0);
            assertEquals("Ann", listed.___7());
            assertEquals("555-0100", listed.___49());
            assertEquals("ann@example.com", listed.ˊ(0));
        }
    }

    @Test
    void libraryMonitorDeliversTheLibraryStatus() throws Exception {
        try (ServerProcess server = new ServerProcess(dir)) {
            pf connection = connect(server, "alice");
            hj library = new hj();
            library.setRequestType("create");
            library.setAccessKey(server.changer.toString());
            library.addDataTransport(server.dir.resolve("drive0").toString());
            library.addDataTransport(server.dir.resolve("drive1").toString());
            library.getPersistentData().Ģ("NAME", "lib1");
            i created = (i) connection.Ы("library.LibraryService", "create", null, library);
            assertTrue(created.ç(), created.æ());

            Replies replies = new Replies();
            new yl().ଽ(new hf(replies, connection));
            i push = replies.next();
            while (!push.ñ()) {
                push = replies.next(); // the first poll has not run yet
            }
            Vector libraries = (Vector) push.ë();
            assertEquals(1, libraries.size());
            ub status = (ub) libraries.elementAt(0);
            assertEquals("lib1", status.ƙ().Ğ("NAME"));
            assertEquals(0, status.Ə());
            assertEquals(2, status.ƕ().ʻ(3));
            xf elements = (xf) status.ƕ().ˀ(3);
            assertEquals(2, elements.ы().size());
            assertEquals(10, elements.ц().size());
            assertEquals("ACL2640", ((zl) status.ƕ().ˀ(1)).Ğ("PRODUCT_ID"));
            assertEquals(2, status.getDataTransportCount());
            assertEquals("DLT7000", ((zl) status.Ɨ(0).ˀ(1)).Ğ("PRODUCT_ID"));
        }
    }
}
