package atl.comm;

public interface ab
{
    void č(rb requestMonitor, Object result);
    void Ď(String id);
}
