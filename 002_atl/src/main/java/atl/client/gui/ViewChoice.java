/*
 * Offers a drop-down whose first item is a label from the caller, followed by "Logical View" and
 * "Physical View". Picking a view builds a page path from applet.ਧ() and passes it to Util.ક, and
 * the choice then snaps back to the first item. For the physical view, the page is chosen from the
 * DEVICE_DEF_PHYSICAL attribute of the "Library" value held in Context.
 */
package atl.client.gui;

import atl.scsi.sc;
import atl.server.service.library.LibraryInfo;
import atl.util.q;
import atl.util.qk;

import java.awt.Choice;
import java.awt.Event;
import java.awt.Font;
import java.net.MalformedURLException;

import sunw.admin.avm.base.Util;
import sunw.admin.avm.base.Context;

/**
  * The box for selecting the view.  Part of the GUI for Java
  * based on the AVM.
  */
public final class ViewChoice
        extends Choice {
    private LibPropertyBookApplet applet;

    ViewChoice(LibPropertyBookApplet anApp, String str) {

        applet = anApp;
        setFont((Font)Context.ټ("labelFont"));
        // Item 0 is the caller's label; select(0) at the end of action returns to it after any
        // pick.
        addItem(str);
        addItem("Logical View");
        addItem("Physical View");

    }

    /**
      * Launch the applet to view either the logical or physical library.
      */

    public boolean action(Event event, Object arg) {

        Choice choice = (Choice)event.target;

        // Any other selection, including item 0 itself, only resets the choice.
        if (choice.getSelectedItem().equals("Logical View")) {

            try {

                Util.ક(applet.ਧ() + "/LogicalView.html", applet);

            } catch (MalformedURLException e) {
                qk.৲("Could not start the Logical View applet" +
                                   e);
            }

        } else if (choice.getSelectedItem().equals("Physical View")) {

            // Pick the page matching the physical library type.
            String documentLink = null;
            // Needs Context to hold a LibraryInfo under "Library" and ˀ(6) to return an sc;
            // otherwise the casts throw ClassCastException. A null DEVICE_DEF_PHYSICAL value would
            // throw NullPointerException in the comparisons below.
            q attributes =
                (sc)((LibraryInfo)Context.ټ("Library")).ƕ().ˀ(6);

            // Each recognised DEVICE_DEF_PHYSICAL value maps to its own PhysicalView page, using
            // exact, case-sensitive matching.
            if (attributes.Ğ("DEVICE_DEF_PHYSICAL").equals(
                         "ATL_452"))
                documentLink = new String("/PhysicalView452.html");
            else if (attributes.Ğ(
                             "DEVICE_DEF_PHYSICAL").equals("ATL_7100"))
                documentLink = new String("/PhysicalView7100.html");
            else if (attributes.Ğ(
                             "DEVICE_DEF_PHYSICAL").equals("ATL_228"))
                documentLink = new String("/PhysicalView228.html");
            else if (attributes.Ğ(
                             "DEVICE_DEF_PHYSICAL").equals("ATL_768"))
                documentLink = new String("/PhysicalView768.html");
            else if (attributes.Ğ("DEVICE_DEF_PHYSICAL").equals(
                             "ATL_2640_3_264"))
                documentLink = new String("/PhysicalView2640_3_264.html");
            else if (attributes.Ğ("DEVICE_DEF_PHYSICAL").equals(
                             "ATL_2640_6_176"))
                documentLink = new String("/PhysicalView2640_6_176.html");
            else if (attributes.Ğ("DEVICE_DEF_PHYSICAL").equals(
                             "ATL_2640_9_88"))
                documentLink = new String("/PhysicalView2640_9_88.html");
            else if (attributes.Ğ("DEVICE_DEF_PHYSICAL").equals(
                             "ATL_P1000"))
                documentLink = new String(
                                 "/PhysicalViewP1000.html");
            else if (attributes.Ğ("DEVICE_DEF_PHYSICAL").equals(
                             "ATL_P1000_4_16"))
                documentLink = new String(
                                 "/PhysicalViewP1000_4_16.html");

            // An unrecognised value leaves documentLink null, so no page is passed to Util.ક and
            // only the message goes to qk.৲.
            if (documentLink != null) {

                try {
                    Util.ક(applet.ਧ() + documentLink, applet);
                } catch (MalformedURLException e) {
                    qk.৲("Could not start the Physical View applet" +
                               e);
                }

            } else
                qk.৲("Unsupported library type - cannot process the request");

        }

        choice.select(0);

        // Returning true marks the action as handled for every selection, including item 0.
        return true;
    }

}
