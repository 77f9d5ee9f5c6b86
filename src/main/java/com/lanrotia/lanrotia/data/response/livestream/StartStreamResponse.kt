/*
 * Describes the JSON returned when a live stream starts, mapped by Gson through the
 * @SerializedName keys: channel identity, RTC token and uid, heartbeat and nudity-check intervals,
 * relayed users and private or premium room details.
 */
package com.lanrotia.lanrotia.data.response.livestream

import com.lanrotia.lanrotia.data.response.Info
import com.lanrotia.lanrotia.data.response.livestream.allstream.PrivateRoom
import com.lanrotia.lanrotia.data.response.livestream.subsc.RelayedUser
import com.google.gson.annotations.SerializedName

/**
 * Every property may be null except multiStream, so callers must handle absent values; the = null
 * defaults apply only when Kotlin code calls the constructor.
 */
data class StartStreamResponse(
    @SerializedName("info") val info: Info?,
    @SerializedName("channelId") val channelId: Int?,
    @SerializedName("channelName") val channelName: String?,
    @SerializedName("rtcToken") val rtcToken: String?,
    @SerializedName("agoraUid") val agoraUid: Int?,
    @SerializedName("heartbeatIntervalInSecs") val heartbeatIntervalInSecs: Int?,
    @SerializedName("nudityCheckIntervalInSecs") val nudityCheckIntervalInSecs: Int?,
    @SerializedName("relayedUsers") val relayedUsers: List<RelayedUser>? = null,
    @SerializedName("multiStream") val multiStream: Boolean,
    @SerializedName("mainPublisherUuid") val mainPublisherUuid: String? = null,
    @SerializedName("prsInfo") val prsInfo: PrivateRoom? = null,
    @SerializedName("privateRoom") val privateRoom: Boolean? = null,
    @SerializedName("premiumRoom") val premiumRoom: Boolean? = null,
)
