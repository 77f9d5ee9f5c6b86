/*
 * Builds a public.xml that pins resource ids: main reads every int field of an R.java into a
 * type/name to id map, walks a resource directory so collect can record each type/name defined
 * there, and writes one public entry for each recorded pair that has an id. collect fills one
 * sorted map shared across all files, so a resource defined in several files, such as an id used
 * in many layouts, yields one entry. Keys replace dots with underscores so they line up with
 * R.java field names.
 */
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/**
 * Writes res/values/public.xml so that aapt gives every resource the project defines the id it has
 * in the first commit's R.java, but for types whose R.java type id aapt v1 can't take (attr must
 * be 0x01). Usage: java PublicXml.java R.java resDir out.xml
 */
public class PublicXml {
    public static void main(String[] args) throws IOException {
        Map<String, Integer> ids = readRJava(Path.of(args[0]));
        // Sorted by key, so the output order depends only on the resources and not on the
        // directory walk order.
        Map<String, String> defined = new TreeMap<>();
        try (Stream<Path> files = Files.walk(Path.of(args[1]))) {
            // The cast lets a plain for-each consume the stream, so an IOException from collect
            // leaves main directly instead of having to be wrapped inside a lambda.
            for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                collect(file, defined);
            }
        }
        StringBuilder out = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (Map.Entry<String, String> e : defined.entrySet()) {
            Integer id = ids.get(e.getKey());
            if (id == null) continue;
            // The type is the key's text before the slash. In the check below, id 0x7f010003 has
            // type byte (id >> 16) & 0xff = 0x01, so it is kept only when that type is attr.
            String type = e.getKey().substring(0, e.getKey().indexOf('/'));
            // aapt v1 wants attr as type 0x01; R.java (from aapt2) gives 0x01 to another type
            if (type.equals("attr") != (((id >> 16) & 0xff) == 1)) continue;
            out.append(String.format("    <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, e.getValue(), id));
        }
        out.append("</resources>\n");
        Path target = Path.of(args[2]);
        Files.createDirectories(target.getParent());
        Files.writeString(target, out);
    }

    /** type/name -> id of every plain int field in R.java (styleable arrays and indexes left out). */
    static Map<String, Integer> readRJava(Path rJava) throws IOException {
        Map<String, Integer> ids = new LinkedHashMap<>();
        String type = null;
        Pattern cls = Pattern.compile("public static final class (\\w+)");
        // Only lines containing exactly "public static int" match, so fields declared final are
        // not read.
        Pattern field = Pattern.compile("public static int (\\w+) = (-?\\w+);");
        for (String line : Files.readAllLines(rJava)) {
            Matcher c = cls.matcher(line);
            if (c.find()) {
                type = c.group(1);
                continue;
            }
            Matcher f = field.matcher(line);
            if (f.find() && type != null && !type.equals("styleable")) {
                ids.put(type + "/" + f.group(1), (int) Long.parseLong(f.group(2)));
            }
        }
        return ids;
    }

    static void collect(Path file, Map<String, String> defined) throws IOException {
        String dir = file.getParent().getFileName().toString();
        // Qualifiers are cut off the folder name: drawable-hdpi gives drawable, and values-fr
        // gives values.
        String type = dir.contains("-") ? dir.substring(0, dir.indexOf('-')) : dir;
        String name = file.getFileName().toString();
        if (name.equals("public.xml")) return;
        if (!type.equals("values")) {
            // Drops the extension and any nine-patch .9: button.9.png in drawable-hdpi is keyed
            // drawable/button.
            String base = name.replaceFirst("(\\.9)?\\.[^.]+$", "");
            defined.put(type + "/" + base, base);
        }
        if (!name.endsWith(".xml")) return;
        String xml = Files.readString(file);
        // aapt v1 defines ids from @+id in layouts and menus, not in res/xml
        Matcher plusId = Pattern.compile("@\\+id/(\\w+)").matcher(type.equals("xml") ? "" : xml);
        while (plusId.find()) defined.put("id/" + plusId.group(1), plusId.group(1));
        if (!type.equals("values")) return;
        Matcher m = Pattern.compile("<(string-array|integer-array|array|string|color|dimen|bool|integer|style|attr|plurals|item)\\b([^>]*?)name=\"([^\"]+)\"([^>]*)>").matcher(xml);
        while (m.find()) {
            String tag = m.group(1);
            String attrs = m.group(2) + m.group(4);
            String resType = tag.endsWith("array") ? "array" : tag;
            if (tag.equals("item")) {
                Matcher t = Pattern.compile("type=\"(\\w+)\"").matcher(attrs);
                // An item without a type attribute, such as one inside a style or an array,
                // defines nothing by itself and is skipped.
                if (!t.find()) continue;
                resType = t.group(1);
            }
            if (tag.equals("attr") && m.group(3).startsWith("android:")) continue;
            // Style Theme.App is keyed style/Theme_App, matching its R.java field, while the name
            // written out stays Theme.App.
            defined.put(resType + "/" + m.group(3).replace('.', '_'), m.group(3));
        }
    }
}
