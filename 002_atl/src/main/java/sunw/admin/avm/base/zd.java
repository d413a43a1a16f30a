package sunw.admin.avm.base;

/**
 * Basic class for factory information.
 */
class zd
{
    String	δ = "";
    int		ε = 0;
    dc	ζ = dc.Ǭ;
    int		η = 0;

    public zd() {}
}
