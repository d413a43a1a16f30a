package sunw.admin.avm.help;

import java.util.Vector;

import sunw.admin.avm.base.Ranker;

/**
 * An object table of contents or related-topics entry of a package:
 * a label with an optional link, or a named heading that other entries
 * name as their parent. Entries sort by package, then by the sort keys
 * (or labels) from their top heading down, then by extension level.
 *
 * Written for this build from its callers (ad, DocumentGenerator).
 */
public class TopicEntry implements Ranker {

    private String pkg;
    private String name;
    private String parentString;
    private String label;
    private String href;
    private String sortKey;
    private int extension;
    private TopicEntry parent;

    public TopicEntry(String pkg, String name, String parentString, String label, String href) {
        this.pkg = pkg;
        this.name = name;
        this.parentString = parentString;
        this.label = label;
        this.href = href;
    }

    public String Ê() {
        return pkg;
    }

    public String Ð() {
        return name;
    }

    public void Ó(String name) {
        this.name = name;
    }

    public String Í() {
        return parentString;
    }

    public String Ö() {
        return label;
    }

    public String Ñ() {
        return href;
    }

    public void Ô(String href) {
        this.href = href;
    }

    public String Ù() {
        return sortKey;
    }

    public void Õ(String sortKey) {
        this.sortKey = sortKey;
    }

    /** Sets the extension level (0: the package's own entry). */
    public void Ì(int extension) {
        this.extension = extension;
    }

    /** Returns true if the entry was copied in from an extended package. */
    public boolean Ò() {
        return extension > 0;
    }

    public TopicEntry Ú() {
        return parent;
    }

    public void Î(TopicEntry parent) {
        this.parent = parent;
    }

    public int ___54(Object o) {
        TopicEntry other = (TopicEntry)o;
        int c = pkg.compareTo(other.pkg);
        if (c != 0)
            return c;
        Vector mine = path();
        Vector others = other.path();
        for (int i = 0; i < mine.size() && i < others.size(); i++) {
            c = ((String)mine.elementAt(i)).compareTo((String)others.elementAt(i));
            if (c != 0)
                return c;
        }
        if (mine.size() != others.size())
            return mine.size() - others.size();
        return extension - other.extension;
    }

    private Vector path() {
        Vector v = new Vector();
        for (TopicEntry t = this; t != null; t = t.parent)
            v.insertElementAt((t.sortKey != null ? t.sortKey : t.label).toUpperCase(), 0);
        return v;
    }
}
