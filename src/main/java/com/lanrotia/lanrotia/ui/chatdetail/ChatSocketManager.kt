/*
 * Creates one connected chat socket per instance, using the remote-config address when one is set.
 */
package com.lanrotia.lanrotia.ui.chatdetail

import com.lanrotia.lanrotia.App
import com.lanrotia.lanrotia.util.BackendUrl
import com.lanrotia.lanrotia.util.SocketManager
import com.lanrotia.lanrotia.util.UserManager
import io.socket.client.Socket

/**
 * The chat socket (chat and in-call messages, matches, modal acks, screen status). Its server comes from
 * remote config: `android_chat_socket_prod`, else `android_chat_socket_dev`, else [DEFAULT_URL] (the
 * production URL MainActivity.isOldSocketServer() knows). Connects as soon as it is built and authenticates
 * like [SocketManager]. Callers read it both as `socket` and as `getSocket()`.
 */
class ChatSocketManager(userManager: UserManager) {

    /**
     * Renamed on the JVM because the property's getter would clash with getSocket().
     */
    @get:JvmName("socketOrNull")
    var socket: Socket? = null
        private set

    init {
        // The URL passes through BackendUrl.rewrite before use. The socket connects right here, so
        // building an instance starts a connection.
        socket = SocketManager.openSocket(BackendUrl.rewrite(serverUrl()), userManager.getUserToken(), "chat")
        socket?.connect()
    }

    fun getSocket(): Socket? = socket

    companion object {
        const val DEFAULT_URL = "https://chat.example/"

        /**
         * Each blank value falls through to the next; for example, an empty prod value with a set
         * dev value uses dev.
         */
        fun serverUrl(): String = App.android_chat_socket_prod.ifBlank { App.android_chat_socket_dev }.ifBlank { DEFAULT_URL }
    }
}
