package atl.server;

import static org.junit.jupiter.api.Assertions.*;

import atl.comm.ob;
import atl.comm.rb;
import atl.server.service.user.LibPref;
import atl.server.service.user.UserPref;
import atl.server.service.user.mb;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class UserServiceTest {
    @TempDir Path dir;

    @Test
    void retrievesDefaultPreferencesOnFirstUseAndKeepsAnUpdate() throws Exception {
        try (ServerProcess server = new ServerProcess(dir)) {
            rb client = server.client("alice");
            ob reply = (ob) client.ŋ("user.UserService", "retrieve", "alice", null);
            UserPref prefs = (UserPref) reply.ĸ();
            assertEquals("alice", prefs.getName());
            assertEquals(4, prefs.getLibPref().getViewCount());

            prefs.getLibPref().setSort(LibPref.VIEW_FIELD_2);
            mb update = new mb();
            update.setRequestType("update");
            update.setPreference(prefs);
            assertTrue(((ob) client.ŋ("user.UserService", "update", "alice", update)).isOk());

            UserPref again = (UserPref) ((ob) server.client("alice").ŋ("user.UserService", "retrieve", "alice", null)).ĸ();
            assertEquals(LibPref.VIEW_FIELD_2, again.getLibPref().getSort());
            UserPref other = (UserPref) ((ob) client.ŋ("user.UserService", "retrieve", "bob", null)).ĸ();
            assertEquals(LibPref.VIEW_FIELD_0, other.getLibPref().getSort());
        }
    }
}
