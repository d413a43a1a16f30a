package sunw.admin.avm.help;

import java.util.Hashtable;

/**
 * Construct for holding information about an HTML tag.
 *
 * The class is implemented with a static variable of a hashtable that is a mapping of all
 * tags to a unique integer ID.  This ID is located in the class so that the corresponding
 * integer can be retrieved with the name alone.
 */

public class Tag {

    /** SCCS identification string. */
    private static final String SCCS_ID = "@(#)Tag.java 1.9 96/11/11 SMI";

    /** Hashtable used to map tag name to an integer.  */
    static Hashtable tagsByName = new Hashtable(10);

    /** The name of this tag. */
    public String name;

    /** The integer that uniquely identifies this tag. */
    public short ప;

    /** True if the tag is a block element. */
    public boolean isBlock;

    /** True if the tag has an end tag. */
    public boolean hasEndTag;

    // TOKEN NUMBERS
    public static final int TAG_NONE = 0;
    /**
     * IDs are consecutive from 0 and must stay unique and fit in a short. The constructor narrows
     * them, and callers compare ప with these constants.
     */
    public static final int TAG_A = 1;
    public static final int TAG_ADDRESS = 2;
    public static final int TAG_APPLET = 3;
    public static final int TAG_AREA = 4;
    public static final int TAG_B = 5;
    public static final int TAG_BASE = 6;
    public static final int TAG_BASEFONT = 7;
    public static final int TAG_BIG = 8;
    public static final int TAG_BLOCKQUOTE = 9;
    public static final int TAG_BODY = 10;
    public static final int TAG_BR = 11;
    public static final int TAG_CAPTION = 12;
    public static final int TAG_CENTER = 13;
    public static final int TAG_CITE = 14;
    public static final int TAG_CODE = 15;
    public static final int TAG_COMMENT = 16;
    public static final int TAG_DD = 17;
    public static final int TAG_DFN = 18;
    public static final int TAG_DIR = 19;
    public static final int TAG_DIV = 20;
    public static final int TAG_DL = 21;
    public static final int TAG_DT = 22;
    public static final int TAG_EM = 23;
    public static final int TAG_EMBED = 24;
    public static final int TAG_FONT = 25;
    public static final int TAG_FORM = 26;
    public static final int TAG_FRAME = 27;
    public static final int TAG_FRAMESET = 28;
    public static final int TAG_H1 = 29;
    public static final int TAG_H2 = 30;
    public static final int TAG_H3 = 31;
    public static final int TAG_H4 = 32;
    public static final int TAG_H5 = 33;
    public static final int TAG_H6 = 34;
    public static final int TAG_HEAD = 35;
    public static final int TAG_HR = 36;
    public static final int TAG_HTML = 37;
    public static final int TAG_I = 38;
    public static final int TAG_IMG = 39;
    public static final int TAG_INPUT = 40;
    public static final int TAG_ISINDEX = 41;
    public static final int TAG_KBD = 42;
    public static final int TAG_LI = 43;
    public static final int TAG_LISTING = 44;
    public static final int TAG_MAP = 45;
    public static final int TAG_MENU = 46;
    public static final int TAG_META = 47;
    public static final int TAG_NOBR = 48;
    public static final int TAG_NOFRAMES = 49;
    public static final int TAG_OL = 50;
    public static final int TAG_OPTION = 51;
    public static final int TAG_P = 52;
    public static final int TAG_PARAM = 53;
    public static final int TAG_PLAINTEXT = 54;
    public static final int TAG_PRE = 55;
    public static final int TAG_S = 56;
    public static final int TAG_SAMP = 57;
    public static final int TAG_SCRIPT = 58;
    public static final int TAG_SELECT = 59;
    public static final int TAG_SMALL = 60;
    public static final int TAG_STRIKE = 61;
    public static final int TAG_STRONG = 62;
    public static final int TAG_SUB = 63;
    public static final int TAG_SUP = 64;
    public static final int TAG_TABLE = 65;
    public static final int TAG_TD = 66;
    public static final int TAG_TEXTAREA = 67;
    public static final int TAG_TH = 68;
    public static final int TAG_TITLE = 69;
    public static final int TAG_TR = 70;
    public static final int TAG_TT = 71;
    public static final int TAG_U = 72;
    public static final int TAG_UL = 73;
    public static final int TAG_VAR = 74;
    public static final int TAG_WBR = 75;
    public static final int TAG_XMP = 76;
    /**
     * The help extension IDs continue after the HTML ones.
     */
    public static final int TAG_JHELP_GLOSSARY = 77;
    public static final int TAG_JHELP_INDEX = 78;
    public static final int TAG_JHELP_TOC = 79;
    public static final int TAG_JHELP_OBJTOC = 80;
    public static final int TAG_JHELP_RELATED = 81;
    public static final int TAG_JHELP_EXTENSION = 82;
    public static final int TAG_JHELP_KEYWORD = 83;

