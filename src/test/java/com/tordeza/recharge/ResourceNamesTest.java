/*
 * Scans every file under src/main/java and reports each R.type.name that the app's own R class
 * lacks, checking it by reflection on the compiled R's nested classes. A reference counts as the
 * app's when the file imports that R, lives in the app's root package, or writes the name fully
 * qualified. Failures list every miss sorted by file and name, and the path is relative, so the
 * test has to run from the module directory.
 */
package com.tordeza.recharge;

import org.junit.Test;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertTrue;

/**
 * Every R.<type>.<name> that the app's code names is in the R that aapt makes from src/main/res.
 */
public class ResourceNamesTest {

    // android.R and com.bigkoo.pickertimeview.R are preceded by a dot, so they never match.
    private static final Pattern USE = Pattern.compile("(?<![\\w.])(com\\.tordeza\\.recharge\\.)?R\\.(\\w+)\\.(\\w+)");

    @Test
    public void everyResourceTheCodeNamesIsInR() throws IOException {
        // A TreeSet sorts the report and drops repeats of the same name within one file.
        final Set<String> misses = new TreeSet<>();
        Files.walkFileTree(Paths.get("src/main/java"), new SimpleFileVisitor<Path>() {
            @Override
            public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) throws IOException {
                String src = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
                // Only in such files does a bare R.x.y mean the app's R; anywhere else only the
                // fully qualified form is checked.
                boolean appR = src.contains("import com.tordeza.recharge.R;")
                        || src.contains("package com.tordeza.recharge;");
                Matcher m = USE.matcher(src);
                // Every file is read, but only .java files are searched for references.
                while (file.toString().endsWith(".java") && m.find()) {
                    if ((appR || m.group(1) != null) && !inR(m.group(2), m.group(3)))
                        misses.add(file.getFileName() + ": R." + m.group(2) + "." + m.group(3));
                }
                return FileVisitResult.CONTINUE;
            }
        });
        assertTrue(misses.size() + " missing from R:\n" + String.join("\n", misses), misses.isEmpty());
    }

    private static boolean inR(String type, String name) {
        try {
            // For example R.layout.main looks up the field main on the nested class R$layout; a
            // missing class or a missing field both throw ReflectiveOperationException.
            Class.forName("com.tordeza.recharge.R$" + type).getField(name);
            return true;
        } catch (ReflectiveOperationException e) {
            return false;
        }
    }
}
