/*
 * Builds help pages from HTML sources: files named on the command line are read directly, and
 * named packages are found through a HelpPath and their documents read in turn. processDocument
 * walks each document's tag list and appends glossary, index, TOC, object-TOC, extension, related
 * and keyword entries to the shared static vectors. After all input is read, main links parent
 * names to entries, runs expandExtensions to copy object-TOC and related entries into extending
 * packages, and hands each vector to DocumentGenerator. The vectors are created in main, so the
 * other static methods may only run after main has set them up.
 */
package sunw.admin.avm.help;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Vector;

import sunw.admin.avm.base.kl;

/**
 * All state is static: main assigns every collection vector and the writer, and processDocument,
 * the resolve methods and expandExtensions read and change those fields directly rather than
 * taking them as arguments.
 */
public final class ad {
    /**
     * Version information
     */
    private final static String VERSION = "@(#)Main.java 1.23 96/11/15 SMI";

    /**
     * Prefixed to every line printed by printError.
     */
    public final static String PROGRAM_NAME = "jmapidoc";

	/**
	 * Stays null unless -d is given; main exits before creating the writer if the named path does
	 * not exist.
	 */
	public static File outputDir = null;
	/**
	 * Default browser name, replaced by the value after -browser.
	 */
	public static String browserName = "AvmHelp";

	/**
	 * Each vector is replaced by an empty one at the start of main; processDocument appends to
	 * them and the later passes add links and extra entries.
	 */
	public static Vector glossaryTerms;
	public static Vector indexEntries;
	public static Vector keywords;

	public static Vector docFiles;
	public static Vector tocEntries;
	public static Vector objectTocEntries;
	public static Vector objectRelatedEntries;
	public static Vector extensions;

	/**
	 * Created in main after argument checking and before any input is read; only used to write the
	 * pages once all parsing is done.
	 */
	public static DocumentGenerator helpWriter;
	public static boolean initialized = true;

	static void printError(String str) {
		System.out.println(PROGRAM_NAME + ": " + str);
	}

	/**
	 * Always ends the JVM with status 0, both after a usage error and at normal completion.
	 */
	static void exit() {
		System.exit(0);
	}

	static void printUsage() {
		System.out.println("use: jmapidoc");
		System.out.println("[-verbose] [-classpath path] [-d dir] [-browser browsername] [package...] [class...]");
	}

