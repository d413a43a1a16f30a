package atl.scsi;

import atl.util.SettingsTable;

public class MediumChangerPage extends ScsiDevice
{
    /*************************************************
     * ATTRIBUTES
     *************************************************/

    LibraryDevice modePage;
    PtmDataResponse state;
    ScsiDataResponse settings;
    /*************************************************
     * CONSTRUCTORS
     *************************************************/
    /**
     * Zero Arguments Constructor.
     */
    public MediumChangerPage() {
    	Ǭ();
    }

    /**
     * Constructor that gives an i
     * to the Super class.
     *
     * @param is the associated i.
     */
    public MediumChangerPage( DeviceDefinition is ) {
    	// Ǭ runs first because it replaces modePage, state and settings; setProps is applied
    	// afterwards.
    	Ǭ();
        setProps(is);
    }

    /*************************************************
     * METHODS
     *************************************************/
    /**
     * Initialize the page,
     * which includes: the mode data, the state and the properties.
     */
    public void Ǭ() {
        super.Ǭ();
        modePage = new LibraryDevice();
        state = new PtmDataResponse();
        settings = new ScsiDataResponse();
        ǽ(modePage);
        ȍ(state);
        ǧ(settings);
        ȓ("0x08");
        setScsi("MC_DEFAULT");
    }
    /************************************************
     * OBSERVERS/MUTATORS
     ***********************************************/
    public int getIndex()
    {
    	return modePage.Δ();
    }
    //Get the name of page.
    public  String getName()
    {
    	return modePage.Ζ();
    }
    //Get the description of page.
    public  String getDescription()
    {
    	return modePage.Č();
    }

    //Set the index of page
    public void ƽ(int ind)
    {
    	modePage.Β(ind);
    }
    /**
     * Slot 5 of state holds a status code, a text and the data: 2 with "Initialized" for data, 0
     * with "No Data" for null. ǵ only proceeds on status 2.
     */
    public void ǂ( ModeDefaults data ) {
        if( data != null ) {
            state._̷( 5, 2 );
            state._̸( 5, "Initialized" );
            state._̴( 5, data );
        } else {
            state._̷( 5, 0 );
            state._̸( 5, "No Data" );
            state._̴( 5, null );
        }
        
    }
    //Set the name of Medium Changer page
    public void Ƽ(String na)
    {
    	modePage.Ε(na);
    }
    //Set the description to the Medium Changer Page
    public void ƿ(String des)
    {
    	modePage.ċ(des);
    }
    /*************************************************
     * applyDefaults()
     *
     * Apply the default settings to the drive.
     *
     * Only the options marked as SUPPORTED are sent:
     * AUTO_INIT and NO_BARCODE_LABELS with page code 0x00,
     * AUTO_CLEAN and DRIVE_LOAD_RETRY with page code 0x20.
     *
     * @return true if the data is initialized and every
     *         mode select command issued succeeded
     ************************************************/
    public boolean ǵ() {
        boolean autoinit, autocln, nobarlabels, retry;
        SettingsTable fields;
        ModeDefaults data;
        yd msc;

        // Status 2 is only set by ǂ with non-null data, so this check keeps data from being null
        // below; nothing is sent otherwise.
        if( state._̵( 5 ) != 2 )
            return( false );

        fields = getProps();

        autocln = false;
        autoinit = false;
        nobarlabels = false;
        retry = false;
        // Only the exact string "SUPPORTED" enables an option. Each property must be present,
        // since equals is called on the value ɝ returns.
        if( fields.ɝ( "MC_DEF_AUTO_CLEAN" ).equals( "SUPPORTED" ) ) autocln = true;
        if( fields.ɝ( "MC_DEF_AUTO_INIT" ).equals( "SUPPORTED" ) ) autoinit = true;
        if( fields.ɝ( "MC_DEF_NO_BARCODE_LABELS" ).equals( "SUPPORTED" ) ) nobarlabels = true;
        if( fields.ɝ( "MC_DEF_DRIVE_LOAD_RETRY" ).equals( "SUPPORTED" ) ) retry = true;

        // For all selectable values need to apply an option string built
        // using the modeSelectCommand
        msc = (yd)getOwner().Γ()._̺( 5 );
        data = (ModeDefaults)state._̺( 5 );

        /**
         * Medium Changer page 0x00
         */
        if(autoinit || nobarlabels) {
            msc.clearOptions();
            // With both options, options becomes " -p 0x00 a_init=<value> nbl=<value>".
            msc.appendOption( "-p 0x00" );
            if(autoinit) msc.appendOption( "a_init="+(data.ɝ( "AUTO_INIT" )).trim());
            if(nobarlabels) msc.appendOption( "nbl="+(data.ɝ( "NO_BARCODE_LABELS" )).trim());
            
            // Τ builds the command line from the current options, then ι runs it. The first
            // failure returns false, so page 0x20 is never sent after a failed page 0x00.
            msc.Τ();
            msc.ι();
            if( ! msc.Ψ() )
                return( false );
            if( msc.ά() != 0 )
                return( false );
        }
        
        /**
         * Medium Changer page 0x20
         */
        // For all selectable values need to apply an option string built
        // using the modeSelectCommand
        if(autocln || retry) {
	        msc.clearOptions();
	        msc.appendOption( "-p 0x20" );
	        if(autocln) msc.appendOption( "auto_clean="+(data.ɝ( "AUTO_CLEAN" )).trim());
	        if(retry) msc.appendOption( "drive_load_retry="+(data.ɝ( "DRIVE_LOAD_RETRY" )).trim());
	        
	        msc.Τ();
	        msc.ι();
	        if( ! msc.Ψ() )
	            return( false );
	        if( msc.ά() != 0 )
	            return( false );
        }
        // Also true when no option is SUPPORTED and no command was sent.
        return( true );
    }
    /** end of applyDefaults() */
}
