package atl.client.gui;

import static org.junit.jupiter.api.Assertions.*;

import atl.comm.ob;
import atl.server.ServerProcess;
import atl.server.service.contact.Contact;
import atl.server.service.user.UserPref;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Event;
import java.awt.EventQueue;
import java.awt.Label;
import java.awt.TextField;
import java.awt.Window;
import java.nio.file.Path;
import java.util.concurrent.Callable;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import stubs.AppletHost;

/** The client's screens driven through their own menus, dialogs and commands against a running server. */
class HomePageTest {
    @TempDir Path dir;
    ClientSession session;
    AppletHost host;

    @AfterEach
    void close() throws Exception {
        for (Window w : Window.getWindows()) {
            w.dispose();
        }
        if (host != null) {
            host.close();
        }
        session.close();
    }

    LibMonitorHome home(String... libraries) throws Exception {
        session = new ClientSession(dir);
        for (String name : libraries) {
            assertTrue(session.createLibrary(name).isOk());
        }
        host = session.open("admin/LibMON.shtml");
        LibMonitorHome home = (LibMonitorHome) host.applet();
        waitFor(() -> home.isEnabled() && home.Ƭ().ʄ().Β() == libraries.length);
        return home;
    }

    static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200 && !condition.call(); i++) {
            Thread.sleep(100);
        }
        assertTrue(condition.call());
    }

    /** Chooses the members of a Display or Sort dialog's list. */
    static void choose(Dialog dialog, String... members) throws Exception {
        sunw.admin.avm.base.ic list = find(dialog, sunw.admin.avm.base.ic.class, null);
        EventQueue.invokeAndWait(() -> { list.clearMembers(); list.setMembers(members); });
        click(dialog, "OK");
    }

    static <T> T find(Component c, Class<T> type, String label) {
        if (type.isInstance(c) && (label == null || label.equals(c instanceof Button ? ((Button) c).getLabel()
                : c instanceof Checkbox ? ((Checkbox) c).getLabel() : c instanceof Dialog ? ((Dialog) c).getTitle() : label))) {
            return type.cast(c);
        }
        if (c instanceof Container) {
            for (Component k : ((Container) c).getComponents()) {
                T found = find(k, type, label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The showing dialog of that title, once it is up. */
    static Dialog dialog(String title) throws Exception {
        Dialog[] found = new Dialog[1];
        waitFor(() -> {
            for (Window w : Window.getWindows()) {
                if (w.isShowing() && w instanceof Dialog && ((Dialog) w).getTitle().equals(title)) {
                    found[0] = (Dialog) w;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Posts the AWT 1.0 action event a click or a choice makes. */
    static void act(Component c, Object arg) throws Exception {
        assertNotNull(c);
        EventQueue.invokeLater(() -> {
            if (c instanceof Choice) {
                ((Choice) c).select((String) arg);
            }
            if (c instanceof Checkbox) {
                ((Checkbox) c).setState(true);
            }
            c.postEvent(new Event(c, Event.ACTION_EVENT, arg));
        });
        EventQueue.invokeAndWait(() -> { });
    }

    /** The texts of a window's labels. */
    static String text(Component c) {
        String text = c instanceof Label ? ((Label) c).getText() + "|" : "";
        for (Component k : c instanceof Container ? ((Container) c).getComponents() : new Component[0]) {
            text += text(k);
        }
        return text;
    }

    static void type(Container window, String text) throws Exception {
        EventQueue.invokeAndWait(() -> find(window, TextField.class, null).setText(text));
    }

    static void click(Container window, String button) throws Exception {
        act(find(window, Button.class, button), button);
    }

    UserPref preferences() throws Exception {
        return (UserPref) ((ob) session.server.client("check").ŋ("user.UserService", "retrieve", "admin", null)).ĸ();
    }

    @Test
    void homePageShowsTheServersListsRefreshesSavesItsPropertiesAndOpensTheContactList() throws Exception {
        LibMonitorHome home = home("lib1");
        EventContentManager events = find(home, EventContentManager.class, null);
        waitFor(() -> events.ʄ().Β() > 0);
        LibMonitorHomeMenu menu = find(home, LibMonitorHomeMenu.class, null);
        LibraryTableData shown = home.Ƭ().Џ();
        act(menu, "Refresh");
        waitFor(() -> home.Ƭ().Џ() != shown);

        act(menu, "Properties...");
        Dialog properties = dialog("LibMON Home Page Properties");
        act(find(properties, Checkbox.class, "Table View"), "Table View");
        click(properties, "OK");
        waitFor(() -> preferences().getLibPref().getMode() == 0);

        act(menu, "Contact List...");
        waitFor(() -> host.applet() instanceof ContactListApplet);
    }

    @Test
    void createMenuCreatesALibraryFromItsDeviceNameAndAContact() throws Exception {
        LibMonitorHome home = home();
        CreateMenu create = find(home, CreateMenu.class, null);
        act(create, "Library...");
        Dialog device = dialog("Library Device Name");
        type(device, session.server.changer.toString());
        click(device, "OK");
        Dialog book = dialog("Create Library Property Book");
        LibDeviceNameSection names = find(book, LibDeviceNameSection.class, null);
        java.util.List<TextField> fields = new java.util.ArrayList<>();
        for (Component field : names.getComponents()) {
            if (field instanceof TextField) {
                fields.add((TextField) field);
            }
        }
        EventQueue.invokeAndWait(() -> {
            for (int drive = 0; drive < names.Ҷ(); drive++) {
                fields.get(drive + 1).setText(session.server.dir.resolve("drive" + drive).toString());
            }
        });
        click(book, "OK");
        waitFor(() -> home.Ƭ().ʄ().Β() == 1);
        assertEquals(2, ((atl.server.service.library.LibraryInfo) home.Ƭ().Џ().getLibraries().elementAt(0)).getDataTransportCount());

        act(create, "Contact...");
        Dialog contact = dialog("Create Contact Property Book");
        type(contact, "Ann Smith");
        click(contact, "OK");
        waitFor(() -> home.getContactList() != null && home.getContactList().getContacts().size() == 1);
    }

    @Test
    void createLibraryRefusesADeviceNoLibraryAnswersOn() throws Exception {
        LibMonitorHome home = home();
        act(find(home, CreateMenu.class, null), "Library...");
        Dialog device = dialog("Library Device Name");
        String nothing = session.server.dir.resolve("nothing").toString();
        type(device, nothing);
        click(device, "OK");
        assertEquals("(x)|Device Name File: '" + nothing + "' does not exist|", text(dialog("LIBRARY CREATE ERROR")));
        assertEquals(0, home.Ƭ().ʄ().Β());
    }

    /** Chooses a command of the title bar's Selected menu for the content shown selected. */
    static void selected(LibMonitorHome home, sunw.admin.avm.base.gb content, String command) throws Exception {
        EventQueue.invokeAndWait(() -> home.ƨ().Ѽ(content));
        act(home.Ʈ().getRightComponent(), command);
    }

    /** The contacts the server keeps. */
    java.util.Vector contacts() throws Exception {
        ServerProcess.Pushes pushes = new ServerProcess.Pushes();
        session.server.client("check").Ŋ("contact.ContactService", "startMonitor", "null", null, pushes);
        Object list = pushes.next(10).ĸ();
        return list == null ? new java.util.Vector() : (java.util.Vector) list;
    }

    @Test
    void deletesEventsAndALibraryAfterAskingAndShowsAnEventsProperties() throws Exception {
        LibMonitorHome home = home("lib1");
        EventContentManager events = find(home, EventContentManager.class, null);
        waitFor(() -> events.ʄ().Β() == 1);
        EventQueue.invokeAndWait(() -> events.ʄ().Ή(0));
        selected(home, events, "Delete");
        click(dialog("Question Dialog"), "Yes");
        waitFor(() -> events.ʄ().Β() == 0);

        selected(home, home.Ƭ(), "Delete");
        click(dialog("Question Dialog"), "Yes");
        waitFor(() -> home.Ƭ().ʄ().Β() == 0 && events.ʄ().Β() == 1);

        EventQueue.invokeAndWait(() -> events.ʄ().Ή(0));
        selected(home, events, "Properties...");
        waitFor(() -> host.applet() instanceof EventPropertyBookApplet);
        assertTrue(text(host.applet()).contains("Library Deleted"), text(host.applet()));
    }

    @Test
    void contactListEditsAContactOnItsPropertyBookAndDeletesIt() throws Exception {
        session = new ClientSession(dir);
        Contact bob = new Contact();
        bob.setName("Bob");
        atl.server.service.contact.ContactRequest create = new atl.server.service.contact.ContactRequest();
        create.setRequestType("create");
        create.setContact(bob);
        assertTrue(((ob) session.server.client("setup").ŋ("contact.ContactService", "create", "null", create)).isOk());
        host = session.open("admin/LibMON.shtml");
        waitFor(() -> ((LibMonitorHome) host.applet()).getContactList() != null);
        ((LibMonitorHome) host.applet()).ƴ();
        waitFor(() -> host.applet() instanceof ContactListApplet && find(host.applet(), ContactContentManager.class, null).ʄ().Β() == 1);

        EventQueue.invokeAndWait(() -> find(host.applet(), ContactContentManager.class, null).ʄ().Ή(0));
        act(find(host.applet(), sunw.admin.avm.base.wk.class, null).getRightComponent(), "Properties...");
        waitFor(() -> host.applet() instanceof ContactPropertyBookApplet);
        EventQueue.invokeAndWait(() -> find(host.applet(), ContactInformationSection.class, null).setPhone("555-0100"));
        click(host.applet(), "Apply");
        waitFor(() -> "555-0100".equals(((Contact) contacts().elementAt(0)).getPhoneNumber()));
        host.showDocument(session.web.resolve("admin/ContactList.html").toUri().toURL(), "_self"); // the browser's Back

        waitFor(() -> host.applet() instanceof ContactListApplet && find(host.applet(), ContactContentManager.class, null).ʄ().Β() == 1);
        EventQueue.invokeAndWait(() -> find(host.applet(), ContactContentManager.class, null).ʄ().Ή(0));
        act(find(host.applet(), sunw.admin.avm.base.wk.class, null).getRightComponent(), "Delete");
        click(dialog("Question Dialog"), "Yes");
        waitFor(() -> contacts().isEmpty());
    }

    @Test
    void displayAndSortDialogsChangeTheLibraryListAndSaveThePreferences() throws Exception {
        LibMonitorHome home = home("lib1");
        selected(home, home.Ƭ(), "View...");
        Dialog display = dialog("Display Attributes");
        choose(display, "Location", "Library Name");
        waitFor(() -> preferences().getLibPref().getViewCount() == 2);
        assertEquals(1, preferences().getLibPref().firstViewField());

        int sort = preferences().getLibPref().getSort();
        selected(home, home.Ƭ(), "Sort...");
        Dialog order = dialog("Sort");
        choose(order, "Location");
        waitFor(() -> preferences().getLibPref().getSort() != sort);
    }

    @Test
    void aLibrarySortByContactNameIsRestoredOnTheNextVisit() throws Exception {
        LibMonitorHome home = home("lib1");
        selected(home, home.Ƭ(), "Sort...");
        choose(dialog("Sort"), "Location", "Contact Name");
        waitFor(() -> preferences().getLibPref().getGrouping() == 2);
        host.close();
        host = session.open("admin/LibMON.shtml");
        LibMonitorHome again = (LibMonitorHome) host.applet();
        waitFor(() -> again.isEnabled() && again.Ƭ().ʄ().Β() == 1);
        assertEquals("[Location, Contact Name]", again.Ƭ().getSortPipe().গ(true).toString());
    }
}
