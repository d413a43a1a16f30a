/*
 * Holds a named help document with a numeric id and a URL; hashCode is the id, so documents with
 * the same id hash alike.
 */
package sunw.admin.avm.help;

import java.net.MalformedURLException;
import java.net.URL;

public class HtmlDoc {

    private static String VERSION_ID = "@(#)HtmlDoc.java\t1.3    96/11/04 ACME";

    private String name;
    private int id;
    private URL url;

    public HtmlDoc(String name, int id, URL url){
       // The URL is rebuilt from its external form; if that fails, url stays null.
       try {
                if (url != null)
                        this.url = new URL(url.toExternalForm());
        } catch (MalformedURLException e) {
        }
        this.name = name;
        this.id = id;
    }

    public String _̓() { return name; }
    public int getId() { return id; }

    public URL getUrl() { return url; }

    public int hashCode() { return id; }
    public String describe() { return name + ": " + id; }

    public String getVersion() { return VERSION_ID; }
}
