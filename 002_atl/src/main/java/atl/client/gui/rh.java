package atl.client.gui;

import atl.scsi.ScsiConstants;
import atl.scsi.sc;
import atl.scsi.xf;
import atl.server.service.library.LibraryInfo;
import atl.util.ke;
import atl.util.md;
import atl.util.qk;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.Observer;
import java.util.StringTokenizer;
import java.util.Vector;

import sunw.admin.avm.base.di;
import sunw.admin.avm.base.NamedValue;
import sunw.admin.avm.base.InsetPanel;

public abstract class rh extends InsetPanel implements ScsiConstants {

    Vector ঋ = new Vector();
    Vector ঌ = new Vector();
    Vector driveDoors = new Vector();
    Vector ঐ = new Vector();
    Vector ও = new Vector();
    Vector ঔ = new Vector();
    Point ক;
    Point খ;
    Point গ;
    Point ঘ;
    int numRobots;
    int numDrives;
    int numImportBins;
    int numBins;
    int numPassThrus;

    DisplayLibraryCommand imageMap;
    Vector oeList = new Vector();
    Vector wdList = new Vector();
    Vector rdList = new Vector();
    Vector nList = new Vector();
    Vector vgList = new Vector();
    Vector rcList = new Vector();

    PhysicalViewApplet থ;        // reference to the applet

    ChangeNotifier notifier;

    LibraryInfo library;

    static final int TYPE_0 = 0;
    static final int TYPE_1 = 1;
    static final int TYPE_2 = 2;
    static final int TYPE_3 = 3;
    static final int TYPE_4 = 4;
    static final int TYPE_5 = 5;
    static final int TYPE_6 = 6;
    
    int selectedIndex;
    int ল;

    boolean	libraryWarned = false;
    sc config;

    public rh(PhysicalViewApplet applet) {
        থ = applet;
        selectedIndex = -1;
        ল = TYPE_6;
        library = থ.ڙ();
        config = (sc)library.ƕ().ˀ(6);
        notifier = new ChangeNotifier();
        numRobots = Integer.parseInt(applet.getParameter("NumOfRobots"));
        numDrives = Integer.parseInt(applet.getParameter("NumOfDrives"));

        if(config.Ğ("MC_DEF_IMPORT_ONLY").equals("SUPPORTED"))
           numImportBins = Integer.parseInt(applet.getParameter("NumOfImportBins"));
        else
           numImportBins = Integer.parseInt(applet.getParameter("NumOfImportExportBins"));

        numBins = Integer.parseInt(applet.getParameter("NumOfBins"));
        numPassThrus = Integer.parseInt(applet.getParameter("NumOfPassThrus"));

        for(int i=0; i < numRobots; i++) {
            String s = applet.getParameter("Robot"+i);
            if(s != null) {
                StringTokenizer stoken = new StringTokenizer(s);
                Rectangle r = new Rectangle(Integer.parseInt(stoken.nextToken()) + insets().left, Integer.parseInt(stoken.nextToken()) + insets().top, Integer.parseInt(stoken.nextToken()), Integer.parseInt(stoken.nextToken()));
                ঋ.addElement(r);
            }
        }

        for(int i=0; i < numDrives; i++) {
            String s = applet.getParameter("Drive"+i);
            if(s != null) {
                StringTokenizer stoken = new StringTokenizer(s);
                Rectangle r = new Rectangle(Integer.parseInt(stoken.nextToken()) + insets().left, Integer.parseInt(stoken.nextToken()) + insets().top, Integer.parseInt(stoken.nextToken()), Integer.parseInt(stoken.nextToken()));
                ঌ.addElement(r);
            }

            s = applet.getParameter("DriveDoor"+i);
            if(s != null) {
                StringTokenizer stoken = new StringTokenizer(s);
                Rectangle r = new Rectangle(Integer.parseInt(stoken.nextToken()) + insets().left, Integer.parseInt(stoken.nextToken()) + insets().top, Integer.parseInt(stoken.nextToken()), Integer.parseInt(stoken.nextToken()));
                driveDoors.addElement(r);
            }
        }

        String temp;
        if(config.Ğ("MC_DEF_IMPORT_ONLY").equals("SUPPORTED"))
            temp = "ImportBin";
        else
            temp = "ImportExportBin";

        for(int i=0; i < numImportBins; i++) {
            String s = applet.getParameter(temp+i);
            if(s != null) {
                StringTokenizer stoken = new StringTokenizer(s);
                Rectangle r = new Rectangle(Integer.parseInt(stoken.nextToken()) + insets().left, Integer.parseInt(stoken.nextToken()) + insets().top, Integer.parseInt(stoken.nextToken()), Integer.parseInt(stoken.nextToken()));
                ঐ.addElement(r);
            }
        }

        String s = applet.getParameter("ImportExportArea");
        if(s != null) {
            StringTokenizer stoken = new StringTokenizer(s);
            ক = new Point(Integer.parseInt(stoken.nextToken()), Integer.parseInt(stoken.nextToken()));
        }

        s = applet.getParameter("RobotBinLocation");
        if(s != null) {
            StringTokenizer stoken = new StringTokenizer(s);
            ঘ =new Point(Integer.parseInt(stoken.nextToken()), Integer.parseInt(stoken.nextToken()));
        }

        s = applet.getParameter("ImportBinLocation");
        if(s != null) {
            StringTokenizer stoken = new StringTokenizer(s);
            গ = new Point(Integer.parseInt(stoken.nextToken()), Integer.parseInt(stoken.nextToken()));
        }

        s = applet.getParameter("PassThruBinLocation");
        if(s != null) {
            StringTokenizer stoken = new StringTokenizer(s);
            খ = new Point(Integer.parseInt(stoken.nextToken()), Integer.parseInt(stoken.nextToken()));
        }

        for(int i=0; i < numPassThrus; i++) {
            s = applet.getParameter("PassThru"+i);
            if(s != null) {
                StringTokenizer stoken = new StringTokenizer(s);
                Rectangle r = new Rectangle(Integer.parseInt(stoken.nextToken()) + insets().left, Integer.parseInt(stoken.nextToken()) + insets().top, Integer.parseInt(stoken.nextToken()), Integer.parseInt(stoken.nextToken()));
                ঔ.addElement(r);
            }
        }

        for(int i=0; i < numBins; i++) {
            s = applet.getParameter("Bin"+i);
            if(s != null) {
                StringTokenizer stoken = new StringTokenizer(s);
                Rectangle r = new Rectangle(Integer.parseInt(stoken.nextToken()) + insets().left, Integer.parseInt(stoken.nextToken()) + insets().top, Integer.parseInt(stoken.nextToken()), Integer.parseInt(stoken.nextToken()));
                ও.addElement(r);
            }
        }
        createLibraryImageMap();
    }

