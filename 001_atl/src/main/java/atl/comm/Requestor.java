package atl.comm;

public interface Requestor
{
    void notifyRequestor(rb requestMonitor, Object result);
    void setRequestId(String id);
}
