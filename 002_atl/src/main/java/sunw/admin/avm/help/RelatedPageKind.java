package sunw.admin.avm.help;

/**
 * The two kinds of page DocumentGenerator.writeRelated writes for each
 * package: its object table of contents and its related topics.
 *
 * Written for this build from its callers (ad, DocumentGenerator).
 */
public class RelatedPageKind {

    /** Object table of contents, written to <package>toc.html. */
    public static final RelatedPageKind ƹ = new RelatedPageKind();

    /** Related topics, written to <package>related.html. */
    public static final RelatedPageKind ƺ = new RelatedPageKind();

    private RelatedPageKind() {
    }
}
