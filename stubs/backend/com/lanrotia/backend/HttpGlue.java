// Stand-in for the app's backend: hands every plain HTTP request (anything outside /socket.io/) that
// reaches the socket.io server's port to RestRoutes, so REST and sockets share one host:port.
package com.lanrotia.backend;

import com.google.gson.JsonObject;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.handler.codec.http.DefaultFullHttpResponse;
import io.netty.handler.codec.http.FullHttpRequest;
import io.netty.handler.codec.http.FullHttpResponse;
import io.netty.handler.codec.http.HttpHeaderNames;
import io.netty.handler.codec.http.HttpHeaderValues;
import io.netty.handler.codec.http.HttpResponseStatus;
import io.netty.handler.codec.http.HttpUtil;
import io.netty.handler.codec.http.HttpVersion;
import io.netty.handler.codec.http.QueryStringDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

class HttpGlue extends ChannelInboundHandlerAdapter {
    private final RestRoutes routes;

    HttpGlue(RestRoutes routes) { this.routes = routes; }

    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) {
        if (!(msg instanceof FullHttpRequest) || ((FullHttpRequest) msg).uri().startsWith("/socket.io")) {
            ctx.fireChannelRead(msg);
            return;
        }
        FullHttpRequest req = (FullHttpRequest) msg;
        try {
            String uri = req.uri();
            int q = uri.indexOf('?');
            String path = q < 0 ? uri : uri.substring(0, q);
            Map<String, String> headers = new LinkedHashMap<>();
            for (Map.Entry<String, String> h : req.headers()) headers.put(h.getKey(), h.getValue());
            String type = req.headers().get(HttpHeaderNames.CONTENT_TYPE, "");   // multipart: one char per byte (files)
            String body = req.content().toString(type.startsWith("multipart/") ? StandardCharsets.ISO_8859_1 : StandardCharsets.UTF_8);
            if (q >= 0 && body.isEmpty()) {   // a GET's query (the missions' date): its fields, as a body's
                JsonObject fields = new JsonObject();
                new QueryStringDecoder(uri).parameters().forEach((k, v) -> fields.addProperty(k, v.get(0)));
                body = fields.toString();
            }
            RestRoutes.Reply r = routes.handle(req.method().name(), path, headers, body);
            FullHttpResponse res = new DefaultFullHttpResponse(HttpVersion.HTTP_1_1, HttpResponseStatus.valueOf(r.status),
                    Unpooled.copiedBuffer(r.json, StandardCharsets.UTF_8));
            res.headers().set(HttpHeaderNames.CONTENT_TYPE, r.type);
            res.headers().setInt(HttpHeaderNames.CONTENT_LENGTH, res.content().readableBytes());
            boolean keepAlive = HttpUtil.isKeepAlive(req);
            if (keepAlive) res.headers().set(HttpHeaderNames.CONNECTION, HttpHeaderValues.KEEP_ALIVE);
            if (keepAlive) ctx.writeAndFlush(res);
            else ctx.writeAndFlush(res).addListener(ChannelFutureListener.CLOSE);
        } finally {
            req.release();
        }
    }
}
