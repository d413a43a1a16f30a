/*
 * Looks up HTML help documents in one package directory of a HelpPath, turning the dotted package
 * name into a path, so a.b becomes a/b where the separator is a slash.
 */
package sunw.admin.avm.help;

import java.io.File;
import java.util.Enumeration;
import java.util.Vector;

public class HelpPackage {
    private final static String VERSION_ID =
	"@(#)HelpPackage.java 1.6 96/11/07 ACME";

    public String getVersion() {
	return VERSION_ID;
    }

    private HelpPath source;
    private String packagePath;

    public HelpPackage(HelpPath source, String packagePath) {
	this.source = source;
	this.packagePath = packagePath.replace('.', File.separatorChar);
    }

    public boolean hasDocument(String documentName) {
	if (getDocument(documentName) == null)
	    return false;
	return true;
    }

    public boolean isPackage() {
	HelpFile pkg = source.ʶ(packagePath);
	if (pkg != null && pkg.ڃ())
	    return true;
	return false;
    }

    public HelpFile getDocument(String documentName) {
	// Names that don't end in .html or .htm get null without any lookup, so hasDocument is false
	// for them.
	if (!documentName.endsWith(".html") && !documentName.endsWith(".htm"))
	    return null;
 	return source.ʶ(packagePath + File.separator + documentName);
    }

    public Enumeration getDocuments() {
	Vector docs = new Vector();

	// Results for .html come before those for .htm, and both are copied into a single Vector.
	Enumeration pubEnumeration = source.ʷ(packagePath,".html");
	while (pubEnumeration.hasMoreElements())
	    docs.addElement(pubEnumeration.nextElement());

	pubEnumeration = source.ʷ(packagePath,".htm");
	while (pubEnumeration.hasMoreElements())
	    docs.addElement(pubEnumeration.nextElement());
		
	return docs.elements();
    }
}
