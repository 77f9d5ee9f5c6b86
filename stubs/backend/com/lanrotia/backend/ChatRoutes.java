// Stand-in for the app's backend: the chats (RestInterfaceV2 chat/... under /api/v1/; the message packs are
// MarketRoutes') and the chat socket's "send" / "receive" events. Messages are
// kept in memory: what one user sends over the socket ("send" {type, content, from, to}) is stored and
// emitted as "receive" (data.response.ReceiverMessage) to the other user's chat socket; the chat list, the
// history, the unseen count, mark seen and delete are built from what is stored. A received message also
// makes a notification (NotificationRoutes).
//
//   ChatRoutes chat = backend.area(ChatRoutes.class);
//   chat.send(other, me, "hello");           // the other user sends a message (tests only)
package com.lanrotia.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ChatRoutes implements Area {
    /** One stored message. */
    public static final class Message {
        public final String fromId, toId, content, type;
        public final long dateSent;
        public boolean seen;
        final Set<String> deletedFor = new HashSet<>();   // users who deleted this chat since

        Message(String fromId, String toId, String content, String type, long dateSent) {
            this.fromId = fromId;
            this.toId = toId;
            this.content = content;
            this.type = type;
            this.dateSent = dateSent;
        }

        boolean between(String a, String b) {
            return (fromId.equals(a) && toId.equals(b)) || (fromId.equals(b) && toId.equals(a));
        }

        boolean visibleTo(String userId) { return !deletedFor.contains(userId); }
    }

    private final Store store;
    final List<Message> messages = new ArrayList<>();   // oldest first
    private long clock;
    SocketHub hub;   // set by SocketHub

    public ChatRoutes(Store store) { this.store = store; }

    @Override
    public RestRoutes.Reply route(String method, String[] s, JsonObject body, UserRecord me) {
        if (!s[0].equals("chat") || s.length < 2) return null;
        String route = method + " " + s[1];
        switch (route) {
            case "GET friends": return me == null ? RestRoutes.badToken() : RestRoutes.ok(chatList(me));
            case "GET total-history": {
                if (me == null) return RestRoutes.badToken();
                if (s.length < 3 || store.byId(s[2]) == null) return RestRoutes.error(404, "305", "user not found");
                int offset = s.length > 3 ? toInt(s[3], 0) : 0, limit = s.length > 4 ? toInt(s[4], 100) : 100;
                JsonArray result = new JsonArray();
                int i = 0;
                for (Message m : messages) {
                    if (!m.between(me.id, s[2]) || !m.visibleTo(me.id)) continue;
                    if (i++ >= offset && result.size() < limit) result.add(chatData(m));
                }
                JsonObject b = new JsonObject();
                b.add("result", result);
                return RestRoutes.ok(b);
            }
            case "GET unseenMsgCount": {
                if (me == null) return RestRoutes.badToken();
                int n = 0;
                for (Message m : messages) if (m.toId.equals(me.id) && !m.seen && m.visibleTo(me.id)) n++;
                return RestRoutes.ok(new JsonPrimitive(n));
            }
            case "POST markSeen": {
                if (me == null) return RestRoutes.badToken();
                String other = RestRoutes.str(body, "uuid");
                if (other == null || store.byId(other) == null) return RestRoutes.error(404, "305", "user not found");
                for (Message m : messages) if (m.fromId.equals(other) && m.toId.equals(me.id)) m.seen = true;
                return RestRoutes.ok(new JsonPrimitive("ok"));
            }
            case "POST deleteHistory": {
                if (me == null) return RestRoutes.badToken();
                String other = RestRoutes.str(body, "uuid");
                if (other == null || store.byId(other) == null) return RestRoutes.error(404, "305", "user not found");
                for (Message m : messages) if (m.between(me.id, other)) m.deletedFor.add(me.id);
                return RestRoutes.ok(new JsonPrimitive("ok"));
            }
            default: return null;
        }
    }

    /** {@code from} sends {@code text} to {@code to}, as the app does over the chat socket. */
    public Message send(UserRecord from, UserRecord to, String text) {
        JsonObject data = new JsonObject();
        data.addProperty("type", "TEXT");
        data.addProperty("content", text);
        data.addProperty("to", to.id);
        return sent(from, data);
    }

    /** The messages stored between two users, oldest first. */
    public List<Message> messages(UserRecord a, UserRecord b) {
        List<Message> out = new ArrayList<>();
        synchronized (store) { for (Message m : messages) if (m.between(a.id, b.id)) out.add(m); }
        return out;
    }

    /**
     * The socket's "send" from {@code from}: a chat message {type, content, to} is stored and emitted as "receive"
     * to the addressee's chat socket. Other types (gifts in a call) are not chat messages: null.
     */
    Message sent(UserRecord from, JsonObject data) {
        String type = RestRoutes.str(data, "type"), content = RestRoutes.str(data, "content");
        UserRecord to = store.byId(RestRoutes.str(data, "to"));
        if (from == null || to == null || !"TEXT".equals(type) || content == null || content.isBlank()) return null;
        Message m;
        synchronized (store) {
            m = new Message(from.id, to.id, content, type, Math.max(System.currentTimeMillis(), clock + 1));
            clock = m.dateSent;
            messages.add(m);
        }
        JsonObject r = new JsonObject();
        r.addProperty("from", from.id);
        r.addProperty("to", to.id);
        r.addProperty("content", content);
        r.addProperty("type", type);
        r.add("giftImagePath", JsonNull.INSTANCE);
        r.add("translated_content", JsonNull.INSTANCE);
        if (hub != null) hub.emitTo(to.id, "chat", "receive", r.toString());
        NotificationRoutes notifications = hub == null ? null : hub.area(NotificationRoutes.class);   // a message makes a notification
        if (notifications != null)
            notifications.record(to, from, "NewChatMessage", from.userName + ": " + content, "/chat/" + from.id);
        return m;
    }

    /** Every partner with a visible message, newest conversation first: Info + lastMessage + unSeenMsgCount. */
    private JsonArray chatList(UserRecord me) {
        Map<String, Message> last = new LinkedHashMap<>();
        Map<String, Integer> unseen = new LinkedHashMap<>();
        for (Message m : messages) {
            if (!m.visibleTo(me.id) || !(m.fromId.equals(me.id) || m.toId.equals(me.id))) continue;
            String other = m.fromId.equals(me.id) ? m.toId : m.fromId;
            last.remove(other);
            last.put(other, m);
            unseen.merge(other, m.toId.equals(me.id) && !m.seen ? 1 : 0, Integer::sum);
        }
        List<String> order = new ArrayList<>(last.keySet());
        java.util.Collections.reverse(order);
        JsonArray list = new JsonArray();
        for (String id : order) {
            UserRecord u = store.byId(id);
            if (u == null) continue;
            Message m = last.get(id);
            JsonObject info = u.info(false);
            JsonObject lm = new JsonObject();
            lm.addProperty("fromId", m.fromId);
            lm.addProperty("toId", m.toId);
            lm.addProperty("message", m.content);
            lm.addProperty("dateSent", m.dateSent);
            lm.add("dataSeen", JsonNull.INSTANCE);
            lm.addProperty("type", m.type);
            info.add("lastMessage", lm);
            info.addProperty("unSeenMsgCount", unseen.get(id));
            list.add(info);
        }
        return list;
    }

    private static JsonObject chatData(Message m) {
        JsonObject o = new JsonObject();
        o.addProperty("message", m.content);
        o.addProperty("fromId", m.fromId);
        o.addProperty("toId", m.toId);
        o.addProperty("dateSent", m.dateSent);
        o.addProperty("dataSeen", m.seen);
        o.addProperty("type", m.type);
        o.add("gift", JsonNull.INSTANCE);
        o.add("translated_content", JsonNull.INSTANCE);
        return o;
    }


    private static int toInt(String s, int fallback) {
        try { return Integer.parseInt(s); } catch (RuntimeException e) { return fallback; }
    }
}
