package sunw.admin.avm.help;

import sunw.admin.avm.base.Ranker;
import sunw.admin.avm.base.zg;

public class HelpTocEntry 
implements Ranker {

    private static final String  SCCS_ID = "@(#)TOC.java 1.6 96/11/05 SMI";
    //hierarchy

    private String name;
    private String title;
    private String sortKey;
    private String url;

    private String parentString;

    private HelpTocEntry parent;

    private String anchor; //e.g. Cautions

    private String section;

    private zg book;

    /**
     * Class constructors
     */

    public HelpTocEntry(String title, String url) {

	this.title = title;
	this.url = url;
    }


    public HelpTocEntry(String name, String title, String url) {

	this.name = name;
	this.title = title;
	this.url = url;
    }
    
    /*** Access functions  ***/

    public String ਮ() {
	return name;
    }

    public String getTitle() {
	return title;
    }

    public String getSortKey() {
	return sortKey;
    }

    	 
    //returns url with optional anchor
    public String getUrl() {

	// Appends the anchor as a URL fragment, so url "a.html" with anchor "Cautions" gives
	// "a.html#Cautions"; with no anchor the url is returned unchanged.
	if (anchor != null)
	    return new StringBuffer().append(url).append("#").append(anchor).toString();
	else 
	    return url;
    }

    public HelpTocEntry getParent() {
	return parent;
    }

    public String ਬ() {
	return parentString;
    }
    
    public String getAnchor() {
	return anchor;
    }
    
    public String ਲ() {
	return section;
    }

    public zg getBook() {
	return book;
    }


   /*** Modifier functions  ***/


    public void setSortKey(String sortKey) {
	this.sortKey = sortKey;
    }

    public void setParent(HelpTocEntry parent) {
	this.parent = parent;
    }

    public void setParentString(String parentString) {
	this.parentString = parentString;
    }

    public void setAnchor(String anchor) {
	this.anchor = anchor;
    }

    public void setSection(String section) {
	this.section = section;
    }

    public void setBook(zg book) {
	this.book = book;
    }

    /**
     * Throws ClassCastException if o is not a HelpTocEntry. Ancestors sort before their
     * descendants, and siblings are ordered by sortKey, or by title when sortKey is null.
     */
    public int ___54(Object o) {
	
	// Compares with another HelpTocEntry object's position in the help toc

	HelpTocEntry other = (HelpTocEntry)o;

	//start with trivial cases

	if (this == other) //same
	    return 0; 

	//no parent or parent string so only other possibility
	//is that we are a root folder. walk back up the parent
	//chain until you hit a node with no parent.  If it is
	//the same, we are smaller
	if (parent == null && parentString == null) {
	    // This entry has no parent and no parentString, so it is treated as a root and compared
	    // with the root of the other entry's chain.
	    HelpTocEntry root = other;
	    while (root.getParent() != null) {
		root = root.getParent();
	    }

	    if (this == root) {
		return -1;
	    }
	    else {
		//lexicographically compare roots of each 
		//section hierarchy
		String myRoot = sortKey;
		if (myRoot == null) myRoot = title;
		// Upper-casing makes the order ignore case, so "apple" sorts before "Banana". An entry
		// with neither sortKey nor title throws NullPointerException here.
		myRoot = myRoot.toUpperCase();
		String otherRoot = root.getSortKey();
		if (otherRoot == null) otherRoot = root.getTitle();
		otherRoot = otherRoot.toUpperCase();
		return myRoot.compareTo(otherRoot);
	    }
	}

	//Ok, top level cases eliminated. We have a parent
	//so walk back along this list until we find the 
	//other. If so we are greater, else we need to 
	//compare the top-level parent hierarchy for lexical ordering

	if (parent != null) {
	    HelpTocEntry mychild = this;
	    for (HelpTocEntry myparent = parent; myparent != null; 
		    mychild = myparent, myparent = myparent.getParent()) {

		// The other entry is one of our ancestors, so we sort after it.
		if (myparent == other)
		    return 1;

		//now walk back up the other list
		for (HelpTocEntry otherchild = other; otherchild.getParent() != null; 
		     otherchild = otherchild.getParent()) {

		    //other lies below mychild, so we are smaller
		    if (otherchild.getParent() == mychild)
			return -1;

		    // Both chains meet at myparent, so the two children directly below it decide the
		    // order.
		    if (otherchild.getParent() == myparent) {

			//common parent found: compare mychild and otherchild

			String myChild = mychild.getSortKey();
			if (myChild == null) 
			    myChild = mychild.getTitle();
			myChild = myChild.toUpperCase();
			String otherChild = otherchild.getSortKey();
			if (otherChild == null) otherChild = otherchild.getTitle();
			otherChild = otherChild.toUpperCase();

			return myChild.compareTo(otherChild);
		    }
		}	
	    }

	    //end of list - we must now have worked up to the top of myparent's parent
	    //list.  This must then be lexically compared with the root
	    //of other.  Get the roots and lexically compare now
      
	    HelpTocEntry myRoot = parent;
	    // The chains share no ancestor, so only their roots are compared. An entry with only
	    // parentString set falls through to return 0.
	    HelpTocEntry otherRoot = other;

	    while (myRoot.getParent() != null)
		myRoot = myRoot.getParent();

	    while (otherRoot.getParent() != null)
		otherRoot = otherRoot.getParent();

	    String myString = myRoot.getSortKey();
	    if (myString == null) 
		myString = myRoot.getTitle();
	    myString = myString.toUpperCase();

	    String otherString = otherRoot.getSortKey();
	    if (otherString == null) 
		otherString = otherRoot.getTitle();
	    otherString = otherString.toUpperCase();

	    return myString.compareTo(otherString);

	}

	//only a parentString is set
	return 0; 

    }	
    
    public String getVersion() {

	return SCCS_ID;
    }
    
    public String toString() {
	
	// Null fields are printed as "null".
	return new StringBuffer().append(title).append(" name=").append(name)
	    .append(" parentString=").append(parentString).toString();
	
    }
}
