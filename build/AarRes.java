/*
 * Build helper, run by Maven in generate-sources (JDK 17 single-file program):
 *   java build/AarRes.java <basedir> <main source roots> <test source roots>
 * Roots are ':'-separated; missing ones are skipped.
 *
 * 1. Copies the source roots into target/main-src and target/test-src, less build/held-out.txt.
 * 2. Unzips the AARs of target/cp.txt into target/aar and their classes into target/classes.
 * 3. Pre-processes the app's and the libraries' res for Debian's aapt v1 (target/res/NN).
 * 4. Builds target/fw-extra.apk: framework symbols newer than framework-res.apk, at their SDK ids.
 * 5. Pins the ids of the committed R.java files (target/aapt/pub/values/public.xml).
 * 6. Runs aapt into target/resources.ap_ and target/aapt/R.txt.
 * 7. Writes the libraries' R classes (target/generated-sources/r) from R.txt.
 * 8. Writes target/test-classes/com/android/tools/test_config.properties for Robolectric.
 * 9. Prints every committed R name whose id differs from the table.
 */

import java.io.*;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Every step is a static method working on the shared base and target paths. main runs the steps
 * in one fixed order and hands the tables one step builds (macros, res dirs, committed fields, the
 * aapt symbol table) to later steps as arguments.
 */
public class AarRes {
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * Both are set once at the start of main, and every other method resolves its paths against
     * them, so no method may run before main has set them. target is always base/target.
     */
    static Path base, target;

    public static void main(String[] args) throws Exception {
        base = Path.of(args[0]).toAbsolutePath();
        target = base.resolve("target");
        // cp.txt holds the class path as one line joined with the platform path separator.
        // Trimming drops the trailing newline so the last entry doesn't end in a line break, and
        // the order is kept because it later decides the AAR numbering.
        List<Path> cp = Arrays.stream(read(target.resolve("cp.txt")).trim().split(File.pathSeparator))
                .map(Path::of).collect(Collectors.toList());

        // The held-out map is read once and applied to both the main and the test source trees.
        Map<String, String> heldOut = heldOut();
        copySources(args[1], target.resolve("main-src"), heldOut);
        copySources(args[2], target.resolve("test-src"), heldOut);

        // Returns the AAR directories in class-path order, even when extraction was skipped
        // because nothing changed.
        List<Path> aars = unzipAars(cp);
        // The android-all jar is loaded by reflection in fwExtra to look up SDK ids of framework
        // symbols that framework-res lacks, so without it the build stops here.
        Path androidAll = cp.stream().filter(p -> p.getFileName().toString().startsWith("android-all")).findFirst()
                .orElseThrow(() -> new IllegalStateException("android-all not on the class path"));

        // res sets, app first, then libraries in Maven order
        List<Path> resIn = new ArrayList<>();
        Path appRes = base.resolve("src/main/res");
        if (Files.isDirectory(appRes)) resIn.add(appRes);
        // Each AAR adds its res path whether or not it exists; copyRes later drops empty or
        // missing ones.
        for (Path aar : aars) resIn.add(aar.resolve("res"));
        Path resOut = target.resolve("res");
        // Cleared first so numbered res sets from an earlier run with a different class path don't
        // linger.
        deleteTree(resOut);
        Map<String, String> macros = new HashMap<>();
        // Macros from every set are gathered before any file is copied, so a reference in one set
        // can resolve to a macro declared in another. On a name clash, the later set's definition
        // overwrites the earlier one.
        for (Path r : resIn) collectMacros(r, macros);
        List<Path> resDirs = new ArrayList<>();
        int n = 0;
        for (Path r : resIn) {
            // The app set gets 00 and the AARs get 01, 02 and so on. The identity check works
            // because appRes is the very object added above. With no app res and two AARs, the
            // directories are 01 and 02.
            Path out = resOut.resolve(String.format("%02d", r == appRes ? 0 : ++n));
            // Only non-empty sets enter resDirs, the list that every later step scans and hands to
            // aapt.
            if (copyRes(r, out, macros)) resDirs.add(out);
        }

        // Null when no framework symbol beyond framework-res is referenced.
        Path fwExtra = fwExtra(resDirs, androidAll);
        List<RField> committed = committedR(args[1]);
        // Must run before aapt, which reads the public.xml written here.
        writePublic(committed, resDirs);
        // The table maps R.txt keys such as "int color accent" to their ids and feeds both the
        // library R classes and the final comparison.
        Map<String, String> table = aapt(resDirs, fwExtra);
        writeLibraryR(aars, table, committedPackages(committed));
        writeTestConfig();
        compare(committed, table);
    }

