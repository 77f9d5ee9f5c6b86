/*
 * Maps socket event names, as sent over the wire, to enum constants and offers a lookup from the
 * raw string.
 */
package com.lanrotia.lanrotia.ui.livestream.dto

enum class SocketEventType(val eventType: String) {
    USER_KICKED("user_kicked"),
    PUBLISHER_KICKED("publisher_kicked"),
    GIFT_SENT("gift_sent"),
    CHAT_MSG_SENT("chat_msg_sent"),
    BE_PUBLISHER_REQUEST("be_publisher_request"),
    GOAL_ADDED("goal_added"),
    PRS_GOAL_ADDED("prs_goal_added"),
    PUBLISHER_JOINED("publisher_joined"),
    SUBSCRIBER_JOINED("subscriber_joined"),
    CHAT_HISTORY("chat_history"),
    USER_LEFT("user_left"),
    PRS_STARTED("prs_started"),
    CHANNEL_TERMINATED("channel_terminated"),
    GOAL_ACHIEVED("goal_achieved"),
    CHANNEL_TERMINATED_BY_ADMIN("channel_terminated_by_admin"),
    RELAY_START("relay_start"),
    RELAY_FINISH("relay_finish"),
    /**
     * The wire name of this constant differs from its Kotlin name, so lookups must use
     * "voice_state_toggled".
     */
    VOICE_MUTED("voice_state_toggled");


    companion object {
        fun fromEventType(eventType: String): SocketEventType? {
            // Scans every constant in turn and returns null for an unknown name or one with
            // different casing, since the match is exact.
            return entries.find { it.eventType == eventType }
        }
    }
}
