/*
 * Writes the help system's static HTML navigation pages: a glossary and an index, each as a
 * content page plus an A to Z key page, a table of contents, a keyword list, a document-file list,
 * and per-topic related or toc pages. Most public write methods open one file under outputDir, or
 * the working directory when it is null, point the shared out stream at it, and then call a header
 * writer, an entry writer and writeFooter before closing it. The glossary and index entry writers
 * record each letter they head in alphaLetters, which writeAlphaKey then reads, so a key page has
 * to be written right after its content page.
 */
package sunw.admin.avm.help;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Vector;

public class DocumentGenerator {
    private static final String VERSION_ID =
	"@(#)DocumentGenerator.java 1.16 96/11/26 ACME";

    public String getVersion() {
	return VERSION_ID;
    }

    /**
     * Directory for the generated pages; null means the working directory. Every writer except
     * writeRelated checks it before building a file name.
     */
    private File outputDir;
    /**
     * Frame name put in the TARGET of index links; defaults to AvmHelp when null is passed.
     */
    private String targetFrame;
    /**
     * Stream that every private writer prints to. Each public write method reassigns it per file,
     * so calls on one instance must not interleave.
     */
    private PrintStream out;
    /**
     * Letters, as Character objects, headed by the latest glossary or index run, in order of
     * appearance; cleared at the start of each run.
     */
    private Vector alphaLetters;

    public DocumentGenerator(File outputDir, String targetFrame) {
	this.outputDir = outputDir;
	this.targetFrame = targetFrame;
	if (this.targetFrame == null)
	    this.targetFrame = "AvmHelp";
	// A missing directory is passed to Message.ß and dropped, so later pages go to the working
	// directory instead.
	if (outputDir != null && !outputDir.exists() && !outputDir.isDirectory()) {
   	    Message.ß(outputDir.getPath() + " does not exist");
	    this.outputDir = null;
	}
	alphaLetters = new Vector();
    }

    /**
     * Writes glossarycontent.html and then glossaryalpha.html, whose key links into it. If either
     * file can't be opened, Message.ã gets the error and the method returns, skipping the
     * remaining steps.
     */
    public void writeGlossary(Vector hd) {
	File fileName;
	if (outputDir == null)
	    fileName = new File("glossarycontent.html");
	else
	    fileName = new File(outputDir, "glossarycontent.html");
	try {
	    out = new PrintStream(new FileOutputStream(fileName));
	} catch (IOException e) {
	    Message.ã(
		"Couldn't open "+e.getMessage());
	    return;
	}
	writeGlossaryHeader();
	writeGlossaryEntries(hd);
	writeFooter();
	out.close();
	if (outputDir == null)
	    fileName = new File("glossaryalpha.html");
	else
	    fileName = new File(outputDir, "glossaryalpha.html");
	try {
	    out = new PrintStream(new FileOutputStream(fileName));
	} catch (IOException e) {
	    Message.ã(
		"Couldn't open "+e.getMessage());
	    return;
	}
	writeAlphaKey("glossarycontent.html");
	writeFooter();
	out.close();
    }

    private void writeGlossaryHeader() {
	out.println("<HTML>");
	out.println("<HEAD>");
	out.println("<TITLE>Glossary</Title>");
	out.println("</HEAD>");
	out.println("<BODY>");
    }

