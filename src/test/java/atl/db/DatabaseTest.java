package atl.db;

import static org.junit.jupiter.api.Assertions.*;

import atl.event.Event;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DatabaseTest {
    @TempDir Path dir;

    @Test
    void createsReadsUpdatesAndDeletesAnEvent() throws Exception {
        Database db = new Database();
        db.ü(dir.toString());
        Event event = new Event();
        assertTrue(db.ā(event));
        event.ã("Door open");
        db.Ć(event);
        KeyRecord key = event.Ƥ();

        assertEquals("Door open", ((Event) db.Ā(key)).á());
        event.ã("Door closed");
        db.ą(event);
        assertEquals("Door closed", ((Event) db.Ā(key)).á());
        assertEquals(1, db.Ă(Event.class.getName()).size());

        db.ă(key);
        assertThrows(DatabaseException.class, () -> db.Ā(key));
    }

    @Test
    void refusesADirectoryThatDoesNotExist() {
        assertThrows(DatabaseException.class, () -> new Database().ü(dir.resolve("missing").toString()));
    }
}
