/*
 * Reads every XML file in each layout* folder under the resource directory and maps each element
 * that has an android:id to a Kotlin type taken from its tag, merging folders that share a layout
 * name. It then writes two Kotlin files per layout that has ids: one package with properties on
 * Activity, Fragment and Dialog, and one ".view" package with properties on View. main runs the
 * scan and then the output pass, typeOf picks each type, and header and write build and store each
 * file.
 */
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;

/**
 * Stand-in for the removed kotlin-android-extensions synthetics: for every res/layout*&#47;NAME.xml writes
 * package kotlinx.android.synthetic.main.NAME with one extension property per android:id="@+id/x",
 * on Activity, androidx Fragment and Dialog (and on View in ...NAME.view), typed by the XML tag.
 * So `import kotlinx.android.synthetic.main.fragment_main.*` and `main_title.text = ...` compile unchanged.
 * Unlike the plugin there is no view cache: each access is a findViewById.
 *
 * Run: java GenSyntheticShim.java RES_DIR R_CLASS OUT_DIR   (R_CLASS e.g. com.belraro.jianzhi_1.R)
 */
public class GenSyntheticShim {
    /**
     * Unqualified tags listed here resolve to android.view and all other unqualified tags to
     * android.widget, so "TextView" becomes android.widget.TextView.
     */
    static final Set<String> VIEW_PKG = new HashSet<>(Arrays.asList(
            "View", "ViewGroup", "ViewStub", "SurfaceView", "TextureView"));
    /**
     * Ids that equal one of these Kotlin hard keywords are wrapped in backticks so the generated
     * property name still compiles.
     */
    static final Set<String> KEYWORDS = new HashSet<>(Arrays.asList(
            "as", "break", "class", "continue", "do", "else", "false", "for", "fun", "if", "in",
            "interface", "is", "null", "object", "package", "return", "super", "this", "throw", "true",
            "try", "typealias", "typeof", "val", "var", "when", "while"));
    /**
     * Group 1 is the tag name and group 2 the attribute text before the closing bracket; closing
     * tags never match because '/' cannot start the name.
     */
    static final Pattern ELEMENT = Pattern.compile("<([A-Za-z_][\\w.]*)\\b([^>]*?)/?>", Pattern.DOTALL);
    static final Pattern ID = Pattern.compile("android:id\\s*=\\s*\"@\\+?id/([\\w.]+)\"");
    /**
     * The '$' allowed here marks a nested class and is turned into '.' by typeOf.
     */
    static final Pattern CLASS_ATTR = Pattern.compile("\\bclass\\s*=\\s*\"([\\w.$]+)\"");

