package sunw.admin.avm.base;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Event;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

class TerminalTest {

    /** Pixels of the display that are near black (a written line) or near blue (a prompt). */
    private static int count(Robot robot, Component display, boolean blue) {
        BufferedImage shot = robot.createScreenCapture(
            new Rectangle(display.getLocationOnScreen(), display.getSize()));
        int n = 0;
        for (int x = 0; x < shot.getWidth(); x++)
            for (int y = 0; y < shot.getHeight(); y++) {
                int rgb = shot.getRGB(x, y), r = (rgb >> 16) & 255, g = (rgb >> 8) & 255, b = rgb & 255;
                if (r < 90 && g < 90 && (blue ? b > 150 : b < 90))
                    n++;
            }
        return n;
    }

    private static int waitForPixels(Robot robot, Component display, boolean blue) throws Exception {
        int n = 0;
        for (int i = 0; i < 100 && n == 0; i++) {
            robot.waitForIdle();
            n = count(robot, display, blue);
            if (n == 0)
                Thread.sleep(50);
        }
        return n;
    }

    @Test
    void terminalShowsLinesAndReadsTheLineTyped() throws Exception {
        Frame frame = new Frame("terminal");
        hc terminal = new hc("vt", 5, 30);
        frame.add("Center", terminal);
        frame.pack();
        frame.show();
        Component display = terminal.getComponent(0);
        Robot robot = new Robot();
        try {
            robot.waitForIdle();
            EventQueue.invokeAndWait(() -> display.paint(display.getGraphics()));
            assertEquals(0, count(robot, display, false));

            terminal.writeln("Library sl8500 ready");
            assertTrue(waitForPixels(robot, display, false) > 0, "written line shown");

            String[] read = new String[1];
            Thread reader = new Thread(() -> {
                try {
                    read[0] = terminal.readLine("Library name: ");
                } catch (java.io.EOFException e) {
                }
            });
            reader.start();
            for (int i = 0; i < 500 && reader.getState() != Thread.State.WAITING; i++)
                Thread.sleep(10);
            for (char c : "sl85\b500\n".toCharArray())
                EventQueue.invokeAndWait(() -> display.postEvent(
                    new Event(display, 0L, Event.KEY_PRESS, 0, 0, c, 0)));
            reader.join(5000);

            assertEquals("sl8500", read[0]);
            assertTrue(waitForPixels(robot, display, true) > 0, "prompt line shown");
        } finally {
            frame.dispose();
        }
    }
}
