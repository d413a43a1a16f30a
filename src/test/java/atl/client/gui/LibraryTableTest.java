package atl.client.gui;

import static org.junit.jupiter.api.Assertions.*;

import atl.server.service.library.LibraryInfo;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.net.URL;
import java.nio.file.Path;
import java.util.Vector;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import sunw.admin.avm.base.jj;
import sunw.admin.avm.base.SortOrder;
import sunw.admin.avm.base.Context;

/** The home page's library table: its rows from the libraries' status, and their order by a column. */
class LibraryTableTest {
    @TempDir Path dir;

    /** A library's status as the server sends it: its properties and availability (1 = unavailable). */
    static LibraryInfo library(String key, String name, String location, int availability) {
        LibraryInfo lib = new LibraryInfo();
        lib.ƙ().Ģ("KEY", key);
        lib.ƙ().Ģ("NAME", name);
        lib.ƙ().Ģ("LOCATION", location);
        lib.setAvailability(availability);
        return lib;
    }

    @Test
    void twoLibrariesGiveTwoRowsThatSortByName() throws Exception {
        URL codeBase = dir.toUri().toURL();
        LibMonitorHome home = new LibMonitorHome();
        home.setStub(new AppletStub() {
            public boolean isActive() { return true; }
            public URL getDocumentBase() { return codeBase; }
            public URL getCodeBase() { return codeBase; }
            public String getParameter(String name) { return null; }
            public AppletContext getAppletContext() { return null; }
            public void appletResize(int width, int height) { }
        });
        LibraryContentManager view = new LibraryContentManager(home, "Libraries", null, null);
        home.add("Center", view);

        Vector libraries = new Vector();
        libraries.addElement(library("1", "Atlas", "Lab 2", 0));
        libraries.addElement(library("2", "Zephyr", "Lab 1", 1));
        LibraryTableData table = new LibraryTableData(libraries, view);

        Vector[] rows = table.ʑ().__();
        assertEquals(2, rows.length);
        assertEquals("Atlas", rows[0].elementAt(1));
        assertEquals("Zephyr", rows[1].elementAt(1));
        assertSame(Context.ٽ("./images/LibInTableView.gif", home), rows[0].elementAt(0));
        assertSame(Context.ٽ("./images/LibUnavailInTableView.gif", home), rows[1].elementAt(0));
        assertEquals("2", rows[1].elementAt(9));

        String[] columns = {"", "Library Name", "Location", "", "", "", "", "", "", ""};
        ATLTableSortPipe sorter = new ATLTableSortPipe(table.ʑ(), columns);
        sorter.setPrimarySort("Library Name", SortOrder._੍);
        Vector[] sorted = ((jj) sorter.ଏ()).__();
        assertEquals("Zephyr", sorted[0].elementAt(1));
        assertEquals("Atlas", sorted[1].elementAt(1));
        sorter.setPrimarySort("Location", SortOrder._ੌ);
        sorted = ((jj) sorter.ଏ()).__();
        assertEquals("Zephyr", sorted[0].elementAt(1));
        assertEquals("Atlas", sorted[1].elementAt(1));
    }
}
