package atl.event;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class EventStoreTest {
    @TempDir Path dir;

    @Test
    void keepsAnEventAndGivesItBack() throws Exception {
        EventStore store = new EventStore();
        store.open(dir.toString());
        Event event = new Event();
        event.ã("Library Not Ready");
        event.Ú(2);
        store.add(event);

        Event found = store.get(event);
        assertEquals("Library Not Ready", found.á());
        assertEquals(2, found.getSeverity());
        assertEquals(1, store.getAll().size());
        store.delete(event);
    }
}