    // ---- 1. sources and the held-out list

    static Map<String, String> heldOut() throws IOException {
        Map<String, String> held = new LinkedHashMap<>();
        Path list = base.resolve("build/held-out.txt");
        // With no list file, nothing is held out.
        if (!Files.exists(list)) return held;
        for (String line : Files.readAllLines(list)) {
            String t = line.strip();
            if (t.isEmpty() || t.startsWith("#")) continue;
            int hash = t.indexOf('#');
            String path = (hash < 0 ? t : t.substring(0, hash)).strip();
            // Each line is a base-relative path with an optional reason after '#'. For
            // "src/main/java/A.kt # needs X", the key is src/main/java/A.kt and the reason is
            // needs X. A repeated path keeps its first position but takes the last reason.
            held.put(path, hash < 0 ? "" : t.substring(hash + 1).strip());
        }
        return held;
    }

    static void copySources(String roots, Path out, Map<String, String> held) throws IOException {
        deleteTree(out);
        Files.createDirectories(out);
        // Roots are split on ':' here, not on the platform separator used for cp.txt. Each root is
        // relative to base, and a missing root is skipped.
        for (String root : roots.split(":")) {
            Path dir = base.resolve(root);
            if (!Files.isDirectory(dir)) continue;
            List<Path> files;
            try (Stream<Path> s = Files.walk(dir)) {
                // Only .kt and .java files are taken, sorted so the held-out messages come out in
                // a stable order.
                files = s.filter(p -> Files.isRegularFile(p) && p.toString().matches(".*\\.(kt|java)")).sorted()
                        .collect(Collectors.toList());
            }
            for (Path f : files) {
                // Held-out keys are compared with this base-relative path string, so list entries
                // must use the same form and separator.
                String rel = base.relativize(f).toString();
                if (held.containsKey(rel)) {
                    System.out.println("held out: " + rel + "  # " + held.get(rel));
                    continue;
                }
                // The destination is relative to the file's own root, so all roots merge into one
                // tree, and a file at the same relative path in a later root replaces the earlier
                // copy.
                Path dest = out.resolve(dir.relativize(f).toString());
                Files.createDirectories(dest.getParent());
                Files.copy(f, dest, StandardCopyOption.REPLACE_EXISTING);
            }
        }
        // Reports list entries that name no existing file, since such an entry would otherwise
        // hold out nothing without notice.
        for (String rel : held.keySet())
            if (!Files.exists(base.resolve(rel))) System.out.println("warning: held-out file does not exist: " + rel);
    }

    // ---- 2. AARs

