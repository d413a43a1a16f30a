package sunw.admin.avm.help;

import java.util.Vector;

/**
 * A parsed HTML document, filled in by the HtmlParser: its text with the
 * tags left out, and its tags (HtmlTag) in order.
 *
 * Written for this build from its callers (HtmlParser, ad, HelpSearch,
 * SearchThread).
 */
public class HtmlDocument {

    /** The text. */
    public String ʲ = "";

    /** The text, one byte a character (ISO-8859-1). */
    public byte[] ʳ = new byte[0];

    private Vector tags = new Vector();

    /**
     * Returns the tags (HtmlTag) in document order.
     */
    public Vector ɣ() {
        return tags;
    }

    /**
     * Returns the text, one byte a character.
     */
    public byte[] ɥ() {
        return ʳ;
    }

    /**
     * Returns the text between <title> and </title>, or "" if none.
     */
    public String ɬ() {
        int start = -1;
        for (int i = 0; i < tags.size(); i++) {
            HtmlTag tag = (HtmlTag)tags.elementAt(i);
            if (tag.ʝ.ప == Tag.TAG_TITLE) {
                if (!tag.ʟ)
                    start = tag.ʞ;
                else if (start != -1)
                    return ʲ.substring(start, tag.ʞ).trim();
            }
        }
        return "";
    }
}
