/*
 * Holds a query kind, its relation parts and a private copy of the values, and prints them as the
 * parts in brackets followed by the values.
 */
package sunw.admin.avm.base;

import java.util.Vector;

class ii {
    jg ਲ;
    QueryRelation[] parts;
    Vector ਵ;

    ii(jg kind, QueryRelation[] parts, Vector values) {
	this.ਲ = kind;
	this.parts = parts;
	// clone makes a shallow copy, so later adds or removals on the caller's Vector do not change
	// this one, though the elements themselves are shared.
	this.ਵ = (Vector)values.clone();
    }

    /**
     * The default parts depend on kind; a kind outside the four branches leaves parts null.
     */
    ii(jg kind, Vector values) {
	this.ਲ = kind;
	// Pick the default parts for the kind
	if (kind == jg.ڕ) {
	    parts = QuerySpace.ڵ;

	} else if (kind == jg.ږ ||
		   kind == jg.ڗ) {
	    parts = QuerySpace.ڶ;
	    
	} else if (kind == jg.ژ) {
	    parts = QuerySpace.ڷ;
	    
	} else if (kind == jg.ڙ) {
	    parts = QuerySpace.ں;
	}
	this.ਵ = (Vector)values.clone();
    }

    public String toString() {
	StringBuffer b;

	b = new StringBuffer();
	b.append("[");
	for (int i = 0; i < parts.length; ++i) {
	    if (i >= 1) {
		b.append(",");
	    }
	    b.append(parts[i]);
	}
	b.append("]");
	b.append(", " + ਵ);
	return(b.toString());
    }
}
