package atl.client.gui;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Robot;
import java.awt.event.InputEvent;
import java.net.URL;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import stubs.AppletHost;
import sunw.admin.avm.base.bk;
import sunw.admin.avm.base.oi;

/** A library's Logical View and Physical View, opened from the home page, show an element's details on a click. */
class ViewsTest {
    @TempDir Path dir;

    /** Opens the home page, selects its first library as the library list does, and goes to a page of the library. */
    static AppletHost openLibraryPage(ClientSession session, String page) throws Exception {
        AppletHost host = session.open("admin/LibMON.shtml");
        LibraryContentManager libraries = null;
        for (int i = 0; i < 200 && (libraries == null || libraries.Џ() == null || libraries.Џ().getLibraries().isEmpty()); i++) {
            Thread.sleep(100);
            libraries = find(host.applet(), LibraryContentManager.class);
        }
        oi.ٷ("Library", libraries.Џ().getLibraries().elementAt(0));
        host.showDocument(new URL(host.getCodeBase(), page), "_self");
        Thread.sleep(2000);
        return host;
    }

    static <T> T find(Component c, Class<T> type) {
        if (type.isInstance(c)) {
            return type.cast(c);
        }
        for (Component child : c instanceof Container ? ((Container) c).getComponents() : new Component[0]) {
            T found = find(child, type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static void click(Component c, int x, int y) throws Exception {
        Robot robot = new Robot();
        Component window = c;
        while (!(window instanceof java.awt.Window)) {
            window = window.getParent();
        }
        ((java.awt.Window) window).toFront();
        robot.waitForIdle();
        Point at = c.getLocationOnScreen();
        robot.mouseMove(at.x + x, at.y + y);
        robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
        robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        robot.waitForIdle();
        Thread.sleep(500);
    }

    @Test
    void logicalViewShowsTheTreeAndADrivesDetails() throws Exception {
        try (ClientSession session = new ClientSession(dir)) {
            session.createLibrary("lib1");
            AppletHost host = openLibraryPage(session, "admin/LogicalView.html");
            LogicalView view = (LogicalView) host.applet();
            assertEquals(2, view.drivesNode.ב());
            assertEquals(10, view.storageBins.ב());
            assertEquals("Name", find(view, te.class).Ά(1, 0));

            bk drive = (bk) view.drivesNode.ט(0);
            assertEquals("drive 0 LIB001", drive.Ճ());
            click(view.tree, drive.Փ().x + 30, drive.Փ().y + 6);
            te details = find(view, te.class);
            assertEquals("Barcode", details.Ά(2, 0));
            assertEquals("LIB001", details.Ά(2, 1));
            host.close();
        }
    }

    @Test
    void physicalViewShowsAStorageBinsDetailsOnAClick() throws Exception {
        try (ClientSession session = new ClientSession(dir)) {
            session.createLibrary("lib1");
            AppletHost host = openLibraryPage(session, "admin/PhysicalView2640_3_264.html");
            PhysicalViewApplet view = (PhysicalViewApplet) host.applet();
            click(find(view, k.class), 40, 10 + 38 + 15);
            te details = find(view, te.class);
            assertEquals("Bin Status", details.Ά(0, 0));
            assertEquals("LIB003", details.Ά(1, 1));
            assertEquals("1", details.Ά(4, 1));
            host.close();
        }
    }
}
