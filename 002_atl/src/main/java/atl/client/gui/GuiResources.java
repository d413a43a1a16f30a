/*
 * Holds, as string constants only, the locations of the GIF images and HTML pages used by the
 * applet interface. The class is final and its constructor private, so its members are only ever
 * read statically. For example, EventPropertyBook passes BOOK_ICON with the applet to Context.ٽ
 * and logs a MalformedURLException if that fails. Because each field is a static final String set
 * to a literal, its value is inlined into the classes that use it, so changing a value needs those
 * classes rebuilt too.
 */
package atl.client.gui;

//the GuiResources class contains static applet information which
//includes image names, applet names, and web page names

public final class GuiResources {

    //class variables

    //Applet icons for use in the interface

    public final static String BANNER_IMAGE = "./images/Banner.gif";

    /**
     * Every image path in this class is written out in full with the "./images/" prefix rather
     * than built from IMAGES_DIRECTORY.
     */
    public final static String HOME_ICON = "./images/home2424.gif";

    public final static String PHYSICAL_VIEW_ICON =

    "./images/physvwicon.gif";


    public final static String LOGICAL_VIEW_ICON =

    "./images/logvwicon.gif";

    public final static String SMALL_LIBRARY_ICON = 

    "./images/smlibicon.gif";

    //Applet images for use in the library images

    public final static String LIBRARY_IN_TABLE_VIEW_IMAGE =

    "./images/LibInTableView.gif";

    /**
     * Pairs with LIBRARY_IN_TABLE_VIEW_IMAGE; renaming one image file means updating its partner
     * here.
     */
    public final static String LIBRARY_UNAVAILABLE_IN_TABLE_VIEW_IMAGE =

    "./images/LibUnavailInTableView.gif";

    /**
     * No other constant is derived from this value, so changing it moves none of the image paths.
     */
    public final static String IMAGES_DIRECTORY = "./images";

    public final static String ATL_452_IMAGE =

    "./images/ATL_452.gif";

    public final static String SUN_452_IMAGE=

    "./images/SUN_452.gif";

    public final static String ATL_7100_IMAGE = 

    "./images/ATL_7100.gif";

    public final static String SUN_7100_IMAGE=

    "./images/SUN_7100.gif";

    public final static String ATL_2640_IMAGE = 

    "./images/ATL_2640.gif";

    public final static String ATL_P1000_IMAGE =

    "./images/ATL_P1000.gif";

    public final static String SUN_P1000_IMAGE =

    "./images/SUN_P1000.gif";

    /**
     * From here down to SUN_P1000_UNAVAILABLE_IMAGE, each constant matches one of the seven
     * library images above, with _UNAVAIL added to the file name. That gives exactly one
     * unavailable picture for each available one.
     */
    public final static String ATL_452_UNAVAILABLE_IMAGE =

    "./images/ATL_452_UNAVAIL.gif";

    public final static String SUN_452_UNAVAILABLE_IMAGE=

    "./images/SUN_452_UNAVAIL.gif";

    public final static String ATL_7100_UNAVAILABLE_IMAGE = 

    "./images/ATL_7100_UNAVAIL.gif";

    public final static String SUN_7100_UNAVAILABLE_IMAGE =

    "./images/SUN_7100_UNAVAIL.gif";

    public final static String ATL_2640_UNAVAILABLE_IMAGE =

    "./images/ATL_2640_UNAVAIL.gif";

    public final static String ATL_P1000_UNAVAILABLE_IMAGE =

    "./images/ATL_P1000_UNAVAIL.gif";

    public final static String SUN_P1000_UNAVAILABLE_IMAGE =

    "./images/SUN_P1000_UNAVAIL.gif";

    //Images for use in the library

    public final static String BOOK_ICON = "./images/BookIcon20x20.gif";

    /**
     * The 16 and 20 in the constant names follow the 16x16 and 20x20 sizes in the file names; the
     * two are separate files, not scaled copies.
     */
    public final static String CONTACT_ICON_16 =

    "./images/ContactIcon16x16.gif";

    public final static String CONTACT_ICON_20 =

    "./images/ContactIcon20x20.gif";

	/**
	 * The information, warning and failure event icons all share the 16x16 size.
	 */
	public final static String EVENT_INFORMATION_ICON =

	"./images/EventInformation16x16.gif";

	public final static String EVENT_WARNING_ICON =

	"./images/EventWarning16x16.gif";

	public final static String EVENT_FAILURE_ICON =

	"./images/EventFailure16x16.gif";

    //Images for use in the physical view

    public final static String IMAGE_452 =