    /**
     * Expects hd ordered so that entries comparing equal by ___54 are adjacent. A run of such
     * entries shares one bold heading and each gets a numbered line: for A1 and A2 equal, then B,
     * A1 prints the heading and 1), A2 prints 2), and B closes the list and is written alone under
     * heading B.
     */
    private void writeGlossaryEntries(Vector ht) {
	Character lastLetter = null;
	int inGrouping = 0;
	alphaLetters.removeAllElements();
	for (int i = 0; i < ht.size(); ++i) {
	    GlossaryEntry te = (GlossaryEntry)ht.elementAt(i);
	    // The heading letter is the uppercased first character of Ѱ(), so Ѱ() must be non-empty or
	    // charAt throws.
	    Character firstLetter = new Character(
		Character.toUpperCase(te.Ѱ().charAt(0)));
	    if (lastLetter == null || !lastLetter.equals(firstLetter)) {
		if (lastLetter != null) {
		    out.println("");
		    if (inGrouping > 0)
			out.println("</DL>");
		}
		out.println("");
		out.println("<A NAME="+firstLetter+"></A><H1>"+firstLetter+"</H1>");
		lastLetter = firstLetter;
		alphaLetters.addElement(lastLetter);
	    }
	    // inGrouping is the entry's place in the current run; it grows while an entry matches its
	    // predecessor and drops to 0, closing the open list, when the run ends.
	    if (i > 0 && te.___54(ht.elementAt(i-1)) == 0)
		++inGrouping;
	    else {
		if (inGrouping > 0)
		    out.println("</DL>");
		inGrouping = 0;
	    }
	    // Only the first entry of a run prints the shared heading; setting inGrouping to 1 makes
	    // it number itself 1).
	    if (i < ht.size()-1
		&& inGrouping == 0
		&& te.___54(ht.elementAt(i+1)) == 0) {
		inGrouping = 1;
		out.println("");
		out.println("<A NAME="+te.Ѱ()+"></A><STRONG>"+te.Ѱ()+"</STRONG>");
		out.println("<DL>");
		out.println("<DD>");
	    }
	    if (inGrouping == 0) {
		out.println("");
		out.println("<A NAME="+te.Ѱ()+"></A><STRONG>"+te.Ѱ()+"</STRONG>");
		out.println("<DL>");
		out.println("<DD>");
		out.println(te.ѱ());
		out.println("</DL>");
	    } else {
		out.println("<CITE>"+inGrouping+")</CITE>"+te.ѱ());
		out.println("<BR>");
	    }
	}
    }

    /**
     * Same two-file pattern as writeGlossary, producing indexcontent.html and indexalpha.html.
     */
    public void writeIndex(Vector ht) {
	File fileName;
	if (outputDir == null)
	    fileName = new File("indexcontent.html");
	else
	    fileName = new File(outputDir, "indexcontent.html");
	try {
	    out = new PrintStream(new FileOutputStream(fileName));
	} catch (IOException e) {
	    Message.ã(
		"Couldn't open "+e.getMessage());
	    return;
	}
	writeIndexHeader();
	writeIndexEntries(ht);
	writeFooter();
	out.close();

	if (outputDir == null)
	    fileName = new File("indexalpha.html");
	else
	    fileName = new File(outputDir, "indexalpha.html");
	try {
	    out = new PrintStream(new FileOutputStream(fileName));
	} catch (IOException e) {
	    Message.ã(
		"Couldn't open "+e.getMessage());
	    return;
	}
	writeAlphaKey("indexcontent.html");
	writeFooter();
	out.close();
    }

    private void writeIndexHeader() {
	out.println("<HTML>");
	out.println("<HEAD>");
	out.println("<TITLE>Index</Title>");
	out.println("</HEAD>");
	out.println("<BODY>");
    }
    
    /**
     * Nests entries in DL lists by what ґ() returns, keeping openGroups as a stack of the groups
     * now open; groups are matched by reference, not equals.
     */
    private void writeIndexEntries(Vector ht) {
	Character lastLetter = null;
	int inGrouping = 0;
	Vector openGroups = new Vector();
	alphaLetters.removeAllElements();
	for (int i = 0; i < ht.size(); ++i) {
	    IndexEntry te = (IndexEntry)ht.elementAt(i);

	    IndexEntry group = te.ґ();
	    if (group == null) {
		for (int j = 0; j < openGroups.size(); ++j)
		    out.println("</DL>");
		openGroups.removeAllElements();
	    } else {
		int j;
		// If the group is not on the stack it is pushed with a new DL. If it is, the deeper groups
		// are popped and closed, so with stack [P, Q] and group P, Q is closed and [P] remains.
		for (j = 0; j < openGroups.size(); ++j) {
		    if (group == (IndexEntry)openGroups.elementAt(j))
			break;
		}
		if (j == openGroups.size()) {
		    out.println("<DL>");
		    openGroups.addElement(group);
		} else {
		    for (; j < openGroups.size() - 1; ) {
			out.println("</DL>");
			openGroups.removeElementAt(openGroups.size()-1);
		    }
		}
	    }

	    Character firstLetter = new Character(
		Character.toUpperCase(te.Ҕ().charAt(0)));
	    // A letter heading starts only at the first entry or at an entry whose ґ() is null, so
	    // nested entries never split a letter section even when their first letters differ.
	    if (lastLetter == null
		|| (te.ґ() == null
                && !lastLetter.equals(firstLetter))) {
		if (lastLetter != null) {
		    out.println("");
		    out.println("<DD>");
		    out.println("<BR>");
		    out.println("</DL>");
		}
		out.println("");
		out.println("<A NAME="+firstLetter+"></A><H1>"+firstLetter+"</H1>");
		out.println("<DL>");
		lastLetter = firstLetter;
		alphaLetters.addElement(lastLetter);
	    }

	    // Entries without a file name become plain anchors named by Җ(). Linked entries that
	    // compare equal to a neighbour by ___54 get a (n) suffix giving their place in the run.
	    String filename = te.җ();
	    if (filename != null) {
		if (i > 0 && te.___54(ht.elementAt(i-1)) == 0)
		    ++inGrouping;
		else
		    inGrouping = 0;
		if (i < ht.size()-1
		    && inGrouping == 0
		    && te.___54(ht.elementAt(i+1)) == 0)
		    inGrouping = 1;
	    }

	    out.println("");
	    out.println("<DD>");
	    if (filename == null) {
		out.println("<A NAME="+te.Җ()+"></A><STRONG>"+te.Ҕ()+"</STRONG>");
	    } else if (inGrouping == 0) {
		out.println("<A HREF=\"../"+filename+"\" TARGET=\""
			    +targetFrame+"\"><STRONG>"
			    +te.Ҕ()
			    +"</STRONG></A>");
	    } else {
		out.println("<A HREF=\"../"+filename+"\" TARGET=\""
			    +targetFrame+"\"><STRONG>"
			    +te.Ҕ()
			    +" ("+inGrouping
			    +")</STRONG></A>");
	    }
	}
	// Closes any groups still open, then the last letter section's list.
	for (int i = 0; i < openGroups.size(); ++i)
	    out.println("</DL>");
	out.println("");
	out.println("<DD>");
	out.println("<BR>");
	out.println("</DL>");
    }

