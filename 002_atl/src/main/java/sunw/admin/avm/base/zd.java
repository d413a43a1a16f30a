package sunw.admin.avm.base;

/**
 * Basic class for factory information.
 */
class zd
{
    String	name = "";
    int		size = 0;
    dc	kind = dc.Ǭ;
    int		count = 0;

    public zd() {}
}
