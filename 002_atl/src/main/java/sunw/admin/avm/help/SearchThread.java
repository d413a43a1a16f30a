package sunw.admin.avm.help;

import java.awt.Event;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.StringTokenizer;
import java.util.Vector;

import sunw.admin.avm.base.Util;

/**
 * This class implements a thread which does the actual work to find
 * search results.
 */

public class SearchThread extends Thread {

    /** SCCS identification string. */
    private static String SCCS_ID = "@(#)SearchThread.java\t1.3    96/11/11 SMI";

    /** Contains list of search words. */
    private Vector searchWords;

    /** Contains a list of URLs already visited. */
    private Vector visitedUrls;

    /** Contains list of data entries. */
    private Vector documents;

    /** Contains list of URLs that still need to be visited. */
    private Vector pendingUrls;

    /** Contains the link depth of each URL that still needs to be visited. */
    private Vector pendingDepths;

    /** The link depth of the page being searched. */
    private int currentDepth;

    /** Vector of keyword entries. */
    private Vector keywordEntries;

    /** The maximum number of documents. */
    private int maxDocuments;

    /** The maximum depth. */
    private int maxDepth;

    /** Stopped. */
    private boolean stopped = false;

    /** Search mode. This setting controls how the search is run. */
    private int searchMode;

    /** The owner. */
    private SearchPanel owner;

    /**
     * Constructor.
     */
    public SearchThread(SearchPanel owner, Vector startUrls, Vector results) {
        stopped = false;
        this.owner = owner;
        // The caller's results vector is emptied in place before the search starts.
        results.removeAllElements();

        // Remember information on the search
        searchWords = new Vector();     // Of Strings
        // Needs owner, set above, and the searchWords vector created just before this call.
        parseSearchWords();
        visitedUrls = new Vector();     // Of URLs
        documents = new Vector();       // Of result entries
        keywordEntries = new Vector();  // Of keyword entries
        maxDocuments = owner.І();
        maxDepth = owner.Љ();
        searchMode = owner.Ї();

        // Prepare pending URLs list
        pendingUrls = new Vector();      // Of URLs
        pendingDepths = new Vector();    // Of Integers
        // Start URLs are queued at full depth. pendingUrls and pendingDepths are parallel, so they
        // must grow and shrink together.
        for (int i = 0; i < startUrls.size(); i++) {
            pendingUrls.addElement(startUrls.elementAt(i));
            pendingDepths.addElement(new Integer(maxDepth));
        }
    }

    /**
     * This is a method required to implement Runnable,
     * which the SearchThread does.
     */
    public void run() {
        // Bit 1: search the keyword index
        if ((searchMode & 1) > 0) {
            searchKeywords();
        }

        // Bit 2: search the pages
        if ((searchMode & 2) > 0) {
            // With mode 3 the keyword results are delivered before any page is crawled. The End
            // Search event is posted even when neither bit is set.
            searchPages();
        }

        // Post End message
        owner.deliverEvent(new Event(this, Event.ACTION_EVENT,
                "End Search"));
    }

    /**
     * Parses the user string into individual upper case search words.
     */
    private void parseSearchWords() {
        // Words are upper-cased because countMatches upper-cases the text it searches. A
        // double-quoted run becomes one phrase: say "big red" now gives SAY, BIG RED and NOW. The
        // words of a quote that is never closed are dropped.
        String searchString = owner.Ѕ();
        String quoteSentence = "";
        boolean quoting = false;
        String cleanString = searchString.toUpperCase();
        StringTokenizer st = new StringTokenizer(cleanString);
        int i;
        String word;

        searchWords.removeAllElements();
        while (st.hasMoreTokens()) {
            word = st.nextToken();

            // Check if a sentence is being built up
            if (quoting) {
                // Look for end quote
                i = word.lastIndexOf('\"');

                // If found end quote, work with the string
                if (i != -1) {
                    // The closing quote and anything after it in this token are dropped.
                    word = quoteSentence.concat(" "
                            + word.substring(0, i));
                    quoting = false;
                } else {
                    quoteSentence = quoteSentence.concat(" " + word);
                }
            }

            // Look for starting quote, and starting to build a sentence
            if ((word.startsWith("\"")) && (!quoting)) {
                quoteSentence = new String(word.substring(1));
                quoting = true;

                // Check for an end quote in the same word
                i = quoteSentence.lastIndexOf('\"');
                // With i > 0, a quote opened and closed in one token needs text between the
                // quotes, so "abc" alone yields ABC.
                if (i > 0) {
                    word = quoteSentence.substring(0, i);
                    quoting = false;
                }
            }

            // Not building a sentence, so store the word for searching
            if (!quoting) {
                searchWords.addElement(word);
            }
        }
    }