    /**
     * Main program.
     */
    public static void main(String args[]) {
		// Starts from the java.class.path property; -classpath replaces it, and a null value falls
		// back to "." further down.
		String classPath = System.getProperty("java.class.path");
		long ms1 = System.currentTimeMillis();
		Vector classes = new Vector();
		Vector thepackages = new Vector();
		Vector thehtmls = new Vector();

		glossaryTerms = new Vector();
		indexEntries = new Vector();
		keywords = new Vector();
		docFiles = new Vector();
		tocEntries = new Vector();
		objectTocEntries = new Vector();
		objectRelatedEntries = new Vector();
		extensions = new Vector();

		Object translator = null;
		// Set to ERROR before the flags are read, so a later -verbose overrides it.
		Message.à(MessageSeverity.ERROR);

		// Flags that take a value consume the next argument with ++i. For "-verbose a.html com.x",
		// a.html goes to thehtmls because of its suffix and com.x goes to thepackages; any other
		// argument starting with "-" is rejected.
		for (int i = 0; i < args.length; i++) {
			if (args[i].equals("-verbose")) {
				Message.à(MessageSeverity.VERBOSE_WARNING);
			} else if (args[i].equals("-classpath")) {
				// The bounds check keeps a trailing -classpath from reading past the array; it
				// exits instead.
				if (i + 1 < args.length)
					classPath = args[++i];
				else {
					printError(args[i] + "-classpath requires argument");
					printUsage();
					exit();
				}
			} else if (args[i].equals("-d")) {
				if (i + 1 < args.length) {
					outputDir = new File(args[++i]);
					// Only existence is checked, so a path naming a plain file is accepted here.
					if (!outputDir.exists()) {
						printError(outputDir.getPath() + " does not exist");
						exit();
					}
				} else {
					printError("-d requires argument");
					printUsage();
					exit();
				}
			} else if (args[i].equals("-browser")) {
				if (i + 1 < args.length)
					browserName = args[++i];
				else {
					printError("-browser requires argument");
					printUsage();
					exit();
				}
			} else if (args[i].startsWith("-")) {
				printError("invalid flag: " + args[i]);
				printUsage();
				exit();
			} else if (args[i].endsWith(".html") || args[i].endsWith(".htm")) {
				thehtmls.addElement(args[i]);
			} else {
				thepackages.addElement(args[i]);
			}
		}

		// Nothing would be read without at least one HTML file or package, so the run stops with
		// usage text.
		if ((thepackages.size() == 0) && (thehtmls.size() == 0)) {
			printError("No packages or html specified.");
			printUsage();
			exit();
		}

		if (classPath == null) {
			classPath = ".";
		}

		HelpPath sourcePath = new HelpPath(classPath);

		helpWriter = new DocumentGenerator(ad.outputDir, ad.browserName);
		// A failure opening one named file is caught per file and the loop continues; any other
		// Error or Exception while reading these files prints a stack trace and exits with status
		// 1.
		try {
			for (Enumeration en = thehtmls.elements();
			    en.hasMoreElements();) {
				File hf = new File((String)en.nextElement());
				Message.Þ("Parsing " + hf.getPath());
				try {
					// parseHtml closes the stream itself once the document has been processed.
					parseHtml(new FileInputStream(hf),
						hf.getPath());
				} catch (IOException e) {
					Message.ã("Could not open" +
						e.getMessage());
				}
			}
		} catch (Error e) {
			e.printStackTrace();
			System.exit(1);
		} catch (Exception e) {
			e.printStackTrace();
			System.exit(1);
		}

		/*
		 * Parse the files of each package
		 */
		for (Enumeration en = thepackages.elements();
		    en.hasMoreElements();) {
			// Unlike the loop above, this one has no outer Error/Exception handler, so an
			// unexpected failure while reading package documents escapes main.
			for (Enumeration files = new HelpPackage(sourcePath,
				(String)en.nextElement()).getDocuments();
			    files.hasMoreElements();) {
				HelpFile fc = (HelpFile)files.nextElement();
				Message.Þ("Parsing " + fc.ڇ());
				try {
					parseHtml(fc.ڂ(),
						fc.ڇ());
				} catch (IOException ee) {
					Message.ã("Could not open" +
						ee.getMessage());
				}
			}
		}

		/*
		 * Sort the collected entries and write the output pages
		 */
		kl.પ(glossaryTerms);
		Message.Þ("Creating glossary*.html");

		helpWriter.writeGlossary(glossaryTerms);

		// Index parent links are set before writeIndex receives the entries.
		resolveIndexParents();
		kl.પ(indexEntries);
		Message.Þ("Creating index*.html");

		helpWriter.writeIndex(indexEntries);

		kl.પ(keywords);
		Message.Þ("Creating keyword.html");

		helpWriter.writeKeyword(keywords);

		kl.પ(docFiles);
		Message.Þ("Creating docfiles.html");

		helpWriter.writeDocFiles(docFiles);

		// TOC parent links are set before writeToc receives the entries.
		resolveTocParents();
		kl.પ(tocEntries);
		Message.Þ("Creating toc.html");

		helpWriter.writeToc(tocEntries);

		// Linked once here, then expandExtensions appends copies, so the list is linked again; the
		// second pass skips entries whose Ú() is already non-null. expandExtensions treats each
		// package's entries as one consecutive run, so it depends on the order the list has at
		// this point.
		resolveObjectTocParents(objectTocEntries);
		kl.પ(objectTocEntries);

		expandExtensions();
		resolveObjectTocParents(objectTocEntries);
		kl.પ(objectTocEntries);

		Message.Þ("Creating objecttoc.htmls");

		helpWriter.writeRelated(objectTocEntries, RelatedPageKind.ƹ);

		// expandExtensions has already appended to this list too, so it is linked only now, after
		// expansion.
		resolveObjectTocParents(objectRelatedEntries);
		kl.પ(objectRelatedEntries);

		Message.Þ("Creating objectrelated.htmls");

		helpWriter.writeRelated(objectRelatedEntries, RelatedPageKind.ƺ);

		// Exits explicitly with status 0 once every page has been written.
		exit();
    }

	/**
	 * Builds an HtmlDocument from the stream, processes it under fileName, and then closes the
	 * stream; a close failure goes to Message.ã rather than being thrown.
	 */
	static void parseHtml(InputStream f, String fileName) {
		HtmlDocument htmfile = new HtmlDocument();
		HtmlParser parser2 = new HtmlParser(f, htmfile);

		processDocument(htmfile, fileName);
		try {
			f.close();
		} catch (IOException ie) {
			Message.ã("Couldn't close " +
				ie.getMessage());
		}
	}

