package sunw.admin.avm.help;

import java.util.Vector;

import sunw.admin.avm.base.Ranker;

/**
 * An index entry: a label and the file it leads to, or a named group
 * that other entries name as their parent. Entries sort by the labels
 * from their top group down, so a group comes before its entries.
 *
 * Written for this build from its callers (ad, DocumentGenerator).
 */
public class IndexEntry implements Ranker {

    private String name;
    private String label;
    private String file;
    private String anchor;
    private String parentString;
    private IndexEntry parent;

    public IndexEntry(String label, String file) {
        this.label = label;
        this.file = file;
    }

    public IndexEntry(String name, String label, String file) {
        this.name = name;
        this.label = label;
        this.file = file;
    }

    public String Җ() {
        return name;
    }

    public String Ҕ() {
        return label;
    }

    /** Returns the file with the anchor, if any. */
    public String җ() {
        if (file != null && anchor != null)
            return file + "#" + anchor;
        return file;
    }

    public IndexEntry ґ() {
        return parent;
    }

    public String ҕ() {
        return parentString;
    }

    public void Ґ(IndexEntry parent) {
        this.parent = parent;
    }

    public void _҅(String parentString) {
        this.parentString = parentString;
    }

    public void ғ(String anchor) {
        this.anchor = anchor;
    }

    public int ___54(Object o) {
        Vector mine = path();
        Vector other = ((IndexEntry)o).path();
        for (int i = 0; i < mine.size() && i < other.size(); i++) {
            int c = ((String)mine.elementAt(i)).compareTo((String)other.elementAt(i));
            if (c != 0)
                return c;
        }
        return mine.size() - other.size();
    }

    private Vector path() {
        Vector v = new Vector();
        for (IndexEntry e = this; e != null; e = e.parent)
            v.insertElementAt(e.label.toUpperCase(), 0);
        return v;
    }
}