    "./images/452.gif";

    public final static String IMAGE_7100 = 

    "./images/7100.gif";

    public final static String IMAGE_768 =

    "./images/768.gif";

    public final static String IMAGE_228 =

    "./images/228.gif";

    public final static String IMAGE_P1000 =

    "./images/P1000.gif";

    /**
     * Shares its _4_16 suffix with PHYSICAL_VIEW_P1000_4_16_PAGE, just as IMAGE_P1000 matches
     * PHYSICAL_VIEW_P1000_PAGE.
     */
    public final static String IMAGE_P1000_4_16 =

    "./images/P1000_4_16.gif";

    public final static String IMAGE_2640_3_DRIVE =

    "./images/2640_3_DRIVE.gif";

    public final static String IMAGE_2640_6_DRIVE =

    "./images/2640_6_DRIVE.gif";

    public final static String IMAGE_2640_9_DRIVE =

    "./images/2640_9_DRIVE.gif";

    public final static String IMAGE_2640_88_STORAGE =

    "./images/2640_88_STOR.gif";

    public final static String IMAGE_2640_176_STORAGE =

    "./images/2640_176_STOR.gif";

    public final static String IMAGE_2640_264_STORAGE =

    "./images/2640_264_STOR.gif";

    public final static String CLEAN_BARCODE_IMAGE =

    "./images/CleanBC.gif";

    public final static String TAPE_BARCODE_IMAGE =

    "./images/TapeBC.gif";

    public final static String TAPE_IMAGE = "./images/Tape.gif";

    /**
     * This is the general unavailable-drive image; the next two constants give separate pictures
     * for two specific models.
     */
    public final static String DRIVE_UNAVAILABLE_IMAGE =

    "./images/DriveUnavailable.gif";

    public final static String DRIVE_2640_UNAVAILABLE_IMAGE =

    "./images/2640DriveUnavailable.gif";

    public final static String DRIVE_P1000_UNAVAILABLE_IMAGE =

    "./images/P1000DriveUnavailable.gif";

    /**
     * One general door-open image plus two model-specific ones, which follow the same pattern as
     * the drive images above.
     */
    public final static String IMPORT_EXPORT_DOOR_OPEN_IMAGE =

    "./images/ImportExportDoorOpen.gif";

    public final static String IMPORT_DOOR_OPEN_2640_IMAGE =

    "./images/2640ImportDoorOpen.gif";

    public final static String IMPORT_EXPORT_DOOR_OPEN_P1000_IMAGE = 

    "./images/P1000ImportExportDoorOpen.gif";

    //Web pages used by the applet

    public final static String PHYSICAL_VIEW_452_PAGE =

    "/PhysicalView452.html";

    /**
     * Unlike the image paths, every web page constant except HELP_PAGE begins with "/" rather than
     * "./".
     */
    public final static String PHYSICAL_VIEW_7100_PAGE =

    "/PhysicalView7100.html";

    public final static String PHYSICAL_VIEW_228_PAGE =

    "/PhysicalView228.html";

    public final static String PHYSICAL_VIEW_768_PAGE =

    "/PhysicalView768.html";

    public final static String PHYSICAL_VIEW_2640_3_264_PAGE =

    "/PhysicalView2640_3_264.html";

    public final static String PHYSICAL_VIEW_2640_6_176_PAGE =

    "/PhysicalView2640_6_176.html";

    public final static String PHYSICAL_VIEW_2640_9_88_PAGE=

    "/PhysicalView2640_9_88.html";

    public final static String PHYSICAL_VIEW_P1000_PAGE =

    "/PhysicalViewP1000.html";

    public final static String PHYSICAL_VIEW_P1000_4_16_PAGE = 

    "/PhysicalViewP1000_4_16.html";

    public final static String LOGICAL_VIEW_PAGE=

    "/LogicalView.html";

    /**
     * The three property-book pages and the contact list page follow the same "/Name.html" form as
     * the view pages.
     */
    public final static String LIB_PROPERTY_BOOK_PAGE= 

    "/LibPropertyBook.html";

    public final static String CONTACT_PROPERTY_BOOK_PAGE=

    "/ContactPropertyBook.html";
    

    public final static String EVENT_PROPERTY_BOOK_PAGE=

    "/EventPropertyBook.html";

    public final static String CONTACT_LIST_PAGE=

    "/ContactList.html";

    /**
     * The only page kept under "./help" and written with a leading "./", so it is not resolved the
     * same way as the "/" pages above.
     */
    public final static String HELP_PAGE = "./help/help.html"; 

    //constructor

    private GuiResources(){

    }

}
