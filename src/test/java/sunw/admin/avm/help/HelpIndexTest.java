package sunw.admin.avm.help;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class HelpIndexTest {

    @Test
    void adWritesTheIndexPagesOfAHelpFolder(@TempDir Path dir) throws Exception {
        Path pkg = Files.createDirectories(dir.resolve("help/tapes"));
        Files.writeString(pkg.resolve("drives.html"),
            "<html><head><title>Drives</title></head><body>\n"
            + "<jhelp-keyword term=\"cleaning tape\">\n"
            + "<h1>Tape drives</h1>\n<p>A drive reads tapes.\n"
            + "<jhelp-glossary term=\"Library\">A robot and its drives.</jhelp-glossary>\n</body></html>\n");
        Files.createDirectory(dir.resolve("out"));

        // ad ends with System.exit, so it runs in a JVM of its own
        Process p = new ProcessBuilder(ProcessHandle.current().info().command().orElse("java"),
                "-cp", System.getProperty("java.class.path"), "sunw.admin.avm.help.ad",
                "-classpath", dir.toString(), "-d", dir.resolve("out").toString(), "tapes")
            .directory(dir.toFile()).inheritIO().start();
        assertEquals(0, p.waitFor());

        String keywords = Files.readString(dir.resolve("out/keyword.html"));
        assertTrue(keywords.contains("drives.html\">Tape drives</A>"), keywords);
        assertTrue(keywords.contains("drives.html\">cleaning tape</A>"), keywords);
        assertTrue(Files.readString(dir.resolve("out/docfiles.html")).contains("drives.html</A>"));
        assertTrue(Files.readString(dir.resolve("out/glossaryalpha.html"))
            .contains("<A HREF=\"glossarycontent.html#L\" TARGET=\"content\">[L]</A>"));
    }

    @Test
    void adWarnsOfAHeadingLeftOpenAndGoesOn(@TempDir Path dir) throws Exception {
        Path pkg = Files.createDirectories(dir.resolve("help/tapes"));
        Files.writeString(pkg.resolve("drives.html"),
            "<html><head><title>Drives</title></head><body>\n"
            + "<h1>Tape drives</h1>\n<h2>Cleaning\n<p>A drive reads tapes.\n</body></html>\n");
        Files.createDirectory(dir.resolve("out"));

        Process p = new ProcessBuilder(ProcessHandle.current().info().command().orElse("java"),
                "-cp", System.getProperty("java.class.path"), "sunw.admin.avm.help.ad",
                "-classpath", dir.toString(), "-d", dir.resolve("out").toString(), "tapes")
            .directory(dir.toFile()).inheritIO().start();
        assertEquals(0, p.waitFor());
        assertTrue(Files.readString(dir.resolve("out/keyword.html")).contains("drives.html\">Tape drives</A>"));
    }
}
