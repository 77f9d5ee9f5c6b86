// Stand-in for the app's backend: the notification inbox (RestInterface notifications/...: history, unread
// count, mark one / all read) and the main socket's "notification" event. A notification is stored by record()
// when something happens to a user (ChatRoutes: a message; other areas or tests: a favourite, a gift) and, when
// the user has a main socket, is emitted at once as an in-app notification
// (data.response.notification.NotificationResponse, type "NOTIFICATION", one action with the redirect URL).
//
//   backend.area(NotificationRoutes.class).record(me, other, "Favorite", "ayse added you to favourites", "/profile/" + other.id);
package com.lanrotia.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class NotificationRoutes implements Area {
    /** One stored notification (NotificationHistoryResponse.NotificationHistory). */
    public static final class Notification {
        public final String uuid = UUID.randomUUID().toString();
        public final String toId, senderUuid, type, messageText, redirectUrl, image;
        public final long createdAt;
        public boolean seen;

        Notification(String toId, String senderUuid, String type, String messageText, String redirectUrl, String image, long createdAt) {
            this.toId = toId;
            this.senderUuid = senderUuid;
            this.type = type;
            this.messageText = messageText;
            this.redirectUrl = redirectUrl;
            this.image = image;
            this.createdAt = createdAt;
        }
    }

    private final Store store;
    private final List<Notification> notifications = new ArrayList<>();
    private long clock;
    SocketHub hub;   // set by SocketHub

    public NotificationRoutes(Store store) { this.store = store; }

    @Override
    public RestRoutes.Reply route(String method, String[] s, JsonObject body, UserRecord me) {
        if (!s[0].equals("notifications")) return null;
        if (method.equals("GET") && s.length == 2 && s[1].equals("notread")) {
            if (me == null) return RestRoutes.badToken();
            JsonObject b = new JsonObject();
            b.addProperty("count", mine(me).stream().filter(n -> !n.seen).count());
            return RestRoutes.ok(b);
        }
        if (method.equals("GET") && s.length == 3) {
            if (me == null) return RestRoutes.badToken();
            int offset, limit;
            try {
                offset = Integer.parseInt(s[1]);
                limit = Integer.parseInt(s[2]);
            } catch (NumberFormatException e) {
                return null;
            }
            List<Notification> all = mine(me);
            JsonArray list = new JsonArray();
            for (int i = Math.max(0, offset); i < all.size() && i < offset + limit; i++) list.add(json(all.get(i)));
            JsonObject b = new JsonObject();
            b.addProperty("totalCount", all.size());
            b.add("onSiteNotifications", list);
            return RestRoutes.ok(b);
        }
        if (method.equals("PUT") && s.length == 1) {
            if (me == null) return RestRoutes.badToken();
            for (Notification n : mine(me)) n.seen = true;
            return RestRoutes.ok(new JsonPrimitive("ok"));
        }
        if (method.equals("PUT") && s.length == 2) {
            if (me == null) return RestRoutes.badToken();
            for (Notification n : mine(me)) {
                if (n.uuid.equals(s[1])) {
                    n.seen = true;
                    return RestRoutes.ok(new JsonPrimitive("ok"));
                }
            }
            return RestRoutes.error(404, "404", "notification not found");
        }
        return null;
    }

    /**
     * Stores a notification for {@code to} about {@code from} (type as the app's push types: "Favorite", "Gift",
     * "NewChatMessage" ...) and emits it as "notification" on {@code to}'s main socket when it is connected.
     */
    public Notification record(UserRecord to, UserRecord from, String type, String messageText, String redirectUrl) {
        Notification n;
        synchronized (store) {
            n = new Notification(to.id, from == null ? null : from.id, type, messageText, redirectUrl,
                    from == null ? null : from.image, Math.max(System.currentTimeMillis(), clock + 1));
            clock = n.createdAt;
            notifications.add(n);
        }
        if (hub != null) {
            JsonObject action = new JsonObject();
            action.addProperty("label", "Open");
            action.addProperty("url", redirectUrl);
            JsonArray actions = new JsonArray();
            actions.add(action);
            JsonObject o = new JsonObject();
            o.add("actions", actions);
            o.addProperty("messageText", messageText);
            o.addProperty("notificationType", 0);
            o.addProperty("title", type);
            o.addProperty("type", "NOTIFICATION");
            o.addProperty("timestamp", n.createdAt);
            hub.emitTo(to.id, "main", "notification", o.toString());
        }
        return n;
    }

    /** The user's notifications, newest first. */
    public List<Notification> of(UserRecord u) {
        synchronized (store) { return mine(u); }
    }

    private List<Notification> mine(UserRecord u) {
        List<Notification> out = new ArrayList<>();
        for (Notification n : notifications) if (n.toId.equals(u.id)) out.add(0, n);
        return out;
    }

    private static JsonObject json(Notification n) {
        JsonObject o = new JsonObject();
        o.addProperty("image", n.image);
        o.addProperty("type", n.type);
        o.addProperty("senderUuid", n.senderUuid);
        o.addProperty("uuid", n.uuid);
        o.addProperty("messageText", n.messageText);
        o.addProperty("createdAt", n.createdAt);
        o.addProperty("redirectUrl", n.redirectUrl);
        o.addProperty("seen", n.seen);
        return o;
    }

}
