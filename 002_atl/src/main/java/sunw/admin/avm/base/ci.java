package sunw.admin.avm.base;

class ci {
    yd ___51;
    kh ___52;
    
    ci (kh ___52, yd ___51) {
	this.___52 = ___52;
	this.___51 = ___51;
    }
}
