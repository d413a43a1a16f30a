package sunw.admin.avm.help;

import java.io.File;
import java.util.zip.ZipFile;

/**
 * One entry of a help path (HelpPath): a directory or a zip file.
 *
 * Written for this build from its caller (HelpPath).
 */
class HelpPathEntry {

    /** The directory, if the entry is one. */
    File ϋ;

    /** The zip file, if the entry is one. */
    ZipFile ό;
}
