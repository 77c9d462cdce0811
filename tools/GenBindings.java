/*
 * Generates Java sources for view binding from Android layout XML. main first parses every
 * module's layouts and fills LAYOUT_MODULE. Only after that does it write the per-layout binding
 * classes, the module mappers and the merged mapper. The order matters because viewType resolves
 * an include by looking up another module's layout in that map. main also sets compiled before any
 * class is generated, since viewType reads it.
 */
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The data binding compiler's part that this build needs, run by tools/aapt.sh:
 * every layout under src/main/res/<module>/layout whose root carries the tag "layout/<name>_0"
 * gets the binding class com.renvabex.<module>.databinding.<Name>Binding with a field per view id;
 * every module whose DataBinderMapperImpl is not among the compiled sources gets one generated;
 * androidx.databinding.DataBinderMapperImpl merges them for DataBindingUtil.
 * Usage: java tools/GenBindings.java <res dir> <compiled sources dir> <output dir>
 */
public class GenBindings {
    /**
     * Both the tag attribute and the id attribute are read in this namespace, so the parser must
     * be namespace aware.
     */
    static final String NS = "http://schemas.android.com/apk/res/android";
    /**
     * Maps a layout name to the module directory that holds it. A later directory with the same
     * layout name replaces the earlier entry.
     */
    static final Map<String, String> LAYOUT_MODULE = new TreeMap<>();
    /**
     * The compiled sources directory, which viewType checks to decide whether one of the app's own
     * view classes can be referenced.
     */
    static File compiled;

    public static void main(String[] args) throws Exception {
        File res = new File(args[0]), src = new File(args[1]), out = new File(args[2]);
        compiled = src;
        Map<String, Map<String, Element>> modules = new TreeMap<>();
        File[] dirs = res.listFiles(File::isDirectory);
        // Every subdirectory is a module, even one without layouts, so each still gets a mapper
        // entry.
        for (File module : dirs) {
            Map<String, Element> layouts = new TreeMap<>();
            modules.put(module.getName(), layouts);
            File[] files = new File(module, "layout").listFiles((d, n) -> n.endsWith(".xml"));
            // With no layout folder the module keeps an empty map, and its generated mapper then
            // matches no layout.
            if (files == null) continue;
            for (File f : files) {
                DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                factory.setNamespaceAware(true);
                Element root = factory.newDocumentBuilder().parse(f).getDocumentElement();
                String name = f.getName().replace(".xml", "");
                // For example, activity_main.xml is kept only if its root has
                // android:tag="layout/activity_main_0". Other layouts get no binding class.
                if (("layout/" + name + "_0").equals(root.getAttributeNS(NS, "tag"))) {
                    layouts.put(name, root);
                    LAYOUT_MODULE.put(name, module.getName());
                }
            }
        }
        List<String> mappers = new ArrayList<>();
        for (Map.Entry<String, Map<String, Element>> module : modules.entrySet()) {
            String pkg = "com.renvabex." + module.getKey();
            for (Map.Entry<String, Element> layout : module.getValue().entrySet()) {
                write(out, pkg + ".databinding", binding(layout.getKey()), bindingClass(pkg, layout.getKey(), layout.getValue()));
            }
            // The module's mapper is listed whether it is generated here or already compiled.
            mappers.add(pkg + ".DataBinderMapperImpl");
            // For example, for module home this checks for
            // com/renvabex/home/DataBinderMapperImpl.java under the compiled sources directory.
            if (!new File(src, pkg.replace('.', '/') + "/DataBinderMapperImpl.java").exists()) {
                write(out, pkg, "DataBinderMapperImpl", moduleMapper(pkg, module.getValue().keySet()));
            }
        }
        StringBuilder app = new StringBuilder("package androidx.databinding;\n\n"
                + "public class DataBinderMapperImpl extends MergedDataBinderMapper {\n  public DataBinderMapperImpl() {\n");
        // Mappers are added in module-name order because modules is a TreeMap.
        for (String m : mappers) app.append("    addMapper(new ").append(m).append("());\n");
        write(out, "androidx.databinding", "DataBinderMapperImpl", app.append("  }\n}\n").toString());
    }

    /**
     * Splits on underscores, skips empty parts and upper-cases the first letter of each part. The
     * first part is left as written when upper is false. For example, "item_user_row" gives
     * "itemUserRow", or "ItemUserRow" with upper set.
     */
    static String camel(String s, boolean upper) {
        StringBuilder b = new StringBuilder();
        for (String part : s.split("_")) {
            if (part.isEmpty()) continue;
            b.append(b.length() == 0 && !upper ? part.substring(0, 1) : part.substring(0, 1).toUpperCase()).append(part.substring(1));
        }
        return b.toString();
    }

    static String binding(String layout) {
        return camel(layout, true) + "Binding";
    }

