package sunw.admin.avm.help;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Event;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.TextField;
import java.net.MalformedURLException;
import java.util.Vector;

import sunw.admin.avm.base.Util;

/**
 * Help search panel: a query field, a Search button, the list of the
 * documents found and a status line. A SearchThread does the search
 * and reports each document found (Ѓ), its progress (Ј) and its end
 * (an "End Search" action event). A document chosen in the list is
 * shown in the help browser window.
 *
 * Written for this build from its callers (HelpSearch, SearchThread).
 */
class SearchPanel extends Panel {

    /** The most documents one search looks through. */
    private static final int MAX_DOCUMENTS = 100;

    private Vector urls;
    private Vector results = new Vector();
    private int searchMode;
    private int linkDepth;
    private String browser;
    private SearchThread searchThread;

    private TextField searchField = new TextField(30);
    private Button searchButton = new Button("Search");
    private List resultList = new List(10, false);
    private Label statusLabel = new Label("", Label.LEFT);

    /**
     * @param urls the documents to search (URLs)
     * @param keywords search the keyword index
     * @param followLinks follow the links of the documents
     * @param fullText search the text of the documents
     * @param browser the window documents are shown in
     */
    SearchPanel(Vector urls, boolean keywords, boolean followLinks, boolean fullText, String browser) {
        this.urls = urls;
        this.browser = browser;
        searchMode = (keywords ? 1 : 0) | (fullText ? 2 : 0);
        linkDepth = followLinks ? SearchMode.LINK_DEPTH_FULL : SearchMode.LINK_DEPTH_NONE;

        setLayout(new BorderLayout());
        Panel query = new Panel();
        query.add(new Label("Search for:"));
        query.add(searchField);
        query.add(searchButton);
        add("North", query);
        add("Center", resultList);
        add("South", statusLabel);
    }

    /** Returns the query. */
    String Ѕ() {
        return searchField.getText();
    }

    /** Returns the most documents to look through. */
    int І() {
        return MAX_DOCUMENTS;
    }

    /** Returns the search mode: 1 keywords, 2 full text. */
    int Ї() {
        return searchMode;
    }

    /** Returns the link depth (SearchMode). */
    int Љ() {
        return linkDepth;
    }

    /** Adds a document found. */
    synchronized void Ѓ(HtmlDoc doc) {
        results.addElement(doc);
        resultList.addItem(doc._̓());
    }

    /** Shows the progress. */
    void Ј(int searched, int total) {
        statusLabel.setText("Searched " + searched + " of " + total + " documents");
    }

    public boolean action(Event evt, Object arg) {
        if (evt.target == searchButton || evt.target == searchField) {
            if (searchThread != null && searchThread.isAlive())
                return true;
            resultList.clear();
            statusLabel.setText("Searching...");
            searchThread = new SearchThread(this, urls, results);
            searchThread.start();
            return true;
        } else if (evt.target instanceof SearchThread) {
            if (results.size() == 0)
                statusLabel.setText("No documents found");
            else
                statusLabel.setText(results.size() + " documents found");
            return true;
        } else if (evt.target == resultList) {
            HtmlDoc doc = (HtmlDoc)results.elementAt(resultList.getSelectedIndex());
            try {
                Util.ੴ(doc.getUrl().toExternalForm(), browser, this);
            } catch (MalformedURLException e) {
                Message.ã("Bad URL " + e.getMessage());
            }
            return true;
        }
        return false;
    }
}