	/**
	 * Makes one pass over the document's tag vector and dispatches each tag on its ʝ.ప code,
	 * handling it only when ʟ is false. A tag that fails a check is reported with its ʡ value and
	 * skipped, and later tags are still handled. The outer index never jumps past a matched
	 * closing tag, so tags inside a glossary or heading body are also dispatched on their own
	 * later iterations.
	 */
	static void processDocument(HtmlDocument htmlFile, String fileName) {
		HtmlTag mark = null;
		TopicEntry objectTocEntry = null;
		Vector vec = htmlFile.ɣ();
		int size = vec.size();
		String term;

		// Every processed file gets a DocFile entry, even one that has no marker tags.
		docFiles.addElement(new DocFile(fileName));

		for (int i = 0; i < size; i++) {
			if (((HtmlTag)vec.elementAt(i)).ʝ.ప == 77 && !((HtmlTag)vec.elementAt(i)).ʟ /*${GLOSSARY}*/) {
				if (((HtmlTag)vec.elementAt(i)).ɕ("term") == null) {
					Message.ä("No term in glossary", ((HtmlTag)vec.elementAt(i)).ʡ);
				} else {
					String glossaryTerm;
					HtmlTag gitem = ((HtmlTag)vec.elementAt(i));
					term = gitem.ɕ("term");
					// An empty term is reported and nothing is collected; a null "term" result was
					// already rejected above.
					if (term.compareTo("") != 0) {
                        /*
                         * look for close tag
                         */
                        HtmlTag openTag = gitem;
                        // Collects the body up to the next tag whose code is 77. For each tag in
                        // between, it appends the raw slice of htmlFile.ʳ from the previous tag's
                        // ʞ up to this tag's ʞ, then the tag's ɓ() text, each followed by a
                        // newline. With ʞ values 10 and 25, the slice starts at 10 and is 15 long.
                        // The String(byte[], hibyte, offset, count) constructor turns each byte
                        // into one char whose high byte is 0.
                        int j = i+1;
                        HtmlTag endTag;
                        glossaryTerm = new String();
                        while (j < size && ((HtmlTag)vec.elementAt(j)).ʝ.ప != 77/*${GLOSSARY}*/)  {
                            endTag = ((HtmlTag)vec.elementAt(j));
                            // Equal offsets would give an empty slice plus a stray newline, so
                            // that slice is left out.
                            if (openTag.ʞ != endTag.ʞ) {
                                glossaryTerm = glossaryTerm.concat(new String(htmlFile.ʳ, 0, openTag.ʞ, endTag.ʞ - openTag.ʞ)).concat(new String("\n"));
                            }
                            glossaryTerm = glossaryTerm.concat(new String(endTag.ɓ())).concat(new String("\n"));
                            openTag = ((HtmlTag)vec.elementAt(j));
                            j++;
                            if (j >= size) {
                                Message.ä("Missing </glossary> tag", gitem.ʡ);
                                break;
                            }
                        }

                        // Reaching the end without a closing tag drops this term. The check on j
                        // == i + 1 covers the case where the loop body never ran and so never
                        // issued the warning.
                        if (j >= size) {
                            if (j == i + 1)
                                Message.ä("Missing </glossary> tag", gitem.ʡ);
                            continue;
                        }
                        endTag = ((HtmlTag)vec.elementAt(j));
                        // The last slice runs from the final inner tag, or the opening tag if
                        // there were none, up to the closing tag; it gets no trailing newline.
                        glossaryTerm = glossaryTerm.concat(new String(htmlFile.ʳ, 0, openTag.ʞ, endTag.ʞ - openTag.ʞ));

                        glossaryTerms.addElement(new GlossaryEntry(term, glossaryTerm));
					} else {
						Message.ä("Term in glossary is empty",
							gitem.ʡ);
					}
				}
			} else if (((HtmlTag)vec.elementAt(i)).ʝ.ప == 78 && !((HtmlTag)vec.elementAt(i)).ʟ /*${INDEX}*/) {
				// Index tags need a label. With a name they define a shared, deduplicated entry;
				// without one they point into this file.
				IndexEntry indexEntry;
				String label;
				String name;
				IndexEntry oie;
				mark = ((HtmlTag)vec.elementAt(i));

				if (mark.ɕ("label") == null) {
					Message.ä("Index with no label",
						mark.ʡ);
					continue;
				}

				label = mark.ɕ("label");
				name = mark.ɕ("name");

				// A named entry is added only if no existing entry has the same Җ(). If one
				// matches with the same label, the loop breaks and nothing is added, so two files
				// that both declare name "net" with label "Network" give one entry. If it matches
				// with a different label, a warning is issued and the search goes on, so a second
				// entry with that name is added when nothing else matches.
				if (name != null) {
					/*
					 * Named index entry.  See if it's
					 * previously defined.
					 */
					indexEntry = new IndexEntry(name, label, null);
					int j;

					for (j = 0; j < indexEntries.size(); j++) {
						oie = (IndexEntry) indexEntries.elementAt(j);
						if (oie.Җ() == null)
							continue;
						if (name.compareTo(oie.Җ()) == 0) {
							/*
							 * Found matching name
							 */
							if (label.compareTo(oie.Ҕ()) == 0)
								break;
							else
								Message.ä("Index with same name but different label",
									mark.ʡ);
						}
					}

					if (j == indexEntries.size()) {
						indexEntries.addElement(indexEntry);
					}
				} else {
					// An unnamed entry is always appended and carries the current file name; an
					// anchor is attached only when one is given.
					indexEntry = new IndexEntry(label, fileName);
					if (mark.ɕ("anchor") != null)
						indexEntry.ғ(mark.ɕ("anchor"));

					indexEntries.addElement(indexEntry);
				}
				indexEntry._҅(mark.ɕ("parent"));
			} else if (((HtmlTag)vec.elementAt(i)).ʝ.ప == 79 && !((HtmlTag)vec.elementAt(i)).ʟ /*${TOC}*/) {
				// Unlike index tags, named TOC entries are appended with no duplicate check.
				String name;
				String label;
				HelpTocEntry toce;

				mark = ((HtmlTag)vec.elementAt(i));

				if (mark.ɕ("label") == null) {
					Message.ä("Toc with no label",
						mark.ʡ);
					continue;
				}

				label = mark.ɕ("label");

				if (mark.ɕ("name") != null) {
					name = mark.ɕ("name");
					toce = new HelpTocEntry(name, label, null);
					tocEntries.addElement(toce);
				} else {
					toce = new HelpTocEntry(label, fileName);
					// href and anchor exclude each other. When both are present, each of the two
					// checks warns, so the warning appears twice and neither value is set.
					if (mark.ɕ("href") != null) {
						if (mark.ɕ("anchor") == null)
							toce.setSection(mark.ɕ("href"));
						else
							Message.ä("Toc - can't mix href & anchor",
									mark.ʡ);
					}
					if (mark.ɕ("anchor") != null) {
						if (mark.ɕ("href") == null)
							toce.setAnchor(mark.ɕ("anchor"));
						else
							Message.ä("Toc - can't mix href & anchor",
									mark.ʡ);
					}
					tocEntries.addElement(toce);
				}
				// Only the parent string is stored here; resolveTocParents turns it into a link
				// after all files are read.
				if (mark.ɕ("parent") != null) {
					toce.setParentString(mark.ɕ("parent"));
				}
				if (mark.ɕ("sortkey") != null) {
					toce.setSortKey(mark.ɕ("sortkey"));
				}
			} else if (((HtmlTag)vec.elementAt(i)).ʝ.ప == 80 && !((HtmlTag)vec.elementAt(i)).ʟ /*${OBJECTTOC}*/) {
				String href;
				String parent;
				String name;
				String label;
				String pkgName;
				mark = ((HtmlTag)vec.elementAt(i));

				if (mark.ɕ("label") == null) {
					Message.ä("ObjectToc with no label",
						mark.ʡ);
					continue;
				}

				label = mark.ɕ("label");

				// The package key is the file name without its last extension, so "doc/net.html"
				// gives "doc/net" and a name with no dot is used whole. The cut is at the last dot
				// anywhere, so "./net" gives "".
				if (fileName.lastIndexOf(".") == -1) {
					pkgName = fileName;
				} else {
					pkgName = fileName.substring(0, fileName.lastIndexOf("."));
				}
				if (mark.ɕ("href") != null) {
					href = mark.ɕ("href");
				} else {
					href = null;
				}
				if (mark.ɕ("parent") != null) {
					parent = mark.ɕ("parent");
				} else {
					parent = null;
				}
				if (mark.ɕ("name") != null) {
					name = mark.ɕ("name");
				} else {
					name = null;
				}
				// A tag with both name and href is rejected and adds no entry.
				if ((name != null) && (href != null)) {
					Message.ä("ObjectToc with name and href",
									mark.ʡ);
				} else {
					objectTocEntry = new TopicEntry(pkgName, name, parent, label, href);
					objectTocEntries.addElement(objectTocEntry);
					if (mark.ɕ("sortkey") != null) {
						objectTocEntry.Õ(mark.ɕ("sortkey"));
					}
				}
			} else if (((HtmlTag)vec.elementAt(i)).ʝ.ప == 82 && !((HtmlTag)vec.elementAt(i)).ʟ /*${EXTENSION}*/) {
				// Only the package key and the "object" value go into the Extend record;
				// expandExtensions later uses these records to copy entries between packages.
				String object;
				String href;
				String parent;
				String name;
				String pkgName;
				String label;

				mark = ((HtmlTag)vec.elementAt(i));

				if (mark.ɕ("label") == null) {
					Message.ä("Extension with no label",
						mark.ʡ);
					continue;
				}

				label = mark.ɕ("label");

				if (mark.ɕ("Object") == null) {
					Message.ä("Extension with no object",
						mark.ʡ);
					continue;
				}

				object = mark.ɕ("object");

				if (mark.ɕ("href") != null) {
					href = mark.ɕ("href");
				} else {
					href = null;
				}
				if (mark.ɕ("parent") != null) {
					parent = (String)mark.ɕ("parent");
				} else {
					parent = new String("Extension");
				}
				if (mark.ɕ("name") != null) {
					name = mark.ɕ("name");
				} else {
					name = null;
				}
				if ((name != null) && (href != null)) {
					Message.ä("Extension with name and href",
									mark.ʡ);
				} else {
					if (fileName.lastIndexOf(".") == -1) {
						pkgName = fileName;
					} else {
						pkgName = fileName.substring(0, fileName.lastIndexOf("."));
					}
					extensions.addElement(new Extend(pkgName, object));
				}
			} else if (((HtmlTag)vec.elementAt(i)).ʝ.ప == 81 && !((HtmlTag)vec.elementAt(i)).ʟ /*${RELATED}*/) {
				// Every accepted related tag is placed under a per-package holder entry. Its
				// parent defaults to "Related", the same string given as the holder's name
				// argument and matched against Ð() in the search below.
				TopicEntry relatedEntry;
				String href;
				String parent;
				String name;
				String label;
				String pkgName;

				mark = ((HtmlTag)vec.elementAt(i));

				if (mark.ɕ("label") == null) {
					Message.ä("Related with no label",
						mark.ʡ);
					continue;
				}

				label = mark.ɕ("label");

				if (mark.ɕ("href") != null) {
					href = mark.ɕ("href");
				} else {
					href = null;
				}
				if (fileName.lastIndexOf(".") == -1) {
					pkgName = fileName;
				} else {
					pkgName = fileName.substring(0, fileName.lastIndexOf("."));
				}
				if (mark.ɕ("parent") != null) {
					parent = (String)mark.ɕ("parent");
				} else {
					parent = new String("Related");
				}
				if (mark.ɕ("name") != null) {
					name = mark.ɕ("name");
				} else {
					name = null;
				}
				if ((name != null) && (href != null)) {
					Message.ä("Related with name and href",
									mark.ʡ);
				} else {
					/*
					 * See if the Related entry exists; if not,
					 * create one.
					 */
					int j;
					// Looks for this package's holder, an entry whose Ê() equals pkgName and whose
					// Ð() is "Related", so each package gets only one holder. For example, two
					// related tags in net.html give the holder plus two entries.
					for (j = 0; j < objectRelatedEntries.size(); j++) {
						relatedEntry = (TopicEntry)objectRelatedEntries.elementAt(j);
						String relatedE = relatedEntry.Ð();
						if ((relatedEntry.Ê().compareTo(pkgName) == 0) &&
							(relatedE != null) &&
							(relatedE.compareTo("Related") == 0)) {
							break;
						}
					}
					if (j == objectRelatedEntries.size()) {
						relatedEntry = new TopicEntry(pkgName, "Related", null, "Related", null);
						objectRelatedEntries.addElement(relatedEntry);
					}
					relatedEntry = new TopicEntry(pkgName, name, parent, label, href);
					objectRelatedEntries.addElement(relatedEntry);
					if (mark.ɕ("sortkey") != null) {
						relatedEntry.Õ(mark.ɕ("sortkey"));
					}
				}
			} else if (((HtmlTag)vec.elementAt(i)).ʝ.ప == 83 && !((HtmlTag)vec.elementAt(i)).ʟ /*${KEYWORD}*/) {
				// An explicit keyword tag supplies its term directly; the anchor is optional.
				KeywordEntry keyword;
				mark = ((HtmlTag)vec.elementAt(i));

				if (mark.ɕ("term") == null) {
					Message.ä("Keyword with no term", mark.ʡ);
				} else {
					term = mark.ɕ("term");
					keyword = new KeywordEntry(term, fileName);
					if (mark.ɕ("anchor") != null) {
						keyword.D(mark.ɕ("anchor"));
					}
					keywords.addElement(keyword);
				}
			} else if ((((HtmlTag)vec.elementAt(i)).ʝ.ప == 29 || ((HtmlTag)vec.elementAt(i)).ʝ.ప == 30 ||
					((HtmlTag)vec.elementAt(i)).ʝ.ప == 31 || ((HtmlTag)vec.elementAt(i)).ʝ.ప == 32 ||
					((HtmlTag)vec.elementAt(i)).ʝ.ప == 33 || ((HtmlTag)vec.elementAt(i)).ʝ.ప == 34) && !((HtmlTag)vec.elementAt(i)).ʟ /*${KEYWORDh1-h6}*/) {
				// Heading tags with codes 29 to 34 become keywords from their own text.
				KeywordEntry keyword;
				String val;
				mark = ((HtmlTag)vec.elementAt(i));

				/*
				 * look for close tag
				 */
				int j = i + 1;
				HtmlTag endmark;
				// Stops at the next tag with the same code, whatever its ʟ flag is, so the first
				// matching heading tag after the opener ends the text.
				while (j < size && ((HtmlTag)vec.elementAt(j)).ʝ.ప != mark.ʝ.ప)  {
					j++;
					if (j >= size) {
						Message.ä("Missing </" + mark.ʝ.name + "> tag", mark.ʡ);
						break;
					}
				}
				// An unclosed heading is skipped. The j == i + 1 check warns in the case where the
				// loop above never ran.
				if (j >= size) {
					if (j == i + 1)
						Message.ä("Missing </" + mark.ʝ.name + "> tag", mark.ʡ);
					continue;
				}
				endmark = ((HtmlTag)vec.elementAt(j));

				// The keyword is the raw text between the open and close tags
				val = new String(htmlFile.ʳ, 0, mark.ʞ, endmark.ʞ - mark.ʞ);
				keyword = new KeywordEntry(val, fileName);
				if (mark.ɕ("anchor") != null) {
					keyword.D(mark.ɕ("anchor"));
				}
				keywords.addElement(keyword);
			}
		}
	}

