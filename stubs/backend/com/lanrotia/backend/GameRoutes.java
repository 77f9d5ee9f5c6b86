// Stand-in for the app's game server (not rebuilt, played plainly here): the matches of the in-call game
// (RestInterfaceV2 games/check-version, create-match, join-match, cancel-match, end-match) and the game page
// itself (GET games/page/{id}: a plain page naming the match and its two players, whose buttons send the
// result through the app's AndroidApp.sendData bridge). A match belongs to a live 1:1 call (CallRoutes);
// creating one emits startMatch to the other party's chat socket, cancelling one emits cancelMatch to the
// other player. Tests play the other party with joinMatch and cancelMatch.
package com.lanrotia.backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GameRoutes implements Area {
    /** One match. status: created, playing (both players joined), cancelled, ended. */
    public static final class Match {
        public int id, callId;
        public String name, player1Id, player2Id, status = "created", winnerId, score;
        public final Set<String> joined = new LinkedHashSet<>();

        String other(String userId) { return userId.equals(player1Id) ? player2Id : player1Id; }
    }

    private final Store store;
    private final RestRoutes routes;
    private final Map<Integer, Match> matches = new LinkedHashMap<>();
    private int seq = 500;
    /** The stand-in's own address, where the game page is served (set by Backend). */
    String origin;

    public GameRoutes(Store store, RestRoutes routes) {
        this.store = store;
        this.routes = routes;
    }

    @Override
    public RestRoutes.Reply route(String method, String[] s, JsonObject body, UserRecord me) {
        if (s.length < 2 || !s[0].equals("games")) return null;
        if (method.equals("GET") && s.length == 3 && s[1].equals("page")) return page(matches.get(CallRoutes.toInt(s[2], 0)));
        if (!method.equals("POST") || s.length != 2) return null;
        if (me == null) return RestRoutes.badToken();
        if (s[1].equals("check-version")) {   // user_id: the other party's identifier (voice) or the asking party's Agora uid (video)
            CallRoutes.CallRecord c = liveCall(me, CallRoutes.toInt(RestRoutes.str(body, "user_id"), 0));
            JsonObject o = new JsonObject();
            o.addProperty("backgammon", c != null);
            return RestRoutes.ok(o);
        }
        if (s[1].equals("create-match")) {
            CallRoutes.CallRecord c = calls().call(CallRoutes.toInt(RestRoutes.str(body, "agora_call_id"), 0));
            if (c == null || !c.live() || !(me.id.equals(c.callerId) || me.id.equals(c.calleeId)))
                return RestRoutes.error(400, "300", "no live call to play in");
            Match m = new Match();
            m.id = ++seq;
            m.callId = c.id;
            m.name = RestRoutes.str(body, "name");
            m.player1Id = me.id;
            m.player2Id = me.id.equals(c.callerId) ? c.calleeId : c.callerId;
            matches.put(m.id, m);
            emit(m.player2Id, "startMatch", m);
            return RestRoutes.ok(socketData(m));
        }
        Match m = matches.get(CallRoutes.toInt(RestRoutes.str(body, "match_id"), 0));
        if (m == null || !(me.id.equals(m.player1Id) || me.id.equals(m.player2Id))) return RestRoutes.error(404, "300", "no such match");
        switch (s[1]) {
            case "join-match":   // the answer is the game page's address
                if (!m.status.equals("created") && !m.status.equals("playing")) return RestRoutes.error(400, "300", "the match is over");
                m.joined.add(me.id);
                if (m.joined.size() == 2) m.status = "playing";
                return new RestRoutes.Reply(200, pageUrl(m), "text/plain; charset=utf-8");
            case "cancel-match": {
                m.status = "cancelled";
                emit(m.other(me.id), "cancelMatch", m);
                JsonObject o = new JsonObject();
                o.addProperty("message", "match " + m.id + " cancelled");
                return RestRoutes.ok(o);
            }
            case "end-match":
                m.status = "ended";
                m.winnerId = Boolean.parseBoolean(RestRoutes.str(body, "is_winner")) ? me.id : m.other(me.id);
                m.score = RestRoutes.str(body, "score");
                return RestRoutes.ok(new JsonPrimitive("match " + m.id + " ended"));
            default:
                return null;
        }
    }

    // ---- the party this stand-in plays (tests) ----

    /** {@code userId} (not the app) joins the match it was told of by startMatch. */
    public RestRoutes.Reply joinMatch(int matchId, String userId) { return act("join-match", matchId, userId); }

    /** {@code userId} (not the app) cancels the match. */
    public RestRoutes.Reply cancelMatch(int matchId, String userId) { return act("cancel-match", matchId, userId); }

    public List<Match> matches() {
        synchronized (store) { return new ArrayList<>(matches.values()); }
    }

    private RestRoutes.Reply act(String what, int matchId, String userId) {
        JsonObject body = new JsonObject();
        body.addProperty("match_id", matchId);
        synchronized (store) { return route("POST", new String[]{"games", what}, body, store.byId(userId)); }
    }

    // ---- helpers ----

    /** The call {@code me} is in (ringing or answered) with the party of that identifier, or whose party has that Agora uid. */
    private CallRoutes.CallRecord liveCall(UserRecord me, int userOrUid) {
        for (CallRoutes.CallRecord c : calls().calls()) {
            if (!c.live() || !(me.id.equals(c.callerId) || me.id.equals(c.calleeId))) continue;
            UserRecord other = store.byId(me.id.equals(c.callerId) ? c.calleeId : c.callerId);
            if (me.agoraUid == userOrUid || (other != null && (other.identifier == userOrUid || other.agoraUid == userOrUid))) return c;
        }
        return null;
    }

    private CallRoutes calls() { return routes.area(CallRoutes.class); }

    private String pageUrl(Match m) { return origin + "/api/v2/games/page/" + m.id; }

    /** What GameSocket / GameBody read: the match, both players' identifiers and the page to join. */
    private JsonObject socketData(Match m) {
        JsonObject o = new JsonObject();
        o.addProperty("matchId", m.id);
        o.addProperty("player1", store.byId(m.player1Id).identifier);
        o.addProperty("player2", store.byId(m.player2Id).identifier);
        o.addProperty("joinUrl", pageUrl(m));
        return o;
    }

    private void emit(String userId, String event, Match m) {
        SocketHub sockets = routes.sockets;
        if (sockets != null) sockets.emitTo(userId, "chat", event, socketData(m).toString());
    }

    private RestRoutes.Reply page(Match m) {
        if (m == null) return RestRoutes.error(404, "300", "no such match");
        String html = "<!doctype html><html><body><h1>" + escape(m.name) + " #" + m.id + "</h1><p>"
                + escape(store.byId(m.player1Id).userName) + " - " + escape(store.byId(m.player2Id).userName) + "</p>"
                + "<button onclick=\"end(true)\">I won</button> <button onclick=\"end(false)\">I lost</button>"
                + "<script>function end(won) { AndroidApp.sendData(JSON.stringify("
                + "{key: 'end-match', winner: won, score: won ? '1-0' : '0-1'})); }</script></body></html>";
        return new RestRoutes.Reply(200, html, "text/html; charset=utf-8");
    }

    private static String escape(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
