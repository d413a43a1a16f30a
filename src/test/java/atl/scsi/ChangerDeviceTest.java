package atl.scsi;

import static org.junit.jupiter.api.Assertions.*;

import atl.StubInstall;
import atl.event.Event;
import atl.event.EventSender;
import atl.util.CommandRunner;
import atl.util.Records;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ChangerDeviceTest {
    @TempDir Path dir;
    Path device;
    MediumChangerPage changer;
    Event fired;

    @BeforeEach
    void changerOnTheSimulatedLibrary() throws Exception {
        StubInstall.use();
        device = StubInstall.devices(dir);
        changer = new MediumChangerPage();
        changer.ƿ(StubInstall.ROOT.resolve("install").toString());
        changer.Ȇ(device.toString());
        changer.ǡ(new EventSender(null) {
            public void send(Event event) {
                fired = event;
            }
        });
    }

    @Test
    void runsItsCommandsAndReportsElementsAndInquiry() {
        assertTrue(changer.Ǥ(), changer.Ȃ());
        assertEquals("ATL_ACL_2640", changer.Ȑ("DEVICE_DEF_SCSI"));
        changer.ǭ();
        Records state = changer.Ǽ();
        for (int slot : new int[] {0, 1, 2, 3, 4, 6}) {
            assertEquals(2, state._̵(slot), "slot " + slot + ": " + state._̹(slot));
        }
        assertEquals("ACL2640A001", ((db) state._̺(1)).ɝ("SERIAL_NUMBER"));
        ElementMap elements = (ElementMap) state._̺(3);
        assertEquals(2, elements.U().size());
        assertEquals(10, elements.X().size());
        assertEquals("LIB001", ((bc) elements.U().elementAt(0)).ɝ("VOL_TAG"));
        assertEquals(0, changer.ȏ());
        assertNull(fired);
    }

    @Test
    void aCheckConditionBecomesAnEventTitledFromTheSenseFile() throws Exception {
        assertTrue(changer.Ǥ());
        StubInstall.append(device, "check 0x02:0x04:0x01");
        changer.ǭ();
        assertEquals("Library Not Ready", fired.á());
        assertEquals(2, fired.getSeverity());
        assertEquals(1, changer.ȏ());

        fired = null;
        changer.ǭ();
        assertNull(fired, "the same sense keys give no second event");
    }

    @Test
    void anUnknownProductIsNotSupported() throws Exception {
        changer.Ȇ(dir.resolve("drive0").toString().replace("drive0", "nothing"));
        assertFalse(changer.Ǥ());
        assertTrue(changer.Ȃ().startsWith("Determine Command FAILED"), changer.Ȃ());
    }

    @Test
    void aToolWritingMuchToItsErrorStreamIsRunToItsEnd() throws Exception {
        Path tool = dir.resolve("SCSI_noisy");
        Files.write(tool, ("#!/bin/sh\n"
                + "i=0; while [ $i -lt 5000 ]; do echo \"warning $i: retrying\" >&2; i=$((i+1)); done\n"
                + "echo done\n").getBytes());
        assertTrue(tool.toFile().setExecutable(true));
        CommandRunner shell = new CommandRunner();
        StringBuffer output = new StringBuffer();
        assertTimeoutPreemptively(Duration.ofSeconds(20), () -> assertTrue(shell.ɦ(tool.toString(), output)));
        assertEquals(0, shell.ɮ());
        assertTrue(output.toString().startsWith("done\n"), output.substring(0, 40));
    }
}
