package sunw.admin.avm.base;

public interface pi {
public void				ڀ(Object value);
public String				ٿ();
public String				پ();
}
