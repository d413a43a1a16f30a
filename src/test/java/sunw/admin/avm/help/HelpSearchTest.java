package sunw.admin.avm.help;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Event;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.net.URL;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class HelpSearchTest {

    /** Types the query into the search panel, presses Search and returns the documents found. */
    private static List<String> search(SearchPanel panel, String query) throws InterruptedException {
        Panel queryPanel = (Panel) panel.getComponent(0);
        ((TextField) queryPanel.getComponent(1)).setText(query);
        Label status = (Label) panel.getComponent(2);
        status.setText(""); // not the last search's "... found"
        for (int i = 0; i < 200 && status.getText().isEmpty(); i++) {
            panel.postEvent(new Event(queryPanel.getComponent(2), Event.ACTION_EVENT, "Search"));
            Thread.sleep(status.getText().isEmpty() ? 50 : 0); // the last search's thread was still ending
        }
        for (int i = 0; i < 200 && !status.getText().endsWith("found"); i++)
            Thread.sleep(50);
        assertTrue(status.getText().endsWith("found"), status.getText());
        return Arrays.asList(((java.awt.List) panel.getComponent(1)).getItems());
    }

    @Test
    void helpSearchFindsDocumentsByKeywordAndByText() throws Exception {
        URL codeBase = Path.of("002_atl/web/").toAbsolutePath().toUri().toURL();
        HelpSearch applet = new HelpSearch();
        applet.setStub(new AppletStub() {
            public boolean isActive() { return true; }
            public URL getDocumentBase() { return codeBase; }
            public URL getCodeBase() { return codeBase; }
            public String getParameter(String name) { return null; }
            public AppletContext getAppletContext() { return null; }
            public void appletResize(int width, int height) { }
        });
        applet.init();
        SearchPanel panel = (SearchPanel) applet.getComponent(0);

        // a keyword of help/keyword.html, and the text of the page that has it
        List<String> found = search(panel, "changer");
        assertTrue(found.contains("medium changer"), found.toString());
        assertTrue(found.contains("Libraries"), found.toString());

        assertEquals(List.of("Physical view"), search(panel, "cleaning"));
        assertEquals(List.of("Physical view"), search(panel, "\"cleaning\""));
        assertEquals(List.of(), search(panel, ""));
    }
}
