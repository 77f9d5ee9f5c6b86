/*
 * Creates and connects one socket.io client when it is built, pointed at the backend origin
 * (rewritten through BackendUrl) and sending the user's token. openSocket does the setup and is
 * internal, so the rest of the module can call it. socket stays null when setup fails, and only
 * this class can set it.
 */
package com.lanrotia.lanrotia.util

import io.socket.client.IO
import io.socket.client.Manager
import io.socket.client.Socket
import io.socket.engineio.client.Transport
import java.net.URLEncoder

/**
 * The main socket (calls, paywall modals, notifications, user status, stream and voice-room events). It
 * connects as soon as it is built: MainActivity builds a new one whenever the old one is gone or not
 * connected and then only adds listeners. The server is the REST backend's host; the user's login token goes
 * in the query (`token`) and in the `X-BPSH-Connect-Token` header, as on REST calls.
 */
class SocketManager(userManager: UserManager) {

    /**
     * Null when openSocket failed; connect below is then skipped by the safe call.
     */
    var socket: Socket? = null
        private set

    init {
        // "main" ends up in the query as socket=main.
        socket = openSocket(BackendUrl.rewrite(SERVER_URL), userManager.getUserToken(), "main")
        socket?.connect()
    }

    companion object {
        /** The host of the REST base URLs in module/MainModule.kt. */
        const val SERVER_URL = "https://api.sample-backend.example/"

        /**
         * A socket of its own (forceNew), so a rebuilt manager never shares a connection with the one it
         * replaces; reconnection is left to the client's defaults. Null when the URL cannot be parsed.
         */
        internal fun openSocket(url: String, token: String, kind: String): Socket? {
            val options = IO.Options().apply {
                forceNew = true
                reconnection = true
                // The token is URL-encoded: "a b+c" becomes "a+b%2Bc", giving
                // "token=a+b%2Bc&socket=main".
                query = "token=" + URLEncoder.encode(token, "UTF-8") + "&socket=" + kind
            }
            return try {
                IO.socket(url, options).also { socket ->
                    socket.io().on(Manager.EVENT_TRANSPORT) { args ->
                        (args.firstOrNull() as? Transport)?.on(Transport.EVENT_REQUEST_HEADERS) { headerArgs ->
                            @Suppress("UNCHECKED_CAST")
                            val headers = headerArgs.firstOrNull() as? MutableMap<String, List<String>>
                            // The headers map is changed in place before the request goes out. An
                            // empty token adds no header, and an argument that is not a map is
                            // skipped.
                            if (token.isNotEmpty()) headers?.put("X-BPSH-Connect-Token", listOf(token))
                        }
                    }
                }
            } catch (e: Exception) {
                null
            }
        }
    }
}
