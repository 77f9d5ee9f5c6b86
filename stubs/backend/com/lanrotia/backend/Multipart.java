// Stand-in for the app's backend: reads a multipart/form-data request body (the app's file uploads) into
// the JSON object the routes get: a text part becomes a string property, a file part an object
// {"filename","contentType","size","data" (base64)}. HttpGlue hands multipart bodies over one char per byte.
package com.lanrotia.backend;

import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

final class Multipart {
    private Multipart() {}

    static JsonObject parse(String contentType, String body) {
        JsonObject out = new JsonObject();
        int b = contentType.indexOf("boundary=");
        if (b < 0 || body == null) return out;
        String boundary = "--" + contentType.substring(b + "boundary=".length()).replace("\"", "").split(";")[0].trim();
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split), content = part.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String name = attribute(head, "name"), filename = attribute(head, "filename");
            if (name == null) continue;
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (filename == null) {
                out.addProperty(name, new String(bytes, StandardCharsets.UTF_8));
                continue;
            }
            JsonObject file = new JsonObject();
            file.addProperty("filename", filename);
            for (String line : head.split("\r\n"))
                if (line.toLowerCase().startsWith("content-type:")) file.addProperty("contentType", line.substring(13).trim());
            file.addProperty("size", bytes.length);
            file.addProperty("data", Base64.getEncoder().encodeToString(bytes));
            out.add(name, file);
        }
        return out;
    }

    private static String attribute(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }
}
