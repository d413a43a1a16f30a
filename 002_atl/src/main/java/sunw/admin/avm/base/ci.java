package sunw.admin.avm.base;

class ci {
    yd ___51;
    kh ___52;
    
    ci (kh first, yd second) {
	this.___52 = first;
	this.___51 = second;
    }
}
