package sunw.admin.avm.help;

import sunw.admin.avm.base.Ranker;

/**
 * A help document file, listed on docfiles.html.
 *
 * Written for this build from its callers (ad, DocumentGenerator).
 */
public class DocFile implements Ranker {

    private String file;

    public DocFile(String file) {
        this.file = file;
    }

    public String _̯() {
        return file;
    }

    public int ___54(Object o) {
        return file.compareTo(((DocFile)o).file);
    }
}
