package atl.scsi;

import atl.util.be;
import atl.util.CommandRunner;

import java.io.File;
import java.util.StringTokenizer;

/**
 * Builds a command line for a bin or sim executable, runs it and maps its exit code to a status
 * code.
 */
public abstract class VxmlCommand extends DeviceComponent {

/* ************************************************
	ATTRIBUTES
   ************************************************/
	static final String TOKEN_DELIMITERS = ":\n";
	static final String COLON_FORMAT_FLAG = "-F colon";
	static final String DEVICE_FLAG = "-d";
	static final String S_FLAG = "-S";
	static final String NEWLINE = "\n";
	static final String BIN_DIR = "bin";
	static final String SIM_DIR = "sim";
	static final int EXIT_SUCCESS = 0;
	static final int EXIT_SYSTEM_ERROR = 1;
	static final int EXIT_BUSY = 2;
	static final int EXIT_USAGE_ERROR = 5;

	boolean colonFormat = true;
	boolean sFlag = false;

	//Names
	String binName;
	String simName;

	// Options string
	String options;
	String simArgs;
	StringBuffer outputBuffer;
	/* Raw output of the last executed command. */
	String lastOutput;
	/* The same output, parsed by the subclasses. */
	String Ӡ;
	CommandRunner executor;

	/* ************************************************
	CONSTRUCTORS
   ************************************************/

	public  VxmlCommand() {
	}

	public VxmlCommand( String name,
	                    String device,
	                    String cmd ) {
		super( name, device, cmd );
	}

	/**
	 * Resets to defaults: colon format on, -S off, empty names, options and output, no runner.
	 */
	public void Μ() {
		super.Μ();
		colonFormat = true;
		sFlag = false;
		___7 = new String();
		binName = new String();
		simName = new String();
		options = new String();
		simArgs = new String();
		options = new String ();
        lastOutput = new String();
        outputBuffer = new StringBuffer();
        executor = null;
	}

	/* ************************************************
	OBSERVERS/MUTATORS
   ************************************************/
	public void clearOptions() {
	    options = new String();
	}

	public boolean isColonFormat() {
	    return colonFormat;
    }

	public String getBinName() {
	    return new String( binName);
    }

    public boolean isFlagS() {
        return sFlag;
    }

	public String getSimName() {
	    return new String( simName );
    }

	public String copyOf(String toCopy) {
		String newString = new String (toCopy);
		return newString;
	}

	public void ι() {
		be.Ϥ( "About to execute Vxml command : "+___7);
		// Results of a previous run are cleared before starting; Ν(false) here and Ν(true) at the
		// end enclose the run.
		ε(null);
		ή("");
		Π("");
        Ξ("");
        Ν( false );
        outputBuffer = new StringBuffer ();
        executor = new CommandRunner();

        boolean success = executor.ɦ( ___7, outputBuffer );
        lastOutput = new String (outputBuffer);
        Ӡ = lastOutput;

        // Status codes: -1 runner failed, 0 success, 1 unknown exit code, 2 busy, 3 system error,
        // 4 check condition, 5 usage error.
        if( !success ) {
            κ( -1 );
            Φ( lastOutput );
            be.Ϥ("Command failed ...");

        } else {

            switch( executor.ɮ() ) {
            case EXIT_SUCCESS:
                be.Ϥ("Command Succesful ...");

                κ( 0 );
                Φ( "Success" );
                break;
            case EXIT_SYSTEM_ERROR:
            	// A busy device is reported apart from other system errors.
            	if(lastOutput.indexOf("[16]") == -1 && lastOutput.indexOf("[Device busy]") == -1) {
	                be.Ϥ("Command failed with a System Error ...");
	        		κ( 3 );
		            Φ( lastOutput );
            	}else {
	            	be.Ϥ("Command failed with a Busy Error ...");
	            	κ( 2 );
		            Φ( lastOutput );
            	}
            	break;
            // This is the only case whose output is parsed into the three fields.
            case 2:
                be.Ϥ("Command failed with a Check Condition ...");
                parseOutput( lastOutput );
                κ( 4 );
                Φ( lastOutput );
                break;
            case EXIT_USAGE_ERROR:
                be.Ϥ("Command failed with a Usage Error ...");
                κ( 5 );
                Φ( lastOutput );
                break;
            default:
                be.Ϥ("Command failed with a Unknown Error ...");
                κ( 1 );
                Φ( "Unknown Exit Code" );
                break;
            }
        }
        Ν( true );
    } // end execute()

	public void reset() {}

	public abstract void β();
	public abstract void ζ();
	/**
	 * The first two tokens are skipped. For "a:b:c:d:e", c, d and e go to ή, Π and Ξ.
	 * StringTokenizer drops empty tokens, so "a::b" gives two tokens. Fields with no token stay
	 * "".
	 */
	public void parseOutput( String source ) {

		ή("");
		Π("");
		Ξ("");
		StringTokenizer outputSt = new StringTokenizer( source, TOKEN_DELIMITERS );
		if( outputSt.hasMoreTokens() ) {
			outputSt.nextToken();
		}
		if( outputSt.hasMoreTokens() ) {
			outputSt.nextToken();
		}
		if( outputSt.hasMoreTokens() ) {
			ή(outputSt.nextToken() );

		}
		if( outputSt.hasMoreTokens() ) {
		    Π(outputSt.nextToken() );
		}
		if( outputSt.hasMoreTokens() ) {
		   	Ξ(outputSt.nextToken() );
		}
	}

    /**
     * Each option gets a leading space, so a non-empty options always starts with a space. A null
     * options is replaced by "" first.
     */
    public void appendOption(String opt ) {
	    if( options == null ) {
	        options = new String();
	    }
        options += " ";
        options += new String( opt );
    }

	public void _̑( String abinName ) {
		binName = new String( abinName );
	}

	public void _̖( String aSimName ) {
	    simName = new String( aSimName );
	}

        public void _̛( String aSimArgs ) {
            simArgs = new String( aSimArgs );
        }

	public void _̕( boolean aColonFormat ) {
		colonFormat = aColonFormat;
	}

    public void _̘(boolean aS) {
        sFlag = aS;
    }

	/**
	 * With գ == 0 the result is "<Θ()>/bin/<բ>/<binName> -d <Ι()> -F colon -S <options>", with
	 * File.separator as "/". Any other գ uses the sim directory, simName and simArgs.
	 */
	public void Τ() {

		___7 = new String( Θ() );
		___7 += File.separator;
	    if( գ == 0 ) {
			___7 += BIN_DIR;
			___7 += File.separator;
			___7 += բ;
			___7 += File.separator;
			___7 += binName;
	    } else {
			___7 += SIM_DIR;
			___7 += File.separator;
			___7 += բ;
			___7 += File.separator;
			___7 += simName;
			___7 += " ";
			___7 += simArgs;
	    }
	    ___7 += " ";
		___7 += DEVICE_FLAG;
		___7 += " "+Ι();
		if( colonFormat ) {
			___7 += " "+COLON_FORMAT_FLAG;
  	    }
		if( sFlag ) {
	        ___7 += " "+ S_FLAG;
		}
	    // Since options starts with a space, two spaces come before the first option.
	    if( options != null ) {
	        ___7 += " "+options;
	    }

	} // end buildCommand()
}
