package sunw.admin.avm.base;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Dimension;
import java.awt.Event;
import java.awt.Frame;
import java.util.Vector;

import org.junit.jupiter.api.Test;

class BaseToolkitTest {

    private static Vector row(String name, int size) {
        Vector v = new Vector();
        v.addElement(name);
        v.addElement(Integer.valueOf(size));
        return v;
    }

    @Test
    void tableShowsRowsInTheOrderOfItsSortPipe() {
        we table = new we(3);
        table.έ(2);
        table.Κ(0, "Name");
        table.Κ(1, "Size");
        qj sortPipe = new qj(new jj(new Vector[] { row("b", 2), row("c", 30), row("a", 7) }),
                             new String[] { "Name", "Size" });
        sortPipe.addObserver((o, model) -> table._̼(((jj) model).__()));

        sortPipe.इ("Size", ni._੍);

        assertEquals(3, table.Β());
        assertEquals("c", table.Ά(0, 0));
        assertEquals("a", table.Ά(1, 0));
        assertEquals("b", table.Ά(2, 0));

        sortPipe.इ("Name", ni._ੌ);

        assertEquals("a", table.Ά(0, 0));
        assertEquals("c", table.Ά(2, 0));
    }

    static class Section extends og {
        public Dimension preferredSize() {
            return new Dimension(200, 300);
        }
    }

    @Test
    void propertyBookSwitchesPages() {
        Frame frame = new Frame("book");
        bf book = new bf();
        og first = new Section(), second = new Section();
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
        s dialog = new s(frame, "Question", false);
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
