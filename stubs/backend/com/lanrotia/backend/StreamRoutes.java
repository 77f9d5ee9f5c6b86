// Stand-in for the app's backend: live streams and voice rooms (network/RestInterface.kt stream/* and
// voice-room/*) and their socket events ("streamEvent" / "voiceRoomEvent" sent to the members' main sockets,
// "streamMsg" / "voiceRoomMsg" taken from them). A user starts a stream (with its goals), it is listed while
// live, viewers subscribe, chat, send gifts (paid from UserRecord.credits: the sender's balance goes down, the
// stream's gifts and goals and the host's earnedCreditsStreamGift go up), the host kicks, ends it and reads its
// report. All state is in memory.
package com.lanrotia.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class StreamRoutes implements Area {
    /** One gift of the catalogue (StreamGiftItem). */
    public static final class Gift {
        public final int productId, credits;
        public final String productCode, label, image;
        Gift(int productId, String productCode, String label, int credits) {
            this.productId = productId;
            this.productCode = productCode;
            this.label = label;
            this.credits = credits;
            this.image = "gift_" + productCode + ".png";
        }
        JsonObject json() {
            JsonObject o = new JsonObject();
            o.addProperty("productId", productId);
            o.addProperty("productCode", productCode);
            o.addProperty("label", label);
            o.addProperty("credits", credits);
            o.addProperty("image", image);
            return o;
        }
    }

    /** The gifts the backend sells for streams and voice rooms. */
    public static final List<Gift> GIFTS = List.of(new Gift(1, "rose", "Rose", 10), new Gift(2, "heart", "Heart", 50),
            new Gift(3, "crown", "Crown", 200));

    /** A goal of a stream: type 1 counts credits (diamonds) received, any other type counts its gift. */
    public static final class Goal {
        public int goalType, goalTarget, currentValue;
        public Integer giftProductId;
        public String description;
        public boolean achieved;
    }

    /** One live stream or voice room. */
    public static final class Stream {
        public int id;
        public boolean voice;
        public String channelName, title;
        public UserRecord host;
        public long startedAt, endedAt;
        public boolean live = true, premium, privateRoom;
        public int maxSpeakers;
        public Integer prsGiftProductId, premiumGiftProductId;
        public final List<Goal> goals = new ArrayList<>();
        public final Set<String> viewers = new LinkedHashSet<>();        // user ids watching now
        public final Set<String> everViewers = new LinkedHashSet<>();    // every user id that joined
        public final Set<String> publishers = new LinkedHashSet<>();     // voice rooms: speakers (host first)
        public final Set<String> muted = new LinkedHashSet<>();
        public final Set<String> kicked = new LinkedHashSet<>();
        public final Map<String, Map<String, Integer>> gifts = new LinkedHashMap<>();   // sender -> code -> count
        public final List<String[]> chat = new ArrayList<>();            // {userId, text}
        public int giftCount;
        public long totalCredits;
        public int follows;
    }

    private final Store store;
    private SocketHub hub;
    private final Map<Integer, Stream> streams = new LinkedHashMap<>();
    private int seq;

    public StreamRoutes(Store store) { this.store = store; }

    /** Hooks the socket side: the messages the app emits into a stream or voice room. */
    void attach(SocketHub hub) {
        this.hub = hub;
        hub.on("streamMsg", (userId, json) -> chat(userId, json, false));
        hub.on("voiceRoomMsg", (userId, json) -> chat(userId, json, true));
    }

    // ---- seeding / reading (tests only) ----

    /** A stream {@code host} started as stream/publish would (a diamonds goal when {@code goalTarget} > 0). */
    public Stream start(UserRecord host, String title, int goalTarget) {
        JsonObject body = new JsonObject();
        body.addProperty("streamTitle", title);
        JsonObject goal = new JsonObject();
        goal.addProperty("goalType", 1);
        goal.addProperty("goalTarget", goalTarget);
        body.add("streamGoal", goal);
        synchronized (store) {
            publish(host, body, false, false);
            return hosting(host.id, false);
        }
    }

    /** A voice room {@code host} started as voice-room/publish would, with {@code speakers} seats. */
    public Stream startVoice(UserRecord host, String title, int speakers) {
        JsonObject body = new JsonObject();
        body.addProperty("streamTitle", title);
        body.addProperty("maxNbOfSpeakers", speakers);
        synchronized (store) {
            publish(host, body, true, false);
            return hosting(host.id, true);
        }
    }

    /** Answers one request as {@code me} would get it (a test standing in for another phone). */
    public RestRoutes.Reply call(String method, String path, String json, UserRecord me) {
        synchronized (store) {
            JsonObject body = json == null ? new JsonObject() : com.google.gson.JsonParser.parseString(json).getAsJsonObject();
            return route(method, path.split("/"), body, me);
        }
    }

    public List<Stream> streams() { return new ArrayList<>(streams.values()); }

    public Stream stream(int id) { return streams.get(id); }

    /** The live stream (or voice room) the user hosts, or null. */
    public Stream hosting(String userId, boolean voice) {
        for (Stream s : streams.values()) if (s.live && s.voice == voice && s.host.id.equals(userId)) return s;
        return null;
    }

    @Override
    public RestRoutes.Reply route(String method, String[] s, JsonObject body, UserRecord me) {
        if (s.length < 2 || !(s[0].equals("stream") || s[0].equals("voice-room"))) return null;
        boolean voice = s[0].equals("voice-room");
        String op = s[1];
        String route = method + " " + op;
        if (me == null) return RestRoutes.error(403, "403", "invalid login-token");
        switch (route) {
            case "GET gifts": case "GET premium-gifts": case "GET prs-gifts": {
                JsonArray a = new JsonArray();
                for (Gift g : GIFTS) a.add(g.json());
                return RestRoutes.ok(a);
            }
            case "GET stream-goals": {   // the goal kinds a host may choose (StreamGoalsResponseItem)
                JsonArray a = new JsonArray();
                JsonObject o = new JsonObject();
                o.addProperty("goalId", 1);
                o.addProperty("goalType", 1);
                o.addProperty("goalText", "Diamonds");
                o.addProperty("diamondCount", 0);
                o.addProperty("giftProductCode", "");
                o.addProperty("giftProductCount", 0);
                a.add(o);
                return RestRoutes.ok(a);
            }
            case "GET publisher-list": {
                if (voice) {   // voice-room/publisher-list/{streamId}: the speakers
                    Stream st = byId(s, 2);
                    if (st == null) return RestRoutes.error(404, "404", "no such voice room");
                    JsonArray a = new JsonArray();
                    for (String id : st.publishers) a.add(userItem(st, store.byId(id)));
                    return RestRoutes.ok(a);
                }
                JsonArray a = new JsonArray();
                for (Stream st : streams.values()) if (st.live && !st.voice) a.add(listItem(st));
                return RestRoutes.ok(a);
            }
            case "POST publish": case "POST publish-premium": return publish(me, body, voice, op.equals("publish-premium"));
            case "POST subscribe": return subscribe(me, s, body, voice);
            case "POST heartbeat": {
                Stream st = current(me, voice);
                if (st == null) return RestRoutes.error(404, "404", "the stream is over");
                JsonObject o = new JsonObject();
                o.addProperty("channelId", st.id);
                o.addProperty("channelName", st.channelName);
                o.addProperty("nbOfAudience", st.viewers.size());
                o.addProperty("publisherId", st.host.identifier);
                o.addProperty("startedAt", st.startedAt);
                o.addProperty("nudity", false);
                return RestRoutes.ok(o);
            }
            case "GET goals": {
                Stream st = byId(s, 2);
                if (st == null) return RestRoutes.error(404, "404", "no such stream");
                JsonObject o = new JsonObject();
                o.add("goals", goalsJson(st));
                o.addProperty("streamTitle", st.title);
                return RestRoutes.ok(o);
            }
            case "POST add-stream-goal": {
                Stream st = hosting(me.id, false);
                if (st == null) return RestRoutes.error(400, "300", "you are not live");
                Integer target = intOf(body, "goalTarget");
                if (target == null || target <= 0) return RestRoutes.error(400, "300", "a goal target is required");
                Goal g = new Goal();
                g.goalType = intOf(body, "goalType") == null ? 1 : intOf(body, "goalType");
                g.goalTarget = target;
                g.giftProductId = intOf(body, "giftProductId");
                st.goals.add(g);
                JsonObject e = event("goal_added", st);
                e.addProperty("userId", st.host.identifier);
                e.addProperty("goalType", g.goalType);
                e.addProperty("goalTarget", g.goalTarget);
                e.addProperty("giftProductId", g.giftProductId);
                emit(st, e);
                return RestRoutes.ok(new JsonObject());
            }
            case "GET prs-goal": {
                Stream st = byId(s, 2);
                if (st == null) return RestRoutes.error(404, "404", "no such stream");
                JsonObject o = new JsonObject();
                if (st.prsGiftProductId != null) o.add("privateGoal", prsGoal(st, st.prsGiftProductId));
                if (st.premiumGiftProductId != null) o.add("premiumGoal", prsGoal(st, st.premiumGiftProductId));
                return RestRoutes.ok(o);
            }
            case "POST gift": return gift(me, body, voice);
            case "GET gift-list": {   // the gifts offered in this stream
                JsonArray a = new JsonArray();
                for (Gift g : GIFTS) a.add(g.json());
                return RestRoutes.ok(a);
            }
            case "GET received-gift-list": {
                Stream st = byId(s, 2);
                if (st == null) return RestRoutes.error(404, "404", "no such stream");
                JsonArray a = new JsonArray();
                for (Map.Entry<String, Map<String, Integer>> e : st.gifts.entrySet()) {
                    UserRecord u = store.byId(e.getKey());
                    for (Map.Entry<String, Integer> c : e.getValue().entrySet()) {
                        Gift g = gift(c.getKey());
                        JsonObject o = new JsonObject();
                        o.addProperty("count", c.getValue());
                        o.addProperty("image", g.image);
                        o.addProperty("label", g.label);
                        o.addProperty("productCode", g.productCode);
                        o.addProperty("userImage", u.image == null ? "" : u.image);
                        o.addProperty("userName", u.userName);
                        o.addProperty("userUuid", u.id);
                        a.add(o);
                    }
                }
                return RestRoutes.ok(a);
            }
            case "GET subscribers": case "GET subscriber-list": case "GET prs-subscribers": {
                Stream st = byId(s, 2);
                if (st == null) return RestRoutes.error(404, "404", "no such stream");
                JsonArray a = new JsonArray();
                for (String id : st.viewers) if (!st.publishers.contains(id)) a.add(userItem(st, store.byId(id)));
                return RestRoutes.ok(a);
            }
            case "POST end-publish": {
                Stream st = hosting(me.id, voice);
                if (st == null) return RestRoutes.error(400, "300", "you are not live");
                end(st);
                JsonObject o = new JsonObject();
                o.addProperty("startedAt", st.startedAt);
                o.addProperty("endedAt", st.endedAt);
                o.addProperty("nbOfSubscribers", st.everViewers.size());
                o.addProperty("totalCredits", st.totalCredits);
                return RestRoutes.ok(o);
            }
            case "GET info": {
                Stream st = byId(s, 2);
                if (st == null) return RestRoutes.error(404, "404", "no such stream");
                JsonObject o = new JsonObject();
                o.addProperty("startedAt", st.startedAt);
                o.addProperty("endedAt", st.live ? 0 : st.endedAt);
                o.addProperty("durationInSec", duration(st));
                o.addProperty("giftCount", st.giftCount);
                o.addProperty("subscriberCount", st.everViewers.size());
                o.addProperty("earnedCredits", st.totalCredits);
                return RestRoutes.ok(o);
            }
            case "GET report": {   // report/count, report/duration, report/gift-count, report/follow-count
                Stream st = lastOf(me);
                JsonObject o = new JsonObject();
                String what = s.length > 2 ? s[2] : "";
                int v = st == null ? 0 : what.equals("count") ? st.everViewers.size() : what.equals("duration")
                        ? (int) duration(st) : what.equals("gift-count") ? st.giftCount : what.equals("follow-count") ? st.follows : -1;
                if (v < 0) return null;
                o.addProperty(what.equals("count") ? "count" : what.equals("duration") ? "durationInSec"
                        : what.equals("gift-count") ? "giftCount" : "followCount", v);
                return RestRoutes.ok(o);
            }
            case "POST kick-user": {
                Stream st = hosting(me.id, voice);
                UserRecord u = s.length > 2 ? store.byId(s[2]) : null;
                if (st == null) return RestRoutes.error(400, "300", "you are not live");
                if (u == null || !(st.viewers.contains(u.id) || st.publishers.contains(u.id)) || u == me)
                    return RestRoutes.error(404, "404", "the user is not in your stream");
                JsonObject e = event(voice && st.publishers.contains(u.id) ? "publisher_kicked" : "user_kicked", st);
                e.addProperty("userId", u.identifier);
                e.addProperty("userUuid", u.id);
                e.addProperty("userName", u.userName);
                emit(st, e);
                st.viewers.remove(u.id);
                st.publishers.remove(u.id);
                st.kicked.add(u.id);
                return RestRoutes.ok(new JsonPrimitive(u.userName + " was removed"));
            }
            case "POST start-prs": {
                Stream st = hosting(me.id, false);
                if (st == null) return RestRoutes.error(400, "300", "you are not live");
                if (st.prsGiftProductId == null) return RestRoutes.error(400, "300", "choose a private room gift first");
                st.privateRoom = true;
                JsonObject e = event("prs_started", st);
                e.addProperty("publisherId", st.host.identifier);
                emit(st, e);
                return RestRoutes.ok(new JsonPrimitive("private room started"));
            }
            case "POST add-stream-prs-goal": {
                Stream st = hosting(me.id, false);
                if (st == null) return RestRoutes.error(400, "300", "you are not live");
                Integer id = intOf(body, "giftProductId");
                if (id == null || gift(id) == null) return RestRoutes.error(400, "300", "unknown gift");
                st.prsGiftProductId = id;
                JsonObject e = event("prs_goal_added", st);
                e.addProperty("giftProductId", id);
                emit(st, e);
                return RestRoutes.ok(new JsonPrimitive("private room gift set"));
            }
            case "GET attendee-list": {
                Stream st = byId(s, 2);
                if (st == null) return RestRoutes.error(404, "404", "no such voice room");
                JsonObject o = new JsonObject();
                o.addProperty("mainPublisherId", st.host.identifier);
                JsonArray pubs = new JsonArray(), subs = new JsonArray();
                for (String id : st.publishers) pubs.add(userItem(st, store.byId(id)));
                for (String id : st.viewers) if (!st.publishers.contains(id)) subs.add(userItem(st, store.byId(id)));
                o.add("publishers", pubs);
                o.add("subscribers", subs);
                return RestRoutes.ok(o);
            }
            case "POST be-publisher": {   // a listener asks to speak: the host is asked
                Stream st = current(me, voice);
                if (st == null || st.host == me) return RestRoutes.error(400, "300", "you are not listening to a room");
                JsonObject e = event("be_publisher_request", st);
                e.addProperty("userId", me.identifier);
                e.addProperty("userName", me.userName);
                e.addProperty("userUuid", me.id);
                emitTo(st.host.id, st, e);
                return RestRoutes.ok(new JsonObject());
            }
            case "POST approve-publisher": {
                Stream st = hosting(me.id, voice);
                UserRecord u = s.length > 2 ? store.byId(s[2]) : null;
                if (st == null) return RestRoutes.error(400, "300", "you are not live");
                if (u == null || !st.viewers.contains(u.id)) return RestRoutes.error(404, "404", "the user is not in your room");
                if (voice && st.publishers.size() >= st.maxSpeakers) return RestRoutes.error(400, "300", "the room has no free seat");
                st.publishers.add(u.id);
                JsonObject e = event("publisher_joined", st);
                e.addProperty("heartbeatIntervalInSecs", 10);
                e.addProperty("msgTimestamp", System.currentTimeMillis());
                e.addProperty("subscriberCount", st.viewers.size());
                e.addProperty("liveSubscriberCount", st.viewers.size());
                e.addProperty("userId", u.identifier);
                e.addProperty("userUuid", u.id);
                e.addProperty("userName", u.userName);
                e.addProperty("userImage", u.image == null ? "" : u.image);
                emit(st, e);
                return RestRoutes.ok(joinBody(st, u));
            }
            case "GET toggle-voice": {   // voice-room/toggle-voice/{streamId}/{uuid}: each call flips the speaker's voice
                Stream st = byId(s, 2);
                UserRecord u = s.length > 3 ? store.byId(s[3]) : null;
                if (st == null || !st.live) return RestRoutes.error(404, "404", "no such voice room");
                if (st.host != me) return RestRoutes.error(400, "300", "only the host mutes");
                if (u == null || !(st.publishers.contains(u.id) || st.viewers.contains(u.id)))
                    return RestRoutes.error(404, "404", "the user is not in your room");
                if (!st.muted.remove(u.id)) st.muted.add(u.id);
                JsonObject e = userItem(st, u);
                e.addProperty("eventType", "voice_state_toggled");
                e.addProperty("channelId", st.id);
                emit(st, e);
                return RestRoutes.ok(userItem(st, u));
            }
            case "POST relay-start": case "POST relay-finish":
                return RestRoutes.ok(new JsonPrimitive("ok"));
            default:
        }
        return null;
    }

    // ---- streams ----

    private RestRoutes.Reply publish(UserRecord me, JsonObject body, boolean voice, boolean premium) {
        String title = RestRoutes.str(body, "streamTitle");
        if (title == null || title.isBlank()) return RestRoutes.error(400, "300", "a stream title is required");
        Stream old = hosting(me.id, voice);
        if (old != null) end(old);
        Stream st = new Stream();
        st.id = ++seq;
        st.voice = voice;
        st.channelName = (voice ? "voice_" : "stream_") + st.id;
        st.title = title;
        st.host = me;
        st.premium = premium;
        st.startedAt = System.currentTimeMillis();
        JsonObject goal = body.has("streamGoal") && body.get("streamGoal").isJsonObject() ? body.getAsJsonObject("streamGoal") : null;
        if (goal != null && intOf(goal, "goalTarget") != null && intOf(goal, "goalTarget") > 0) {
            Goal g = new Goal();
            g.goalType = intOf(goal, "goalType") == null ? 1 : intOf(goal, "goalType");
            g.goalTarget = intOf(goal, "goalTarget");
            g.giftProductId = intOf(goal, "giftProductId");
            g.description = RestRoutes.str(goal, "goalDescription");
            st.goals.add(g);
        }
        st.prsGiftProductId = giftIdOf(body, "prsGoal");
        st.premiumGiftProductId = giftIdOf(body, "premiumGoal");
        Integer max = intOf(body, "maxNbOfSpeakers");
        st.maxSpeakers = max == null ? 4 : max;
        st.publishers.add(me.id);
        streams.put(st.id, st);
        JsonObject info = new JsonObject();   // Info.streamInfo / Info.voiceRoomInfo: how lists and profiles show it
        info.addProperty("agoraUid", me.agoraUid);
        info.addProperty("startedAt", st.startedAt);
        info.addProperty("channelId", st.id);
        info.addProperty("channelName", st.channelName);
        if (voice) me.voiceRoomInfo = info;
        else {
            info.addProperty("premiumRoom", premium);
            info.addProperty("privateRoom", false);
            me.streamInfo = info;
        }
        return RestRoutes.ok(joinBody(st, me));
    }

    private RestRoutes.Reply subscribe(UserRecord me, String[] s, JsonObject body, boolean voice) {
        Stream st = byId(s, 2);
        if (st == null || st.voice != voice) return RestRoutes.error(404, "404", "no such stream");
        if (!st.live) return RestRoutes.error(400, "404", "this stream has ended");
        if (st.kicked.contains(me.id)) return RestRoutes.error(400, "300", "you were removed from this stream");
        if (st.host == me) return RestRoutes.error(400, "300", "this is your own stream");
        for (Stream other : streams.values()) if (other != st) other.viewers.remove(me.id);
        boolean joined = st.viewers.add(me.id);
        st.everViewers.add(me.id);
        if (joined) {
            JsonObject e = event("subscriber_joined", st);
            e.addProperty("userId", me.identifier);
            e.addProperty("userUuid", me.id);
            e.addProperty("userName", me.userName);
            e.addProperty("userImage", me.image == null ? "" : me.image);
            e.addProperty("subscriberCount", st.viewers.size());
            e.addProperty("agoraUid", me.agoraUid);
            emit(st, e);
            if (st.voice && st.host.voiceRoomInfo != null) st.host.voiceRoomInfo.addProperty("subscriberCount", st.viewers.size());
            if (!st.chat.isEmpty()) {
                JsonObject h = event("chat_history", st);
                JsonArray msgs = new JsonArray();
                for (String[] m : st.chat) {
                    UserRecord u = store.byId(m[0]);
                    JsonObject o = new JsonObject();
                    o.addProperty("uuId", u.id);
                    o.addProperty("userName", u.userName);
                    o.addProperty("userImage", u.image);
                    o.addProperty("message", m[1]);
                    msgs.add(o);
                }
                h.add("messages", msgs);
                emitTo(me.id, st, h);
            }
        }
        return RestRoutes.ok(joinBody(st, me));
    }

    private RestRoutes.Reply gift(UserRecord me, JsonObject body, boolean voice) {
        Gift g = gift(RestRoutes.str(body, "productCode"));
        if (g == null) return RestRoutes.error(400, "300", "unknown gift");
        Stream st = current(me, voice);
        if (st == null) return RestRoutes.error(400, "300", "you are not in a live stream");
        if (st.host == me) return RestRoutes.error(400, "300", "gifts are for the people you watch");
        JsonObject o = new JsonObject();
        o.addProperty("giftProductCode", g.productCode);
        if (me.credits < g.credits) {   // not enough credits: the app offers the credit package to buy
            o.addProperty("success", false);
            o.addProperty("marketProductCode", "credits_" + g.credits);
            return RestRoutes.ok(o);
        }
        me.credits -= g.credits;
        st.host.credits += g.credits;
        st.host.earnings.merge("earnedCreditsStreamGift", g.credits, Integer::sum);
        st.giftCount++;
        st.totalCredits += g.credits;
        st.gifts.computeIfAbsent(me.id, k -> new LinkedHashMap<>()).merge(g.productCode, 1, Integer::sum);
        JsonArray progress = new JsonArray();
        List<Goal> achieved = new ArrayList<>();
        for (Goal goal : st.goals) {
            if (goal.achieved) continue;
            if (goal.goalType == 1) goal.currentValue += g.credits;
            else if (goal.giftProductId != null && goal.giftProductId == g.productId) goal.currentValue++;
            if (goal.currentValue >= goal.goalTarget) { goal.achieved = true; achieved.add(goal); }
            JsonObject p = new JsonObject();
            p.addProperty("goalType", goal.goalType);
            p.addProperty("currentValue", goal.currentValue);
            p.addProperty("goalTarget", goal.goalTarget);
            progress.add(p);
        }
        JsonObject e = event("gift_sent", st);
        e.addProperty("publisherId", st.host.identifier);
        e.addProperty("msgTimestamp", System.currentTimeMillis());
        e.addProperty("sourceUserId", me.identifier);
        e.addProperty("sourceUserUuid", me.id);
        e.addProperty("sourceUserName", me.userName);
        e.addProperty("sourceUserImage", me.image == null ? "" : me.image);
        e.addProperty("giftProductCode", g.productCode);
        e.addProperty("giftImage", g.image);
        e.addProperty("giftRiv", "");
        e.addProperty("giftCount", st.gifts.get(me.id).get(g.productCode));
        e.addProperty("giftLabel", g.label);
        e.add("goalProgressData", progress);
        emit(st, e);
        if (!achieved.isEmpty()) {
            JsonObject a = event("goal_achieved", st);
            a.addProperty("userId", st.host.identifier);
            a.addProperty("userUuid", st.host.id);
            a.addProperty("userName", st.host.userName);
            JsonArray list = new JsonArray();
            for (Goal goal : achieved) {
                JsonObject x = new JsonObject();
                x.addProperty("goalId", st.goals.indexOf(goal) + 1);
                x.addProperty("goalType", goal.goalType);
                x.addProperty("diamondCount", goal.currentValue);
                list.add(x);
            }
            a.add("achievedGoals", list);
            emit(st, a);
        }
        o.addProperty("success", true);
        o.add("marketProductCode", JsonNull.INSTANCE);
        return RestRoutes.ok(o);
    }

    /** Ends a stream: viewers are told the channel is terminated; it can no longer be joined. */
    public void end(Stream st) {
        if (!st.live) return;
        st.live = false;
        st.endedAt = System.currentTimeMillis();
        if (st.voice) st.host.voiceRoomInfo = null;
        else {
            st.host.streamInfo = null;
            st.host.hosted.add(new long[]{st.startedAt, st.endedAt});
        }
        JsonObject e = event("channel_terminated", st);
        e.addProperty("userId", st.host.identifier);
        e.addProperty("userUuid", st.host.id);
        e.addProperty("nudity", false);
        e.addProperty("reason", "host_left");
        emit(st, e);
        st.viewers.clear();
    }

    private void chat(String userId, Map<?, ?> data, boolean voice) {
        synchronized (store) {
            UserRecord u = store.byId(userId);
            if (u == null || data == null) return;
            Object content = data.get("content");
            Stream st = current(u, voice);
            if (st == null || content == null || content.toString().isBlank()) return;
            st.chat.add(new String[]{u.id, content.toString()});
            JsonObject e = event("chat_msg_sent", st);
            e.addProperty("userId", u.identifier);
            e.addProperty("userUuid", u.id);
            e.addProperty("userName", u.userName);
            e.addProperty("profileImg", u.image == null ? "" : u.image);
            e.addProperty("content", content.toString());
            emit(st, e);
        }
    }

    // ---- helpers ----

    private JsonObject joinBody(Stream st, UserRecord me) {
        JsonObject o = new JsonObject();
        o.addProperty("channelId", st.id);
        o.addProperty("channelName", st.channelName);
        o.addProperty("rtcToken", "rtc-" + st.channelName + "-" + me.agoraUid);
        o.addProperty("agoraUid", me.agoraUid);
        o.addProperty("heartbeatIntervalInSecs", 10);
        o.addProperty("nudityCheckIntervalInSecs", 600);
        o.addProperty("multiStream", false);
        o.addProperty("mainPublisherUuid", st.host.id);
        o.addProperty("privateRoom", st.privateRoom);
        o.addProperty("premiumRoom", st.premium);
        return o;
    }

    private JsonObject listItem(Stream st) {
        UserRecord h = st.host;
        JsonObject o = new JsonObject();
        o.addProperty("agoraUid", h.agoraUid);
        o.addProperty("channelId", st.id);
        o.addProperty("channelName", st.channelName);
        o.addProperty("premiumRoom", st.premium);
        o.addProperty("privateRoom", st.privateRoom);
        o.addProperty("startedAt", st.startedAt);
        o.addProperty("streamTitle", st.title);
        o.addProperty("subscriberCount", st.viewers.size());
        o.addProperty("userName", h.userName);
        o.addProperty("uuid", h.id);
        JsonObject p = new JsonObject();
        p.addProperty("country", h.country);
        p.addProperty("countryName", h.country);
        p.addProperty("gender", h.gender);
        p.addProperty("image", h.image == null ? "" : h.image);
        p.addProperty("description", h.description);
        p.addProperty("lang", h.langCode);
        p.addProperty("date", h.date == null ? 0 : h.date);
        p.addProperty("month", h.month == null ? 0 : h.month);
        p.addProperty("year", h.year == null ? 0 : h.year);
        o.add("profile", p);
        return o;
    }

    JsonObject userItem(Stream st, UserRecord u) {
        JsonObject o = new JsonObject();
        o.addProperty("userId", u.identifier);
        o.addProperty("uuid", u.id);
        o.addProperty("userName", u.userName);
        o.addProperty("image", u.image);
        o.addProperty("fav", false);
        o.addProperty("voiceMuted", st.muted.contains(u.id));
        return o;
    }

    private JsonArray goalsJson(Stream st) {
        JsonArray a = new JsonArray();
        for (Goal g : st.goals) {
            Gift gift = g.giftProductId == null ? null : gift(g.giftProductId);
            JsonObject o = new JsonObject();
            o.addProperty("streamTitle", st.title);
            o.addProperty("currentValue", g.currentValue);
            o.addProperty("goalTarget", g.goalTarget);
            o.addProperty("goalType", g.goalType);
            o.addProperty("goalDescription", g.description);
            o.addProperty("achieved", g.achieved);
            o.addProperty("giftProductId", g.giftProductId);
            o.addProperty("giftProductCode", gift == null ? "" : gift.productCode);
            o.addProperty("giftLabel", gift == null ? "" : gift.label);
            o.addProperty("giftImage", gift == null ? "" : gift.image);
            a.add(o);
        }
        return a;
    }

    private JsonObject prsGoal(Stream st, int giftId) {
        Gift g = gift(giftId);
        JsonObject o = new JsonObject();
        o.addProperty("giftProductId", giftId);
        o.addProperty("giftCredits", g == null ? 0 : g.credits);
        o.addProperty("giftTarget", 1);
        o.addProperty("giftSentCount", 0);
        o.addProperty("giftImage", g == null ? "" : g.image);
        o.addProperty("giftLabel", g == null ? "" : g.label);
        return o;
    }

    private JsonObject event(String type, Stream st) {
        JsonObject e = new JsonObject();
        e.addProperty("eventType", type);
        e.addProperty("channelId", st.id);
        e.addProperty("channelName", st.channelName);
        return e;
    }

    /** To the host and everyone in the stream / room. */
    private void emit(Stream st, JsonObject e) {
        Set<String> to = new LinkedHashSet<>();
        to.add(st.host.id);
        to.addAll(st.publishers);
        to.addAll(st.viewers);
        for (String id : to) emitTo(id, st, e);
    }

    private void emitTo(String userId, Stream st, JsonObject e) {
        if (hub != null) hub.emitTo(userId, "main", st.voice ? "voiceRoomEvent" : "streamEvent", e.toString());
    }

    /** The live stream the user hosts, speaks in or watches. */
    Stream current(UserRecord u, boolean voice) {
        for (Stream st : streams.values())
            if (st.live && st.voice == voice && (st.host == u || st.viewers.contains(u.id) || st.publishers.contains(u.id))) return st;
        return null;
    }

    /** The user's live stream, else the last one the user hosted. */
    private Stream lastOf(UserRecord u) {
        Stream last = null;
        for (Stream st : streams.values()) {
            if (st.voice) continue;
            if (st.host == u) last = st;
            else if (st.live && st.viewers.contains(u.id) && last == null) last = st;
        }
        return last;
    }

    private static long duration(Stream st) {
        return ((st.live ? System.currentTimeMillis() : st.endedAt) - st.startedAt) / 1000;
    }

    private Stream byId(String[] s, int i) {
        if (s.length <= i) return null;
        try { return streams.get(Integer.parseInt(s[i])); } catch (NumberFormatException e) { return null; }
    }

    static Gift gift(String code) {
        for (Gift g : GIFTS) if (g.productCode.equals(code)) return g;
        return null;
    }

    static Gift gift(int id) {
        for (Gift g : GIFTS) if (g.productId == id) return g;
        return null;
    }

    private static Integer giftIdOf(JsonObject body, String key) {
        if (body == null || !body.has(key) || !body.get(key).isJsonObject()) return null;
        return intOf(body.getAsJsonObject(key), "giftProductId");
    }

    static Integer intOf(JsonObject o, String key) {
        String v = RestRoutes.str(o, key);
        try { return v == null ? null : (int) Double.parseDouble(v); } catch (NumberFormatException e) { return null; }
    }
}
