package atl.comm;

public interface ab
{
    void notifyRequestor(rb requestMonitor, Object result);
    void setRequestId(String id);
}