    /**
     * Searches the local keywords for the search words.
     */
    private void searchKeywords() {

        // Load in the keywords
        loadKeywordIndex();

        // Search through the keywords
        for (int i = 0; i < keywordEntries.size(); i++) {
            KeywordEntry entry = (KeywordEntry)keywordEntries.elementAt(i);
            // Matches are counted in the keyword text itself, not in the page it links to.
            int count = countMatches(null, searchWords, entry.E());

            // Add this to the list of results
            if (count > 0) {
                // Create a results entry
                try {
                    // The target path is resolved against the owner's code base. Any failure skips
                    // this entry with a printed message.
                    HtmlDoc htmlDoc = new HtmlDoc(entry.E(), count,
                            new URL(Util.
                            _ં(owner).getCodeBase(), entry.F()));
                    owner.Ѓ(htmlDoc);
                } catch (Exception except) {
                    System.out.println("Trouble with creating htmlDoc");
                }
            }
        }
    }

    /**
     * Loads the keywords.
     */
    private void loadKeywordIndex() {
        InputStream in = null;
        URLConnection con;

        try {
            // The index is read from help/keyword.html relative to the code base. If it cannot be
            // opened, no keyword entries are loaded and nothing is found.
            con = (new URL(Util._ં(owner).
                    getCodeBase(), "help/keyword.html")).
                    openConnection();
            con.setAllowUserInteraction(true);
            in = con.getInputStream();
        } catch (Exception e) {
            Message.ã("Could not open " + e.getMessage());
            return;
        }

        // Load in the keywords
        HtmlDocument pd = new HtmlDocument();
        // Parsing fills pd, and the stream is closed only after the entries have been collected.
        new HtmlParser(in, pd);

        collectKeywordEntries(pd);

        try {
            in.close();
        } catch (IOException e) {
            Message.ã("Couldn't close "
                    + e.getMessage());
        }
    }

    /**
     * Extracts useful information from the given parsed doc.
     *
     * @param pd the parsed document.
     */
    private void collectKeywordEntries(HtmlDocument pd) {
        HtmlTag tp, tpStart = null;
        String keyword = null;
        String filename = null;
        KeywordEntry entry;
        Vector elements;
        int size, i, j;

        // Search through for text elements
        elements = pd.ɣ();
        // The index is read as a DL list whose DD blocks each hold an anchor. Its href gives the
        // file, and the text between the anchor's start and end offsets gives the keyword.
        size = elements.size();
        for (i = 0; i < size; i++) {
            tp = (HtmlTag)elements.elementAt(i);

            // Check if it is a DD start with no parameters
            if (((HtmlTag)elements.elementAt(i)).
                    ʝ.ప == Tag.TAG_DD &&
                    (!((HtmlTag)elements.elementAt(i)).
                    ʟ)) {

                // Search the DD block for the anchor and keyword
                j = i + 1;
                // A block ends at the next DD or DL tag, or at the end of the elements.
                while ((((HtmlTag)elements.elementAt(j))
                        .ʝ.ప != Tag.TAG_DD)
                        && (((HtmlTag)elements.elementAt(j))
                        .ʝ.ప != Tag.TAG_DL)) {

                    // Check if the anchor start has been found
                    tp = (HtmlTag)elements.elementAt(j);
                    if ((tp.ʝ.ప == Tag.TAG_A) &&
                            (!tp.ʟ)) {
                        tpStart = tp;
                        filename = (String)tp.ɕ(
                                "href");
                    }

                    // Check if the anchor ending has been found
                    if ((tp.ʝ.ప == Tag.TAG_A) &&
                            (tp.ʟ)) {
                        // The ʞ offsets index into the characters from pd.ɥ(), and the length is
                        // end minus start. A start of 40 and an end of 47 give a 7-character
                        // keyword.
                        keyword =
                                new String(pd.ɥ(),
                                tpStart.ʞ, tp.ʞ -
                                tpStart.ʞ);
                    }

                    // Loop increment
                    j++;
                    if (j >= size) {
                        break;
                    }
                }

                // Store the entry
                keywordEntries.addElement(
                        entry = new KeywordEntry(
                                keyword, null));
                // keyword and filename are not reset per block, so a block with no anchor carries
                // the previous block's values.
                if (filename != null) {
                    entry.B(filename);
                }
            }
        }
    }

