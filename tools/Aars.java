/*
 * Reads the AAR list, then for each AAR copies its compiled classes into one shared folder and its
 * res/ files, with XML rewritten on the way, into a folder of its own, while growing a single aapt
 * command line. An AAR adds its res folder and its manifest package to that command only when it
 * has both. aapt runs once, after the loop, so every folder is in place before it reads them. The
 * properties file is written last, and only after aapt exits with status zero.
 */
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Build step (generate-sources): unpacks the AARs listed in target/aars.txt (classes into
 * target/classes, res/ into target/aar/NAME), runs aapt over the app's res/ and theirs to write
 * the R classes and target/resources.ap_, and writes the test_config.properties that tells
 * Robolectric where they are. Arguments: the project folder and the framework-res.apk to link
 * against.
 */
public class Aars {
    /**
     * Only the first match is used, so the manifest's own package attribute must be the first
     * package="..." in its text.
     */
    private static final Pattern PACKAGE = Pattern.compile("package=\"([^\"]+)\"");

    public static void main(String[] args) throws Exception {
        Path base = Path.of(args[0]).toAbsolutePath();
        Path target = base.resolve("target");
        Path classes = target.resolve("classes");
        // Wrapped in an ArrayList because List.of is fixed-size and the loop appends more
        // arguments; -m makes package folders under the -J folder, and --auto-add-overlay lets the
        // later -S folders add resources the app's res/ lacks.
        List<String> command = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", args[1],
                "-S", base.resolve("src/main/res").toString(),
                "-J", target.resolve("generated-sources/r").toString(), "-F", target.resolve("resources.ap_").toString()));
        List<String> packages = new ArrayList<>();
        for (String aar : Files.readString(target.resolve("aars.txt")).trim().split(File.pathSeparator)) {
            // For example "/x/lib.aar" gives "lib", so its resources go to target/aar/lib/res.
            String name = Path.of(aar).getFileName().toString().replaceAll("\\.aar$", "");
            Path res = target.resolve("aar").resolve(name).resolve("res");
            boolean hasRes = false;
            // Stays empty when the AAR has no manifest, so the regex finds nothing and its
            // resources are left out of aapt.
            String manifest = "";
            try (ZipFile zip = new ZipFile(aar)) {
                for (Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements(); ) {
                    ZipEntry entry = e.nextElement();
                    String path = entry.getName();
                    if (entry.isDirectory()) {
                        continue;
                    }
                    // Classes from every AAR land in the same folder, so a class name that appears
                    // twice keeps the copy unpacked last.
                    if (path.equals("classes.jar") || (path.startsWith("libs/") && path.endsWith(".jar"))) {
                        unzip(zip.getInputStream(entry), classes);
                    } else if (path.equals("AndroidManifest.xml")) {
                        manifest = new String(zip.getInputStream(entry).readAllBytes(), StandardCharsets.UTF_8);
                    } else if (path.startsWith("res/")) {
                        hasRes = true;
                        // Drops the four characters of "res/": "res/values/values.xml" becomes
                        // target/aar/lib/res/values/values.xml.
                        Path out = res.resolve(path.substring(4));
                        Files.createDirectories(out.getParent());
                        byte[] data = zip.getInputStream(entry).readAllBytes();
                        // Only XML is rewritten; images and other binary files are copied byte for
                        // byte.
                        if (path.endsWith(".xml")) {
                            data = rewrite(path, new String(data, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
                        }
                        Files.write(out, data);
                    }
                }
            }
            Matcher m = PACKAGE.matcher(manifest);
            // Both are needed: the package names the R class that --extra-packages asks aapt to
            // write for these resources.
            if (hasRes && m.find()) {
                command.add("-S");
                command.add(res.toString());
                packages.add(m.group(1));
            }
        }
        command.add("--extra-packages");
        command.add(String.join(":", packages));
        Files.createDirectories(target.resolve("generated-sources/r"));
        // inheritIO sends aapt's output to the build log; waitFor blocks until it exits, and a
        // nonzero status stops the build before the properties are written.
        int status = new ProcessBuilder(command).inheritIO().start().waitFor();
        if (status != 0) {
            throw new IllegalStateException("aapt failed with exit code " + status);
        }
        // Robolectric looks this file up on the test classpath at
        // com/android/tools/test_config.properties.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        // Paths are absolute because base was made absolute at the start.
        Files.writeString(config, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml")
                + "\nandroid_resource_apk=" + target.resolve("resources.ap_")
                + "\nandroid_custom_package=nordemex.affirmation\n");
    }

    /** The three forms in these libraries' resources that aapt v1 rejects, written as it accepts them. */
    private static String rewrite(String path, String xml) {
        // Traced: <id name="x"/> becomes <item type="id" name="x"/>, and <attr name="android:foo"
        // format="color"/> or <attr format="color" name="android:foo"/> becomes <attr
        // name="android:foo"/>.
        if (path.startsWith("res/values")) {
            return xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                    .replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
                    .replaceAll("<attr\\s+format=\"[^\"]*\"\\s+(name=\"android:)", "<attr $1");
        }
        // Other XML, such as layouts: "@id/x" becomes "@+id/x", so aapt creates an id that is
        // referenced but declared nowhere.
        return xml.replace("\"@id/", "\"@+id/");
    }

    /**
     * Reads the nested jar as a stream, so no temporary file is written; entries other than .class
     * files are skipped.
     */
    private static void unzip(InputStream jar, Path into) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(jar)) {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                if (!entry.isDirectory() && entry.getName().endsWith(".class")) {
                    Path out = into.resolve(entry.getName());
                    Files.createDirectories(out.getParent());
                    // Copies only the current entry, since the zip stream ends each read at that
                    // entry's end; REPLACE_EXISTING lets later runs overwrite earlier output.
                    Files.copy(zip, out, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }
}
