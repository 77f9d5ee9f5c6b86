// Stand-in for the app's backend: the discover area's answers that RestRoutes doesn't give (J5, J6).
// Search: users/list/auto-complete (user names starting with the typed text), users/hot-users/{offset}/{limit}
// (online users). Moments (RestInterfaceV2): posts created as multipart ("file" part, "content" part) are kept
// here with their likes; GET posts/{offset}/{limit} (newest first, without authors the viewer blocked),
// GET posts/user/{uuid}/{offset}/{limit}, POST posts/like {post_id}, DELETE posts/like/{id}, DELETE posts/{id}
// (the author only). Post JSON has the fields of the app's PostsResponse.Post, seen by the asking user.
//
// Error codes: 300 missing file, 404 no such post (or not the caller's own, for delete).
package com.lanrotia.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.time.Instant;
import java.time.Year;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class DiscoverRoutes implements Area {
    /** One moment. */
    public static final class Post {
        public int id;
        public String authorId, content, mediaUrl, mediaType;
        public Instant createdAt;
        public final Set<String> likes = new LinkedHashSet<>();   // user ids
    }

    private final Store store;
    public final List<Post> posts = new ArrayList<>();   // oldest first
    private int seq;

    public DiscoverRoutes(Store store) { this.store = store; }

    /** A moment by {@code author}, as POST posts would store it (tests seed with it). */
    public synchronized Post addPost(UserRecord author, String content, String filename, String mediaType) {
        Post p = new Post();
        p.id = ++seq;
        p.authorId = author.id;
        p.content = content;
        p.mediaType = mediaType;
        p.mediaUrl = "https://media.sample-backend.example/posts/" + p.id + "/" + filename;
        p.createdAt = Instant.now().truncatedTo(java.time.temporal.ChronoUnit.SECONDS);
        posts.add(p);
        return p;
    }

    public synchronized Post post(int id) {
        for (Post p : posts) if (p.id == id) return p;
        return null;
    }

    @Override
    public synchronized RestRoutes.Reply route(String method, String[] s, JsonObject body, UserRecord me) {
        String path = method + " " + String.join("/", s);
        if (path.equals("POST users/list/auto-complete")) {
            if (me == null) return RestRoutes.badToken();
            String typed = RestRoutes.str(body, "userName");
            JsonArray out = new JsonArray();
            for (UserRecord u : store.users()) {
                if (u == me || u.userName == null || typed == null || typed.isBlank()) continue;
                if (!u.userName.toLowerCase().startsWith(typed.trim().toLowerCase())) continue;
                JsonObject o = new JsonObject();
                o.addProperty("id", u.identifier);
                o.addProperty("userName", u.userName);
                o.addProperty("uuid", u.id);
                o.addProperty("image", u.image);
                out.add(o);
            }
            return RestRoutes.ok(out);
        }
        if (method.equals("POST") && s.length == 4 && s[0].equals("users") && s[1].equals("hot-users")) {
            if (me == null) return RestRoutes.badToken();
            String name = RestRoutes.str(body, "userName"), gender = RestRoutes.str(body, "gender");
            List<UserRecord> out = new ArrayList<>();
            for (UserRecord u : store.users()) {
                if (u == me || u.userName == null || !"online".equals(u.onlineStatus)) continue;
                if (name != null && !u.userName.toLowerCase().contains(name.toLowerCase())) continue;
                if (("female".equals(gender) || "male".equals(gender)) && !gender.equals(u.gender)) continue;
                out.add(u);
            }
            return page(out, s[2], s[3]);
        }
        if (!s[0].equals("posts")) return null;
        if (me == null) return RestRoutes.badToken();
        if (method.equals("POST") && s.length == 1) {
            JsonObject file = body.has("file") && body.get("file").isJsonObject() ? body.getAsJsonObject("file") : null;
            if (file == null || file.get("size").getAsInt() == 0) return RestRoutes.error(400, "300", "a photo or video is required");
            String type = RestRoutes.str(file, "contentType");
            Post p = addPost(me, jsonText(RestRoutes.str(body, "content")), RestRoutes.str(file, "filename"),
                    type == null ? "image/jpeg" : type);
            return RestRoutes.ok(json(p, me));
        }
        if (method.equals("GET") && s.length == 3) return list(null, s[1], s[2], me);
        if (method.equals("GET") && s.length == 5 && s[1].equals("user")) return list(s[2], s[3], s[4], me);
        if (method.equals("POST") && s.length == 2 && s[1].equals("like")) {
            Post p = body.has("post_id") ? post(body.get("post_id").getAsInt()) : null;
            if (p == null) return RestRoutes.error(404, "404", "no such post");
            p.likes.add(me.id);
            return RestRoutes.ok(json(p, me));
        }
        if (method.equals("DELETE") && s.length == 3 && s[1].equals("like")) {
            Post p = post(toInt(s[2]));
            if (p == null) return RestRoutes.error(404, "404", "no such post");
            p.likes.remove(me.id);
            return RestRoutes.ok(json(p, me));
        }
        if (method.equals("DELETE") && s.length == 2) {
            Post p = post(toInt(s[1]));
            if (p == null || !p.authorId.equals(me.id)) return RestRoutes.error(404, "404", "no such post of yours");
            posts.remove(p);
            return RestRoutes.ok(json(p, me));
        }
        return null;
    }

    private RestRoutes.Reply list(String authorId, String offset, String limit, UserRecord me) {
        List<Post> out = new ArrayList<>();
        for (int i = posts.size() - 1; i >= 0; i--) {
            Post p = posts.get(i);
            if (authorId != null ? !authorId.equals(p.authorId) : me.blocked.contains(p.authorId)) continue;
            out.add(p);
        }
        JsonArray arr = new JsonArray();
        int from = Math.max(0, toInt(offset)), n = Math.max(0, toInt(limit));
        for (int i = from; i < out.size() && i < from + n; i++) arr.add(json(out.get(i), me));
        return RestRoutes.ok(arr);
    }

    private JsonObject json(Post p, UserRecord viewer) {
        UserRecord a = store.byId(p.authorId);
        JsonObject o = new JsonObject();
        o.addProperty("uuid", p.authorId);
        o.addProperty("id", p.id);
        o.addProperty("content", p.content);
        o.addProperty("media_url", p.mediaUrl);
        o.addProperty("media_type", p.mediaType);
        o.addProperty("created_at", p.createdAt.toString());
        o.addProperty("profile_photo_url", a == null ? null : a.image);
        o.addProperty("user_name", a == null ? null : a.userName);
        o.addProperty("age", a == null || a.year == null ? null : Year.now().getValue() - a.year);
        o.addProperty("like_count", p.likes.size());
        o.addProperty("is_liked", p.likes.contains(viewer.id));
        o.addProperty("is_followed", viewer.favorites.contains(p.authorId));
        return o;
    }

    static RestRoutes.Reply page(List<UserRecord> users, String offset, String limit) {
        int from = Math.max(0, toInt(offset)), n = Math.max(0, toInt(limit));
        JsonArray arr = new JsonArray();
        for (int i = from; i < users.size() && i < from + n; i++) arr.add(users.get(i).info(false));
        JsonObject b = new JsonObject();
        b.addProperty("totalCount", users.size());
        b.addProperty("offset", from);
        b.addProperty("limit", n);
        b.add("users", arr);
        return RestRoutes.ok(b);
    }

    /** The "content" part comes as JSON (the app's Gson converter writes the String part as a JSON string). */
    private static String jsonText(String part) {
        if (part == null) return null;
        try {
            JsonElement e = JsonParser.parseString(part);
            return e.isJsonPrimitive() ? e.getAsString() : part;
        } catch (RuntimeException e) {
            return part;
        }
    }

    static int toInt(String s) {
        try { return Integer.parseInt(s.trim()); } catch (RuntimeException e) { return -1; }
    }

}
