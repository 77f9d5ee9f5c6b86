// Stand-in for the app's backend: earnings and what feeds them. Gifts (RestInterface gift/, gift/send,
// gift/sent-v1, gift/received-v1, gift/sent/multimedia): a gift is paid from the sender's UserRecord.credits
// and adds its diamonds to the receiver's earnings (UserRecord.earnedCredits, "earnedCreditsGift"). Cash-outs
// (payments/cashout-request, payments/cashouts): a request takes the whole earned balance, and is refused
// below MIN_CASHOUT. The tasks screen's missions (V2 missions/...?date=yyyy-MM-dd, today without one) count the
// user's own records of that day (local time): beans the diamonds earned (gifts received, CallRoutes' call
// earnings), calls the users talked with in answered calls, messages sent (ChatRoutes), moments posted
// (DiscoverRoutes), time online the seconds a socket of the user's was connected (SocketHub), each day of that
// week up to it; new depositors are users who met the user and had a purchase validated: none, as MarketRoutes
// validates no purchase. The
// Compose screens' lists: one-to-one sections (users/boho-club/list-types, each naming a users/list/N list),
// club sections of live publishers (stream/boho-club-publishers) and events (V2 activities), as added.
package com.lanrotia.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EarningsRoutes implements Area {
    /** The least earned balance a cash-out may take (Account.minCreditsForCashout). */
    public static final int MIN_CASHOUT = 100;

    /** One gift of the catalogue. */
    public static final class Gift {
        public final String productId, label, image;
        public final int credits;
        final String type;
        Gift(String productId, String label, int credits, String type) {
            this.productId = productId;
            this.label = label;
            this.credits = credits;
            this.type = type;
            this.image = productId.substring(productId.lastIndexOf('.') + 1) + ".png";
        }
    }

    /** One gift sent. */
    public static final class Sent {
        public final String from, to;
        public final Gift gift;
        public final long at;
        Sent(String from, String to, Gift gift, long at) { this.from = from; this.to = to; this.gift = gift; this.at = at; }
    }

    private static final class CashOut {
        int id, credits;
        long createdAt;
        String status = "pending", accountHolder, bankName, iban;
    }

    private final Store store;
    private final RestRoutes routes;
    private final List<Gift> gifts = new ArrayList<>();
    public final List<Sent> sent = new ArrayList<>();
    private final Map<String, List<CashOut>> cashOuts = new LinkedHashMap<>();
    private final List<JsonObject> oneToOneTypes = new ArrayList<>();
    private final List<JsonObject> clubSections = new ArrayList<>();
    private final List<JsonObject> events = new ArrayList<>();
    private long clock;

    public EarningsRoutes(Store store, RestRoutes routes) {
        this.store = store;
        this.routes = routes;
    }

    // ---- seeding (tests, start.sh) ----

    public synchronized Gift addGift(String productId, String label, int credits) {
        return addMultimediaGift(productId, label, credits, "gift");
    }

    /** A paid photo or video (productType "user_photo" / "user_video"), listed by gift/sent/multimedia. */
    public synchronized Gift addMultimediaGift(String productId, String label, int credits, String productType) {
        Gift g = new Gift(productId, label, credits, productType);
        gifts.add(g);
        return g;
    }

    /** A one-to-one section listing users/list/{endpointType}. */
    public synchronized void addOneToOneType(String title, int endpointType, String emptyMessage) {
        JsonObject o = new JsonObject();
        o.addProperty("title", title);
        o.addProperty("endpointType", endpointType);
        o.addProperty("emptyMessage", emptyMessage);
        o.addProperty("icon", "");
        o.addProperty("titleIcon", "");
        oneToOneTypes.add(o);
    }

    /** A club section; its publishers are added with addClubPublisher. */
    public synchronized void addClubSection(int typeId, String title, String emptyMessage) {
        JsonObject o = new JsonObject();
        o.addProperty("typeId", typeId);
        o.addProperty("title", title);
        o.addProperty("emptyMessage", emptyMessage);
        o.addProperty("icon", "");
        o.addProperty("emptyBackground", "");
        o.add("userList", new JsonArray());
        clubSections.add(o);
    }

    public synchronized void addClubPublisher(int typeId, UserRecord u, int channelId, String streamTitle) {
        for (JsonObject section : clubSections) {
            if (section.get("typeId").getAsInt() != typeId) continue;
            JsonObject p = new JsonObject();
            p.addProperty("agoraUid", u.agoraUid);
            p.addProperty("channelId", channelId);
            p.addProperty("channelName", "channel" + channelId);
            p.add("profile", u.info(false).getAsJsonObject("profile"));
            p.addProperty("streamTitle", streamTitle);
            p.addProperty("userName", u.userName);
            p.addProperty("uuid", u.id);
            section.getAsJsonArray("userList").add(p);
        }
    }

    public synchronized void addEvent(UserRecord u, String title, String content) {
        JsonObject o = new JsonObject();
        o.addProperty("title", title);
        o.addProperty("content", content);
        o.addProperty("user_name", u.userName);
        o.addProperty("user_avatar_url", u.image == null ? "" : u.image);
        events.add(o);
    }

    /** Sends a gift as gift/send does; null when done, else the refusal's message. */
    public synchronized String send(UserRecord from, String targetUuid, String productId) {
        Gift g = null;
        for (Gift x : gifts) if (x.productId.equals(productId)) g = x;
        UserRecord to = store.byId(targetUuid);
        if (g == null) return "unknown gift " + productId;
        if (to == null) return "unknown user";
        if (from.credits < g.credits) return "Not enough diamonds: " + g.credits + " needed, " + from.credits + " left";
        from.credits -= g.credits;
        to.earnedCredits += g.credits;
        to.earnings.merge(!g.type.equals("gift") ? "earnedCreditsMultimedia" : "earnedCreditsGift", g.credits, Integer::sum);
        sent.add(new Sent(from.id, to.id, g, tick()));
        return null;
    }

    @Override
    public RestRoutes.Reply route(String method, String[] s, JsonObject body, UserRecord me) {
        String path = method + " " + String.join("/", s);
        if (!path.startsWith("GET gift") && !path.startsWith("POST gift") && !path.startsWith("GET payments")
                && !path.startsWith("POST payments") && !path.startsWith("GET missions") && !path.startsWith("GET activities")
                && !path.equals("GET users/boho-club/list-types") && !path.equals("GET stream/boho-club-publishers")) return null;
        if (me == null) return RestRoutes.error(403, "403", "invalid login-token");
        LocalDate date = path.startsWith("GET missions/") ? date(body) : LocalDate.now();   // the missions' day
        if (date == null) return RestRoutes.error(400, "300", "date must be yyyy-MM-dd");
        long[] day = span(date);
        switch (path) {
            case "GET gift": {
                JsonArray list = new JsonArray();
                for (Gift g : gifts) if (g.type.equals("gift")) list.add(giftJson(g, null, null, 0));
                return RestRoutes.ok(list);
            }
            case "POST gift/send": {
                String refused = send(me, RestRoutes.str(body, "targetUserUuid"), RestRoutes.str(body, "productId"));
                if (refused != null) return RestRoutes.error(400, "320", refused);
                Sent x = sent.get(sent.size() - 1);
                return RestRoutes.ok(giftJson(x.gift, me, store.byId(x.to), x.at));
            }
            case "GET payments/cashouts": {
                JsonArray list = new JsonArray();
                List<CashOut> mine = cashOuts.getOrDefault(me.id, List.of());
                for (int i = mine.size() - 1; i >= 0; i--) {
                    CashOut c = mine.get(i);
                    JsonObject o = new JsonObject();
                    o.addProperty("id", c.id);
                    o.addProperty("credits", c.credits);
                    o.addProperty("status", c.status);
                    o.addProperty("createdAt", c.createdAt);
                    o.addProperty("updatedAt", c.createdAt);
                    list.add(o);
                }
                return RestRoutes.ok(list);
            }
            case "POST payments/cashout-request": {
                String holder = RestRoutes.str(body, "accountHolder"), bank = RestRoutes.str(body, "bankName"),
                        iban = RestRoutes.str(body, "iban");
                if (blank(holder) || blank(bank) || blank(iban))
                    return RestRoutes.error(400, "300", "account holder, bank name and IBAN are required");
                if (me.earnedCredits < MIN_CASHOUT)
                    return RestRoutes.error(400, "340", "Your balance of " + me.earnedCredits
                            + " diamonds is below the " + MIN_CASHOUT + " needed for a cash-out");
                CashOut c = new CashOut();
                List<CashOut> mine = cashOuts.computeIfAbsent(me.id, k -> new ArrayList<>());
                c.id = mine.size() + 1;
                c.credits = me.earnedCredits;
                c.createdAt = tick();
                c.accountHolder = holder;
                c.bankName = bank;
                c.iban = iban;
                mine.add(c);
                me.earnedCredits = 0;
                JsonObject o = new JsonObject();
                o.addProperty("id", c.id);
                o.addProperty("credits", c.credits);
                return RestRoutes.ok(o);
            }
            case "GET users/boho-club/list-types": {
                JsonArray list = new JsonArray();
                oneToOneTypes.forEach(list::add);
                return RestRoutes.ok(list);
            }
            case "GET stream/boho-club-publishers": {
                JsonArray list = new JsonArray();
                clubSections.forEach(list::add);
                return RestRoutes.ok(list);
            }
            case "GET missions/active-missions": {
                JsonObject o = new JsonObject();
                o.addProperty("title", "Daily tasks");
                JsonArray active = new JsonArray();
                for (String m : new String[]{"collected-beans", "call-count", "moments-message-count", "ndc", "connected-time"})
                    active.add(m);
                o.add("active_missions", active);
                return RestRoutes.ok(o);
            }
            case "GET missions/collected-beans": {
                int target = 1000, done = earned(me, day);
                JsonObject o = mission("Collect beans", "Collect " + target + " beans from gifts", done >= target, 100);
                o.addProperty("completed", done);
                o.addProperty("target", target);
                o.addProperty("remaining", Math.max(0, target - done));
                return RestRoutes.ok(o);
            }
            case "GET missions/call-count": {
                java.util.Set<String> talkedWith = new java.util.HashSet<>();
                for (CallRoutes.CallRecord c : routes.area(CallRoutes.class).calls())
                    if (c.answered() && within(c.answeredAt, day) && (me.id.equals(c.callerId) || me.id.equals(c.calleeId)))
                        talkedWith.add(me.id.equals(c.callerId) ? c.calleeId : c.callerId);
                int users = 5, credits = 500, talked = talkedWith.size(), earned = earned(me, day);
                JsonObject o = mission("Calls", "Talk to " + users + " users", talked >= users && earned >= credits, 150);
                o.addProperty("min_user_completed", talked);
                o.addProperty("min_user_target", users);
                o.addProperty("min_user_remaining", Math.max(0, users - talked));
                o.addProperty("min_credit_completed", earned);
                o.addProperty("min_credit_target", credits);
                o.addProperty("min_credit_remaining", Math.max(0, credits - earned));
                return RestRoutes.ok(o);
            }
            case "GET missions/moments-message-count": {
                int messages = 20, moments = 2, sentMessages = 0, posted = 0;
                for (ChatRoutes.Message m : routes.area(ChatRoutes.class).messages)
                    if (m.fromId.equals(me.id) && within(m.dateSent, day)) sentMessages++;
                DiscoverRoutes discover = routes.area(DiscoverRoutes.class);
                synchronized (discover) {
                    for (DiscoverRoutes.Post p : discover.posts)
                        if (p.authorId.equals(me.id) && within(p.createdAt.toEpochMilli(), day)) posted++;
                }
                JsonObject o = mission("Messages and moments", "Answer " + messages + " messages, share " + moments
                        + " moments", sentMessages >= messages && posted >= moments, 80);
                o.addProperty("message_completed", sentMessages);
                o.addProperty("message_target", messages);
                o.addProperty("message_remaining", Math.max(0, messages - sentMessages));
                o.addProperty("moment_completed", posted);
                o.addProperty("moment_target", moments);
                o.addProperty("moment_remaining", Math.max(0, moments - posted));
                return RestRoutes.ok(o);
            }
            case "GET missions/ndc": {
                int depositors = 0;   // no purchase is validated here (MarketRoutes), so nobody the user met has deposited
                JsonObject o = mission("New depositors", "New users who make their first purchase after meeting you",
                        depositors > 0, 100 * depositors);
                o.addProperty("total", depositors);
                return RestRoutes.ok(o);
            }
            case "GET missions/connected-time": {
                int goal = 7200, seconds = 0;
                JsonArray data = new JsonArray();
                for (LocalDate d = date.with(java.time.DayOfWeek.MONDAY); !d.isAfter(date); d = d.plusDays(1)) {
                    seconds = connectedSeconds(me, span(d));
                    JsonObject entry = new JsonObject();
                    entry.addProperty("completed", seconds);
                    entry.addProperty("stat_date", d.toString());
                    JsonArray targets = new JsonArray();
                    for (int[] t : new int[][]{{3600, 50}, {goal, 120}}) {
                        JsonObject x = new JsonObject();
                        x.addProperty("target", t[0]);
                        x.addProperty("earn", t[1]);
                        targets.add(x);
                    }
                    entry.add("targets", targets);
                    data.add(entry);
                }
                JsonObject o = new JsonObject();
                o.addProperty("title", "Time online");
                o.addProperty("description", "Stay online to earn");
                o.addProperty("status", seconds >= goal);
                o.add("data", data);
                return RestRoutes.ok(o);
            }
            default:
        }
        boolean media = s.length == 5 && s[0].equals("gift") && s[1].equals("sent") && s[2].equals("multimedia");
        if (method.equals("GET") && (s.length == 4 && s[0].equals("gift") || media)) {   // gift/sent-v1|received-v1|sent/multimedia/offset/limit
            String kind = media ? "multimedia" : s[1];
            int offset = toInt(s[s.length - 2]), limit = toInt(s[s.length - 1]);
            List<Sent> out = new ArrayList<>();
            for (int i = sent.size() - 1; i >= 0; i--) {
                Sent x = sent.get(i);
                boolean multimedia = !x.gift.type.equals("gift");
                if (kind.equals("sent-v1") && x.from.equals(me.id) && !multimedia
                        || kind.equals("received-v1") && x.to.equals(me.id)
                        || kind.equals("multimedia") && x.from.equals(me.id) && multimedia) out.add(x);
            }
            JsonArray list = new JsonArray();
            for (int i = offset; i < out.size() && i < offset + limit; i++) {
                Sent x = out.get(i);
                JsonObject o = giftJson(x.gift, store.byId(x.from), store.byId(x.to), x.at);
                UserRecord other = store.byId(kind.equals("received-v1") ? x.from : x.to);
                o.addProperty("userName", other.userName);
                o.addProperty("userUuid", other.id);
                o.addProperty("profileImage", other.image);
                list.add(o);
            }
            return RestRoutes.ok(list);
        }
        if (method.equals("GET") && s.length == 3 && s[0].equals("activities")) {
            int offset = toInt(s[1]), limit = toInt(s[2]);
            JsonArray list = new JsonArray();
            for (int i = offset; i < events.size() && i < offset + limit; i++) list.add(events.get(i));
            return RestRoutes.ok(list);
        }
        return null;
    }

    /** Gifts JSON (the lists add userName / userUuid / profileImage of the other side: the receiver of a sent gift). */
    private JsonObject giftJson(Gift g, UserRecord owner, UserRecord target, long at) {
        JsonObject o = new JsonObject();
        o.addProperty("productId", g.productId);
        o.addProperty("label", g.label);
        o.addProperty("credits", g.credits);
        o.addProperty("image", g.image);
        o.addProperty("productType", g.type);
        if (at != 0) o.addProperty("createdAt", at);
        if (owner != null) o.add("ownerUser", owner.info(false));
        if (target != null) o.add("targetUser", target.info(false));
        return o;
    }

    /** The query's date (yyyy-MM-dd; today without one), or null when it is no date. */
    private static LocalDate date(JsonObject query) {
        String date = RestRoutes.str(query, "date");
        try {
            return date == null ? LocalDate.now() : LocalDate.parse(date);
        } catch (java.time.format.DateTimeParseException e) {
            return null;
        }
    }

    /** {start, end} ms of the day, local time. */
    private static long[] span(LocalDate d) {
        java.time.ZoneId zone = java.time.ZoneId.systemDefault();
        return new long[]{d.atStartOfDay(zone).toInstant().toEpochMilli(), d.plusDays(1).atStartOfDay(zone).toInstant().toEpochMilli()};
    }

    private static boolean within(long at, long[] day) { return at >= day[0] && at < day[1]; }

    /** The diamonds the user earned on the day: gifts received and calls taken. */
    private int earned(UserRecord me, long[] day) {
        int n = 0;
        for (Sent x : sent) if (x.to.equals(me.id) && within(x.at, day)) n += x.gift.credits;
        for (CallRoutes.CallRecord c : routes.area(CallRoutes.class).calls())
            if (me.id.equals(c.calleeId) && within(c.answeredAt, day)) n += c.earned;
        return n;
    }

    /** The seconds of the day in which at least one socket of the user's was connected. */
    private static int connectedSeconds(UserRecord me, long[] day) {
        List<long[]> spans = new ArrayList<>();
        for (long[] x : me.connected) {
            long from = Math.max(x[0], day[0]), to = Math.min(x[1] == 0 ? System.currentTimeMillis() : x[1], day[1]);
            if (to > from) spans.add(new long[]{from, to});
        }
        spans.sort((a, b) -> Long.compare(a[0], b[0]));
        long total = 0, end = Long.MIN_VALUE;
        for (long[] x : spans) {
            if (x[1] > end) total += x[1] - Math.max(x[0], end);
            end = Math.max(end, x[1]);
        }
        return (int) (total / 1000);
    }

    /** Now, or just after the last time handed out. */
    private long tick() { return clock = Math.max(System.currentTimeMillis(), clock + 1); }

    private static JsonObject mission(String title, String description, boolean done, int earn) {
        JsonObject o = new JsonObject();
        o.addProperty("title", title);
        o.addProperty("description", description);
        o.addProperty("status", done);
        o.addProperty("earn", earn);
        return o;
    }

    private static boolean blank(String s) { return s == null || s.isBlank(); }

    private static int toInt(String s) {
        try { return Integer.parseInt(s.trim()); } catch (RuntimeException e) { return 0; }
    }
}
