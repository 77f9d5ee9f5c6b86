/*
 * Lists six connection states, keeping generic errors, connect errors and timeouts as separate
 * outcomes.
 */
package com.lanrotia.lanrotia.ui.changeEmail.voicechat

enum class EventType {
    CONNECT,
    CONNECTING,
    DISCONNECT,
    ERROR,
    CONNECT_ERROR,
    CONNECT_TIMEOUT
}
