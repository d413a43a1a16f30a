package sunw.admin.avm.help;

import sunw.admin.avm.base.Ranker;

/**
 * A keyword entry: a term and the file (with an optional anchor) it
 * leads to, as written to and read back from keyword.html.
 *
 * Written for this build from its callers (ad, DocumentGenerator,
 * SearchThread).
 */
public class KeywordEntry implements Ranker {

    private String term;
    private String file;
    private String anchor;

    public KeywordEntry(String term, String file) {
        this.term = term;
        this.file = file;
    }

    public String E() {
        return term;
    }

    /** Returns the file. */
    public String F() {
        return file;
    }

    /** Returns the file with the anchor, if any. */
    public String G() {
        if (anchor != null)
            return file + "#" + anchor;
        return file;
    }

    public void B(String file) {
        this.file = file;
    }

    public void D(String anchor) {
        this.anchor = anchor;
    }

    public int ___54(Object o) {
        return term.toUpperCase().compareTo(((KeywordEntry)o).term.toUpperCase());
    }
}