    public static void main(String[] args) throws IOException {
        Path res = Paths.get(args[0]);
        String rClass = args[1];
        Path out = Paths.get(args[2]);
        // layout name -> (id -> type); a layout may exist in several layout-* folders
        Map<String, Map<String, String>> layouts = new TreeMap<>();
        try (DirectoryStream<Path> dirs = Files.newDirectoryStream(res, "layout*")) {
            for (Path dir : dirs) {
                try (DirectoryStream<Path> files = Files.newDirectoryStream(dir, "*.xml")) {
                    for (Path f : files) {
                        String name = f.getFileName().toString().replaceFirst("\\.xml$", "");
                        Map<String, String> ids = layouts.computeIfAbsent(name, k -> new TreeMap<>());
                        // Comments are stripped before matching so that commented-out elements add
                        // no ids.
                        String xml = new String(Files.readAllBytes(f), StandardCharsets.UTF_8)
                                .replaceAll("(?s)<!--.*?-->", "");
                        Matcher e = ELEMENT.matcher(xml);
                        while (e.find()) {
                            Matcher id = ID.matcher(e.group(2));
                            if (!id.find()) continue;
                            String type = typeOf(e.group(1), e.group(2));
                            if (type == null) continue;
                            // When one id appears with two different types, across folders or
                            // within one file, it widens to View; for example, "title" as TextView
                            // in layout and Button in layout-land becomes android.view.View.
                            String old = ids.putIfAbsent(id.group(1), type);
                            if (old != null && !old.equals(type)) ids.put(id.group(1), "android.view.View");
                        }
                    }
                }
            }
        }
        int n = 0;
        for (Map.Entry<String, Map<String, String>> l : layouts.entrySet()) {
            // A layout without ids gets no files and is not counted in n.
            if (l.getValue().isEmpty()) continue;
            String pkg = "kotlinx.android.synthetic.main." + l.getKey();
            StringBuilder main = new StringBuilder(header(pkg));
            StringBuilder view = new StringBuilder(header(pkg + ".view"));
            for (Map.Entry<String, String> id : l.getValue().entrySet()) {
                // The backticked name also goes into the R reference, for example R.id.`in`.
                String p = KEYWORDS.contains(id.getKey()) ? "`" + id.getKey() + "`" : id.getKey();
                String t = id.getValue(), r = rClass + ".id." + p;
                main.append("inline val android.app.Activity.").append(p).append(": ").append(t)
                    .append("\n    get() = findViewById<").append(t).append(">(").append(r).append(")!!\n");
                // requireView() throws when the fragment has no view, so this getter works only
                // between view creation and destruction.
                main.append("inline val androidx.fragment.app.Fragment.").append(p).append(": ").append(t)
                    .append("\n    get() = requireView().findViewById<").append(t).append(">(").append(r).append(")!!\n");
                main.append("inline val android.app.Dialog.").append(p).append(": ").append(t)
                    .append("\n    get() = findViewById<").append(t).append(">(").append(r).append(")!!\n");
                // The View variant lets ids be read from any inflated view, such as a list row.
                view.append("inline val android.view.View.").append(p).append(": ").append(t)
                    .append("\n    get() = findViewById<").append(t).append(">(").append(r).append(")!!\n");
            }
            write(out, pkg, main);
            write(out, pkg + ".view", view);
            n++;
        }
        System.out.println("GenSyntheticShim: " + n + " layouts -> " + out);
    }

    static String typeOf(String tag, String attrs) {
        switch (tag) {
            // These tags name no view class of their own, so their ids get the base View type.
            case "include": case "merge": case "fragment": case "requestFocus": case "tag": return "android.view.View";
            case "view": {
                Matcher c = CLASS_ATTR.matcher(attrs);
                return c.find() ? c.group(1).replace('$', '.') : "android.view.View";
            }
            case "WebView": return "android.webkit.WebView";
            // a generic view class is typed with star projections
            case "com.zhpan.bannerview.BannerViewPager": return tag + "<*, *>";
            default:
                // A dotted tag is already a fully qualified class name and is used unchanged.
                if (tag.contains(".")) return tag;
                return (VIEW_PKG.contains(tag) ? "android.view." : "android.widget.") + tag;
        }
    }

    static String header(String pkg) {
        // Suppresses the warnings that the generated inline getters and their !! would otherwise
        // raise.
        return "@file:Suppress(\"unused\", \"NOTHING_TO_INLINE\", \"UNNECESSARY_NOT_NULL_ASSERTION\")\n"
                + "// Generated by GenSyntheticShim: stands in for kotlin-android-extensions synthetics.\n"
                + "package " + pkg + "\n\n";
    }

    static void write(Path out, String pkg, StringBuilder sb) throws IOException {
        // For example, this gives
        // OUT_DIR/kotlinx/android/synthetic/main/fragment_main/synthetic.kt, and any existing file
        // there is overwritten.
        Path f = out.resolve(pkg.replace('.', '/')).resolve("synthetic.kt");
        Files.createDirectories(f.getParent());
        Files.write(f, sb.toString().getBytes(StandardCharsets.UTF_8));
    }
}
