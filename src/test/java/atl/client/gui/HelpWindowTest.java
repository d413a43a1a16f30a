package atl.client.gui;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Button;
import java.awt.List;
import java.awt.TextField;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import stubs.AppletHost;
import sunw.admin.avm.help.HelpSearch;

/** Help from a property book opens the help page in the help window, and its search applet answers a query. */
class HelpWindowTest {
    @TempDir Path dir;

    @Test
    void helpOpensTheHelpPageWhoseSearchFindsAKeyword() throws Exception {
        try (ClientSession session = new ClientSession(dir)) {
            session.createLibrary("lib1");
            AppletHost host = ViewsTest.openFromHome(session, "Properties...", false);
            ViewsTest.find(host.applet(), fh.class).ϓ();

            AppletHost help = AppletHost.window("LibMON Help");
            assertNotNull(help, "no help window");
            assertTrue(help.getDocumentBase().toString().endsWith("/help/help.html"));
            HelpSearch search = (HelpSearch) help.applet();
            ViewsTest.find(search, TextField.class).setText("Logical View");
            Button go = ViewsTest.find(search, Button.class);
            HomePageTest.act(go, go.getLabel());
            List found = ViewsTest.find(search, List.class);
            for (int i = 0; i < 100 && found.getItemCount() == 0; i++) {
                Thread.sleep(100);
            }
            assertTrue(found.getItemCount() > 0, "nothing found");
            assertTrue(String.join(" ", found.getItems()).toLowerCase().contains("logical"), String.join("|", found.getItems()));
            help.close();
            host.close();
        }
    }
}
