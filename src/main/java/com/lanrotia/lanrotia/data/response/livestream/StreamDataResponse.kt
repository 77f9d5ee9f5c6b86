/*
 * Holds stream connection data beside message, errorCode and errorTitle, so one object can report
 * either a usable channel or a failure.
 */
package com.lanrotia.lanrotia.data.response.livestream

import com.lanrotia.lanrotia.data.response.livestream.allstream.PrivateRoom
import com.lanrotia.lanrotia.data.response.livestream.subsc.RelayedUser

data class StreamDataResponse(
    val message: String?,
    val errorCode: String?,
    val errorTitle: String?,
    val rtcToken: String?,
    val channelId: Int?,
    val channelName: String?,
    val agoraUid: Int?,
    val mainPublisherUuid: String? = null,
    val heartbeatIntervalInSecs: Int?,
    val relayedUsers: List<RelayedUser>? = null,
    val multiStream: Boolean? = null,
    val nudityCheckIntervalInSecs: Int?,
    val prsInfo: PrivateRoom? = null,
    val privateRoom: Boolean? = null,
    val premiumRoom: Boolean? = null,
)
