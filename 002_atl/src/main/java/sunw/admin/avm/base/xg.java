package sunw.admin.avm.base;

/**
 * Standard properties cmd for objects.
 */

public 
class xg implements NamedValue
{
    public
    xg()
    {
    }

    //
    // Controller methods
    //

    /**
     * Provide the label for the cmd.
     * @return the label.
     */

    public String
    ٿ()
    {
	return("Properties...");
    }

    /**
     * Return help for the cmd (for the help popup).
     */

    public String
    پ()
    {
	return("Properties...");
    }

    /**
     * Activate the cmd.
     * @param target the selected object
     */

    public void
    ڀ(Object target)
    {
	/*
	 * View must support properties service.
	 */

	if (target instanceof gb)
	    ((gb)target).ł();
    }
}
