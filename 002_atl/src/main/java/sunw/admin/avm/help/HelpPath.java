package sunw.admin.avm.help;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;

import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipException;

/**
 * Constructs a type for storing information about a help path.
 */
public class HelpPath {

    /** SCCS identification string. */
    private static final String SCCS_ID = "@(#)HelpPath.java 1.6 96/11/04 SMI";

    /** Path separator character. */
    final static char PATH_SEPARATOR = File.pathSeparatorChar;

    // Variables
    String path;
    /**
     * Holds only usable entries, in path order. Each has ό set for an archive or ϋ set for a
     * directory, never both.
     */
    private HelpPathEntry[] entries;

    /**
     * Constructor.
     */
    public HelpPath(String path) {
        this.path = path;

        // Count entries
        int entryCount = 0;
        // Counts separators to size a scratch array: n separators allow at most n + 1 entries.
        int i = 0;
        while ((i = path.indexOf(PATH_SEPARATOR, i)) != -1) {
            entryCount++;
            i++;
        }

        // Create possible help path entries as file or zip file entries.
        HelpPathEntry[] tmpEntries = new HelpPathEntry[entryCount + 1];
        int pathLen = path.length();
        int j = 0;
        // With ':' as separator, "a:b:" yields entries for a and b, and a trailing separator adds
        // nothing. A leading or doubled separator adds "." instead. An empty path yields no
        // entries.
        for (i = 0; i < pathLen;) {
            int k = path.indexOf(PATH_SEPARATOR, i);
            if (k == -1) {
                k = pathLen;
            }
            if (i == k) {
                // No entry
                tmpEntries[j] = new HelpPathEntry();
                // An empty segment stands for the current directory.
                tmpEntries[j].ϋ = new File(".");
                j++;
            } else {
                File file = new File(path.substring(i, k));
                // Any existing regular file is opened as a zip archive, and files that fail to
                // open are dropped. Anything else, including a path that does not exist, is kept
                // as a directory entry.
                if (file.isFile()) {
                    try {
                        ZipFile zipfile = new ZipFile(file);
                        tmpEntries[j] = new HelpPathEntry();
                        tmpEntries[j].ό = zipfile;
                        j++;
                    } catch (ZipException e) {
                        // Not a valid zip file => will not be used
                    } catch (IOException e) {
                        // Unreadable
                    }
                } else {
                    tmpEntries[j] = new HelpPathEntry();
                    tmpEntries[j].ϋ = file;
                    j++;
                }
            }
            // Skip past the separator. When k is pathLen this ends the loop.
            i = k + 1;
        }

        // Dropped archives can leave fewer entries than slots, so the array is trimmed to the
        // count actually filled.
        entries = new HelpPathEntry[j];
        System.arraycopy(tmpEntries, 0, entries, 0, j);
    }

    /**
     * Search for HelpFile in the help path, finds the named file.
     * The return type is a "qi" object with the data structure
     * depending on where the file was found.
     *
     * @param name of the file to find
     * @return (qi) the found file, or null if not found
     */
    public HelpFile ʶ(String name) {
        // Entries are tried in path order and the first match wins. The result is null when no
        // entry has the file.
        String dirName = null;
        String entryName;
        String relativeDirName = null;

        // Remove the directory references from the file
        int i = name.lastIndexOf(File.separatorChar);
        // A separator only at index 0 is not split off, so such a name is looked up with the
        // separator still in place.
        if (i > 0) {
            dirName = name.substring(0, i);
            relativeDirName = dirName;
            // Zip entry names always use '/', whatever the platform separator.
            relativeDirName = relativeDirName.replace(File.separatorChar, '/');
            name = name.substring(i + 1);
        }

        // Check each path entry for the file
        for (int j = 0; j < entries.length; j++) {
            if (entries[j].ό != null) { // Zip file entry
                if (relativeDirName != null) {
                    // Archives are searched under a top-level help entry, so "sub/x.html" becomes
                    // "help/sub/x.html".
                    entryName = "help/" + relativeDirName
                            + "/" + name;
                } else {
                    entryName = "help/" + name;
                }
                ZipEntry zipentry = entries[j].ό.getEntry(entryName);
                if (zipentry != null) {
                    return new HelpFile(entries[j].ό,
                            zipentry);
                }

            // Directory entry - check if there is a file
            } else { // Directory
                if (dirName != null) { // Check subdirectory
                    // Directory entries are searched in their help subdirectory.
                    entryName = "help" + File.separatorChar
                            + dirName + File.separatorChar
                            + name;
                    File file = new File(entries[j].ϋ.getPath(),
                            entryName);
                    if (file.exists()) {
                        return new HelpFile(file);
                    }
                } else { // Check top-level directory for the file
                    entryName = "help" + File.separatorChar + name;
                    File file = new File(entries[j].ϋ.getPath(),
                            entryName);
                    if (file.exists()) {
                        return new HelpFile(file);
                    }
                }
            }
        }
        return null; // Help file not found
    }

    /**
     * Return the files in the help path (may be in a subdirectory
     * specified by dirName) that end in suffix.
     *
     * @param dirName names the subdirectory in which to search for files.
     * @param suffix requires that returned file names end in this suffix.
     * @return an enumeration of matching files (class qi)
     * which may come from anywhere in the help path.
     */
    public Enumeration ʷ(String dirName, String suffix) {
        // Entries are visited last to first, so for equal keys a put from an earlier path entry
        // replaces a later one. Zip matches are keyed by full entry path and directory matches by
        // bare file name, so the two kinds never replace each other.
        Hashtable nameFiles = new Hashtable();     // maps name to qi

        for (int i = entries.length; --i >= 0;) {
            String fileName;
            File dirFile;

            if (entries[i].ό != null) { // Zip file entry
                // Zip names are converted to the platform separator before being compared with
                // this prefix. Any entry under the prefix matches, including entries in deeper
                // subdirectories.
                String fullDirName = "help" + File.separatorChar
                        + dirName;
                Enumeration zipEnum = entries[i].ό.entries();
                while (zipEnum.hasMoreElements()) {
                    ZipEntry ze =
                            (ZipEntry) zipEnum.nextElement();
                    String entryPath =
                            ze.getName().replace('/', File.separatorChar);
                    if (entryPath.startsWith(fullDirName)
                            && entryPath.endsWith(suffix)) {
                        nameFiles.put(entryPath,
                                new HelpFile(entries[i].ό,
                                ze));
                    }
                }
            } else {  // Directory
                dirFile = new File(entries[i].ϋ.getPath(),
                        "help" + File.separator + dirName);
                // The isDirectory check keeps list() from being called on a missing or
                // non-directory path.
                if (dirFile.isDirectory()) {
                    String[] list = dirFile.list();
                    for (int j = 0; j < list.length; j++) {
                        fileName = list[j];
                        if (fileName.endsWith(suffix)) {
                            File file = new
                                    File(dirFile.getPath(), fileName);
                            nameFiles.put(fileName, new HelpFile(file));
                        }
                    }
                }
            }
        }

        // Hashtable enumeration order is unspecified, so matches come back in no particular order.
        return nameFiles.elements();
    }

    /**
     * Returns SCCS_ID string.
     *
     * @return SCCS_ID string
     */
    public String getSccsId() {
        return SCCS_ID;
    }

    /**
     * Returns the path in String form.
     *
     * @return the path in String form
     */
    public String toString() {
        return path;
    }
}
