package atl.client.gui;

import static org.junit.jupiter.api.Assertions.*;

import atl.server.ServerProcess;
import atl.server.service.library.LibraryStatus;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.TextField;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A library's Properties: its name and e-mail notification edited on the LibPropertyBook page and applied. */
class LibraryPropertiesTest {
    @TempDir Path dir;

    @Test
    void appliedNameAndNotificationReachTheServer() throws Exception {
        try (ClientSession session = new ClientSession(dir)) {
            session.createLibrary("lib1");
            stubs.AppletHost host = ViewsTest.openFromHome(session, "Properties...", false);
            LibPropertyBookApplet page = (LibPropertyBookApplet) host.applet();
            LibPropertyBook book = ViewsTest.find(page, LibPropertyBook.class);
            TextField name = ViewsTest.find(book.configPage, TextField.class);
            assertEquals("lib1", name.getText());
            assertEquals(2, book.deviceNamesPage.Ҷ());
            assertEquals(session.server.dir.resolve("drive1").toString(), book.deviceNamesPage.Ҵ(1));

            name.setText("lib9");
            java.awt.List sections = ViewsTest.find(book, java.awt.List.class);
            ViewsTest.click(sections, 20, 9 + 3 * 17);
            Checkbox on = ViewsTest.find(book.notificationPage, Checkbox.class);
            ViewsTest.click(on, 5, on.getHeight() / 2);
            assertTrue(book.notificationPage._۟());
            Button apply = ViewsTest.find(book, Button.class);
            assertEquals("Apply", apply.getLabel());
            ViewsTest.click(apply, apply.getWidth() / 2, apply.getHeight() / 2);

            ServerProcess.Pushes libraries = new ServerProcess.Pushes();
            session.server.client("check").Ŋ("library.LibraryService", "startMonitor", "null", null, libraries);
            LibraryStatus library = (LibraryStatus) ((java.util.Vector) libraries.next(20).ĸ()).elementAt(0);
            assertEquals("lib9", library.getAttributes().ɝ("NAME"));
            assertEquals("ON", library.getAttributes().ɝ("EMAIL_NOTIFICATION"));
            host.close();
        }
    }
}
