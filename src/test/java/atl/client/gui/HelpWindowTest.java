package atl.client.gui;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import stubs.AppletHost;

/** Help from a property book opens the help page in the help window. */
class HelpWindowTest {
    @TempDir Path dir;

    @Test
    void helpOpensTheHelpPageInTheHelpWindow() throws Exception {
        try (ClientSession session = new ClientSession(dir)) {
            session.createLibrary("lib1");
            AppletHost host = ViewsTest.openFromHome(session, "Properties...", false);
            ViewsTest.find(host.applet(), LibPropertyBook.class).ϓ();

            AppletHost help = AppletHost.window("LibMON Help");
            assertNotNull(help, "no help window");
            assertTrue(help.getDocumentBase().toString().endsWith("/help/help.html"));
            help.close();
            host.close();
        }
    }
}
