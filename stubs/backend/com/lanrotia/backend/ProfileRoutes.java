// Stand-in for the app's backend: what one user does to another from a profile (J7, J8). Favourites and blocks
// are kept on the users (UserRecord.favorites / blocked, which GET users/{uuid} also reports as fav /
// blockedByUser); reports (V2 POST complaints) are kept here.
//
//   POST / DELETE favorites/{uuid}, GET favorites/search/{offset}/{limit} (whom I favourited),
//   GET favorites/searchby/{offset}/{limit} (who favourited me), POST / DELETE blocks/{uuid},
//   GET blocks/search/{offset}/{limit}, V2 POST complaints {reported_uuid, reason, report_source, related_id}.
//
// Error codes: 300 missing reason, 404 unknown user.
package com.lanrotia.backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.ArrayList;
import java.util.List;

public class ProfileRoutes implements Area {
    /** One report sent with POST complaints. */
    public static final class Report {
        public String reporterId, reportedId, reason, source;
        public Integer relatedId;
    }

    private final Store store;
    public final List<Report> reports = new ArrayList<>();

    public ProfileRoutes(Store store) { this.store = store; }

    @Override
    public synchronized RestRoutes.Reply route(String method, String[] s, JsonObject body, UserRecord me) {
        String a = s[0];
        if (!a.equals("favorites") && !a.equals("blocks") && !a.equals("complaints")) return null;
        if (me == null) return RestRoutes.badToken();
        if (s.length == 4 && s[1].equals("search") && method.equals("GET")) {
            List<UserRecord> out = new ArrayList<>();
            for (String id : a.equals("favorites") ? me.favorites : me.blocked) if (store.byId(id) != null) out.add(store.byId(id));
            return DiscoverRoutes.page(out, s[2], s[3]);
        }
        if (s.length == 4 && a.equals("favorites") && s[1].equals("searchby") && method.equals("GET")) {
            List<UserRecord> out = new ArrayList<>();
            for (UserRecord u : store.users()) if (u.favorites.contains(me.id)) out.add(u);
            return DiscoverRoutes.page(out, s[2], s[3]);
        }
        if (s.length == 2 && !a.equals("complaints") && (method.equals("POST") || method.equals("DELETE"))) {
            UserRecord target = store.byId(s[1]);
            if (target == null) return RestRoutes.error(404, "404", "no such user");
            java.util.Set<String> set = a.equals("favorites") ? me.favorites : me.blocked;
            if (method.equals("POST")) set.add(target.id);
            else set.remove(target.id);
            return RestRoutes.ok(new JsonPrimitive(a + (method.equals("POST") ? ": added " : ": removed ") + target.userName));
        }
        if (s.length == 1 && a.equals("complaints") && method.equals("POST")) {
            UserRecord target = store.byId(RestRoutes.str(body, "reported_uuid"));
            if (target == null) return RestRoutes.error(404, "404", "no such user");
            String reason = RestRoutes.str(body, "reason");
            if (reason == null || reason.isBlank()) return RestRoutes.error(400, "300", "a reason is required");
            Report r = new Report();
            r.reporterId = me.id;
            r.reportedId = target.id;
            r.reason = reason;
            r.source = RestRoutes.str(body, "report_source");
            r.relatedId = body.has("related_id") && !body.get("related_id").isJsonNull() ? body.get("related_id").getAsInt() : null;
            reports.add(r);
            return RestRoutes.ok(new JsonPrimitive("Your report about " + target.userName + " was received"));
        }
        return null;
    }
}
