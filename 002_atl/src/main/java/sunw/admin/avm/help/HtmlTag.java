package sunw.admin.avm.help;

import java.util.Hashtable;

/**
 * One tag of a parsed HTML document (HtmlDocument): the tag, where it stands in
 * the document's text, whether it is an end tag, its line, and its
 * attributes.
 *
 * Written for this build from its callers (HtmlParser, ad, HelpSearch,
 * SearchThread).
 */
public class HtmlTag {

    /** The tag. */
    public Tag ʝ;

    /** Offset in the document's text (tags left out) where the tag stands. */
    public int ʞ;

    /** True for an end tag. */
    public boolean ʟ;

    /** Line of the document the tag starts on. */
    public int ʡ;

    /** The tag as written. */
    private String text;

    /** Attribute values by lower case name. */
    Hashtable attributes = new Hashtable();

    HtmlTag(Tag tag, int offset, boolean end, int line, String text) {
        ʝ = tag;
        ʞ = offset;
        ʟ = end;
        ʡ = line;
        this.text = text;
    }

    /**
     * Returns the value of the named attribute ("" if it has none),
     * or null if the tag does not have it.
     */
    public String ɕ(String name) {
        return (String)attributes.get(name.toLowerCase());
    }

    /**
     * Returns the tag as written.
     */
    public String ɓ() {
        return text;
    }
}
