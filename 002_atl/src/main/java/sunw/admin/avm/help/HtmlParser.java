package sunw.admin.avm.help;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * HTML parser: reads a document and fills in an HtmlDocument with its text (tags
 * and comments left out) and its tags (HtmlTag), each with the text offset
 * it stands at. Attribute names are taken in lower case.
 *
 * Written for this build from its callers (ad, HelpSearch, SearchThread).
 */
public class HtmlParser {

    public HtmlParser(InputStream in, HtmlDocument doc) {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        try {
            for (int n; (n = in.read(buf)) > 0; )
                raw.write(buf, 0, n);
        } catch (IOException e) {
            Message.ã("Could not read " + e.getMessage());
        }
        byte[] b = raw.toByteArray();
        String s = new String(b, 0);
        ByteArrayOutputStream text = new ByteArrayOutputStream();
        int line = 1;

        for (int i = 0; i < b.length; i++) {
            int end = -1;
            if (s.startsWith("<!--", i)) {
                end = s.indexOf("-->", i);
                end = (end == -1) ? b.length - 1 : end + 2;
            } else if (b[i] == '<' && i + 1 < b.length
                    && (Character.isLetter(s.charAt(i + 1)) || b[i + 1] == '/' || b[i + 1] == '!')) {
                end = s.indexOf('>', i);
                if (end == -1)
                    end = b.length - 1;
                doc.ɣ().addElement(tag(s.substring(i, end + 1), text.size(), line));
            }
            if (end == -1) {
                text.write(b[i]);
                end = i;
            }
            for (int j = i; j <= end; j++)
                if (b[j] == '\n')
                    line++;
            i = end;
        }
        doc.ʳ = text.toByteArray();
        doc.ʲ = new String(doc.ʳ, 0);
    }

    /**
     * Makes the HtmlTag of a tag as written ("<name attr=value ...>").
     */
    private static HtmlTag tag(String t, int offset, int line) {
        boolean endTag = t.startsWith("</");
        int i = endTag ? 2 : 1;
        int n = t.endsWith(">") ? t.length() - 1 : t.length();
        int k = i;
        while (i < n && !Character.isWhitespace(t.charAt(i)) && t.charAt(i) != '/')
            i++;
        HtmlTag mark = new HtmlTag(Tag.lookup(t.substring(k, i).toLowerCase()), offset, endTag, line, t);

        while (i < n) {
            while (i < n && (Character.isWhitespace(t.charAt(i)) || t.charAt(i) == '/' || t.charAt(i) == '='))
                i++;
            k = i;
            while (i < n && !Character.isWhitespace(t.charAt(i)) && t.charAt(i) != '=')
                i++;
            if (k == i)
                break;
            String name = t.substring(k, i).toLowerCase();
            String value = "";
            while (i < n && Character.isWhitespace(t.charAt(i)))
                i++;
            if (i < n && t.charAt(i) == '=') {
                i++;
                while (i < n && Character.isWhitespace(t.charAt(i)))
                    i++;
                if (i < n && (t.charAt(i) == '"' || t.charAt(i) == '\'')) {
                    char quote = t.charAt(i++);
                    k = i;
                    while (i < n && t.charAt(i) != quote)
                        i++;
                    value = t.substring(k, i);
                    i++;
                } else {
                    k = i;
                    while (i < n && !Character.isWhitespace(t.charAt(i)))
                        i++;
                    value = t.substring(k, i);
                }
            }
            mark.attributes.put(name, value);
        }
        return mark;
    }
}
