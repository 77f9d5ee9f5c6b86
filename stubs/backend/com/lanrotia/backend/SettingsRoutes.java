// Stand-in for the app's backend: the own-profile and settings answers (J23) and the selfie check (J25).
// Keeps, per user, the photos and videos uploaded as multipart "file" parts (images, multimedia/videos),
// the notification settings, e-mail / phone changes with the codes it issues (Store codes "email:" /
// "phone:"), account deletions with their reason, and the selfie sent to face-detection.
//
//   images/user/{uuid}, multimedia/user/{uuid}, POST images, POST multimedia/videos, DELETE images/{id},
//   DELETE multimedia/videos/{id}, PUT userprofiles/profileImage/{id}, GET/PUT settings,
//   PUT users/email-update-verification, PUT users/email-update, PUT users/phonenumber-verification,
//   PUT users/phonenumber, GET accountdelete/reason-types, DELETE accountdelete/{reasonTypeId},
//   V2: GET check-selfie-status, POST face-detection.
//
// Error codes (the app shows header.error.message): 300 missing field, 306 phone already registered,
// 370 e-mail already registered, 310 wrong verification code, 404 unknown photo / reason, 413 video too large.
package com.lanrotia.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class SettingsRoutes implements Area {
    /** Largest video the stand-in takes (bytes); a larger one gets 413, as the app expects. */
    public static final int MAX_VIDEO_BYTES = 20 * 1024 * 1024;

    /** One uploaded photo (type 1) or video (type 2). */
    public static final class Media {
        public String id, userId, filename, contentType, secureUrl;
        public int type, size;
        public long createdAt;
        public byte[] data;
    }

    /** One user's notification switches. */
    public static final class Notifications {
        public boolean push = true, email = true, sms = true;
        public long createdAt, updatedAt;
    }

    private final Store store;
    public final List<Media> media = new ArrayList<>();
    public final Map<String, Notifications> notifications = new LinkedHashMap<>();   // user id ->
    /** The reasons offered for deleting an account (id = position + 1). */
    public final List<String> reasons = new ArrayList<>(List.of(
            "I found what I was looking for", "I don't use the app", "Privacy", "Other"));
    /** Deleted accounts: user id -> reason text. */
    public final Map<String, String> deleted = new LinkedHashMap<>();
    /** Selfies sent to face-detection: user id -> JPEG bytes. */
    public final Map<String, byte[]> selfies = new LinkedHashMap<>();
    private long clock;

    public SettingsRoutes(Store store) { this.store = store; }

    /** A photo the user uploaded earlier (seeding: tests), kept as POST images keeps it. */
    public synchronized Media addPhoto(UserRecord u, String filename, byte[] jpeg) {
        return keep(u, 1, filename, "image/jpeg", jpeg);
    }

    @Override
    public RestRoutes.Reply route(String method, String[] s, JsonObject body, UserRecord me) {
        String path = method + " " + String.join("/", s);
        String a = s[0], b = s.length > 1 ? s[1] : null;
        if (path.startsWith("GET images/user/") && s.length == 3) return ok(list(s[2], false));
        if (path.startsWith("GET multimedia/user/") && s.length == 3) return ok(list(s[2], true));
        if (!mine(path)) return null;
        if (me == null && !path.equals("GET accountdelete/reason-types")) return RestRoutes.badToken();
        switch (path) {
            case "POST images": return upload(me, body, 1);
            case "POST multimedia/videos": return upload(me, body, 2);
            case "GET settings": return ok(notificationsJson(me));
            case "PUT settings": {
                Notifications n = notificationsOf(me);
                if (body.has("pushNotifications") && !body.get("pushNotifications").isJsonNull()) n.push = body.get("pushNotifications").getAsBoolean();
                if (body.has("emailNotifications") && !body.get("emailNotifications").isJsonNull()) n.email = body.get("emailNotifications").getAsBoolean();
                if (body.has("smsNotifications") && !body.get("smsNotifications").isJsonNull()) n.sms = body.get("smsNotifications").getAsBoolean();
                n.updatedAt = ++clock;
                return ok(notificationsJson(me));
            }
            case "PUT users/email-update-verification": {
                String email = RestRoutes.str(body, "email");
                if (email == null || email.isBlank()) return RestRoutes.error(400, "300", "e-mail is required");
                UserRecord other = store.byEmail(email);
                if (other != null && other != me) return RestRoutes.error(400, "370", "e-mail is already registered");
                store.issueCode("email:" + email.toLowerCase());
                return ok(new JsonPrimitive("A verification code was sent to " + email));
            }
            case "PUT users/email-update": {
                String email = RestRoutes.str(body, "email");
                if (email == null || email.isBlank()) return RestRoutes.error(400, "300", "e-mail is required");
                if (!store.takeCode("email:" + email.toLowerCase(), RestRoutes.str(body, "pinCode")))
                    return RestRoutes.error(400, "310", "wrong verification code");
                me.email = email;
                return ok(me.info(true));
            }
            case "PUT users/phonenumber-verification": {
                String phone = RestRoutes.str(body, "phoneNumber");
                if (phone == null || phone.isBlank()) return RestRoutes.error(400, "300", "phone number is required");
                UserRecord other = store.byPhone(phone);
                if (other != null && other != me) return RestRoutes.error(400, "306", "phone number is already registered");
                store.issueCode("phone:" + phone);
                return ok(new JsonPrimitive("A verification code was sent to " + phone));
            }
            case "PUT users/phonenumber": {
                String phone = RestRoutes.str(body, "phoneNumber");
                if (phone == null || phone.isBlank()) return RestRoutes.error(400, "300", "phone number is required");
                if (!store.takeCode("phone:" + phone, RestRoutes.str(body, "pinCode")))
                    return RestRoutes.error(400, "310", "wrong verification code");
                me.phoneNumber = phone;
                return ok(me.info(true));
            }
            case "GET accountdelete/reason-types": {
                JsonArray list = new JsonArray();
                for (int i = 0; i < reasons.size(); i++) {
                    JsonObject r = new JsonObject();
                    r.addProperty("id", i + 1);
                    r.addProperty("name", reasons.get(i));
                    list.add(r);
                }
                return ok(list);
            }
            case "GET check-selfie-status": {
                JsonObject o = new JsonObject();
                o.addProperty("show_selfie", !selfies.containsKey(me.id));
                return ok(o);
            }
            case "POST face-detection": {
                String image = RestRoutes.str(body, "image");
                byte[] jpeg;
                try {
                    jpeg = image == null ? null : Base64.getMimeDecoder().decode(image);
                } catch (IllegalArgumentException e) {
                    jpeg = null;
                }
                if (jpeg == null || jpeg.length == 0) return RestRoutes.error(400, "300", "a picture is required");
                selfies.put(me.id, jpeg);
                return ok(new JsonPrimitive("Your photo has been received and will be checked."));
            }
            default:
        }
        if (method.equals("DELETE") && a.equals("images") && s.length == 2) return delete(me, b, 1);
        if (method.equals("DELETE") && a.equals("multimedia") && "videos".equals(b) && s.length == 3) return delete(me, s[2], 2);
        if (method.equals("PUT") && a.equals("userprofiles") && "profileImage".equals(b) && s.length == 3) {
            Media m = find(me, s[2], 1);
            if (m == null) return RestRoutes.error(404, "404", "photo not found");
            me.image = m.secureUrl;
            JsonObject o = new JsonObject();
            o.addProperty("id", me.id);
            o.addProperty("image", me.image);
            o.addProperty("onlineStatus", me.onlineStatus);
            o.addProperty("gender", me.gender);
            o.addProperty("country", me.country);
            return ok(o);
        }
        if (method.equals("DELETE") && a.equals("accountdelete") && s.length == 2) {
            int id;
            try { id = Integer.parseInt(b); } catch (NumberFormatException e) { id = 0; }
            if (id < 1 || id > reasons.size()) return RestRoutes.error(404, "404", "unknown reason");
            deleted.put(me.id, reasons.get(id - 1));
            media.removeIf(m -> m.userId.equals(me.id));
            store.removeUser(me);
            return ok(new JsonPrimitive("account deleted"));
        }
        return null;
    }

    private static boolean mine(String path) {
        return path.matches("(POST images|POST multimedia/videos|(GET|PUT) settings"
                + "|PUT users/(email-update-verification|email-update|phonenumber-verification|phonenumber)"
                + "|GET accountdelete/reason-types|GET check-selfie-status|POST face-detection"
                + "|DELETE images/[^/]+|DELETE multimedia/videos/[^/]+|PUT userprofiles/profileImage/[^/]+"
                + "|DELETE accountdelete/[^/]+)");
    }

    private RestRoutes.Reply upload(UserRecord me, JsonObject body, int type) {
        JsonElement f = body.get("file");
        if (f == null || !f.isJsonObject()) return RestRoutes.error(400, "300", "a file is required");
        JsonObject file = f.getAsJsonObject();
        int size = file.get("size").getAsInt();
        if (size == 0) return RestRoutes.error(400, "300", "the file is empty");
        if (type == 2 && size > MAX_VIDEO_BYTES) return RestRoutes.error(413, "413", "the video is too large");
        return ok(json(keep(me, type, RestRoutes.str(file, "filename"), RestRoutes.str(file, "contentType"),
                Base64.getDecoder().decode(RestRoutes.str(file, "data")))));
    }

    /** Keeps an uploaded photo (type 1) or video (type 2) of the user. */
    private Media keep(UserRecord u, int type, String filename, String contentType, byte[] data) {
        Media m = new Media();
        m.id = UUID.randomUUID().toString();
        m.userId = u.id;
        m.type = type;
        m.filename = filename;
        m.contentType = contentType;
        m.size = data.length;
        m.data = data;
        m.createdAt = ++clock;
        m.secureUrl = "https://media.sample-backend.example/" + (type == 1 ? "images/" : "videos/") + m.id + "/" + m.filename;
        media.add(m);
        return m;
    }

    private RestRoutes.Reply delete(UserRecord me, String id, int type) {
        Media m = find(me, id, type);
        if (m == null) return RestRoutes.error(404, "404", type == 1 ? "photo not found" : "video not found");
        media.remove(m);
        if (m.secureUrl.equals(me.image)) me.image = null;
        return ok(new JsonPrimitive("deleted"));
    }

    private Media find(UserRecord me, String id, int type) {
        for (Media m : media) if (m.id.equals(id) && m.type == type && m.userId.equals(me.id)) return m;
        return null;
    }

    /** The user's photos, oldest first; withVideos adds the videos (the multimedia list). */
    private JsonArray list(String userId, boolean withVideos) {
        JsonArray out = new JsonArray();
        for (Media m : media) if (m.userId.equals(userId) && (m.type == 1 || withVideos)) out.add(json(m));
        return out;
    }

    private static JsonObject json(Media m) {
        JsonObject o = new JsonObject();
        o.addProperty("id", m.id);
        o.addProperty("secureUrl", m.secureUrl);
        o.addProperty("thumbnailUrl", m.secureUrl);
        o.addProperty("width", 0);
        o.addProperty("height", 0);
        o.addProperty("type", m.type);
        o.addProperty("createdAt", m.createdAt);
        o.addProperty("approved", true);
        o.addProperty("hidden", false);
        o.addProperty("reported", false);
        return o;
    }

    private Notifications notificationsOf(UserRecord me) {
        return notifications.computeIfAbsent(me.id, k -> {
            Notifications n = new Notifications();
            n.createdAt = n.updatedAt = ++clock;
            return n;
        });
    }

    private JsonObject notificationsJson(UserRecord me) {
        Notifications n = notificationsOf(me);
        JsonObject o = new JsonObject();
        o.addProperty("uuid", me.id);
        o.addProperty("pushNotifications", n.push);
        o.addProperty("emailNotifications", n.email);
        o.addProperty("smsNotifications", n.sms);
        o.addProperty("createdAt", String.valueOf(n.createdAt));
        o.addProperty("updatedAt", String.valueOf(n.updatedAt));
        return o;
    }

    private static RestRoutes.Reply ok(JsonElement body) { return RestRoutes.ok(body); }

}
