package sunw.admin.avm.help;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * A help file found on the help path (HelpPath): a file of a directory or an
 * entry of a zip file.
 *
 * Written for this build from its callers (HelpPath, HelpPackage, ad).
 */
public class HelpFile {

    private File file;
    private ZipFile zipFile;
    private ZipEntry zipEntry;

    public HelpFile(File file) {
        this.file = file;
    }

    public HelpFile(ZipFile zipFile, ZipEntry zipEntry) {
        this.zipFile = zipFile;
        this.zipEntry = zipEntry;
    }

    /**
     * Opens the file for reading.
     */
    public InputStream ڂ() throws IOException {
        if (file != null) {
            return new FileInputStream(file);
        }
        return zipFile.getInputStream(zipEntry);
    }

    /**
     * Returns true if this is a directory.
     */
    public boolean ڃ() {
        if (file != null) {
            return file.isDirectory();
        }
        return zipEntry.isDirectory();
    }

    /**
     * Returns the path of the file (the entry name in a zip file).
     */
    public String ڇ() {
        if (file != null) {
            return file.getPath();
        }
        return zipEntry.getName();
    }
}