    /**
     * Initializes the HTML tag table by creating all the known tags.
     */
    static {
        // Allocate the tags
        new Tag("a", true, TAG_A);
        // Static initializers run in textual order, so tagsByName already exists when these
        // constructors register themselves. Its declaration must stay above this block. The
        // four-argument form takes hasEndTag before isBlock: center has an end tag and is not a
        // block, while dd is a block with no end tag.
        new Tag("address", true, true, TAG_ADDRESS);
        new Tag("applet", true, true, TAG_APPLET);
        new Tag("area", false, TAG_AREA);
        new Tag("b", true, TAG_B);
        new Tag("base", false, TAG_BASE);
        new Tag("basefont", true, TAG_BASEFONT);
        new Tag("big", true, TAG_BIG);
        new Tag("blockquote", true, true, TAG_BLOCKQUOTE);
        new Tag("body", true, true, TAG_BODY);
        new Tag("br", false, true, TAG_BR);
        new Tag("caption", true, true, TAG_CAPTION);
        new Tag("center", true, false, TAG_CENTER);
        new Tag("cite", true, TAG_CITE);
        new Tag("code", true, TAG_CODE);
        // Registered under the literal string "<comment>", angle brackets included, so lookup must
        // use that exact string.
        new Tag("<comment>", false, true, TAG_COMMENT);
        // SearchThread compares tag IDs with TAG_DD to find the blocks of the keyword index.
        new Tag("dd", false, true, TAG_DD);
        new Tag("dfn", true, TAG_DFN);
        new Tag("dir", true, true, TAG_DIR);
        new Tag("div", true, false, TAG_DIV);
        new Tag("dl", true, true, TAG_DL);
        new Tag("dt", false, true, TAG_DT);
        new Tag("em", true, TAG_EM);
        new Tag("embed", true, true, TAG_EMBED);
        new Tag("font", true, TAG_FONT);
        new Tag("form", true, false, TAG_FORM);
        new Tag("frame", true, true, TAG_FRAME);
        new Tag("frameset", true, true, TAG_FRAMESET);
        new Tag("h1", true, true, TAG_H1);
        new Tag("h2", true, true, TAG_H2);
        new Tag("h3", true, true, TAG_H3);
        new Tag("h4", true, true, TAG_H4);
        new Tag("h5", true, true, TAG_H5);
        new Tag("h6", true, true, TAG_H6);
        new Tag("head", true, true, TAG_HEAD);
        new Tag("hr", false, true, TAG_HR);
        new Tag("html", true, true, TAG_HTML);
        new Tag("i", true, TAG_I);
        new Tag("img", false, TAG_IMG);
        new Tag("input", false, false, TAG_INPUT);
        new Tag("isindex", false, TAG_ISINDEX);
        new Tag("kbd", true, TAG_KBD);
        new Tag("li", false, true, TAG_LI);
        new Tag("listing", true, true, TAG_LISTING);
        new Tag("map", true, false, TAG_MAP);
        new Tag("menu", true, true, TAG_MENU);
        new Tag("meta", false, TAG_META);
        new Tag("nobr", true, true, TAG_NOBR);
        new Tag("noframes", true, true, TAG_NOFRAMES);
        new Tag("ol", true, true, TAG_OL);
        new Tag("option", false, false, TAG_OPTION);
        new Tag("p", false, true, TAG_P);
        new Tag("param", false, TAG_PARAM);
        new Tag("plaintext", false, TAG_PLAINTEXT);
        new Tag("pre", true, true, TAG_PRE);
        new Tag("s", true, TAG_S);
        new Tag("samp", true, TAG_SAMP);
        new Tag("script", true, true, TAG_SCRIPT);
        new Tag("select", true, false, TAG_SELECT);
        new Tag("small", true, TAG_SMALL);
        new Tag("strike", true, TAG_STRIKE);
        new Tag("strong", true, TAG_STRONG);
        new Tag("sub", true, TAG_SUB);
        new Tag("sup", true, TAG_SUP);
        new Tag("table", true, true, TAG_TABLE);
        new Tag("td", true, true, TAG_TD);
        new Tag("textarea", true, false, TAG_TEXTAREA);
        new Tag("th", true, true, TAG_TH);
        new Tag("title", true, true, TAG_TITLE);
        new Tag("tr", true, true, TAG_TR);
        new Tag("tt", true, TAG_TT);
        new Tag("u", true, TAG_U);
        new Tag("ul", true, true, TAG_UL);
        new Tag("var", true, TAG_VAR);
        new Tag("wbr", false, true, TAG_WBR);
        new Tag("xmp", true, true, TAG_XMP);
        // Help extension tags
        new Tag("jhelp-glossary", true, TAG_JHELP_GLOSSARY);
        new Tag("jhelp-index", false, TAG_JHELP_INDEX);
        new Tag("jhelp-toc", false, TAG_JHELP_TOC);
        new Tag("jhelp-objtoc", false, TAG_JHELP_OBJTOC);
        new Tag("jhelp-related", false, TAG_JHELP_RELATED);
        new Tag("jhelp-extension", false, TAG_JHELP_EXTENSION);
        new Tag("jhelp-keyword", false, TAG_JHELP_KEYWORD);
    }