	/**
	 * For each entry whose ҕ() is non-null and whose ґ() is still null, it searches all entries
	 * for the first one whose Җ() equals that string and passes it to Ґ. The search is linear,
	 * giving quadratic cost in the number of entries. Entries with a null Җ() are never
	 * candidates, and a string with no match is reported.
	 */
	static void resolveIndexParents() {
		int i;
		int j;

		for (i = 0; i < indexEntries.size(); i++) {
			IndexEntry ie;
			IndexEntry oie;

			ie = (IndexEntry)indexEntries.elementAt(i);
			if (ie.ҕ() == null)
				continue;

			if (ie.ґ() == null) {
				for (j = 0; j < indexEntries.size(); j++) {
					oie = (IndexEntry)indexEntries.elementAt(j);
					if (oie.Җ() == null)
						continue;
					/*
					 * Don't bother to test resolved state
					 * of outer loop entry - if it has a
					 * parent then the parent is resolved.
					 */
					if (ie.ҕ().compareTo(oie.Җ()) == 0) {
						ie.Ґ(oie);
						break;
					}
				}

				if (j == indexEntries.size()) {
					Message.ã("Index Parent \"" + ie.ҕ() + "\" does not exist");
				}
			}
		}
	}

	/**
	 * Works the same way as resolveIndexParents but on TOC entries: ਬ() is matched against ਮ() and
	 * the first hit is set with setParent. Entries already having a parent are skipped.
	 */
	static void resolveTocParents() {
		int i;
		int j;

		for (i = 0; i < tocEntries.size(); i++) {
			HelpTocEntry toce;
			HelpTocEntry otoce;

			toce = (HelpTocEntry)tocEntries.elementAt(i);
			if (toce.ਬ() == null)
				continue;

			if (toce.getParent() == null) {
				for (j = 0; j < tocEntries.size(); j++) {
					otoce = (HelpTocEntry)tocEntries.elementAt(j);
					if (otoce.ਮ() == null)
						continue;
					/*
					 * Don't bother to test resolved state
					 * of outer loop entry - if it has a
					 * parent then the parent is resolved.
					 */
					if (toce.ਬ().compareTo(otoce.ਮ()) == 0) {
						toce.setParent(otoce);
						break;
					}
				}

				if (j == tocEntries.size()) {
					Message.ã("TOC Parent \"" + toce.ਬ() + "\" does not exist");
				}
			}
		}
	}

