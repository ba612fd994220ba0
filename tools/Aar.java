// Expands the AARs that copy-dependencies put in <aarDir> (flat, *.aar, no unzip tool needed):
//   classes.jar + libs/*.jar -> <outClassesDir>   (META-INF/MANIFEST.MF and module-info.class skipped)
//   res/                     -> <workDir>/res/<aar>/
//   R.txt, manifest package  -> <workDir>/meta/<aar>.txt, <workDir>/meta/<aar>.pkg
// <workDir>/stamp/<aar> newer than the .aar -> that AAR is skipped.
// Usage: java tools/Aar.java <outClassesDir> <aarDir> <workDir>
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

public class Aar {
    /**
     * Takes three positional arguments: the classes output directory, the AAR directory and the
     * work directory.
     */
    public static void main(String[] a) throws Exception {
        Path out = Paths.get(a[0]), dir = Paths.get(a[1]), work = Paths.get(a[2]);
        // A missing AAR directory is not an error; a message is printed and nothing is expanded.
        if (!Files.isDirectory(dir)) { System.out.println("[aar] no " + dir); return; }
        List<Path> aars = new ArrayList<>();
        try (DirectoryStream<Path> ds = Files.newDirectoryStream(dir, "*.aar")) { ds.forEach(aars::add); }
        // Sorting fixes the order of processing. Classes from every AAR land in one output
        // directory and replace existing files, so a later AAR in name order overwrites same-named
        // classes from an earlier one.
        Collections.sort(aars);
        int done = 0;
        for (Path aar : aars) {
            // Only a trailing ".aar" is removed, so "core-1.2.aar" gives "core-1.2", which names
            // the stamp, res and meta outputs.
            String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
            Path stamp = work.resolve("stamp").resolve(name);
            // The AAR is skipped only when its stamp is strictly newer; equal times cause it to be
            // expanded again.
            if (Files.exists(stamp) && Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(aar)) > 0) continue;
            Path res = work.resolve("res").resolve(name), meta = work.resolve("meta");
            // This AAR's res and meta outputs are cleared first, so files dropped from a newer AAR
            // don't linger. The shared classes directory is not cleared.
            delete(res);
            Files.createDirectories(meta);
            Files.deleteIfExists(meta.resolve(name + ".txt"));
            Files.deleteIfExists(meta.resolve(name + ".pkg"));
            try (ZipFile z = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(z.entries())) {
                    String n = e.getName();
                    if (e.isDirectory() || n.contains("..")) continue;
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        try (InputStream in = z.getInputStream(e)) { expandJar(in, out); }
                    } else if (n.startsWith("res/")) {
                        // substring(4) strips "res/", so "res/values/v.xml" goes to
                        // res/<name>/values/v.xml.
                        copy(z, e, res.resolve(n.substring(4)));
                    } else if (n.equals("R.txt")) {
                        copy(z, e, meta.resolve(name + ".txt"));
                    } else if (n.equals("AndroidManifest.xml")) {
                        String m = new String(z.getInputStream(e).readAllBytes(), "UTF-8");
                        // Takes the package attribute of the manifest element; if there is none,
                        // no .pkg file is written.
                        Matcher mm = Pattern.compile("<manifest\\b[^>]*?\\bpackage\\s*=\\s*\"([^\"]+)\"").matcher(m);
                        if (mm.find()) Files.writeString(meta.resolve(name + ".pkg"), mm.group(1) + "\n");
                    }
                }
            }
            // The stamp is written only after the whole AAR is processed, so an exception before
            // this point means the AAR is redone on the next run.
            Files.createDirectories(stamp.getParent());
            Files.writeString(stamp, "");
            done++;
        }
        System.out.println("[aar] " + dir + ": " + done + " of " + aars.size() + " expanded into " + out);
    }

    /**
     * Reads the nested jar as a stream without writing it to disk; the caller owns and closes the
     * stream.
     */
    static void expandJar(InputStream in, Path out) throws IOException {
        ZipInputStream z = new ZipInputStream(in);
        for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
            String n = e.getName();
            if (e.isDirectory() || n.contains("..") || n.equalsIgnoreCase("META-INF/MANIFEST.MF")
                    || n.endsWith("module-info.class")) continue;
            Path p = out.resolve(n);
            Files.createDirectories(p.getParent());
            // Copies only the current entry's bytes, because the stream stops at the end of that
            // entry.
            Files.copy(z, p, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    static void copy(ZipFile z, ZipEntry e, Path p) throws IOException {
        Files.createDirectories(p.getParent());
        try (InputStream in = z.getInputStream(e)) { Files.copy(in, p, StandardCopyOption.REPLACE_EXISTING); }
    }

    static void delete(Path p) throws IOException {
        if (!Files.exists(p)) return;
        // Reverse order puts children before their parents, so each directory is empty when it is
        // deleted; failed deletes are ignored.
        try (var s = Files.walk(p)) { s.sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete()); }
    }
}
