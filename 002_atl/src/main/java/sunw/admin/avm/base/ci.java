package sunw.admin.avm.base;

class ci {
    yd second;
    kh first;
    
    ci (kh first, yd second) {
	this.first = first;
	this.second = second;
    }
}
