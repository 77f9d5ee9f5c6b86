/*
 * Channel identity and start value; only subscriberCount is mutable and defaults to null.
 */
package com.lanrotia.lanrotia.data.response

data class VoiceRoomInfo(
    val agoraUid: Int,
    val startedAt: Long,
    val channelId: Int,
    val channelName: String,
    var subscriberCount: Int? = null
)