    public void writeToc(Vector nt) {
	File fileName;
	if (outputDir == null)
	    fileName = new File("toc.html");
	else
	    fileName = new File(outputDir, "toc.html");
	try {
	    out = new PrintStream(new FileOutputStream(fileName));
	} catch (IOException e) {
	    Message.ã(
		"Couldn't open "+e.getMessage());
	    return;
	}
	writeTocHeader();
	writeTocEntries(nt);
	writeFooter();
	out.close();
    }

    private void writeTocHeader() {
	out.println("<HTML>");
	out.println("<HEAD>");
	out.println("<TITLE>Toc</Title>");
	out.println("</HEAD>");
	out.println("<BODY>");
	out.println("<H1>Toc</H1>");
	out.println("<DL>");
    }

    /**
     * Uses the same stack of open groups as writeIndexEntries, keyed on getParent(); the DL opened
     * by writeTocHeader is closed at the end.
     */
    private void writeTocEntries(Vector nt) {
	Vector openGroups = new Vector();
	for (int i = 0; i < nt.size(); ++i) {
	    HelpTocEntry te = (HelpTocEntry)nt.elementAt(i);

	    HelpTocEntry group = te.getParent();
	    if (group == null) {
		for (int j = 0; j < openGroups.size(); ++j)
		    out.println("</DL>");
		openGroups.removeAllElements();
	    } else {
		int j;
		for (j = 0; j < openGroups.size(); ++j) {
		    if (group == (HelpTocEntry)openGroups.elementAt(j))
			break;
		}
		if (j == openGroups.size()) {
		    out.println("<DL>");
		    openGroups.addElement(group);
		} else {
		    for (; j < openGroups.size() - 1; ) {
			out.println("</DL>");
			openGroups.removeElementAt(openGroups.size()-1);
		    }
		}
	    }

	    String filename = te.getUrl();
	    out.println("");
	    out.println("<DD>");
	    // No URL gives an anchor named by ਮ(). Otherwise ਲ() is linked when it is non-null, taking
	    // precedence over getUrl().
	    if (filename == null) {
		out.println("<A NAME="+te.ਮ()+">"+te.getTitle()+"</A>");
	    } else if (te.ਲ() != null) {
		out.println("<A HREF=\""+te.ਲ()+"\">"+te.getTitle()+"</A>");
	    } else {
		out.println("<A HREF=\""+filename+"\">"+te.getTitle()+"</A>");
	    }
	}

	for (int i = 0; i < openGroups.size(); ++i)
	    out.println("</DL>");
	out.println("</DL>");
    }