    static String viewType(Element e) {
        String tag = e.getTagName();
        if (tag.equals("include")) {
            String layout = e.getAttribute("layout").replace("@layout/", "");
            String module = LAYOUT_MODULE.get(layout);
            // An include of a layout that has a data-binding tag is typed as that layout's binding
            // class. Any other include is typed as a plain View.
            return module == null ? "android.view.View" : "com.renvabex." + module + ".databinding." + binding(layout);
        }
        if (tag.contains(".")) {
            // The app's own view classes that are not compiled yet (left out by the pom) are typed as View.
            boolean own = tag.startsWith("com.renvabex.") || tag.startsWith("com.example.");
            String path = tag.replace('.', '/');
            // For example, com.renvabex.ui.Chart is kept only if com/renvabex/ui/Chart.kt or
            // Chart.java exists in the compiled directory. Qualified tags from other packages are
            // always kept.
            return !own || new File(compiled, path + ".kt").exists() || new File(compiled, path + ".java").exists() ? tag : "android.view.View";
        }
        switch (tag) {
            case "View": case "ViewGroup": case "ViewStub": case "SurfaceView": case "TextureView": return "android.view." + tag;
            case "WebView": return "android.webkit.WebView";
            case "fragment": return "android.view.View";
            // An unqualified tag not listed above, such as TextView, is assumed to be in
            // android.widget.
            default: return "android.widget." + tag;
        }
    }

    static void ids(Element e, Map<String, String> into) {
        String id = e.getAttributeNS(NS, "id");
        if (id.startsWith("@+id/") || id.startsWith("@id/")) into.putIfAbsent(id.substring(id.indexOf('/') + 1), viewType(e));
        for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling()) {
            if (c instanceof Element) ids((Element) c, into);
        }
    }

    static String bindingClass(String pkg, String layout, Element root) {
        String cls = binding(layout);
        // A LinkedHashMap keeps the fields and assignments in document order.
        Map<String, String> ids = new LinkedHashMap<>();
        ids(root, ids);
        StringBuilder b = new StringBuilder("package " + pkg + ".databinding;\n\n"
                + "import android.view.LayoutInflater;\nimport android.view.View;\nimport android.view.ViewGroup;\n"
                + "import androidx.databinding.DataBindingComponent;\nimport androidx.databinding.DataBindingUtil;\n"
                + "import androidx.databinding.ViewDataBinding;\nimport " + pkg + ".R;\n\n"
                + "/** Generated from layout " + layout + ". */\npublic class " + cls + " extends ViewDataBinding {\n");
        for (Map.Entry<String, String> id : ids.entrySet()) {
            b.append("  public final ").append(id.getValue()).append(' ').append(camel(id.getKey(), false)).append(";\n");
        }
        b.append("\n  public ").append(cls).append("(DataBindingComponent bindingComponent, View root) {\n")
                .append("    super(bindingComponent, root, 0);\n");
        for (Map.Entry<String, String> id : ids.entrySet()) {
            // The R.id constant uses the raw id, while the field uses the camel-cased name. For
            // example, user_name becomes the field userName, assigned from R.id.user_name.
            String find = "root.findViewById(R.id." + id.getKey() + ")";
            // Any type ending in "Binding" is treated as an included layout: its binding is
            // constructed over the view that was found instead of being assigned the view
            // directly.
            boolean included = id.getValue().endsWith("Binding");
            b.append("    this.").append(camel(id.getKey(), false)).append(" = ")
                    .append(included ? "new " + id.getValue() + "(bindingComponent, " + find + ")" : find).append(";\n");
        }
        b.append("  }\n\n")
                .append("  public static ").append(cls).append(" inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {\n")
                .append("    return DataBindingUtil.inflate(inflater, R.layout.").append(layout).append(", root, attachToRoot);\n  }\n\n")
                .append("  public static ").append(cls).append(" inflate(LayoutInflater inflater) {\n")
                .append("    return inflate(inflater, null, false);\n  }\n\n")
                .append("  public static ").append(cls).append(" bind(View view) {\n")
                .append("    return DataBindingUtil.bind(view);\n  }\n}\n");
        return b.toString();
    }

    /**
     * Each known layout id requires the view's tag to be "layout/<name>_0", otherwise it throws.
     * Unknown ids return null so that other mappers can be tried. The view-array variant always
     * returns null, and the mapper declares no dependencies.
     */
    static String moduleMapper(String pkg, Iterable<String> layouts) {
        StringBuilder b = new StringBuilder("package " + pkg + ";\n\n"
                + "import android.view.View;\nimport androidx.databinding.DataBinderMapper;\n"
                + "import androidx.databinding.DataBindingComponent;\nimport androidx.databinding.ViewDataBinding;\n"
                + "import java.util.ArrayList;\nimport java.util.List;\n\n"
                + "public class DataBinderMapperImpl extends DataBinderMapper {\n"
                + "  @Override\n  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {\n"
                + "    Object tag = view.getTag();\n");
        for (String layout : layouts) {
            b.append("    if (layoutId == R.layout.").append(layout).append(") {\n")
                    .append("      if (\"layout/").append(layout).append("_0\".equals(tag)) return new ")
                    .append(pkg).append(".databinding.").append(binding(layout)).append("(bindingComponent, view);\n")
                    .append("      throw new IllegalArgumentException(\"The tag for ").append(layout)
                    .append(" is invalid. Received: \" + tag);\n    }\n");
        }
        return b.append("    return null;\n  }\n\n")
                .append("  @Override\n  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {\n")
                .append("    return null;\n  }\n\n")
                .append("  @Override\n  public List<DataBinderMapper> collectDependencies() {\n    return new ArrayList<>();\n  }\n}\n")
                .toString();
    }

    static void write(File out, String pkg, String cls, String text) throws IOException {
        File dir = new File(out, pkg.replace('.', '/'));
        // Creates the package folders as needed. An existing file with the same name is
        // overwritten.
        dir.mkdirs();
        Files.write(new File(dir, cls + ".java").toPath(), text.getBytes(StandardCharsets.UTF_8));
    }
}
