/*
 * Lists connection lifecycle states: connecting, connected, disconnected and failures.
 */
package com.lanrotia.lanrotia.ui.livestream.stream

enum class EventType {
    CONNECT,
    CONNECTING,
    DISCONNECT,
    ERROR,
    CONNECT_ERROR,
    CONNECT_TIMEOUT
}