	/**
	 * For each Extend record, copies object-TOC and related entries of every package reachable
	 * through the extension chain into the package ext.Ŕ(). New entries are held in newOE and newE
	 * and appended only at the end, so the package ranges and loops over the lists are not shifted
	 * while they are being scanned.
	 */
	static void expandExtensions() {
		int thisExtension;
		int first_e;
		int last_e;
		int first_r;
		int last_r;
		int ie;
		int oe;
		String s;
		TopicEntry oe2;
		TopicEntry nParent;
		TopicEntry ne;
		Vector extendedExtensions = new Vector();
		Vector newE = new Vector();
		Vector otherParents = new Vector();
		Vector newOE = new Vector();
		Vector otherOParents = new Vector();
		// otherOParents and otherParents are created once, outside this loop, so an entry found as
		// a parent gets its extra parent entry only once across all extensions.
		for (thisExtension = 0; thisExtension < extensions.size(); thisExtension++) {
			Extend ext = ((Extend)extensions.elementAt(thisExtension));

			/*
			 * Find the range of objectTocEntries whose package
			 * is the same as this extension.
			 */
			first_e = -1;
			// The range is the first consecutive run of entries whose Ê() equals ext.Ŕ(). For the
			// package order [a,a,b,b,c] and "b", first_e is 2 and last_e is 4. For "c", the loop
			// ends without a break, so last_e stays 0 and is set to the size, 5. first_e stays -1
			// when nothing matches.
			last_e = 0;
			for (oe = 0; oe < objectTocEntries.size(); oe++) {
				if (((TopicEntry)objectTocEntries.elementAt(oe)).Ê().compareTo(ext.Ŕ()) == 0) {
					if (first_e == -1) {
						first_e = oe;
					}
				} else if (first_e != -1) {
					last_e = oe;
					break;
				}
			}
			if ((first_e != -1) && (last_e == 0)) {
				last_e = objectTocEntries.size();
			}
			/*
			 * Do the same for objectRelatedEntries
			 */
			first_r = -1;
			last_r = 0;
			for (oe = 0; oe < objectRelatedEntries.size(); oe++) {
				if (((TopicEntry)objectRelatedEntries.elementAt(oe)).Ê().compareTo(ext.Ŕ()) == 0) {
					if (first_r == -1) {
						first_r = oe;
					}
				} else if (first_r != -1) {
					last_r = oe;
					break;
				}
			}
			if ((first_r != -1) && (last_r == 0)) {
				last_r = objectRelatedEntries.size();
			}

			/*
			 * form the list of extensions
			 */
			extendedExtensions.removeAllElements();
			// Builds the chain of strings: start with ext.Ŗ(), then repeatedly find the first
			// Extend whose Ŕ() equals the current string and move on to its Ŗ(). With records
			// (A,B) and (B,C), an ext whose Ŗ() is B gives [B, C]. A string's position ie in the
			// list later becomes the depth ie + 1 passed to Ì.
			s = ext.Ŗ();
			extendedExtensions.addElement(s);

			while (true) {
				for (ie = 0; ie < extensions.size(); ie++) {
					Extend ext2 = ((Extend)extensions.elementAt(ie));
					if (s.compareTo(ext2.Ŕ()) == 0) {
						s = ext2.Ŗ();
						extendedExtensions.addElement(s);
						break;
					}
				}
				if (ie == extensions.size())
					break;
			}

			// Entries whose Ò() is true are skipped. With a null Ñ(), an entry whose Ö() already
			// exists in the target range is not copied. With a non-null Ñ() and a match in the
			// range, one shared parent entry is added per distinct matched entry, plus one entry
			// per chain level, and copying stops there. Otherwise the entry is copied under
			// ext.Ŕ() with its sort key and depth.
			for (ne = null, oe = 0; oe < objectTocEntries.size(); oe++) {
				oe2 = (TopicEntry)objectTocEntries.elementAt(oe);
				for (ie = 0; ie < extendedExtensions.size(); ie++) {
					s = ((String)extendedExtensions.elementAt(ie));
					/*
					 * if it is for this object and not already an extension
					 */
					if ((oe2.Ê().compareTo(s) == 0) &&
						!oe2.Ò()) {
						int ne_i;

						if (oe2.Ñ() == null) {
							/*
							 * Search objectTocEntries for top level
							 */
							for (ne_i = first_e; ne_i < last_e; ne_i++) {
								ne = (TopicEntry)objectTocEntries.elementAt(ne_i);
								if (ne.Ö().compareTo(oe2.Ö()) == 0) {
									break;
								}
							}
							/*
							 * Already present, nothing to add
							 */
							if (ne_i != last_e) {
								continue;
							}
						} else {
							/*
							 * Search for parent in objectTocEntries
							 */
							for (ne_i = first_e; ne_i < last_e; ne_i++) {
								ne = (TopicEntry)objectTocEntries.elementAt(ne_i);
								if (ne.Ö().compareTo(oe2.Ö()) == 0) {
									break;
								}
							}
							/*
							 * If we found it, create an entry for each
							 * unique parent
							 */
							if (ne_i != last_e) {
								int p;
								for (p = 0;
								    p < otherOParents.size() && (TopicEntry)otherOParents.elementAt(p) != ne;
								    p++) {
								}
								if (p == otherOParents.size()) {
									/*
									 * Add a new entry for the parent
									 */
									otherOParents.addElement(ne);
									nParent = new TopicEntry(
										ext.Ŕ(),
										null,
										ne.Ö(),
										ext.Ŕ(),
										oe2.Ñ());
									newOE.addElement(nParent);
								}
								nParent = new TopicEntry(
									ext.Ŕ(),
									null,
									ne.Ö(),
									((String)extendedExtensions.elementAt(ie)),
									ne.Ñ());
								nParent.Ì(ie + 1);
								newOE.addElement(nParent);
								continue;
							}
						}
						/*
						 * Add this entry as a new top-level parent
						 */
						nParent = new TopicEntry(
							ext.Ŕ(),
							oe2.Ð(),
							oe2.Í(),
							oe2.Ö(),
							oe2.Ñ());
						nParent.Õ(
							oe2.Ù());
						nParent.Ì(ie + 1);
						newOE.addElement(nParent);
					}
				}
			}
			// The same procedure applied to objectRelatedEntries, using the first_r..last_r range
			// and the separate otherParents and newE vectors.
			for (ne = null, oe = 0; oe < objectRelatedEntries.size(); oe++) {
				oe2 = (TopicEntry)objectRelatedEntries.elementAt(oe);
				for (ie = 0; ie < extendedExtensions.size(); ie++) {
					s = ((String)extendedExtensions.elementAt(ie));
					/*
					 * if it is for this object and not already an extension
					 */
					if ((oe2.Ê().compareTo(s) == 0) &&
						!oe2.Ò()) {
						int ne_i;

						if (oe2.Ñ() == null) {
							/*
							 * Search objectRelatedEntries for top level
							 */
							for (ne_i = first_r; ne_i < last_r; ne_i++) {
								ne = (TopicEntry)objectRelatedEntries.elementAt(ne_i);
								if (ne.Ö().compareTo(oe2.Ö()) == 0) {
									break;
								}
							}
							/*
							 * Already present, nothing to add
							 */
							if (ne_i != last_r) {
								continue;
							}
						} else {
							/*
							 * Search for parent in objectRelatedEntries
							 */
							for (ne_i = first_r; ne_i < last_r; ne_i++) {
								ne = (TopicEntry)objectRelatedEntries.elementAt(ne_i);
								if (ne.Ö().compareTo(oe2.Ö()) == 0) {
									break;
								}
							}
							/*
							 * If we found it, create an entry for each
							 * unique parent
							 */
							if (ne_i != last_r) {
								int p;
								for (p = 0;
								    p < otherParents.size() && (TopicEntry)otherParents.elementAt(p) != ne;
								    p++) {
								}
								if (p == otherParents.size()) {
									/*
									 * Add a new entry for the parent
									 */
									otherParents.addElement(ne);
									nParent = new TopicEntry(
										ext.Ŕ(),
										null,
										ne.Ö(),
										ext.Ŕ(),
										oe2.Ñ());
									newE.addElement(nParent);
								}
								nParent = new TopicEntry(
									ext.Ŕ(),
									null,
									ne.Ö(),
									((String)extendedExtensions.elementAt(ie)),
									ne.Ñ());
								nParent.Ì(ie + 1);
								newE.addElement(nParent);
								continue;
							}
						}
						/*
						 * Add this entry as a new top-level parent
						 */
						nParent = new TopicEntry(
							ext.Ŕ(),
							oe2.Ð(),
							oe2.Í(),
							oe2.Ö(),
							oe2.Ñ());
						nParent.Õ(
							oe2.Ù());
						nParent.Ì(ie + 1);
						newE.addElement(nParent);
					}
				}
			}
		}
		// Each entry that received an added parent gets Ó(Ö()) and Ô(null), and the new entries
		// are then appended after all scanning is done.
		for (int i = 0; i < otherOParents.size(); i++) {
			TopicEntry parent = (TopicEntry) otherOParents.elementAt(i);
			parent.Ó(parent.Ö());
			parent.Ô(null);
		}
		for (int i = 0; i < newOE.size(); i++) {
			objectTocEntries.addElement(newOE.elementAt(i));
		}
		for (int i = 0; i < otherParents.size(); i++) {
			TopicEntry parent = (TopicEntry) otherParents.elementAt(i);
			parent.Ó(parent.Ö());
			parent.Ô(null);
		}
		for (int i = 0; i < newE.size(); i++) {
			objectRelatedEntries.addElement(newE.elementAt(i));
		}
	}

