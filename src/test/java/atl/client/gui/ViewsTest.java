package atl.client.gui;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Robot;
import java.awt.event.InputEvent;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import atl.server.service.library.LibraryInfo;
import stubs.AppletHost;
import sunw.admin.avm.base.bk;
import sunw.admin.avm.base.Context;
import sunw.admin.avm.base.ImageLinkLabel;
import sunw.admin.avm.base.LinkLabel;

/** A library's Logical View and Physical View, opened from the home page, show an element's details on a click (a 2640's port as its import bin). */
class ViewsTest {
    @TempDir Path dir;

    /** Opens the home page, selects its library's icon and follows the library's link or Selected-menu command of that name. */
    static AppletHost openFromHome(ClientSession session, String command, boolean link) throws Exception {
        AppletHost host = session.open("admin/LibMON.shtml");
        LibMonitorHome home = (LibMonitorHome) host.applet();
        HomePageTest.waitFor(() -> home.Ƭ().ڝ().countComponents() == 1 && home.Ƭ().ڝ().getComponent(0).isShowing());
        click(home.Ƭ().ڝ().getComponent(0), 30, 30);
        assertEquals("lib1", ((LibraryInfo) Context.ټ("Library")).ƙ().Ğ("NAME"));
        if (link) {
            for (Component c : find(home.Ƭ(), ImageLinkLabel.class).getParent().getComponents()) {
                if (find(c, LinkLabel.class).getText().equals(command)) {
                    click(c, 40, 8);
                }
            }
        } else {
            HomePageTest.selected(home, home.Ƭ(), command);
        }
        Thread.sleep(2000);
        return host;
    }

    static <T> T find(Component c, Class<T> type) {
        return HomePageTest.find(c, type, null);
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
            AppletHost host = openFromHome(session, "Logical View", true);
            LogicalView view = (LogicalView) host.applet();
            assertEquals(2, view.drivesNode.ב());
            assertEquals(10, view.storageBins.ב());
            assertEquals("import bin", ((bk) view.libraryNode.ט(2)).Ճ());
            assertEquals("Name", find(view, ViewDisplayTable.class).Ά(1, 0));

            bk drive = (bk) view.drivesNode.ט(0);
            assertEquals("drive 0 LIB001", drive.Ճ());
            click(view.tree, drive.Փ().x + 30, drive.Փ().y + 6);
            ViewDisplayTable details = find(view, ViewDisplayTable.class);
            assertEquals("Barcode", details.Ά(2, 0));
            assertEquals("LIB001", details.Ά(2, 1));
            host.close();
        }
    }

    @Test
    void physicalViewShowsAStorageBinsAndTheImportBinsDetailsOnAClick() throws Exception {
        try (ClientSession session = new ClientSession(dir)) {
            session.createLibrary("lib1");
            AppletHost host = openFromHome(session, "Physical View", false);
            PhysicalViewApplet view = (PhysicalViewApplet) host.applet();
            click(find(view, LibraryImagePanel.class), 40, 10 + 38 + 15);
            ViewDisplayTable details = find(view, ViewDisplayTable.class);
            assertEquals("Bin Status", details.Ά(0, 0));
            assertEquals("LIB003", details.Ά(1, 1));
            assertEquals("1", details.Ά(4, 1));
            click(find(view, LibraryCanvas.class), 20 + 60, 260 + 30);
            assertEquals("Import Bin Status", details.Ά(0, 0));
            assertEquals("0x10", details.Ά(3, 1));
            host.close();
        }
    }

    @Test
    void physicalViewShowingItsRobotWarnsWhenTheLibraryBecomesUnavailable() throws Exception {
        try (ClientSession session = new ClientSession(dir, "atl.service.lib.pollInterval=1000")) {
            session.createLibrary("lib1");
            AppletHost host = openFromHome(session, "Physical View", false);
            PhysicalViewApplet view = (PhysicalViewApplet) host.applet();
            click(find(view, LibraryCanvas.class), 20 + 60, 20 + 30);
            assertEquals("Robot Status", find(view, ViewDisplayTable.class).Ά(1, 0));
            atl.StubInstall.append(session.server.changer, "check 0x02:0x04:0x01");
            HomePageTest.dialog("Warning");
            host.close();
        }
    }
}
