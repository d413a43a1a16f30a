package atl.client.gui;

import atl.client.request.ResponseHandler;
import atl.client.request.UpdateUserRequest;
import atl.client.request.RequestManager;
import atl.comm.i;
import atl.comm.pf;
import atl.server.service.user.lh;
import atl.util.cb;
import atl.util.ke;
import atl.util.qk;

import java.awt.Event;

import sunw.admin.avm.base.di;
import sunw.admin.avm.base.BannerApplet;
import sunw.admin.avm.help.Help;

public class MonitorApplet extends BannerApplet
                                     implements  ResponseHandler
{
    /**
     * The constructor uses this value. init overwrites it with a URL built from the code base.
     */
    protected static String homeUrl = "XXXXXX.shtml";
    /**
     * These fields are static, so every instance shares them. init and start read them, but
     * nothing in this class assigns them.
     */
    protected static String ฒ;
    protected static String ณ;
    protected static String ด;
    protected static String ต;
    protected static String ถ;

    /**
     * The request manager exists from construction. ธ stays null until start runs.
     */
    protected RequestManager ท = new RequestManager();
    protected pf ธ;


    public MonitorApplet()
    {
        super(homeUrl, "./images/Banner.gif");
        // init calls Ɲ again with ต, replacing this value.
        Ɲ("012345678901234567890123456789");
    }

    /**
     * Determines and sets the home URL, start a help session, and
     * instantiates the singleton objects.
     */
    public void init()

    {
        qk.৳("In MonitorApplet.init");

        Ɲ(ต);

        // Build the home URL from the code base, the base path and
        // the vendor name.

        homeUrl = null;

        // getCodeBase() returns a URL, which is joined by its string form, and no slash is
        // inserted after it. For example, with base path "b" and cb.Ļ() returning "v", the result
        // is code base + "b/v.shtml".
        homeUrl =
                            getCodeBase()
                            + ถ + "/"
                            + cb.Ļ()
                            + ".shtml";

        qk.৳ ("The home URL is : " + homeUrl);

        ƛ(homeUrl);

        // Set up a help session for this applet.
        Help.ɭ("./help/help.html");
        Help.ɯ(cb.Ļ() + " Help");

        // These dialogs are set up here and torn down in destroy.
        DisplayInformationDialog.ĵ();
        DisplayQuestionDialog.ڴ();
    }

    public void start()
    {
        qk.৳("In MonitorApplet.start");

        // Each start creates a new connection, so every start/stop cycle uses its own connection.
        ธ = new pf(ต, ฒ, ณ, ด);
    }

    public void destroy()
    {
        qk.৳("In MonitorApplet.destroy");

        DisplayInformationDialog.Ķ();
        DisplayQuestionDialog.ڵ();

        super.destroy();
    }

    /**
     * Returns the connection object to the caller.
     *
     * @return the connection object, connection.
     */
    public pf ਨ()
    {
        return ธ;
    }


    /**
     * Returns the request manager to the caller.
     *
     * @return the request manager, requestManager.
     */
    public RequestManager ਫ()
    {
        return ท;
    }


    /**
     * Implements the update portion of the dk
     * interface.
     */
    public void notifyRequestor (Object source, Object result)
    {
        qk.৳("In MonitorApplet.notifyRequestor");

        // Every result is cast to i; any other type throws ClassCastException. Subclasses call
        // this first and then return on -2 themselves, so the warning is shown once.
        i response =
                                             (i) result;

        // A -2 status means the request could not be served;
        // warn the user.

        if (response.ø() == -2)
        {

            DisplayInformationDialog.Ĵ(
                            this, ke._̞
                                      (3, 0),
                            "Warning", di.___55);

            return;
        }

    }

    /**
     * Sends a request to update the user preferences.
     *
     * @param prefs the user preferences to store.
     */
    public void ਪ (lh prefs)

    {
        qk.৳("In MonitorApplet.updateUserPreferences");

        try
        {
            // The preferences are sent over the connection made in start, with this applet as the
            // requestor.
            ท.ଽ
                        (new UpdateUserRequest (this, ธ, prefs ));
        }
        catch (Exception e)
        {
            qk.৲("Could not invoke the request to update the preferences for user "
                                       + ฒ + " " + e);
                         DisplayInformationDialog.Ĵ(
                              this, ke._̞
                                        (3, 0),
                              "Warning", di.___55);
        }
    }

    /**
     * Returns the base path to the caller.
     *
     * @return the base, basePath.
     */

    public String ਧ()
    {
        return ถ;
    }


/**
 * This only logs the press and leaves handling to the superclass.
 */
public boolean mouseDown (Event e, int x, int y)
{

      qk.৳ ("MonitorApplet.mouseDown: "
                   + "Pressed a button: " + e.toString ());
      return super.mouseDown (e, x, y);
}

public boolean handleEvent (Event e)
{
    // Only mouse-down events are logged. Every event is still passed to the superclass.
    if (e.id == Event.MOUSE_DOWN)
    {

      qk.৳ ("MonitorApplet.handleEvent: "
                   + "Pressed a button: " + e.toString ());
    }
        return super.handleEvent (e);
}
}
