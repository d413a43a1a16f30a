/*
 * Holds a ConjunctionRow and a yd together. The first constructor argument goes to ___52 and the
 * second to ___51.
 */
package sunw.admin.avm.base;

class ci {
    yd ___51;
    ConjunctionRow ___52;
    
    ci (ConjunctionRow first, yd second) {
	this.___52 = first;
	this.___51 = second;
    }
}