    public NamedValue և() {
        switch (ল) {
            case TYPE_0:
                if (selectedIndex < (oeList.size()))
                    return (NamedValue)oeList.elementAt(selectedIndex);
                break;
            case TYPE_1:
                if (selectedIndex < (wdList.size()))
                    return (NamedValue)wdList.elementAt(selectedIndex);
                break;
            case TYPE_2:
                if (selectedIndex < (rdList.size()))
                    return (NamedValue)rdList.elementAt(selectedIndex);
                break;
            case TYPE_3:
                if (selectedIndex < (vgList.size()))
                    return (NamedValue)vgList.elementAt(selectedIndex);
                break;
            case TYPE_4:
                if (selectedIndex < (nList.size()))
                    return (NamedValue)nList.elementAt(selectedIndex);
                break;
            case TYPE_5:
                if (selectedIndex < (rcList.size()))
                    return (NamedValue)rcList.elementAt(selectedIndex);
                break;
            case TYPE_6:
                return imageMap;
            default:
                return imageMap;
        }
        return null;       // selected index is out of range
    }

    public void օ(Observer o) {
        notifier.addObserver(o);
    }

    public void deleteObserver(Observer o) {
        notifier.deleteObserver(o);
    }

    public void notifyObservers() {
        notifier.notifyObservers();
    }

    public void _ֳ(Object arg) {
        notifier.notifyObservers(arg);
    }


    public void deleteObservers() {
        notifier.deleteObservers();
    }


    public void _ֱ() {
        notifier.setChanged();
    }

    public void clearChanged() {
        notifier.clearChanged();
    }

