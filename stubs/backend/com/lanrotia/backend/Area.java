// Stand-in for the app's backend: the REST answers of one part of the app (chats, calls, market ...),
// each in its own class with its own state. RestRoutes asks every area in turn for the requests it has
// no answer for itself.
package com.lanrotia.backend;

import com.google.gson.JsonObject;

public interface Area {
    /**
     * The answer to METHOD /api/v2/s[0]/s[1]/... (s decoded), or null when this area has none.
     * RestInterfaceV2's paths (/api/v1/...) come as s[0] = "v1". {@code me} is the signed-in user of the login token, or null.
     */
    RestRoutes.Reply route(String method, String[] s, JsonObject body, UserRecord me);
}
