// Stand-in for Google's and Facebook's sign-in services and for the backend's users/google-login and
// users/fb-login. The services' part (signIn) hands out what the provider's sign-in screen gives the app:
// an account id and a token for an e-mail address. The backend's part accepts only a token that was
// issued for the account id the app sends, and signs in the user linked to that account; on the first
// sign-in that is the user with the account's e-mail, or else a new user (no user name yet).
package com.lanrotia.backend;

import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class SocialSignIn implements Area {
    /** What the provider's sign-in screen returns to the app. */
    public static final class Account {
        public final String provider, id, email, token;

        Account(String provider, String id, String email, String token) {
            this.provider = provider;
            this.id = id;
            this.email = email;
            this.token = token;
        }
    }

    private final Store store;
    private final Map<String, String> ids = new LinkedHashMap<>();      // "google:EMAIL" -> account id
    private final Map<String, Account> tokens = new LinkedHashMap<>();  // token -> account
    private final Map<String, String> links = new LinkedHashMap<>();    // "google:ID" -> user id

    SocialSignIn(Store store) { this.store = store; }

    /** The provider ("google" or "facebook") signs {@code email} in: its account id and a fresh token. */
    public synchronized Account signIn(String provider, String email) {
        String id = ids.computeIfAbsent(provider + ":" + email.toLowerCase(),
                k -> String.valueOf(100000000000L + ids.size() + 1));
        Account a = new Account(provider, id, email, UUID.randomUUID().toString().replace("-", ""));
        tokens.put(a.token, a);
        return a;
    }

    @Override
    public synchronized RestRoutes.Reply route(String method, String[] s, JsonObject body, UserRecord me) {
        if (!method.equals("POST") || s.length != 2 || !s[0].equals("users")) return null;
        String provider = s[1].equals("google-login") ? "google" : s[1].equals("fb-login") ? "facebook" : null;
        if (provider == null) return null;
        Account a = tokens.get(RestRoutes.str(body, "accessToken"));
        if (a == null || !a.provider.equals(provider) || !a.id.equals(RestRoutes.str(body, "userId")))
            return RestRoutes.error(401, "301", "the " + provider + " sign-in could not be verified");
        UserRecord u = store.byId(links.get(provider + ":" + a.id));
        if (u == null) {
            u = store.byEmail(a.email);
            if (u == null) {
                u = store.newUser();
                u.email = a.email;
                u.deviceId = RestRoutes.str(body, "deviceId");
                u.langCode = RestRoutes.str(body, "lang");
            }
            links.put(provider + ":" + a.id, u.id);
        }
        return RestRoutes.userReply(u, store.issueToken(u));
    }
}
