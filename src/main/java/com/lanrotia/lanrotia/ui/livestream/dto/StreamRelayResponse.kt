/*
 * Immutable relay event record: channel, event type, timestamp, status, relayed users.
 */
package com.lanrotia.lanrotia.ui.livestream.dto

data class StreamRelayResponse(
    val channelId: Int,
    val channelName: String,
    val eventType: String,
    val msgTimestamp: Long,
    val relayedUsers: List<RelayedUser>,
    val status: Int
)
