// Stand-in for the app's backend: the in-memory state every answer is built from
// (users, login tokens, verification codes issued by SMS / e-mail, regions).
package com.lanrotia.backend;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Store {
    private final Map<String, UserRecord> users = new LinkedHashMap<>();   // id -> user
    private final Map<String, String> tokens = new LinkedHashMap<>();      // login token -> user id
    private final Map<String, String> pendingCodes = new LinkedHashMap<>(); // "phone:..."/"email:..." -> code
    private final Map<String, String> lastCodes = new LinkedHashMap<>();    // same keys, kept after use
    private final Map<String, Integer> regions = new LinkedHashMap<>();     // country -> region id
    private final SecureRandom random = new SecureRandom();
    private int seq;

    public synchronized UserRecord newUser() {
        UserRecord u = new UserRecord();
        seq++;
        u.id = UUID.randomUUID().toString();
        u.identifier = seq;
        u.agoraUid = 100000 + seq;
        u.createdAt = seq;
        users.put(u.id, u);
        return u;
    }

    public synchronized List<UserRecord> users() { return new ArrayList<>(users.values()); }

    public synchronized UserRecord byId(String id) { return id == null ? null : users.get(id); }

    public synchronized UserRecord byPhone(String phone) {
        for (UserRecord u : users.values()) if (phone != null && phone.equals(u.phoneNumber)) return u;
        return null;
    }

    public synchronized UserRecord byEmail(String email) {
        for (UserRecord u : users.values()) if (email != null && email.equalsIgnoreCase(u.email)) return u;
        return null;
    }

    public synchronized UserRecord byUserName(String name) {
        for (UserRecord u : users.values()) if (name != null && name.equalsIgnoreCase(u.userName)) return u;
        return null;
    }

    public synchronized UserRecord byToken(String token) {
        return token == null ? null : byId(tokens.get(token));
    }

    public synchronized String issueToken(UserRecord u) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, u.id);
        return t;
    }

    public synchronized void dropToken(String token) { tokens.remove(token); }

    /** A deleted account: the user and its login tokens are gone. */
    public synchronized void removeUser(UserRecord u) {
        users.remove(u.id);
        tokens.values().removeIf(u.id::equals);
    }

    /** A new 4-digit code for "phone:NUMBER" or "email:ADDRESS"; it stays valid until used. */
    public synchronized String issueCode(String key) {
        String code = String.format("%04d", random.nextInt(10000));
        pendingCodes.put(key, code);
        lastCodes.put(key, code);
        return code;
    }

    public synchronized boolean hasCode(String key) { return pendingCodes.containsKey(key); }

    /** True (and the code is used up) when {@code given} is the pending code for {@code key}. */
    public synchronized boolean takeCode(String key, String given) {
        String c = pendingCodes.get(key);
        if (c == null || !c.equals(given)) return false;
        pendingCodes.remove(key);
        return true;
    }

    public synchronized String lastCode(String key) { return lastCodes.get(key); }

    public synchronized int regionId(String country) {
        return regions.computeIfAbsent(country, c -> regions.size() + 1);
    }

    public synchronized String regionName(int id) {
        for (Map.Entry<String, Integer> e : regions.entrySet()) if (e.getValue() == id) return e.getKey();
        return null;
    }
}
