package sunw.admin.avm.base;

public interface NamedValue {
public void				setValue(Object value);
public String				getName();
public String				getLabel();
}