    static List<Path> unzipAars(List<Path> cp) throws IOException {
        Path aarDir = target.resolve("aar"), classes = target.resolve("classes");
        Path stamp = aarDir.resolve("stamp.txt");
        String key = cp.toString();
        // The whole class path string is the stamp. When it matches the last run and
        // target/classes still exists, extraction is skipped and only the directory list is
        // rebuilt; any change to the class path re-extracts every AAR.
        boolean fresh = Files.exists(stamp) && read(stamp).equals(key) && Files.isDirectory(classes);
        List<Path> out = new ArrayList<>();
        int n = 0;
        for (Path p : cp) {
            String name = p.getFileName().toString();
            if (!name.endsWith(".aar")) continue;
            // AAR directories are numbered by position among the AARs and named without the .aar
            // suffix, so the first foo.aar becomes 01-foo.
            Path dir = aarDir.resolve(String.format("%02d-%s", ++n, name.substring(0, name.length() - 4)));
            out.add(dir);
            if (fresh) continue;
            // Cleared so files from an earlier extraction into the same slot don't survive.
            deleteTree(dir);
            unzip(new FileInputStream(p.toFile()), dir, e -> true);
            List<Path> jars = new ArrayList<>();
            if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
            if (Files.isDirectory(dir.resolve("libs")))
                try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
                    s.filter(j -> j.toString().endsWith(".jar")).sorted().forEach(jars::add);
                }
            // classes.jar and then the sorted libs jars are merged into one classes directory, so
            // a later jar overwrites entries of the same name. Module descriptors, versioned
            // entries and manifests are left out.
            for (Path j : jars)
                unzip(new FileInputStream(j.toFile()), classes, e -> !e.equals("module-info.class")
                        && !e.startsWith("META-INF/versions/") && !e.equals("META-INF/MANIFEST.MF"));
        }
        Files.createDirectories(aarDir);
        // Written only after every AAR has been handled.
        Files.writeString(stamp, key);
        return out;
    }

    static void unzip(InputStream in, Path dir, java.util.function.Predicate<String> want) throws IOException {
        try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(in))) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                // Directory entries are skipped because each file's parent directories are created
                // as needed.
                if (e.isDirectory() || !want.test(e.getName())) continue;
                Path f = dir.resolve(e.getName()).normalize();
                // An entry whose normalized path leaves dir, such as one starting with ../, is
                // skipped.
                if (!f.startsWith(dir.normalize())) continue;
                Files.createDirectories(f.getParent());
                // Copies just the current entry, because the zip stream signals end of data at
                // each entry's boundary. Closing z at the end of the try also closes the stream
                // passed in.
                Files.copy(z, f, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    // ---- 3. res pre-processing (aapt2-only forms rewritten for aapt v1)

    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);

    static void collectMacros(Path res, Map<String, String> macros) throws IOException {
        for (Path f : files(res))
            if (isValues(f) && f.toString().endsWith(".xml")) {
                // Each body is stored stripped, and the non-greedy match ends it at the first
                // </macro>.
                Matcher m = MACRO.matcher(read(f));
                while (m.find()) macros.put(m.group(1), m.group(2).strip());
            }
    }

    static boolean isValues(Path f) {
        // True for values and for qualified folders like values-v21, judged by the parent
        // directory name alone.
        return f.getParent().getFileName().toString().startsWith("values");
    }

    /** Copies one res set with the rewrites; false when it holds no file. */
    static boolean copyRes(Path res, Path out, Map<String, String> macros) throws IOException {
        List<Path> fs = files(res);
        // An empty or missing set returns false and creates no output directory.
        if (fs.isEmpty()) return false;
        for (Path f : fs) {
            Path dest = out.resolve(res.relativize(f).toString());
            Files.createDirectories(dest.getParent());
            // Non-XML files such as images are copied unchanged.
            if (!f.toString().endsWith(".xml")) {
                Files.copy(f, dest, StandardCopyOption.REPLACE_EXISTING);
                continue;
            }
            String s = read(f);
            // Up to five passes expand macros that refer to other macros. An unknown macro name is
            // left as written, so a file containing one runs all five passes and keeps the
            // reference.
            for (int i = 0; i < 5 && s.contains("@macro/"); i++) {
                Matcher m = Pattern.compile("@macro/([\\w.]+)").matcher(s);
                s = m.replaceAll(r -> Matcher.quoteReplacement(macros.getOrDefault(r.group(1), r.group())));
            }
            if (isValues(f)) {
                // Macro declarations are removed from the copy, since their values were already
                // collected.
                s = MACRO.matcher(s).replaceAll("");
                // An <id name=...> element becomes <item type="id" ...>, and the whitespace after
                // the tag name is kept.
                s = s.replaceAll("<id(\\s)", "<item type=\"id\"$1").replace("</id>", "</item>");
                // The format attribute is stripped from attr declarations that name an android:
                // attribute; every other attr is left as is.
                s = Pattern.compile("<attr\\s[^>]*name=\"android:[^\"]+\"[^>]*>").matcher(s)
                        .replaceAll(r -> Matcher.quoteReplacement(r.group().replaceAll("\\s+format=\"[^\"]*\"", "")));
                // A dimen whose value is a bare number ending in % or %p, such as 50%, becomes a
                // dimen item with fraction format; other dimens stay as they are.
                s = s.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*(-?[0-9.]+%p?)\\s*</dimen>",
                        "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
            } else {
                // Outside values folders, every "@id/ reference becomes "@+id/, so an id declared
                // in another file or set is also created where it is referenced.
                s = s.replace("\"@id/", "\"@+id/");
            }
            Files.writeString(dest, s);
        }
        return true;
    }

    // ---- 4. fw-extra.apk

    static Path fwExtra(List<Path> resDirs, Path androidAll) throws Exception {
        Set<String> used = new TreeSet<>();
        // Four forms are collected: explicit @android:type/name references, ?android: theme
        // attributes, android:x= attributes in tags, and name="android:x" items. The first form
        // yields type/name and the others yield attr/name, so android:lStar="..." gives
        // attr/lStar.
        Pattern[] refs = {
            Pattern.compile("@android:(\\w+)/([\\w.]+)"),
            Pattern.compile("\\?android:(?:attr/)?(\\w+)"),
            Pattern.compile("\\sandroid:(\\w+)\\s*="),
            Pattern.compile("name=\"android:(\\w+)\"")};
        // The manifest is scanned too, and it is skipped below if it doesn't exist.
        List<Path> xmls = new ArrayList<>(List.of(base.resolve("src/main/AndroidManifest.xml")));
        for (Path r : resDirs) xmls.addAll(files(r));
        for (Path f : xmls) {
                if (!f.toString().endsWith(".xml") || !Files.exists(f)) continue;
                String s = read(f);
                for (int i = 0; i < refs.length; i++) {
                    Matcher m = refs[i].matcher(s);
                    while (m.find()) used.add(i == 0 ? m.group(1) + "/" + m.group(2) : "attr/" + m.group(1));
                }
            }
        Set<String> fw = frameworkNames();
        // Symbols framework-res already defines are dropped, leaving only newer ones.
        used.removeAll(fw);
        used.removeIf(u -> u.startsWith("id/") && !u.contains("."));  // @android:id/x: framework ids resolve as is
        Path apk = target.resolve("fw-extra.apk");
        Files.deleteIfExists(apk);
        // With nothing left, the old apk has already been deleted, and null tells aapt() to add no
        // extra -I.
        if (used.isEmpty()) return null;

        StringBuilder values = new StringBuilder("<resources>\n"), pub = new StringBuilder("<resources>\n");
        // A null parent keeps class lookup inside the android-all jar, so android.R comes from
        // that jar and not from the running program's class path.
        try (URLClassLoader cl = new URLClassLoader(new URL[]{androidAll.toUri().toURL()}, null)) {
            for (String u : used) {
                String type = u.substring(0, u.indexOf('/')), name = u.substring(u.indexOf('/') + 1);
                Integer id = null;
                try {
                    // A dotted resource name maps to its underscored field, so Theme.X becomes
                    // Theme_X, and the static field's value is the SDK id.
                    Field fld = Class.forName("android.R$" + type, true, cl).getField(name.replace('.', '_'));
                    id = fld.getInt(null);
                } catch (ReflectiveOperationException e) {
                    // left out; aapt reports it
                }
                // Only attr, color, dimen, string, integer and bool get a definition with a fixed
                // value. Any other type yields null and is reported below, like a symbol with no
                // id. Attrs take their format from ATTR_FORMATS or else a broad union of formats.
                String def = switch (type) {
                    case "attr" -> "<attr name=\"" + name + "\" format=\"" + ATTR_FORMATS.getOrDefault(name,
                            "reference|string|color|dimension|float|integer|boolean|fraction") + "\"/>";
                    case "color" -> "<color name=\"" + name + "\">#ff000000</color>";
                    case "dimen" -> "<dimen name=\"" + name + "\">0dp</dimen>";
                    case "string" -> "<string name=\"" + name + "\"></string>";
                    case "integer" -> "<integer name=\"" + name + "\">0</integer>";
                    case "bool" -> "<bool name=\"" + name + "\">false</bool>";
                    default -> null;
                };
                if (id == null || def == null) {
                    System.out.println("warning: framework symbol " + u + " unknown to framework-res and android-all");
                    continue;
                }
                values.append("  ").append(def).append('\n');
                // public.xml gives each symbol the id read from android-all, so the apk carries it
                // at its SDK id.
                pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, name, id));
            }
        }
        Path dir = target.resolve("fw-extra");
        deleteTree(dir);
        Files.createDirectories(dir.resolve("res/values"));
        Files.writeString(dir.resolve("res/values/values.xml"), values + "</resources>\n");
        Files.writeString(dir.resolve("res/values/public.xml"), pub + "</resources>\n");
        Files.writeString(dir.resolve("AndroidManifest.xml"),
                "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        // The apk is packaged as package android from these files and later passed to aapt as an
        // include ahead of framework-res.
        run(List.of("aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-F", apk.toString()), null);
        // The count is the number of values lines minus the opening tag, so two definitions give
        // three lines and print 2.
        System.out.println("fw-extra.apk: " + (values.toString().split("\n").length - 1) + " framework symbols newer than framework-res");
        return apk;
    }

    /** Formats of newer framework attrs that the permissive default can't hold (enums, flags). */
    static final Map<String, String> ATTR_FORMATS = Map.of("lStar", "float");

    static Set<String> frameworkNames() throws Exception {
        Path cache = target.resolve("aapt/framework-names.txt");
        // The cached name list is reused as is whenever the file exists, so a changed
        // framework-res requires deleting the cache.
        if (!Files.exists(cache)) {
            String dump = run(List.of("aapt", "dump", "resources", FRAMEWORK), null);
            Set<String> names = new TreeSet<>();
            // Each spec line of the dump yields type/name, the same key form that fwExtra builds.
            Matcher m = Pattern.compile("spec resource 0x\\w+ android:(\\w+/[\\w.]+):").matcher(dump);
            while (m.find()) names.add(m.group(1));
            Files.createDirectories(cache.getParent());
            Files.write(cache, names);
        }
        return new HashSet<>(Files.readAllLines(cache));
    }

    // ---- 5. committed R.java ids

    record RField(String pkg, String type, String field, int id) {}

    static List<RField> committedR(String roots) throws IOException {
        List<RField> out = new ArrayList<>();
        // Parsing works line by line. The package line sets pkg, a class line other than R sets
        // the current type, and each int field after it is recorded under that type. Styleable is
        // skipped because its int fields are indexes, not ids.
        Pattern cls = Pattern.compile("class\\s+(\\w+)\\s*\\{"), fld = Pattern.compile(
                "public\\s+static\\s+(?:final\\s+)?int\\s+(\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|-?\\d+)\\s*;");
        for (String root : roots.split(":")) {
            Path dir = base.resolve(root);
            if (!Files.isDirectory(dir)) continue;
            for (Path f : files(dir)) {
                if (!f.getFileName().toString().equals("R.java")) continue;
                String pkg = "", type = null;
                for (String line : Files.readAllLines(f)) {
                    Matcher p = Pattern.compile("^package\\s+([\\w.]+)").matcher(line);
                    if (p.find()) pkg = p.group(1);
                    Matcher c = cls.matcher(line);
                    if (c.find() && !c.group(1).equals("R")) type = c.group(1);
                    Matcher m = fld.matcher(line);
                    // Long.decode accepts both 0x hex and signed decimal, and intValue keeps the
                    // low 32 bits, so 0x7f0a0001 becomes 2131361793.
                    if (m.find() && type != null && !type.equals("styleable"))
                        out.add(new RField(pkg, type, m.group(1), Long.decode(m.group(2)).intValue()));
                }
            }
        }
        return out;
    }

    static Set<String> committedPackages(List<RField> committed) {
        // These are packages with a committed R.java; writeLibraryR skips them so no second R
        // class is generated there.
        return committed.stream().map(RField::pkg).collect(Collectors.toSet());
    }

    /** type -> (field name -> resource name) for every resource the res sets define. */
    static Map<String, Map<String, String>> resNames(List<Path> resDirs) throws IOException {
        Map<String, Map<String, String>> names = new HashMap<>();
        Pattern valueTag = Pattern.compile("<([\\w-]+)\\s+([^>]*?)/?>");
        Pattern attrName = Pattern.compile("\\bname=\"([^\"]+)\""), attrType = Pattern.compile("\\btype=\"(\\w+)\"");
        Pattern newId = Pattern.compile("@\\+id/([\\w.]+)");
        for (Path r : resDirs)
            for (Path f : files(r)) {
                // The resource type is the folder name before its first qualifier, so
                // drawable-hdpi gives drawable and values-v21 gives values.
                String dirType = f.getParent().getFileName().toString().split("-")[0];
                String file = f.getFileName().toString();
                if (!dirType.equals("values")) {
                    // A file outside values names a resource after its file name without
                    // extension, with .9.png removed as a whole, so btn.9.png gives btn.
                    String name = file.replaceAll("\\.9\\.png$", "").replaceAll("\\.[^.]+$", "");
                    names.computeIfAbsent(dirType, k -> new HashMap<>()).put(field(name), name);
                }
                if (!file.endsWith(".xml")) continue;
                String s = read(f);
                Matcher id = newId.matcher(s);
                while (id.find()) names.computeIfAbsent("id", k -> new HashMap<>()).put(field(id.group(1)), id.group(1));
                if (!dirType.equals("values")) continue;
                Matcher m = valueTag.matcher(s);
                while (m.find()) {
                    String tag = m.group(1), attrs = m.group(2);
                    Matcher nm = attrName.matcher(attrs);
                    // Tags without a name attribute are skipped, and so are attr declarations of
                    // android: names, which belong to the framework.
                    if (!nm.find() || tag.equals("attr") && nm.group(1).startsWith("android:")) continue;
                    // item takes its type from its type attribute, every array tag maps to array,
                    // and structural tags map to null and are skipped. Any other tag, such as
                    // string or style, is its own type.
                    String type = switch (tag) {
                        case "item" -> { Matcher t = attrType.matcher(attrs); yield t.find() ? t.group(1) : null; }
                        case "string-array", "integer-array", "array" -> "array";
                        case "enum", "flag" -> "id";  // aapt v1 makes an id of each enum and flag name
                        case "declare-styleable", "public", "resources", "eat-comment", "skip" -> null;
                        default -> tag;
                    };
                    if (type != null) names.computeIfAbsent(type, k -> new HashMap<>()).put(field(nm.group(1)), nm.group(1));
                }
            }
        return names;
    }

    static String field(String resName) {
        // Turns a resource name into its R field name, so Theme.App-Dark becomes Theme_App_Dark.
        return resName.replace('.', '_').replace('-', '_').replace(':', '_');
    }

    static void writePublic(List<RField> committed, List<Path> resDirs) throws IOException {
        Map<String, Map<String, String>> names = resNames(resDirs);
        StringBuilder pub = new StringBuilder("<resources>\n");
        Map<String, Integer> pinned = new HashMap<>();
        Map<String, List<String>> unpinned = new TreeMap<>();
        for (RField f : committed) {
            if (f.type().equals("attr")) continue;  // aapt v1 needs attr first at 0x7f01; not pinnable
            // Each committed field is matched back to a resource name through the field form, and
            // a field that no res set defines is counted as unpinned.
            String name = names.getOrDefault(f.type(), Map.of()).get(f.field());
            if (name == null) {
                unpinned.computeIfAbsent(f.type(), k -> new ArrayList<>()).add(f.field());
                continue;
            }
            // The same type/name may be committed in several R.java files. The first id wins, and
            // a differing later id is reported.
            Integer had = pinned.putIfAbsent(f.type() + "/" + name, f.id());
            if (had != null) {
                if (had != f.id()) System.out.printf("warning: %s/%s committed twice: 0x%08x and 0x%08x%n", f.type(), name, had, f.id());
                continue;
            }
            // An id also gets an item declaration, so the public entry names a resource that
            // exists.
            if (f.type().equals("id")) pub.append("  <item type=\"id\" name=\"").append(name).append("\"/>\n");
            pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", f.type(), name, f.id()));
        }
        Path dir = target.resolve("aapt/pub/values");
        Files.createDirectories(dir);
        // This pub directory is the first -S that aapt receives.
        Files.writeString(dir.resolve("public.xml"), pub + "</resources>\n");
        System.out.println("public.xml: " + pinned.size() + " committed R ids pinned");
        System.out.println("not pinned, no res defines them: " + unpinned.values().stream().mapToInt(List::size).sum());
    }

    // ---- 6. aapt

    static Map<String, String> aapt(List<Path> resDirs, Path fwExtra) throws Exception {
        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        Path javaOut = target.resolve("aapt/java");
        deleteTree(javaOut);
        Files.createDirectories(javaOut);
        // The public.xml set comes first in the -S list, followed by every res set in resDirs
        // order.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-crunch",
                "-M", manifest.toString(), "-S", target.resolve("aapt/pub").toString()));
        for (Path r : resDirs) cmd.addAll(List.of("-S", r.toString()));
        // The extra framework symbols are included only when fwExtra built an apk.
        if (fwExtra != null) cmd.addAll(List.of("-I", fwExtra.toString()));
        cmd.addAll(List.of("-I", FRAMEWORK, "--min-sdk-version", "24", "--target-sdk-version", "35",
                "-J", javaOut.toString(), "--output-text-symbols", target.resolve("aapt").toString(),
                "-F", target.resolve("resources.ap_").toString()));
        // Lines matching these warning patterns are counted but not printed; a non-zero exit still
        // fails the build.
        run(cmd, l -> l.contains("entry count inconsistent") || l.matches(".*no id for .* int .*")
                || l.contains("ResourceType W"));
        Map<String, String> table = new LinkedHashMap<>();
        for (String line : Files.readAllLines(target.resolve("aapt/R.txt"))) {
            // The value starts after the third space. "int color accent 0x7f050000" splits into
            // the key "int color accent" and the value "0x7f050000", and a styleable array line
            // keeps its whole brace list as the value.
            int sp = line.indexOf(' ', line.indexOf(' ', line.indexOf(' ') + 1) + 1);
            table.put(line.substring(0, sp), line.substring(sp + 1));  // "int color name" -> value
        }
        return table;
    }

    // ---- 7. library R classes, with only each library's own symbols

    static void writeLibraryR(List<Path> aars, Map<String, String> table, Set<String> committed) throws IOException {
        Map<String, Set<String>> byPkg = new TreeMap<>();
        for (Path aar : aars) {
            Path rtxt = aar.resolve("R.txt"), man = aar.resolve("AndroidManifest.xml");
            // Only AARs with both an R.txt and a manifest contribute.
            if (!Files.exists(rtxt) || !Files.exists(man)) continue;
            Matcher m = Pattern.compile("package=\"([\\w.]+)\"").matcher(read(man));
            // A package with a committed R.java is skipped. Two AARs declaring one package share a
            // single key set.
            if (!m.find() || committed.contains(m.group(1))) continue;
            Set<String> keys = byPkg.computeIfAbsent(m.group(1), k -> new LinkedHashSet<>());
            for (String line : Files.readAllLines(rtxt)) {
                String[] p = line.split(" ", 4);
                // Only the "int type name" part of each library R.txt line is kept; the library's
                // own id is discarded and taken from the app table instead.
                if (p.length >= 3) keys.add(p[0] + " " + p[1] + " " + p[2]);
            }
        }
        Path out = target.resolve("generated-sources/r");
        deleteTree(out);
        int stale = 0;
        for (var e : byPkg.entrySet()) {
            if (e.getValue().isEmpty()) continue;
            Map<String, StringBuilder> types = new TreeMap<>();
            for (String key : e.getValue()) {
                String value = table.get(key);
                // A library symbol missing from the app table is counted as stale and left out
                // rather than given a wrong id.
                if (value == null) { stale++; continue; }
                String[] p = key.split(" ");
                types.computeIfAbsent(p[1], k -> new StringBuilder())
                        .append("    public static final ").append(p[0]).append(' ').append(p[2]).append(" = ")
                        .append(p[0].equals("int[]") ? value.replace("{", "new int[] {") : value).append(";\n");
            }
            StringBuilder src = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
            // The nested classes come out sorted by type because types is a TreeMap.
            types.forEach((t, body) -> src.append("  public static final class ").append(t).append(" {\n")
                    .append(body).append("  }\n"));
            Path f = out.resolve(e.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(f.getParent());
            Files.writeString(f, src + "}\n");
        }
        // The package count also includes packages skipped for having no keys.
        System.out.println("library R classes: " + byPkg.size() + " packages (" + stale
                + " stale library symbols without an id left out)");
    }

    // ---- 8. Robolectric's build-system properties

    static void writeTestConfig() throws IOException {
        Path f = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(f.getParent());
        // Both paths are absolute because base is. The file points at the resources.ap_ built by
        // aapt() and at the app's own manifest file.
        Files.writeString(f, "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n");
    }

    // ---- 9. committed ids against the table

    static void compare(List<RField> committed, Map<String, String> table) {
        int same = 0;
        Map<String, List<String>> missing = new TreeMap<>();
        for (RField f : committed) {
            // Each committed field is looked up in the R.txt key form. Attrs were never pinned, so
            // their ids may differ.
            String v = table.get("int " + f.type() + " " + f.field());
            if (v == null) {
                missing.computeIfAbsent(f.pkg() + ".R." + f.type(), k -> new ArrayList<>()).add(f.field());
            } else if (Long.decode(v).intValue() != f.id()) {
                System.out.printf("committed R id differs: %s.R.%s.%s committed 0x%08x, table %s%s%n", f.pkg(), f.type(),
                        f.field(), f.id(), v, f.type().equals("attr") ? " (attr can't be pinned)" : "");
            } else {
                same++;
            }
        }
        // Missing names are grouped per package and type, with the groups printed in sorted order.
        missing.forEach((t, l) -> System.out.println("committed R name missing from the table, " + t + " (" + l.size()
                + "): " + String.join(" ", l)));
        System.out.println("committed R ids matching the table: " + same + " of " + committed.size());
    }

    // ---- helpers

    static String run(List<String> cmd, java.util.function.Predicate<String> quiet) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // Output is read to its end before waitFor, so a child that writes a lot can't stall on a
        // full pipe; stderr is merged into the same stream.
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = p.waitFor();
        // With a quiet filter, every other line is printed as it came. Without one, output is
        // printed only on failure and otherwise just returned, which is how frameworkNames gets
        // the dump.
        if (quiet != null) {
            long hidden = out.lines().filter(quiet).count();
            out.lines().filter(quiet.negate()).forEach(System.out::println);
            if (hidden > 0) System.out.println("(" + hidden + " benign aapt warnings not shown)");
        }
        if (rc != 0) {
            if (quiet == null) System.out.println(out);
            throw new IllegalStateException(cmd.get(0) + " " + cmd.get(1) + " failed with exit code " + rc);
        }
        return out;
    }

    static List<Path> files(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.walk(dir)) {
            // Sorted so every scan and copy runs in a stable order.
            return s.filter(Files::isRegularFile).sorted().collect(Collectors.toList());
        }
    }

    static String read(Path f) throws IOException {
        return Files.readString(f, StandardCharsets.UTF_8);
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order lists children before their parents, so each directory is already
            // empty when it is deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