    /**
     * Looks up a tag by the name.
     * Will create the tag if it is not already allocated.
     *
     * @param str of the name of the tag
     * @return (Tag) pointer to tag
     */
    public static Tag lookup(String str) {
        // The key match is exact and case-sensitive, and only lower-case names are registered
        // above.
        Tag tag = (Tag)tagsByName.get(str);

        if (tag == null) {
            // The new tag registers itself, so later lookups of the same unknown name return this
            // object, and each distinct unknown name stays in the table.
            tag = new Tag(str, false, false, TAG_NONE);
        }

        return tag;
    }

    /**
     * Constructor that initializes a tag with a name.
     *
     * @param name of the tag
     * @param hasEndTag true if the tag has an end tag
     * @param id is a unique integer associated with this tag
     */
    public Tag(String name, boolean hasEndTag, int id) {
        // isBlock defaults to false.
        this(name, hasEndTag, false, id);
    }

    /**
     * Constructor that initializes a tag with a name.
     *
     * @param name of the tag
     * @param hasEndTag true if the tag has an end tag
     * @param isBlock true if the tag is a block element
     * @param id is a unique integer associated with this tag
     */
    public Tag(String name, boolean hasEndTag, boolean isBlock, int id) {
        // Add the tag to the static tags table
        tagsByName.put(name, this);

        // Initialize the class variables
        this.name = name;
        // The tag is put in the table before its fields are set. A tag with a name already present
        // replaces the earlier entry.
        this.hasEndTag = hasEndTag;
        this.isBlock = isBlock;
        // The id is narrowed to short, so values outside -32768 to 32767 would wrap.
        this.ప = (short)id;
    }

    public String getSccsId() {
        return SCCS_ID;
    }

    /**
     * The tag for "a" prints as sunw.admin.avm.help.Tag[a].
     */
    public String toString() {
        return getClass().getName() + "[" + name + "]";
    }
}