    public void writeKeyword(Vector kt) {
	File fileName;
	if (outputDir == null)
	    fileName = new File("keyword.html");
	else
	    fileName = new File(outputDir, "keyword.html");
	try {
	    out = new PrintStream(new FileOutputStream(fileName));
	} catch (IOException e) {
	    Message.ã(
		"Couldn't open "+e.getMessage());
	    return;
	}
	writeKeywordHeader();
	writeKeywordEntries(kt);
	writeFooter();
	out.close();
    }

    private void writeKeywordHeader() {
	out.println("<HTML>");
	out.println("<HEAD>");
	out.println("<TITLE>Keyword</Title>");
	out.println("</HEAD>");
	out.println("<BODY>");
	out.println("<H1>Keyword</H1>");
    }
    
    private void writeKeywordEntries(Vector kt) {
	out.println("<DL>");
	for (int i = 0; i < kt.size(); ++i) {
	    KeywordEntry te = (KeywordEntry)kt.elementAt(i);
	    String filename = te.G();
	    out.println("");
	    out.println("<DD>");
	    out.println("<A HREF=\""+filename+"\">"+te.E()+"</A>");
	}
	out.println("</DL>");
    }
    
    public void writeDocFiles(Vector ft) {
	File fileName;
	if (outputDir == null)
	    fileName =  new File("docfiles.html");
	else
	    fileName =  new File(outputDir, "docfiles.html");
	try {
	    out = new PrintStream(new FileOutputStream(fileName));
	} catch (IOException e) {
	    Message.ã(
		"Couldn't open "+e.getMessage());
	    return;
	}
	writeDocFilesHeader();
	writeDocFilesEntries(ft);
	writeFooter();
	out.close();
    }

    private void writeDocFilesHeader() {
	out.println("<HTML>");
	out.println("<HEAD>");
	out.println("<TITLE>Help Document Files</Title>");
	out.println("</HEAD>");
	out.println("<BODY>");
	out.println("<H1>Keyword</H1>");
    }   

    private void writeDocFilesEntries(Vector ft) {
	out.println("<DL>");
	for (int i = 0; i < ft.size(); ++i) {
	    DocFile te = (DocFile)ft.elementAt(i);
	    out.println("");
	    out.println("<DD>");
	    out.println("<A>"+te._̯()+"</A>");
	}
	out.println("</DL>");
    }

    /**
     * Emits A to Z, linking a letter to content#letter in frame content only when it is the next
     * one in alphaLetters. j advances only on a match, so the letters must be recorded in
     * ascending order; with [B, D], only B and D become links.
     */
    private void writeAlphaKey(String content) {
	out.println("<HTML>");
	out.println("<HEAD>");
	out.println("<TITLE>Alpha Key</Title>");
	out.println("</HEAD>");
	out.println("<BODY>");
	out.println("<NOBR>");
	out.println("<CENTER>");
	int j = 0;
	for (char i = 'A'; i <= 'Z'; ++i) {
	    if (j < alphaLetters.size()) {
		if (i == ((Character)alphaLetters.elementAt(j)).charValue()) {
		    out.println("<A HREF=\""+content+"#"+i+"\" TARGET=\"content\">["+i+"]</A>");
		    ++j;
		} else {
		    out.println("<A>["+i+"]</A>");
		}
	    } else {
		out.println("<A>["+i+"]</A>");
	    }
	}
	out.println("</CENTER>");
	out.println("</NOBR>");
    }

