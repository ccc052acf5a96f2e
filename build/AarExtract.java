// Build step run by maven-antrun-plugin: Maven puts no AAR on a class path, so this copies each
// AAR's classes (classes.jar and libs/*.jar) into the given classes folder. In "main" mode it also
// copies each AAR's res/ to target/aar/<name>/res, packs them with src/main/res and the manifest into
// target/resources.ap_ through Debian's aapt, and writes and compiles the R class of each library
// package with the numbers aapt gave its resources.
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

public class AarExtract {
    /**
     * Arguments are the mode, the project folder, the classes output folder and the AAR paths
     * joined by the platform path separator. Empty pieces, such as after a trailing separator, are
     * skipped. Any mode other than "main" only extracts classes.
     */
    public static void main(String[] args) throws Exception {
        String mode = args[0];
        Path base = Paths.get(args[1]);
        Path classes = Paths.get(args[2]);
        Path target = base.resolve("target");
        // Keyed by library package, so R classes are written in sorted order; a second AAR
        // declaring the same package replaces the first one's R.txt.
        Map<String, Path> libraries = new TreeMap<>();
        List<Path> resDirs = new ArrayList<>();
        for (String aar : args[3].split(File.pathSeparator)) {
            if (aar.isEmpty()) continue;
            // Only a trailing ".aar" is cut, so "foo-1.0.aar" unpacks under target/aar/foo-1.0.
            String name = Paths.get(aar).getFileName().toString().replaceAll("\\.aar$", "");
            Path res = target.resolve("aar").resolve(name);
            try (ZipFile zip = new ZipFile(aar)) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    // Jars are expanded straight into the classes folder, so a class found in a
                    // later jar overwrites one of the same name.
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        unjar(zip.getInputStream(e), classes);
                    } else if (mode.equals("main") && !e.isDirectory()
                            && (n.startsWith("res/") || n.equals("R.txt") || n.equals("AndroidManifest.xml"))) {
                        // Entries keep their path inside the AAR, e.g. res/values/values.xml lands
                        // in target/aar/<name>/res/values/values.xml.
                        Path out = res.resolve(n);
                        Files.createDirectories(out.getParent());
                        Files.copy(zip.getInputStream(e), out, StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
            if (Files.isDirectory(res.resolve("res"))) resDirs.add(res.resolve("res"));
            // Only an AAR with an R.txt gets an R class; its package comes from the first
            // package="..." in its manifest, and reading throws if the manifest was not copied.
            if (Files.exists(res.resolve("R.txt"))) {
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(res.resolve("AndroidManifest.xml")));
                if (m.find()) libraries.put(m.group(1), res.resolve("R.txt"));
            }
        }
        if (mode.equals("main")) packResources(base, target, classes, resDirs, libraries);
    }

    static void unjar(InputStream in, Path classes) throws IOException {
        ZipInputStream jar = new ZipInputStream(in);
        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
            // Skipping META-INF keeps each jar's manifest and signature files out of the classes
            // folder.
            if (e.isDirectory() || e.getName().startsWith("META-INF/")) continue;
            Path out = classes.resolve(e.getName());
            Files.createDirectories(out.getParent());
            // ZipInputStream reads end at the close of the current entry, so this copies one entry
            // and the loop moves on.
            Files.copy(jar, out, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    static void packResources(Path base, Path target, Path classes, List<Path> resDirs, Map<String, Path> libraries)
            throws Exception {
        Path symbols = target.resolve("aapt-symbols");
        Path rSources = target.resolve("aar-r");
        Files.createDirectories(symbols);
        Files.createDirectories(rSources);
        // -f overwrites earlier output and --auto-add-overlay lets the library folders add new
        // resources as well as override. aapt gives the first -S, the project's own res, priority
        // over the AAR folders added after it. -J and --output-text-symbols both write into
        // aapt-symbols.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", "/usr/share/android-framework-res/framework-res.apk",
                "-F", target.resolve("resources.ap_").toString(),
                "-J", symbols.toString(), "--output-text-symbols", symbols.toString(),
                "-S", base.resolve("src/main/res").toString()));
        for (Path res : resDirs) { cmd.add("-S"); cmd.add(res.toString()); }
        if (Files.isDirectory(base.resolve("src/main/assets"))) { cmd.add("-A"); cmd.add(base.resolve("src/main/assets").toString()); }
        Process aapt = new ProcessBuilder(cmd).inheritIO().start();
        // A nonzero aapt exit stops the build before any R class is written.
        if (aapt.waitFor() != 0) throw new IllegalStateException("aapt failed");
        Map<String, String> ids = new HashMap<>();
        for (String line : Files.readAllLines(symbols.resolve("R.txt"))) {
            // R.txt lines read "<java type> <resource type> <name> <value>", e.g. "int drawable
            // icon 0x7f020000", keyed as "drawable icon"; the limit of 4 keeps an int[] value with
            // spaces in one field.
            String[] p = line.split(" ", 4);
            ids.put(p[1] + " " + p[2], line);
        }
        List<File> sources = new ArrayList<>();
        for (Map.Entry<String, Path> lib : libraries.entrySet()) {
            Map<String, StringBuilder> types = new TreeMap<>();
            for (String line : Files.readAllLines(lib.getValue())) {
                String[] p = line.split(" ", 4);
                String real = ids.get(p[1] + " " + p[2]);
                // A library symbol that the app's aapt run did not emit gets no field.
                if (real == null) continue;
                String[] r = real.split(" ", 4);
                // An int[] value such as "{ 0x7f010000, 0x7f010001 }" is stripped of its outer
                // braces, trimmed and rewrapped as a Java array initializer.
                String value = r[0].equals("int[]") ? "{ " + r[3].replaceAll("^\\{|\\}$", "").trim() + " }" : r[3];
                // Fields use the app's java type and number with the library's name, grouped into
                // one nested class per resource type, e.g. R.drawable.
                types.computeIfAbsent(p[1], t -> new StringBuilder())
                        .append("    public static ").append(r[0]).append(" ").append(p[2]).append(" = ").append(value).append(";\n");
            }
            StringBuilder java = new StringBuilder("package " + lib.getKey() + ";\npublic final class R {\n");
            for (Map.Entry<String, StringBuilder> t : types.entrySet()) {
                java.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
            }
            // Package com.example.lib is written to target/aar-r/com/example/lib/R.java.
            Path file = rSources.resolve(lib.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(file.getParent());
            Files.writeString(file, java.append("}\n"));
            sources.add(file.toFile());
        }
        javax.tools.JavaCompiler javac = javax.tools.ToolProvider.getSystemJavaCompiler();
        try (javax.tools.StandardJavaFileManager files = javac.getStandardFileManager(null, null, null)) {
            // Output goes into the classes folder beside the extracted library classes; the
            // generated sources hold only constants, so no class path is given.
            boolean ok = javac.getTask(null, files, null, List.of("-d", classes.toString(), "-nowarn"), null,
                    files.getJavaFileObjectsFromFiles(sources)).call();
            if (!ok) throw new IllegalStateException("library R classes failed to compile");
        }
    }
}
