// Stand-in for the app's backend: the socket.io side (protocol v2 / engine.io 3, what the app's
// socket.io-client 1.0.2 speaks) on the same port as the REST answers. A socket belongs to the user whose
// login token it brings (query "token" or header X-BPSH-Connect-Token, as util.SocketManager and
// ui.chatdetail.ChatSocketManager send it); query "socket" is "main" or "chat". Everything the app emits and
// every ack it returns is stored, and so is when each socket connected and went (UserRecord.connected).
package com.lanrotia.backend;

import com.corundumstudio.socketio.AckCallback;
import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOChannelInitializer;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.Gson;
import io.netty.channel.ChannelPipeline;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class SocketHub {
    /** One event the app emitted, or one ack it returned ({@code event} is then "ack:" + the event it answered). */
    public static final class Received {
        public final String userId, socket, event, json;
        Received(String userId, String socket, String event, Object data) {
            this.userId = userId;
            this.socket = socket;
            this.event = event;
            this.json = new Gson().toJson(data);
        }
        @Override public String toString() { return socket + "/" + userId + " " + event + " " + json; }
    }

    /** The events the app's code emits (grep emit(" in the app). */
    static final List<String> APP_EVENTS = Arrays.asList("appCallRequestACK", "cancellCallRequestACK", "eventAck",
            "notificationACK", "screenStatus", "send", "sendCallMsg", "streamACK", "streamMsg", "voiceRoomMsg");

    private final SocketIOServer server;
    private final Store store;
    private final RestRoutes routes;
    private final ObjectMapper mapper = new ObjectMapper();
    public final List<Received> received = Collections.synchronizedList(new ArrayList<>());
    private final Map<java.util.UUID, long[]> open = new java.util.HashMap<>();   // session -> its UserRecord.connected span

    SocketHub(Store store, int port, RestRoutes routes) {
        this.store = store;
        this.routes = routes;
        routes.sockets = this;
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port);
        config.setMaxHttpContentLength(32 * 1024 * 1024);   // the call screens post camera frames (check-nudity)
        server = new SocketIOServer(config);
        server.setPipelineFactory(new SocketIOChannelInitializer() {
            @Override
            protected void addSocketioHandlers(ChannelPipeline pipeline) {
                super.addSocketioHandlers(pipeline);
                pipeline.addAfter(HTTP_ENCODER, "rest", new HttpGlue(routes));
            }
        });
        server.addConnectListener(client -> {
            synchronized (store) {
                UserRecord u = userOf(client);
                if (u == null) return;
                u.onlineStatus = "online";
                u.connected.add(open.computeIfAbsent(client.getSessionId(), k -> new long[]{System.currentTimeMillis(), 0}));
            }
        });
        server.addDisconnectListener(client -> {
            synchronized (store) {
                UserRecord u = userOf(client);
                if (u != null && clientsOf(u.id, null).isEmpty()) u.onlineStatus = "offline";
                long[] span = open.remove(client.getSessionId());
                if (span != null) span[1] = System.currentTimeMillis();
            }
        });
        for (String event : APP_EVENTS) listen(event);
        ChatRoutes chat = area(ChatRoutes.class);
        if (chat != null) {   // a chat message: stored by ChatRoutes and emitted as "receive" to the addressee
            chat.hub = this;
            server.addEventListener("send", Object.class, (client, data, ack) -> {
                Object d = data instanceof String ? parse((String) data) : data;
                if (d instanceof Map) chat.sent(userOf(client), new Gson().toJsonTree(d).getAsJsonObject());
            });
        }
        NotificationRoutes notifications = area(NotificationRoutes.class);
        if (notifications != null) notifications.hub = this;
    }

    /** The stand-in's part of that class, or null. */
    <T extends Area> T area(Class<T> type) {
        for (Area a : routes.areas) if (type.isInstance(a)) return type.cast(a);
        return null;
    }

    void start() { server.start(); }

    void stop() { server.stop(); }

    /** Stores every {@code event} the app emits; when the app asks for an ack it gets {"status":"ok"}. */
    public void listen(String event) {
        server.addEventListener(event, Object.class, (client, data, ack) -> {
            UserRecord u = userOf(client);
            received.add(new Received(u == null ? null : u.id, socketOf(client), event, data));
            if (ack.isAckRequested()) ack.sendAckData(Map.of("status", "ok", "event", event));
        });
    }

    /** Also hands each {@code event} the app emits to {@code handler} (the sender's user id, the data as a Map or null). */
    public void on(String event, java.util.function.BiConsumer<String, Map<?, ?>> handler) {
        server.addEventListener(event, Object.class, (client, data, ack) -> {
            UserRecord u = userOf(client);
            if (u != null) handler.accept(u.id, data instanceof Map ? (Map<?, ?>) data : null);
        });
    }

    /**
     * Emits {@code event} with {@code json} (an object / array text, or any other text sent as a string) to the
     * user's sockets ({@code socket} "main", "chat" or null for both). The app's ack, if it sends one, is stored
     * as event "ack:" + event. Returns how many sockets it went to.
     */
    public int emitTo(String userId, String socket, String event, String json) {
        Object data = parse(json);
        List<SocketIOClient> targets = clientsOf(userId, socket);
        for (SocketIOClient c : targets) {
            c.sendEvent(event, new AckCallback<Object>(Object.class) {
                @Override public void onSuccess(Object result) {
                    received.add(new Received(userId, socketOf(c), "ack:" + event, result));
                }
            }, data);
        }
        return targets.size();
    }

    public List<SocketIOClient> clientsOf(String userId, String socket) {
        List<SocketIOClient> out = new ArrayList<>();
        for (SocketIOClient c : server.getAllClients()) {
            UserRecord u = userOf(c);
            if (u != null && u.id.equals(userId) && (socket == null || socket.equals(socketOf(c)))) out.add(c);
        }
        return out;
    }

    private Object parse(String json) {
        try {
            return json == null ? null : mapper.readValue(json, Object.class);
        } catch (Exception e) {
            return json;
        }
    }

    private UserRecord userOf(SocketIOClient c) {
        String token = c.getHandshakeData().getSingleUrlParam("token");
        if (token == null || token.isEmpty()) token = c.getHandshakeData().getHttpHeaders().get(RestRoutes.TOKEN_HEADER);
        return store.byToken(token);
    }

    private static String socketOf(SocketIOClient c) {
        String s = c.getHandshakeData().getSingleUrlParam("socket");
        return s == null ? "main" : s;
    }
}