    /**
     * Searches the given URLs and continues to follow and pursue
     * the links according to the set rules.
     */
    public void searchPages() {
        URL url;
        Vector links;
        int urlCount = 0;

        // URLs are taken first in, first out, so the crawl is breadth-first. It stops when the
        // queue empties, maxDocuments results exist, or stopped is set.
        while ((pendingUrls.isEmpty() == false) &&
                (documents.size() < maxDocuments) &&
                (stopped == false)) {

            // Retrieve the top entry
            url = (URL)pendingUrls.firstElement();
            pendingUrls.removeElementAt(0);
            // The depth is removed together with its URL so the two vectors stay index-aligned.
            currentDepth = ((Integer)pendingDepths.firstElement()).intValue();
            pendingDepths.removeElementAt(0);

            // Search this page
            links = searchPage(url);

            // Statistics
            urlCount++;

            // Add the new links
            addLinks(url, links);

            // Update status panel
            owner.Ј(urlCount, urlCount
                    + pendingUrls.size());
        }
    }

    /**
     * Searches the given page and returns information on the page.
     *
     * @param url of the page to examine.
     * @return Vector of link entries found on the page.
     */
    private Vector searchPage(URL url) {
        InputStream in;
        URLConnection con;
        HtmlDocument pd;
        Vector links;
        int count;

        try {
            // A page that cannot be opened yields no links and is not added to visitedUrls, so it
            // can be queued again if another page links to it.
            con = url.openConnection();
            con.setAllowUserInteraction(true);
            in = con.getInputStream();
        } catch (IOException e) {
            System.out.println(e.getMessage());
            return new Vector();
        }

        // Load in the document
        pd = new HtmlDocument();
        new HtmlParser(in, pd);

        // Parse the words for the word list, and title list
        count = countMatches(pd, searchWords, null);

        // In any case, add the URL to the visited list
        visitedUrls.addElement(url);

        // A matching page restores full depth for its links, and a non-matching page lowers the
        // depth by one. addLinks gives new links this currentDepth, so it must be set here. With
        // maxDepth 3, a non-matching start page queues its links at 2. A non-matching page at 2
        // then drops to 1 and collects no links.
        if (count > 0) {
            // Now add it to the list of results
            documents.addElement(new HtmlDoc(pd.ɬ(), count, url));
            owner.Ѓ((HtmlDoc)documents.lastElement());

            // Collect links on this page
            currentDepth = maxDepth;
            links = collectLinks(pd, searchWords, maxDepth);
        } else {
            // Collect links on this page
            currentDepth = currentDepth - 1;
            links = collectLinks(pd, searchWords,
                    currentDepth);
        }

        return (links);
    }

    /**
     * Extracts links after any restrictions have been enforced.
     *
     * @param pd pointer to the parsed document
     * @param words list of the words for which we are searching
     * @param depth links of this depth need to be collected
     * @return Vector of link entries found on the page.
     */
    public Vector collectLinks(HtmlDocument pd, Vector words, int depth) {
        Vector links = new Vector();
        Vector elements;
        String filename;
        int size, j;

        // Depth 1 stops link collection. Depths below 1 are also rejected by the depth test
        // further down.
        if (depth == SearchMode.LINK_DEPTH_NONE) {
            return links;
        }

        elements = pd.ɣ();
        size = elements.size();

        for (j = 0; j < size; j++) {

            // Look for an anchor
            if ((((HtmlTag)elements.elementAt(j)).ʝ.ప ==
                    Tag.TAG_A) &&
                    (((HtmlTag)elements.elementAt(j)).
                    ɕ("href") != null)) {
                // Only hrefs ending in ".html" or ".htm" are kept. The test is case-sensitive, and
                // an href with a '#' or '?' part fails it. Each link entry carries the raw href
                // with count 1 and no URL; addLinks resolves them later.
                filename = (String)((HtmlTag)elements.elementAt(j)).
                        ɕ("href");

                // Limit to HTML files, if links are still to be followed
                if ((filename.endsWith(".html") ||
                        filename.endsWith(".htm")) &&
                        (depth > SearchMode.LINK_DEPTH_NONE)) {
                    // Extract the link
                    links.addElement(new HtmlDoc(
                            (String)((HtmlTag)elements.elementAt(j)).
                            ɕ("href"), 1, null));
                }
            }
        }

        return (links);
    }

    /**
     * Parses the string for the words in the vector.
     *
     * @param pd is a pointer to a parsed HTML document.
     *     If NULL, then string is used.
     * @param words contains the list of words to search for.
     * @param string is text to search, if not NULL.
     * @return count of the number of instances of the given words
     *     in the document.
     */
    public int countMatches(HtmlDocument pd, Vector words, String string) {
        String cleanString;
        int count = 0, size, index2;
        String word;

        // Check if a parsed document is to be used to get string
        if (string == null) {
            // With neither a string nor a document there is nothing to search, so the count is 0.
            if (pd == null) {
                return 0;
            }

            cleanString = pd.ʲ;
        } else {
            cleanString = string;
        }

        // Make the string all UPPERCASE for case-insensitive keyword
        // searching
        cleanString = cleanString.toUpperCase();

        // Loop through the search words and find the all matches
        // in the document
        size = words.size();
        for (int j = 0; j < size; j++) {
            word = (String)words.elementAt(j);
            // Every occurrence counts, overlapping ones included, and words match as substrings.
            // AA occurs twice in AAA, and CAT counts in CATALOG. Words must already be upper case.
            index2 = cleanString.indexOf(word);
            while (index2 != -1) {
                count++;
                index2 = cleanString.indexOf(word, index2 + 1);
            }
        }

        return (count);
    }

