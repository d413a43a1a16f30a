package sunw.admin.avm.help;

import sunw.admin.avm.base.Ranker;

/**
 * A glossary entry: a term and its definition (the HTML between
 * <jhelp-glossary term=...> and </jhelp-glossary>).
 *
 * Written for this build from its callers (ad, DocumentGenerator).
 */
public class GlossaryEntry implements Ranker {

    private String term;
    private String definition;

    public GlossaryEntry(String term, String definition) {
        this.term = term;
        this.definition = definition;
    }

    public String Ѱ() {
        return term;
    }

    public String ѱ() {
        return definition;
    }

    public int ___54(Object o) {
        return term.toUpperCase().compareTo(((GlossaryEntry)o).term.toUpperCase());
    }
}
