package atl.comm;

import atl.util.SettingsTable;

import java.util.Hashtable;

public class RequestMessage extends SettingsTable
{

    static final String
	FIELDS[][] =
    {
	{
	    "DATA_MONITOR_ID", "STRING", "Unknown"}

	, {
	    "REQUEST_ID", "STRING", "Unknown"}

	, {
	    "SERVICE_NAME", "STRING", "Unknown"}

	, {
	    "SERVICE_METHOD", "STRING", "Unknown"}

	, {
	    "USER_NAME", "STRING", "Unknown"}

	, {
	    "OBJECT_ID", "INT", "-1"}

	, {
	    "MORE_DATA", "STRING", "Unknown"}

    };
    public static final String
    FIELD_SEPARATOR = ":\n",
    YES = "YES",
    NO = "NO",
    NAME_VALUE_SEPARATOR = ":";
    static Hashtable table;
    
    public RequestMessage ()
    {
	table = ɤ (FIELDS, table);
    }
}
