// Stand-in for the app's backend: one stored user, and its JSON in the shape of the app's
// data.response.Info (field names as in Info, Profile, Account, ChatAccount, LoginToken).
package com.lanrotia.backend;

import com.google.gson.JsonObject;

public class UserRecord {
    public String id;              // Info.id: the user's uuid, used in paths like users/{uuid}
    public int identifier;         // Info.identifier: numeric id
    public int agoraUid;
    public long createdAt;         // ordering of the "new" list
    public String phoneNumber;
    public String email;
    public String password;        // phone accounts: the code the server sent by SMS
    public String userName;
    public String firstName;
    public String lastName;
    public String gender;          // "female" / "male"
    public String country;
    public String countryCode;
    public Integer year, month, date;
    public String description;
    public String image;
    public String onlineStatus = "offline";
    public boolean cameraOn = true;
    public boolean voiceOn = true;
    public Integer callType;       // Profile.callType: 0 app and phone calls, 1 phone only, 2 app only
    public String langCode;
    public int popularity;         // order of the "popular" list (tests may set it)
    public int credits;
    public long chatTimeLeft;      // ChatAccount.timeLeft (ms): message packs bought (MarketRoutes)
    public int earnedCredits;      // diamonds earned and not cashed out (EarningsRoutes)
    public final java.util.Map<String, Integer> earnings = new java.util.LinkedHashMap<>();   // Account's earnedCredits* by source (0 where none)
    public String deviceToken, playerId, deviceId, appVersion;
    public final java.util.Set<String> favorites = new java.util.LinkedHashSet<>();   // ids this user favourited (ProfileRoutes)
    public final java.util.Set<String> blocked = new java.util.LinkedHashSet<>();     // ids this user blocked (ProfileRoutes)
    public boolean freeCallUser, stream, premiumStream, privateStream;   // who may go live (Info / Profile flags)
    public JsonObject streamInfo, voiceRoomInfo;   // the live stream / voice room the user hosts (StreamRoutes)
    public final java.util.List<long[]> hosted = new java.util.ArrayList<>(), callsReceived = new java.util.ArrayList<>();   // {start, end} ms of the live streams hosted (StreamRoutes) and the calls answered as callee (CallRoutes)
    public final java.util.List<long[]> connected = new java.util.ArrayList<>();   // {start, end} ms of each socket's connection, end 0 while it lasts (SocketHub)

    /** Info JSON; {@code self} adds the private fields (phone, e-mail, account, the stream and received-call statistics). */
    public JsonObject info(boolean self) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("identifier", identifier);
        o.addProperty("agoraUid", agoraUid);
        o.addProperty("userName", userName);
        o.addProperty("firstName", firstName);
        o.addProperty("lastName", lastName);
        o.addProperty("countryCode", countryCode);
        o.addProperty("isBlocked", false);
        o.addProperty("fav", false);
        o.addProperty("freeCallUser", freeCallUser);
        if (streamInfo != null) o.add("streamInfo", streamInfo);
        if (voiceRoomInfo != null) o.add("voiceRoomInfo", voiceRoomInfo);
        JsonObject p = new JsonObject();
        p.addProperty("id", id);
        p.addProperty("year", year);
        p.addProperty("month", month);
        p.addProperty("date", date);
        p.addProperty("country", country);
        p.addProperty("countryCode", countryCode);
        p.addProperty("gender", gender);
        p.addProperty("description", description);
        p.addProperty("image", image);
        p.addProperty("onlineStatus", onlineStatus);
        p.addProperty("connected", "online".equals(onlineStatus));
        p.addProperty("cameraOn", cameraOn);
        p.addProperty("voiceOn", voiceOn);
        p.addProperty("callType", callType);
        p.addProperty("langCode", langCode);
        p.addProperty("stream", stream);
        p.addProperty("premiumStream", premiumStream);
        p.addProperty("privateStream", privateStream);
        o.add("profile", p);
        if (self) {
            o.addProperty("phoneNumber", phoneNumber);
            o.addProperty("email", email);
            JsonObject a = new JsonObject();
            a.addProperty("credits", credits);
            a.addProperty("virtualCredits", 0);
            a.addProperty("earnedCredits", earnedCredits);
            a.addProperty("minCreditsForCashout", EarningsRoutes.MIN_CASHOUT);
            for (String k : new String[]{"StreamGift", "VideoCall", "RandomVideoCall", "Call", "Gift", "Chat", "Multimedia", "BonusCredit", "Incentive"})
                a.addProperty("earnedCredits" + k, earnings.getOrDefault("earnedCredits" + k, 0));
            o.add("account", a);
            JsonObject c = new JsonObject();
            c.addProperty("msgCount", 0);
            c.addProperty("timeLeft", chatTimeLeft);
            o.add("chatAccount", c);
            o.add("streamStatistics", totals(hosted));
            o.add("receivedCallInfo", totals(callsReceived));
        }
        return o;
    }

    /** StreamStatistics / ReceivedCallInfo: how many and how many seconds since Monday and since the 1st (local time). */
    private static JsonObject totals(java.util.List<long[]> spans) {
        java.time.LocalDate today = java.time.LocalDate.now();
        long week = today.with(java.time.DayOfWeek.MONDAY).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
        long month = today.withDayOfMonth(1).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
        int weekCount = 0, weekSec = 0, monthCount = 0, monthSec = 0;
        for (long[] x : spans) {
            int sec = (int) ((x[1] - x[0]) / 1000);
            if (x[0] >= week) { weekCount++; weekSec += sec; }
            if (x[0] >= month) { monthCount++; monthSec += sec; }
        }
        JsonObject o = new JsonObject();
        o.addProperty("weeklyTotalCount", weekCount);
        o.addProperty("weeklyTotalSec", weekSec);
        o.addProperty("monthlyTotalCount", monthCount);
        o.addProperty("monthlyTotalSec", monthSec);
        return o;
    }
}
