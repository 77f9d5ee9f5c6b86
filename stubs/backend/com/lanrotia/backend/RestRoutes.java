// Stand-in for the app's backend: the REST answers (network/RestInterface.kt paths under /api/v2/),
// built from what earlier calls stored in the Store. Shapes follow the app's response classes:
// {"header":{...},"body":...}; errors are {"header":{"error":{"errorCode","errorTitle","message"}}},
// which the view models read as header.error.message / errorCode.
//
// Error codes: 305 not registered, 370 e-mail already registered and 302 user name taken are the ones the
// app's code tests for; 300 missing field, 301 wrong password / pin, 306 phone already registered,
// 310 wrong verification code, 403 "invalid login-token" (TokenInterceptor) and 404 no route are this stand-in's.
package com.lanrotia.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class RestRoutes {
    public static final String TOKEN_HEADER = "X-BPSH-Connect-Token";

    /** One answer: HTTP status and JSON text. */
    public static final class Reply {
        public final int status;
        public final String json, type;
        Reply(int status, JsonElement json) { this(status, json.toString(), "application/json; charset=utf-8"); }
        Reply(int status, String text, String type) { this.status = status; this.json = text; this.type = type; }
    }

    private final Store store;
    /** "METHOD /path" of every request this stand-in has no answer for. */
    public final List<String> unhandled = new CopyOnWriteArrayList<>();

    /** The other parts of the app, asked in turn for what route() has no answer for. */
    final List<Area> areas;
    /** The socket side, for areas that emit events (set by SocketHub). */
    SocketHub sockets;

    public RestRoutes(Store store) {
        this.store = store;
        this.areas = List.of(new SettingsRoutes(store), new DiscoverRoutes(store), new ProfileRoutes(store), new ChatRoutes(store), new NotificationRoutes(store), new MarketRoutes(store), new EarningsRoutes(store, this), new SocialSignIn(store), new StreamRoutes(store), new CallRoutes(store, this), new GameRoutes(store, this));
    }

    /** The area of that class. */
    <T extends Area> T area(Class<T> type) {
        for (Area a : areas) if (type.isInstance(a)) return type.cast(a);
        throw new IllegalArgumentException(type.getName());
    }

    public Reply handle(String method, String rawPath, Map<String, String> headers, String bodyText) {
        String path = rawPath;
        if (!path.startsWith("/api/v2/") && !path.startsWith("/api/v1/")) return noRoute(method, rawPath);
        String[] s = path.substring("/api/v2/".length()).split("/");   // /api/v1/: RestInterfaceV2's base
        for (int i = 0; i < s.length; i++) s[i] = URLDecoder.decode(s[i].replace("+", "%2B"), StandardCharsets.UTF_8);
        String type = headerValue(headers, "Content-Type");
        JsonObject body = type != null && type.startsWith("multipart/") ? Multipart.parse(type, bodyText) : parseObject(bodyText);
        UserRecord me = store.byToken(headerValue(headers, TOKEN_HEADER));
        String route = method + " " + String.join("/", s).replaceAll("^(users/(phonecheck|verification|request-password)/).*", "$1*");
        Reply r;
        synchronized (store) {
            r = route(method, s, route, body, me, headerValue(headers, TOKEN_HEADER));
            for (int i = 0; r == null && i < areas.size(); i++) r = areas.get(i).route(method, s, body, me);
        }
        if (r == null) return noRoute(method, rawPath);
        return r;
    }

    private Reply route(String method, String[] s, String route, JsonObject body, UserRecord me, String token) {
        String a = s[0], b = s.length > 1 ? s[1] : null;
        switch (route) {
            case "POST users/phonecheck/*":
                return store.byPhone(s[2]) != null ? ok(new JsonPrimitive("registered"))
                        : error(404, "305", "phone number is not registered");
            case "POST users/verification/*": {
                if (store.byPhone(s[2]) != null) return error(400, "306", "phone number is already registered");
                store.issueCode("phone:" + s[2]);
                return ok(JsonNull.INSTANCE);
            }
            case "POST users": {   // register by phone; the password is the code sent by SMS
                String phone = str(body, "phoneNumber"), password = str(body, "password");
                if (empty(phone) || empty(password)) return error(400, "300", "phone number and code are required");
                if (store.byPhone(phone) != null) return error(400, "306", "phone number is already registered");
                if (!store.takeCode("phone:" + phone, password)) return error(400, "310", "wrong verification code");
                UserRecord u = store.newUser();
                u.phoneNumber = phone;
                u.password = password;
                u.deviceId = str(body, "deviceId");
                u.langCode = str(body, "lang");
                return userReply(u, store.issueToken(u));
            }
            case "POST users/login": {
                UserRecord u = store.byPhone(str(body, "phoneNumber"));
                if (u == null) return error(404, "305", "phone number is not registered");
                if (u.password == null || !u.password.equals(str(body, "password")))
                    return error(400, "301", "wrong phone number or password");
                return userReply(u, store.issueToken(u));
            }
            case "GET users/request-password/*": {   // a new password, sent by SMS
                UserRecord u = store.byPhone(s[2]);
                if (u == null) return error(404, "305", "phone number is not registered");
                u.password = store.issueCode("phone:" + s[2]);
                return ok(JsonNull.INSTANCE);
            }
            case "POST users/email-verification": {   // new user: a pin code by e-mail
                String email = str(body, "email");
                if (empty(email)) return error(400, "300", "e-mail is required");
                if (store.byEmail(email) != null) return error(400, "370", "e-mail is already registered");
                store.issueCode("email:" + email.toLowerCase());
                return ok(new JsonPrimitive("A verification code was sent to " + email));
            }
            case "POST users/email-request-pincode": {   // registered user: a pin code to sign in with
                String email = str(body, "email");
                if (store.byEmail(email) == null) return error(404, "305", "e-mail is not registered");
                store.issueCode("email:" + email.toLowerCase());
                return ok(new JsonPrimitive("A pin code was sent to " + email));
            }
            case "POST users/email-register": {
                String email = str(body, "email");
                if (empty(email)) return error(400, "300", "e-mail is required");
                if (store.byEmail(email) != null) return error(400, "370", "e-mail is already registered");
                if (!store.takeCode("email:" + email.toLowerCase(), str(body, "pinCode")))
                    return error(400, "310", "wrong verification code");
                UserRecord u = store.newUser();
                u.email = email;
                u.deviceId = str(body, "deviceId");
                u.langCode = str(body, "lang");
                return userReply(u, store.issueToken(u));
            }
            case "POST users/email-login": {
                String email = str(body, "email");
                UserRecord u = store.byEmail(email);
                if (u == null) return error(404, "305", "e-mail is not registered");
                if (!store.takeCode("email:" + email.toLowerCase(), str(body, "pinCode")))
                    return error(400, "301", "wrong e-mail or pin code");
                return userReply(u, store.issueToken(u));
            }
            case "POST users/logout":
                if (token != null) store.dropToken(token);
                return ok(new JsonPrimitive("logged out"));
            case "GET users/me":
                return me == null ? badToken() : userReply(me, null);
            case "PUT users": {
                if (me == null) return badToken();
                Reply conflict = applyUpdate(me, body);
                return conflict != null ? conflict : userReply(me, null);
            }
            case "PUT userprofiles": {
                if (me == null) return badToken();
                Reply conflict = applyUpdate(me, body);
                return conflict != null ? conflict : ok(me.info(true));
            }
            case "POST users/username/validation": {
                UserRecord other = store.byUserName(str(body, "username"));
                if (empty(str(body, "username"))) return error(400, "300", "user name is required");
                return other != null && other != me ? error(400, "302", "user name is taken")
                        : ok(new JsonPrimitive("available"));
            }
            case "PUT settings/register": {
                if (me == null) return badToken();
                me.deviceToken = str(body, "deviceToken");
                me.deviceId = str(body, "deviceId");
                me.playerId = str(body, "playerId");
                JsonObject o = new JsonObject();
                o.addProperty("uuid", me.id);
                o.addProperty("deviceToken", me.deviceToken);
                return ok(o);
            }
            case "POST app/version":
                if (me == null) return badToken();
                me.appVersion = str(body, "version");
                return ok(new JsonPrimitive("ok"));
            case "GET users/list/nearby-regions": {
                JsonArray list = new JsonArray();
                for (String c : countries()) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", store.regionId(c));
                    o.addProperty("name", c);
                    list.add(o);
                }
                return ok(list);
            }
            default:
        }
        if (method.equals("PUT") && a.equals("userprofiles") && s.length == 3 && b.equals("lang")) {
            if (me == null) return badToken();
            me.langCode = s[2];
            return ok(new JsonPrimitive("ok"));
        }
        if (method.equals("PUT") && a.equals("userprofiles") && s.length == 3 && b.equals("onlineStatus")) {
            if (me == null) return badToken();
            me.onlineStatus = s[2];
            JsonObject o = new JsonObject();
            o.addProperty("id", me.id);
            o.addProperty("onlineStatus", me.onlineStatus);
            o.addProperty("gender", me.gender);
            o.addProperty("country", me.country);
            return ok(o);
        }
        if (method.equals("POST") && a.equals("users") && "list".equals(b) && (s.length == 3 || s.length == 5)) {
            try {
                int list = Integer.parseInt(s[2]);
                int offset = s.length == 5 ? Integer.parseInt(s[3]) : 0;
                int limit = s.length == 5 ? Integer.parseInt(s[4]) : (list == 6 ? 20 : 50);
                return userList(list, offset, limit, body, me);
            } catch (NumberFormatException e) {
                return null;
            }
        }
        if (method.equals("GET") && a.equals("users") && s.length == 2 && store.byId(b) != null) {
            if (me == null) return badToken();
            UserRecord u = store.byId(b);
            JsonObject info = u.info(u == me);
            info.addProperty("fav", me.favorites.contains(u.id));            // as the viewer sees them
            info.addProperty("blockedByUser", me.blocked.contains(u.id));
            return ok(info);
        }
        return null;
    }

    /** users/list/N: 1 new, 2 popular, 3 for you, 4 nearby, 5 search by name, 6 guest list, 7 video users. */
    private Reply userList(int list, int offset, int limit, JsonObject f, UserRecord me) {
        if (list < 1 || list > 7) return null;
        List<UserRecord> out = new ArrayList<>();
        for (UserRecord u : store.users()) {
            if (u == me || empty(u.userName)) continue;   // only users with a finished profile
            if (!matches(u, f)) continue;
            if (list == 3 && me != null && ("male".equals(me.gender) || "female".equals(me.gender))
                    && me.gender.equals(u.gender)) continue;   // for you: the other gender
            if (list == 4 && !nearby(u, f, me)) continue;
            if (list == 7 && !u.cameraOn) continue;
            out.add(u);
        }
        Comparator<UserRecord> newest = Comparator.comparingLong((UserRecord u) -> -u.createdAt);
        Comparator<UserRecord> onlineFirst = Comparator.comparingInt((UserRecord u) -> "online".equals(u.onlineStatus) ? 0 : 1);
        switch (list) {
            case 2: out.sort(Comparator.comparingInt((UserRecord u) -> -u.popularity).thenComparing(newest)); break;
            case 3: case 6: case 7: out.sort(onlineFirst.thenComparing(newest)); break;
            case 5: out.sort(Comparator.comparing((UserRecord u) -> u.userName.toLowerCase())); break;
            default: out.sort(newest);
        }
        JsonArray users = new JsonArray();
        for (int i = Math.max(0, offset); i < out.size() && i < offset + limit; i++) users.add(out.get(i).info(false));
        JsonObject b = new JsonObject();
        b.addProperty("totalCount", out.size());
        b.addProperty("offset", offset);
        b.addProperty("limit", limit);
        b.add("users", users);
        return ok(b);
    }

    /** FilterRequest (SearchRequest for list 5): gender ("female"/"male"; anything else is no filter), status "online", callType video/voice, userName. */
    private boolean matches(UserRecord u, JsonObject f) {
        String gender = lower(str(f, "gender")), status = lower(str(f, "status")), callType = lower(str(f, "callType"));
        if (("female".equals(gender) || "male".equals(gender)) && !gender.equals(u.gender)) return false;
        if ("online".equals(status) && !"online".equals(u.onlineStatus)) return false;
        if ("video".equals(callType) && !u.cameraOn) return false;
        if ("voice".equals(callType) && !u.voiceOn) return false;
        return contains(u.userName, str(f, "userName"));
    }

    /** Nearby: a country among the body's regionIds, else the caller's own country. */
    private boolean nearby(UserRecord u, JsonObject f, UserRecord me) {
        if (f != null && f.has("regionIds") && f.get("regionIds").isJsonArray() && f.getAsJsonArray("regionIds").size() > 0) {
            for (JsonElement id : f.getAsJsonArray("regionIds"))
                if (u.country != null && u.country.equals(store.regionName(id.getAsInt()))) return true;
            return false;
        }
        return me == null || me.country == null || me.country.equals(u.country);
    }

    private List<String> countries() {
        List<String> out = new ArrayList<>();
        for (UserRecord u : store.users()) if (u.country != null && !out.contains(u.country)) out.add(u.country);
        out.sort(null);
        return out;
    }

    /** UpdateUserRequest: every non-null field is stored; a user name someone else has is refused. */
    private Reply applyUpdate(UserRecord me, JsonObject b) {
        String name = str(b, "userName");
        if (name != null) {
            UserRecord other = store.byUserName(name);
            if (other != null && other != me) return error(400, "302", "user name is taken");
            me.userName = name;
        }
        if (str(b, "firstName") != null) me.firstName = str(b, "firstName");
        if (str(b, "lastName") != null) me.lastName = str(b, "lastName");
        if (str(b, "gender") != null) me.gender = str(b, "gender");
        if (str(b, "country") != null) me.country = str(b, "country");
        if (str(b, "description") != null) me.description = str(b, "description");
        if (str(b, "email") != null) me.email = str(b, "email");
        if (str(b, "phoneNumber") != null) me.phoneNumber = str(b, "phoneNumber");
        if (str(b, "year") != null) me.year = toInt(str(b, "year"));
        if (str(b, "month") != null) me.month = toInt(str(b, "month"));
        if (str(b, "date") != null) me.date = toInt(str(b, "date"));
        return null;
    }

    static Reply userReply(UserRecord u, String token) {
        JsonObject info = u.info(true);
        if (token != null) {
            JsonObject t = new JsonObject();
            t.addProperty("token", token);
            info.add("loginToken", t);
        }
        return ok(info);
    }

    static Reply badToken() { return error(403, "403", "invalid login-token"); }

    private Reply noRoute(String method, String path) {
        unhandled.add(method + " " + path);
        return error(404, "404", "the backend stand-in has no answer for " + method + " " + path);
    }

    public static Reply ok(JsonElement body) {
        JsonObject o = new JsonObject();
        o.add("header", new JsonObject());
        o.add("body", body);
        return new Reply(200, o);
    }

    public static Reply error(int status, String code, String message) {
        JsonObject e = new JsonObject();
        e.addProperty("errorCode", code);
        e.addProperty("errorTitle", code);
        e.addProperty("message", message);
        JsonObject h = new JsonObject();
        h.add("error", e);
        JsonObject o = new JsonObject();
        o.add("header", h);
        return new Reply(status, o);
    }

    private static JsonObject parseObject(String text) {
        try {
            JsonElement e = text == null || text.isBlank() ? null : JsonParser.parseString(text);
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static String headerValue(Map<String, String> headers, String name) {
        for (Map.Entry<String, String> e : headers.entrySet())
            if (e.getKey().equalsIgnoreCase(name) && !empty(e.getValue())) return e.getValue();
        return null;
    }

    public static String str(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) return null;
        JsonElement e = o.get(key);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static boolean empty(String s) { return s == null || s.isBlank(); }

    private static String lower(String s) { return s == null ? null : s.toLowerCase(); }

    private static boolean contains(String s, String part) {
        return empty(part) || (s != null && s.toLowerCase().contains(part.toLowerCase()));
    }

    private static Integer toInt(String s) {
        try { return Integer.valueOf(s.trim()); } catch (RuntimeException e) { return null; }
    }
}
