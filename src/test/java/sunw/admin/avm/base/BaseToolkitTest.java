package sunw.admin.avm.base;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Dimension;
import java.awt.Event;
import java.awt.Frame;

import org.junit.jupiter.api.Test;

class BaseToolkitTest {

    static class Section extends PropertySection {
        public Dimension preferredSize() {
            return new Dimension(200, 300);
        }
    }

    @Test
    void propertyBookSwitchesPages() {
        Frame frame = new Frame("book");
        PropertyBook book = new PropertyBook();
        PropertySection first = new Section(), second = new Section();
        book.ϥ("First", first);
        book.ϥ("Second", second);
        frame.add("Center", book);
        frame.resize(400, 300);
        frame.show();
        try {
            book.Ё(1);
            assertEquals(second, book.getSection(1));
            assertEquals(-second.getParent().getComponent(2).location().y,
                         second.getParent().location().y);
            assertTrue(second.getParent().location().y < 0);

            book.Ё(0);
            assertEquals(0, second.getParent().location().y);
        } finally {
            frame.dispose();
        }
    }

    @Test
    void buttonDialogReportsTheButtonPressed() {
        Object[] pressed = new Object[1];
        Frame frame = new Frame("owner") {
            public boolean action(Event evt, Object arg) {
                pressed[0] = evt.target;
                return true;
            }
        };
        ButtonDialog dialog = new ButtonDialog(frame, "Question", false);
        try {
            dialog.Ĝ.postEvent(new Event(dialog.Ĝ, Event.ACTION_EVENT, "Cancel"));
            assertEquals(dialog.Ĝ, pressed[0]);

            dialog.ę.postEvent(new Event(dialog.ę, Event.ACTION_EVENT, "OK"));
            assertEquals(dialog.ę, pressed[0]);
        } finally {
            dialog.dispose();
            frame.dispose();
        }
    }
}