	/**
	 * Links entries inside one list only. For each entry with a non-null Í() and a null Ú(), the
	 * first entry in the same list with an equal Ê() whose non-null Ð() equals that Í() is passed
	 * to Î. Matching on Ê() keeps parents within the same package key, and a string with no match
	 * is reported.
	 */
	static void resolveObjectTocParents(Vector list) {
		int i;
		int j;

		for (i = 0; i < list.size(); i++) {
			TopicEntry oe;
			TopicEntry ooe;

			oe = (TopicEntry)list.elementAt(i);
			if (oe.Í() == null)
				continue;

			if (oe.Ú() == null) {
				for (j = 0; j < list.size(); j++) {
					ooe = (TopicEntry)list.elementAt(j);
					/*
					 * Don't bother to test resolved state
					 * of outer loop entry - if it has a
					 * parent then the parent is resolved.
					 */
					if ((oe.Ê().compareTo(ooe.Ê()) == 0) &&
						(ooe.Ð() != null) &&
						(oe.Í().compareTo(ooe.Ð()) == 0)) {
						oe.Î(ooe);
						break;
					}
				}

				if (j == list.size()) {
					Message.ã("ObjectTOC Parent \"" + oe.Í() + "\" does not exist");
				}
			}
		}
	}

    /**
     * Return the version information for this tool.
     */
    public String getVersion() {
	return VERSION;
    }
}
