// Stand-in for the app's backend: REST (network/RestInterface.kt, /api/v2/...) and socket.io on one
// 127.0.0.1 port, answering from in-memory state. Started by tests or by BackendMain (start.sh), never by the
// app; the app reaches it when the JVM property backend.url is set to url() (util.BackendUrl).
//
//   Backend b = Backend.start(0);               // 0 = any free port
//   System.setProperty("backend.url", b.url());
//   UserRecord u = b.addUser("ayse", "female", "Turkey");   // seeding, for tests only
//   String token = b.signIn(u);                 // a login token for a seeded user
//   b.lastCode("+905551112233");                // the last SMS / e-mail code the server issued
//   b.emitTo(u.id, "notification", "{...}");    // an event to the user's sockets
//   b.received();                               // what the app emitted, and its acks
//   b.stop();
package com.lanrotia.backend;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

public final class Backend {
    private final Store store = new Store();
    private final RestRoutes routes = new RestRoutes(store);
    private final SocketHub sockets;
    private final int port;

    private Backend(int port) {
        this.port = port;
        this.sockets = new SocketHub(store, port, routes);
        area(StreamRoutes.class).attach(sockets);
        area(GameRoutes.class).origin = url();
    }

    public static Backend start() { return start(0); }

    public static Backend start(int port) {
        Backend b = new Backend(port == 0 ? freePort() : port);
        b.sockets.start();
        return b;
    }

    /** "http://127.0.0.1:PORT": the value for the backend.url property. */
    public String url() { return "http://127.0.0.1:" + port; }

    public int port() { return port; }

    public void stop() { sockets.stop(); }

    public Store store() { return store; }

    /** The part of the stand-in of that class (for seeding in tests). */
    public <T extends Area> T area(Class<T> type) { return routes.area(type); }

    // ---- seeding (tests only) ----

    /** A user with a finished profile (user name set), as the discover lists show them. */
    public UserRecord addUser(String userName, String gender, String country) {
        UserRecord u = store.newUser();
        u.userName = userName;
        u.gender = gender;
        u.country = country;
        return u;
    }

    /** A phone account that can log in with {@code password}. */
    public UserRecord addPhoneUser(String phoneNumber, String password) {
        UserRecord u = store.newUser();
        u.phoneNumber = phoneNumber;
        u.password = password;
        return u;
    }

    /** A login token for {@code u}, as users/login would give. */
    public String signIn(UserRecord u) { return store.issueToken(u); }

    public UserRecord user(String id) { return store.byId(id); }

    public List<UserRecord> users() { return store.users(); }

    /** The last verification code issued for a phone number or an e-mail address (null if none). */
    public String lastCode(String phoneOrEmail) {
        String phone = store.lastCode("phone:" + phoneOrEmail);
        return phone != null ? phone : store.lastCode("email:" + phoneOrEmail.toLowerCase());
    }

    // ---- sockets ----

    /** Emits to every socket of the user; returns how many sockets it reached. */
    public int emitTo(String userId, String event, String json) { return sockets.emitTo(userId, null, event, json); }

    /** Emits to the user's "main" (util.SocketManager) or "chat" (ChatSocketManager) socket only. */
    public int emitTo(String userId, String socket, String event, String json) {
        return sockets.emitTo(userId, socket, event, json);
    }

    /** Number of the user's connected sockets ("main", "chat" or null for any). */
    public int socketsOf(String userId, String socket) { return sockets.clientsOf(userId, socket).size(); }

    /** Also store this event when the app emits it (the app's known events are stored already). */
    public void listen(String event) { sockets.listen(event); }

    /** Events the app emitted and acks it returned ("ack:EVENT"), oldest first. */
    public List<SocketHub.Received> received() {
        synchronized (sockets.received) { return new ArrayList<>(sockets.received); }
    }

    /** "METHOD /path" of the REST requests this stand-in had no answer for (404). */
    public List<String> unhandled() { return new ArrayList<>(routes.unhandled); }

    private static int freePort() {
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            return s.getLocalPort();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
