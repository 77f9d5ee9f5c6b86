/*
 * Immutable stream start details: seven required strings, then five nullable fields, including the
 * heartbeat and nudity-check intervals in seconds.
 */
package com.lanrotia.lanrotia.ui.livestream.dto

data class StreamStartInfo(
    val rtcToken: String,
    val channelName: String,
    val userId: String,
    val streamGiftUser: String,
    val channelId: String,
    val imageUrl: String,
    val userName: String,
    val heartbeatIntervalInSecs: Int?,
    val nudityCheckIntervalInSecs: Int?,
    val subscribeCount: Int?,
    val userUuid: String?,
    val mainPublisherUuids: String?
)
