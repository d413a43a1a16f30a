package atl.client.gui;

import atl.client.request.UpdateLibraryRequest;
import atl.comm.i;
import atl.server.service.library.LibraryRequest;
import atl.server.service.library.LibraryInfo;
import atl.util.ke;
import atl.util.qk;

import sunw.admin.avm.base.di;
import sunw.admin.avm.base.Context;

/** LibPropertyBookApplet.java
 *
 * Container for a Book object which will hold the properties of a
 * library
 *
 * Function: This class is essentially an applet class which is
 *           responsible for building the gui for library properties
 *
 */
public class LibPropertyBookApplet extends MonitorApplet
{
    protected LibraryInfo library;
    private LibPropertyBook bookView;


    /**
     * Builds and adds (to the view panel) the book view object that is used
     * to show configuration information about a library in different panes.
     */
    public void init()
    {
        qk.৳("In LibPropertyBookApplet.init");

        super.init();
        // The book view is built from this value on the next line, so the library must be in the
        // context under "Library" before init runs.
        library = (LibraryInfo) Context.ټ("Library");

        add("Center", bookView = new LibPropertyBook (library, this,false));
    }

    /**
     * Called when this applet is stopped.  Cleans up the outstanding requests
     * and the connection that this applet held to the server.
     */
    public void stop ()
    {
        qk.৳("In LibPropertyBookApplet.stop");

        try
        {
            // Outstanding requests are dropped before the connection is closed. A failure here is
            // only logged, so the connection is still closed and super.stop() still runs.
            ท.ହ();
        }
        catch (Exception e)
        {
            qk.৲("Failed to cleanup outstanding requests" + e);
        }

        // ธ is assigned in MonitorApplet.start, so this assumes start ran before stop.
        ธ.Ч();

        super.stop ();
    }

    /**
     * Sends a request to update the library with the given information.
     */
     public void ۆ (LibraryRequest info)
     {
        qk.৳("In LibPropertyBookApplet.update ");

        try
        {
            qk.৳("The library key is: " + library.ƙ().Ğ("KEY"));

            // The library is identified to the server by its "KEY" attribute. This applet is
            // passed as the requestor.
            ท.ଽ
                        (new UpdateLibraryRequest (this, ธ, library.ƙ().Ğ("KEY"), info));
        }
        catch (Exception e)
        {
            qk.৲ ("Could not invoke the request to update the library" + e);
            DisplayInformationDialog.Ĵ(this, ke._̞(3,0),
                                    "Warning", di.___55);
        }
    }

    public void notifyRequestor (Object source, Object result)
    {
        qk.৳("In LibPropertyBookApplet.notifyRequestor");

        // The superclass runs first so that a -2 status gets its warning dialog before the early
        // return below.
        super.notifyRequestor (source, result);

        // Determine status and get any returned data.

        i response =
                                             (i) result;
        String requestType;

        requestType = response.ó();

        // A -2 status has already been reported by the superclass.
        if (response.ø() == -2)
        {
            return;
        }

        // A successful update needs no action. Only a failed update shows the message returned by
        // the server. Any other request type is only logged.
        if (requestType.equals ("update"))
        {
            if (! response.ç())
            {
                     qk.৳ ("update failed:" + response.æ());
                     qk.৳("About to do new information dialog");

                     DisplayInformationDialog.Ĵ(this, response.æ(),
                                            "LIBRARY UPDATE ERROR", di.___56);
            }
            else
            {
                qk.৳ ("Do nothing");
            }
        }
        else
        {
            qk.৳ ("Unexpected requestType: " + requestType);
        }
    }

}