    public void _ְ() {
        qk.৳("In PhysicalView.updateLibraryImageMap");
        md statusData = থ.ڙ().ƕ();
        if (থ.ڙ().Ə() != 0 || statusData == null || statusData.ʻ(3) != 2) {
            if (থ.ڙ().Ə() != 0) {
            	
            	imageMap.ਥ(null);
            	
                int i;
                for (i = 0; i < oeList.size(); i++)
                    ((DisplayRobotCommand)oeList.elementAt(i))._̩(null);
                for (i = 0; i < wdList.size(); i++)
                    ((DisplayDriveCommand)wdList.elementAt(i))._̐(null);
                for (i = 0; i < rdList.size(); i++)
                    ((DisplayImportExportBinCommand)rdList.elementAt(i)).___24(null);
                for (i = 0; i < nList.size(); i++)
                    ((DisplayImportBinCommand)nList.elementAt(i)).Ĕ(null);
                for (i = 0; i < rcList.size(); i++)
                    ((DisplayPassthruCommand)rcList.elementAt(i)).ɗ(null);
                for (i = 0; i < vgList.size(); i++) 
                    ((DisplayStorageBinCommand)vgList.elementAt(i)).Ի(null);

                _ֱ();
                _ֳ(this);
                repaint();
			
                if ( !libraryWarned ) {
               		libraryWarned = true;
                    DisplayInformationDialog.Ĵ(থ, "The library, " + থ.ڙ().ƙ().Ğ("NAME") + ke._̞(3, 2), "Warning", di.___55);
                }
            }
            else {
                qk.৳("We were returned a bad element map while the library was Busy - an update will occur during the next poll cycle");
            }
            return;
        }
        else {
            xf em = (xf)statusData.ˀ(3);

            int readyindex = 0;

	    libraryWarned = false;

            library = থ.ڙ();

            imageMap.ਥ(library);

            Vector thevector = em.ш();
            for (int i = 0; i < thevector.size(); i++) {
                DisplayRobotCommand oe = null;
                if (i >= oeList.size())
                    oeList.addElement(new DisplayRobotCommand(i, library));
                oe = (DisplayRobotCommand) oeList.elementAt(i);
                oe._̩(library);
            }

            thevector = em.ы();
            for (int i = 0; i < thevector.size(); i++) {
                DisplayDriveCommand wd = null;
                if (i >= wdList.size())
                    wdList.addElement(new DisplayDriveCommand(i, library));
                wd = (DisplayDriveCommand) wdList.elementAt(i);
                wd._̐(library);
            }

            thevector = em.щ();
            for (int i = 0; i < thevector.size(); i++) {
                DisplayImportExportBinCommand rd = null;
                if (i >= rdList.size())
                    rdList.addElement(new DisplayImportExportBinCommand(i, library));
                rd = (DisplayImportExportBinCommand) rdList.elementAt(i);
                rd.___24(library);
            }

            thevector = em.ч();
            for (int i = 0; i < thevector.size(); i++) {
                DisplayImportBinCommand n = null;
                if (i >= nList.size())
                    nList.addElement(new DisplayImportBinCommand(i, library));
                n = (DisplayImportBinCommand) nList.elementAt(i);
                n.Ĕ(library);
            }

            thevector = em.я();
            for (int i = 0; i < thevector.size(); i++) {
                DisplayPassthruCommand rc = null;
                if (i >= rcList.size())
                    rcList.addElement(new DisplayPassthruCommand(i, library));
                rc = (DisplayPassthruCommand) rcList.elementAt(i);
                rc.ɗ(library);
            }

            thevector = em.ц();
            for (int i = 0; i < thevector.size(); i++) {
                DisplayStorageBinCommand vg = null;
                if (i >= vgList.size())
                    vgList.addElement(new DisplayStorageBinCommand(i, library));
                vg = (DisplayStorageBinCommand) vgList.elementAt(i);
                vg.Ի(library);
            }

            _ֱ();
            _ֳ(this);
            repaint();
        }
    }

    private void createLibraryImageMap() {
        qk.৳("In PhysicalView.createLibraryImageMap");
        int readyindex = 0;

        md statusData = library.ƕ();
        imageMap = new DisplayLibraryCommand(library);
        if (statusData == null || statusData.ʻ(3) != 2)
            return;

        xf em = (xf)statusData.ˀ(3);
        Vector thevector = em.ш();

        for (int i = 0; i < thevector.size(); i++) {
            DisplayRobotCommand oe = new DisplayRobotCommand(i, library);
            oeList.addElement(oe);
        }

        thevector = em.ы();
        for (int i = 0; i < thevector.size(); i++) {
            DisplayDriveCommand wd = new DisplayDriveCommand(i, library);
            wdList.addElement(wd);
        }

        thevector = em.щ();
        for (int i = 0; i < thevector.size(); i++) {
            DisplayImportExportBinCommand rd = new DisplayImportExportBinCommand(i, library);
            rdList.addElement(rd);
        }

        thevector = em.ч();
        for (int i = 0; i < thevector.size(); i++) {
            DisplayImportBinCommand n = new DisplayImportBinCommand(i, library);
            nList.addElement(n);
        }

        thevector = em.я();
        for (int i = 0; i < thevector.size(); i++) {
            DisplayPassthruCommand rc = new DisplayPassthruCommand(i, library);
            rcList.addElement(rc);
        }

        thevector = em.ц();
        for (int i = 0; i < thevector.size(); i++) {
            DisplayStorageBinCommand vg = new DisplayStorageBinCommand(i, library);
            vgList.addElement(vg);
        }
    }

}
