/*
 * Turns a vector of events into table rows for an event log view and keeps the rows and the vector
 * in step as events are added, deleted or looked up. Each row holds an icon chosen by severity,
 * the originator, a type name, a formatted time, the title, a severity name and the event id. The
 * id at index 6 links a table row back to its entry in events. The constructor builds the first
 * rows and wraps them in a RemovableVectorList. দ appends rows and events together, ব removes both
 * by id, and ধ maps a row in the sort pipe's order back to its event.
 */
package atl.client.gui;

import atl.event.EventConstants;
import atl.event.sb;
import atl.util.qk;

import java.util.Date;
import java.util.Vector;

import sunw.admin.avm.base.jj;
import sunw.admin.avm.base.Context;

/**
  * Contains the events in both a list and a table data structure.
  */
public class EventTableData
        implements EventConstants {
    /**
     * ভ returns this count. Each row holds seven elements, and the last of them is the id that the
     * lookups match on.
     */
    private static final int COLUMN_COUNT = 6;
    /**
     * After construction the rows array is not touched again; every later addition and removal of
     * a row goes through this object.
     */
    private RemovableVectorList table;
    /**
     * This is the vector passed to the constructor, held by reference, so দ and ব also change the
     * caller's vector.
     */
    private Vector events;
    private Vector[] rows;
    private LibMonitorHome home;

    public EventTableData(Vector events, LibMonitorHome home) {
        /* Vector index lines up with the row data. */
        this.events = events;
        this.home = home;

        // Row i is built from element i, so rows and events line up by index at first. Sorting or
        // deleting can change that order, so the lookups match on the id at index 6 instead of the
        // position.
        rows = new Vector[events.size()];

        for (int i = 0; i < events.size(); i++) {
            rows[i] = new Vector();

            sb event = (sb)events.elementAt(i);
            // A severity of 0, 1 or 2 picks the informational, warning or failure icon, and any
            // other value falls back to the informational icon. The same value later picks the
            // severity name at index 5.
            int severity;

            // Is the event an informational? [0]
            if ((severity = event.getSeverity()) == 0)
                rows[i].addElement(home.ǚ);
            // Is the event a warning? [1]
            else if (severity == 1)
                rows[i].addElement(home.eventWarningIcon);
            // Is the event a failure? [2]
            else if (severity == 2)
                rows[i].addElement(home.eventFailureIcon);
            // Make sure informational is the default. [0]
            else
                rows[i].addElement(home.ǚ);

            // What is the user name?  [1]
            rows[i].addElement(event.getOriginator());

            // A type of 0, 1 or 2 becomes "Device", "Operation" or "System". Any other type adds
            // an empty string, so the row still holds its full set of elements and the id stays at
            // index 6.
            int eventType;

            // Is it a device, operation, or system event? [2]
            if ((eventType = event.getType()) ==
                    0)
                rows[i].addElement("Device");
            else if (eventType == 1)
                rows[i].addElement("Operation");
            else if (eventType == 2)
                rows[i].addElement("System");
            else {

                qk.৳("Invalid event type returned");

                rows[i].addElement("");

            }

            // What is the time?  [3]
            long timeStamp;

            // A time stamp of -1 gives an empty time cell. Any other value is formatted as
            // MM/dd/yy HH:mm:ss from Date's local-time fields. For example, a date of 5 March 2001
            // at 9:07:03 gives "03/05/01 09:07:03".
            if ((timeStamp = event.Ƈ()) != -1) {

                Date date = new Date(timeStamp);
                int datePiece;
                String monthEntry, dayEntry, yearEntry, hourEntry,
                        minuteEntry, secondEntry, timeString;

                // First get the month
                datePiece = date.getMonth() + 1;
                // getMonth counts from 0, hence the +1 above. Every part below pads single digits
                // with a leading zero, so March becomes "03".
                monthEntry = "";
                if (datePiece < 10)
                    monthEntry += "0" + datePiece;
                else
                    monthEntry += datePiece;

                monthEntry = new String(monthEntry);

                // Get the day
                datePiece = date.getDate();
                dayEntry = "";
                if (datePiece < 10)
                    dayEntry += "0" + datePiece;
                else
                    dayEntry += datePiece;

                dayEntry = new String(dayEntry);

                // Now get the year
                datePiece = date.getYear() % 100;
                // getYear counts from 1900, so % 100 keeps two digits: 1999 gives 99, and 2001
                // gives 101 % 100 = 1, padded to "01".
                yearEntry = "";
                if (datePiece < 10)
                    yearEntry += "0" + datePiece;
                else
                    yearEntry += datePiece;

                yearEntry = new String(yearEntry);

                // Get the hour
                datePiece = date.getHours();
                hourEntry = "";
                if (datePiece < 10)
                    hourEntry += "0" + datePiece;
                else
                    hourEntry += datePiece;
                hourEntry = new String(hourEntry);

                // Get the minute
                datePiece = date.getMinutes();
                minuteEntry = "";
                if (datePiece < 10)
                    minuteEntry += "0" + datePiece;
                else
                    minuteEntry += datePiece;
                minuteEntry = new String(minuteEntry);

                // Get the second
                datePiece = date.getSeconds();
                secondEntry = "";
                if (datePiece < 10)
                    secondEntry += "0" + datePiece;
                else
                    secondEntry += datePiece;
                secondEntry = new String(secondEntry);

                timeString = new String(monthEntry + "/" +
                                               dayEntry + "/" + yearEntry + " " + hourEntry + ":" +
                                               minuteEntry + ":" + secondEntry);

                rows[i].addElement(timeString);

            } else {

                qk.৳("Invalid time stamp returned");

                rows[i].addElement("");

            }

            // Is there text associated with the event? [4]
            rows[i].addElement(event.getTitle());

            // What is the severity?  Used for sorting. [5]
            if (severity == 0)
                rows[i].addElement("Informational");
            else if (severity == 1)
                rows[i].addElement("Warning");
            else if (severity == 2)
                rows[i].addElement("Failure");
            else {

                qk.৳(
                  "No severity level returned - default to Informational");

                // Here an unknown severity is named "Informational", which matches the icon
                // fallback. দ adds an empty string for the same case.
                rows[i].addElement("Informational");

            }

            // What is the event id? [6]
            rows[i].addElement(event.Ɖ());

        }

        table = new RemovableVectorList(rows);

    }

    /**
     * Returns the live table object, so the caller sees rows that দ and ব add or remove later.
     */
    public jj প() {
        return table;
    }

    /**
     * Returns the shared events vector itself, which দ and ব change in place.
     */
    public Vector ন() {
        return events;
    }

    /**
     * Builds each new row in the same column order as the constructor, so the id still lands at
     * index 6, then appends both the row and the event in the same pass.
     */
    public void দ(Vector newEvents) {
        qk.৳("In EventTableData.addEventsToList");

        for (int i = 0; i < newEvents.size(); i++) {

            Vector row = new Vector();
            sb event = (sb)newEvents.elementAt(i);
            int severity;

            // Is the event an informational? [0]
            if ((severity = event.getSeverity()) == 0)
                row.addElement(home.ǚ);
            // Is the event a warning? [1]
            else if (severity == 1)
                row.addElement(home.eventWarningIcon);
            // Is the event a failure? [2]
            else if (severity == 2)
                row.addElement(home.eventFailureIcon);
            // Make sure informational is the default. [0]
            else
                row.addElement(home.ǚ);

            // What is the user name?  [1]
            row.addElement(event.getOriginator());

            // Get the event type [2]
            int eventType;

            // Is it a device, operation, or system event?
            if ((eventType = event.getType()) ==
                    0)
                row.addElement("Device");
            else if (eventType == 1)
                row.addElement("Operation");
            else if (eventType == 2)
                row.addElement("System");
            else {

                qk.৳("Invalid event type returned");

                row.addElement("");

            }

            // Get the time [3]
            long timeStamp;

            if ((timeStamp = event.Ƈ()) != -1) {

                Date date = new Date(timeStamp);
                int datePiece;
                String monthEntry, dayEntry, yearEntry, hourEntry,
                        minuteEntry, secondEntry;

                // First get the month
                datePiece = date.getMonth() + 1;
                monthEntry = "";
                if (datePiece < 10)
                    monthEntry += "0" + datePiece;
                else
                    monthEntry += datePiece;
                monthEntry = new String(monthEntry);

                // Get the day
                datePiece = date.getDate();
                dayEntry = "";
                if (datePiece < 10)
                    dayEntry += "0" + datePiece;
                else
                    dayEntry += datePiece;
                dayEntry = new String(dayEntry);

                // Now get the year
                datePiece = date.getYear() % 100;
                yearEntry = "";
                if (datePiece < 10)
                    yearEntry += "0" + datePiece;
                else
                    yearEntry += datePiece;
                yearEntry = new String(yearEntry);

                // Get the hour
                datePiece = date.getHours();
                hourEntry = "";
                if (datePiece < 10)
                    hourEntry += "0" + datePiece;
                else
                    hourEntry += datePiece;
                hourEntry = new String(hourEntry);

                // Get the minute
                datePiece = date.getMinutes();
                minuteEntry = "";
                if (datePiece < 10)
                    minuteEntry += "0" + datePiece;
                else
                    minuteEntry += datePiece;
                minuteEntry = new String(minuteEntry);

                // Get the second
                datePiece = date.getSeconds();
                secondEntry = "";
                if (datePiece < 10)
                    secondEntry += "0" + datePiece;
                else
                    secondEntry += datePiece;
                secondEntry = new String(secondEntry);

                row.addElement(new String(monthEntry + "/" +
                                               dayEntry + "/" + yearEntry + " " + hourEntry + ":" +
                                               minuteEntry + ":" + secondEntry));

            } else {

                qk.৳("Invalid time stamp returned");

                row.addElement("");

            }

            // [4]
            row.addElement(event.getTitle());

            // What is the severity?  Used for sorting. [5]
            if (severity == 0)
                row.addElement("Informational");
            else if (severity == 1)
                row.addElement("Warning");
            else if (severity == 2)
                row.addElement("Failure");
            else {

                qk.৳("Invalid severity level returned");

                row.addElement("");

            }

            // What is the event id? [6]
            row.addElement(event.Ɖ());

            // The row and its event are appended together, so a later id lookup in events can find
            // the event behind any new row.
            table.addRow(row);
            events.addElement(event);

        }

    }

    /**
     * For each deleted event, removes the first table row whose id matches and then the first
     * matching entry in events. An id with no matching row is still searched for in events.
     */
    public void ব(Vector deletedEvents, EventContentManager logPage) {
        qk.৳("In EventTableData.deleteEventsFromList");

        // we will need the events array later
        Vector[] tableData = table.__();

        Context.ټ("SelectedEvents");

        // go through the selected events and delete
        for (int i = 0; i < deletedEvents.size(); i++) {
            sb event = (sb)deletedEvents.elementAt(i);
            String eventID = event.Ɖ();

            for (int k = 0; k < tableData.length; k++) {
                // Index 6 holds the event id. Matching on the id string finds the row even after
                // earlier removals have shifted the row positions.
                if (eventID.equals(
                                (String)tableData[k].elementAt(6))) {
                    table.ڔ(k);
                    // The array is fetched again after each removal, so the search for the next
                    // deleted id sees the table as it now stands.
                    tableData = table.__();

                    // Deletes the item properties since the items
                    // have changed...
                    home.Ʈ()
                        .ਛ(logPage);

                    // Only the first row carrying this id is removed.
                    break;
                }
            }

            // also remove from the event vector
            for (int j = 0; j < events.size(); j++) {
                sb testEvent =
                    (sb)events.elementAt(j);

                // A null entry ends the search for this id, so entries after it are not checked.
                if (testEvent == null) {

                    qk.৳(
                      "The comparison event came up null????");

                    break;
                }

                if (eventID.equals(testEvent.Ɖ())) {
                    // removeElementAt shifts the later elements down one place; the break right
                    // after it ends the search at the first match.
                    events.removeElementAt(j);

                    break;
                }
            }

        }

        // leave log page visible with attributes fresh...
        logPage.restoreSelections();

    }

    /**
     * A null events vector counts as empty, so this returns true instead of throwing.
     */
    public boolean ফ() {
        qk.৳("In EventTableData.isEmpty");

        if (events == null)
            return true;
        else
            return events.isEmpty();

    }

    public int ভ() {
        return COLUMN_COUNT;
    }

    /**
      * Return the selected event when sorted.
      * @param row the desired row in a sorted table.
      */

    public sb ধ(int row, EventContentManager logPage) {
        // The row index refers to the sort pipe's current order, so it is turned into an id first
        // rather than used as an index into events.
        qk.৳("In EventTableData.findEventInSortedList");

        sb theEvent = null;
        // row must be a valid index into the sort pipe's row array.
        jj sortTemp =
                       (jj)logPage.getSortPipe().ଏ();
        // we will need the events array later
        Vector[] myVector = sortTemp.__();
        String eventID =
            (String)myVector[row].elementAt(6);

        for (int j = 0; j < events.size(); j++) {
            sb testEvent =
                (sb)events.elementAt(j);

            // Returns null when no entry has this id. Every entry examined must be non-null,
            // because its id is read without a check.
            if (testEvent.Ɖ().equals(eventID)) {
                theEvent = testEvent;

                break;
            }
        }

        return theEvent;

    }

}
