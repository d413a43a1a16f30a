package sunw.admin.avm.base;

/**
 * One term of a query: object, attribute, its type, the relation and one
 * or two values, and the query-builder row (ll) that edits it.
 * Written for this build from its callers.
 */
public class QueryTerm {

    public String ஸ;		// object
    public String ஹ;		// attribute
    public jg _ா;		// type of the attribute
    public QueryRelation _ி;		// relation
    public Object _ீ;		// first value
    public Object _ு;		// second value
    ll _ூ;			// the row that edits this term

    public QueryTerm() {
    }

    public QueryTerm(QueryTerm term) {
	ஸ = term.ஸ;
	ஹ = term.ஹ;
	_ா = term._ா;
	_ி = term._ி;
	_ீ = term._ீ;
	_ு = term._ு;
	_ூ = term._ூ;
    }
}