    /**
     * Writes one page per run of adjacent entries sharing Ê(), named Ê() plus toc.html or
     * related.html in the working directory. Entries with the same Ê() must be adjacent, since a
     * later run would open the same file name again. Within a page, an entry whose Ú() is null
     * starts a bold title and a new table, and nested entries become indented rows.
     */
    public void writeRelated(Vector nt, RelatedPageKind type) {
	File relatedFile = null;
	TopicEntry lastEntry = null;
	int maxParents = 0;
	Vector openParents = new Vector();
	for (int i = 0; i < nt.size(); ++i) {
	    TopicEntry relaEnt = (TopicEntry)nt.elementAt(i);

	    // On a run's first entry, a pre-scan replays the parent stack over the run to find
	    // maxParents, the deepest nesting reached, which sets every row's COLSPAN so the cells
	    // line up.
	    if (lastEntry == null
		|| relaEnt.Ê().compareTo(lastEntry.Ê()) != 0) {
		maxParents = 0;
		openParents.removeAllElements();
		for (int j = i; j < nt.size(); ++j) {
		    TopicEntry t = (TopicEntry)nt.elementAt(j);
		    if (relaEnt.Ê().compareTo(t.Ê()) != 0)
			break;
		    TopicEntry parent = t.Ú();
		    if (parent != null) {
			int k;
			for (k = 0; k < openParents.size(); ++k) {
			    if (parent == (TopicEntry)openParents.elementAt(k))
				break;
			}
			if (k == openParents.size()) {
			    openParents.addElement(parent);
			    maxParents = Math.max(openParents.size(), maxParents);
			} else {
			    for ( ; k < openParents.size() - 1; )
				openParents.removeElementAt(openParents.size()-1);
			    maxParents = Math.max(openParents.size(), maxParents);
			}
		    } else {
			openParents.removeAllElements();
		    }
		}
		openParents.removeAllElements();

		// Finish the previous page before opening the next.
		if (lastEntry != null) {
		    out.println("</TABLE>");
		    out.println("");
		    writeFooter();
		    out.close();
		}

		if (type == RelatedPageKind.ƹ)
		    relatedFile = new File ( relaEnt.Ê()+"toc.html" );
		else if (type == RelatedPageKind.ƺ)
		    relatedFile = new File ( relaEnt.Ê()+"related.html");
		else
		    System.out.println("Unkown DOC_GEN_TYPE");
		try {
		    out = new PrintStream(new FileOutputStream(relatedFile));
		} catch (IOException e) {
		    Message.ã(
			"Couldn't open "+e.getMessage());
		    return;
		}
		writeRelatedHeader(relaEnt, type);
	    }

	    // Repeats the pre-scan's stack logic, now driving output. A top-level entry prints
	    // </TABLE>, and an HR as well when it is not the first entry of its page.
	    TopicEntry parent = relaEnt.Ú();
	    if (parent != null) {
		int k;
		for (k = 0; k < openParents.size(); ++k) {
		    if (parent == (TopicEntry)openParents.elementAt(k))
			break;
		}
		if (k == openParents.size()) {
		    openParents.addElement(parent);
		} else {
		    for ( ; k < openParents.size() - 1; )
			openParents.removeElementAt(openParents.size()-1);
		}
	    } else {
		out.println("</TABLE>");
		if (lastEntry != null
			&& relaEnt.Ê().compareTo(lastEntry.Ê()) == 0) {
		    out.println("<HR>");
		}
		openParents.removeAllElements();
	    }

	    if (openParents.size() == 0) {
		out.println("<B>"+relaEnt.Ö()+"</B>");
		out.println("<TABLE BORDER=0 CELLSPACING=0 CELLPADDING=0>");
	    } else {
		// At depth d = openParents.size() a row gets d-1 spacer cells and one cell spanning
		// maxParents-(d-1). With maxParents 3, depth 1 spans 3, and depth 3 has two spacers and
		// spans 1, so each row covers 3 columns.
		out.println("<TR>");
		for (int j = 0; j < openParents.size() - 1; ++j)
		    out.println("<TD VALIGN=TOP ALIGN=LEFT WIDTH=18></TD>");
		if (relaEnt.Ñ() != null)
		    out.println("<TD VALIGN=TOP ALIGN=TOP COLSPAN="
			+(maxParents-(openParents.size()-1))
			+"><A HREF=\""+relaEnt.Ñ()+"\" TARGET=\"content\">"
			+relaEnt.Ö()
			+"</A></TD>");
		else
		    out.println("<TD VALIGN=TOP ALIGN=TOP COLSPAN="
			+(maxParents-(openParents.size()-1))+">"
			+relaEnt.Ö()
			+"</TD>");
		out.println("</TR>");
	    }

	    lastEntry = relaEnt;
	}
	if (lastEntry != null) {
	    out.println("</TABLE>");
	    out.println("");
	    writeFooter();
	    out.close();
	}
    }

    /**
     * The title is Ê(); only the ƹ kind also shows it as an H3 heading.
     */
    private void writeRelatedHeader(TopicEntry te, RelatedPageKind type) {
	out.println("<HTML>");
	out.println("<HEAD>");
	out.println("<TITLE>"+te.Ê()+"</Title>");
	out.println("</HEAD>");
	out.println("<BODY BGCOLOR=#F0F09D text=#000000>");
	if (type == RelatedPageKind.ƹ ) {
	    out.println("<H3>"+te.Ê()+"</H3>");
	}
    }

    private void writeFooter() {
	out.println("</BODY>");
	out.println("</HTML>");
    }
}
