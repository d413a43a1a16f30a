package sunw.admin.avm.base;

import java.util.Vector;

// QuerySpace
//   this class is specific enough to be used only in searching
//   so from here on we don't need to use the containers interface,
//   just the querySpace interface.
public class QuerySpace {

    /**
     * Stays null until the first put. Each element pairs a group name with that group's queries.
     */
    PairVector root = null;

    private static final String VERSION_ID = "@(#)QuerySpace.java 1.11 96/10/22 SMI";

    /* Groupings of criteria */

    static QueryRelation[] ڵ = { QueryRelation.MATCHES, QueryRelation.DOES_NOT_MATCH };
    /**
     * Relation sets that callers can pass as the constraint argument to addFirst or addLast.
     */
    static QueryRelation[] ڶ =  { QueryRelation.LESS_THAN, QueryRelation.LESS_THAN_OR_EQUAL, QueryRelation.EQUAL, QueryRelation.NOT_EQUAL, 
				 QueryRelation.GREATER_THAN_OR_EQUAL, QueryRelation.GREATER_THAN, QueryRelation.BETWEEN };
    static QueryRelation[] ڷ = { QueryRelation.BEFORE, QueryRelation.AFTER, QueryRelation.BETWEEN };
    static QueryRelation[] ں = { QueryRelation.SPACE };

    /**
     * Same as addFirst with a null constraint set, so put uses the two-argument ii constructor.
     */
    public void Ү(String groupName, String query, 
			 jg data, Vector selectionList) {

	put(groupName, query, data, null, selectionList, 0);
    }

    public void addFirst(String groupName, String query, 
			 jg data, QueryRelation[] constraint,  Vector selectionList) {

	put(groupName, query, data, constraint, selectionList, 0);
    }
    
    /**
     * Same as addLast with a null constraint set.
     */
    public void ҳ(String groupName, String query, 
			 jg data, Vector selectionList) {

	put(groupName, query, data, null, selectionList, -1);
    }

    public void addLast(String groupName, String query, 
			 jg data, QueryRelation[] constraint, Vector selectionList) {

	put(groupName, query, data, constraint, selectionList, -1);
    }

    /* this will only be called by client, its not thread safe,
     * we don't anticipate any problems with this  
     */

    public void put(String groupName,              /* names of group   */
		    String query,                  /* names of query   */
		    jg data,            /* datum query      */
		    QueryRelation[] constraintSet, /* constraint list  */
		    Vector selectionList,          /* dependent query  */
		    int ordinal) {                 /* order of inserts */
	// The same ordinal places both a newly created group and the query inside it. A group already
	// present keeps its position.
	ii p;

	if (root == null)
	  root = new PairVector();

	PairVector q = (PairVector) root.Ĺ(groupName);

	if (q == null) {
	  q = new PairVector();
	  root.ĸ(groupName, q, ordinal);
	}

	/* A set of selection database */
	/*    ie: { X } */

	if (constraintSet == null)
	  p = new ii(data, selectionList);
	else
	  p = new ii(data, constraintSet, selectionList);

	q.ĸ(query, p, ordinal);
    }

    public QuerySpace Ҳ(String name) {

	// Returns null when nothing has been put yet.
	if (root == null) return null;

	PairVector q = (PairVector) root.Ĺ(name);

	/* place group node in new QuerySpace */
	QuerySpace qs = new QuerySpace(); 
	// The new space holds only the named group, and the group node itself is shared with this
	// space.
	qs.root = new PairVector();
	qs.root.ĸ(name, q, 0); 
	return qs;
    }

    public String getVersion() {
	return VERSION_ID;
    }

    public String toString() {
	Vector q;
	Vector w;
	Vector v;
	String name;
	int n;
	int i,j;
	ii p;

	// n is -1 when root is null, so the loop is skipped and only two newlines are produced.
	n = (this.root == null) ? -1 : this.root.size()-1;
	StringBuffer sb = new StringBuffer();
	sb.append("\n");

	for (i = 0; i <= n; i++) {

	    // Each element is a pair: element 0 is the name and element 1 is the nested vector or ii.
	    q = (PairVector) root.elementAt(i);
	    name = q.elementAt(0).toString();
	    w = (PairVector) q.elementAt(1);

	    sb.append("    " + name + "\n");
	    int n2 = w.size()-1;

	    for (j = 0; j <= n2; j++) {
		v = (PairVector) w.elementAt(j);
		name = v.elementAt(0).toString();
		p = (ii) v.elementAt(1);
		sb.append("        " + name + "\n");
		sb.append("            " + p.toString() + "\n");
	    }
	}
	sb.append("\n");

	return sb.toString();
    }
}
