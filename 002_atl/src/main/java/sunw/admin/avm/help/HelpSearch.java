/*
 * Applet that reads help/docfiles.html from its code base, parses it into HtmlTag nodes, resolves
 * each listed file name against the code base and hands the URLs to a SearchPanel. If the list
 * file can't be opened, loadDocFiles returns early and init still builds the panel, with an empty
 * list.
 */
package sunw.admin.avm.help;

import java.applet.Applet;
import java.awt.Frame;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Vector;

/**
 * Applet that shows a search panel over the help document files
 * listed in help/docfiles.html.
 */

public class HelpSearch extends Applet {

    private String browser;
    private Vector docUrls;
    private SearchPanel helpPanel;
    private Frame frame;
    private static final String VERSION_ID = "@(#)HelpSearch.java 1.5 96/11/15 ACME";

    public void init() {
	browser = getParameter("browser");
	if (browser == null) {
	    browser = "AvmHelp";
	}

	docUrls = new Vector();
	loadDocFiles();
        helpPanel = new SearchPanel(docUrls,true,false,true,browser);
	add(helpPanel);
    }

    public static void main (String args[]) {
	HelpSearch helpSearchApplet = new HelpSearch();
	helpSearchApplet.init();
    }

    private void loadDocFiles() {
	URLConnection conn = null;
	InputStream is = null;
	try {
	    URL fileUrl = new URL(getCodeBase(), "help/docfiles.html");
	    conn = fileUrl.openConnection();
	    conn.setAllowUserInteraction(true);
 	    is = conn.getInputStream();
	} catch (Exception e) {
	    Message.ã(
	        "Could not open "+e.getMessage());
	    return;
	}

	HtmlDocument htmlParser = new HtmlDocument();
 	new HtmlParser(is, htmlParser);
	addDocUrls(htmlParser);
	try {
	    is.close();
	} catch (IOException e) {
	    Message.ã("Couldn't close " + e.getMessage());
	    return;
	}
    }

    // Each opening node of kind 17 starts an entry; the text enclosed by
    // a node pair of kind 1 inside it is taken as the document file name.
    private void addDocUrls(HtmlDocument htmlParser) {
	HtmlTag begLine = null;
	HtmlTag headerNode;
	String filename = null;
	HtmlTag endNode;
	Vector nodes = htmlParser.ɣ();
	int numNodes = nodes.size();

	for (int i = 0; i < numNodes; i++) {
	    if (((HtmlTag)nodes.elementAt(i)).ʝ.ప == 17
		&& !((HtmlTag)nodes.elementAt(i)).ʟ) {
		headerNode = (HtmlTag)nodes.elementAt(i);
		// Scans forward to the next kind-17 or kind-21 node, or to the end. If several kind-1
		// pairs occur, the last closing one sets filename, sliced from ɥ() between the ʞ values of
		// the opening and closing nodes.
		for (int j = i+1; ; ) {
		    if (((HtmlTag)nodes.elementAt(j)).ʝ.ప == 17
			 || ((HtmlTag)nodes.elementAt(j)).ʝ.ప == 21) {
			break;
		    }
		    endNode = (HtmlTag)nodes.elementAt(j);
		    if (endNode.ʝ.ప == 1
			&& !endNode.ʟ) {
			begLine = endNode;
		    }
		    if (endNode.ʝ.ప == 1
			&& endNode.ʟ) {
			filename = new String(htmlParser.ɥ(),
				  0,
				  begLine.ʞ,
				  endNode.ʞ - begLine.ʞ);
		    }
		    if (++j >= numNodes) {
			break;
		    }
		}
		try {
		    // Each name is resolved against the code base; a malformed one is skipped after
		    // printing bad URL.
		    URL url = new URL(getCodeBase(), filename);
		    docUrls.addElement(url);
		} catch (MalformedURLException e) {
		    System.out.println("bad URL");
		}
	    }
	}
    }
}
