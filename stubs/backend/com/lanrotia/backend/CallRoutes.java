// Stand-in for the app's backend: 1:1 voice / video calls (app/call, app/video-call, app/cancel,
// app/heartbeat), the random video match (random-match/...), the random-call waiting list (random-video-call/...), the call history (accounts/call-history), the call settings (userprofiles/callType,
// camera-on, voice-on), the call translation switch and the call rating (V2 feedbacks/control, feedbacks).
// A call rings the callee over the main socket (appCallRequest); ending or refusing it tells the other
// side (cancelCallRequest). A 1:1 call to a callee with no main socket connected is also pushed to her stored
// device token (the keys HeadsUpNotificationService reads) through the Firebase Messaging stand-in's PushHost.
// A party that is not the app is played here: answer / deny / hangUp / callFrom
// make it act, and it joins the call's Agora channel with an engine of its own (io.agora.rtc2 stand-in),
// so the app's engine sees it arrive and leave. Answered calls cost the caller PRICE_PER_MINUTE credits
// for every started minute, charged on heartbeats (error 517 when the credits run out) and counted in the
// callee's earnings (earnedCreditsCall, earnedCreditsVideoCall or earnedCreditsRandomVideoCall).
package com.lanrotia.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.firebase.messaging.PushHost;
import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtc2.RtcEngine;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class CallRoutes implements Area {
    public static final int PRICE_PER_MINUTE = 100;
    static final int HEARTBEAT_INTERVAL = 10, HEARTBEAT_TIMEOUT_COUNT = 3, NUDITY_CHECK_INTERVAL = 30, NO_ANSWER_SECS = 30,
            RANDOM_NEXT_SECS = 3, RANDOM_WAIT_SECS = 15;

    /** One call. status: ringing, answered, ended, denied (by the callee), cancelled (by the caller), missed. */
    public static final class CallRecord {
        public int id;
        public String callerId, calleeId, media, channel, token, source, status = "ringing";
        public int userOrder;
        public long startedAt, answeredAt, endedAt;
        public int chargedMinutes, earned;   // earned: the diamonds the callee got from it
        public boolean random;
        public Integer callQuality, contentQuality;
        RtcEngine party;   // the engine of the party this stand-in plays, while it is in the channel

        public boolean answered() { return answeredAt > 0; }

        public long durationSeconds() { return answered() ? Math.max(0, (endedAt > 0 ? endedAt : now()) - answeredAt) / 1000 : 0; }

        /** Ringing or answered: the call is going on. */
        public boolean live() { return status.equals("ringing") || status.equals("answered"); }
    }

    private final Store store;
    private final RestRoutes routes;
    private final Map<Integer, CallRecord> calls = new LinkedHashMap<>();
    private final Map<String, Boolean> translate = new HashMap<>();
    private final Map<String, Long> lastMatched = new HashMap<>();
    private final java.util.Set<String> randomList = new java.util.LinkedHashSet<>();
    private int seq = 1000;

    public CallRoutes(Store store, RestRoutes routes) {
        this.store = store;
        this.routes = routes;
    }

    @Override
    public RestRoutes.Reply route(String method, String[] s, JsonObject body, UserRecord me) {
        String path = String.join("/", s);
        if (method.equals("POST") && s.length == 3 && s[0].equals("app") && (s[1].equals("call") || s[1].equals("video-call")))
            return me == null ? RestRoutes.badToken() : startCall(me, store.byId(s[2]), s[1].equals("video-call") ? "video" : "voice", body);
        if (method.equals("POST") && path.equals("app/cancel")) return me == null ? RestRoutes.badToken() : cancel(me, body);
        if (method.equals("POST") && path.equals("app/heartbeat")) return me == null ? RestRoutes.badToken() : heartbeat(me, body);
        if (method.equals("GET") && s.length == 4 && path.startsWith("accounts/call-history/"))
            return me == null ? RestRoutes.badToken() : history(me, toInt(s[2], 0), toInt(s[3], 100));
        if (method.equals("PUT") && s.length == 3 && s[0].equals("userprofiles")) {
            if (me == null && (s[1].equals("callType") || s[1].equals("camera-on") || s[1].equals("voice-on"))) return RestRoutes.badToken();
            switch (s[1]) {
                case "callType": {
                    Integer type = toInt(s[2], null);
                    if (type == null || type < 0 || type > 2) return RestRoutes.error(400, "300", "call type must be 0, 1 or 2");
                    me.callType = type;
                    return RestRoutes.ok(me.info(true));
                }
                case "camera-on": me.cameraOn = Boolean.parseBoolean(s[2]); return RestRoutes.ok(me.info(true));
                case "voice-on": me.voiceOn = Boolean.parseBoolean(s[2]); return RestRoutes.ok(me.info(true));
                default:
            }
        }
        if (s.length >= 2 && s[0].equals("random-match")) {
            if (me == null) return RestRoutes.badToken();
            if (method.equals("GET") && path.equals("random-match/next")) return randomNext(me);
            if (method.equals("POST") && s.length == 3 && s[1].equals("call")) return randomCall(me, store.byId(s[2]));
            if (method.equals("POST") && (path.equals("random-match/cancel") || path.equals("random-match/unanswered"))) {
                CallRecord c = calls.get(toInt(RestRoutes.str(body, "callId"), -1));
                if (c == null || !me.id.equals(c.callerId)) return RestRoutes.error(400, "400", "no such call");
                if (c.status.equals("ringing")) finish(c, path.endsWith("cancel") ? "cancelled" : "missed", me.id);
                return RestRoutes.ok(new JsonPrimitive("ok"));
            }
            if (method.equals("POST") && path.equals("random-match/heartbeat")) return heartbeat(me, body);
        }
        if (s.length >= 2 && s[0].equals("random-video-call")) {
            if (me == null) return RestRoutes.badToken();
            switch (method + " " + path) {
                case "POST random-video-call/find-match": return findMatch(me);
                case "POST random-video-call/join-list": randomList.add(me.id); return randomListReply(me);
                case "POST random-video-call/leave-list": randomList.remove(me.id); return randomListReply(me);
                case "GET random-video-call/status": {
                    JsonObject b = new JsonObject();
                    b.addProperty("inRandomList", randomList.contains(me.id));
                    return RestRoutes.ok(b);
                }
                default:
            }
            if (method.equals("POST") && s.length == 3 && s[1].equals("start-call")) return startRandomCall(me, store.byId(s[2]));
        }
        // RestInterfaceV2 (/api/v1/...)
        if (path.equals("user/translate-status") && (method.equals("GET") || method.equals("PATCH"))) {
            if (me == null) return RestRoutes.badToken();
            if (method.equals("PATCH")) translate.put(me.id, !translate.getOrDefault(me.id, false));
            JsonObject b = new JsonObject();
            b.addProperty("agora_call_translate", translate.getOrDefault(me.id, false));
            return RestRoutes.ok(b);
        }
        if (method.equals("POST") && path.equals("check-nudity")) {   // the stand-in sees no pictures: nothing found
            if (me == null) return RestRoutes.badToken();
            if (RestRoutes.str(body, "image") == null) return RestRoutes.error(400, "300", "image is required");
            JsonObject b = new JsonObject();
            b.addProperty("is_child_exists", false);
            b.addProperty("is_nudity_exists", false);
            return RestRoutes.ok(b);
        }
        if (method.equals("POST") && path.equals("feedbacks/control")) return me == null ? RestRoutes.badToken() : feedbackControl(me, body);
        if (method.equals("POST") && s.length == 2 && path.startsWith("feedbacks/")) return me == null ? RestRoutes.badToken() : feedback(me, s[1], body);
        return null;
    }

    // ---- the calls ----

    private RestRoutes.Reply startCall(UserRecord me, UserRecord callee, String media, JsonObject body) {
        if (callee == null) return RestRoutes.error(404, "305", "user not found");
        if (callee == me) return RestRoutes.error(400, "400", "you can not call yourself");
        if ("video".equals(media) ? !callee.cameraOn : !callee.voiceOn)
            return RestRoutes.error(400, "400", callee.userName + " does not take " + media + " calls");
        if (me.credits < 1) return RestRoutes.error(402, "402", "not enough credits");
        CallRecord c = newCall(me, callee, media);
        c.source = RestRoutes.str(body, "callSource");
        c.userOrder = toInt(RestRoutes.str(body, "userOrder"), 0);
        ring(c);
        JsonObject b = new JsonObject();
        b.addProperty("uid", me.agoraUid);
        b.addProperty("token", c.token);
        b.addProperty("callId", String.valueOf(c.id));
        b.addProperty("externalCallId", c.channel);
        b.addProperty("toUserUuid", callee.id);
        b.addProperty("callType", "agora");
        b.addProperty("channelName", c.channel);
        b.addProperty("heartbeatInterval", HEARTBEAT_INTERVAL);
        b.addProperty("nudityCheckIntervalInSecs", NUDITY_CHECK_INTERVAL);
        b.addProperty("heartbeatTimeoutCount", HEARTBEAT_TIMEOUT_COUNT);
        return RestRoutes.ok(b);
    }

    // ---- random match ----

    /** random-match/next: another user who takes video calls, of the other gender when the caller has one; "next" (ask again) when there is none. */
    private RestRoutes.Reply randomNext(UserRecord me) {
        UserRecord match = null;
        for (UserRecord u : store.users()) {
            if (u == me || u.userName == null || !u.cameraOn || busy(u)) continue;
            if (me.gender != null && me.gender.equals(u.gender)) continue;
            if (match == null || lastMatched.getOrDefault(u.id, 0L) < lastMatched.getOrDefault(match.id, 0L)) match = u;
        }
        JsonObject b = new JsonObject();
        if (match == null) {
            b.addProperty("action", "next");
            b.addProperty("nextRequestDuration", RANDOM_NEXT_SECS);
            return RestRoutes.ok(b);
        }
        lastMatched.put(match.id, now());
        b.addProperty("action", "call");
        b.addProperty("callerWaitDuration", RANDOM_WAIT_SECS);
        JsonObject u = new JsonObject();
        u.addProperty("id", match.identifier);
        u.addProperty("uuid", match.id);
        u.addProperty("userName", match.userName);
        u.add("profile", match.info(false).getAsJsonObject("profile"));
        b.add("matchedUser", u);
        return RestRoutes.ok(b);
    }

    /** random-match/call/{uuid}: "market" without credits, else a random video call ringing the match. */
    private RestRoutes.Reply randomCall(UserRecord me, UserRecord match) {
        if (match == null) return RestRoutes.error(404, "305", "user not found");
        JsonObject b = new JsonObject();
        if (me.credits < 1) {
            b.addProperty("action", "market");
            return RestRoutes.ok(b);
        }
        if (busy(match) || !match.cameraOn) {
            b.addProperty("action", "next");
            return RestRoutes.ok(b);
        }
        CallRecord c = newCall(me, match, "video");
        c.random = true;
        ring(c);
        JsonObject i = new JsonObject();
        i.addProperty("callId", c.id);
        i.addProperty("channelName", c.channel);
        i.addProperty("token", c.token);
        i.addProperty("uid", me.agoraUid);
        i.addProperty("callType", "random");
        i.addProperty("externalCallId", c.channel);
        i.addProperty("toUserUuid", match.id);
        i.addProperty("heartbeatInterval", HEARTBEAT_INTERVAL);
        i.addProperty("heartbeatTimeoutCount", HEARTBEAT_TIMEOUT_COUNT);
        i.addProperty("agoraCallType", "agora");
        i.addProperty("nudityCheckIntervalInSecs", NUDITY_CHECK_INTERVAL);
        b.addProperty("action", "call");
        b.add("callInfo", i);
        return RestRoutes.ok(b);
    }

    // ---- the random-call waiting list (women wait in it, men are matched with one) ----

    /** Seeding (tests): the user, on her phone, joins the waiting list. */
    public void joinRandomList(String userId) {
        synchronized (store) { randomList.add(userId); }
    }

    /** Seeding (tests): the user, on her phone, leaves the waiting list. */
    public void leaveRandomList(String userId) {
        synchronized (store) { randomList.remove(userId); }
    }

    /** {@code callerId} (not the app) is matched with the user waiting longest and calls her (start-call): it waits in the channel. Returns the call id. */
    public int pickFromRandomList(String callerId) {
        CallRecord c;
        synchronized (store) {
            String id = randomList.iterator().next();
            randomList.remove(id);
            c = newCall(store.byId(callerId), store.byId(id), "video");
            c.random = true;
        }
        joinAsParty(c, store.byId(callerId));
        synchronized (store) { ring(c); }
        return c.id;
    }

    public boolean inRandomList(String userId) {
        synchronized (store) { return randomList.contains(userId); }
    }

    private RestRoutes.Reply randomListReply(UserRecord me) {
        JsonObject b = new JsonObject();   // WomanRandomCallResponse: she is called on a channel of her own later
        b.addProperty("uid", me.agoraUid);
        return RestRoutes.ok(b);
    }

    /** find-match: the longest-waiting user of the list who is free; 3013 without credits, 3009 when nobody waits. */
    private RestRoutes.Reply findMatch(UserRecord me) {
        if (me.credits < 1) return RestRoutes.error(400, "3013", "you have no credits for random calls");
        for (String id : randomList) {
            UserRecord u = store.byId(id);
            if (u == null || u == me || busy(u)) continue;
            JsonObject b = new JsonObject();
            b.addProperty("id", u.id);
            b.addProperty("username", u.userName);
            b.addProperty("country", u.country);
            b.addProperty("image", u.image);
            b.addProperty("year", u.year);
            b.addProperty("month", u.month);
            b.addProperty("date", u.date);
            b.addProperty("freeCallDurationInSecs", 0);
            b.addProperty("remainingFreeCallCount", 0);
            return RestRoutes.ok(b);
        }
        return RestRoutes.error(400, "3009", "nobody is waiting for a random call");
    }

    /** start-call/{id}: a random video call to the waiting user, who leaves the list (AgoraRandomCall). */
    private RestRoutes.Reply startRandomCall(UserRecord me, UserRecord match) {
        if (match == null || !randomList.contains(match.id) || busy(match)) return RestRoutes.error(400, "3009", "the user is no longer waiting");
        if (me.credits < 1) return RestRoutes.error(400, "3013", "you have no credits for random calls");
        randomList.remove(match.id);
        CallRecord c = newCall(me, match, "video");
        c.random = true;
        ring(c);
        JsonObject b = new JsonObject();
        b.addProperty("callType", "random");
        b.addProperty("toUserUuid", match.id);
        b.addProperty("token", c.token);
        b.addProperty("channelName", c.channel);
        b.addProperty("callId", c.id);
        b.addProperty("heartbeatInterval", HEARTBEAT_INTERVAL);
        b.addProperty("heartbeatTimeoutCount", HEARTBEAT_TIMEOUT_COUNT);
        b.addProperty("uid", me.agoraUid);
        b.addProperty("agoraCallType", "agora");
        return RestRoutes.ok(b);
    }

    private boolean busy(UserRecord u) {
        for (CallRecord c : calls.values())
            if (c.live() && (u.id.equals(c.callerId) || u.id.equals(c.calleeId))) return true;
        return false;
    }

    private CallRecord newCall(UserRecord caller, UserRecord callee, String media) {
        CallRecord c = new CallRecord();
        c.id = ++seq;
        c.callerId = caller.id;
        c.calleeId = callee.id;
        c.media = media;
        c.channel = "call-" + c.id + "-" + UUID.randomUUID().toString().substring(0, 8);
        c.token = UUID.randomUUID().toString().replace("-", "");
        c.startedAt = now();
        calls.put(c.id, c);
        return c;
    }

    /** appCallRequest to the callee's main socket (SocketCallRequest / AgoraCall). */
    private void ring(CallRecord c) {
        UserRecord caller = store.byId(c.callerId), callee = store.byId(c.calleeId);
        JsonObject a = new JsonObject();
        a.addProperty("callerId", caller.id);
        a.addProperty("calleeId", callee.id);
        a.addProperty("callerUserName", caller.userName);
        a.addProperty("agoraToken", c.token);
        a.addProperty("agoraChannelName", c.channel);
        a.addProperty("agoraUid", String.valueOf(callee.agoraUid));
        a.addProperty("callId", String.valueOf(c.id));
        a.addProperty("time", String.valueOf(c.startedAt));
        a.addProperty("heartbeatInterval", HEARTBEAT_INTERVAL);
        a.addProperty("noAnswerDurInSecs", NO_ANSWER_SECS);
        a.addProperty("heartbeatTimeoutCount", HEARTBEAT_TIMEOUT_COUNT);
        a.addProperty("nudityCheckIntervalInSecs", NUDITY_CHECK_INTERVAL);
        a.addProperty("callType", c.random ? "random" : "agora");
        JsonObject o = new JsonObject();
        o.addProperty("type", c.random ? "RANDOM_VIDEO_CALL_REQUEST" : "video".equals(c.media) ? "APP_VIDEO_CALL_REQUEST" : "APP_CALL_REQUEST");
        o.add("agoraCall", a);
        emit(callee.id, "appCallRequest", o);
        if (!c.random && callee.deviceToken != null && routes.sockets != null && routes.sockets.clientsOf(callee.id, "main").isEmpty())
            push(callee.deviceToken, caller.userName, "Incoming " + c.media + " call", o.get("type").getAsString(), a);
    }

    /** The call push to a callee whose main socket is off: to her stored device token, through the FCM stand-in. */
    private void push(String deviceToken, String initiator, String description, String type, JsonObject call) {
        Map<String, String> data = new HashMap<>();
        for (String key : new String[]{"callerId", "callId", "agoraChannelName", "agoraUid", "agoraToken", "time"})
            data.put(key, call.get(key).getAsString());
        data.put("inititator", initiator);
        data.put("description", description);
        data.put("type", type);
        PushHost.send(deviceToken, data);
    }

    /** app/cancel: the callee refuses, the caller gives up, or either side ends an answered call. */
    private RestRoutes.Reply cancel(UserRecord me, JsonObject body) {
        CallRecord c = calls.get(toInt(RestRoutes.str(body, "callId"), -1));
        if (c == null || !(me.id.equals(c.callerId) || me.id.equals(c.calleeId)))
            return RestRoutes.error(400, "400", "no such call");
        if (c.status.equals("ringing")) finish(c, me.id.equals(c.calleeId) ? "denied" : "cancelled", me.id);
        else if (c.status.equals("answered")) finish(c, "ended", me.id);
        return RestRoutes.ok(new JsonPrimitive("ok"));
    }

    /** app/heartbeat: status 1 the call is connected, 2 it goes on, 3 it ended. */
    private RestRoutes.Reply heartbeat(UserRecord me, JsonObject body) {
        CallRecord c = calls.get(toInt(RestRoutes.str(body, "callId"), -1));
        if (c == null || !(me.id.equals(c.callerId) || me.id.equals(c.calleeId)))
            return RestRoutes.error(400, "400", "no such call");
        int status = toInt(RestRoutes.str(body, "status"), 2);
        if (c.status.equals("ringing") && status != 3) answered(c);
        if (c.status.equals("answered")) {
            UserRecord caller = store.byId(c.callerId);
            int due = (int) Math.max(1, (c.durationSeconds() + 59) / 60);
            int cost = (due - c.chargedMinutes) * PRICE_PER_MINUTE;
            c.chargedMinutes = due;
            if (cost > caller.credits) {
                caller.credits = 0;
                finish(c, "ended", null);
                return RestRoutes.error(400, "517", "your credits ran out");
            }
            caller.credits -= cost;
            store.byId(c.calleeId).earnings.merge(c.random ? "earnedCreditsRandomVideoCall" : "video".equals(c.media)
                    ? "earnedCreditsVideoCall" : "earnedCreditsCall", cost, Integer::sum);
            c.earned += cost;
            if (status == 3) finish(c, "ended", me.id);
        } else if (c.status.equals("ringing")) {
            finish(c, me.id.equals(c.calleeId) ? "denied" : "cancelled", me.id);
        }
        JsonObject b = new JsonObject();
        b.addProperty("remainingCredits", store.byId(c.callerId).credits);
        b.addProperty("nudity", false);
        b.addProperty("callerFace", true);
        b.addProperty("calleeFace", true);
        b.addProperty("callerNudity", false);
        b.addProperty("calleeNudity", false);
        return RestRoutes.ok(b);
    }

    private void answered(CallRecord c) {
        if (!c.status.equals("ringing")) return;
        c.status = "answered";
        c.answeredAt = now();
    }

    /** Ends the call; the other side (not {@code by}) hears cancelCallRequest, the played party leaves the channel. */
    private void finish(CallRecord c, String status, String by) {
        if (!c.live()) return;
        c.status = status;
        c.endedAt = now();
        if (c.answered()) store.byId(c.calleeId).callsReceived.add(new long[]{c.answeredAt, c.endedAt});
        for (String id : new String[]{c.callerId, c.calleeId}) {
            if (id.equals(by)) continue;
            JsonObject o = new JsonObject();   // the shape of the call screens' socket Content
            o.addProperty("from", id.equals(c.callerId) ? c.calleeId : c.callerId);
            o.addProperty("to", id);
            o.addProperty("content", String.valueOf(c.id));
            o.addProperty("type", status);
            emit(id, "cancelCallRequest", o);
        }
        RtcEngine party = c.party;
        c.party = null;
        if (party != null) new Thread(party::leaveChannel, "call-party-leaves").start();
    }

    // ---- the party this stand-in plays (tests) ----

    /** The callee (not the app) answers: it joins the channel; a video call publishes video. */
    public void answer(int callId) {
        CallRecord c;
        synchronized (store) {
            c = calls.get(callId);
            if (c == null || !c.status.equals("ringing")) throw new IllegalStateException("call " + callId + " is not ringing");
        }
        joinAsParty(c, store.byId(c.calleeId));
    }

    /** The callee (not the app) refuses the ringing call. */
    public void deny(int callId) {
        synchronized (store) {
            CallRecord c = calls.get(callId);
            if (c != null && c.status.equals("ringing")) finish(c, "denied", c.calleeId);
        }
    }

    /** The party this stand-in plays hangs up: it leaves the channel and the call ends. */
    public void hangUp(int callId) {
        synchronized (store) {
            CallRecord c = calls.get(callId);
            if (c != null) finish(c, c.status.equals("ringing") ? "cancelled" : "ended", null);
        }
    }

    /** {@code caller} (not the app) calls {@code callee}: it rings the callee and waits in the channel. Returns the call id. */
    public int callFrom(String callerId, String calleeId, boolean video) {
        CallRecord c;
        synchronized (store) {
            c = newCall(store.byId(callerId), store.byId(calleeId), video ? "video" : "voice");
        }
        joinAsParty(c, store.byId(callerId));
        synchronized (store) {
            ring(c);
        }
        return c.id;
    }

    private void joinAsParty(CallRecord c, UserRecord who) {
        RtcEngine engine = RtcEngine.createOnAnotherDevice(new IRtcEngineEventHandler() {
            @Override public void onUserJoined(int uid, int elapsed) {
                synchronized (store) { answered(c); }
            }
            @Override public void onUserOffline(int uid, int reason) {
                synchronized (store) { finish(c, c.status.equals("ringing") ? "cancelled" : "ended", c.callerId.equals(who.id) ? c.calleeId : c.callerId); }
            }
        });
        if ("video".equals(c.media)) engine.enableVideo();
        synchronized (store) { c.party = engine; }
        engine.joinChannel(c.token, c.channel, null, who.agoraUid);
    }

    /** Seeding (tests): a past call; {@code seconds} > 0 is an answered call that lasted that long, else a missed one. */
    public CallRecord seed(String callerId, String calleeId, boolean video, long startedAt, int seconds) {
        synchronized (store) {
            CallRecord c = newCall(store.byId(callerId), store.byId(calleeId), video ? "video" : "voice");
            c.startedAt = startedAt;
            if (seconds > 0) c.answeredAt = startedAt + 5000;
            c.endedAt = seconds > 0 ? c.answeredAt + seconds * 1000L : startedAt + NO_ANSWER_SECS * 1000L;
            c.status = seconds > 0 ? "ended" : "missed";
            if (seconds > 0) store.byId(calleeId).callsReceived.add(new long[]{c.answeredAt, c.endedAt});
            return c;
        }
    }

    /** The calls, oldest first. */
    public List<CallRecord> calls() {
        synchronized (store) { return new ArrayList<>(calls.values()); }
    }

    public CallRecord call(int id) {
        synchronized (store) { return calls.get(id); }
    }

    // ---- history ----

    private RestRoutes.Reply history(UserRecord me, int offset, int limit) {
        List<CallRecord> mine = new ArrayList<>();
        for (CallRecord c : calls.values())
            if ((me.id.equals(c.callerId) || me.id.equals(c.calleeId)) && !c.status.equals("ringing")) mine.add(0, c);
        JsonArray success = new JsonArray(), failed = new JsonArray();
        int i = 0;
        for (CallRecord c : mine) {
            if (i++ < offset) continue;
            if (i > offset + limit) break;
            (c.answered() ? success : failed).add(entry(c));
        }
        JsonObject b = new JsonObject();
        b.add("successCalls", success);
        b.add("failedCalls", failed);
        return RestRoutes.ok(b);
    }

    /** CallV2. */
    private JsonObject entry(CallRecord c) {
        UserRecord from = store.byId(c.callerId), to = store.byId(c.calleeId);
        JsonObject o = new JsonObject();
        o.addProperty("callDurationInSeconds", c.durationSeconds());
        o.addProperty("callStartedAt", c.startedAt);
        o.addProperty("callStatus", c.status);
        o.addProperty("fromId", from.identifier);
        o.addProperty("fromOnlineStatus", from.onlineStatus);
        o.addProperty("fromProfileImage", from.image);
        o.addProperty("fromUserName", from.userName);
        o.addProperty("fromUuid", from.id);
        o.addProperty("toId", to.identifier);
        o.addProperty("toOnlineStatus", to.onlineStatus);
        o.addProperty("toProfileImage", to.image);
        o.addProperty("toUserName", to.userName);
        o.addProperty("toUuid", to.id);
        o.addProperty("callType", "agora");
        o.addProperty("media", c.media);
        return o;
    }

    // ---- rating ----

    /** feedbacks/control: a rating is due for an answered, ended call of mine that has none yet. */
    private RestRoutes.Reply feedbackControl(UserRecord me, JsonObject body) {
        CallRecord c = calls.get(toInt(RestRoutes.str(body, "agora_call_id"), -1));
        boolean due = c != null && (me.id.equals(c.callerId) || me.id.equals(c.calleeId)) && c.answered()
                && c.endedAt > 0 && c.callQuality == null && c.contentQuality == null;
        JsonObject b = new JsonObject();
        b.addProperty("is_control", due);
        if (due) b.addProperty("feedback_id", c.id);
        return RestRoutes.ok(b);
    }

    private RestRoutes.Reply feedback(UserRecord me, String id, JsonObject body) {
        CallRecord c = calls.get(toInt(id, -1));
        if (c == null || !(me.id.equals(c.callerId) || me.id.equals(c.calleeId))) return RestRoutes.error(404, "404", "no such call");
        Integer quality = toInt(RestRoutes.str(body, "call_quality"), null), content = toInt(RestRoutes.str(body, "content_quality"), null);
        if ((quality != null && (quality < 1 || quality > 5)) || (content != null && (content < 1 || content > 5)))
            return RestRoutes.error(400, "300", "ratings are 1 to 5");
        if (quality != null) c.callQuality = quality;
        if (content != null) c.contentQuality = content;
        return RestRoutes.ok(new JsonPrimitive("ok"));
    }

    // ---- helpers ----

    private void emit(String userId, String event, JsonElement data) {
        SocketHub sockets = routes.sockets;
        if (sockets != null) sockets.emitTo(userId, "main", event, data.toString());
    }


    static long now() { return System.currentTimeMillis(); }

    static Integer toInt(String s, Integer fallback) {
        try { return s == null ? fallback : Integer.valueOf((int) Double.parseDouble(s.trim())); } catch (RuntimeException e) { return fallback; }
    }
}
