/*
 * Stand-in for the web browser with a Java plug-in that hosts the LibMON applets
 * (no such browser runs here). It does the browser's part and no more: it opens a
 * page, reads its <applet code=...> tag and <param>s, and runs the applet in a Frame
 * through an AppletStub and AppletContext. showDocument opens the named page's
 * applet in the same class loader, so the applets' static state carries over; a
 * page without an applet is shown as HTML in a window.
 */
package stubs;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Label;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.swing.JEditorPane;
import javax.swing.JScrollPane;

public class AppletHost implements AppletStub, AppletContext {
    private static final Pattern APPLET = Pattern.compile("<applet\\b([^>]*)>(.*?)</applet>",
        Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    private static final Pattern PARAM = Pattern.compile("<param\\b([^>]*)>", Pattern.CASE_INSENSITIVE);
    private static final Pattern ATTRIBUTE = Pattern.compile("(\\w+)\\s*=\\s*(\"([^\"]*)\"|'([^']*)'|([^\\s>]+))");
    private static final Map<String, AppletHost> windows = new HashMap<>();

    private final Frame frame;
    private final Label status = new Label();
    private URL documentBase;
    private URL codeBase;
    private Map<String, String> parameters = new HashMap<>();
    private Applet applet;

    private AppletHost(String title) {
        frame = new Frame(title);
        frame.setLayout(new BorderLayout());
        frame.add("South", status);
        frame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent event) {
                close();
            }
        });
    }

    /** Opens a page (a file or a URL) in a new window. */
    public static AppletHost open(String page) throws Exception {
        AppletHost host = new AppletHost(page);
        host.show(new File(page).exists() ? new File(page).toURI().toURL() : new URL(page));
        return host;
    }

    public static void main(String[] args) throws Exception {
        open(args[0]);
    }

    /** The applet this window runs, or null for a plain HTML page. */
    public Applet applet() {
        return applet;
    }

    /** Shows a page in this window: the applet it holds, or the page itself. */
    public synchronized void show(URL page) throws Exception {
        stopApplet();
        frame.removeAll();
        frame.add("South", status);
        documentBase = page;
        String html;
        try (Scanner in = new Scanner(page.openStream(), "UTF-8")) {
            html = in.useDelimiter("\\A").hasNext() ? in.next() : "";
        }
        Matcher tag = APPLET.matcher(html);
        if (!tag.find()) {
            JEditorPane view = new JEditorPane(page);
            view.setEditable(false);
            frame.add("Center", new JScrollPane(view));
            frame.setTitle(page.toString());
            frame.setSize(640, 480);
            frame.setVisible(true);
            return;
        }
        Map<String, String> attributes = attributes(tag.group(1));
        parameters = new HashMap<>();
        Matcher param = PARAM.matcher(tag.group(2));
        while (param.find()) {
            Map<String, String> p = attributes(param.group(1));
            parameters.put(p.get("name").toLowerCase(), p.get("value"));
        }
        String base = attributes.containsKey("codebase") ? attributes.get("codebase") : ".";
        codeBase = new URL(page, base.endsWith("/") ? base : base + "/");
        String code = attributes.get("code").replaceAll("\\.class$", "");
        applet = (Applet) Class.forName(code).getDeclaredConstructor().newInstance();
        applet.setStub(this);
        frame.add("Center", applet);
        frame.setTitle(page.getPath().replaceAll(".*/", ""));
        frame.setSize(Integer.parseInt(attributes.getOrDefault("width", "640")),
            Integer.parseInt(attributes.getOrDefault("height", "480")) + 40);
        frame.setVisible(true);
        applet.init();
        applet.start();
        frame.validate();
    }

    private static Map<String, String> attributes(String text) {
        Map<String, String> attributes = new HashMap<>();
        Matcher a = ATTRIBUTE.matcher(text);
        while (a.find()) {
            String value = a.group(3) != null ? a.group(3) : a.group(4) != null ? a.group(4) : a.group(5);
            attributes.put(a.group(1).toLowerCase(), value);
        }
        return attributes;
    }

    private void stopApplet() {
        if (applet != null) {
            applet.stop();
            applet.destroy();
            applet = null;
        }
    }

    /** Closes the window, stopping its applet. */
    public void close() {
        stopApplet();
        frame.dispose();
        windows.values().remove(this);
    }

    // AppletStub

    public boolean isActive() {
        return applet != null;
    }

    public URL getDocumentBase() {
        return documentBase;
    }

    public URL getCodeBase() {
        return codeBase;
    }

    public String getParameter(String name) {
        return parameters.get(name.toLowerCase());
    }

    public AppletContext getAppletContext() {
        return this;
    }

    public void appletResize(int width, int height) {
        frame.setSize(width, height + 40);
    }

    // AppletContext

    public AudioClip getAudioClip(URL url) {
        return null;
    }

    public Image getImage(URL url) {
        return Toolkit.getDefaultToolkit().getImage(url);
    }

    public Applet getApplet(String name) {
        return null;
    }

    public Enumeration<Applet> getApplets() {
        return Collections.enumeration(applet == null ? Collections.<Applet>emptyList() : Collections.singletonList(applet));
    }

    public void showDocument(URL url) {
        showDocument(url, "_self");
    }

    /** _self (and _top, _parent) replaces this window's page; any other target opens or reuses a window of that name. */
    public void showDocument(URL url, String target) {
        try {
            if (target == null || target.equals("_self") || target.equals("_top") || target.equals("_parent")) {
                show(url);
            } else {
                AppletHost window = target.equals("_blank") ? null : windows.get(target);
                if (window == null) {
                    window = new AppletHost(target);
                    if (!target.equals("_blank")) {
                        windows.put(target, window);
                    }
                }
                window.show(url);
            }
        } catch (Exception e) {
            showStatus("Cannot open " + url + ": " + e);
        }
    }

    public void showStatus(String text) {
        status.setText(text);
        System.out.println("status: " + text);
    }

    private final Map<String, InputStream> streams = new HashMap<>();

    public void setStream(String key, InputStream stream) {
        streams.put(key, stream);
    }

    public InputStream getStream(String key) {
        return streams.get(key);
    }

    public Iterator<String> getStreamKeys() {
        return streams.keySet().iterator();
    }

    /** The window opened for a target name, if any. */
    public static AppletHost window(String target) {
        return windows.get(target);
    }
}
