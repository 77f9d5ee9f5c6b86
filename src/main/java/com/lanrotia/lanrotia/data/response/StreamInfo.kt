/*
 * Describes a running stream channel; premiumRoom defaults to false and privateRoom to null.
 */
package com.lanrotia.lanrotia.data.response

data class StreamInfo(
    val agoraUid: Int,
    val startedAt: Long,
    val channelId: Int,
    val channelName: String,
    var premiumRoom: Boolean? = false,
    var privateRoom: Boolean? = null,
)