    /**
     * Adds a list of URLs to the pending queue after checking to
     * make sure that they have not already been visited, or are queued
     * up to be searched.
     *
     * @param url the base URL against which the links are resolved.
     * @param links list of link entries that may need to be added.
     */
    private void addLinks(URL url, Vector links) {
        String linkName = "";
        URL linkUrl;
        boolean seen;
        int i, j;

        // Compare the pending URLs with the existing URLs before
        // adding them to the pending list
        for (i = 0; i < links.size(); i++) {
            linkUrl = null;
            seen = false;

            // Convert the link to a URL
            try {
                linkName = ((HtmlDoc)links.elementAt(i))._̓();
                // Relative hrefs are resolved against the page that held them. On failure linkUrl
                // stays null but seen is set, and every later test checks seen first.
                linkUrl = new URL(url, linkName);
            } catch (Exception except) {
                System.out.println("**BAD URL: " + except.getMessage());
                seen = true;
            }

            // Filter out links that are not HTTP based
            if ((!seen) && (!linkUrl.getProtocol().equals("http"))) {
                // Only links whose protocol is http are queued.
                seen = true;
            }

            // Filter out links to the same page
            j = 0;
            // Duplicates are found by linear scans of the visited and pending lists, so the cost
            // grows with both.
            while ((j < visitedUrls.size()) && (!seen)) {
                seen = isSameDocument(linkUrl, (URL)visitedUrls.
                        elementAt(j));
                j++;
            }
            j = 0;
            while ((j < pendingUrls.size()) && (!seen)) {
                seen = isSameDocument(linkUrl, (URL)pendingUrls.
                        elementAt(j));
                j++;
            }

            // Add it to the pending URLs list
            if (!seen) {
                pendingUrls.addElement(linkUrl);
                // New links take the depth that searchPage set for the current page.
                pendingDepths.addElement(new Integer(currentDepth));
            } else {
                if (linkUrl != null) {
                    System.out.println("**IGNORED: "
                            + linkUrl.toExternalForm());
                }
            }
        }
    }

    /**
     * Decides if two URLs represent the same document.
     *
     * @param url the URL to test for
     * @param url2 the URL that the URL should be tried against
     * @return true if they represent the same page.
     */
    private boolean isSameDocument(URL url, URL url2) {
        boolean same = false;

        // Just compare the normal way
        if (url2.sameFile(url)) {
            same = true;
        }

        // Compare index.html & /, url2 ends in /
        if ((!same) && (url2.toExternalForm().
                endsWith("/")) && (url.
                toExternalForm().
                equals(url2.toExternalForm()
                + "index.html"))) {
            same = true;
        }

        // Compare index.html & /, url ends in /
        if ((!same) && (url.toExternalForm().
                endsWith("/")) && (url2.
                toExternalForm().
                equals(url.toExternalForm()
                + "index.html"))) {
            same = true;
        }

        // Compare Welcome.html & /, either one ends in /
        if ((!same) && (url2.toExternalForm().
                endsWith("/")) && (url.
                toExternalForm().
                equals(url2.toExternalForm()
                + "Welcome.html"))) {
            same = true;
        }
        if ((!same) && (url.toExternalForm().
                endsWith("/")) && (url2.
                toExternalForm().
                equals(url.toExternalForm()
                + "Welcome.html"))) {
            same = true;
        }
        if ((!same) && (!url2.toExternalForm().
                endsWith(".html")) && (url.
                toExternalForm().
                equals(url2.toExternalForm()
                + "/index.html"))) {
            same = true;
        }
        if ((!same) && (!url.toExternalForm().
                endsWith(".html")) && (url2.
                toExternalForm().
                equals(url.toExternalForm()
                + "/index.html"))) {
            same = true;
        }
        if ((!same) && (!url2.toExternalForm().
                endsWith(".html")) && (url.
                toExternalForm().
                equals(url2.toExternalForm()
                + "/Welcome.html"))) {
            same = true;
        }
        if ((!same) && (!url.toExternalForm().
                endsWith(".html")) && (url2.
                toExternalForm().
                equals(url.toExternalForm()
                + "/Welcome.html"))) {
            same = true;
        }

        return (same);
    }

    /**
     * Returns SCCS_ID string.
     *
     * @return SCCS_ID string
     */
    public String getSccsId() {
        return SCCS_ID;
    }
}
