package atl.server;

import static org.junit.jupiter.api.Assertions.*;

import atl.StubInstall;
import atl.comm.ob;
import atl.comm.rb;
import atl.server.service.contact.Contact;
import atl.server.service.library.LibraryDetails;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import jakarta.mail.internet.MimeMessage;
import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Vector;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AvailabilityMailTest {
    @TempDir Path dir;

    /** Waits for the given number of mails. */
    static boolean received(GreenMail smtp, int count, int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 10 && smtp.getReceivedMessages().length < count; i++) {
            Thread.sleep(100);
        }
        return smtp.getReceivedMessages().length >= count;
    }

    @Test
    void theContactIsMailedWhenTheLibraryBecomesUnavailableAndAvailableAgain() throws Exception {
        // SmtpMailer connects to port 25 of this host, by its name
        GreenMail smtp = new GreenMail(new ServerSetup(25, InetAddress.getLocalHost().getHostAddress(), "smtp"));
        smtp.start();
        try (ServerProcess server = new ServerProcess(dir, "atl.service.lib.pollInterval=1000")) {
            rb client = server.client("alice");
            Contact bob = new Contact();
            bob.setName("Bob");
            bob.setEmailAddresses("bob@localhost,ops@localhost");
            client.ŋ("contact.ContactService", "create", "null", ContactServiceTest.request("create", bob));
            ServerProcess.Pushes contacts = new ServerProcess.Pushes();
            client.Ŋ("contact.ContactService", "startMonitor", "null", null, contacts);
            String contactId = ((Contact) ((Vector) contacts.next(10).ĸ()).elementAt(0)).getIdString();

            LibraryDetails details = LibraryServiceTest.details("create", server, "lib1", "-1");
            details.ɜ().ɡ("CONTACT_ID", contactId);
            details.ɜ().ɡ("EMAIL_NOTIFICATION", "ON");
            assertTrue(((ob) client.ŋ("library.LibraryService", "create", "null", details)).isOk());

            String original = new String(Files.readAllBytes(server.changer));
            StubInstall.append(server.changer, "check 0x02:0x04:0x01");
            assertTrue(received(smtp, 2, 30));
            MimeMessage unavailable = smtp.getReceivedMessagesForDomain("localhost")[0];
            assertEquals("Library 'lib1' Unavailable", unavailable.getSubject());
            assertEquals("bob@localhost, ops@localhost", unavailable.getHeader("To", ","));
            assertTrue(((String) unavailable.getContent()).contains("Has become  : Unavailable"));
            assertEquals(2, smtp.getReceivedMessages().length, "one mail for each of the contact's addresses");

            Files.write(server.changer, original.getBytes());
            assertTrue(received(smtp, 4, 30));
            assertEquals("Library 'lib1' Available", smtp.getReceivedMessages()[3].getSubject());

            details.setName("update");
            details.ɜ().ɡ("KEY", "1");
            details.ɜ().ɡ("EMAIL_NOTIFICATION", "OFF");
            assertTrue(((ob) client.ŋ("library.LibraryService", "update", "null", details)).isOk());
            StubInstall.append(server.changer, "check 0x02:0x04:0x01");
            assertFalse(received(smtp, 5, 12), "no mail when notification is off");
        } finally {
            smtp.stop();
        }
    }
}
