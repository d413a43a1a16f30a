package atl.server;

import static org.junit.jupiter.api.Assertions.*;

import atl.comm.ob;
import atl.comm.rb;
import atl.server.service.contact.Contact;
import atl.server.service.contact.ContactRequest;
import java.nio.file.Path;
import java.util.Vector;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ContactServiceTest {
    @TempDir Path dir;

    static ContactRequest request(String type, Contact contact) {
        ContactRequest request = new ContactRequest();
        request.setRequestType(type);
        request.setContact(contact);
        return request;
    }

    @Test
    void createsUpdatesAndDeletesContactsWhileAWatcherGetsTheList() throws Exception {
        try (ServerProcess server = new ServerProcess(dir)) {
            rb client = server.client("alice");
            ServerProcess.Pushes watcher = new ServerProcess.Pushes();
            server.client("watcher").Ŋ("contact.ContactService", "startMonitor", "null", null, watcher);
            assertFalse(watcher.next(10).ľ(), "no contacts yet");

            Contact bob = new Contact();
            bob.setName("Bob");
            bob.setEmailAddresses("bob@localhost");
            assertTrue(((ob) client.ŋ("contact.ContactService", "create", "null", request("create", bob))).isOk());
            Vector list = (Vector) watcher.next(10).ĸ();
            Contact stored = (Contact) list.elementAt(0);
            assertEquals("Bob", stored.getName());

            stored.setPhoneNumber("555-0100");
            assertTrue(((ob) client.ŋ("contact.ContactService", "update", "null", request("update", stored))).isOk());
            assertEquals("555-0100", ((Contact) ((Vector) watcher.next(10).ĸ()).elementAt(0)).getPhoneNumber());

            ob deleted = (ob) client.ŋ("contact.ContactService", "delete", stored.getIdString(), null);
            assertTrue(deleted.isOk());
            assertEquals(stored.getIdString(), deleted.getDeletedObjectKey());
            assertFalse(watcher.next(10).ľ(), "the list is empty again");

            ob unknown = (ob) client.ŋ("contact.ContactService", "rename", "null", null);
            assertEquals("ERROR: Unknown method in ContactService class", unknown.getErrorMsg());
        }
    }
}
